package com.global.coders.spartanapp.apiInterface;

import com.global.coders.spartanapp.utilities.AppConfig;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Every call the services make to the server at AppConfig's base URL. The API_VERSION_VALUE that
 * the services pass travels as the App-Version header.
 */
public interface ApiCalls {

    @FormUrlEncoded
    @POST(AppConfig.GET_APP_VERSION_URL)
    Call<ResponseBody> getVersion(@Header(AppConfig.API_VERSION_KEY) String version, @Field("app") String app,
                                  @Field("version") String appVersion);

    @FormUrlEncoded
    @POST(AppConfig.GET_TOKEN_URL)
    Call<ResponseBody> getToken(@Field("username") String username, @Field("password") String password,
                                @Field("pushid") String pushId);

    @FormUrlEncoded
    @POST(AppConfig.GET_UPDATEPASSWORD_URL)
    Call<ResponseBody> getpassword(@Header(AppConfig.API_VERSION_KEY) String version, @Field("uid") String uid,
                                   @Field("oldpassword") String oldPassword, @Field("newpassword") String newPassword);

    @FormUrlEncoded
    @POST(AppConfig.FORGOT_PASSWORD_URL)
    Call<ResponseBody> requestPassword(@Header(AppConfig.API_VERSION_KEY) String version, @Field("email") String email,
                                       @Field("usertype") String userType);

    @FormUrlEncoded
    @POST(AppConfig.VALIDATE_OTP_URL)
    Call<ResponseBody> validateOtp(@Header(AppConfig.API_VERSION_KEY) String version, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST(AppConfig.SAVE_CUSTOMER_URL)
    Call<ResponseBody> saveCustomer(@Header(AppConfig.API_VERSION_KEY) String version,
                                    @Field("customername") String customername, @Field("mobile") String mobile,
                                    @Field("email") String email, @Field("designation") String designation,
                                    @Field("username") String username, @Field("password") String password,
                                    @Field("otp") String otp);

    @FormUrlEncoded
    @POST(AppConfig.GET_SERIAL_NUMBER_DETAILS_URL)
    Call<ResponseBody> getSerialNumber(@Header(AppConfig.API_VERSION_KEY) String version,
                                       @Field("serialno") String serialNumber);

    @FormUrlEncoded
    @POST(AppConfig.GET_LINK_COMPANY_URL)
    Call<ResponseBody> getLinkComapny(@Header(AppConfig.API_VERSION_KEY) String version,
                                      @Field("serialno") String serialNumber, @Field("uid") String uid);

    @FormUrlEncoded
    @POST(AppConfig.SEND_PUSHID_URL)
    Call<ResponseBody> sendPushid(@Header(AppConfig.API_VERSION_KEY) String version, @Field("uid") String uid,
                                  @Field("pushid") String pushId);

    @GET(AppConfig.GET_ZONELIST_URL)
    Call<ResponseBody> getZoneList(@Header(AppConfig.API_VERSION_KEY) String version);

    @GET(AppConfig.GET_CUSTOMERLIST_URL)
    Call<ResponseBody> getCustomerList(@Header(AppConfig.API_VERSION_KEY) String version);

    @GET(AppConfig.GET_MACHINE_LIST)
    Call<ResponseBody> getIssueList(@Header(AppConfig.API_VERSION_KEY) String version);

    @GET(AppConfig.GET_NATURELIST_URL)
    Call<ResponseBody> getNatureList(@Header(AppConfig.API_VERSION_KEY) String version);

    @Multipart
    @POST(AppConfig.UPLOAD_FILE_URL)
    Call<ResponseBody> uploadFile(@Header(AppConfig.API_VERSION_KEY) String version, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST(AppConfig.SAVE_COMPLAINT_URL)
    Call<ResponseBody> saveComplaint(@Header(AppConfig.API_VERSION_KEY) String version, @Field("uid") String uid,
                                     @Field("customerid") String customerId, @Field("zoneid") String zoneId,
                                     @Field("machinename") String machinename, @Field("serialno") String serialNo,
                                     @Field("model") String model, @Field("nature") String nature,
                                     @Field("location") String location, @Field("images") String images,
                                     @Field("description") String description, @Field("site") String site);

    @GET(AppConfig.GET_COMPLAINTLIST_URL + "{uid}")
    Call<ResponseBody> getComplaintList(@Header(AppConfig.API_VERSION_KEY) String version, @Path("uid") String uid);

    @FormUrlEncoded
    @POST(AppConfig.POST_SERARCH_COMPLAINT_URL)
    Call<ResponseBody> sendNewSerialNumber(@Header(AppConfig.API_VERSION_KEY) String version, @Field("uid") String uid,
                                           @Field("search") String search);

    @FormUrlEncoded
    @POST(AppConfig.SAVE_FEEDBACK_URL)
    Call<ResponseBody> saveFeedback(@Header(AppConfig.API_VERSION_KEY) String version,
                                    @Field("complaint_id") String complaintId, @Field("comments") String comments,
                                    @Field("executive_rating") int executiveRating,
                                    @Field("company_rating") int companyRating);

    @GET(AppConfig.GET_NOTIFICATIONLIST_URL)
    Call<ResponseBody> getNotificationList(@Header(AppConfig.API_HEADER_TOKEN_KEY) String token,
                                           @Header(AppConfig.API_VERSION_KEY) String version);
}
