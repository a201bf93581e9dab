/*
 * Fetches the nature-of-complaint list from the backend and hands the result to the calling
 * Android component through NatureListCallback. The constructor builds a Retrofit client from
 * AppConfig's base URL with a Jackson converter. getNatureofComplaintlist enqueues the call,
 * decodes the reply into a ServiceResponse envelope, and turns a status-1 envelope's data string
 * into a list of ComplaintInfo with the jacksonParser field. Every outcome ends in exactly one
 * callback: success with the list, failure with the envelope for a non-1 status, or the
 * no-argument failure for HTTP errors, exceptions and transport failures.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.GlobalState;
import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.NatureListCallback;
import com.global.coders.spartanapp.models.ComplaintInfo;
import com.global.coders.spartanapp.models.MachineInfo;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import okhttp3.ResponseBody;

import java.util.List;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class NatureOfComplaintService {

    /**
     * Built once per service instance; each request creates a fresh ApiCalls proxy from it.
     */
    private final Retrofit retrofit;

    private final Logger logger;


    private MachineInfo entity;

    /**
     * Used only to turn a success envelope's data string into the list. The reply callback reads
     * this field when it runs, so a parser set through the setter before a reply arrives is the
     * one used for that reply.
     */
    private JacksonParser<MachineInfo> jacksonParser = new JacksonParser<MachineInfo>();

    public NatureOfComplaintService() {
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();

        this.logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), NatureOfComplaintService.class);

    }

    public final JacksonParser<MachineInfo> getJacksonParser() {
        return jacksonParser;
    }

    public final void setJacksonParser(JacksonParser<MachineInfo> jacksonParser) {
        this.jacksonParser = jacksonParser;
    }

    /**
     * The context must implement NatureListCallback, or the cast throws ClassCastException here,
     * before any request is sent. The method returns at once, and the result comes back later
     * through the callback.
     */
    public final void getNatureofComplaintlist(Context context) {

        final NatureListCallback callback = (NatureListCallback) context;
        ComplaintDetail user = GlobalState.Companion.getUser();
        String id =String.valueOf(user != null ? user.getCid() : null);
        logger.logError("id=="+id);
        // The request carries only the API version value; the user id above is only logged.
        // enqueue runs the call asynchronously, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread.
        retrofit.create(ApiCalls.class).getNatureList(AppConfig.API_VERSION_VALUE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call,
                                   final Response<ResponseBody> response) {
                try {

                    // Non-2xx replies are logged and reported through the no-argument failure.
                    if (!response.isSuccessful()) {
                        logger.logError("response_code==" + response.code());
                        JacksonParser<ComplaintInfo> errorParser = new JacksonParser<ComplaintInfo>();
                        // The decoded error envelope is only logged; the caller gets no details
                        // through the no-argument failure.
                        Function1<byte[], ServiceResponse> result = new Function1<byte[], ServiceResponse>() {
                            public final ServiceResponse invoke(byte[] input) {
                                return errorParser.getResponse(input);
                            }
                        };
                        ServiceResponse errorResponse = result.invoke(response.errorBody().bytes());
                        logger.logError("error="+errorResponse);
                        callback.onNaturelistServiceFailure();
                    } else {
                        logger.logError("response=" + response.body().byteStream());

                        JacksonParser<ComplaintInfo> successParser = new JacksonParser<ComplaintInfo>();

                        Function1<byte[], ServiceResponse> result = new Function1<byte[], ServiceResponse>() {
                            public final ServiceResponse invoke(byte[] input) {
                                return successParser.getResponse(input);
                            }
                        };

                        // The envelope is decoded with a fresh parser, not the field, so replacing
                        // jacksonParser never changes how the status and data are read.
                        ServiceResponse serviceResponse = result.invoke(response.body().bytes());

                        // Only a status of 1 counts as success. For example, status 0 sends the
                        // decoded envelope to the failure overload so the caller can inspect it,
                        // and no list is parsed.
                        if(!(serviceResponse.getData_statuscode()==1)) {
                            callback.onNaturelistServiceFailure(serviceResponse);
                        } else {
                            String data = serviceResponse.getData();
                            // a successful status must carry data
                            if (data == null) {
                                // The handler below reports this as a failure.
                                throw new NullPointerException();
                            }
                            // The untyped invoke casts its argument to String and delegates to the
                            // typed overload, which parses with the current jacksonParser field.
                            List<ComplaintInfo> list = (new Function1() {
                                public Object invoke(Object value) {
                                    return this.invoke((String) value);
                                }

                                public final List<ComplaintInfo> invoke(String jsonContent) {
                                    return jacksonParser.getNaturelist(jsonContent);
                                }
                            }).invoke(data);
                            callback.onNaturelistServiceSuccess(list);

                        }

                    }
                } catch (Exception e) {
                    // A body read or parse error is printed and reported through the no-argument
                    // failure.
                    e.printStackTrace();
                    callback.onNaturelistServiceFailure();
                }
            }

            // Called for transport problems such as no connection or a timeout; the Throwable is
            // neither logged nor passed to the caller.
            @Override
            public void onFailure(final Call<ResponseBody> call,
                                  final Throwable t) {
                callback.onNaturelistServiceFailure();

            }
        });
    }
}
