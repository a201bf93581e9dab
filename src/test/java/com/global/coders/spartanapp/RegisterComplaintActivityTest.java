/*
 * Exercises the complaint form against the local backend. setUp starts the server, signs in the
 * demo user and waits until the zone, customer, machine and nature spinners hold more than their
 * hint entry. Tests pick spinner entries by their shown text and submit. They then check either
 * the record read back from the server's complaint list, or the message shown together with the
 * list still holding only its one earlier complaint. The model spinner offers only its hint until
 * a machine is chosen, so fillForm picks the machine before the model.
 */
package com.global.coders.spartanapp;

import static com.global.coders.spartanapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterComplaintActivityTest {
    private BackendServer backend;
    private RegisterComplaintActivity form;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        TestSupport.signInDemoUser();
        form = Robolectric.setupActivity(RegisterComplaintActivity.class);
        // Every spinner ends with a hint entry, so a count above 1 means the server's list has
        // arrived. The model spinner is left out because it stays at the hint until a machine is
        // picked.
        waitFor(() -> spinner(R.id.spZone).getCount() > 1 && spinner(R.id.spCustomer).getCount() > 1
                && spinner(R.id.spMachine).getCount() > 1 && spinner(R.id.spNature).getCount() > 1);
    }

    @After
    public void tearDown() {
        backend.stop();
        TestSupport.resetAppState();
    }

    private Spinner spinner(int id) {
        return (Spinner) form.findViewById(id);
    }

    /** The spinner's drop-down entries, then its hint (the last entry) in brackets. */
    private String options(int id) {
        Spinner spinner = spinner(id);
        SpinnerAdapter adapter = spinner.getAdapter();
        StringBuilder shown = new StringBuilder();
        // The loop stops one short because the last adapter entry is the hint. For example, a zone
        // count of 4 gives three names, then "(Select zone)".
        for (int i = 0; i < adapter.getCount() - 1; i++) {
            shown.append(((TextView) adapter.getDropDownView(i, null, spinner)).getText()).append('|');
        }
        // The hint entry is read from getView's hint rather than from a drop-down row's text.
        TextView hint = (TextView) adapter.getView(adapter.getCount() - 1, null, spinner);
        return shown.append('(').append(hint.getHint()).append(')').toString();
    }

    private void select(int id, String entry) {
        Spinner spinner = spinner(id);
        // Entries are matched on their drop-down text, so tests name them as the user sees them.
        // An unmatched name fails with the list of what was offered.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(((TextView) spinner.getAdapter().getDropDownView(i, null, spinner)).getText().toString())) {
                spinner.setSelection(i);
                // Lets pending work run, such as the model list reloading after a machine pick,
                // before the next selection.
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError(entry + " not offered in " + options(id));
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void fillForm() {
        // The machine is selected before the model; before it, the first test sees only "(Select
        // model)", and after it, CL-10 and CL-20.
        select(R.id.spZone, "South Zone");
        select(R.id.spCustomer, "Beta Plant Example Co");
        select(R.id.spMachine, "CNC Lathe");
        select(R.id.spModel, "CL-10");
        type(R.id.etSerialNo, "SN-CL10-003");
        select(R.id.spNature, "Abnormal noise");
        type(R.id.etDescription, "Grinding sound from the spindle");
        type(R.id.etLocation, "Bay 4");
        type(R.id.etSite, "Plant 2");
    }

    /** The demo customer's complaints as the server stand-in lists them. */
    private static JSONArray complaintsOnServer() throws Exception {
        // Reads the complaints straight from the server port with a plain URL connection,
        // independent of the app's own client.
        try (InputStream in = new URL("http://127.0.0.1:" + TestSupport.PORT
                + "/service/index.php/customer/get_all_complaints/1").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        }
    }

    @Test
    public void complaintWithImagesIsSavedFromTheServersLists() throws Exception {
        assertEquals("North Zone|South Zone|West Zone|(Select zone)", options(R.id.spZone));
        assertEquals("Alpha Works Example Ltd|Beta Plant Example Co|Gamma Fabrication Example|(Select customer)",
                options(R.id.spCustomer));
        assertEquals("Hydraulic Press|CNC Lathe|(Select machine)", options(R.id.spMachine));
        assertEquals("(Select model)", options(R.id.spModel));
        assertEquals("Machine not starting|Oil leakage|Abnormal noise|Electrical fault|(Select nature of complaint)",
                options(R.id.spNature));
        fillForm();
        assertEquals("CL-10|CL-20|(Select model)", options(R.id.spModel));

        form.findViewById(R.id.llAddImages).performClick();
        Intent addImages = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(AddImageActivity.class.getName(), addImages.getComponent().getClassName());
        // The result replays AddImageActivity returning RESULT_OK with a JSON array string of two
        // file names. The form shows "2 images added", and the saved record holds the same string
        // in its images field.
        shadowOf(form).receiveResult(addImages, Activity.RESULT_OK,
                new Intent().putExtra("added_images", "[\"upload_1_1.jpg\", \"upload_1_2.png\"]"));
        assertEquals("2 images added", ((TextView) form.findViewById(R.id.tvImageCount)).getText().toString());

        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(form::isFinishing);
        assertEquals("Complaint CMP1001 registered", ShadowToast.getTextOfLatestToast());
        // Index 1 is the new complaint and index 0 is the one already on the server, which is why
        // the refusal tests expect a length of 1.
        JSONObject saved = complaintsOnServer().getJSONObject(1);
        StringBuilder fields = new StringBuilder();
        for (String key : new String[] {"complaint_id", "cmp_id", "zoneid", "machinename", "machinemodel",
                "machine_serialno", "nature_of_complaint", "description", "location", "site", "images", "status"}) {
            // Each value is followed by a bar, so a missing or reordered field shows up in one
            // string comparison.
            fields.append(saved.getString(key)).append('|');
        }
        assertEquals("CMP1001|12|2|CNC Lathe|CL-10|SN-CL10-003|Abnormal noise|Grinding sound from the spindle|Bay 4"
                + "|Plant 2|[\"upload_1_1.jpg\", \"upload_1_2.png\"]|open|", fields.toString());
    }

    @Test
    public void spinnerOnItsHintOrEmptyFieldIsRefusedWithoutACall() throws Exception {
        fillForm();
        // Moving to the last index puts the spinner back on its hint, which validation must treat
        // as no choice.
        spinner(R.id.spNature).setSelection(spinner(R.id.spNature).getCount() - 1);
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(TestSupport.shownText(form).contains("Please select the nature of complaint"));

        select(R.id.spNature, "Oil leakage");
        // A value of only spaces must be refused like an empty field.
        type(R.id.etSite, "  ");
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(TestSupport.shownText(form).contains("Please enter the site"));
        // Pending work runs before the checks, so a save started by either click would show as a
        // finished form or a second complaint.
        waitFor(() -> true);
        assertFalse(form.isFinishing());
        assertEquals(1, complaintsOnServer().length());
    }

    @Test
    public void refusedSaveShowsTheServersReason() throws Exception {
        // Uid 99 is not a customer the server knows, so the save is refused and its "Unknown
        // customer" reason must be shown while the form stays open.
        GlobalState.user.setUid("99");
        fillForm();
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> TestSupport.shownText(form).contains("Unknown customer"));
        assertFalse(form.isFinishing());
        assertEquals(1, complaintsOnServer().length());
    }

    @Test
    public void serverErrorOnTheSaveOrTheListsIsReported() throws Exception {
        fillForm();
        // The local backend is stopped so a MockWebServer can take the same port and answer with
        // 500.
        backend.stop();
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 5; i++) { // the save, then the four lists of a new form
            server.enqueue(new MockResponse().setResponseCode(500).setBody("Internal Server Error"));
        }
        server.start(TestSupport.PORT);
        try {
            form.findViewById(R.id.btnSubmit).performClick();
            // The call is asynchronous, and the progress dialog closing marks the response as
            // handled.
            TestSupport.waitForDialogToClose();
            assertTrue(TestSupport.shownText(form).contains("Server Connection Failed"));
            assertFalse(form.isFinishing());

            // A new form requests its four lists on creation, and these take the four remaining
            // queued 500s.
            RegisterComplaintActivity again = Robolectric.setupActivity(RegisterComplaintActivity.class);
            TestSupport.waitForDialogToClose(); // goes when all four lists have answered
            assertTrue(TestSupport.shownText(again).contains("Server Connection Failed"));
        } finally {
            server.shutdown();
        }
    }
}
