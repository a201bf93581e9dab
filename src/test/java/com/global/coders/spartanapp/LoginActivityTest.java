package com.global.coders.spartanapp;

import static com.global.coders.spartanapp.SignUpTest.next;
import static com.global.coders.spartanapp.SignUpTest.type;
import static com.global.coders.spartanapp.TestSupport.waitForText;
import static com.global.coders.spartanapp.TestSupport.shownText;
import static com.global.coders.spartanapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 4 and 5: log in, forgot password (LoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private RecordingBackend server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = new RecordingBackend();
        login = Robolectric.setupActivity(LoginActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        TestSupport.resetAppState();
    }

    private void logIn(String username, String password) {
        type(login, R.id.etUsername, username);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    private void askForPassword(String email) {
        login.findViewById(R.id.tvForgotPassword).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.etForgotEmail)).setText(email);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private String stored() {
        return AppUtils.INSTANCE.getPrefString(login, AppConfig.PREF_TOKEN_KEY);
    }

    @Test
    public void loginStoresTheUserPostsThePushIdAndOpensHome() throws Exception {
        GlobalState.Companion.setFirebasePushId("push-7");
        logIn("demo", "demo123");

        Intent home = next(login, MainActivity.class);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(login.isFinishing());
        assertEquals("1", GlobalState.user.getUid());
        assertEquals("Demo Customer", GlobalState.user.getCustomername());
        assertEquals(AppUtils.INSTANCE.getJsonFromObject(GlobalState.user), stored());
        assertEquals("username=demo&password=demo123&pushid=push-7", server.recorder.takeRequest().getBody().readUtf8());
        RecordedRequest push = server.recorder.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/service/index.php/customer/update_customer_pushid", push.getPath());
        assertEquals("uid=1&pushid=push-7", push.getBody().readUtf8());
    }

    @Test
    public void wrongPasswordShowsTheServersReason() {
        logIn("demo", "wrong");
        waitFor(() -> shownText(login).contains("Invalid username or password"));
        assertNull(TestSupport.nextScreen(login));
        assertNull(GlobalState.user);
        assertEquals("", stored());
    }

    @Test
    public void forgotPasswordSendsTheEmailAndShowsTheOutcome() throws Exception {
        askForPassword("nobody@example.com");
        waitFor(() -> shownText(login).contains("No customer is registered with this email"));
        askForPassword("demo@example.com");
        waitFor(() -> shownText(login).contains("A password reset mail was sent to demo@example.com"));
        assertEquals("email=nobody%40example.com&usertype=06", server.recorder.takeRequest().getBody().readUtf8());
        assertEquals("email=demo%40example.com&usertype=06", server.recorder.takeRequest().getBody().readUtf8());
    }

    @Test
    public void emptyLoginFieldsAndABadEmailMakeNoCall() throws Exception {
        logIn("demo", "");
        assertTrue(shownText(login).contains("Please enter your username and password."));
        askForPassword("demo@example");
        waitFor(() -> shownText(login).contains("Please enter a valid email address."));
        assertNull(server.recorder.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void linksSwitchBetweenLoginAndSignUp() {
        login.findViewById(R.id.tvSignUp).performClick();
        next(login, FirstActivity.class);
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        first.findViewById(R.id.tvLogin).performClick();
        next(first, LoginActivity.class);
    }

    @Test
    public void serverErrorOnLoginOrForgotPasswordShowsTheServerFailure() {
        QueueDispatcher error = new QueueDispatcher();
        error.setFailFast(new MockResponse().setResponseCode(500));
        server.recorder.setDispatcher(error);
        logIn("demo", "demo123");
        waitForText(login, "Server Connection Failed");
        assertNull(TestSupport.nextScreen(login));

        login = Robolectric.setupActivity(LoginActivity.class);
        askForPassword("demo@example.com");
        waitForText(login, "Server Connection Failed");
    }
}
