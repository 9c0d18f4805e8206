/*
 * Publishes recruiting posts through the H5 editor screen and checks them both in the server's
 * stored topics and on the circle's home list. The publish helper starts the editor with the form
 * bundle and waits for its editor fragment. It then presses commit and answers through the page's
 * bridge with the post's content, playing the web page's part, and returns once the editor
 * finishes. The test publishes two positions two seconds apart and expects the later one listed
 * above the earlier one.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Recruiting in a circle: a position is published as a circle post (the form's fields as RecruitPublishActivity hands
 * them on, the text from the editor page) and the circle's home lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitPublishH5ActivityTest {

    /** Publishes a position in the circle through the editor screen; the test stands in for the editor's web page. */
    static void publish(String gid, String title, String text) throws InterruptedException {
        // subject carries the same title as job_title; the stored-topic check below looks for it
        // under subject.
        ParamBundle form = new ParamBundle();
        form.putParam("job_title", title);
        form.putParam("job_department", "Kitchen");
        form.putParam("job_number", "2");
        form.putParam("subject", title);
        form.putParam("private", "0");
        RecruitPublishH5Activity editor = Robolectric.buildActivity(RecruitPublishH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitPublishH5Activity.class).putExtra("gid", gid)
                        .putExtra("parameter", form).putExtra("isCommend", false).putExtra("cateId", "0")).setup().get();
        // Commit is only pressed once the editor's fragment field is set.
        PostMainActivityTest.waitFor(() -> editor.editorFragment != null);
        // The commit goes first and the bridge's putApply second, so the content arrives as the
        // page's answer. The text is pasted into the JSON unescaped, so callers pass text without
        // double quotes.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_commit));
        ((H5EditorView) editor.findViewById(R.id.webview)).getmJsBridge().putApply("{\"content\":\"" + text + "\"}");
        // The editor finishing marks the publish as done, so the next publish or check starts
        // after it.
        PostMainActivityTest.waitFor(editor::isFinishing);
    }

    @Test
    public void publishesPositionsAndListsThem() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Bakery publishesPositions", "Bread");
        String gid = PostMainActivityTest.gidOf("Bakery publishesPositions");
        publish(gid, "Baker publishesPositions", "<p>Bread at dawn</p>");
        Thread.sleep(2000); // the send button takes one tap in two seconds
        publish(gid, "Waiter publishesPositions", "<p>Tables at noon</p>");

        String stored = TestServer.stored("circle_topics");
        // The contains check relies on the stored key order gid, subject, job_department.
        assertTrue(stored, stored.contains("\"gid\":\"" + gid + "\",\"subject\":\"Baker publishesPositions\",\"job_department\":\"Kitchen\""));
        assertTrue(stored, stored.contains("\"content\":\"<p>Tables at noon</p>\""));

        PostMainActivity home = Robolectric.buildActivity(PostMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostMainActivity.class).putExtra("gid", gid)).setup().get();
        // Two published positions need more than two rows, so the list holds at least one row
        // besides them.
        PostMainActivityTest.waitFor(() -> home.findViewById(R.id.list_post) != null
                && ((ListView) home.findViewById(R.id.list_post)).getAdapter().getCount() > 2);
        ListView posts = home.findViewById(R.id.list_post);
        String shown = "";
        for (int row = 0; row < posts.getAdapter().getCount(); row++) {
            shown += SearchCircleMemberActivityTest.texts(posts.getAdapter().getView(row, null, posts));
        }
        // In each post's row, the subject is followed directly by the poster's name in the
        // pipe-joined texts.
        assertTrue(shown, shown.contains("|Waiter publishesPositions|Wang|") && shown.contains("|Baker publishesPositions|Wang|"));
        // The later post comes first in the joined rows.
        assertTrue(shown, shown.indexOf("Waiter publishesPositions") < shown.indexOf("Baker publishesPositions"));
    }
}
