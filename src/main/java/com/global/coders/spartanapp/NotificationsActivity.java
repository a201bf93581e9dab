package com.global.coders.spartanapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import dmax.dialog.SpotsDialog;


import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationsActivity extends android.support.v7.app.AppCompatActivity {
    private com.global.coders.spartanapp.utilities.Logger logger;
    private android.app.AlertDialog dialog;
    
    @android.annotation.SuppressLint(value = {"SetTextI18n"})
    private final void onNotificationReceive(android.content.Intent intent) {
        // Called with null from onCreate to read the launching intent
        if (intent == null) {
            intent = getIntent();
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String complaintId = "";
            String status = "";
            String username = "";
            String mobile = "";
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                logger.e("Key: " + key + " Value: " + value.toString());
                if ("complaint".equals(key)) {
                    logger.e("complaint=" + value.toString());
                    complaintId = value.toString();
                    continue;
                }
                if ("user".equals(key)) {
                    logger.e("user=" + value.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(value.toString());
                        username = jsonObject.getString("username");
                        logger.e("username=" + username);
                        mobile = jsonObject.getString("mobile");
                        logger.e("mobile=" + mobile);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                if ("status".equals(key)) {
                    logger.e("status=" + value.toString());
                    status = value.toString();
                }
            }
            TextView tvmsg = findViewById(R.id.tvmsg);
            tvmsg.setText("Thank you for contacting Example Services.Your JobId- " + complaintId + " has " + status
                    + " to Mr." + username + " ( " + mobile + " ).");
            if (status.equals("closed")) {
                LinearLayout llFeedbackParent = findViewById(R.id.llFeedbackParent);
                llFeedbackParent.setVisibility(View.VISIBLE);
                final String feedbackComplaintId = complaintId;
                findViewById(R.id.llFeedback).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Intent feedbackIntent = new Intent(NotificationsActivity.this, FeedbackActivity.class);
                        feedbackIntent.putExtra(AppConfig.INSTANCE.getINTENT_COMPLAINT_ID(), feedbackComplaintId);
                        feedbackIntent.putExtra(AppConfig.INSTANCE.getINTENT_FROM_NOTIFICATION(), true);
                        NotificationsActivity.this.startActivity(feedbackIntent);
                    }
                });
                findViewById(R.id.llLater).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        NotificationsActivity.this.finish();
                        Intent mainIntent = new Intent(NotificationsActivity.this, MainActivity.class);
                        NotificationsActivity.this.startActivity(mainIntent);
                    }
                });
            }
        }
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        dialog = new SpotsDialog(this, R.style.Custom);
        logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), NotificationsActivity.class);
        onNotificationReceive(null);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationsActivity.this.finish();
                Intent mainIntent = new Intent(NotificationsActivity.this, MainActivity.class);
                NotificationsActivity.this.startActivity(mainIntent);
            }
        });
    }
    
    @java.lang.Override()
    protected void onNewIntent(@org.jetbrains.annotations.NotNull()
    android.content.Intent intent) {
        super.onNewIntent(intent);
        logger.e("inside onNewIntent");
        onNotificationReceive(intent);
    }
    
    public NotificationsActivity() {
        super();
    }
}
