/*
 * Sends login and password-change requests through Retrofit with the Jackson converter, and
 * reports each outcome to the calling Activity. Each method casts the activity to its callback
 * interface (LoginCallback or ServiceCallback), enqueues the call and returns at once, so results
 * arrive later through the callback. A successful HTTP response is parsed by
 * JacksonParser.getResponse, and data_statuscode 1 is the only value treated as success. Other
 * status codes go to the failure overload that takes the parsed response. Transport failures,
 * non-2xx statuses and any exception go to the no-argument failure method.
 */
package com.global.coders.spartanapp.services

import android.app.Activity
import com.global.coders.spartanapp.apiInterface.ApiCalls
import com.global.coders.spartanapp.callbacks.LoginCallback
import com.global.coders.spartanapp.models.ComplaintDetail
import com.global.coders.spartanapp.listeners.ServiceCallback
import com.global.coders.spartanapp.response.JacksonParser
import com.global.coders.spartanapp.utilities.AppConfig
import com.global.coders.spartanapp.utilities.Logger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class AuthenticateService {

    private var logger: Logger = Logger(AppConfig.APP_NAME, AuthenticateService::class.java)
    /**
     * This parser is used only to turn the data of a successful login into a ComplaintDetail; each
     * response envelope is parsed by a new JacksonParser.
     */
    private var jacksonParser: JacksonParser<Any> = JacksonParser()
    /**
     * Built once per AuthenticateService, and both methods create their ApiCalls instance from it.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.BASE_URL)
            .addConverterFactory(JacksonConverterFactory.create())
            .build()

     fun authencateUser(username: String, password: String,pushId:String, activity: Activity) {
        // The cast runs before the request is built, so an activity that does not implement
        // LoginCallback throws ClassCastException here and no request is sent.
        val mCallback: LoginCallback = activity as LoginCallback
        val apiInterface = retrofit.create<ApiCalls>(ApiCalls::class.java)
        logger.e("puyshId inside service class="+pushId)
         apiInterface.getToken(username,password,pushId).enqueue(object : Callback<ResponseBody> {
             override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                 logger.e("onFailure==" + call.toString())
                 mCallback.loginServiceFailure()
                }

             override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                 logger.e("inside onresponse")
                 logger.e("response=$response")
                 try {
                     if (response.isSuccessful) {
                         logger.e("response=" + response.body().byteStream())
                         // bytes() consumes the response body, so the body is read only once,
                         // here.
                         val serviceResponse = JacksonParser<Any>().getResponse(response.body().bytes())
                         logger.e("response1==$serviceResponse")
                         if (serviceResponse.data_statuscode == 1) {
                             // The data field is turned into text through a template and parsed a
                             // second time as ComplaintDetail; if that parse fails, the catch
                             // below calls the no-argument loginServiceFailure instead.
                             val customerEntity: ComplaintDetail = this@AuthenticateService.jacksonParser.get("${serviceResponse.data}", ComplaintDetail::class.java) as ComplaintDetail
                             mCallback.loginServiceSuccess(customerEntity)
                         } else {
                             // Any status other than 1, for example 0, passes the parsed envelope
                             // so the activity can read what the server returned.
                             mCallback.loginServiceFailure(serviceResponse)
                         }
                     } else {
                         // For a non-2xx status, the code and error body are logged and the
                         // no-argument loginServiceFailure is called.
                         logger.e("response_code==" + response.code())
                         logger.e("error=" + String(response.errorBody().bytes(), Charsets.UTF_8))
                         mCallback.loginServiceFailure()
                     }
                 } catch (e: Exception) {
                     // This catch also covers exceptions thrown by the activity's own callbacks,
                     // so an exception inside loginServiceSuccess is followed by a call to
                     // loginServiceFailure.
                     logger.e("Exception=$e")
                     e.printStackTrace()
                     mCallback.loginServiceFailure()
                 }

             }

        })

    }
    /**
     * Sends AppConfig.API_VERSION_VALUE with the uid and the old and new passwords, and reports
     * the result to the activity as a ServiceCallback.
     */
    fun authenticatePassword(uid: String, oldpassword: String, newpassword: String, activity: Activity) {
        // As in authencateUser, an activity without this interface throws here before any request
        // is made.
        val mCallback: ServiceCallback  = activity as ServiceCallback
        val apiInterface = retrofit.create<ApiCalls>(ApiCalls::class.java)
        logger.e("puyshId inside service class="+uid)
        apiInterface.getpassword(AppConfig.API_VERSION_VALUE,uid,oldpassword,newpassword).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                logger.e("onFailure==" + t.stackTrace.toString())
                mCallback.onServiceFailure()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                logger.e("inside onresponse")
                logger.e("response=$response")
                try {
                    if (response.isSuccessful) {
                        logger.e("response=" + response.body().byteStream())
                        val serviceResponse = JacksonParser<Any>().getResponse(response.body().bytes())
                        logger.e("response1==$serviceResponse")
                        if (serviceResponse.data_statuscode == 1) {
                            // Unlike login, a successful result passes the whole parsed envelope
                            // and does not convert its data into a model.
                            mCallback.onServiceSuccess(serviceResponse)
                        } else {
                            logger.e("code is 0")
                            mCallback.onServiceFailure(serviceResponse)
                        }
                    } else {
                        // For a non-2xx status, the activity receives only the no-argument
                        // onServiceFailure, with no parsed response.
                        logger.e("response_code==" + response.code())
                        String(response.errorBody().bytes(), Charsets.UTF_8)
                        mCallback.onServiceFailure()
                    }
                } catch (e: Exception) {
                    // Parse errors and exceptions thrown from onServiceSuccess or
                    // onServiceFailure(serviceResponse) all end in the no-argument
                    // onServiceFailure.
                    logger.e("Exception=$e")
                    e.printStackTrace()
                    mCallback.onServiceFailure()
                }

            }

        })

    }
}
