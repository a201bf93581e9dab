/*
 * Fetches the current user's complaint list and reports the outcome to the calling screen, which
 * must implement ListCallback. The request goes out asynchronously through Retrofit. On an HTTP
 * 200 reply the body bytes become a ServiceResponse, and a status code of 1 sends its data string
 * through ComplaintJobListParser to onlistServiceSuccess. Any other status code, or a non-200
 * reply with its error body parsed the same way, goes to onlistServiceFailure with that response.
 * Exceptions and network failures use the no-argument overload.
 */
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


import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ComplaintListService
{
  private MachineInfo entity;
  private final Retrofit retrofit;
  private Logger logger;
  private JacksonParser<ComplaintRecord> jacksonParser;
  
  public final void getComplaintlist(final Context context)
  {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The context is itself the callback. A context that does not implement ListCallback throws
    // ClassCastException here, before any request is sent.
    final ListCallback callback = (ListCallback)context;
    ComplaintDetail user = GlobalState.Companion.getUser();
    // With no stored user the uid is null, and String.valueOf turns it into the text "null", which
    // is then sent as cid.
    String cid = String.valueOf(user != null ? user.getUid() : null);
    logger.e("cid==" + cid);
    ApiCalls apiService = retrofit.create(ApiCalls.class);
    Call call = apiService.getComplaintList(AppConfig.API_VERSION_VALUE, cid);
    // enqueue returns at once, so getComplaintlist ends before either callback method runs.
    call.enqueue(new Callback<ResponseBody>()
    {
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        try {
          // Only exactly 200 counts as success here. Any other code, including other 2xx codes,
          // takes the error-body path.
          if (response.code() == 200)
          {
            ServiceResponse serviceResponse = null;
            logger.e("response=" + response.body().byteStream());
            ComplaintResponseParser listResponse = new ComplaintResponseParser(new JacksonParser());
            // The whole body is buffered into a byte array, which is then parsed in one step.
            byte[] bytes = response.body().bytes();
            Intrinsics.checkExpressionValueIsNotNull(bytes, "response.body().bytes()");
            serviceResponse = listResponse.invoke(bytes);
            logger.e("Data_status_code=" + serviceResponse.getData_statuscode());
            if (serviceResponse.getData_statuscode() == 1)
            {
              // The job-list parser reuses the service's own JacksonParser, while each response
              // parser gets a fresh one.
              ComplaintJobListParser jobListParser = new ComplaintJobListParser(getJacksonParser());
              String jobList = serviceResponse.getData();
              if (jobList != null)
              {
                callback.onlistServiceSuccess(jobListParser.invoke(jobList));
              }
              else
              {
                // A null data field ends here with a NullPointerException, which the catch below
                // turns into the no-argument failure call.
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
            // The error body is parsed as the same ServiceResponse shape, so the server's title,
            // description and code reach the caller.
            byte[] errorBytes = response.errorBody().bytes();
            Intrinsics.checkExpressionValueIsNotNull(errorBytes, "response.errorBody().bytes()");
            ServiceResponse errorResponse = errorResponseParser.invoke(errorBytes);
            logger.e("getData_status_desc==" + errorResponse.getData_statusdesc());
            logger.e("getData_status_title==" + errorResponse.getData_statustitle());
            logger.e("getData_status_code==" + errorResponse.getData_statuscode());
            callback.onlistServiceFailure(errorResponse);
          }
        } catch (Exception ex) {
          // Parse errors, I/O errors and exceptions thrown by the callback itself all end here.
          ex.printStackTrace();
          callback.onlistServiceFailure();
        }
      }

      public void onFailure(Call<ResponseBody> call, Throwable t)
      {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // A failed call carries no server response, so the no-argument overload is used.
        callback.onlistServiceFailure();
      }
    });
  }
  
  public final JacksonParser<ComplaintRecord> getJacksonParser()
  {
    return jacksonParser;
  }
  
  /**
   * A parser set here is used by later job-list decoding. The response parsers are not affected.
   */
  public final void setJacksonParser(JacksonParser<ComplaintRecord> jacksonParser)
  {
    Intrinsics.checkParameterIsNotNull(jacksonParser, "<set-?>");
    this.jacksonParser = jacksonParser;
  }
  
  public ComplaintListService()
  {
    // The Jackson converter is registered, but these calls read the raw ResponseBody and parse it
    // by hand.
    retrofit = new Retrofit.Builder()
      .baseUrl(AppConfig.INSTANCE.getBASE_URL())
      .addConverterFactory(JacksonConverterFactory.create())
      .build();
    logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(),ComplaintListService.class);
    jacksonParser = new JacksonParser();
  }
}
