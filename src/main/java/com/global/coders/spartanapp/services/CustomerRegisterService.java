/*
 * Registers a customer by sending name, contact details, credentials and an OTP to the server, and
 * reports the outcome to the calling screen, which must implement ComplaintSaveCallback. Any 2xx
 * reply is parsed into a ServiceResponse. Status code 1 calls onComplaintSaveServiceSuccess, and
 * any other value calls onComplaintSaveServiceFailure with that response. Other HTTP codes,
 * exceptions and network failures use the no-argument failure overload.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.ComplaintSaveCallback;
import com.global.coders.spartanapp.models.MachineInfo;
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

public final class CustomerRegisterService
{
  private MachineInfo entity;
  private final Retrofit retrofit;
  private final Logger logger;
  private JacksonParser<MachineInfo> jacksonParser;

  public final void saveCustomer(
          final String customername,
          final String mobile,
          final String email,
          final String designation,
          final String username,
          final String password,
          final String otp,
          final Context context
  )
  {
    Intrinsics.checkParameterIsNotNull(customername, "customername");
    Intrinsics.checkParameterIsNotNull(mobile, "mobile");
    Intrinsics.checkParameterIsNotNull(email, "email");
    Intrinsics.checkParameterIsNotNull(designation, "designation");
    Intrinsics.checkParameterIsNotNull(username, "username");
    Intrinsics.checkParameterIsNotNull(password, "password");
    Intrinsics.checkParameterIsNotNull(otp, "otp");
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The context must implement ComplaintSaveCallback, or the cast throws before the request is
    // made.
    final ComplaintSaveCallback callback = (ComplaintSaveCallback)context;
    logger.e("customername==" + customername);
    ApiCalls apiService = retrofit.create(ApiCalls.class);
    Call call = apiService.saveCustomer(AppConfig.API_VERSION_VALUE, customername, mobile, email, designation, username, password, otp);
    // The request is queued asynchronously, so saveCustomer returns before any callback runs.
    call.enqueue(new Callback<ResponseBody>()
    {
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        try {
          // isSuccessful accepts any code from 200 to 299, while the list service requires exactly
          // 200. The error body of other codes is never read.
          if (response.isSuccessful())
          {
            ServiceResponse serviceResponse = null;
            logger.e("response=" + response.body().byteStream());
            CustomerResponseParser responseParser = new CustomerResponseParser(new JacksonParser());
            byte[] bytes = response.body().bytes();
            Intrinsics.checkExpressionValueIsNotNull(bytes, "response.body().bytes()");
            // A fresh JacksonParser decodes the fully buffered body.
            serviceResponse = responseParser.invoke(bytes);

            logger.e("response=" + serviceResponse.getData());
            logger.e("Data_status_code=" + serviceResponse.getData_statuscode());
            // The server's status code, not the HTTP code, decides the outcome: 1 succeeds, and
            // any other value fails with the parsed response attached.
            if (serviceResponse.getData_statuscode() == 1) {

              callback.onComplaintSaveServiceSuccess(serviceResponse);
            } else {
              callback.onComplaintSaveServiceFailure(serviceResponse);
            }
          }
          else
          {
            callback.onComplaintSaveServiceFailure();
          }
        } catch (Exception e2) {
          // Read and parse errors, as well as exceptions thrown by either callback method, fall
          // back to the no-argument failure.
          e2.printStackTrace();
          callback.onComplaintSaveServiceFailure();
        }
      }

      public void onFailure(Call<ResponseBody> call, Throwable t)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Network or call failures carry no server payload.
        callback.onComplaintSaveServiceFailure();
      }
    });
  }
  
  public final JacksonParser<MachineInfo> getJacksonParser()
  {
    return jacksonParser;
  }
  
  public final void setJacksonParser(JacksonParser<MachineInfo> jacksonParser)
  {
    Intrinsics.checkParameterIsNotNull(jacksonParser, "<set-?>");
    // The parser stored here is returned by getJacksonParser. saveCustomer builds its own parser
    // for each reply.
    this.jacksonParser = jacksonParser;
  }
  
  public CustomerRegisterService()
  {
    // Retrofit is built once per service instance. baseUrl throws if the configured value is not a
    // valid HTTP URL ending in a slash.
    retrofit = new Retrofit.Builder()
      .baseUrl(AppConfig.INSTANCE.getBASE_URL())
      .addConverterFactory(JacksonConverterFactory.create())
      .build();
    logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(),CustomerRegisterService.class);
    jacksonParser = new JacksonParser();
  }
}
