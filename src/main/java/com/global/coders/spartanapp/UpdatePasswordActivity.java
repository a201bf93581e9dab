/*
 * Validates the old, new and confirmation password fields in order and shows the first problem. It
 * then sends the logged-in user's uid from GlobalState with the old and new passwords to
 * AuthenticateService. One of the three ServiceCallback methods dismisses the spinner. Success
 * shows the server's message as a toast and closes the screen; a failure keeps the screen open
 * with an alert.
 */
package com.global.coders.spartanapp;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.global.coders.spartanapp.listeners.ServiceCallback;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.services.AuthenticateService;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

import dmax.dialog.SpotsDialog;

/**
 * Changes the logged-in user's password: old, new and confirmation, sent to the server once all
 * are filled and the confirmation matches.
 */
public final class UpdatePasswordActivity extends AppCompatActivity implements ServiceCallback {

    private AlertDialog dialog;
    private Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), UpdatePasswordActivity.class);
    private EditText etOld;
    private EditText etNew;
    private EditText etConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        dialog = new SpotsDialog(this, R.style.Custom);
        etOld = findViewById(R.id.etold);
        etNew = findViewById(R.id.etnew);
        etConfirm = findViewById(R.id.etconfirm);
        findViewById(R.id.btnupdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePassword();
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void updatePassword() {
        // The raw text is read without trimming, so spaces around a password are sent as typed.
        String oldPassword = etOld.getText().toString();
        String newPassword = etNew.getText().toString();
        if (AppUtils.INSTANCE.isEmpty(etOld)) {
            AppUtils.INSTANCE.showAlert("Please enter your old password", this);
        } else if (AppUtils.INSTANCE.isEmpty(etNew)) {
            AppUtils.INSTANCE.showAlert("Please enter a new password", this);
        } else if (AppUtils.INSTANCE.isEmpty(etConfirm)) {
            AppUtils.INSTANCE.showAlert("Please confirm the new password", this);
        } else if (!newPassword.equals(etConfirm.getText().toString())) {
            AppUtils.INSTANCE.showAlert("New password and confirmation do not match", this);
        } else if (AppUtils.INSTANCE.hasConnection(this)) {
            dialog.show();
            ComplaintDetail user = GlobalState.Companion.getUser();
            // With no user in GlobalState, String.valueOf yields the text "null", and that is sent
            // as the uid.
            String uid = String.valueOf(user != null ? user.getUid() : null);
            new AuthenticateService().authenticatePassword(uid, oldPassword, newPassword, this);
        } else {
            AppUtils.INSTANCE.showNoInternetAlert(this);
        }
    }

    @Override
    public void onServiceSuccess(ServiceResponse response) {
        dialog.dismiss();
        logger.e("password updated: " + response.getData_statusdesc());
        // A toast, because the screen closes at once and a banner would go with it.
        AppUtils.INSTANCE.showToast(this, String.valueOf(response.getData_statusdesc()));
        finish();
    }

    @Override
    public void onServiceFailure(ServiceResponse response) {
        dialog.dismiss();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    @Override
    public void onServiceFailure() {
        dialog.dismiss();
        AppUtils.INSTANCE.showNoServerAlert(this);
    }
}
