/*
 * Sends a company link request for a user id to the server and reports the outcome to the calling
 * screen. sendLinkCompany casts the Context to LinkCompanyCallback, builds an ApiCalls proxy from
 * the Retrofit instance made in the constructor, and enqueues the call. The reply body is parsed
 * into a DataResponse through LinkCompanyResponseFunction. A reply ends in success with the parsed
 * data, failure with it, or failure with no argument.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.LinkCompanyCallback;
import com.global.coders.spartanapp.models.DataResponse;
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

public final class LinkCompanyService {

    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), LinkCompanyService.class);

    private JacksonParser<ServiceResponse> jacksonParser = new JacksonParser<>();

    private final Retrofit retrofit;

    /**
     * Built once per service and rooted at the configured base URL. The endpoints return
     * ResponseBody, so Retrofit passes the raw bytes through to the hand-written parsers.
     */
    public LinkCompanyService() {
        this.retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
    }

    public final JacksonParser<ServiceResponse> getJacksonParser() {
        return jacksonParser;
    }

    public final void setJacksonParser(JacksonParser<ServiceResponse> jacksonParser) {
        this.jacksonParser = jacksonParser;
    }

    public final void sendLinkCompany(String LinkCompany, String Uid, Context context) {

        // The context must implement LinkCompanyCallback, or this cast throws ClassCastException
        // before any request is sent.
        final LinkCompanyCallback callback = (LinkCompanyCallback) context;

        logger.e("LinkCompany= " + LinkCompany);
        logger.e("Uid= " + Uid);

        ApiCalls api = retrofit.create(ApiCalls.class);
        Call<ResponseBody> getLinkComapny = api.getLinkComapny(AppConfig.API_VERSION_VALUE, LinkCompany, Uid);
        logger.e("getIssues= " + getLinkComapny);
        // Asynchronous: the method returns at once, and the outcome arrives later in onResponse or
        // onFailure.
        getLinkComapny.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx reply has no body to parse; it gets the no-argument failure.
                    if (!response.isSuccessful()) {
                        callback.onLinkCompanyCallbackFailure();
                        return;
                    }
                    LinkCompanyResponseFunction parse = new LinkCompanyResponseFunction(new JacksonParser<>());
                    // bytes() reads the whole body into memory. A 204 or 205 reply counts as
                    // successful, but Retrofit gives it a null body, so this line throws and the
                    // reply ends in the no-argument failure.
                    DataResponse dataResponse = parse.invoke(response.body().bytes());
                    // Only exactly 200 is success; every other 2xx status reaches the failure
                    // callback.
                    if (response.code() == 200) {
                        logger.e("response=" + dataResponse);
                        callback.onLinkCompanyCallbackSuccess(dataResponse);
                    } else {
                        callback.onLinkCompanyCallbackFailure(dataResponse);
                    }
                } catch (Exception e) {
                    // Read or parse errors are printed and reported through the no-argument
                    // failure.
                    e.printStackTrace();
                    callback.onLinkCompanyCallbackFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs when no HTTP response arrived, such as after a network error or a cancelled
                // call.
                callback.onLinkCompanyCallbackFailure();
            }
        });
    }
}
