package com.global.coders.spartanapp.services;

import android.app.Activity;
import android.net.Uri;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.UploadCallback;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Posts one image file as a multipart part and reports the name the server gives it through the
 * UploadCallback that the activity implements.
 */
public final class FileUploader {
    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), FileUploader.class);
    private final Retrofit retrofit;

    public FileUploader() {
        this.retrofit = new Retrofit.Builder().baseUrl(AppConfig.INSTANCE.getBASE_URL())
                .addConverterFactory(JacksonConverterFactory.create()).build();
    }

    public final void uploadImage(String name, String path, Activity activity) {
        final UploadCallback callback = (UploadCallback) activity;
        // A camera capture comes as its file URI (file:///...), a gallery pick as a plain path.
        File file = new File(path.startsWith("file:") ? Uri.parse(path).getPath() : path);
        logger.e("upload path==" + path);
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        retrofit.create(ApiCalls.class).uploadFile(AppConfig.API_VERSION_VALUE, part).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logger.e("onFailure==" + t);
                callback.onUploadFailure();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    ServiceResponse serviceResponse = new BodyResponseFunction(new JacksonParser<>())
                            .invoke(body.bytes());
                    if (response.isSuccessful() && serviceResponse.getData_statuscode() == 1) {
                        callback.onUploadServiceSuccess(serviceResponse.getData());
                    } else {
                        callback.onUploadServiceFailure(serviceResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
