/*
 * Walks the sign-up path: the registration form requests an OTP, OTP entry registers the customer,
 * and AskSerialActivity links a machine serial to them. A RecordingBackend lets each test check
 * both the screen reached and the exact form body sent. Requests come off the recorder in the
 * order the app made them, so each takeRequest pairs with the action just triggered. Failure tests
 * replace its dispatcher with canned responses. Validation tests assert that no request arrives
 * within a short wait.
 */
package com.global.coders.spartanapp;

import static com.global.coders.spartanapp.TestSupport.shownText;
import static com.global.coders.spartanapp.TestSupport.waitForText;
import static com.global.coders.spartanapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2 and 3: sign up with the OTP (FirstActivity, OtpActivity), link the company (AskSerialActivity). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private static final String MOBILE = "919812345678";
    /**
     * A new RecordingBackend per test keeps the request log separate. tearDown stops it before
     * resetting app state.
     */
    private RecordingBackend server;

    @Before
    public void setUp() throws Exception {
        server = new RecordingBackend();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        TestSupport.resetAppState();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the activity has started an intent, then checks its target. The one-element
     * array holds the intent because the lambda cannot assign a local.
     */
    static Intent next(Activity activity, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = TestSupport.nextScreen(activity)) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Fills every field with a valid value, including a 12-digit mobile, so each test changes only
     * the field it means to break.
     */
    private static FirstActivity signUpForm() {
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        type(first, R.id.etName, "Asha");
        type(first, R.id.etMobile, MOBILE);
        type(first, R.id.etEmail, "asha@example.com");
        type(first, R.id.etDesignation, "Manager");
        type(first, R.id.etUsername, "asha");
        type(first, R.id.etPassword, "secret1");
        type(first, R.id.etConfirmPassword, "secret1");
        return first;
    }

    /**
     * Opens the link screen with Hint set to "OtpActivity", as the OTP step does.
     */
    private static AskSerialActivity linkScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskSerialActivity.class).putExtra("Hint", "OtpActivity");
        return Robolectric.buildActivity(AskSerialActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signUpWithTheOtpSentToTheMobileOpensLinkCompany() throws Exception {
        FirstActivity first = signUpForm();
        first.findViewById(R.id.btnSignUp).performClick();
        Intent otpScreen = next(first, OtpActivity.class);
        // The first recorded request is the OTP request, which carries only the mobile.
        assertEquals("mobile=" + MOBILE, server.recorder.takeRequest().getBody().readUtf8());

        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, otpScreen).setup().get();
        // otpFor reads the code the backend issued for this mobile, so the test types the real
        // code rather than a fixed one.
        String code = server.backend.otpFor(MOBILE);
        type(otp, R.id.etOtp, code);
        otp.findViewById(R.id.btnSubmit).performClick();

        assertEquals("OtpActivity", next(otp, AskSerialActivity.class).getStringExtra("Hint"));
        // The registration body is form-encoded with the OTP last, and the @ in the email is sent
        // as %40.
        assertEquals("customername=Asha&mobile=" + MOBILE + "&email=asha%40example.com&designation=Manager"
                + "&username=asha&password=secret1&otp=" + code, server.recorder.takeRequest().getBody().readUtf8());
        assertEquals("2", GlobalState.uid); // the new customer's uid from the server, used to link the company
    }

    @Test
    public void knownSerialShowsItsMachineAndLinksOrSkipsToLogin() throws Exception {
        GlobalState.uid = "1"; // as OtpActivity leaves it for the new customer
        AskSerialActivity link = linkScreen();
        type(link, R.id.serialNumber, "SN-HP200-001");
        link.findViewById(R.id.search_serial_no_img).performClick();
        // The search answers asynchronously, and the detail panel turns visible only when the
        // serial is found.
        waitFor(() -> link.findViewById(R.id.action_display_detail_lv).getVisibility() == View.VISIBLE);
        assertEquals("Hydraulic Press", text(link, R.id.dispaly_machine_name));
        assertEquals("HP-200", text(link, R.id.diaplay_machine_model));
        assertEquals("Alpha Works Example Ltd", text(link, R.id.display_company_name));

        link.findViewById(R.id.action_link_btn).performClick();
        next(link, LoginActivity.class);
        assertTrue(shownText(link).contains("You Have Successfully Linked with Company"));
        // Two requests arrive in order: the search by serial, then the link with the uid set
        // above.
        assertEquals("serialno=SN-HP200-001", server.recorder.takeRequest().getBody().readUtf8());
        assertEquals("serialno=SN-HP200-001&uid=1", server.recorder.takeRequest().getBody().readUtf8());

        link.findViewById(R.id.action_reset_btn).performClick();
        // trim lets the check pass whether reset empties the field or leaves only spaces.
        assertEquals("", text(link, R.id.serialNumber).trim());
        assertEquals(View.GONE, link.findViewById(R.id.action_display_detail_lv).getVisibility());

        // A fresh screen checks that Skip leads to login and finishes the screen.
        AskSerialActivity skip = linkScreen();
        skip.findViewById(R.id.action_skip).performClick();
        next(skip, LoginActivity.class);
        assertTrue(skip.isFinishing());
    }

    @Test
    public void refusedMobileWrongOtpAndUnknownSerialAreReported() {
        FirstActivity first = signUpForm();
        type(first, R.id.etMobile, "91-987654321"); // 12 characters, but not all digits
        first.findViewById(R.id.btnSignUp).performClick();
        waitFor(() -> shownText(first).contains("Please enter a valid mobile number"));
        // A null next screen means the refused mobile started nothing.
        assertNull(TestSupport.nextScreen(first));

        type(first, R.id.etMobile, MOBILE);
        first.findViewById(R.id.btnSignUp).performClick();
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, next(first, OtpActivity.class)).setup().get();
        type(otp, R.id.etOtp, "0000"); // the stand-in's OTPs run from 1000 to 9999
        otp.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shownText(otp).contains("Invalid OTP"));
        assertNull(TestSupport.nextScreen(otp));

        AskSerialActivity link = linkScreen();
        type(link, R.id.serialNumber, "SN-NONE-000");
        link.findViewById(R.id.search_serial_no_img).performClick();
        waitFor(() -> shownText(link).contains("Invalid serial number"));
        assertEquals(View.GONE, link.findViewById(R.id.action_display_detail_lv).getVisibility());
    }

    @Test
    public void incompleteFormsMakeNoCall() throws Exception {
        // Each row gives the field to break, the bad value and the expected message. A fresh form
        // per row keeps an earlier bad value from carrying into the next case.
        Object[][] cases = {
                {R.id.etDesignation, "", "Please fill in all the fields."},
                {R.id.etEmail, "asha@example", "Please enter a valid email address."},
                {R.id.etMobile, "98123", "Please enter a valid mobile number"},
                {R.id.etConfirmPassword, "secret2", "Password and confirm password do not match."}};
        for (Object[] bad : cases) {
            FirstActivity form = signUpForm();
            type(form, (Integer) bad[0], (String) bad[1]);
            form.findViewById(R.id.btnSignUp).performClick();
            assertTrue((String) bad[2], shownText(form).contains((String) bad[2]));
        }
        // The registered customer stays null because no form passed validation.
        assertNull(GlobalState.Companion.getRegisterCustomer());

        // The OTP screen is opened without the form's intent; submitting an empty code must still
        // stop at validation.
        OtpActivity otp = Robolectric.setupActivity(OtpActivity.class);
        otp.findViewById(R.id.btnSubmit).performClick();
        assertTrue(shownText(otp).contains("Please Enter the OTP"));

        AskSerialActivity link = linkScreen();
        link.findViewById(R.id.search_serial_no_img).performClick();
        assertTrue(shownText(link).contains("Enter Valid Serial Number ."));
        link.findViewById(R.id.action_link_btn).performClick();
        assertTrue(shownText(link).contains("Please Enter Valid Serial Number and Verify Product Details."));

        // One 300 ms wait covers every click above: any request they made would be in the recorder
        // by then.
        assertNull(server.recorder.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void linkSendsOnlyTheSerialNumberSearched() throws Exception {
        // Linking before any search must be refused, since no product details have been verified.
        GlobalState.uid = "1";
        AskSerialActivity link = linkScreen();
        type(link, R.id.serialNumber, "SN-HP200-001");
        link.findViewById(R.id.action_link_btn).performClick();
        assertTrue(shownText(link).contains("Please Enter Valid Serial Number and Verify Product Details."));
        assertNull(server.recorder.takeRequest(300, TimeUnit.MILLISECONDS));

        link.findViewById(R.id.search_serial_no_img).performClick();
        waitFor(() -> link.findViewById(R.id.action_display_detail_lv).getVisibility() == View.VISIBLE);
        assertEquals("serialno=SN-HP200-001", server.recorder.takeRequest().getBody().readUtf8());
        // Changing the serial after a successful search and then linking sends nothing, so a new
        // serial needs a new search.
        type(link, R.id.serialNumber, "SN-CL10-003");
        link.findViewById(R.id.action_link_btn).performClick();
        assertNull(server.recorder.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void emptySerialAnswerAndServerErrorOnLinkAreReported() throws Exception {
        // A QueueDispatcher replaces the forwarding one, so the two queued responses answer the
        // search and the link in turn.
        server.recorder.setDispatcher(new QueueDispatcher());
        // A 204 gives the search an empty answer, which must leave the detail panel hidden.
        server.recorder.enqueue(new MockResponse().setResponseCode(204));
        server.recorder.enqueue(new MockResponse().setResponseCode(500).setBody("Internal Server Error"));
        AskSerialActivity link = linkScreen();
        type(link, R.id.serialNumber, "SN-HP200-001");
        link.findViewById(R.id.search_serial_no_img).performClick();
        TestSupport.waitForDialogToClose();
        assertEquals(View.GONE, link.findViewById(R.id.action_display_detail_lv).getVisibility());

        link.findViewById(R.id.action_link_btn).performClick();
        TestSupport.waitForDialogToClose();
        assertNull(TestSupport.nextScreen(link));
        assertFalse(link.isFinishing());
        // A count of 2 shows the link request was still sent after the empty search answer, and
        // its 500 left the screen open.
        assertEquals(2, server.recorder.getRequestCount());
    }

    @Test
    public void serverErrorOnOtpOrRegistrationShowsTheServerFailure() {
        QueueDispatcher error = new QueueDispatcher();
        // setFailFast answers every request with 500 without queuing one per call, covering both
        // the OTP request and the registration.
        error.setFailFast(new MockResponse().setResponseCode(500));
        server.recorder.setDispatcher(error);
        FirstActivity first = signUpForm();
        first.findViewById(R.id.btnSignUp).performClick();
        waitForText(first, "Server Connection Failed");
        assertNull(TestSupport.nextScreen(first));

        // The OTP screen opened directly with a typed code sends its request, which also gets the
        // 500.
        OtpActivity otp = Robolectric.setupActivity(OtpActivity.class);
        type(otp, R.id.etOtp, "1234");
        otp.findViewById(R.id.btnSubmit).performClick();
        waitForText(otp, "Server Connection Failed");
        assertNull(TestSupport.nextScreen(otp));
    }
}
