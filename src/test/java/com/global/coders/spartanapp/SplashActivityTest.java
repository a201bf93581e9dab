/*
 * Checks how SplashActivity reacts to the version-check answer and to a missing connection. Each
 * test queues a JSON envelope on a MockWebServer, starts the activity under Robolectric, then runs
 * the main looper until an intent for one of the app's screens appears or an AlertDialog shows.
 * The server is started on TestSupport.PORT before every test, so it is listening before the
 * activity's first request. tearDown shuts the server down and clears the GlobalState and AppUtils
 * fields, so no test sees the user or data an earlier one left.
 */
package com.global.coders.spartanapp;

import static com.global.coders.spartanapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.global.coders.spartanapp.utilities.AppConfig;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own server with an
     * empty queue and a request count starting at 0.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // The port is fixed because the app's base URL is set to it, not chosen by the server.
        server.start(TestSupport.PORT);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TestSupport.resetAppState();
    }

    /**
     * Builds the response envelope by plain string joining, so desc must hold no quote and data
     * must already be JSON text; for example answer(1, "Same version", "\"\"") gives
     * {"data_statuscode":1,"data_statustitle":"Version","data_statusdesc":"Same
     * version","data":""}. In these tests code 1 goes on, 2 is an optional update and 3 a needed
     * one.
     */
    private void answer(int code, String desc, String data) {
        server.enqueue(new MockResponse().setBody("{\"data_statuscode\":" + code + ",\"data_statustitle\":\"Version\","
                + "\"data_statusdesc\":\"" + desc + "\",\"data\":" + data + "}"));
    }

    /**
     * A one-element array lets the lambda hand the intent out, since a lambda can only capture
     * effectively final locals. Each round moves the fake clock on 3 s so a delayed start can
     * fire, then takes the next intent for a com.global class; waitFor repeats this for up to 10 s
     * of real time and fails the test otherwise.
     */
    private Intent nextScreen(SplashActivity splash) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next[0] = TestSupport.nextScreen(splash);
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void sameVersionOpensSignUpWhenNoUserIsStored() throws Exception {
        answer(1, "Same version", "\"\"");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        Intent next = nextScreen(splash);
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        // takeRequest blocks until a request is recorded; the next screen has already started by
        // now, so the version request has arrived.
        RecordedRequest request = server.takeRequest();
        assertEquals("/service/index.php/common/app_update_status", request.getPath());
        assertEquals("1.0", request.getHeader("App-Version"));
        // The body is form-encoded, so the asserted string is exact, including the order of the
        // two fields.
        assertEquals("app=customer&version=1.3.1", request.getBody().readUtf8());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedUserIsParsedAndHomeOpens() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, unlike apply, so the stored user is there before the
        // activity reads it during setup.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(AppConfig.PREF_TOKEN_KEY, "{\"uid\":\"7\",\"username\":\"demo\",\"mobile\":\"919876543210\"}")
                .commit();
        answer(1, "Same version", "\"\"");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", GlobalState.user.getUid());
        assertEquals("demo", GlobalState.user.getUsername());
    }

    @Test
    public void optionalUpdateAlertGoesOnWithCancel() {
        answer(2, "A new version is out", "\"\"");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The answer comes back on an OkHttp thread and reaches the UI only through the main
        // looper, which waitFor keeps running.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version is out", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        // Five fake seconds pass with the alert open and no screen starts, so the test shows the
        // app waits for the user instead of a timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(TestSupport.nextScreen(splash));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(FirstActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void neededUpdateBlocksTheStart() {
        answer(3, "Please update the app", "{\"update_needed\":true}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update the app", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Ten fake seconds with no next screen show that a needed update stops the app for good
        // rather than delaying it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(TestSupport.nextScreen(splash));
    }

    @Test
    public void noConnectionGoesOnWithoutAsking() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network and both the Wi-Fi and mobile entries are cleared, so every
        // connectivity lookup the app may use finds nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(FirstActivity.class.getName(), nextScreen(controller.get()).getComponent().getClassName());
        // A count of 0 shows the app skipped the version call and did not just ignore a failed
        // one.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void optionalUpdateOpensTheStore() throws Exception {
        answer(2, "A new version is out", "\"\"");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click handlers posted to the main looper before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store;
        // Drains the started intents until the first ACTION_VIEW; if none is found, store is null,
        // String.valueOf gives "null" and assertEquals fails with a message instead of a
        // NullPointerException.
        do {
            store = shadowOf(splash).getNextStartedActivity(); // passing over the permission request
        } while (store != null && !Intent.ACTION_VIEW.equals(store.getAction()));
        assertEquals("market://details?id=" + splash.getPackageName(), String.valueOf(store == null ? null : store.getData()));
    }

    @Test
    public void serverErrorOrUnreadableAnswerStillGoesOn() {
        // Two separate splash activities use the two queued responses in order: first a 500, then
        // a 204 with no body; the test expects both to go on to FirstActivity.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(FirstActivity.class.getName(),
                nextScreen(Robolectric.setupActivity(SplashActivity.class)).getComponent().getClassName());
        server.enqueue(new MockResponse().setResponseCode(204)); // no body to read
        assertEquals(FirstActivity.class.getName(),
                nextScreen(Robolectric.setupActivity(SplashActivity.class)).getComponent().getClassName());
    }
}
