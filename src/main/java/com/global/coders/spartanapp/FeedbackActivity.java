/*
 * Screen where the user rates an executive and the company on two rows of five smileys, adds a
 * comment, and then sends or skips feedback for one job. onCreate reads the job id and a
 * from-notification flag from the launching intent and routes taps on every smiley and on both
 * buttons to onClick. onClick passes smiley taps to the row handlers, which keep a 1–5 rating in
 * executiveRating or companyRating, where 0 means nothing is picked. On send, callFeedbackService
 * validates both ratings, shows the progress dialog and hands the data to FeedbackService with
 * this activity as the callback. The callback methods dismiss the dialog and then either alert or
 * close the screen.
 */
package com.global.coders.spartanapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.callbacks.FeedbackSaveCallback;
import com.global.coders.spartanapp.services.FeedbackService;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

import dmax.dialog.SpotsDialog;

public final class FeedbackActivity extends AppCompatActivity implements View.OnClickListener, FeedbackSaveCallback {
    /**
     * Set once in onCreate. When it is true, leaving through skip or a successful send also starts
     * MainActivity with the CLEAR_TOP and NEW_TASK flags.
     */
    private boolean isFromNotification;
    /**
     * 1 (terrible) to 5 (great) from the executive row, or 0 until a smiley is picked;
     * callFeedbackService refuses to send while it is 0.
     */
    private int executiveRating;
    /**
     * Same 0–5 scheme for the company row, set by handleCompanySmileys.
     */
    private int companyRating;
    /**
     * Progress dialog created in onCreate, shown just before the save request and dismissed by
     * each save callback.
     */
    private AlertDialog dialog;
    /**
     * Text of the complaint-id extra from the launching intent, sent with the feedback.
     */
    private String jobId;
    private Logger logger;
    private Animation animation;

    /**
     * The checks run in order: executive rating, then company rating, then connectivity, and only
     * when all three pass is the request sent. For example, an executive rating of 4 with a
     * company rating of 0 shows the company alert and sends nothing. The comment text is sent as
     * typed, including when it is empty.
     */
    private final void callFeedbackService() {
        EditText etComments = this.findViewById(ViewIds.etComments);
        String comments = etComments.getText().toString();
        this.logger.e("inside call feednack service");
        this.logger.e("executiveRating=" + this.executiveRating);
        this.logger.e("company rating=" + this.companyRating);
        if(this.executiveRating == 0) {
            AppUtils.INSTANCE.showAlert("Please give feedback for our executive", this);
        } else if(this.companyRating == 0) {
            AppUtils.INSTANCE.showAlert("Please give feedback for our company", this);
        } else if(AppUtils.INSTANCE.hasConnection(this)) {
            // The dialog is shown before the request starts so that the callback that ends the
            // request has a dialog to dismiss.
            this.dialog.show();
            FeedbackService feedbackService = new FeedbackService();
            feedbackService.addFeedback(this, this.jobId, comments, this.executiveRating, this.companyRating);
        } else {
            (new NoInternetAlertFunction(AppUtils.INSTANCE)).invoke(this);
        }

    }

    private final void handleExecutiveSmileys(int id) {
        // Every smiley in the row is cleared first, so only the tapped one ends up highlighted. An
        // id that matches no case leaves the rating at 0, and tapping the already selected smiley
        // selects it again rather than toggling it off.
        this.executiveRating = 0;
        this.findViewById(ViewIds.ivTerrible).setBackgroundResource(R.drawable.terriblenst);
        ((TextView)this.findViewById(ViewIds.tvTerrible)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        this.findViewById(ViewIds.ivBad).setBackgroundResource(R.drawable.badnst);
        ((TextView)this.findViewById(ViewIds.tvBad)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        this.findViewById(ViewIds.ivOkay).setBackgroundResource(R.drawable.okaynst);
        ((TextView)this.findViewById(ViewIds.tvOkay)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        this.findViewById(ViewIds.ivGood).setBackgroundResource(R.drawable.goodnst);
        ((TextView)this.findViewById(ViewIds.tvGood)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        this.findViewById(ViewIds.ivGreat).setBackgroundResource(R.drawable.greatnst);
        ((TextView)this.findViewById(ViewIds.tvGreat)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        // The ratings map as terrible=1, bad=2, okay=3, good=4, great=5; the order of the cases
        // has no effect.
        switch(id) {
            case R.id.llOkay:
                this.executiveRating = 3;
                this.findViewById(ViewIds.ivOkay).setBackgroundResource(R.drawable.okay);
                ((TextView)this.findViewById(ViewIds.tvOkay)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
                break;
            case R.id.llTerrible:
                this.executiveRating = 1;
                this.findViewById(ViewIds.ivTerrible).setBackgroundResource(R.drawable.terrible);
                ((TextView)this.findViewById(ViewIds.tvTerrible)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
                break;
            case R.id.llBad:
                this.executiveRating = 2;
                this.findViewById(ViewIds.ivBad).setBackgroundResource(R.drawable.bad);
                ((TextView)this.findViewById(ViewIds.tvBad)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
                break;
            case R.id.llGood:
                this.executiveRating = 4;
                this.findViewById(ViewIds.ivGood).setBackgroundResource(R.drawable.good);
                ((TextView)this.findViewById(ViewIds.tvGood)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
                break;
            case R.id.llGreat:
                this.executiveRating = 5;
                this.findViewById(ViewIds.ivGreat).setBackgroundResource(R.drawable.great);
                ((TextView)this.findViewById(ViewIds.tvGreat)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        }

    }

    /**
     * Same as handleExecutiveSmileys for the company row, whose view ids end in 1. It writes companyRating.
     */
    private final void handleCompanySmileys(int id) {
        this.companyRating = 0;
        this.findViewById(ViewIds.ivTerrible1).setBackgroundResource(R.drawable.terriblenst);
        ((TextView)this.findViewById(ViewIds.tvTerrible1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        this.findViewById(ViewIds.ivBad1).setBackgroundResource(R.drawable.badnst);
        ((TextView)this.findViewById(ViewIds.tvBad1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        this.findViewById(ViewIds.ivOkay1).setBackgroundResource(R.drawable.okaynst);
        ((TextView)this.findViewById(ViewIds.tvOkay1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        this.findViewById(ViewIds.ivGood1).setBackgroundResource(R.drawable.goodnst);
        ((TextView)this.findViewById(ViewIds.tvGood1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        this.findViewById(ViewIds.ivGreat1).setBackgroundResource(R.drawable.greatnst);
        ((TextView)this.findViewById(ViewIds.tvGreat1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
        // Uses the same 1–5 mapping as the executive row, matched against the company ids that end
        // in 1.
        switch(id) {
            case R.id.llOkay1:
                this.companyRating = 3;
                this.findViewById(ViewIds.ivOkay1).setBackgroundResource(R.drawable.okay);
                ((TextView)this.findViewById(ViewIds.tvOkay1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
                break;
            case R.id.llTerrible1:
                this.companyRating = 1;
                this.findViewById(ViewIds.ivTerrible1).setBackgroundResource(R.drawable.terrible);
                ((TextView)this.findViewById(ViewIds.tvTerrible1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
                break;
            case R.id.llBad1:
                this.companyRating = 2;
                this.findViewById(ViewIds.ivBad1).setBackgroundResource(R.drawable.bad);
                ((TextView)this.findViewById(ViewIds.tvBad1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
                break;
            case R.id.llGood1:
                this.companyRating = 4;
                this.findViewById(ViewIds.ivGood1).setBackgroundResource(R.drawable.good);
                ((TextView)this.findViewById(ViewIds.tvGood1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
                break;
            case R.id.llGreat1:
                this.companyRating = 5;
                this.findViewById(ViewIds.ivGreat1).setBackgroundResource(R.drawable.great);
                ((TextView)this.findViewById(ViewIds.tvGreat1)).setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        }

    }

    /**
     * This must run after setContentView, because findViewById returns null until the layout is
     * set. Every smiley container and both buttons share this activity as their click listener.
     */
    private final void initViews() {
        this.findViewById(ViewIds.llTerrible).setOnClickListener(this);
        this.findViewById(ViewIds.llBad).setOnClickListener(this);
        this.findViewById(ViewIds.llOkay).setOnClickListener(this);
        this.findViewById(ViewIds.llGood).setOnClickListener(this);
        this.findViewById(ViewIds.llGreat).setOnClickListener(this);
        this.findViewById(ViewIds.llTerrible1).setOnClickListener(this);
        this.findViewById(ViewIds.llBad1).setOnClickListener(this);
        this.findViewById(ViewIds.llOkay1).setOnClickListener(this);
        this.findViewById(ViewIds.llGood1).setOnClickListener(this);
        this.findViewById(ViewIds.llGreat1).setOnClickListener(this);
        this.findViewById(ViewIds.btnNotnow).setOnClickListener(this);
        this.findViewById(ViewIds.btnSend).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each smiley container passes its own id to its row's handler, and ids ending in 1 go to
        // the company row. Any other id is only logged.
        switch(view.getId()) {
            // Skip marks feedback as not added and closes the screen. When the screen was opened
            // from a notification, it also opens MainActivity so the user lands on the main
            // screen.
            case R.id.btnNotnow:
                AppUtils.INSTANCE.setFeedbackAdded(false);
                // finish() only schedules the close, so the startActivity call below still runs.
                this.finish();
                if(this.isFromNotification) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(intent);
                }
                break;
            case R.id.btnSend:
                this.callFeedbackService();
                break;
            case R.id.llBad1:
                this.handleCompanySmileys(R.id.llBad1);
                break;
            case R.id.llTerrible:
                this.handleExecutiveSmileys(R.id.llTerrible);
                break;
            case R.id.llOkay:
                this.handleExecutiveSmileys(R.id.llOkay);
                break;
            case R.id.llGood:
                this.handleExecutiveSmileys(R.id.llGood);
                break;
            case R.id.llGreat:
                this.handleExecutiveSmileys(R.id.llGreat);
                break;
            case R.id.llBad:
                this.handleExecutiveSmileys(R.id.llBad);
                break;
            case R.id.llOkay1:
                this.handleCompanySmileys(R.id.llOkay1);
                break;
            case R.id.llGood1:
                this.handleCompanySmileys(R.id.llGood1);
                break;
            case R.id.llGreat1:
                this.handleCompanySmileys(R.id.llGreat1);
                break;
            case R.id.llTerrible1:
                this.handleCompanySmileys(R.id.llTerrible1);
                break;
            default:
                this.logger.e("nothing selected");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        // Attaches the keyboard-hiding touch listeners to the whole view tree under rlMain.
        View rootView = this.findViewById(R.id.rlMain);
        this.setupUI(rootView);
        this.dialog = new SpotsDialog(this, R.style.Custom);
        this.logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), FeedbackActivity.class);
        // The launching intent must carry extras with a complaint-id entry, or this line throws a
        // NullPointerException. Whatever type the value has is turned into text with toString.
        this.jobId = this.getIntent().getExtras().get(AppConfig.INSTANCE.getINTENT_COMPLAINT_ID()).toString();
        // Only a Boolean true counts. A missing key, false, or the string "true" all leave the
        // flag false.
        if(Boolean.valueOf(true).equals(this.getIntent().getExtras().get(AppConfig.INSTANCE.getINTENT_FROM_NOTIFICATION()))) {
            this.logger.e("isFromNotification=true");
            this.isFromNotification = true;
        } else {
            this.isFromNotification = false;
        }

        this.logger.e("current jobId=" + this.jobId);
        // Listeners are wired only after the logger and jobId are set, because onClick and the
        // send path use them.
        this.initViews();
        this.animation = AnimationUtils.loadAnimation(this, R.anim.smiley_anim);
    }

    @Override
    public void onFeedbackSaveServiceFailure() {
        this.dialog.dismiss();
        (new AlertFunction(AppUtils.INSTANCE)).invoke("Server connection Error", this);
    }

    @Override
    public void onFeedbackSaveServiceFailure(ServiceResponse response) {
        this.dialog.dismiss();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }

    @Override
    public void onFeedbackSaveServiceSuccess(ServiceResponse response) {
        // The dialog is dismissed before the activity finishes, so it does not outlive the screen.
        this.dialog.dismiss();
        // Records that feedback was added, in contrast to the skip path, which stores false.
        AppUtils.INSTANCE.setFeedbackAdded(true);
        if(this.isFromNotification) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }

        this.finish();
    }

    // Touching any view other than a text field hides the soft keyboard
    public final void setupUI(View view) {
        if(!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    FeedbackActivity.this.logger.e("v=" + v);
                    FeedbackActivity.this.logger.e("event=" + event);
                    AppUtils.INSTANCE.hideSoftKeyboard(FeedbackActivity.this);
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // focus handling still runs after the keyboard hides.
                    return false;
                }
            });
        }

        // Recurses depth-first through every child, so each view in the tree that is not an
        // EditText gets the listener, container groups included.
        if(view instanceof ViewGroup) {
            int childCount = ((ViewGroup)view).getChildCount();
            int index = 0;
            // For an empty group lastIndex is -1 and the loop is skipped. Otherwise children 0
            // through lastIndex are visited, and the method returns right after the last one, so
            // index never goes past the end.
            int lastIndex = childCount - 1;
            if(lastIndex >= 0) {
                while(true) {
                    View innerView = ((ViewGroup)view).getChildAt(index);
                    this.setupUI(innerView);
                    if(index == lastIndex) {
                        return;
                    }

                    ++index;
                }
            }
        }

    }
}
