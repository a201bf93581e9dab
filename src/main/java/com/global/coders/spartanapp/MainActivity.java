/*
 * Routes each home tile to its screen through a single click handler that switches on the view id.
 * Logout removes the stored user under PREF_TOKEN_KEY and clears GlobalState's user. It then
 * restarts the task on LoginActivity, so no earlier screen stays reachable.
 */
package com.global.coders.spartanapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

/**
 * Home screen after login: opens the complaint form, complaint tracking, the notification list and
 * the profile, and logs the user out.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), MainActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.llRegister_complaint).setOnClickListener(this);
        findViewById(R.id.llTrack_complaint).setOnClickListener(this);
        findViewById(R.id.llNotification).setOnClickListener(this);
        findViewById(R.id.llProfile).setOnClickListener(this);
        findViewById(R.id.tvLogout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All five views share this listener, so each id must have a case here to do anything.
        switch (view.getId()) {
            case R.id.llRegister_complaint:
                startActivity(new Intent(this, RegisterComplaintActivity.class));
                break;
            case R.id.llTrack_complaint:
                startActivity(new Intent(this, ComplaintTrackingActivity.class));
                break;
            case R.id.llNotification:
                startActivity(new Intent(this, NotificationListActivity.class));
                break;
            case R.id.llProfile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.tvLogout:
                logout();
                break;
            // Reached only for a view that uses this listener but has no case above.
            default:
                logger.e("nothing selected");
        }
    }

    /** Forgets the stored user and goes back to login with nothing left behind. */
    private void logout() {
        // Removing the preference means a later app start finds no stored login.
        AppUtils.INSTANCE.deletePref(this, AppConfig.INSTANCE.getPREF_TOKEN_KEY());
        GlobalState.Companion.setUser(null);
        Intent intent = new Intent(this, LoginActivity.class);
        // This clears the task, so back from login cannot reach the logged-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
