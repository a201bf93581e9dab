package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.GlobalState;
import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.ListCallback;
import com.global.coders.spartanapp.models.ComplaintRecord;
import com.global.coders.spartanapp.models.MachineInfo;
import com.global.coders.spartanapp.models.ComplaintDetail;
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
    d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"},
    d2 = {"Lcom/global/coders/spartanapp/services/ComplaintListService;", "", "()V", "entity", "Lcom/global/coders/spartanapp/entities/Machine;", "jacksonParser", "Lcom/global/coders/spartanapp/response/JacksonParser;", "Lcom/global/coders/spartanapp/entities/JobEntity;", "getJacksonParser$app_release", "()Lcom/global/coders/spartanapp/response/JacksonParser;", "setJacksonParser$app_release", "(Lcom/global/coders/spartanapp/response/JacksonParser;)V", "logger", "Lcom/global/coders/spartanapp/utilities/Logger;", "retrofit", "Lretrofit2/Retrofit;", "getComplaintlist", "", "context", "Landroid/content/Context;", "app_release"}
)
public final class ComplaintListService
{
  private MachineInfo entity;
  private final Retrofit retrofit;
  private Logger logger;
  private JacksonParser<ComplaintRecord> jacksonParser;
  
  public final void getComplaintlist(final Context context)
  {
    Intrinsics.checkParameterIsNotNull(context, "context");
    final ListCallback callback = (ListCallback)context;
    ComplaintDetail user = GlobalState.Companion.getUser();
    String cid = String.valueOf(user != null ? user.getUid() : null);
    logger.e("cid==" + cid);
    ApiCalls apiService = retrofit.create(ApiCalls.class);
    Call call = apiService.getComplaintList(AppConfig.API_VERSION_VALUE, cid);
    call.enqueue((Callback)(new Callback<ResponseBody>()
    {
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        try {
          if (response.code() == 200)
          {
            ServiceResponse serviceResponse = null;
            logger.e("response=" + response.body().byteStream());
            ComplaintResponseParser listResponse = new ComplaintResponseParser(new JacksonParser());
            byte[] bytes = response.body().bytes();
            Intrinsics.checkExpressionValueIsNotNull(bytes, "response.body().bytes()");
            serviceResponse = listResponse.invoke(bytes);
            logger.e("Data_status_code=" + serviceResponse.getData_statuscode());
            if (serviceResponse.getData_statuscode() == 1)
            {
              ComplaintJobListParser jobListParser = new ComplaintJobListParser(getJacksonParser());
              String jobList = serviceResponse.getData();
              if (jobList != null)
              {
                callback.onlistServiceSuccess(jobListParser.invoke(jobList));
              }
              else
              {
                Intrinsics.throwNpe();
                throw null;
              }
            }
            else
            {
              callback.onlistServiceFailure(serviceResponse);
            }
          }
          else
          {
            logger.e("response_code==" + response.code());
            ComplaintErrorResponseParser errorResponseParser = new ComplaintErrorResponseParser(new JacksonParser());
            byte[] errorBytes = response.errorBody().bytes();
            Intrinsics.checkExpressionValueIsNotNull(errorBytes, "response.errorBody().bytes()");
            ServiceResponse errorResponse = errorResponseParser.invoke(errorBytes);
            logger.e("getData_status_desc==" + errorResponse.getData_statusdesc());
            logger.e("getData_status_title==" + errorResponse.getData_statustitle());
            logger.e("getData_status_code==" + errorResponse.getData_statuscode());
            callback.onlistServiceFailure(errorResponse);
          }
        } catch (Exception ex) {
          ex.printStackTrace();
          callback.onlistServiceFailure();
        }
      }

      public void onFailure(Call<ResponseBody> call, Throwable t)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        callback.onlistServiceFailure();
      }
    }));
  }
  
  public final JacksonParser<ComplaintRecord> getJacksonParser()
  {
    return jacksonParser;
  }
  
  public final void setJacksonParser(JacksonParser<ComplaintRecord> jacksonParser)
  {
    Intrinsics.checkParameterIsNotNull(jacksonParser, "<set-?>");
    this.jacksonParser = jacksonParser;
  }
  
  public ComplaintListService()
  {
    retrofit = new Retrofit.Builder()
      .baseUrl(AppConfig.INSTANCE.getBASE_URL())
      .addConverterFactory(JacksonConverterFactory.create())
      .build();
    logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(),ComplaintListService.class);
    jacksonParser = new JacksonParser();
  }
}
