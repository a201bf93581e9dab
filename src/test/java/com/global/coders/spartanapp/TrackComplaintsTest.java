/*
 * Tests the complaint list, complaint details and feedback screens against a local BackendServer.
 * setUp starts that server on TestSupport.PORT with the data file's records and signs in the demo
 * user with uid 1; tearDown stops it and resets app state, so complaints and feedback saved in one
 * test don't reach the next. call() reaches the server directly with OkHttp, outside the app, both
 * to add data behind a screen's back and to read back what a screen sent. Screens are driven with
 * Robolectric, and waitFor keeps the main looper running until the asynchronous answers have been
 * applied.
 */
package com.global.coders.spartanapp;

import static com.global.coders.spartanapp.TestSupport.shownText;
import static com.global.coders.spartanapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.global.coders.spartanapp.models.ComplaintRecord;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9 to 11: track complaints, complaint details, feedback. */
@RunWith(RobolectricTestRunner.class)
public class TrackComplaintsTest {
    private static final String URL = "http://127.0.0.1:" + TestSupport.PORT + "/service/index.php/";
    private BackendServer backend;

    @Before
    public void setUp() {
        // BackendServer keeps all state in memory, so a new one per test starts from the data file
        // alone.
        backend = TestSupport.startBackend();
        TestSupport.signInDemoUser();
    }

    @After
    public void tearDown() {
        backend.stop();
        TestSupport.resetAppState();
    }

    /** A call to the stand-in from outside the app; gives the answer's text. */
    static String call(String path, FormBody form) throws Exception {
        // With no form the call is a GET; with one it is a POST whose body is form-encoded, which
        // the server parses. try-with-resources closes the response after its whole body has been
        // read as text.
        Request.Builder request = new Request.Builder().url(URL + path);
        try (okhttp3.Response response = new OkHttpClient().newCall(form == null ? request.build() : request.post(form).build()).execute()) {
            return response.body().string();
        }
    }

    static void saveComplaint() throws Exception {
        // Saved for uid 1, so this complaint joins the demo user's list and the server numbers it
        // after the highest id in the data file.
        call("customer/add_new_complaint", new FormBody.Builder().add("uid", "1").add("machinename", "CNC Lathe")
                .add("serialno", "SN-CL10-003").add("model", "CL-10").add("nature", "43").build());
    }

    /**
     * Counts adapter items rather than laid-out views, so it reflects filtering at once, even
     * before a layout pass.
     */
    private static int rows(ComplaintTrackingActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Built in the test and passed as a Serializable extra, so the details tests need nothing from
     * the server.
     */
    private static ComplaintRecord closedComplaint() {
        ComplaintRecord complaint = new ComplaintRecord();
        complaint.setComplaint_id("CMP1000");
        complaint.setMachinename("Hydraulic Press");
        complaint.setMachinemodel("HP-200");
        complaint.setMachine_serialno("SN-HP200-001");
        complaint.setNature_of_complaint("Oil leakage");
        complaint.setDescription("Seal leaking near the cylinder");
        complaint.setStatus("closed");
        complaint.setEmpname("Field Engineer One");
        complaint.setCreated_time("2024-01-15 10:30:00");
        complaint.setAccepted_date("2024-01-16 09:00:00");
        return complaint;
    }

    @Test
    public void listsFiltersSearchesAndOpensComplaints() throws Exception {
        // Only create runs first, so the answer to onCreate's request (one row from the data file)
        // can be seen before onResume asks again.
        ActivityController<ComplaintTrackingActivity> controller = Robolectric.buildActivity(ComplaintTrackingActivity.class).create();
        ComplaintTrackingActivity screen = controller.get();
        waitFor(() -> rows(screen) == 1);
        // The screen asks again in onResume; a complaint saved in between tells that answer apart.
        saveComplaint();
        // After resume the list has to be reloaded to show the complaint saved in between, hence
        // two rows.
        controller.start().resume().visible();
        waitFor(() -> rows(screen) == 2);
        // shownText joins visible TextViews with newlines in view order, so this also checks the
        // order of the fields within a row and the capitalised status.
        assertTrue(shownText(screen).contains("CMP1000\nClosed\nHydraulic Press - HP-200\nOil leakage"));
        assertTrue(shownText(screen).contains("CMP1001\nOpen\nCNC Lathe - CL-10\nAbnormal noise"));

        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText search = (EditText) screen.findViewById(R.id.edtSearch);
        search.setText("noise");
        // Checked with no wait, so the filter runs inside the app on the list already loaded;
        // "hp-" in lower case shows that case is ignored.
        assertEquals(1, rows(screen));
        search.setText("hp-");
        assertEquals(1, rows(screen));
        search.setText("CMP100");
        assertEquals(2, rows(screen));
        // Typed as the list shows it, or in another case, the text still finds model, nature and id.
        search.setText("Oil");
        assertEquals(1, rows(screen));
        search.setText("CL-10");
        assertEquals(1, rows(screen));
        search.setText("cmp1001");
        assertEquals(1, rows(screen));

        // The serial number is not among the fields filtered locally, so 0 rows here; the final
        // search button then asks the server, whose search does include the serial, and one row
        // comes back.
        search.setText("SN-HP200");
        assertEquals(0, rows(screen));
        screen.findViewById(R.id.action_final_search).performClick();
        waitFor(() -> rows(screen) == 1);
        assertTrue(shownText(screen).contains("CMP1000"));
        assertEquals(View.GONE, screen.findViewById(R.id.action_final_search).getVisibility());

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition needs a laid-out list, which visible() earlier
        // provides.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = TestSupport.nextScreen(screen);
        assertEquals(ComplaintDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra carries the whole record, so the details screen needs no request of its own.
        ComplaintRecord picked = (ComplaintRecord) details.getSerializableExtra(AppConfig.INSTANCE.getINTENT_JOB_KEY());
        assertEquals("CMP1000", picked.getComplaint_id());
        assertEquals("SN-HP200-001", picked.getMachine_serialno());

        // A text no complaint holds makes the server return an empty list, and the test expects
        // the empty-list view to be shown.
        search.setText("zzz");
        screen.findViewById(R.id.action_final_search).performClick();
        waitFor(() -> screen.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(screen));
        assertTrue(shownText(screen).contains("No complaints found"));
    }

    @Test
    public void customerWithoutComplaintsSeesNoComplaintsFound() {
        // Only the in-memory user changes; the stored preference still holds uid 1. The test
        // expects the data file to have no complaints for uid 2.
        GlobalState.user.setUid("2");
        ComplaintTrackingActivity screen = Robolectric.setupActivity(ComplaintTrackingActivity.class);
        waitFor(() -> screen.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertTrue(shownText(screen).contains("No complaints found"));
    }

    @Test
    public void detailsShowTheComplaintAndAClosedOneTakesFeedback() {
        Intent intent = new Intent().putExtra(AppConfig.INSTANCE.getINTENT_JOB_KEY(), closedComplaint());
        ActivityController<ComplaintDetailsActivity> controller =
                Robolectric.buildActivity(ComplaintDetailsActivity.class, intent).setup();
        ComplaintDetailsActivity screen = controller.get();
        String text = shownText(screen);
        for (String shown : new String[] {"CMP1000", "Hydraulic Press", "HP-200", "SN-HP200-001", "Oil leakage",
                "Seal leaking near the cylinder", "closed", "Field Engineer One", "2024-01-15 10:30:00", "2024-01-16 09:00:00"}) {
            // The shown value is the failure message, so a failing run names the missing field.
            assertTrue(shown, text.contains(shown));
        }

        View feedback = screen.findViewById(R.id.btnFeedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        feedback.performClick();
        Intent next = TestSupport.nextScreen(screen);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CMP1000", next.getStringExtra(AppConfig.INSTANCE.getINTENT_COMPLAINT_ID()));

        // pause().resume() runs onResume again, where the flag is read; the same view reference is
        // checked afterwards.
        AppUtils.INSTANCE.setFeedbackAdded(true); // as FeedbackActivity leaves after the server took it
        controller.pause().resume();
        assertEquals(View.GONE, feedback.getVisibility());

        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openComplaintOffersNoFeedback() {
        ComplaintRecord open = closedComplaint();
        // Same record with only the status changed, so the status alone decides whether the
        // feedback button shows.
        open.setStatus("open");
        Intent intent = new Intent().putExtra(AppConfig.INSTANCE.getINTENT_JOB_KEY(), open);
        ComplaintDetailsActivity screen = Robolectric.buildActivity(ComplaintDetailsActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.btnFeedback).getVisibility());
    }

    private static FeedbackActivity feedbackFor(String complaintId) {
        Intent intent = new Intent().putExtra(AppConfig.INSTANCE.getINTENT_COMPLAINT_ID(), complaintId);
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void feedbackIsSentAndTheServerHoldsIt() throws Exception {
        FeedbackActivity screen = feedbackFor("CMP1000");
        // The later assert expects these two taps to be sent as executive rating 4 and company
        // rating 5.
        screen.findViewById(R.id.llGood).performClick();
        screen.findViewById(R.id.llGreat1).performClick();
        ((EditText) screen.findViewById(R.id.etComments)).setText("Quick fix");
        screen.findViewById(R.id.btnSend).performClick();

        // The screen finishes only after the server has answered, so by then the server already
        // holds the feedback.
        waitFor(screen::isFinishing);
        assertTrue(AppUtils.INSTANCE.isFeedbackAdded());
        // The three keys sit next to each other in that order in the server's insertion-ordered
        // records, so one substring check covers all three values.
        String held = call("customer/get_all_complaints/1", null);
        assertTrue(held, held.contains("\"app_customer_feedback\":\"Quick fix\",\"executive_rating\":\"4\",\"company_rating\":\"5\""));
    }

    @Test
    public void feedbackWithARatingMissingShowsTheAlertAndSendsNothing() throws Exception {
        FeedbackActivity screen = feedbackFor("CMP1000");
        // With only one rating chosen, the test expects an on-screen message, no dialog and no
        // request: the server's rating stays empty.
        screen.findViewById(R.id.llOkay).performClick();
        screen.findViewById(R.id.btnSend).performClick();

        assertTrue(shownText(screen).contains("Please give feedback for our company"));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());
        assertTrue(call("customer/get_all_complaints/1", null).contains("\"executive_rating\":\"\""));
    }

    @Test
    public void serverErrorOrEmptyAnswerToTheSerialSearchIsReported() throws Exception {
        ActivityController<ComplaintTrackingActivity> controller = Robolectric.buildActivity(ComplaintTrackingActivity.class).create();
        ComplaintTrackingActivity screen = controller.get();
        waitFor(() -> rows(screen) == 1);
        // After resume the list is requested again; waitForDialogToClose keeps the fake clock
        // moving so the animating progress dialog cannot keep the looper busy forever.
        controller.start().resume().visible();
        TestSupport.waitForDialogToClose(); // the list asked for again on resume
        // The local server is stopped so a MockWebServer can take the same port and give failure
        // answers that BackendServer never sends.
        backend.stop();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500).setBody("Internal Server Error"));
        server.enqueue(new MockResponse().setResponseCode(204));
        server.start(TestSupport.PORT);
        try {
            ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
            EditText search = (EditText) screen.findViewById(R.id.edtSearch);
            View finalSearch = screen.findViewById(R.id.action_final_search);
            // Each serial uses the next queued response in order: the first gets the 500, the
            // second the empty 204. Either way the dialog has to close and the final search button
            // has to hide.
            for (String serial : new String[] {"SN-HP200", "SN-CL10"}) {
                search.setText(serial);
                finalSearch.performClick();
                TestSupport.waitForDialogToClose();
                assertEquals(View.GONE, finalSearch.getVisibility());
            }
        } finally {
            server.shutdown();
        }
    }
}
