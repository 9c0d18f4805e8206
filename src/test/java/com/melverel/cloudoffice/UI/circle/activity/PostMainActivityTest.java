package com.melverel.cloudoffice.UI.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Circles: li opens the home of a circle that wang created and joins it. */
@RunWith(RobolectricTestRunner.class)
public class PostMainActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static String gidOf(String circleName) {
        return TestServer.stored("circles").replaceAll("(?s).*\"gid\":\"(\\d+)\",\"name\":\"" + circleName + "\".*", "$1");
    }

    @Test
    public void joinsACircle() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Chess joinsACircle", "Openings joinsACircle");
        String gid = gidOf("Chess joinsACircle");

        SignedInUser.signIn("li", "li-pass-2");
        PostMainActivity home = Robolectric.buildActivity(PostMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostMainActivity.class).putExtra("gid", gid)).setup().get();
        waitFor(() -> home.circle != null);
        assertEquals("Chess joinsACircle", String.valueOf(home.getTitle()));
        View join = home.findViewById(R.id.float_post_layout);
        assertEquals(View.VISIBLE, join.getVisibility());

        SignedInUser.allowClicks();
        join.performClick();
        waitFor(() -> join.getVisibility() == View.GONE);
        assertEquals(View.GONE, join.getVisibility());
        String stored = TestServer.stored("circles");
        assertTrue(stored, stored.contains("\"desc\":\"Openings joinsACircle\",\"members\":[\"2001\",\"2002\"]"));
    }
}
