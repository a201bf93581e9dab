/*
 * Fetches the zone list from the backend and reports the result to the calling Android component
 * through ZoneListCallback. The constructor builds a Retrofit client with the configured base URL
 * and a Jackson converter. getZoneListlist enqueues the request, decodes the reply into a
 * ServiceResponse envelope, and, when its status is 1, parses the data string into a list of
 * ZoneInfo with the jacksonParser field. Each outcome reaches exactly one callback: success with
 * the list, failure with the envelope for any other status, or the no-argument failure for HTTP
 * errors, exceptions and network failures.
 */
package com.global.coders.spartanapp.services;

import android.app.AlertDialog;
import android.content.Context;

import com.global.coders.spartanapp.GlobalState;
import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.ZoneListCallback;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.models.ZoneInfo;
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

public final class ZoneListService {

    /**
     * Created once in the constructor and reused; each call builds a new ApiCalls proxy from it.
     */
    private final Retrofit retrofit;

    private final Logger logger;

    private AlertDialog dialog;

    private ZoneInfo entity;

    /**
     * Parses only the data string of a status-1 envelope. The reply callback reads the field when
     * it runs, so a parser set through the setter before the reply arrives takes effect for that
     * reply.
     */
    private JacksonParser<ZoneInfo> jacksonParser = new JacksonParser<ZoneInfo>();

    public ZoneListService() {
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();

        this.logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), ZoneListService.class);
    }

    public final JacksonParser<ZoneInfo> getJacksonParser() {
        return jacksonParser;
    }

    public final void setJacksonParser(JacksonParser<ZoneInfo> jacksonParser) {
        this.jacksonParser = jacksonParser;
    }

    /**
     * Precondition: the context implements ZoneListCallback; otherwise the cast fails with
     * ClassCastException before anything is sent. Nothing is returned, and the outcome arrives
     * later through the callback.
     */
    public final void getZoneListlist(Context context) {

        final ZoneListCallback callback = (ZoneListCallback) context;
        ComplaintDetail user = GlobalState.Companion.getUser();
        String id =String.valueOf(user != null ? user.getCid() : null);
        logger.logError("id=="+id);
        // Only the API version value goes with the request; the id is just logged. The call runs
        // asynchronously, and Retrofit on Android invokes the callback methods on the main thread.
        retrofit.create(ApiCalls.class).getZoneList(AppConfig.API_VERSION_VALUE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call,
                                   final Response<ResponseBody> response) {
                try {

                    // Non-2xx replies are logged and reported through the no-argument failure.
                    if (!response.isSuccessful()) {
                        logger.logError("response_code==" + response.code());
                        JacksonParser<ZoneInfo> errorParser = new JacksonParser<ZoneInfo>();
                        // The error envelope is decoded only for the log line; the callback
                        // receives no details.
                        Function1<byte[], ServiceResponse> result = new Function1<byte[], ServiceResponse>() {
                            public final ServiceResponse invoke(byte[] input) {
                                return errorParser.getResponse(input);
                            }
                        };
                        ServiceResponse errorResponse = result.invoke(response.errorBody().bytes());
                        logger.logError("error="+errorResponse);
                        callback.onZonelistServiceFailure();
                    } else {
                        logger.logError("response=" + response.body().byteStream());

                        JacksonParser<ZoneInfo> successParser = new JacksonParser<ZoneInfo>();

                        Function1<byte[], ServiceResponse> result = new Function1<byte[], ServiceResponse>() {
                            public final ServiceResponse invoke(byte[] input) {
                                return successParser.getResponse(input);
                            }
                        };

                        // A new parser decodes the envelope, so the status and data are read the
                        // same way whatever jacksonParser holds.
                        ServiceResponse serviceResponse = result.invoke(response.body().bytes());

                        // Any status other than 1 is a business failure. For example, status 0
                        // passes the decoded envelope to the failure overload, and the zone list
                        // is never parsed.
                        if(!(serviceResponse.getData_statuscode()==1)) {
                            callback.onZonelistServiceFailure(serviceResponse);
                        } else {
                            String data = serviceResponse.getData();
                            // a successful status must carry data
                            if (data == null) {
                                // The handler below reports this as a failure.
                                throw new NullPointerException();
                            }
                            // The Object overload casts to String and forwards to the typed
                            // invoke, which parses the zones with the current jacksonParser field.
                            List<ZoneInfo> list = (new Function1() {
                                public Object invoke(Object value) {
                                    return this.invoke((String) value);
                                }

                                public final List<ZoneInfo> invoke(String jsonContent) {
                                    return jacksonParser.getZonelist(jsonContent);
                                }
                            }).invoke(data);
                            callback.onZonelistServiceSuccess(list);

                        }

                    }
                } catch (Exception e) {
                    // A body read or parse error is printed and reported through the no-argument
                    // failure.
                    e.printStackTrace();
                    callback.onZonelistServiceFailure();
                }
            }

            // Reached when no HTTP reply arrives, for example with no network; the Throwable is
            // dropped and the caller sees only the no-argument failure.
            @Override
            public void onFailure(final Call<ResponseBody> call,
                                  final Throwable t) {
                callback.onZonelistServiceFailure();

            }
        });
    }
}
