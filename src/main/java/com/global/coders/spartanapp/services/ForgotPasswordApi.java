package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.ForgotPasswordCallback;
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
        d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013R \u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"},
        d2 = {"Lcom/global/coders/spartanapp/services/ForgotPasswordApi;", "", "()V", "jacksonParser", "Lcom/global/coders/spartanapp/response/JacksonParser;", "Lcom/global/coders/spartanapp/response/ServiceResponse;", "getJacksonParser$app_release", "()Lcom/global/coders/spartanapp/response/JacksonParser;", "setJacksonParser$app_release", "(Lcom/global/coders/spartanapp/response/JacksonParser;)V", "logger", "Lcom/global/coders/spartanapp/utilities/Logger;", "retrofit", "Lretrofit2/Retrofit;", "requestPassword", "", "email", "", "context", "Landroid/content/Context;", "app_release"}
)
public final class ForgotPasswordApi
{
  private final Logger logger;
  private final Retrofit retrofit;
  private JacksonParser<ServiceResponse> jacksonParser;

  public final void requestPassword(final String email, final Context context)
  {
    Intrinsics.checkParameterIsNotNull(email, "email");
    Intrinsics.checkParameterIsNotNull(context, "context");
    final ForgotPasswordCallback callback = (ForgotPasswordCallback)context;
    logger.e("email= " + email);
    ApiCalls apiService = retrofit.create(ApiCalls.class);
    Call call = apiService.requestPassword(AppConfig.API_VERSION_VALUE, email, "06");
    call.enqueue((Callback)(new Callback<ResponseBody>()
    {
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        try {
          ForgotPasswordResponseParser responseParser = new ForgotPasswordResponseParser(new JacksonParser());


          if (response.code() == 200)
          {
            byte[] bytes = response.body().bytes();
            Intrinsics.checkExpressionValueIsNotNull(bytes, "response.body().bytes()");
            ServiceResponse serviceResponse=responseParser.invoke(bytes);
            logger.e("response=" + response.body().byteStream());

            logger.e("response1=="+serviceResponse);
            logger.e("response=" + serviceResponse.getData());
            logger.e("Data_status_code=" + serviceResponse.getData_statuscode());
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
            callback.forgotPasswordServiceFailure();
          }
        } catch (Exception e) {
          e.printStackTrace();
          callback.forgotPasswordServiceFailure();
        }
      }

      public void onFailure(Call<ResponseBody> call, Throwable t)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        callback.forgotPasswordServiceFailure();
      }
    }));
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
    retrofit = new Retrofit.Builder()
      .baseUrl(AppConfig.INSTANCE.getBASE_URL())
      .addConverterFactory(JacksonConverterFactory.create())
      .build();
  }
}
