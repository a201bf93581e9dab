/*
 * Runs the launch sequence: onCreate asks for the phone-state permission, then, when online, sends
 * a version check whose answer comes back through the SplashCallback methods. Offline launches
 * skip the check and go straight to the delayed navigation. The server status code chooses between
 * continuing, an optional-update dialog, a required-update dialog that does not continue, or
 * stopping silently. The shared Handler holds the pending navigation, which onDestroy clears.
 */
package com.global.coders.spartanapp

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity

import com.global.coders.spartanapp.models.UpdateState
import com.global.coders.spartanapp.models.ComplaintDetail
import com.global.coders.spartanapp.response.JacksonParser
import com.global.coders.spartanapp.response.ServiceResponse
import com.global.coders.spartanapp.callbacks.SplashCallback
import com.global.coders.spartanapp.services.AppVersionUpdate
import com.global.coders.spartanapp.utilities.AppConfig
import com.global.coders.spartanapp.utilities.AppUtils
import com.global.coders.spartanapp.utilities.Logger

class SplashActivity : AppCompatActivity(), SplashCallback {



    private var logger = Logger(AppConfig.APP_NAME, SplashActivity::class.java)
    /**
     * Request code sent with the phone-state request and matched again in
     * onRequestPermissionsResult.
     */
    private val REQUEST_CODE_READ_PHONE:Int = 17
    private val REQUEST_CODE_MEMORY:Int = 18

    private val REQUEST_CODE_LOCATION:Int = 19
    /**
     * Starts true, and the assignments in this class also set true, so onCreate goes on to
     * checkConnection whether or not the permission prompt is still open.
     */
    private var havePermissionReadPhone = true

    private var havePermissionLocation = true
    private var havePermissionMemmory = true
    /**
     * Created with the main thread's looper when the activity is constructed; it holds the delayed
     * navigation so onDestroy can remove it.
     */
    private val handler = Handler()

    private fun checkConnection() {
        if (AppUtils.hasConnection(this)) { // Connected

            // The version name sent below is a literal, so the check reports "1.3.1" whatever the
            // installed build's version is.
            logger.d("---versionCode----" + 11.toString()) // version code 11
            logger.d("---versionNme----" + "1.3.1") // version name 1.3.1

            // Passes this activity as the callback, so the result arrives later in SplashSuccess
            // or one of the SplashFailure overloads.
            AppVersionUpdate().versioncheck(AppConfig.APP,"1.3.1",this)
        } else {
            startNextActivity()
        }
    }

    private fun checkPermissions() {
        logger.e("inside check permissions")

        // ---------------------------- Read phone state permission --------------------------------//
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            logger.e("1")
            // Both branches send the same request; the rationale case differs only in its log
            // line. requestPermissions returns at once and the answer comes to
            // onRequestPermissionsResult, so this method finishes before the user decides.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_PHONE_STATE)) {
                logger.e("1")
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        REQUEST_CODE_READ_PHONE)

            } else {

                // No explanation needed, we can request the permission.
                logger.e("else")
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        REQUEST_CODE_READ_PHONE)
            }
        } else {
            // Permission has already been granted
            havePermissionReadPhone = true


        }



    }

    /**
     * Only CANCEL moves on to the next screen. UPDATE opens the app's store page, as the dialog of
     * a needed update does.
     */
    private fun showUpdateAlert(message: String) {
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle("Alert")
        alertDialog.setMessage(message)
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "UPDATE", DialogInterface.OnClickListener { di, which ->
            alertDialog.dismiss()
            val appPackageName = this.getApplicationContext().getPackageName()
            try {
                // Tries the store app through a market: URI first; if no app can handle it,
                // ActivityNotFoundException sends the user to the store's web page.
                this.startActivity( Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)) )
            } catch (anfe:ActivityNotFoundException) {
                this.startActivity( Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)))
            }
        })
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", object:DialogInterface.OnClickListener{
            override fun onClick(di:DialogInterface,which: Int) {
                alertDialog.dismiss()
                // Dismissing alone would leave the splash on screen; this call is what moves on
                // after the three-second wait.
                startNextActivity()
            }
        })
        alertDialog.show()


    }


    /**
     * Waits 3000 ms, then picks a screen. An empty stored token opens FirstActivity. Otherwise the
     * stored string is parsed as a CustomerEntity into GlobalState.user before MainActivity opens,
     * because later screens read the user from there. A splash destroyed earlier cancels the wait.
     */
    private fun startNextActivity() {
        handler.postDelayed({
                var intent: Intent

                // Only an exact empty string counts as signed out; any other stored value goes
                // down the parse path.
                if ((AppUtils.getPrefString(this,AppConfig.PREF_TOKEN_KEY).equals(""))) {
                    intent = Intent(this, FirstActivity::class.java)
                } else {

                    val jp = JacksonParser<Any>()
                    // The as cast throws if the parser returns null or another type, which would
                    // crash inside the delayed callback.
                    GlobalState.user = jp.get(AppUtils.getPrefString(this,AppConfig.PREF_TOKEN_KEY), ComplaintDetail::class.java) as ComplaintDetail

                    intent = Intent(this, MainActivity::class.java)
                }

                startActivity(intent)
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                this.finish()
        }, 3000)
    }


    override fun SplashFailure() {
        logger.e("Failed")
        // A failure with no response still moves on, the same as an offline launch.
        startNextActivity()
    }

    override fun SplashFailure(response: ServiceResponse) {
        // Logs only; with no navigation call, the splash stays on screen after this failure.
        logger.e("Failure")
    }

    override fun SplashSuccess(response: ServiceResponse) {
        logger.e("Success")
        // Worked cases: 1 falls through to startNextActivity; 2 shows the optional dialog and
        // returns; 3 proceeds only when update_needed is false; any other code, such as 0, returns
        // with no navigation.
        if (response.data_statuscode == 1) {
            logger.e("Same version")
        } else if (response.data_statuscode == 2) {
            showUpdateAlert(response.data_statusdesc.toString())
            return
        }else if(response.data_statuscode == 3){
            // here we are checking version code if update available ot not
            val jp = JacksonParser<Any>()
            // The payload's toString is parsed again into UpdateState; the as cast throws if that
            // yields null or another type.
            val updateState: UpdateState = jp.get(response.data.toString(), UpdateState::class.java) as UpdateState
            logger.e("responser data----boolean value ===" + updateState.update_needed)
            if(updateState.update_needed){

                // Unlike showUpdateAlert, this dialog has only an UPDATE button, so nothing in it
                // leads on to the next screen.
                val alertDialog = AlertDialog.Builder(this).create()
                alertDialog.setTitle("Update Available")
                alertDialog.setMessage(response.data_statusdesc)

                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "UPDATE", DialogInterface.OnClickListener { di, which ->
                    alertDialog.dismiss()
                    val appPackageName = this.getApplicationContext().getPackageName()
                    try {
                        this.startActivity( Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)) )
                    } catch (anfe:ActivityNotFoundException) {
                        this.startActivity( Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)))
                    }
                })
                alertDialog.show()




                return
            }
        } else {
            return
        }

        startNextActivity()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        logger.e("code here")

        checkPermissions()


        if(havePermissionReadPhone){
            checkConnection()
        }else{
            AppUtils.showAlert("Failed Getting Runtime Permission please GOTO Settings-> Check All App Permissions And Continue", applicationContext)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_READ_PHONE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.size > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted
                    logger.e("permission granted")

                    // Records the grant only; it does not call checkConnection again, which
                    // onCreate has already done.
                    havePermissionReadPhone = true

                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE)

                } else {
                    // permission denied
                    AppUtils.showAlert("Permission Denied",this)
                }
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null token matches every pending post on this handler, including the three-second
        // navigation.
        handler.removeCallbacksAndMessages(null)
    }

}
