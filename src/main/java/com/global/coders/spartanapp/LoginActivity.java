/*
 * Handles three actions: login, a forgotten-password request and a jump to sign-up. Each network
 * action shows the shared spinner and passes this activity as the callback. On a successful login,
 * the user is saved as JSON in preferences and in GlobalState. The Firebase push id is then
 * posted, and the task is replaced by MainActivity. The forgot-password flow collects an email in
 * a dialog, validates it, and reports the server's message as a success or failure alert.
 */
package com.global.coders.spartanapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.global.coders.spartanapp.callbacks.ForgotPasswordCallback;
import com.global.coders.spartanapp.callbacks.LoginCallback;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.services.AuthenticateService;
import com.global.coders.spartanapp.services.ForgotPasswordApi;
import com.global.coders.spartanapp.services.PostPushIdService;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

import dmax.dialog.SpotsDialog;

/**
 * Logs the customer in and keeps the user as JSON under PREF_TOKEN_KEY, where SplashActivity
 * finds it on the next start; also asks the server to mail a forgotten password.
 */
public final class LoginActivity extends AppCompatActivity implements LoginCallback, ForgotPasswordCallback {

    private AlertDialog dialog;
    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), LoginActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // One spinner serves both the login and the forgot-password requests, since only one runs
        // at a time from this screen.
        dialog = new SpotsDialog(this, R.style.Custom);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tvForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askForEmail();
            }
        });
        findViewById(R.id.tvSignUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, FirstActivity.class));
                finish();
            }
        });
    }

    private void login() {
        String username = ((EditText) findViewById(R.id.etUsername)).getText().toString().trim();
        // The password is sent as typed; only the emptiness check ignores spaces.
        String password = ((EditText) findViewById(R.id.etPassword)).getText().toString();
        if (username.isEmpty() || password.trim().isEmpty()) {
            AppUtils.INSTANCE.showAlert("Please enter your username and password.", this);
        } else if (AppUtils.INSTANCE.hasConnection(this)) {
            dialog.show();
            // The Firebase push id from GlobalState is sent with the credentials.
            new AuthenticateService().authencateUser(username, password, GlobalState.Companion.getFirebasePushId(), this);
        } else {
            AppUtils.INSTANCE.showNoInternetAlert(this);
        }
    }

    private void askForEmail() {
        // The view is inflated with no parent because the dialog builder attaches it via setView.
        final View view = getLayoutInflater().inflate(R.layout.dialog_forgot_password, null);
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("Forgot password?")
                .setMessage("Enter the email you registered with.")
                .setView(view)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The positive button closes the dialog before this runs. An invalid email
                        // therefore shows an alert, and the user must open the dialog again.
                        String email = ((EditText) view.findViewById(R.id.etForgotEmail)).getText().toString().trim();
                        requestPassword(email);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void requestPassword(String email) {
        if (!AppUtils.INSTANCE.isValidMail(email)) {
            AppUtils.INSTANCE.showAlert("Please enter a valid email address.", this);
        } else if (AppUtils.INSTANCE.hasConnection(this)) {
            dialog.show();
            new ForgotPasswordApi().requestPassword(email, this);
        } else {
            AppUtils.INSTANCE.showNoInternetAlert(this);
        }
    }

    @Override
    public void loginServiceFailure() {
        dialog.dismiss();
        // There is no response object here, so the server's text is not available and a generic
        // alert is shown.
        AppUtils.INSTANCE.showNoServerAlert(this);
    }

    @Override
    public void loginServiceFailure(ServiceResponse response) {
        dialog.dismiss();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    @Override
    public void loginServiceSuccess(ComplaintDetail user) {
        dialog.dismiss();
        logger.e("logged in uid=" + user.getUid());
        // The user is stored in preferences first, so a later app start can restore the login.
        // GlobalState then holds it for the current process.
        AppUtils.INSTANCE.putPrefString(this, AppConfig.INSTANCE.getPREF_TOKEN_KEY(), AppUtils.INSTANCE.getJsonFromObject(user));
        GlobalState.Companion.setUser(user);
        // This is posted without a callback, so its outcome does not affect the navigation below.
        new PostPushIdService().postPushId(GlobalState.Companion.getFirebasePushId());
        Intent intent = new Intent(this, MainActivity.class);
        // Home becomes the task's only screen: back does not return to login or sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void forgotPasswordServiceFailure() {
        dialog.dismiss();
        AppUtils.INSTANCE.showNoServerAlert(this);
    }

    @Override
    public void forgotPasswordServiceFailure(ServiceResponse response) {
        dialog.dismiss();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    @Override
    public void forgotPasswordServiceSuccess(ServiceResponse response) {
        dialog.dismiss();
        // The server's own message is shown as a success alert, and the user stays on the login
        // screen.
        AppUtils.INSTANCE.showAlertSuccess(response.getData_statusdesc(), this);
    }
}
