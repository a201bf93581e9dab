/*
 * Validates the sign-up form in a fixed order and shows the first problem found. A valid form is
 * stored in GlobalState before OtpValidateService is asked to send an OTP to the mobile. The
 * spinner dialog stays up until one of the three PhoneSaveCallback methods dismisses it.
 * OtpActivity opens only when the reply's status code is 1. Every other outcome leaves the user on
 * this form with an alert.
 */
package com.global.coders.spartanapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.global.coders.spartanapp.callbacks.PhoneSaveCallback;
import com.global.coders.spartanapp.models.RegistrationForm;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.services.OtpValidateService;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

import dmax.dialog.SpotsDialog;

/**
 * Sign-up form. A valid form is kept in GlobalState.registerCustomer and the mobile is sent for an
 * OTP; OtpActivity then registers the customer with the OTP the user received.
 */
public final class FirstActivity extends AppCompatActivity implements PhoneSaveCallback {

    /**
     * Busy spinner, shown before the OTP request and dismissed by whichever callback answers.
     */
    private AlertDialog dialog;
    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), FirstActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        dialog = new SpotsDialog(this, R.style.Custom);
        findViewById(R.id.btnSignUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
        findViewById(R.id.tvLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, LoginActivity.class));
                // The sign-up screen is closed so that back from login does not return to it.
                finish();
            }
        });
    }

    /**
     * Reads a field with surrounding spaces removed, so a field of only spaces counts as empty.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * Shows the first problem found and sends nothing; a valid form is kept before the OTP call.
     */
    private void signUp() {
        String name = text(R.id.etName);
        String mobile = text(R.id.etMobile);
        String email = text(R.id.etEmail);
        String designation = text(R.id.etDesignation);
        String username = text(R.id.etUsername);
        // Passwords are kept as typed; only the emptiness check ignores surrounding spaces.
        String password = ((EditText) findViewById(R.id.etPassword)).getText().toString();
        String confirm = ((EditText) findViewById(R.id.etConfirmPassword)).getText().toString();

        // The checks run in this order: empty fields, email, mobile, password match, then
        // connectivity. Only the first failure is reported.
        if (name.isEmpty() || mobile.isEmpty() || email.isEmpty() || designation.isEmpty()
                || username.isEmpty() || password.trim().isEmpty() || confirm.trim().isEmpty()) {
            AppUtils.INSTANCE.showAlert("Please fill in all the fields.", this);
        } else if (!AppUtils.INSTANCE.isValidMail(email)) {
            AppUtils.INSTANCE.showAlert("Please enter a valid email address.", this);
        } else if (!AppUtils.INSTANCE.isValidMobile(mobile)) {
            AppUtils.INSTANCE.showAlert("Please enter a valid mobile number with the country code, e.g. 919876543210.", this);
        } else if (!password.equals(confirm)) {
            AppUtils.INSTANCE.showAlert("Password and confirm password do not match.", this);
        } else if (AppUtils.INSTANCE.hasConnection(this)) {
            RegistrationForm form = new RegistrationForm();
            form.setCustomername(name);
            form.setMobile(mobile);
            form.setEmail(email);
            form.setDesignation(designation);
            form.setUsername(username);
            form.setPassword(password);
            // This must be stored before the OTP request, because the next screen registers the
            // customer from this form.
            GlobalState.Companion.setRegisterCustomer(form);
            logger.e("sending OTP to " + mobile);
            dialog.show();
            // This activity is the callback, so the reply arrives at one of the three methods
            // below.
            new OtpValidateService().sendOtp(mobile, this);
        } else {
            AppUtils.INSTANCE.showNoInternetAlert(this);
        }
    }

    /**
     * Without a response object, the server was not reached or did not answer usably. A generic
     * server alert replaces the server's own message.
     */
    @Override
    public void onPhoneSaveServiceFailure() {
        dialog.dismiss();
        AppUtils.INSTANCE.showNoServerAlert(this);
    }

    @Override
    public void onPhoneSaveServiceFailure(ServiceResponse response) {
        dialog.dismiss();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    /**
     * OtpValidateService reports every HTTP 200 here, so the envelope's status code decides.
     */
    @Override
    public void onPhoneSaveServiceSuccess(ServiceResponse response) {
        dialog.dismiss();
        // A status code of 1 means the OTP was sent. This screen stays in the back stack, so back
        // from OtpActivity returns to the filled form.
        if (response.getData_statuscode() == 1) {
            startActivity(new Intent(this, OtpActivity.class));
        } else {
            AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
        }
    }
}
