package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.ComplaintSaveCallback;
import com.global.coders.spartanapp.models.MachineInfo;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

@Metadata(
        mv = {1, 1, 13},
        d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002JF\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\u00122\u0006\u0010\u0015\u001a\u00020\u00122\u0006\u0010\u0016\u001a\u00020\u00122\u0006\u0010\u0017\u001a\u00020\u00122\u0006\u0010\u0018\u001a\u00020\u00122\u0006\u0010\u0019\u001a\u00020\u001aR\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00040\u0006X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b"},
        d2 = {"Lcom/global/coders/spartanapp/services/CustomerRegisterService;", "", "()V", "entity", "Lcom/global/coders/spartanapp/entities/Machine;", "jacksonParser", "Lcom/global/coders/spartanapp/response/JacksonParser;", "getJacksonParser$app_release", "()Lcom/global/coders/spartanapp/response/JacksonParser;", "setJacksonParser$app_release", "(Lcom/global/coders/spartanapp/response/JacksonParser;)V", "logger", "Lcom/global/coders/spartanapp/utilities/Logger;", "retrofit", "Lretrofit2/Retrofit;", "saveCustomer", "", "customername", "", "mobile", "email", "designation", "username", "password", "otp", "context", "Landroid/content/Context;", "app_release"}
)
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
    final ComplaintSaveCallback callback = (ComplaintSaveCallback)context;
    logger.e("customername==" + customername);
    ApiCalls apiService = retrofit.create(ApiCalls.class);
    Call call = apiService.saveCustomer(AppConfig.API_VERSION_VALUE, customername, mobile, email, designation, username, password, otp);
    call.enqueue((Callback)(new Callback<ResponseBody>()
    {
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        try {
          if (response.isSuccessful())
          {
            ServiceResponse serviceResponse = null;
            logger.e("response=" + response.body().byteStream());
            CustomerResponseParser responseParser = new CustomerResponseParser(new JacksonParser());
            byte[] bytes = response.body().bytes();
            Intrinsics.checkExpressionValueIsNotNull(bytes, "response.body().bytes()");
            serviceResponse = responseParser.invoke(bytes);

            logger.e("response=" + serviceResponse.getData());
            logger.e("Data_status_code=" + serviceResponse.getData_statuscode());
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
          e2.printStackTrace();
          callback.onComplaintSaveServiceFailure();
        }
      }

      public void onFailure(Call<ResponseBody> call, Throwable t)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        callback.onComplaintSaveServiceFailure();
      }
    }));
  }
  
  public final JacksonParser<MachineInfo> getJacksonParser()
  {
    return jacksonParser;
  }
  
  public final void setJacksonParser(JacksonParser<MachineInfo> jacksonParser)
  {
    Intrinsics.checkParameterIsNotNull(jacksonParser, "<set-?>");
    this.jacksonParser = jacksonParser;
  }
  
  public CustomerRegisterService()
  {
    retrofit = new Retrofit.Builder()
      .baseUrl(AppConfig.INSTANCE.getBASE_URL())
      .addConverterFactory(JacksonConverterFactory.create())
      .build();
    logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(),CustomerRegisterService.class);
    jacksonParser = new JacksonParser();
  }
}
