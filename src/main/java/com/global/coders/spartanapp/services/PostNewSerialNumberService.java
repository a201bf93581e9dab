/*
 * Sends a new serial number for the current user to the server and reports the outcome to the
 * calling screen. postNewSeialNumber casts the Context to SerialNumberListCallback, builds the
 * sendNewSerialNumber call from ApiCalls with the API version, the user's uid from GlobalState and
 * the number, then enqueues it. When the response arrives, the body is parsed through the wrapper
 * parser classes and the callback gets either a failure method or the success method with a parsed
 * job list. The JacksonParser field, replaceable through its setter, is the one used to build that
 * job list.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.GlobalState;
import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.SerialNumberListCallback;
import com.global.coders.spartanapp.models.ComplaintRecord;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.Logger;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final  class PostNewSerialNumberService {
    /**
     * Built once per instance with the base URL from AppConfig and a Jackson converter; each post
     * creates a new ApiCalls proxy from it.
     */
    private final Retrofit retrofit;

    public PostNewSerialNumberService( ) {
        Retrofit retrofit =  new Retrofit.Builder()
                .baseUrl(com.global.coders.spartanapp.utilities.AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        // Throws if build returned null; the string is only the message shown in that case.
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
        this.retrofit = retrofit;
        this.logger =  new Logger(com.global.coders.spartanapp.utilities.AppConfig.INSTANCE.getAPP_NAME(), PostNewSerialNumberService.class);
        this.jacksonParser =  new JacksonParser< ComplaintRecord>();

    }

    private  Logger logger;

    public JacksonParser< ComplaintRecord> getJacksonParser() {
        return this.jacksonParser;
    }

    public void setJacksonParser(JacksonParser<ComplaintRecord > jacksonParser) {
        // A null parser is rejected here, so the field keeps a non-null parser as long as it is
        // set through this setter.
        Intrinsics.checkParameterIsNotNull(jacksonParser , "<set-?>");
        this.jacksonParser = jacksonParser;
    }

    /**
     * Receiver for the job list parser on the success path only; the status and error parsers each
     * get a fresh JacksonParser per response.
     */
    private JacksonParser<ComplaintRecord> jacksonParser;

    public void postNewSeialNumber(Context context, String newSerialNumber) {
        Intrinsics.checkParameterIsNotNull(context ,  "context");
        Intrinsics.checkParameterIsNotNull(newSerialNumber  , "newSerialNumber");
        // The cast throws ClassCastException if the context does not implement
        // SerialNumberListCallback, and that happens before any request is built or sent.
        final SerialNumberListCallback callback = (SerialNumberListCallback)context;

        ComplaintDetail user = GlobalState.Companion.getUser();
        // With no user in GlobalState this logs "uid==null".
        logger.e("uid=="+ (user != null ? user.getUid() : null));
        logger.e(  "New Serial Number=="+ newSerialNumber);

        com.global.coders.spartanapp.apiInterface.ApiCalls service = this.retrofit.create(ApiCalls.class);
        ComplaintDetail currentUser = GlobalState.Companion.getUser();
        // With no user, String.valueOf gets a null and the uid sent is the text "null".
        Call call = service.sendNewSerialNumber(com.global.coders.spartanapp.utilities.AppConfig.API_VERSION_VALUE, String.valueOf(currentUser != null ? currentUser.getUid() : null)  , newSerialNumber)  ;
                // enqueue returns at once; the methods below run later, after postNewSeialNumber
                // has returned, so results reach the screen only through the callback.
                call.enqueue( new Callback< ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Intrinsics.checkParameterIsNotNull(call , "call");
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        logger.e(  "errror = " + call.toString());
                        // Network or conversion failures end in the same no-argument failure as a
                        // non-200 code.
                        callback.onPostNewSerialNuimberFailure();
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Intrinsics.checkParameterIsNotNull(call ,"call");
                        Intrinsics.checkParameterIsNotNull(response, "response");

                            try {
                               // Only 200 counts as success. Every other code, including other 2xx
                               // codes, takes this branch and gets the no-argument failure.
                               if (response.code() != 200) {
                                  logger.e( "response_code==" + response.code());
                                  PostNewSerialNumberServiceErrorParser errorParser = new PostNewSerialNumberServiceErrorParser(new JacksonParser( ));
                                   ResponseBody responseBody = response.errorBody();
                                   // bytes() reads the whole error body into memory; a null
                                   // errorBody throws and lands in the catch below.
                                   ServiceResponse serviceResponse = errorParser.invoke(responseBody.bytes());
                                   callback.onPostNewSerialNuimberFailure();
                                } else {
                                logger.e( "response=" + ( response.body()).byteStream());
                                  PostNewSerialNumberServiceResponseParser responseParser = new PostNewSerialNumberServiceResponseParser(new JacksonParser< ServiceResponse>());
                                   ResponseBody responseBody = response.body();
                                   // The body is read in full once here; it cannot be read again
                                   // afterwards.
                                   ServiceResponse serviceResponse = responseParser.invoke(responseBody.bytes());
                                  logger.e(Intrinsics.stringPlus("response1==" ,serviceResponse));
                                  logger.e(  "response="+ serviceResponse.getData());
                                  logger.e(  "Data_status_code="+ serviceResponse.getData_statuscode());
                                   // A 200 alone is not success: the server's data status code
                                   // must be 1. For example, a 200 with data_statuscode 0 passes
                                   // the whole parsed ServiceResponse to the one-argument failure
                                   // overload.
                                   if(serviceResponse.getData_statuscode()!=1){
                                       callback.onPostNewSerialNuimberFailure(serviceResponse);
                                   } else{
                                       // The data string from the response is turned by getJoblist
                                       // into a list of ComplaintRecord, and that list goes to the
                                       // success method.
                                       callback.onPostNewSerialNuimberSuccess((new PostNewSerialNumberServiceJobListParser(getJacksonParser())).invoke(serviceResponse.getData()));
                                   }

                                }
                            } catch (Exception ex) {
                                // A body that cannot be read, such as the missing error body of a
                                // 2xx other than 200, is printed and reported as a failure.
                                ex.printStackTrace();
                                callback.onPostNewSerialNuimberFailure();
                            }




                    }
                });


    }
}
