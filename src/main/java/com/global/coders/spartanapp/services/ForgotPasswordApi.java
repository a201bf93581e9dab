/*
 * Asks the server to start password recovery for an email address and reports the outcome to the
 * calling screen, which must implement ForgotPasswordCallback. Only an HTTP 200 reply is parsed
 * into a ServiceResponse. Status code 1 calls forgotPasswordServiceSuccess, and any other value
 * calls forgotPasswordServiceFailure with the response. Other HTTP codes, exceptions and network
 * failures use the no-argument failure overload.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.ForgotPasswordCallback;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ForgotPasswordApi
{
  private final Logger logger;
  private final Retrofit retrofit;
  private JacksonParser<ServiceResponse> jacksonParser;

  public final void requestPassword(final String email, final Context context)
  {
    Intrinsics.checkParameterIsNotNull(email, "email");
    Intrinsics.checkParameterIsNotNull(context, "context");
    // A context that does not implement ForgotPasswordCallback throws ClassCastException here,
    // before any request is made.
    final ForgotPasswordCallback callback = (ForgotPasswordCallback)context;
    logger.e("email= " + email);
    ApiCalls apiService = retrofit.create(ApiCalls.class);
    // The third argument is the same fixed value on every request. After enqueue the call runs
    // asynchronously.
    Call call = apiService.requestPassword(AppConfig.API_VERSION_VALUE, email, "06");
    call.enqueue(new Callback<ResponseBody>()
    {
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        try {
          // A fresh JacksonParser is wrapped for each reply instead of using the jacksonParser
          // field.
          ForgotPasswordResponseParser responseParser = new ForgotPasswordResponseParser(new JacksonParser());


          if (response.code() == 200)
          {
            // The body is buffered into bytes and decoded before the status code is examined.
            byte[] bytes = response.body().bytes();
            Intrinsics.checkExpressionValueIsNotNull(bytes, "response.body().bytes()");
            ServiceResponse serviceResponse=responseParser.invoke(bytes);
            logger.e("response=" + response.body().byteStream());

            logger.e("response1=="+serviceResponse);
            logger.e("response=" + serviceResponse.getData());
            logger.e("Data_status_code=" + serviceResponse.getData_statuscode());
            // A status code of 1 is the only success value. Any other code passes the parsed
            // response to the failure callback.
            if (serviceResponse.getData_statuscode() == 1)
            {
              callback.forgotPasswordServiceSuccess(serviceResponse);
            }
            else
            {
              callback.forgotPasswordServiceFailure(serviceResponse);
            }
          }
          else
          {
            // Replies other than 200 are not parsed, so the caller gets no server message.
            callback.forgotPasswordServiceFailure();
          }
        } catch (Exception e) {
          // Read errors, parse errors and exceptions from the callback all end in the no-argument
          // failure.
          e.printStackTrace();
          callback.forgotPasswordServiceFailure();
        }
      }

      public void onFailure(Call<ResponseBody> call, Throwable t)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Network failures also end in the no-argument failure call.
        callback.forgotPasswordServiceFailure();
      }
    });
  }
  
  public final JacksonParser<ServiceResponse> getJacksonParser()
  {
    return jacksonParser;
  }
  
  public final void setJacksonParser(JacksonParser<ServiceResponse> jacksonParser)
  {
    Intrinsics.checkParameterIsNotNull(jacksonParser, "<set-?>");
    this.jacksonParser = jacksonParser;
  }
  
  public ForgotPasswordApi()
  {
    logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(),ForgotPasswordApi.class);
    jacksonParser = new JacksonParser();
    // Retrofit uses the shared base URL, and baseUrl throws if that value is not a valid HTTP URL
    // ending in a slash.
    retrofit = new Retrofit.Builder()
      .baseUrl(AppConfig.INSTANCE.getBASE_URL())
      .addConverterFactory(JacksonConverterFactory.create())
      .build();
  }
}
