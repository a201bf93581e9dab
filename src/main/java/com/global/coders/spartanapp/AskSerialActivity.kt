/*
 * Runs a two-step flow in which the user searches a product serial number and then links their
 * account to the company that owns it. The search icon calls SerialNumberValidateApi, and the link
 * button calls LinkCompanyService. Both pass this activity as the callback. Every request shows
 * the shared progress dialog, and every callback dismisses it. The last searched value is kept in
 * serial_number, which the link step checks against the field. A successful search writes machine
 * and company details into GlobalState.user and the "companyname" preference. The "Hint" intent
 * extra decides whether the skip button cancels or goes to login, and which screen follows a
 * successful link.
 */
package com.global.coders.spartanapp

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.coders.spartanapp.models.DataResponse
import com.global.coders.spartanapp.models.ModelResponse
import com.global.coders.spartanapp.callbacks.LinkCompanyCallback
import com.global.coders.spartanapp.callbacks.SendSerialNumberCallback
import com.global.coders.spartanapp.services.LinkCompanyService
import com.global.coders.spartanapp.services.SerialNumberValidateApi
import com.global.coders.spartanapp.utilities.AppUtils
import dmax.dialog.SpotsDialog
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements both callback interfaces, so the same instance receives results from the search
 * service and from the link service.
 */
class AskSerialActivity : AppCompatActivity(),View.OnClickListener,SendSerialNumberCallback,LinkCompanyCallback {
    val TAG = "AskSerialActivity"
    /**
     * Null until the first search; after that it holds the trimmed text that was searched, which
     * the link step checks and sends.
     */
    var serial_number:String?=null
    /**
     * Assigned in onCreate. The `!!` calls in the request and callback methods depend on onCreate
     * having run first.
     */
    private var dialog: AlertDialog? =null
    var serialnumberData: ArrayList<ModelResponse> = ArrayList()
    /**
     * Bound in onCreate and filled only by a search response whose status code is "1".
     */
    var dispaly_machine_name: TextView? =null
    var diaplay_machine_model: TextView? =null
    var display_company_name: TextView? =null
    /**
     * Read from the "Hint" intent extra. The value "ProfileActivity" selects cancel behaviour and
     * MainActivity as the next screen; any other value, including null, selects the login flow.
     */
    private var Hint: String? =null

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.action_link_btn->{
                Log.e(TAG,"---------Action Link------------")
                var serialNumber=findViewById<EditText>(R.id.serialNumber)
                // The value linked comes from the last search, so the field must still hold it.
                if(serialNumber.text.toString().trim() != serial_number){
                    // For example, searching "ABC1" and then editing the field to "ABC2" lands
                    // here, and no request is sent. Before any search, serial_number is null and
                    // never equals the text.
                    AppUtils.showAlert("Please Enter Valid Serial Number and Verify Product Details.",this) }
                else
                {
                    callLinkCompanyServer()
                }
            }

            R.id.action_reset_btn->{
                // Sets a single space rather than empty text. Trimmed, it is empty, so a search
                // shows the alert and the link check fails.
                findViewById<EditText>(R.id.serialNumber).setText(" ")
                // Clears the flag that a successful link sets to "1".
                AppUtils.putPrefString(applicationContext,"LinkCompany_success","0")
                findViewById<ImageView>(R.id.search_serial_no_img).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.action_display_detail_lv).visibility= View.GONE
            }

        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_serial_number)
        dialog = SpotsDialog(this, R.style.Custom)
        Log.e(TAG, "---------onCreate------------")
        display_company_name=findViewById<View>(R.id.display_company_name) as TextView
        dispaly_machine_name=findViewById<View>(R.id.dispaly_machine_name) as TextView
        diaplay_machine_model=findViewById<View>(R.id.diaplay_machine_model) as TextView
        // The details panel stays hidden until a search returns status code "1".
        findViewById<LinearLayout>(R.id.action_display_detail_lv).visibility= View.GONE
        findViewById<ImageView>(R.id.goBack).setOnClickListener {
            onBackPressed()
        }
         Hint = intent.getStringExtra("Hint")
        Log.d(TAG,"-----------hint----------"+Hint)
        Log.d(TAG,"-----------companyname----------"+ GlobalState.user?.companyname)
        // Opened from the profile screen: the skip button becomes a cancel that goes back
        if (Hint.equals("ProfileActivity")){
            // The link button appears only when the user has no company name, whether null or
            // empty. The same user also gets the instructions popup.
            if(GlobalState.user?.companyname==null || GlobalState.user?.companyname?.isEmpty() == true ){
                Log.d(TAG,"-----------isEmpty----------")
                findViewById<Button>(R.id.action_link_btn).visibility=View.VISIBLE
                showHintAlert()
            } else{
                Log.d(TAG,"-----------not Empty----------")
                findViewById<Button>(R.id.action_link_btn).visibility=View.GONE
            }
            findViewById<TextView>(R.id.action_skip).visibility=View.VISIBLE
            findViewById<TextView>(R.id.action_skip).setText(R.string.action_cancel)
            // In this mode the preference is overwritten with a space as soon as the screen opens,
            // not when cancel is pressed.
            AppUtils.putPrefString(applicationContext,"companyname"," ")
            findViewById<TextView>(R.id.action_skip).setOnClickListener {
                onBackPressed()
            }
        }
        else{
            Log.d(TAG,"-----------companyname----------"+ GlobalState.user?.companyname)
            if(GlobalState.user?.companyname==null || GlobalState.user?.companyname?.isEmpty() == true ){
                Log.d(TAG,"-----------isEmpty----------")
                findViewById<Button>(R.id.action_link_btn).visibility=View.VISIBLE
                showHintAlert()
            } else{
                Log.d(TAG,"-----------not Empty----------")
                findViewById<Button>(R.id.action_link_btn).visibility=View.GONE
            }
            findViewById<TextView>(R.id.action_skip).visibility=View.VISIBLE
            findViewById<TextView>(R.id.action_skip).setText(R.string.action_skip)
            findViewById<TextView>(R.id.action_skip).setOnClickListener {
                AppUtils.putPrefString(applicationContext,"companyname"," ")
                val intent = Intent(applicationContext, LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts login in a fresh task, so back cannot
                // return to this screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                finish()
                startActivity(intent)
            }
        }
        // Runs after setContentView, since it looks up views from the layout.
        initViews()
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun initViews() {
        findViewById<Button>(R.id.action_link_btn).setOnClickListener(this)
        findViewById<Button>(R.id.action_reset_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.search_serial_no_img).setOnClickListener{
            // Whitespace-only input such as "   " trims to empty and is rejected before any
            // request.
            if (findViewById<EditText>(R.id.serialNumber).text.toString().trim().isEmpty()){
                AppUtils.showAlert("Enter Valid Serial Number .",this)
            }
            else
            {
                // Stored before the request is sent, so this is the value the link step later
                // compares and sends.
                serial_number=findViewById<EditText>(R.id.serialNumber).text.toString().trim()
                getSerialNumberDetails(serial_number!!)
            }
        }
    }
    private fun callLinkCompanyServer(){
        Log.e(TAG, "----callLinkCompanyServer-----serial_number------------"+serial_number)
        if(AppUtils.hasConnection(this)){
            val linkCompanyService= LinkCompanyService()
            // Uses GlobalState.uid when there is no user or the user has no uid.
            val uid = if (GlobalState.user?.uid == null) GlobalState.uid else GlobalState.user?.uid
            val uId = uid.toString()
            Log.d("callLinkCompanyServer","uid="+uId)
            dialog!!.show()
            // The search icon stays hidden until a failure or a reset shows it again; no
            // search success restores it.
            findViewById<ImageView>(R.id.search_serial_no_img).visibility=View.GONE
            // onClick only reaches this call when the field equals serial_number, so serial_number
            // is non-null here.
            linkCompanyService.sendLinkCompany(serial_number.toString(),uId,this)
        }else{
            AppUtils.showNoInternetAlert(this)
        }
    }
  private fun getSerialNumberDetails(serial_number:String){
      Log.e(TAG, "----getSerialNumberDetails-----serial_number------------"+serial_number)
      if(AppUtils.hasConnection(this)){
          val serialNumberApi= SerialNumberValidateApi()
          dialog!!.show()
          // Hides the icon so a second search cannot start while one is pending. Only the failure
          // callbacks or Reset show it again, so after a successful search the user must press
          // Reset to search again.
          findViewById<ImageView>(R.id.search_serial_no_img).visibility=View.GONE

          serialNumberApi.sendSerialNumber(serial_number,this)
      }else{
          AppUtils.showNoInternetAlert(this)
      }
  }

    @SuppressLint("LongLogTag")
    override fun onSendSerialNumberFailure() {
        AppUtils.showAlert("Failed \n Try again..!",this)
        Log.d(TAG,"-----onSendSerialNumberFailure-----")
        dialog!!.dismiss()
        findViewById<ImageView>(R.id.search_serial_no_img).visibility=View.VISIBLE
    }
    @SuppressLint("LongLogTag")
    override fun onSendSerialNumberFailure(response: ModelResponse) {
        AppUtils.showAlert("Failed \n Try again..!",this)
        Log.d(TAG,"-onSendSerialNumberFailure-==--machinemodel-----"+response)
        dialog!!.dismiss()
        findViewById<ImageView>(R.id.search_serial_no_img).visibility=View.VISIBLE
    }

    @SuppressLint("LongLogTag")
    override fun onSendSerialNumberSuccess(response: ModelResponse) {
        dialog!!.dismiss()
        // Code "0" shows the server's description and hides the panel, and code "1" fills the
        // panel. Any other code only dismisses the dialog.
        if (response.data_statuscode.equals("0")){
            Log.d(TAG,"--------data_statusdesc-------"+response.data_statusdesc)
            AppUtils.showAlert(response.data_statusdesc,this)
            findViewById<LinearLayout>(R.id.action_display_detail_lv).visibility= View.GONE
        }
        else if (response.data_statuscode.equals("1")){
            findViewById<LinearLayout>(R.id.action_display_detail_lv).visibility= View.VISIBLE
            Log.d(TAG,"--------response-------"+response.toString())
            Log.d(TAG,"--------model_data-------"+response.model_data)

            // model_data is parsed as a JSON array of objects, and every key of every object is
            // scanned. For [{"machinemodel":"M1","machinename":"N1","customerame":"C1"}], all
            // three text views are set. When several objects carry the same key, the last one
            // wins.
            val jsonArray = JSONArray(response.model_data)
            // With an empty array the loop does nothing, yet the panel has already been made
            // visible.
            for(i in 0..(jsonArray.length() - 1)){
                var jsonData: JSONObject =jsonArray.getJSONObject(i)
                var stringIterator = jsonData.keys()
                while (stringIterator.hasNext()){
                    val key = stringIterator.next()
                    val result = "Key= :$key  Value= :${jsonData[key]}"
                    println(result)

                    // Only these three exact keys update the UI; any other key is only printed.
                    if (key.equals("machinemodel")){
                        Log.d(TAG,"-----key ==machinemodel-----")
                        diaplay_machine_model!!.text=jsonData[key].toString()
                        // With no GlobalState.user, the safe call skips this assignment and only
                        // the view updates.
                        GlobalState.user?.machinemodel= jsonData[key].toString()
                    }
                    if (key.equals("machinename")){
                        Log.d(TAG,"-----key ==machinename-----")
                        dispaly_machine_name!!.text=jsonData[key].toString()
                        GlobalState.user?.machinename= jsonData[key].toString()
                    }
                    if (key.equals("customerame")){
                        Log.d(TAG,"-----key ==customerame-----")
                        display_company_name!!.text=jsonData[key].toString()
                        GlobalState.user?.companyname= jsonData[key].toString()
                        // Unlike the other two keys, the company name is also persisted in
                        // preferences.
                        AppUtils.putPrefString(applicationContext,"companyname",jsonData[key].toString())
                    }
                }

            }
        }
    }
    /**
     * Like serial failures, link failures bring the search icon back so the user can search
     * again.
     */
    override fun onLinkCompanyCallbackFailure() {
        Log.d(TAG,"-onLinkCompanyCallbackFailure-==--")
        AppUtils.showAlert("Make Sure Search By Valid Serial Number ",this)
        dialog!!.dismiss()
        findViewById<ImageView>(R.id.search_serial_no_img).visibility=View.VISIBLE

    }

    override fun onLinkCompanyCallbackFailure(response: DataResponse) {
        Log.d(TAG,"-onLinkCompanyCallbackFailure-==--response-----"+response)
        AppUtils.showAlert("Make Sure Search By Valid Serial Number ",this)
        dialog!!.dismiss()
        findViewById<ImageView>(R.id.search_serial_no_img).visibility=View.VISIBLE

    }

    override fun onLinkCompanyCallbackSuccess(response: DataResponse) {
        Log.d(TAG,"-onLinkCompanyCallbackSuccess-==--response-----"+response)
        dialog!!.dismiss()
        // Hidden even when the link is rejected with code "0", so another search then needs Reset.
        findViewById<ImageView>(R.id.search_serial_no_img).visibility=View.GONE
        if (response.data_statuscode.equals("0")){
            Log.d(TAG,"--------data_statusdesc-------"+response.data_statusdesc)
            AppUtils.showAlert(response.data_statusdesc,this)
        }
        else if (response.data_statuscode.equals("1")) {
            AppUtils.showAlertSuccess("You Have Successfully Linked with Company",this )
            // getLinkComapanyResponse keeps data_statusdesc only for code "0", so it may be null here.
            response.data_statusdesc?.let { AppUtils.showAlertSuccess(it,this) }
            // Reset sets this flag back to "0".
            AppUtils.putPrefString(applicationContext,"LinkCompany_success","1")
            Log.d(TAG, "--------response-------" + response.toString())
            Log.d(TAG, "--------model_data-------" + response.data)
            // Chooses the next screen from Hint. This activity is not finished, so it stays in the
            // back stack.
            if (Hint.equals("ProfileActivity")){
                startActivity(Intent(applicationContext, MainActivity::class.java))
            }
            else{
                startActivity(Intent(applicationContext, LoginActivity::class.java))
            }
        }
    }

    /**
     * Changing Hint after onCreate affects only the navigation after a successful link, because
     * the skip and cancel setup has already run.
     */
    fun getHint(): String? {
        return Hint
    }
    fun setHint(hint: String?) {
        Hint = hint
    }

    private fun showHintAlert() {
        // Uses the support-library AlertDialog, not the android.app.AlertDialog type of the
        // progress-dialog field.
        val alertDilog = android.support.v7.app.AlertDialog.Builder(this).create()
        alertDilog.setTitle("Hint..!")
        alertDilog.setMessage("Link Your Company By \n Entering Serial Number and\n Press Search Then \n Press Link Button ")
        alertDilog.setButton(android.support.v7.app.AlertDialog.BUTTON_NEGATIVE, "Got it.") { _, _ ->
            alertDilog.dismiss()
            // "popup" is set to "1" only when "Got it." is pressed. Closing the dialog any other
            // way leaves it unchanged.
            AppUtils.putPrefString(applicationContext,"popup","1")
        }
        alertDilog.show()
    }

}
