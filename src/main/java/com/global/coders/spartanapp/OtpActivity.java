/*
 * Collects the one-time code the user received and submits it, with the registration details held
 * in GlobalState, to CustomerRegisterService. onCreate builds the progress dialog and loads the
 * pending registration before initViews wires the submit button, so the dialog already exists when
 * callRegisterService shows it. The service answers through the ComplaintSaveCallback methods, and
 * each of them dismisses that dialog first. On success the returned customer id is stored globally
 * and the app moves on to AskSerialActivity.
 */
package com.global.coders.spartanapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.view.View;

import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.models.CustomerInfo;
import com.global.coders.spartanapp.models.RegistrationForm;
import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.callbacks.ComplaintSaveCallback;
import com.global.coders.spartanapp.services.CustomerRegisterService;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

import dmax.dialog.SpotsDialog;

import kotlin.text.StringsKt;

import java.util.List;

public final class OtpActivity extends AppCompatActivity implements ComplaintSaveCallback{

    private RegistrationForm customer;
    private AlertDialog dialog;
    private Logger logger= new Logger(AppConfig.INSTANCE.getAPP_NAME(), OtpActivity.class);


    /**
     * Sends the registration only when a connection is available; otherwise it shows the
     * no-internet alert and the dialog is never opened.
     */
    public final void callRegisterService() {
        if (AppUtils.INSTANCE.hasConnection(this)) {

            CustomerRegisterService service= new CustomerRegisterService();

            this.dialog.show();
            // String.valueOf turns a null into the text "null", so a missing customer sends that
            // word in every registration field rather than an empty value.
            String name=String.valueOf( customer != null ? customer.getCustomername() : null);
            String mobile=String.valueOf( customer != null ? customer.getMobile() : null);
            String email=String.valueOf( customer != null ? customer.getEmail() : null);
            String designation=String.valueOf(  customer != null ? customer.getDesignation() : null);
            String username=String.valueOf(  customer != null ? customer.getUsername() : null);
            String password=String.valueOf(  customer != null ? customer.getPassword() : null);
            // The code is read again here without trimming, so any spaces that the check in
            // initViews ignored are still sent to the service.
            String otp=String.valueOf( ((AppCompatEditText)findViewById(R.id.etOtp)).getText());
            service.saveCustomer(
                   name,
                    mobile, email,
                    designation,username,password,otp, this);

        } else {
            AppUtils.INSTANCE.showNoInternetAlert(this);
        }
    }

    public final RegistrationForm getCustomer() {
        return this.customer;
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final void initViews() {
        final AppCompatEditText etOtp = this.findViewById(R.id.etOtp);

        this.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Editable text = etOtp.getText();
                // Trimming makes input such as "  " become "", which shows the alert. A null text
                // gives null, which is not equal to "", so it goes on to the service call.
                String otp = text != null ? StringsKt.trim(text).toString() : null;
                if ("".equals(otp)) {
                    AppUtils.INSTANCE.showAlert("Please Enter the OTP that we have sent to your registered mobile number.",
                            OtpActivity.this);
                } else {
                    OtpActivity.this.callRegisterService();
                }

            }
        });
    }

    @Override
    public void onComplaintSaveServiceFailure() {
        this.dialog.dismiss();
        AppUtils.INSTANCE.showNoServerAlert(this);
    }

    @Override
    public void onComplaintSaveServiceFailure(ServiceResponse response) {
        this.dialog.dismiss();
        // Shows the server's status title and description joined by " : ".
        AppUtils.INSTANCE.showAlert(String.valueOf(response.getData_statustitle() + " : " + response.getData_statusdesc()), this);
    }

    @Override
    public void onComplaintSaveServiceSuccess(ServiceResponse response) {
        this.dialog.dismiss();
        JacksonParser parser = new JacksonParser();
        // The response data is parsed as a list of customer records, and only the first entry is
        // read, so the code relies on that list having at least one element.
        List<CustomerInfo> entity = parser.getOtpSuccessInfo(String.valueOf(response.getData()));
        this.logger.logError("inside here========entitiy===id==" + entity.get(0).getLid());
        this.logger.logError("inside here========entitiy===namne==" + entity.get(0).getCustomername());
        GlobalState.Companion.setUid(entity.get(0).getLid());
        ComplaintDetail user = GlobalState.Companion.getUser();
        // With no current user, only the global uid is updated.
        if (user != null) {
            user.setUsername(entity.get(0).getCustomername());
        }

        Intent intent = new Intent(this.getApplicationContext(), AskSerialActivity.class);
        // Clearing the task, together with finish(), removes this screen from the back stack. The
        // "Hint" extra names this screen as the source for AskSerialActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("Hint", "OtpActivity");
        this.finish();
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        dialog = new SpotsDialog(this, R.style.Custom);
        // Copies the registration saved by the earlier step. It may be null, which
        // callRegisterService allows for.
        this.customer = GlobalState.Companion.getRegisterCustomer();
        this.initViews();
    }

    public final void setCustomer(RegistrationForm customer) {
        this.customer = customer;
    }

    public final void setLogger(Logger logger) {
        this.logger = logger;
    }
}
