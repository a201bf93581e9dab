/*
 * Covers the notification flows against a signed-in user. The list screen loads the user's
 * notifications from the local backend. The single-notification screen is built from intent
 * extras. The push-message service posts a system notification, and the push-token service reports
 * a refreshed token to the server and by local broadcast. The complaint, user and status extras go
 * in with a push and must come out unchanged on the notification's pending intent. Each test
 * resets app state afterwards, and network tests stop their server in finally blocks so a failed
 * assertion does not leave the port bound.
 */
package com.global.coders.spartanapp;

import static com.global.coders.spartanapp.TestSupport.shownText;
import static com.global.coders.spartanapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;

import com.global.coders.spartanapp.firebase.FirebaseInstanceIDService;
import com.global.coders.spartanapp.firebase.FirebaseMessagingService;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 12 to 15: notification list, notification screen, push message, push token. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The user is kept as a JSON string because it travels as a plain string extra. The expected
     * message texts below splice in its username and mobile fields.
     */
    private static final String USER = "{\"username\":\"Field Engineer One\",\"mobile\":\"919800000001\"}";

    @After
    public void tearDown() {
        TestSupport.resetAppState();
    }

    @Test
    public void listShowsTheUsersNotifications() throws Exception {
        // The backend is started before sign-in and screen setup, so the list request made while
        // the screen is created finds a server listening.
        BackendServer backend = TestSupport.startBackend();
        try {
            // saveComplaint puts one complaint on the server for this user. That is what yields
            // the single notification the wait below expects.
            TrackComplaintsTest.saveComplaint();
            TestSupport.signInDemoUser();
            NotificationListActivity screen = Robolectric.setupActivity(NotificationListActivity.class);
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
            // The adapter fills only after the response arrives, so the test polls until one item
            // is present before reading the shown text.
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            assertTrue(shownText(screen).contains("Complaint registered\n"
                    + "Your complaint CMP1001 for CNC Lathe CL-10 (SN-CL10-003) is registered.\nopen"));
        } finally {
            backend.stop();
        }
    }

    /**
     * Builds the screen with the extras a push delivers. Only status varies between tests, and it
     * decides whether the feedback choice appears.
     */
    private static NotificationsActivity notificationFor(String status) {
        Intent intent = new Intent().putExtra("complaint", "CMP1000").putExtra("user", USER).putExtra("status", status);
        return Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
    }

    @Test
    public void closedJobNotificationOffersFeedbackOrLater() {
        NotificationsActivity screen = notificationFor("closed");
        assertTrue(shownText(screen).contains("Your JobId- CMP1000 has closed to Mr.Field Engineer One ( 919800000001 )."));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llFeedbackParent).getVisibility());

        // Feedback must pass the complaint id and the from-notification flag under the AppConfig
        // keys, since those are the keys asserted on the started intent.
        screen.findViewById(R.id.llFeedback).performClick();
        Intent feedback = TestSupport.nextScreen(screen);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("CMP1000", feedback.getStringExtra(AppConfig.INSTANCE.getINTENT_COMPLAINT_ID()));
        assertTrue(feedback.getBooleanExtra(AppConfig.INSTANCE.getINTENT_FROM_NOTIFICATION(), false));

        // After Feedback, the same screen's Later button must start MainActivity and finish
        // itself, so Back does not return to the notification.
        screen.findViewById(R.id.llLater).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.nextScreen(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherStatusOffersNoFeedback() {
        NotificationsActivity screen = notificationFor("accepted");
        assertTrue(shownText(screen).contains("Your JobId- CMP1000 has accepted to Mr.Field Engineer One"));
        // Any status other than closed, here accepted, hides the whole feedback row.
        assertEquals(View.GONE, screen.findViewById(R.id.llFeedbackParent).getVisibility());
    }

    @Test
    public void pushMessagePostsANotificationCarryingItsExtras() {
        Intent message = new Intent().putExtra("complaint", "CMP1000").putExtra("user", USER)
                .putExtra("status", "closed").putExtra("body", "Your complaint CMP1000 is closed");
        // Starting the service with a plain Intent carrying the push extras must produce exactly
        // one posted notification.
        Robolectric.buildService(FirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Your Complaint closed", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Your complaint CMP1000 is closed", shadowOf(posted.get(0)).getContentText().toString());
        // The saved Intent inside the pending intent is what opens on a tap. It must target the
        // tracking screen and carry all three extras through.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(ComplaintTrackingActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("CMP1000", opens.getStringExtra("complaint"));
        assertEquals(USER, opens.getStringExtra("user"));
        assertEquals("closed", opens.getStringExtra("status"));
    }

    @Test
    public void tokenRefreshReachesTheServerAndIsBroadcast() throws Exception {
        // A MockWebServer on the app's port answers the push-id update with one success envelope.
        MockWebServer server = new MockWebServer();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        BroadcastReceiver receiver = null;
        server.enqueue(new MockResponse().setBody("{\"data_statuscode\":1,\"data_statustitle\":\"Success\","
                + "\"data_statusdesc\":\"Push id updated\",\"data\":\"\"}"));
        // The response is enqueued before start so the single expected request receives it.
        server.start(TestSupport.PORT);
        try {
            TestSupport.signInDemoUser();
            List<String> broadcast = new ArrayList<>();
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    broadcast.add(intent.getStringExtra("token"));
                }
            };
            // The receiver must be registered before the service runs, or the tokenReceiver
            // broadcast could be missed.
            broadcasts.registerReceiver(receiver, new IntentFilter("tokenReceiver"));

            Robolectric.buildService(FirebaseInstanceIDService.class, new Intent()).create().startCommand(0, 1);

            // The token is read after the service has run, so the comparisons use the same value
            // the service sent.
            String token = FirebaseInstanceId.getInstance().getToken();
            // takeRequest returns null after five seconds without a request. That makes the next
            // line fail on getPath rather than on an assertion.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/service/index.php/customer/update_customer_pushid", request.getPath());
            // The form-encoded body pairs uid 1 of the signed-in demo user with the token.
            assertEquals("uid=1&pushid=" + token, request.getBody().readUtf8());
            assertEquals(token, GlobalState.Companion.getFirebasePushId());
            // The broadcast can arrive after the request, so the test polls before reading the
            // first received token.
            waitFor(() -> !broadcast.isEmpty());
            assertEquals(token, broadcast.get(0));
        } finally {
            server.shutdown();
            // receiver stays null if setup failed before it was created, so unregistering is
            // guarded.
            if (receiver != null) {
                broadcasts.unregisterReceiver(receiver);
            }
        }
    }
}
