/*
 * Tests UpdatePasswordActivity for a successful change, a wrong old password, input checks and a
 * server failure. The tests that change data run against BackendServer, and logsIn then asks that
 * server which password works now. The tests that need a failure or no request at all use a
 * MockWebServer on the same port. tearDown stops whichever of the two a test started, then resets
 * app state.
 */
package com.global.coders.spartanapp;

import static com.global.coders.spartanapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.BackendServer;

import com.global.coders.spartanapp.apiInterface.ApiCalls;
import com.global.coders.spartanapp.utilities.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {
    private BackendServer backend;
    private MockWebServer mock;

    @After
    public void tearDown() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        if (mock != null) {
            mock.shutdown();
        }
        TestSupport.resetAppState();
    }

    /**
     * The demo user is signed in before the screen is created, so the screen has a user when it
     * starts and sends that user's uid.
     */
    private UpdatePasswordActivity submit(String old, String fresh, String confirm) {
        TestSupport.signInDemoUser();
        UpdatePasswordActivity screen = Robolectric.setupActivity(UpdatePasswordActivity.class);
        type(screen, old, fresh, confirm);
        return screen;
    }

    /**
     * Fills all three fields and taps update, so it can be called again on the same screen to try
     * other input.
     */
    private static void type(UpdatePasswordActivity screen, String old, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.etold)).setText(old);
        ((EditText) screen.findViewById(R.id.etnew)).setText(fresh);
        ((EditText) screen.findViewById(R.id.etconfirm)).setText(confirm);
        screen.findViewById(R.id.btnupdate).performClick();
    }

    /** The stand-in's answer code for a login with that password, through the app's own call. */
    private static boolean logsIn(String password) throws Exception {
        // Builds Retrofit on the app's own base URL and ApiCalls interface and reads the raw body
        // text; a login counts as successful only if data_statuscode is 1.
        ApiCalls api = new Retrofit.Builder().baseUrl(AppConfig.BASE_URL).build().create(ApiCalls.class);
        return api.getToken("demo", password, "").execute().body().string().contains("\"data_statuscode\":1");
    }

    @Test
    public void passwordIsChangedThenOnlyTheNewOneLogsIn() throws Exception {
        backend = TestSupport.startBackend();
        UpdatePasswordActivity screen = submit("demo123", "secret9", "secret9");

        // The screen finishes only after a successful answer, and the toast is read after that.
        waitFor(screen::isFinishing);
        assertEquals("Password updated", ShadowToast.getTextOfLatestToast());
        // The old password failing and the new one working show that the server really stored the
        // change.
        assertFalse(logsIn("demo123"));
        assertTrue(logsIn("secret9"));
    }

    @Test
    public void wrongOldPasswordShowsTheServersReason() throws Exception {
        backend = TestSupport.startBackend();
        UpdatePasswordActivity screen = submit("wrong", "secret9", "secret9");

        waitFor(() -> TestSupport.shownText(screen).contains("Old password is incorrect"));
        assertFalse(screen.isFinishing());
        // The old password still logging in shows that a rejected change left the server
        // unchanged.
        assertTrue(logsIn("demo123"));
    }

    @Test
    public void emptyFieldOrDifferingConfirmationMakesNoCall() throws Exception {
        mock = new MockWebServer();
        mock.start(TestSupport.PORT);
        UpdatePasswordActivity screen = submit("demo123", "", "");
        assertTrue(TestSupport.shownText(screen).contains("Please enter a new password"));
        type(screen, "demo123", "secret9", "secret8");
        assertTrue(TestSupport.shownText(screen).contains("New password and confirmation do not match"));

        // Waits up to 500 ms and gets null if no request arrived, which shows that neither invalid
        // input made a call.
        assertNull(mock.takeRequest(500, TimeUnit.MILLISECONDS));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void serverErrorShowsTheServerFailure() throws Exception {
        mock = new MockWebServer();
        mock.enqueue(new MockResponse().setResponseCode(500));
        mock.start(TestSupport.PORT);
        UpdatePasswordActivity screen = submit("demo123", "secret9", "secret9");

        // waitForText moves the fake clock while the progress dialog animates, so the looper can
        // go idle until the failure text appears.
        TestSupport.waitForText(screen, "Server Connection Failed");
        assertFalse(screen.isFinishing());
    }
}
