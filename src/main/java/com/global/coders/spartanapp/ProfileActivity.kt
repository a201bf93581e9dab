/*
 * Fills the profile screen's text views from the user object held in GlobalState.user, and uses a
 * stored preference to decide whether the link-company row is shown. It also wires taps that open
 * the password screen, close this screen or open AskSerialActivity. Nothing is fetched here, so
 * the screen shows whatever GlobalState.user held when onCreate ran.
 */
package com.global.coders.spartanapp

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.global.coders.spartanapp.utilities.AppConfig
import com.global.coders.spartanapp.utilities.AppUtils
import com.global.coders.spartanapp.utilities.Logger

import dmax.dialog.SpotsDialog

class ProfileActivity : AppCompatActivity() {

    internal lateinit var alertDialog:AlertDialog
    private var dialog: AlertDialog? = null
    var action_link_company: TextView?=null
    lateinit var newPhone: String
    val logger = Logger(AppConfig.APP_NAME, ProfileActivity::class.java)

    /**
     * Reads the "LinkCompany_success" preference: "1" hides the link-company row, an empty value
     * or the text "null" shows it, and any other value, such as "0", leaves the visibility the
     * layout gave it.
     */
    private fun callLinkedButtonSheredPrefernce(){
        if(AppUtils.getPrefString(applicationContext,"LinkCompany_success")=="1"){
            val link_company_btn_lv = findViewById<LinearLayout>(ViewIds.link_company_btn_lv)
            link_company_btn_lv!!.visibility=View.GONE
        }else if(AppUtils.getPrefString(applicationContext,"LinkCompany_success").length==0||AppUtils.getPrefString(applicationContext,"LinkCompany_success")=="null"){
            val link_company_btn_lv = findViewById<LinearLayout>(ViewIds.link_company_btn_lv)
            link_company_btn_lv!!.visibility=View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        dialog = SpotsDialog(this, R.style.Custom)

        val tvProduct = findViewById<TextView>(ViewIds.tvProduct)
        // Calling toString on a null user or field yields the text "null", so a missing user shows
        // that word rather than a blank.
        tvProduct.setText(GlobalState.user?.username.toString())

        val tvAddress = findViewById<TextView>(ViewIds.tvAddress)
        tvAddress.setText(GlobalState.user?.mobile.toString())

        val tvPhone = findViewById<TextView>(ViewIds.tvPhone)
        tvPhone.setText(GlobalState.user?.emailid.toString())

        Log.d("----------","-------------------" + GlobalState.user?.customerame.toString())

        Log.d("----------","--------get------LinkCompany_success-----" + AppUtils.getPrefString(applicationContext,"LinkCompany_success"))
        // Runs after setContentView because it looks up the row by id; before the layout is set,
        // findViewById returns null and the !! throws.
        callLinkedButtonSheredPrefernce()

        val tvCompany = findViewById<TextView>(ViewIds.tvCompany)
        tvCompany.setText(GlobalState.user?.companyname)


        val tvCustomerName_prof = findViewById<TextView>(ViewIds.tvCustomerName_prof)
        tvCustomerName_prof.setText(GlobalState.user?.username)


        val tvEmail = findViewById<TextView>(ViewIds.tvEmail)
        tvEmail.setText(GlobalState.user?.companyname)


        // The cast throws ClassCastException if the view with this id is not a TextView.
        action_link_company = findViewById<View>(R.id.action_link_company) as TextView


        val update = findViewById<ImageView>(ViewIds.ivChange)
        update.setOnClickListener {
            val intent = Intent(this, UpdatePasswordActivity::class.java)
            // The "Update" extra with the value 100 travels with this launch of
            // UpdatePasswordActivity.
            intent.putExtra("Update", 100)
            startActivity(intent)
        }

        val back = findViewById<ImageView>(ViewIds.ivBack)
        back.setOnClickListener {
            // Finishing returns the user to the activity below this one in the back stack.
            this.finish()

        }

        action_link_company!!.setOnClickListener(View.OnClickListener {
            Log.d("ProfileActivity","action_link_company onlick")

            val intent = Intent(applicationContext, AskSerialActivity::class.java)
            // The "Hint" extra names this screen as the caller of AskSerialActivity.
            intent.putExtra("Hint","ProfileActivity")
            startActivity(intent)
        })
    }

}
