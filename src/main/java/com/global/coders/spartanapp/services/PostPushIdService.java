/*
 * Registers a push id for the current user with the server. postPushId replaces an empty id with
 * the FirebaseInstanceId token, builds the sendPushid call with the API version and the uid from
 * GlobalState, and enqueues it. The response handler parses either the 200 body or the error body
 * into a ServiceResponse and logs parts of the 200 case; nothing is returned or reported back to
 * the caller, and read errors are only printed.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.GlobalState;
import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.models.ComplaintRecord;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.Logger;

import com.google.firebase.iid.FirebaseInstanceId;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final  class PostPushIdService {
    /**
     * Built once per instance with the base URL from AppConfig and a Jackson converter; each call
     * creates a new ApiCalls proxy from it.
     */
    private final Retrofit retrofit;

    public PostPushIdService( ) {

        Retrofit retrofit =  new Retrofit.Builder()
                .baseUrl(com.global.coders.spartanapp.utilities.AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
        this.retrofit = retrofit;
        this.logger =  new Logger(com.global.coders.spartanapp.utilities.AppConfig.INSTANCE.getAPP_NAME(), PostPushIdService.class);
        this.jacksonParser =  new JacksonParser< ComplaintRecord>();

    }

    private  Logger logger;

    public JacksonParser< ComplaintRecord> getJacksonParser() {
        return this.jacksonParser;
    }

    public void setJacksonParser(JacksonParser<ComplaintRecord > jacksonParser) {
        // A null parser is rejected, so the field stays non-null when set through here.
        Intrinsics.checkParameterIsNotNull(jacksonParser , "<set-?>");
        this.jacksonParser = jacksonParser;
    }

    private JacksonParser<ComplaintRecord> jacksonParser;

    public void postPushId( String id) {
        // A null id throws here, before anything is logged or sent.
        Intrinsics.checkParameterIsNotNull(id, "id");

                ComplaintDetail user = GlobalState.Companion.getUser();
                logger.e(  "uid==" + (user != null ? user.getUid() : null));
                logger.e(  "pushid=="+ id);

                // An empty id falls back to the one from FirebaseInstanceId
                id = (Intrinsics.areEqual(id , "" )) ? String.valueOf(FirebaseInstanceId.getInstance().getToken()) : id;
                // If getToken returns null, the fallback above yields the text "null", and the id
                // is not checked again before it is sent.
                com.global.coders.spartanapp.apiInterface.ApiCalls service = this.retrofit.create(ApiCalls.class);
                ComplaintDetail currentUser = GlobalState.Companion.getUser();
                // With no user, the uid sent is the text "null".
                Call call = service.sendPushid(com.global.coders.spartanapp.utilities.AppConfig.API_VERSION_VALUE, String.valueOf(currentUser != null ? currentUser.getUid() : null), id);
                call.enqueue( new Callback< ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Intrinsics.checkParameterIsNotNull(call, "call");
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        // The failure is only logged; the caller is not told.
                        logger.e(  "errror = " + call.toString());
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Intrinsics.checkParameterIsNotNull(call ,"call");
                        Intrinsics.checkParameterIsNotNull(response, "response");

                            // Only IOException is caught, which covers reading the body; any other
                            // exception is not caught here.
                            try {
                                // Only code 200 reads the body; every other code, including other
                                // 2xx codes, goes to the error branch.
                                if (response.code() == 200) {
                                logger.e(  "response="+ ( response.body()).byteStream());
                                PostPushIdServiceResponseParser responseParser = new PostPushIdServiceResponseParser(new JacksonParser< ServiceResponse>());
                                 ResponseBody responseBody = response.body();
                               // bytes() reads the whole body once; it cannot be read again after
                               // this.
                               ServiceResponse serviceResponse = responseParser.invoke(responseBody.bytes());
                                logger.e( Intrinsics.stringPlus(  "response1==" ,  serviceResponse));
                            logger.e(  "response="+ serviceResponse.getData());
                            logger.e(  "Data_status_code="+ serviceResponse.getData_statuscode());
                            serviceResponse.getData_statuscode();

                            } else {
                            logger.e( "response_code==" + response.code());
                               PostPushIdServiceErrorParser errorParser = new PostPushIdServiceErrorParser(new JacksonParser< ServiceResponse>());
                                    ResponseBody errorBody = response.errorBody();
                               // The error body is parsed but is neither logged nor passed on.
                               ServiceResponse errorResponse = errorParser.invoke(errorBody.bytes());
                            }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }




                    }
                });


    }
}
