/*
 * Tests creating a circle across its two screens. The name step must start the profile step, and
 * the profile step's menu item submits the circle and finishes the screen; the test then checks
 * the server's stored circles. A blank name must start nothing. createCircle is also used by
 * PostMainActivityTest to set up the circles it joins and manages.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Circles: create a circle (its name, then its profile) and the stand-in keeps it with wang as owner and member. */
@RunWith(RobolectricTestRunner.class)
public class CircleCreateAcitivityTest {

    /** Creates a circle through the two create screens as wang; answers the screen of the second step. */
    static CircleWriteInfoActivity createCircle(String name, String desc) throws InterruptedException {
        // The name screen is built directly with setup(), carrying the free_id extra its start
        // method would set.
        CircleCreateAcitivity create = Robolectric.buildActivity(CircleCreateAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleCreateAcitivity.class).putExtra("free_id", 1001)).setup().get();
        ((EditText) create.findViewById(R.id.et_circle_name)).setText(name);
        create.findViewById(R.id.circle_create_next).performClick();
        // The name step's click must have started the profile step; that intent, taken from the
        // shadow, builds the second screen.
        Intent next = shadowOf(create).getNextStartedActivity();
        CircleWriteInfoActivity write = Robolectric.buildActivity(CircleWriteInfoActivity.class, next).setup().get();
        // Fields are reached by position in the form. Children 0 and 3 take the name plus " Ltd"
        // and the description, which come back as org_name and desc in the stored circle.
        ViewGroup form = (ViewGroup) ((ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name + " Ltd");
        ((EditText) form.getChildAt(3)).setText(desc);
        // Menu item id 1 submits the profile.
        write.onOptionsItemSelected(new RoboMenuItem(1));
        // Finishing marks a completed submit; after 50 turns the loop gives up and the caller's
        // assertion reports it.
        for (int wait = 0; wait < 50 && !write.isFinishing(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return write;
    }

    @Test
    public void createsACircle() throws InterruptedException {
        // The default sign-in's uid 2001 is expected below as both the owner and the only member.
        SignedInUser.signIn();
        CircleWriteInfoActivity write = createCircle("Hiking club createsACircle", "Walks on Sundays");

        assertTrue(write.isFinishing());
        // The contains checks depend on the key order in which the server writes each stored
        // circle.
        String stored = TestServer.stored("circles");
        assertTrue(stored, stored.contains("\"name\":\"Hiking club createsACircle\",\"owner_uid\":\"2001\""));
        assertTrue(stored, stored.contains("\"org_name\":\"Hiking club createsACircle Ltd\""));
        assertTrue(stored, stored.contains("\"desc\":\"Walks on Sundays\",\"members\":[\"2001\"]"));
    }

    @Test
    public void anEmptyNameGoesNoFurther() {
        SignedInUser.signIn();
        // the intent of CircleCreateAcitivity.start(activity, freeId), the create guide's button
        CircleCreateAcitivity create = Robolectric.buildActivity(CircleCreateAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleCreateAcitivity.class).putExtra("free_id", 1001)).setup().get();
        ((EditText) create.findViewById(R.id.et_circle_name)).setText("   ");
        // A name of only spaces counts as empty, so no next screen starts and the name screen
        // stays open.
        create.findViewById(R.id.circle_create_next).performClick();

        assertNull(shadowOf(create).getNextStartedActivity());
        assertFalse(create.isFinishing());
    }
}
