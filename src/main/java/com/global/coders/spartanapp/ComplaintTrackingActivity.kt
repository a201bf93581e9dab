/*
 * Shows a list of complaint records loaded from a service, with a search bar in the action bar
 * that filters the list on the device and can send the typed text to another service. onCreate and
 * onResume call callComplaintListService, which shows the spinner and starts the request. The list
 * callbacks fill complaintEntities, the full copy, and currentEntities, the shown copy, and mirror
 * the records into GlobalState.complaints. handleMenuSearch opens and closes the search bar, and
 * while it is open each edit runs doSearch, which rebuilds currentEntities from complaintEntities.
 * The action_final_search button posts the query, and its callbacks replace both lists in the same
 * way.
 */
package com.global.coders.spartanapp

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText

import com.global.coders.spartanapp.adapters.ComplaintAdapter
import com.global.coders.spartanapp.listeners.OnComplaintClickListener
import com.global.coders.spartanapp.decorations.ComplaintItemDecoration
import com.global.coders.spartanapp.models.ComplaintRecord
import com.global.coders.spartanapp.response.ServiceResponse
import com.global.coders.spartanapp.callbacks.ListCallback
import com.global.coders.spartanapp.callbacks.SerialNumberListCallback
import com.global.coders.spartanapp.services.ComplaintListService
import com.global.coders.spartanapp.services.PostNewSerialNumberService
import com.global.coders.spartanapp.utilities.AppConfig
import com.global.coders.spartanapp.utilities.AppUtils
import com.global.coders.spartanapp.utilities.Logger

import dmax.dialog.SpotsDialog

import kotlinx.android.synthetic.main.activity_complaint_tracking.*

@SuppressLint("LongLogTag")
class ComplaintTrackingActivity : AppCompatActivity(), ListCallback,TextWatcher, OnComplaintClickListener, SerialNumberListCallback{
    // Full copy of the last records received; filtering never changes it, so clearSearch and
    // doSearch rebuild the shown list from it.
    private val complaintEntities = ArrayList<ComplaintRecord>()
    // The adapter holds this exact list, so each change to it is followed by notifyDataSetChanged.
    private val currentEntities = ArrayList<ComplaintRecord>()
    // Set only when handleMenuSearch opens the search bar, and the text watcher is attached there
    // too, so the watcher callbacks always find it set.
    private lateinit var edtSeach: EditText
    private var adapter: ComplaintAdapter? = null
    // Read by the back arrow, onResume, onBackPressed and handleMenuSearch to decide whether to
    // close the search bar or leave the screen.
    private var isSearchOpened = false
    // Spinner that is shown before each network request and dismissed in each callback.
    private var dialog: AlertDialog? = null
    // Captured in onPrepareOptionsMenu; the !! uses elsewhere expect the menu to be prepared
    // before search is toggled or reset.
    private var mSearchAction: MenuItem? = null
    private lateinit var logger:Logger
    private lateinit var action_final_search: Button

    // Shows the submit button again, since beforeTextChanged hid it, and filters using the final
    // text of the field.
    override fun afterTextChanged(s: Editable?) {
        Log.d("ComplaintTrackingActivity","--------afterTextChanged-----------")
        action_final_search.setVisibility(View.VISIBLE)
        val str = edtSeach.getText().toString()
        doSearch(str)
    }

    // Hides the submit button at the start of every edit.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
         action_final_search.setVisibility(View.GONE)
    }

    // Reads the field rather than s, so the filter always uses the whole current query.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val str = edtSeach.getText().toString()
        doSearch(str)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_tracking)
        // Created before callComplaintListService below, which calls dialog!!.show().
        dialog = SpotsDialog(this, R.style.Custom)
        logger = Logger(AppConfig.APP_NAME,ComplaintTrackingActivity::class.java)
        Log.d("--------------ComplaintTrackingActivity---------------","onCreate")
        setSupportActionBar(toolbar as Toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        tvTitle.text = "Complaint Tracking"
        // The back arrow first closes an open search and restores the full list, and only
        // otherwise leaves the screen.
        ivBack.setOnClickListener {
            AppUtils.hideSoftKeyboard(this)
            if (isSearchOpened) {
                tvTitle.visibility = View.VISIBLE
                supportActionBar!!.setDisplayShowCustomEnabled(false)
                mSearchAction!!.icon = ContextCompat.getDrawable(this, R.drawable.ic_search)
                isSearchOpened = false
                clearSearch()
            } else {
                onBackPressed()
            }
        }
        // Has to be assigned before doSearch or clearSearch can run, because both change its
        // visibility.
        action_final_search=findViewById<View>(R.id.action_final_search) as Button
        val llm = LinearLayoutManager(this)
        recyclerView.layoutManager = llm
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(ComplaintItemDecoration(recyclerView.context))
        // The adapter gets currentEntities itself, which stays empty until the first response
        // arrives.
        adapter = ComplaintAdapter(currentEntities,this)
        recyclerView.adapter = adapter
        callComplaintListService()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        logger.e("getMenuInflate"+menuInflater)
        // menu_main supplies the action_search item that onPrepareOptionsMenu looks up.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        mSearchAction = menu.findItem(R.id.action_search)
        return super.onPrepareOptionsMenu(menu)
    }

    // Returning to this screen closes any open search and fetches the list again. On first launch
    // this follows onCreate, so the list is requested twice.
    override fun onResume() {
        super.onResume()
        if (isSearchOpened) {
            tvTitle.visibility = View.VISIBLE
            supportActionBar!!.setDisplayShowCustomEnabled(false)
            mSearchAction!!.icon = ContextCompat.getDrawable(this, R.drawable.ic_search)
            isSearchOpened = false
            clearSearch()
        }
        callComplaintListService()
    }

    override fun finishAfterTransition() {
        super.finishAfterTransition()
    }

    private fun callComplaintListService() {
        // When offline, no spinner is shown and no request is made, so the current list stays.
        if (AppUtils.hasConnection(this)) {
            val service = ComplaintListService()
            dialog!!.show()
            service.getComplaintlist(this)
        } else {
            AppUtils.showNoInternetAlert(this)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onlistServiceSuccess(entityList: MutableList<ComplaintRecord>) {
        // Replaces both lists and GlobalState.complaints with the same records. Any filter in the
        // search field is not applied again, so all records show until the next edit.
        dialog!!.dismiss()
        complaintEntities.clear()
        currentEntities.clear()
        complaintEntities.addAll(entityList)
        currentEntities.addAll(entityList)
        GlobalState.complaints.clear()
        GlobalState.complaints.addAll(entityList)
        adapter?.notifyDataSetChanged()
        // The empty label shows only when the response holds no records.
        if (currentEntities.isEmpty()) {
            tvEmpty.visibility = View.VISIBLE
        } else {
            tvEmpty.visibility = View.GONE
        }
    }

    // A failure with no response only shows an alert and leaves the lists as they were.
    override fun onlistServiceFailure() {
        dialog!!.dismiss()
        AppUtils.showAlert("Server connection Error", this@ComplaintTrackingActivity)
    }

    // Shows the server's status text and the empty label, but the adapter keeps whatever list it
    // already held.
    override fun onlistServiceFailure(response: ServiceResponse) {
        dialog!!.dismiss()
        AppUtils.showAlert(response.data_statusdesc, this)
        tvEmpty.setVisibility(View.VISIBLE)
        tvEmpty.setText("No complaints found")
    }

    override fun onComplaintClick(job: ComplaintRecord) {
        // putExtra needs ComplaintRecord to be Serializable or Parcelable so the details screen
        // can read it back.
        val intent = Intent(this, ComplaintDetailsActivity::class.java)
        intent.putExtra(AppConfig.INTENT_JOB_KEY, job)
        startActivity(intent)
    }
    private fun handleMenuSearch() {
        // Closing hides the keyboard, puts back the search icon and restores the full list.
        // Opening swaps the title for the search_bar layout.
        if (isSearchOpened) {
            tvTitle.visibility = View.VISIBLE
            supportActionBar!!.setDisplayShowCustomEnabled(false)
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            AppUtils.hideSoftKeyboard(this)
            imm.hideSoftInputFromWindow(edtSeach.windowToken, 0)
            mSearchAction!!.icon = ContextCompat.getDrawable(this, R.drawable.ic_search)
            isSearchOpened = false
            clearSearch()
        } else {
            tvTitle.visibility = View.GONE
            supportActionBar!!.setDisplayShowCustomEnabled(true)
            supportActionBar!!.setCustomView(R.layout.search_bar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            // Each time the bar opens, the custom view is inflated again, so a new EditText is
            // fetched and this activity is added as its watcher.
            edtSeach = supportActionBar!!.customView.findViewById<View>(R.id.edtSearch) as EditText
            logger.e("edtSeach="+edtSeach)
            edtSeach.addTextChangedListener(this)
            edtSeach.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edtSeach, InputMethodManager.SHOW_IMPLICIT)
            mSearchAction!!.icon = ContextCompat.getDrawable(this, R.drawable.ic_cancel)
            isSearchOpened = true
        }
    }

    private fun clearSearch() {
        // Puts back every record from complaintEntities and hides the submit button.
        currentEntities.clear()
        action_final_search.setVisibility(View.GONE)
        currentEntities.addAll(complaintEntities)
        adapter!!.notifyDataSetChanged()
    }


    // Filters the list by machine model, nature of complaint or complaint id
    private fun doSearch(newText: String) {
        // The click listener below captures str, and each call replaces the listener, so the
        // button always posts the latest query.
        val str=newText
        logger.e("code inside do search")
        logger.e("value="+str)
        // Cleared first so the loop below rebuilds the shown list from scratch for each query.
        currentEntities.clear()
        action_final_search.setVisibility(View.VISIBLE)
        action_final_search.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                logger.e("-----------action_final_search.setOnClickListener--------------------"+str)
                if (AppUtils.hasConnection(this@ComplaintTrackingActivity)) {
                    val service = PostNewSerialNumberService()
                    dialog!!.show()
                    service.postNewSeialNumber(this@ComplaintTrackingActivity,str)
                } else {
                    AppUtils.showNoInternetAlert(this@ComplaintTrackingActivity)
                }            }

        })

        // Null nature or id becomes "". For example, query "ab1" matches model "XAB12". An empty
        // query matches every record, because any string contains "".
        for (x in this.complaintEntities) {
            val nature=if (x.nature_of_complaint==null) "" else x.nature_of_complaint
            val complaint_id=if (x.complaint_id==null)"" else x.complaint_id
            // Model, nature and complaint id match the query whatever the case of either.
            if (((x.machinemodel ?: "").contains(str, true) || nature!!.contains(str, true))||complaint_id!!.contains(str, true)) {
                this.currentEntities.add(x);
            }else{
                // The button is already visible from the line before the loop, so it stays visible
                // whether or not any record matches.
                action_final_search.setVisibility(View.VISIBLE)
                logger.e("no data found in search")
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun onPostNewSerialNuimberSuccess(response: List<ComplaintRecord>) {
        // The records returned for the posted query replace the full list, the shown list and
        // GlobalState.complaints. The search bar stays open but its filter is not applied again.
        logger.e("-----------onPostNewSerialNuimberSuccess--------------------"+response.toString())
        dialog!!.dismiss()
        action_final_search.setVisibility(View.GONE)
        complaintEntities.clear()
        currentEntities.clear()
        complaintEntities.addAll(response)
        currentEntities.addAll(response)
        GlobalState.complaints.clear()
        GlobalState.complaints.addAll(response)
     adapter?.notifyDataSetChanged()
       // The empty label is set here because the failure callbacks may have left it showing.
       if (currentEntities.isEmpty()) {
           tvEmpty.visibility = View.VISIBLE
           tvEmpty.setText("No complaints found")
       } else {
           tvEmpty.visibility = View.GONE
       }
    }

    // A failure with no response dismisses the spinner and hides the button, and leaves the list
    // unchanged.
    override fun onPostNewSerialNuimberFailure() {
        logger.e("-----------onPostNewSerialNuimberFailure.setOnClickListener--------------------")
        dialog!!.dismiss()
        action_final_search.setVisibility(View.GONE)
    }

    override fun onPostNewSerialNuimberFailure(response: ServiceResponse) {
        logger.e("-----------onPostNewSerialNuimberFailure--------------------"+response.toString())
        dialog!!.dismiss()
        // data_statusdesc must be non-null here, since !! throws on null.
        AppUtils.showAlert(response.data_statusdesc!!, this)
        action_final_search.setVisibility(View.GONE)
        tvEmpty.setVisibility(View.VISIBLE)
        tvEmpty.setText("No complaints found")
    }

    override fun onBackPressed() {
        // While searching, back closes the search bar instead of leaving the screen.
        if (isSearchOpened) {
            handleMenuSearch()
            action_final_search.setVisibility(View.GONE)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the search item is handled here; other items go to the default handling.
        if (id == R.id.action_search) {
            handleMenuSearch()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
