package com.valbefen.app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheLoginCard() {
        login_activity activity = Robolectric.buildActivity(login_activity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_layout_maincard).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.signup_layout).getVisibility());
    }
}
