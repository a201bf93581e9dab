/*
 * Holds app-wide constants: app and folder names, preference and intent keys, the backend base and
 * upload URLs, the API version header, and relative endpoint paths that are appended to the base
 * URL. The mutable statics are filled in the static initializer, which runs when the class is
 * first touched. Code reads them either directly or through instance getters on the INSTANCE
 * singleton. Because the getters read the statics at call time, any code that reassigns a public
 * static field changes what every later getter call returns.
 */
package com.global.coders.spartanapp.utilities;

public final class AppConfig {

    /**
     * APP_NAME is the tag that Logger instances receive through getAPP_NAME.
     */
    public static String APP_NAME;
    public static String APP;
    public static String IMAGE_PATH;
    private static String UPLOADS_PATH;
    /**
     * Public and non-final, like APP_NAME, APP, IMAGE_PATH, BASE_URL and INTENT_JOB_KEY, so other
     * code can reassign it; the private keys can only be read, through their getters.
     */
    public static String PREF_TOKEN_KEY;
    private static String API_HEADER_CONTENT_TYPE;

    private static String PREF_USERNAME;
    private static String PREF_PASSWORD;
    private static String COMPLAINT_ID;

    private static String INTENT_COMPLAINT_ID;
    private static String INTENT_FROM_NOTIFICATION;
    private static String INTENT_COMPLAINT_KEY;
    public static String INTENT_JOB_KEY;
    private static String INTENT_CUSTOMER_KEY;


    public static final String dummy_cid="6";

    public static String BASE_URL;
    private static String UPLOADS_URL;


     public static final String PLAYSTORE_LINK_GET_UPDFATES = "https://play.google.com/apps/publish/?account=ACCOUNT_ID#PrepareReleasePlace:p=com.example.servicemanager&releaseTrackId=RELEASE_TRACK_ID&releaseId=RELEASE_ID";

    /**
     * Assigned in the static block so getters are reachable as AppConfig.INSTANCE.getX(); the
     * private constructor keeps it the only instance.
     */
    public static final AppConfig INSTANCE;

    private AppConfig() {
    }

    /**
     * Header name and value for the API version; SerialNumberValidateApi sends the value with its
     * serial-number request.
     */
    public static final String API_VERSION_KEY = "App-Version";
    public static final String API_VERSION_VALUE = "1.0";
    public static final String API_HEADER_TOKEN_KEY = "x-access-token";
    /**
     * Endpoint paths are relative with no leading slash, so Retrofit resolves them under BASE_URL;
     * a base ending in index.php/ plus customer gives index.php/customer.
     */
    public static final String GET_TOKEN_URL = "customer";
    public static final String GET_APP_VERSION_URL = "common/app_update_status";
    public static final  String GET_UPDATEPASSWORD_URL= "customer/update_password";
    public static final String GET_COMPLAINT_DETAILS_URL = "app/complaint/customerJobDetail";

    public static final  String UPLOAD_FILE_URL= "common/upload_file";

    public static final String VALIDATE_OTP_URL= "customer/send_mobile";

    /**
     * Path of the serial-number lookup used through ApiCalls by SerialNumberValidateApi.
     */
    public static final String GET_SERIAL_NUMBER_DETAILS_URL = "servicecoordinator/get_serial_info";
    public static final  String SEND_PUSHID_URL= "customer/update_customer_pushid";
    /**
     * This path ends with a slash, so whatever is appended to it becomes a further path segment.
     */
    public static final  String GET_COMPLAINTLIST_URL= "customer/get_all_complaints/";
    public static final String POST_SERARCH_COMPLAINT_URL="customer/search_complaint";

    public static final  String GET_NOTIFICATIONLIST_URL= "app/notification/clist";
    public static final  String GET_ZONELIST_URL= "superadmin/get_all_zones";
    public static final  String GET_CUSTOMERLIST_URL= "superadmin/get_all_customers";
    public static final  String GET_NATURELIST_URL= "superadmin/get_all_natureofcomplaints";
    public static final String GET_LINK_COMPANY_URL = "customer/update_company";

    public static final String SAVE_COMPLAINT_URL = "customer/add_new_complaint";
    public static final String SAVE_CUSTOMER_URL = "superadmin/customer_login";

    public static final String LINK_COMPANY_INTENT_STRING = "Hint";
    public static final String INTENT_ADDED_IAMGES = "added_images";
    public static final String GET_CUSTOMERINFO_URL = "app/customer/myinfo";
    public static final String SAVE_PHONE_URL = "app/customer/updatenumber";
    public static final String FORGOT_PASSWORD_URL = "common/forgot_password";

    public static final String SAVE_FEEDBACK_URL = "customer/update_customer_feedback";

    public static final String GET_MACHINE_LIST = "superadmin/getall_machine";


    public final String getAPI_HEADER_CONTENT_TYPE() {
        return API_HEADER_CONTENT_TYPE;
    }

    public final String getAPP() {
        return APP;
    }

    public final String getAPP_NAME() {
        return APP_NAME;
    }

    public final String getBASE_URL() {
        return BASE_URL;
    }

    public final String getCOMPLAINT_ID() {
        return COMPLAINT_ID;
    }

    public final String getIMAGE_PATH() {
        return IMAGE_PATH;
    }
    public final String getINTENT_FROM_NOTIFICATION() {
        return INTENT_FROM_NOTIFICATION;
    }

    public final String getINTENT_COMPLAINT_ID() {
        return INTENT_COMPLAINT_ID;
    }

    public final String getINTENT_COMPLAINT_KEY() {
        return INTENT_COMPLAINT_KEY;
    }
    public final String getINTENT_JOB_KEY() {
        return INTENT_JOB_KEY;
    }
    public final String getINTENT_CUSTOMER_KEY() {
        return INTENT_CUSTOMER_KEY;
    }

    public final String getPREF_PASSWORD() {
        return PREF_PASSWORD;
    }

    public final String getPREF_TOKEN_KEY() {
        return PREF_TOKEN_KEY;
    }

    public final String getPREF_USERNAME() {
        return PREF_USERNAME;
    }

    public final String getUPLOADS_PATH() {
        return UPLOADS_PATH;
    }
    public final String getUPLOADS_URL() {
        return UPLOADS_URL;
    }

    static {
        // INSTANCE is created before the strings are set, but its getters read the statics when
        // called, so this order does not change their results.
        INSTANCE = new AppConfig();
        APP_NAME = "CustomerApp";
        APP = "customer";
        IMAGE_PATH = "/CustomerApp/Images/";
        UPLOADS_PATH = "/CustomerApp/Uploads/";
        PREF_TOKEN_KEY = "user_token";
        API_HEADER_CONTENT_TYPE = "Content-Type";
        PREF_USERNAME = "username";
        PREF_PASSWORD = "password";
        COMPLAINT_ID = "_id";
        INTENT_COMPLAINT_ID = "complaint_id";
        INTENT_FROM_NOTIFICATION = "from_notification";
        INTENT_COMPLAINT_KEY = "complaint_info";
        INTENT_JOB_KEY = "job_info";
        INTENT_CUSTOMER_KEY = "customer_info";
        // A value for the app.base.url system property replaces the default backend root; a
        // replacement must also end with a slash for Retrofit to accept it.
        BASE_URL = System.getProperty("app.base.url", "https://backend.example/service/index.php/");
        // Unlike BASE_URL, the uploads root cannot be replaced through a property.
        UPLOADS_URL = "https://backend.example/service/uploads/";
    }


}
