/*
 * Checks the app version with the server asynchronously. The constructor builds a Retrofit client
 * on the configured base URL with a Jackson converter. versioncheck casts the activity to
 * SplashCallback, enqueues getVersion, and on a 2xx reply parses the body bytes through
 * VersionResponseParser into a ServiceResponse for SplashSuccess. Transport errors, other statuses
 * and read or parse errors all end in the no-argument SplashFailure, so the one-argument
 * SplashFailure is never called from this class.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.SplashCallback;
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

public final class AppVersionUpdate {
    private com.global.coders.spartanapp.utilities.Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), AppVersionUpdate.class);
    private com.global.coders.spartanapp.response.JacksonParser<java.lang.Object> jacksonparser = new JacksonParser<>();
    private retrofit2.Retrofit retrofit;
    
    public final void versioncheck(@org.jetbrains.annotations.NotNull()
    java.lang.String app, @org.jetbrains.annotations.NotNull()
    java.lang.String version, @org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        // A new ApiCalls proxy is created on each call from the Retrofit instance built in the
        // constructor.
        ApiCalls calls = retrofit.create(ApiCalls.class);
        // The calling activity is expected to implement the callback
        final SplashCallback callback = (SplashCallback) activity;
        // The cast above throws ClassCastException before anything is enqueued if the activity
        // does not implement SplashCallback.
        logger.e("Version here" + version);
        // The first argument is the App-Version header that every service sends.
        calls.getVersion(AppConfig.API_VERSION_VALUE, app, version).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrived at all, such as a network error, so there
                // is nothing to parse.
                logger.e("onFailure==" + call.toString());
                callback.SplashFailure();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                logger.e("Inside on response");
                logger.e("Response" + response);
                try {
                    // A non-2xx HTTP status calls the no-argument SplashFailure.
                    if (response.isSuccessful()) {
                        // The stream is only logged; the body is read afterwards through bytes().
                        logger.e("response=" + response.body().byteStream());
                        VersionResponseParser parse = new VersionResponseParser(new JacksonParser<>());
                        // bytes() reads the whole body into memory; an IOException or a null body
                        // sends control to the catch below.
                        byte[] bytes = response.body().bytes();
                        ServiceResponse serviceResponse = parse.invoke(bytes);
                        logger.e("response1==" + serviceResponse);
                        // Any 2xx body that parses counts as success here; unlike
                        // ComplaintService, no status field inside the ServiceResponse is checked.
                        callback.SplashSuccess(serviceResponse);
                    } else {
                        callback.SplashFailure();
                    }
                } catch (Exception e) {
                    // Read or parse errors are logged and printed, then call the no-argument
                    // SplashFailure.
                    logger.e("ERROR=" + e);
                    e.printStackTrace();
                    callback.SplashFailure();
                }
            }
        });
    }
    
    public AppVersionUpdate() {
        super();
        // Built once per instance, so each AppVersionUpdate reuses this client for its calls.
        this.retrofit = new Retrofit.Builder().baseUrl(AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create()).build();
    }
}
