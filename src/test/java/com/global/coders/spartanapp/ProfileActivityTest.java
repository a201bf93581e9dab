/*
 * Checks the profile screen against the demo user, with a company name set before the screen is
 * created so it can be shown. It then checks the two actions. Link-company must open
 * AskSerialActivity with a Hint extra of "ProfileActivity", the same key SignUpTest sets to
 * "OtpActivity" when opening that screen during sign-up. The change-password icon must open
 * UpdatePasswordActivity. Each test resets app state afterwards.
 */
package com.global.coders.spartanapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @After
    public void tearDown() {
        TestSupport.resetAppState();
    }

    private static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndOpensLinkCompanyAndChangePassword() {
        // The company is set on the returned user before setupActivity, so it is in place when the
        // screen fills its fields.
        TestSupport.signInDemoUser().setCompanyname("Alpha Works Example Ltd");
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);

        assertEquals("demo", text(profile, R.id.tvCustomerName_prof));
        assertEquals("demo", text(profile, R.id.tvProduct));
        assertEquals("919876543210", text(profile, R.id.tvAddress));
        assertEquals("demo@example.com", text(profile, R.id.tvPhone));
        assertEquals("Alpha Works Example Ltd", text(profile, R.id.tvCompany));

        profile.findViewById(R.id.action_link_company).performClick();
        Intent link = TestSupport.nextScreen(profile);
        assertEquals(AskSerialActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("ProfileActivity", link.getStringExtra("Hint"));

        profile.findViewById(R.id.ivChange).performClick();
        assertEquals(UpdatePasswordActivity.class.getName(),
                TestSupport.nextScreen(profile).getComponent().getClassName());
    }
}
