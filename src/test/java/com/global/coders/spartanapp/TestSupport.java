package com.global.coders.spartanapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Helpers shared by the screen tests. */
final class TestSupport {
    /** The port that surefire's app.base.url points the app at. */
    static final int PORT = 18089;

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds: Retrofit answers arrive on it from OkHttp's threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Starts the server stand-in on the port the app is pointed at. */
    static BackendServer startBackend() {
        return BackendServer.start(PORT, Paths.get("stubs/backend/data.txt"));
    }

    /** Logs the data file's demo customer in as LoginActivity does: stored as JSON and in GlobalState. */
    static ComplaintDetail signInDemoUser() {
        ComplaintDetail user = new ComplaintDetail();
        user.setUid("1");
        user.setUsername("demo");
        user.setCustomername("Demo Customer");
        user.setMobile("919876543210");
        user.setEmailid("demo@example.com");
        AppUtils.INSTANCE.putPrefString(RuntimeEnvironment.getApplication(), AppConfig.PREF_TOKEN_KEY,
                AppUtils.INSTANCE.getJsonFromObject(user));
        GlobalState.user = user;
        return user;
    }

    /** Clears the process-wide state that Robolectric keeps from one test to the next. */
    static void resetAppState() {
        GlobalState.user = null;
        GlobalState.uid = null;
        GlobalState.Companion.setRegisterCustomer(null);
        GlobalState.Companion.setFirebasePushId("");
        GlobalState.complaints.clear();
        AppUtils.INSTANCE.getEntities().clear();
        AppUtils.INSTANCE.setFeedbackAdded(false);
    }

    /** The next screen of this app that the activity started, passing over the permission requests. */
    static Intent nextScreen(Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.global")) {
                return intent;
            }
        }
        return null;
    }

    /** All the text the window shows, banners included. */
    static String shownText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /**
     * Waits for the condition while a screen's progress dialog may show. From here to the end of
     * the test, frames run only as the clock moves, here 20 ms a turn: the progress dialog animates
     * for as long as it shows, so waitFor alone would never find the looper idle if it stayed.
     */
    static void waitWhileAnimating(BooleanSupplier condition) {
        ShadowChoreographer.setPaused(true);
        waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Waits until the latest dialog shown, a screen's progress dialog, is closed. */
    static void waitForDialogToClose() {
        waitWhileAnimating(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits until the window shows the text. */
    static void waitForText(Activity activity, String text) {
        waitWhileAnimating(() -> shownText(activity).contains(text));
    }
}
