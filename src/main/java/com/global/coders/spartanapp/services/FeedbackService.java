package com.global.coders.spartanapp.services;

import android.app.Activity;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.FeedbackSaveCallback;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Sends the two ratings and the comment for one job and reports through the FeedbackSaveCallback
 * that the activity implements.
 */
public final class FeedbackService {
    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), FeedbackService.class);
    private final Retrofit retrofit;

    public FeedbackService() {
        this.retrofit = new Retrofit.Builder().baseUrl(AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create()).build();
    }

    public final void addFeedback(Activity activity, String jobId, String comments, int executiveRating,
                                  int companyRating) {
        final FeedbackSaveCallback callback = (FeedbackSaveCallback) activity;
        logger.e("jobId==" + jobId);
        retrofit.create(ApiCalls.class).saveFeedback(AppConfig.API_VERSION_VALUE, jobId, comments, executiveRating, companyRating)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onFeedbackSaveServiceFailure();
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                            ServiceResponse serviceResponse = new BodyResponseFunction(new JacksonParser<>())
                                    .invoke(body.bytes());
                            logger.e("Data_status_code=" + serviceResponse.getData_statuscode());
                            if (response.isSuccessful() && serviceResponse.getData_statuscode() == 1) {
                                callback.onFeedbackSaveServiceSuccess(serviceResponse);
                            } else {
                                callback.onFeedbackSaveServiceFailure(serviceResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
