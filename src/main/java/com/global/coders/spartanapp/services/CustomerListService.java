/*
 * Fetches the customer list over HTTP and reports the outcome to the Context that asked for it,
 * which must implement CustomerListCallback. The constructor builds one Retrofit client with the
 * configured base URL and the Jackson converter. Each getCustomerlist call creates the ApiCalls
 * proxy and enqueues an asynchronous request. A successful reply is decoded in two stages: first
 * the whole body into a ServiceResponse envelope, then the envelope's data string into
 * ComplaintDetail objects using this service's parser.
 */
package com.global.coders.spartanapp.services;

import android.content.Context;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.callbacks.CustomerListCallback;
import com.global.coders.spartanapp.models.ComplaintDetail;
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

public final class CustomerListService {
   /**
    * Decodes only the list inside data, because the envelope gets a fresh parser on each reply, so
    * replacing this one through the setter affects only list decoding.
    */
   private JacksonParser<ComplaintDetail> jacksonParser;
   private ComplaintDetail entity;
   private final Retrofit retrofit;
   private final Logger logger;

   public CustomerListService() {
      this.retrofit = (new retrofit2.Retrofit.Builder()).baseUrl(AppConfig.INSTANCE.getBASE_URL()).addConverterFactory(JacksonConverterFactory.create()).build();
      this.logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), CustomerListService.class);
      this.jacksonParser = new JacksonParser<>();
   }

   public final void getCustomerlist(final Context context) {
      // Throws ClassCastException here, before any request is sent, if the context does not
      // implement CustomerListCallback.
      final CustomerListCallback callback = (CustomerListCallback)context;
      Call<ResponseBody> request = this.retrofit.create(ApiCalls.class).getCustomerList(AppConfig.API_VERSION_VALUE);
      Callback<ResponseBody> responseCallback = new Callback<ResponseBody>() {
         @Override
         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
               if (response.isSuccessful()) {
                  CustomerListService.this.logger.e("response=" + response.body().byteStream());
                  CustomerResponseReader responseReader = new CustomerResponseReader(new JacksonParser<>());
                  byte[] bodyBytes = response.body().bytes();
                  ServiceResponse serviceResponse = responseReader.invoke(bodyBytes);
                  // Any status other than 1, for example 0, counts as a failure, and the parsed
                  // envelope is handed to the caller.
                  if (serviceResponse.getData_statuscode() != 1) {
                     callback.onCustomerlistServiceFailure(serviceResponse);
                  } else {
                     // The field is read when the reply arrives, so a parser set after enqueue but
                     // before the response is the one that gets used.
                     CustomerListReader listReader = new CustomerListReader(CustomerListService.this.getJacksonParser());
                     String data = serviceResponse.getData();
                     // A success status with null data throws NullPointerException, which the
                     // handler below reports as a failure.
                     if (data == null) {
                        throw new NullPointerException();
                     }

                     List customers = listReader.invoke(data);
                     callback.onCustomerlistServiceSuccess(customers);
                  }
               } else {
                  // A non-2xx response is logged and reported through the no-argument failure
                  // method.
                  CustomerListService.this.logger.e("response_code==" + response.code());
                  CustomerErrorResponseReader errorReader = new CustomerErrorResponseReader(new JacksonParser<>());
                  byte[] errorBytes = response.errorBody().bytes();
                  // The decoded error envelope is only logged, and the caller receives the
                  // no-argument failure.
                  ServiceResponse error = errorReader.invoke(errorBytes);
                  CustomerListService.this.logger.e("error=" + error);
                  callback.onCustomerlistServiceFailure();
               }
            } catch (Exception e) {
               // Catches body-read, parse and null-data errors, and also anything thrown by the
               // success callback, which then receives a failure call as well.
               e.printStackTrace();
               callback.onCustomerlistServiceFailure();
            }

         }

         @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Transport problems such as no connection or a timeout arrive here, and the throwable
            // is not passed on.
            callback.onCustomerlistServiceFailure();
         }
      };
      // Returns at once, and Retrofit runs the callback later, on Android's main thread by
      // default.
      request.enqueue(responseCallback);
   }

   public final JacksonParser<ComplaintDetail> getJacksonParser() {
      return this.jacksonParser;
   }

   public final void setJacksonParser(JacksonParser<ComplaintDetail> jacksonParser) {
      this.jacksonParser = jacksonParser;
   }
}
