/*
 * Shared helpers for the Robolectric recruit tests, and two tests of the new-position form. The
 * helpers advance the main looper in fixed steps (settle) or until a condition holds (waitFor),
 * find adapter-backed list views by walking the view tree, and turn started intents into live
 * activities, because the test builds each screen it reaches itself. The publishing test fills the
 * form rows, picks a category, a work place and a department in their picker screens, and saves
 * the description through the editor bridge. It then checks the stored job, searches for it and
 * deletes a work place. The other test checks that a form with no name is refused with a toast.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactGroupListAdapterV2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleChoiceGroupActivity;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recruit: a new position is filled in (name, category, department, head count, work place) and published. */
@RunWith(RobolectricTestRunner.class)
public class RecruitNewPositionActivityTest {

    /**
     * Each round sleeps 100 ms of real time for background threads, then advances the main looper
     * by 200 ms of virtual time, for at most 50 rounds (about 5 s real, 10 s virtual). It returns
     * quietly on timeout, so callers assert the condition again afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * A fixed 10 rounds (about 1 s real, 2 s virtual) with no condition, for steps that leave
     * nothing to poll on.
     */
    static void settle() throws InterruptedException {
        for (int wait = 0; wait < 10; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static void click(AdapterView<?> list, int row) {
        // The row view is built fresh from the adapter, not taken from the list's children, so a
        // row that is not laid out can still be clicked; performItemClick passes that view, its
        // position and its adapter id to the item click listener.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
    }

    /** Taps a row of the form and starts the picker screen it opens. */
    static Activity pick(Activity form, ListView rows, int row) throws InterruptedException {
        Thread.sleep(1100); // the form takes one tap a second
        click(rows, row);
        // The intent the row click started is taken from the form's queue of started activities,
        // and the class to build is resolved from it by SignedInUser.screenClass.
        Intent next = shadowOf(form).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity((Class<? extends Activity>) SignedInUser.screenClass(next), next).setup().get();
        settle();
        return picker;
    }

    /** The n-th list view on the screen that has an adapter. */
    static ListView findList(Activity screen, int n) {
        java.util.List<ListView> lists = new java.util.ArrayList<>();
        // Lists are collected depth-first in tree order, so n counts adapter-backed lists as they
        // appear under the decor view; for example, index 1 is the second such list found.
        collect(screen.getWindow().getDecorView(), lists);
        return lists.get(n);
    }

    static void collect(View view, java.util.List<ListView> lists) {
        // Lists without an adapter are skipped, so the indexes count only populated lists.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            lists.add((ListView) view);
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), lists);
        }
    }

    /** Opens the new-position form as the position list's add button does. */
    static RecruitNewPositionActivity openForm() throws InterruptedException {
        // The cache entries are written before the activity is built, so they are in place at its
        // creation, as the position list's add button would leave them.
        SessionCache.getInstance().put("is_edit", false);
        SessionCache.getInstance().put("save_conditions", false);
        RecruitNewPositionActivity form = Robolectric.buildActivity(RecruitNewPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitNewPositionActivity.class).putExtra("is_edit", false)
                        .putExtra("job_id", 0)).setup().get();
        ListView rows = form.findViewById(R.id.list_view);
        // The rows arrive asynchronously, and the test needs at least seven of them because it
        // addresses rows up to index 6.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 6);
        return form;
    }

    @Test
    public void publishesAPositionAndFindsIt() throws Exception {
        SignedInUser.signIn();
        RecruitNewPositionActivity form = openForm();
        ListView rows = form.findViewById(R.id.list_view);
        ((EditText) rows.getAdapter().getView(0, null, rows).findViewById(R.id.et_job_name)).setText("Baker publishesAPosition");
        ((EditText) rows.getAdapter().getView(4, null, rows).findViewById(R.id.et_job_number)).setText("2");
        // Rows are addressed by index: 0 holds the name field and 4 the head count, while 2 opens
        // the category picker, 6 the work place picker and 3 the department picker.
        Activity categories = pick(form, rows, 2);
        click(findList(categories, 1), 0); // the first category's first position: Java developer (1001)
        Activity places = pick(form, rows, 6);
        click(findList(places, 0), 0); // Acme head office (301)
        // The place picker also needs its ok menu item after the row click, while the category
        // picker needed only the row click.
        shadowOf(places).clickMenuItem(R.id.action_ok);
        // The cast holds only while row 3 starts SingleChoiceGroupActivity; any other screen would
        // throw ClassCastException here.
        SingleChoiceGroupActivity departments = (SingleChoiceGroupActivity) pick(form, rows, 3);
        ListView groups = findList(departments, 0);
        // the department's check box selects it so (its click reaches the screen through an event)
        departments.onItemAction(true, ((ContactGroupListAdapterV2) groups.getAdapter()).getContactItem(0, 0), "", 176);
        shadowOf(departments).clickMenuItem(R.string.c0_);
        settle();

        // On a filled form the next item starts the save screen; the refusal test below shows the
        // same item with an empty name.
        shadowOf(form).clickMenuItem(R.id.action_next);
        Intent next = shadowOf(form).getNextStartedActivity();
        RecruitNewPositionSaveActivity save = Robolectric.buildActivity(RecruitNewPositionSaveActivity.class, next).setup().get();
        settle();
        Thread.sleep(600); // saving takes one tap in half a second
        // Save is tapped first, and only then is the content handed through the bridge, as the
        // page would answer the save screen's request.
        shadowOf(save).clickMenuItem(R.id.action_save);
        // the test stands in for the editor page, which hands the description back through the bridge
        ((JavascriptBridge) shadowOf((WebView) save.findViewById(R.id.web_view_content))
                .getJavascriptInterface("JSInterface2Java")).putApply("{\"content\":\"<p>Bread at dawn</p>\"}");
        waitFor(save::isFinishing);
        assertTrue(save.isFinishing());
        String stored = TestServer.stored("recruit_jobs");
        // The expected ids follow from the picks above: position 1001 from the category list,
        // department 101, and, in the next assertion, area 301 from the place list.
        assertTrue(stored, stored.contains("\"gid\":\"1001\",\"author_uid\":\"2001\",\"job_name\":\"Baker publishesAPosition\","
                + "\"job_position\":\"1001\",\"job_department\":\"101\",\"job_number\":\"2\""));
        assertTrue(stored, stored.contains("\"area_id\":\"301\"") && stored.contains("\"content\":\"<p>Bread at dawn</p>\""));

        // position search (the recruit screen's search on its third page) finds it by a part of its name
        PositionSearchActivity search = Robolectric.buildActivity(PositionSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PositionSearchActivity.class)).setup().get();
        YYWSearchView query = search.findViewById(R.id.search_view);
        query.getEditText().setText("publishesAPosition");
        query.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A one-element array lets the lambda keep the last text it saw while staying effectively
        // final, so the exact assertion below can use it.
        String[] shown = {""};
        waitFor(() -> (shown[0] = positionNames(search)).contains("Baker publishesAPosition"));
        // The leading bar comes from positionNames; exact equality fails if any other position
        // also matches the query.
        assertEquals("|Baker publishesAPosition", shown[0]);
        // the form opened with its preset conditions answered
        assertTrue(TestServer.log(), TestServer.log().contains("/cf8 {} -> 200"));

        // a work place is deleted from the picker: a long press, its menu's delete, the confirmation
        places = pick(form, rows, 6);
        ListView placeRows = findList(places, 0);
        // The long-click listener is called directly, with a row view built from the adapter, as
        // click does for item clicks.
        placeRows.getOnItemLongClickListener().onItemLongClick(placeRows, placeRows.getAdapter().getView(0, null, placeRows), 0,
                placeRows.getAdapter().getItemId(0));
        settle();
        Thread.sleep(1100); // the menu takes one tap a second
        // tap searches the popup's content view for a row showing the delete string and returns
        // false if the menu shows none.
        assertTrue(RecruitResumeTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                form.getString(R.string.au7)));
        settle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                .performClick();
        // The deletion reaches the server asynchronously, so the stored places are polled before
        // the assertion.
        waitFor(() -> !TestServer.stored("recruit_places").contains("\"gp_location_id\":301"));
        assertFalse(TestServer.stored("recruit_places"), TestServer.stored("recruit_places").contains("\"gp_location_id\":301"));
    }

    static String positionNames(Activity screen) {
        // Like findList, it walks every adapter-backed list. It builds each row and keeps only
        // rows that have a position-name view, so other rows add nothing; two matching rows A and
        // B give "|A|B".
        java.util.List<ListView> lists = new java.util.ArrayList<>();
        collect(screen.getWindow().getDecorView(), lists);
        String names = "";
        for (ListView list : lists) {
            for (int row = 0; row < list.getAdapter().getCount(); row++) {
                View view = list.getAdapter().getView(row, null, list);
                // A row the adapter builds as null counts as a row with no name.
                android.widget.TextView name = view == null ? null : view.findViewById(R.id.position_job);
                names += name == null ? "" : "|" + name.getText();
            }
        }
        return names;
    }

    @Test
    public void refusesAPositionWithoutName() throws Exception {
        SignedInUser.signIn();
        RecruitNewPositionActivity form = openForm();
        // Waits past the form's one-tap-a-second limit before the menu click, as pick does.
        Thread.sleep(1100);
        shadowOf(form).clickMenuItem(R.id.action_next);
        settle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // The text is read from the text child of the toast's view.
        assertEquals(form.getString(R.string.ce_), ((android.widget.TextView) toast.getView().findViewById(R.id.text)).getText().toString());
        // Null means the refused form started no screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
