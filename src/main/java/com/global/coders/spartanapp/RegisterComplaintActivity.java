/*
 * Builds the complaint form from four server lists: zones, customers, machines and natures of
 * complaint. A machine's own model list fills the model spinner. Every spinner list gets a hint
 * entry appended last, and that entry is selected, so "still on the hint" means "nothing chosen".
 * loadLists sets pendingLists to 4 and starts all four requests. Each success or failure callback
 * decrements it, and the dialog closes at zero. Image names come back through onActivityResult.
 * Submission checks each field in form order and then sends ids or names from the selected
 * entries.
 */
package com.global.coders.spartanapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.global.coders.spartanapp.adapters.CustomerAdapter;
import com.global.coders.spartanapp.adapters.MachineAdapter;
import com.global.coders.spartanapp.adapters.ModelAdapter;
import com.global.coders.spartanapp.adapters.NatureOfComplaintAdapter;
import com.global.coders.spartanapp.adapters.ZoneAdapter;
import com.global.coders.spartanapp.callbacks.ComplaintSaveCallback;
import com.global.coders.spartanapp.callbacks.CustomerListCallback;
import com.global.coders.spartanapp.callbacks.IssueListCallback;
import com.global.coders.spartanapp.callbacks.NatureListCallback;
import com.global.coders.spartanapp.callbacks.ZoneListCallback;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.models.ComplaintInfo;
import com.global.coders.spartanapp.models.MachineInfo;
import com.global.coders.spartanapp.models.MachineModel;
import com.global.coders.spartanapp.models.ZoneInfo;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.services.ComplaintService;
import com.global.coders.spartanapp.services.CustomerListService;
import com.global.coders.spartanapp.services.IssueListService;
import com.global.coders.spartanapp.services.NatureOfComplaintService;
import com.global.coders.spartanapp.services.ZoneListService;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Complaint form: loads zones, customers, machines and natures of complaint into spinners (each
 * list ends with its hint entry, as the adapters expect), takes the uploaded image names back
 * from AddImageActivity and saves the complaint.
 */
public final class RegisterComplaintActivity extends AppCompatActivity implements View.OnClickListener,
        ZoneListCallback, CustomerListCallback, IssueListCallback, NatureListCallback, ComplaintSaveCallback {
    /**
     * The request code that onActivityResult uses to recognise the AddImageActivity result.
     */
    private static final int REQUEST_IMAGES = 21;

    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), RegisterComplaintActivity.class);
    private AlertDialog dialog;
    /** The lists still loading; the dialog goes when all four have answered. */
    private int pendingLists;
    /** Uploaded image names as AddImageActivity returns them, e.g. ["a.png", "b.png"]. */
    private String images = "[]";

    private Spinner spZone;
    private Spinner spCustomer;
    private Spinner spMachine;
    private Spinner spModel;
    private Spinner spNature;
    private final List<ZoneInfo> zones = new ArrayList<>();
    private final List<ComplaintDetail> customers = new ArrayList<>();
    private final List<MachineInfo> machines = new ArrayList<>();
    private final List<MachineModel> models = new ArrayList<>();
    private final List<ComplaintInfo> natures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_complaint);
        dialog = new SpotsDialog(this, R.style.Custom);
        spZone = findViewById(R.id.spZone);
        spCustomer = findViewById(R.id.spCustomer);
        spMachine = findViewById(R.id.spMachine);
        spModel = findViewById(R.id.spModel);
        spNature = findViewById(R.id.spNature);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.llAddImages).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);

        // The spinners are filled with only their hints first, so the form is usable and fails
        // validation until real lists arrive.
        showZones(new ArrayList<ZoneInfo>());
        showCustomers(new ArrayList<ComplaintDetail>());
        showMachines(new ArrayList<MachineInfo>());
        showNatures(new ArrayList<ComplaintInfo>());
        // Selecting a machine rebuilds the model spinner from that machine's models and resets it
        // to its hint. Any earlier model choice is lost.
        spMachine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the machines list, which matches the adapter's contents.
                // The hint position therefore yields the hint's model list.
                showModels(machines.get(position).getModel());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        loadLists();
    }

    private void loadLists() {
        if (AppUtils.INSTANCE.hasConnection(this)) {
            // This is set before any request starts, so a fast reply cannot decrement it from a
            // stale value.
            pendingLists = 4;
            dialog.show();
            new ZoneListService().getZoneListlist(this);
            new CustomerListService().getCustomerlist(this);
            new IssueListService().getIssuelist(this);
            new NatureOfComplaintService().getNatureofComplaintlist(this);
        } else {
            AppUtils.INSTANCE.showNoInternetAlert(this);
        }
    }

    private void listAnswered() {
        // The counter is decremented first, then compared with <=, so the fourth answer dismisses
        // the dialog. Any answer beyond that dismisses it again.
        if (--pendingLists <= 0) {
            dialog.dismiss();
        }
    }

    /**
     * The entries are copied into the field list rather than kept, so appending the hint never
     * changes the caller's list. For example, with 3 zones the hint sits at index 3 and is
     * selected.
     */
    private void showZones(List<ZoneInfo> items) {
        zones.clear();
        zones.addAll(items);
        ZoneInfo hint = new ZoneInfo();
        hint.setZonename("Select zone");
        zones.add(hint);
        spZone.setAdapter(new ZoneAdapter(this, android.R.layout.simple_spinner_item, zones));
        spZone.setSelection(zones.size() - 1);
    }

    private void showCustomers(List<ComplaintDetail> items) {
        customers.clear();
        customers.addAll(items);
        ComplaintDetail hint = new ComplaintDetail();
        hint.setCustomerame("Select customer");
        customers.add(hint);
        spCustomer.setAdapter(new CustomerAdapter(this, android.R.layout.simple_spinner_item, customers));
        spCustomer.setSelection(customers.size() - 1);
    }

    private void showMachines(List<MachineInfo> items) {
        machines.clear();
        machines.addAll(items);
        MachineInfo hint = new MachineInfo();
        hint.setMachine_name("Select machine");
        machines.add(hint);
        spMachine.setAdapter(new MachineAdapter(this, android.R.layout.simple_spinner_item, machines));
        spMachine.setSelection(machines.size() - 1);
        // The model spinner is reset from the hint machine's models whenever the machine list is
        // rebuilt.
        showModels(hint.getModel());
    }

    /** The chosen machine's models; its own list is copied, as the hint must not join it. */
    private void showModels(List<MachineModel> items) {
        models.clear();
        models.addAll(items);
        MachineModel hint = new MachineModel();
        hint.setModel("Select model");
        models.add(hint);
        spModel.setAdapter(new ModelAdapter(this, android.R.layout.simple_spinner_item, models));
        spModel.setSelection(models.size() - 1);
    }

    private void showNatures(List<ComplaintInfo> items) {
        natures.clear();
        natures.addAll(items);
        ComplaintInfo hint = new ComplaintInfo();
        hint.setNature_of_complaints("Select nature of complaint");
        natures.add(hint);
        spNature.setAdapter(new NatureOfComplaintAdapter(this, android.R.layout.simple_spinner_item, natures));
        spNature.setSelection(natures.size() - 1);
    }

    /** True when the spinner still shows its hint, the last entry. */
    private static boolean onHint(Spinner spinner) {
        // For example, 3 zones plus the hint give a count of 4, so position 3 is the hint. This
        // only holds while the hint stays the last entry.
        return spinner.getSelectedItemPosition() == spinner.getCount() - 1;
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    private void callComplaintService() {
        EditText etSerialNo = findViewById(R.id.etSerialNo);
        EditText etDescription = findViewById(R.id.etDescription);
        EditText etLocation = findViewById(R.id.etLocation);
        EditText etSite = findViewById(R.id.etSite);
        // The first unmet requirement in form order wins; null means every field is filled.
        String missing = onHint(spZone) ? "Please select a zone"
                : onHint(spCustomer) ? "Please select a customer"
                : onHint(spMachine) ? "Please select a machine"
                : onHint(spModel) ? "Please select a model"
                : AppUtils.INSTANCE.isEmpty(etSerialNo) ? "Please enter the serial number"
                : onHint(spNature) ? "Please select the nature of complaint"
                : AppUtils.INSTANCE.isEmpty(etDescription) ? "Please enter a description"
                : AppUtils.INSTANCE.isEmpty(etLocation) ? "Please enter the location"
                : AppUtils.INSTANCE.isEmpty(etSite) ? "Please enter the site" : null;
        if (missing != null) {
            AppUtils.INSTANCE.showAlert(missing, this);
        } else if (AppUtils.INSTANCE.hasConnection(this)) {
            dialog.show();
            // Every spinner passed the hint check, so each index selects a real server entry.
            // Zone, customer and nature send ids, while machine and model send names.
            // String.valueOf turns a null value into the text "null".
            new ComplaintService().saveComplaint(
                    String.valueOf(customers.get(spCustomer.getSelectedItemPosition()).getCid()),
                    String.valueOf(zones.get(spZone.getSelectedItemPosition()).getZid()),
                    String.valueOf(machines.get(spMachine.getSelectedItemPosition()).getMachinename()),
                    text(etSerialNo),
                    String.valueOf(models.get(spModel.getSelectedItemPosition()).getModel()),
                    String.valueOf(natures.get(spNature.getSelectedItemPosition()).getNid()),
                    text(etDescription), images, text(etLocation), text(etSite), this);
        } else {
            AppUtils.INSTANCE.showNoInternetAlert(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llAddImages:
                // The chosen images come back through onActivityResult with REQUEST_IMAGES.
                startActivityForResult(new Intent(this, AddImageActivity.class), REQUEST_IMAGES);
                break;
            case R.id.btnSubmit:
                callComplaintService();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold. Otherwise images keeps its earlier value, which is "[]"
        // if nothing was added before.
        if (requestCode == REQUEST_IMAGES && resultCode == Activity.RESULT_OK && data != null
                && data.getStringExtra(AppConfig.INTENT_ADDED_IAMGES) != null) {
            // The new list replaces the earlier one rather than adding to it. For example,
            // ["a.png", "b.png"] holds 4 quote marks, so the label reads "2 images added".
            images = data.getStringExtra(AppConfig.INTENT_ADDED_IAMGES);
            logger.e("added images=" + images);
            // Each name is quoted, so two quotes make one image.
            int count = (images.length() - images.replace("\"", "").length()) / 2;
            ((TextView) findViewById(R.id.tvImageCount)).setText(count + (count == 1 ? " image added" : " images added"));
        }
    }

    @Override
    public void onZonelistServiceFailure() {
        // A failure still counts as an answer, so the dialog cannot wait forever. The spinner
        // keeps only its hint.
        listAnswered();
        AppUtils.INSTANCE.showNoServerAlert(this);
    }

    @Override
    public void onZonelistServiceFailure(ServiceResponse response) {
        listAnswered();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    @Override
    public void onZonelistServiceSuccess(List<ZoneInfo> items) {
        listAnswered();
        // The returned list replaces the hint-only list, and the hint is appended again at the
        // end.
        showZones(items);
    }

    @Override
    public void onCustomerlistServiceFailure() {
        listAnswered();
        AppUtils.INSTANCE.showNoServerAlert(this);
    }

    @Override
    public void onCustomerlistServiceFailure(ServiceResponse response) {
        listAnswered();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    @Override
    public void onCustomerlistServiceSuccess(List<ComplaintDetail> items) {
        listAnswered();
        showCustomers(items);
    }

    @Override
    public void onIssuelistServiceFailure() {
        listAnswered();
        AppUtils.INSTANCE.showNoServerAlert(this);
    }

    @Override
    public void onIssuelistServiceFailure(ServiceResponse response) {
        listAnswered();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    @Override
    public void onIssuelistServiceSuccess(List<MachineInfo> items) {
        listAnswered();
        // Rebuilding the machine list also resets the model spinner to the hint machine's models.
        showMachines(items);
    }

    @Override
    public void onNaturelistServiceFailure() {
        listAnswered();
        AppUtils.INSTANCE.showNoServerAlert(this);
    }

    @Override
    public void onNaturelistServiceFailure(ServiceResponse response) {
        listAnswered();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    @Override
    public void onNaturelistServiceSuccess(List<ComplaintInfo> items) {
        listAnswered();
        showNatures(items);
    }

    @Override
    public void onComplaintSaveServiceFailure() {
        // The save request uses the dialog directly; pendingLists plays no part in it.
        dialog.dismiss();
        AppUtils.INSTANCE.showNoServerAlert(this);
    }

    @Override
    public void onComplaintSaveServiceFailure(ServiceResponse response) {
        dialog.dismiss();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    @Override
    public void onComplaintSaveServiceSuccess(ServiceResponse response) {
        dialog.dismiss();
        // A toast is used because it outlives finish(), which closes the form at once.
        AppUtils.INSTANCE.showToast(this, String.valueOf(response.getData_statusdesc()));
        finish();
    }
}
