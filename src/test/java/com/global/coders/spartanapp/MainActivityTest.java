/*
 * Drives the home screen under Robolectric with a signed-in demo user. Clicking each of the four
 * entries must start its matching screen. Logout must start the login screen as a new task, finish
 * home, and clear both the in-memory user and the stored token from default preferences. The
 * @After reset keeps this sign-in from carrying into other tests.
 */
package com.global.coders.spartanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.global.coders.spartanapp.utilities.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        TestSupport.resetAppState();
    }

    @Test
    public void homeOpensItsFourScreensAndLogoutForgetsTheUser() {
        TestSupport.signInDemoUser();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);

        // The two arrays are paired by index, so entries[i] must open screens[i]. A new entry
        // needs its screen added at the same position.
        int[] entries = {R.id.llRegister_complaint, R.id.llTrack_complaint, R.id.llNotification, R.id.llProfile};
        Class<?>[] screens = {RegisterComplaintActivity.class, ComplaintTrackingActivity.class,
                NotificationListActivity.class, ProfileActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), TestSupport.nextScreen(home).getComponent().getClassName());
        }

        home.findViewById(R.id.tvLogout).performClick();
        Intent login = TestSupport.nextScreen(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The CLEAR_TASK flag shows that logout drops the back stack, so Back from login cannot
        // return to home.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
        assertNull(GlobalState.user);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .contains(AppConfig.PREF_TOKEN_KEY));
    }
}
