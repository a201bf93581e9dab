/*
 * Fetches the issue list over HTTP and reports the outcome to the Context that asked for it, which
 * must implement IssueListCallback. One Retrofit client, built in the constructor with the
 * configured base URL and the Jackson converter, serves every call. A successful reply is parsed
 * first into a ServiceResponse envelope with a fresh parser, then the envelope's data string is
 * parsed into MachineInfo objects with this service's parser. Status, HTTP, parsing and transport
 * failures all end in one of the two failure overloads.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.GlobalState;
import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.IssueListCallback;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.models.MachineInfo;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class IssueListService {
   /**
    * Used only for the list inside data. The envelope and error bodies each get their own new
    * parser, so the setter changes list decoding alone.
    */
   private JacksonParser<MachineInfo> jacksonParser;
   private MachineInfo entity;
   private final Retrofit retrofit;
   private final Logger logger;

   public IssueListService() {
      this.retrofit = (new retrofit2.Retrofit.Builder()).baseUrl(AppConfig.INSTANCE.getBASE_URL()).addConverterFactory(JacksonConverterFactory.create()).build();
      this.logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), IssueListService.class);
      this.jacksonParser = new JacksonParser<>();
   }

   public final void getIssuelist(final Context context) {
      // Throws ClassCastException before any request if the context does not implement
      // IssueListCallback.
      final IssueListCallback callback = (IssueListCallback)context;
      ComplaintDetail user = GlobalState.Companion.getUser();
      // With no stored user, the conditional yields null, and String.valueOf turns that into the
      // text "null".
      String id = String.valueOf(user != null ? user.getCid() : null);
      this.logger.e("id==" + id);
      // The request carries only the API version, and the id above feeds just the log line.
      Call<ResponseBody> request = this.retrofit.create(ApiCalls.class).getIssueList(AppConfig.API_VERSION_VALUE);
      Callback<ResponseBody> responseCallback = new Callback<ResponseBody>() {
         @Override
         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
               if (response.isSuccessful()) {
                  IssueListService.this.logger.e("response=" + response.body().byteStream());
                  IssueResponseReader responseReader = new IssueResponseReader(new JacksonParser<>());
                  byte[] bodyBytes = response.body().bytes();
                  ServiceResponse serviceResponse = responseReader.invoke(bodyBytes);
                  // Any status other than 1, for example 0, is reported as a failure along with
                  // the parsed envelope.
                  if (serviceResponse.getData_statuscode() != 1) {
                     callback.onIssuelistServiceFailure(serviceResponse);
                  } else {
                     // The field is read when the reply arrives, so a parser set after enqueue is
                     // used if it was set before the response came back.
                     IssueListReader listReader = new IssueListReader(IssueListService.this.getJacksonParser());
                     String data = serviceResponse.getData();
                     // A success status with null data throws NullPointerException, which the
                     // handler below reports as a failure.
                     if (data == null) {
                        throw new NullPointerException();
                     }

                     List info = listReader.invoke(data);
                     callback.onIssuelistServiceSuccess(info);
                  }
               } else {
                  // A non-2xx response is logged and reported through the no-argument failure
                  // method.
                  IssueListService.this.logger.e("response_code==" + response.code());
                  IssueErrorResponseReader errorReader = new IssueErrorResponseReader(new JacksonParser<>());
                  byte[] errorBytes = response.errorBody().bytes();
                  ServiceResponse error = errorReader.invoke(errorBytes);
                  // The error envelope is only logged, and the caller gets the no-argument
                  // failure.
                  IssueListService.this.logger.e("error=" + error);
                  callback.onIssuelistServiceFailure();
               }
            } catch (Exception e) {
               // Catches body-read, parse and null-data errors, plus anything the success callback
               // throws, in which case that callback is followed by a failure call.
               e.printStackTrace();
               callback.onIssuelistServiceFailure();
            }

         }

         @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Reached on transport errors such as no connection or a timeout, and the throwable is
            // dropped.
            callback.onIssuelistServiceFailure();
         }
      };
      // Asynchronous: this returns at once, and Retrofit runs the callback later, on Android's
      // main thread by default.
      request.enqueue(responseCallback);
   }

   public final JacksonParser<MachineInfo> getJacksonParser() {
      return this.jacksonParser;
   }

   public final void setJacksonParser(JacksonParser<MachineInfo> jacksonParser) {
      this.jacksonParser = jacksonParser;
   }
}
