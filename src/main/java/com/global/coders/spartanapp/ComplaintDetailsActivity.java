/*
 * Displays one complaint read from the intent extra and, when its raw status is "closed", shows a
 * Feedback button that sends only the complaint id to FeedbackActivity. onCreate resets the
 * process-wide feedback-added flag in AppUtils before the user can open FeedbackActivity. onResume
 * runs after onCreate and again on return from FeedbackActivity, and it reads that flag to hide
 * the button. This lets a submitted feedback take effect without reloading the complaint.
 */
package com.global.coders.spartanapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.global.coders.spartanapp.models.ComplaintRecord;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

/**
 * Shows the complaint that ComplaintTrackingActivity passes under INTENT_JOB_KEY. A closed job
 * offers a Feedback button that opens FeedbackActivity for it.
 */
public final class ComplaintDetailsActivity extends AppCompatActivity {
    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), ComplaintDetailsActivity.class);
    private ComplaintRecord complaint;
    private Button btnFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_details);
        // Precondition: the caller must put a ComplaintRecord under this key, because the lines
        // below read its fields with no null check.
        complaint = (ComplaintRecord) getIntent().getSerializableExtra(AppConfig.INSTANCE.getINTENT_JOB_KEY());
        logger.e("complaint_id=" + complaint.getComplaint_id());
        // The flag is process-wide: clear what an earlier screen left so it only tells of feedback
        // given from here.
        AppUtils.INSTANCE.setFeedbackAdded(false);
        ((TextView) findViewById(R.id.tvJobId)).setText(complaint.getComplaint_id());
        ((TextView) findViewById(R.id.tvMachine)).setText(complaint.getMachinename());
        ((TextView) findViewById(R.id.tvModel)).setText(complaint.getMachinemodel());
        ((TextView) findViewById(R.id.tvSerial)).setText(complaint.getMachine_serialno());
        ((TextView) findViewById(R.id.tvIssue)).setText(complaint.getNature_of_complaint());
        ((TextView) findViewById(R.id.tvDesc)).setText(complaint.getDescription());
        ((TextView) findViewById(R.id.tvStatus)).setText(complaint.getStatus_name() != null
                ? complaint.getStatus_name() : complaint.getStatus());
        ((TextView) findViewById(R.id.tvEngineer)).setText(complaint.getEmpname());
        ((TextView) findViewById(R.id.tvRegisteredOn)).setText(complaint.getCreated_time());
        ((TextView) findViewById(R.id.tvVisitDate)).setText(complaint.getAccepted_date());
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnFeedback = findViewById(R.id.btnFeedback);
        // The check uses the raw status code rather than the display name shown above, and ignores
        // case, so "Closed" also qualifies. For any other status, no visibility change is made and
        // the button gets no listener.
        if ("closed".equalsIgnoreCase(complaint.getStatus())) {
            btnFeedback.setVisibility(View.VISIBLE);
            btnFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ComplaintDetailsActivity.this, FeedbackActivity.class);
                    // Only the id is passed on, not the whole record.
                    intent.putExtra(AppConfig.INSTANCE.getINTENT_COMPLAINT_ID(), complaint.getComplaint_id());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FeedbackActivity sets the flag when the server took the feedback.
        if (AppUtils.INSTANCE.isFeedbackAdded()) {
            // btnFeedback is assigned in onCreate, which runs before the first onResume, so it is
            // set here.
            btnFeedback.setVisibility(View.GONE);
        }
    }
}
