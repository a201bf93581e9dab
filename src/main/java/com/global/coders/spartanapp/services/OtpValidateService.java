/*
 * Sends a phone number to the validateOtp endpoint and reports the reply to the calling screen.
 * sendOtp casts the Context to PhoneSaveCallback and enqueues the request on the Retrofit instance
 * made in the constructor. On a 200 reply it parses the body into a ServiceResponse through
 * OtpResponseFunction and then calls the success method. Every other outcome, including network
 * errors, reaches the no-argument failure.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.PhoneSaveCallback;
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

public final class OtpValidateService {

    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), OtpValidateService.class);

    private JacksonParser<ServiceResponse> jacksonParser = new JacksonParser<>();

    private final Retrofit retrofit;

    public OtpValidateService() {
        // Built once per service at the configured base URL. Because the endpoint returns
        // ResponseBody, the raw bytes reach OtpResponseFunction rather than the Jackson converter.
        this.retrofit = new Retrofit.Builder().baseUrl(AppConfig.INSTANCE.getBASE_URL()).addConverterFactory(JacksonConverterFactory.create()).build();
    }

    public final JacksonParser<ServiceResponse> getJacksonParser() {
        return jacksonParser;
    }

    public final void setJacksonParser(JacksonParser<ServiceResponse> jacksonParser) {
        this.jacksonParser = jacksonParser;
    }

    public final void sendOtp(String Phone, Context context) {

        // Throws ClassCastException before any request if the context does not implement
        // PhoneSaveCallback.
        final PhoneSaveCallback callback = (PhoneSaveCallback) context;

        logger.e("------mobile number= " + Phone);

        ApiCalls api = retrofit.create(ApiCalls.class);
        Call<ResponseBody> validateOtp = api.validateOtp(AppConfig.API_VERSION_VALUE, Phone);

        // The call runs asynchronously, so sendOtp returns before either callback fires.
        validateOtp.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Each reply gets its own OtpResponseFunction over a new JacksonParser, and it
                    // is used only on the 200 path.
                    OtpResponseFunction parse = new OtpResponseFunction(new JacksonParser<>());
                    // Only exactly 200 is success and is parsed; every other status reaches the
                    // no-argument failure callback.
                    if (response.code() == 200) {
                        // bytes() reads the full body into memory before parsing.
                        ServiceResponse serviceResponse = parse.invoke(response.body().bytes());
                        logger.e("response=" + response.body().byteStream());
                        logger.e("response1==" + serviceResponse);
                        logger.e("response=" + serviceResponse.getData());
                        logger.e("Data_status_code=" + serviceResponse.getData_statuscode());
                        callback.onPhoneSaveServiceSuccess(serviceResponse);
                    } else {
                        callback.onPhoneSaveServiceFailure();
                    }
                } catch (Exception e) {
                    // Read or parse errors are printed and reach the no-argument failure callback.
                    e.printStackTrace();
                    callback.onPhoneSaveServiceFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response came back, for example after a network error.
                callback.onPhoneSaveServiceFailure();
            }
        });
    }
}
