/*
 * Drives the main screen's members page against TestServer: it waits for member rows, opens Li's
 * detail, then uses the detail's more menu four times and checks each change in TestServer's
 * stored tables. The helpers walk view trees: texts flattens visible TextViews into one quoted
 * string that rowWith and departmentRow match against, sheetWith finds the menu list recursively,
 * and membersList searches three levels of fragment managers. Every wait is a bounded loop of
 * idle(), and the screens are destroyed at the end so their loads finish before the next test.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.NewContactListNormalShowFragment;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The members page of the main screen lists the company's members by department; a row opens the member's detail, whose
 * more menu lets the owner change the member's department, give him a remark of his own, disable him and remove him
 * from the company.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberMainFragmentV2Test {

    @Test
    public void membersPageListsTheCompanyAndARowOpensTheMembersDetail() throws Exception {
        SignedInUser.signIn();
        org.robolectric.android.controller.ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ListView list = null;
        int li = -1;
        // Up to 60 rounds; the members fragment may not exist yet, so membersList is looked up
        // again each round, and a null list counts as not found.
        for (int wait = 0; wait < 60 && li < 0; wait++) {
            idle();
            list = membersList(main);
            // A row showing Li then Engineering flattens to "'Li' 'Engineering' ", which contains
            // the searched text.
            li = list == null ? -1 : rowWith(list, "'Li' 'Engineering'");
        }
        assertTrue(TestServer.log(), li >= 0);
        assertTrue(rowWith(list, "'Wang' 'Sales'") >= 0);
        assertTrue(rowWith(list, "'Zhao' 'Engineering'") >= 0);

        // performItemClick with a freshly built row view fires the list's item-click listener as a
        // tap would.
        list.performItemClick(list.getAdapter().getView(li, null, list), li, list.getAdapter().getItemId(li));
        Intent next = SignedInUser.nextScreen(main.getApplication());
        assertEquals(ContactDetailAnotherActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<ContactDetailAnotherActivity> detailScreen =
                Robolectric.buildActivity(ContactDetailAnotherActivity.class, next).setup();
        Activity detail = detailScreen.get();
        // li's mobile as the stand-in keeps it now (the change-mobile test of the same JVM may have changed it)
        java.util.regex.Matcher stored = java.util.regex.Pattern.compile("\"user_name\":\"Li\",\"account\":\"li\",\"mobile\":\"(\\d+)\"")
                .matcher(TestServer.stored("users"));
        // find() has to succeed, or group(1) would throw.
        assertTrue(stored.find());
        String mobile = stored.group(1);
        String shown = "";
        // Polls until the detail screen shows the stored mobile; only visible TextViews count.
        for (int wait = 0; wait < 40 && !shown.contains(mobile); wait++) {
            idle();
            shown = texts(detail.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("'Li'") && shown.contains("'" + mobile + "'") && shown.contains("'Engineering'"));

        // the detail's more menu, as the company's owner: li's department changed to Sales, a remark for li, li disabled,
        // then li removed from the company
        more(detail, 5);
        // The more item with id 5 starts the department picker as the next screen.
        Intent pickerIntent = SignedInUser.nextScreen(main.getApplication());
        assertEquals(DefaultGroupChoiceActivity.class.getName(), pickerIntent.getComponent().getClassName());
        DefaultGroupChoiceActivity picker = Robolectric.buildActivity(DefaultGroupChoiceActivity.class, pickerIntent).setup().get();
        View sales = null;
        for (int wait = 0; wait < 50 && sales == null; wait++) {
            idle();
            // The opening quote and trailing space match a label that starts with the word Sales
            // followed by a space.
            sales = departmentRow(picker, "'Sales ");
        }
        assertTrue(TestServer.log(), sales != null);
        // Each check click toggles its row: Engineering's check is clicked first, then Sales', and
        // the ok menu item submits the choice.
        departmentRow(picker, "'Engineering ").findViewById(R.id.check).performClick();
        sales.findViewById(R.id.check).performClick();
        shadowOf(picker).clickMenuItem(R.id.ok);
        // In DOTALL mode the pattern needs user 2002's record to hold department 101; [^}]* keeps
        // the match inside that one JSON object.
        for (int wait = 0; wait < 40 && !TestServer.stored("users").matches("(?s).*\"user_id\":\"2002\"[^}]*\"department\":\"101\".*"); wait++) {
            idle();
        }
        assertTrue(TestServer.log(), TestServer.stored("users").matches("(?s).*\"user_id\":\"2002\"[^}]*\"department\":\"101\".*"));
        more(detail, 11);
        // latestAlert skips a loading dialog that may be shown above the remark input.
        AlertDialog remark = latestAlert();
        ((EditText) remark.findViewById(R.id.de_text)).setText("Li of RD");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int wait = 0; wait < 40 && !TestServer.stored("contact_remarks").contains("Li of RD"); wait++) {
            idle();
        }
        // The remark is stored under wang's uid 2001 for user 2002.
        assertTrue(TestServer.log(), TestServer.stored("contact_remarks").contains("\"uid\":\"2001\",\"user_id\":\"2002\",\"remark_name\":\"Li of RD\""));
        more(detail, 8);
        // Item 8 shows a confirm alert; its positive button sends the disable request.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int wait = 0; wait < 40 && !TestServer.stored("forbidden_members").contains("\"user_id\":\"2002\""); wait++) {
            idle();
        }
        assertTrue(TestServer.log(), TestServer.stored("forbidden_members").contains("\"gid\":\"1001\",\"user_id\":\"2002\""));
        more(detail, 9);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal finishes the detail screen, so its isFinishing state is what gets polled.
        for (int wait = 0; wait < 40 && !detail.isFinishing(); wait++) {
            idle();
        }
        assertTrue(detail.isFinishing());
        // Negative check: user 2002's companies array no longer contains 1001; [^\]]* keeps the
        // search inside that array.
        assertTrue(TestServer.stored("users"), !TestServer.stored("users").matches("(?s).*\"user_id\":\"2002\"[^}]*\"companies\":\\[[^\\]]*1001.*"));
        // the screens close, and the loads they started end before the next test resets the app
        detailScreen.pause().stop().destroy();
        // Destroying both screens and then idling 20 rounds lets their pending loads end.
        mainScreen.pause().stop().destroy();
        for (int wait = 0; wait < 20; wait++) {
            idle();
        }
    }

    /** The detail's more menu, opened, and its item with the id tapped. */
    private static void more(Activity detail, int item) throws InterruptedException {
        // Opens the more menu through its action id, then idles so the sheet can show.
        shadowOf(detail).getOptionsMenu().performIdentifierAction(R.id.action_more, 0);
        idle();
        // Searches the whole decor view for the list holding the MenuItem2 with this id; on
        // failure the assertion message lists the screen's texts.
        AdapterView<?> sheet = sheetWith(detail.getWindow().getDecorView(), item);
        assertTrue(texts(detail.getWindow().getDecorView()), sheet != null);
        // Clicks each MenuItem2 whose id matches, passing the position as the row id as well.
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            if (sheet.getAdapter().getItem(i) instanceof MenuItem2 && ((MenuItem2) sheet.getAdapter().getItem(i)).getId() == item) {
                sheet.performItemClick(sheet.getAdapter().getView(i, null, sheet), i, i);
            }
        }
        idle();
    }

    private static AdapterView<?> sheetWith(View view, int item) {
        // Depth-first: this view is tested before its children, and the first list found is
        // returned.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof MenuItem2 && ((MenuItem2) list.getAdapter().getItem(i)).getId() == item) {
                    return list;
                }
            }
        }
        // The recursion into children runs only when this view is a ViewGroup; leaf views end here
        // with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = sheetWith(((ViewGroup) view).getChildAt(i), item);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The newest alert shown (a loading dialog may stand above it). */
    private static AlertDialog latestAlert() {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog backward, so the last AlertDialog is returned even
        // when another dialog is above it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no alert shown");
    }

    /** The department picker's row that shows the text. */
    private static View departmentRow(DefaultGroupChoiceActivity picker, String text) throws Exception {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsGroupListFragment && fragment.getView() != null) {
                // The adapter field is private to AbsGroupListFragment, so it is read by
                // reflection; fragments without a view are skipped.
                java.lang.reflect.Field field = AbsGroupListFragment.class.getDeclaredField("adapter");
                field.setAccessible(true);
                android.widget.BaseAdapter adapter = (android.widget.BaseAdapter) field.get(fragment);
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Each row is built fresh by getView, with the fragment's view as parent, and
                    // then flattened for matching.
                    View row = adapter.getView(i, null, (ViewGroup) fragment.getView());
                    if (texts(row).contains(text)) {
                        return row;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches each tab's pages and their child fragments; returns null while the members fragment
     * is not yet attached.
     */
    public static ListView membersList(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof NewContactListNormalShowFragment) {
                        return ((NewContactListNormalShowFragment) child).getListView();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first matching position or -1; a new row view is built for each position.
     */
    public static int rowWith(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The texts a view shows, each quoted, in order. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Visibility is checked only on the TextView itself; children of a hidden ViewGroup are
        // still visited below.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append('\'').append(((TextView) view).getText()).append("' ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static void idle() throws InterruptedException {
        // The sleep lets background requests progress in real time before the main looper is
        // advanced by 200 ms.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
