/*
 * Sends a serial number to the backend through Retrofit and reports the outcome to the calling
 * Android component. The constructor builds one Retrofit client from AppConfig's base URL with a
 * Jackson converter. sendSerialNumber casts the context to SendSerialNumberCallback, enqueues the
 * request asynchronously, and turns whatever body comes back into a ModelResponse through
 * SerialResponseFunction. A 200 reply goes to the success callback, any other status goes to the
 * failure callback with the parsed model, and network or parse errors go to the argument-less
 * failure callback.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.SendSerialNumberCallback;
import com.global.coders.spartanapp.models.ModelResponse;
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

public final class SerialNumberValidateApi {

    private final Retrofit retrofit;
    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), SerialNumberValidateApi.class);
    private JacksonParser<ServiceResponse> jacksonParser = new JacksonParser();

    public final JacksonParser<ServiceResponse> getJacksonParser() {
        return this.jacksonParser;
    }

    public final void setJacksonParser(JacksonParser<ServiceResponse> jacksonParser) {
        this.jacksonParser = jacksonParser;
    }


    public final void sendSerialNumber(String SerialNumber, Context context) {
        // The context must implement SendSerialNumberCallback; otherwise this cast throws
        // ClassCastException before any request is sent.
        SendSerialNumberCallback callback = (SendSerialNumberCallback) context;
        logger.e("SerialNumber= " + SerialNumber);
        Call request = retrofit.create(ApiCalls.class).getSerialNumber(AppConfig.API_VERSION_VALUE, SerialNumber);
        logger.e("getIssues= " + request);
        request.enqueue(new Callback<ResponseBody>() {
            public void onResponse(Call call, Response response) {
                try {
                    SerialResponseFunction serialResponse = new SerialResponseFunction(new JacksonParser());
                    // Retrofit leaves body() empty for non-2xx responses; the content is in errorBody()
                    ResponseBody body = (ResponseBody) (response.body() != null ? response.body() : response.errorBody());
                    // bytes() reads and closes the body; if both body and errorBody are null this
                    // throws, and the catch reports a bare failure.
                    byte[] data = body.bytes();
                    ModelResponse modelResponse = serialResponse.invoke(data);
                    // Only exactly 200 counts as success; a 201, for example, still yields a
                    // parsed model but is routed to onSendSerialNumberFailure.
                    if (response.code() == 200) {
                        logger.e("response=" + modelResponse);
                        callback.onSendSerialNumberSuccess(modelResponse);
                    } else {
                        callback.onSendSerialNumberFailure(modelResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onSendSerialNumberFailure();
                }
            }

            public void onFailure(Call call, Throwable t) {
                callback.onSendSerialNumberFailure();
            }
        });
    }

    public SerialNumberValidateApi() {
        // Retrofit requires the base URL to end with a slash, so the value from AppConfig must
        // keep its trailing slash.
        this.retrofit = (new Retrofit.Builder()).baseUrl(AppConfig.INSTANCE.getBASE_URL()).addConverterFactory(JacksonConverterFactory.create()).build();
    }
}
