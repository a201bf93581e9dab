/*
 * Fetches the notification list with a token kept in preferences and hands it to the calling
 * screen. getNotificationlist casts the Context to ModelListCallback and enqueues the request. On
 * a 200 reply it parses the body into a ServiceResponse envelope, then parses that envelope's data
 * string into JobNotification items. Any other status has its error body parsed into a
 * ServiceResponse for the failure callback, and read or parse errors fall to the no-argument
 * failure.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.ModelListCallback;
import com.global.coders.spartanapp.models.ComplaintRecord;
import com.global.coders.spartanapp.models.JobNotification;
import com.global.coders.spartanapp.models.MachineInfo;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class NotificationListService {

    private MachineInfo entity;
    private final Retrofit retrofit;
    private Logger logger;

    /**
     * Within this class it serves only the second, list-parsing step. Replacing it through the
     * setter changes how the data string is read, while the envelope is always parsed by a fresh
     * parser.
     */
    private JacksonParser<ComplaintRecord> jacksonParser;

    public NotificationListService() {
        this.retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), NotificationListService.class);
        jacksonParser = new JacksonParser<>();
    }

    public final JacksonParser<ComplaintRecord> getJacksonParser() {
        return jacksonParser;
    }

    public final void setJacksonParser(JacksonParser<ComplaintRecord> jacksonParser) {
        this.jacksonParser = jacksonParser;
    }

    public final void getNotificationlist(Context context) {
        // The context must implement ModelListCallback, or this cast throws ClassCastException.
        final ModelListCallback callback = (ModelListCallback) context;

        String token = AppUtils.INSTANCE.getPrefString(context, AppConfig.INSTANCE.getPREF_TOKEN_KEY());
        // Logs only whether a token exists, masking its value.
        logger.e("token==" + (token != null ? "***" : null));
        ApiCalls api = retrofit.create(ApiCalls.class);

        Call<ResponseBody> request = api.getNotificationList(token, AppConfig.API_VERSION_VALUE);

        // Enqueued asynchronously; the method returns before any callback runs.
        request.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        logger.e("response=" + response.body().byteStream());
                        BodyResponseFunction parse = new BodyResponseFunction(new JacksonParser<>());
                        ServiceResponse serviceResponse = parse.invoke(response.body().bytes());
                        logger.e("response1==" + serviceResponse);
                        logger.e("response=" + serviceResponse.getData());
                        logger.e("Data_status_code=" + serviceResponse.getData_statuscode());
                        logger.e("on 200==" + call.toString());

                        NotificationListFunction listParse =
                                new NotificationListFunction(getJacksonParser());
                        String data = serviceResponse.getData();
                        // The handler below reports this NullPointerException as a failure.
                        if (data == null) {
                            throw new NullPointerException();
                        }
                        List<JobNotification> items = listParse.invoke(data);
                        callback.onlistServiceSuccess(items);
                    } else {
                        logger.e("response_code==" + response.code());
                        ErrorResponseFunction parse = new ErrorResponseFunction(new JacksonParser<>());
                        // errorBody() is non-null only for non-2xx replies. A 2xx code other than
                        // 200, such as 201, lands here with a null error body, throws, and ends in
                        // the no-argument failure instead.
                        ServiceResponse body = parse.invoke(response.errorBody().bytes());
                        callback.onlistServiceFailure(body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onlistServiceFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when no HTTP response arrived, for instance after a network error.
                callback.onlistServiceFailure();
            }
        });
    }
}
