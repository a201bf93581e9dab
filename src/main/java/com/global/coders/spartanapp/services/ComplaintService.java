/*
 * Submits a new complaint and reports the outcome to the caller. The constructor sets up a
 * Retrofit client with a Jackson converter, a logger and a JacksonParser. saveComplaint casts the
 * context to ComplaintSaveCallback, reads the uid of the user stored in GlobalState, and enqueues
 * ApiCalls.saveComplaint with the form values. A 2xx body is parsed through
 * ComplaintResponseParser, and the parsed data status code chooses between the success and the
 * failure that carries the response. Transport errors, non-2xx statuses and read or parse errors
 * give the no-argument failure.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.GlobalState;
import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.ComplaintSaveCallback;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ComplaintService {
    private android.app.AlertDialog dialog;
    private com.global.coders.spartanapp.models.MachineInfo entity;
    private final com.global.coders.spartanapp.utilities.Logger logger;
    
    @org.jetbrains.annotations.NotNull()
    private com.global.coders.spartanapp.response.JacksonParser<com.global.coders.spartanapp.models.MachineInfo> jacksonParser;
    private final retrofit2.Retrofit retrofit;
    
    @org.jetbrains.annotations.NotNull()
    public final com.global.coders.spartanapp.response.JacksonParser<com.global.coders.spartanapp.models.MachineInfo> getJacksonParser() {
        return jacksonParser;
    }
    
    public final void setJacksonParser(@org.jetbrains.annotations.NotNull()
    com.global.coders.spartanapp.response.JacksonParser<com.global.coders.spartanapp.models.MachineInfo> jacksonParser) {
        this.jacksonParser = jacksonParser;
    }
    
    public final void saveComplaint(@org.jetbrains.annotations.NotNull()
    java.lang.String customerId, @org.jetbrains.annotations.NotNull()
    java.lang.String zoneId, @org.jetbrains.annotations.NotNull()
    java.lang.String machinename, @org.jetbrains.annotations.NotNull()
    java.lang.String serialNo, @org.jetbrains.annotations.NotNull()
    java.lang.String model, @org.jetbrains.annotations.NotNull()
    java.lang.String nature, @org.jetbrains.annotations.NotNull()
    java.lang.String description, @org.jetbrains.annotations.NotNull()
    java.lang.String images, @org.jetbrains.annotations.NotNull()
    java.lang.String location, @org.jetbrains.annotations.NotNull()
    java.lang.String site, @org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // The calling context is expected to implement the callback
        final ComplaintSaveCallback callback = (ComplaintSaveCallback) context;
        // If the context does not implement ComplaintSaveCallback, the cast above throws
        // ClassCastException before any request is made.
        ComplaintDetail user = GlobalState.Companion.getUser();
        // With no stored user, or a user without a uid, String.valueOf yields the text "null",
        // which is still sent as the uid; the request is not stopped.
        String uid = String.valueOf(user != null ? user.getUid() : null);
        logger.e("uid==" + uid);
        // Arguments go out as location, images, description and then site, not in this method's
        // parameter order; each position must match the ApiCalls method.
        retrofit.create(ApiCalls.class)
                .saveComplaint(AppConfig.API_VERSION_VALUE, uid, customerId, zoneId, machinename, serialNo, model, nature, location, images,
                        description, site).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onComplaintSaveServiceFailure();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx reply has no body to parse; it gets the no-argument failure.
                    if (!response.isSuccessful()) {
                        callback.onComplaintSaveServiceFailure();
                        return;
                    }
                    // The stream is only logged; the body is read afterwards through bytes().
                    logger.e("response----------------------=" + response.body().byteStream());
                    ComplaintResponseParser parse = new ComplaintResponseParser(new JacksonParser<>());
                    // A 2xx reply without a body, such as 204, gives a null body and a
                    // NullPointerException here; like read or parse errors, it lands in the catch.
                    byte[] bytes = response.body().bytes();
                    ServiceResponse serviceResponse = parse.invoke(bytes);
                    // Always true at this point, since unsuccessful replies have already returned,
                    // so only the data status code below decides the outcome.
                    if (response.isSuccessful()) {
                        logger.e("response----------------------=" + response.body().byteStream());
                        logger.e("response1---------------------==" + serviceResponse);
                        logger.e("response--------------------=" + serviceResponse.getData());
                        logger.e("Data_status_code-----------------=" + serviceResponse.getData_statuscode());
                        // Only data status code 1 counts as saved. Any other code goes to
                        // onComplaintSaveServiceFailure(serviceResponse).
                        if (serviceResponse.getData_statuscode() == 1) {
                            // The return keeps the failure call after this block from also running
                            // for a saved complaint.
                            callback.onComplaintSaveServiceSuccess(serviceResponse);
                            return;
                        }
                    }
                    callback.onComplaintSaveServiceFailure(serviceResponse);
                } catch (Exception e) {
                    // The catch also covers the callback calls in the try, so an exception thrown
                    // from onComplaintSaveServiceSuccess is followed by the no-argument failure.
                    e.printStackTrace();
                    callback.onComplaintSaveServiceFailure();
                }
            }
        });
    }
    
    public ComplaintService() {
        super();
        // One client per instance, reused by every saveComplaint call made on it.
        this.retrofit = new Retrofit.Builder().baseUrl(AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create()).build();
        this.logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), ComplaintService.class);
        this.jacksonParser = new JacksonParser<>();
    }
}
