/*
 * Exercises the contact editor for member 2002 as the default signed-in user: the detail page's
 * "more info" row opens the editor, and its save is driven through its options item. The first
 * test checks that a blank name is refused before any request. It then checks that a valid save
 * lands in TestServer's member_fields store and that the still-open detail page reloads it. The
 * second test recreates the editor while the gender picker is open and checks that the picker
 * fragment comes back showing. waitFor polls with real sleeps and main-looper idling.
 */
package com.melverel.cloudoffice.UI.user.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.fragment.SexChoiceFragment;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The contact editor's save: the company's manager (wang) opens li's detail page, its "more info" opens the editor, an
 * emptied name is refused there, and the remark and work number he saves are kept by the server and shown again on
 * li's detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactEditorActivityTest {

    @Test
    public void managerSavesRemarkAndWorkNumberOfAMember() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the call of the organisation's member list for a tapped member: li
        CloudContactHelper.openContactDetailDefault(app, AccountUtil.getCurrentGid(), "2002");
        ContactDetailPersonalActivity detail = Robolectric.buildActivity(ContactDetailPersonalActivity.class,
                SignedInUser.nextScreen(app)).setup().get();
        TextView workNumber = detail.findViewById(R.id.work_number);
        // Waits for li's record specifically, not just any record, before opening the editor.
        waitFor(() -> detail.contactEntity != null && "Li".equals(detail.contactEntity.userName));

        SignedInUser.allowClicks();
        detail.findViewById(R.id.more_info_layout).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(ContactEditorActivity.class.getName(), opened.getComponent().getClassName());
        ContactEditorActivity editor = Robolectric.buildActivity(ContactEditorActivity.class, opened).setup().visible().get();
        EditText name = editor.findViewById(R.id.name_input);
        waitFor(() -> name.getText().toString().equals("Li"));
        assertEquals("Li", name.getText().toString());

        // an emptied name: refused by the editor, nothing sent
        name.setText("  ");
        editor.onOptionsItemSelected(shadowOf(editor).getOptionsMenu().findItem(R.id.action_add));
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();   // the app's toasts hold a view of their own
        // The editor's toast text is read from R.id.text inside its view and compared with
        // R.string.ajf.
        assertEquals(app.getString(R.string.ajf), ((TextView) toast.getView().findViewById(R.id.text)).getText().toString());
        assertFalse(editor.isFinishing());
        // An empty stored array shows no request reached the server for the refused save.
        assertEquals("[]", TestServer.stored("member_fields"));

        name.setText("Li");
        ((EditText) editor.findViewById(R.id.remark_input)).setText("Team lead");
        ((EditText) editor.findViewById(R.id.work_number_input)).setText("E-042");
        editor.onOptionsItemSelected(shadowOf(editor).getOptionsMenu().findItem(R.id.action_add));
        // The editor finishes only after the save goes through; if it stays open, the log is the
        // failure message.
        waitFor(editor::isFinishing);
        assertTrue(TestServer.log(), editor.isFinishing());
        String kept = TestServer.stored("member_fields");
        // The gid 1001 and user id 2002 must be adjacent in the stored JSON text, and the saved
        // remark and work number must both appear.
        assertTrue(kept, kept.contains("\"gid\":\"1001\",\"user_id\":\"2002\"") && kept.contains("\"remark\":\"Team lead\"")
                && kept.contains("\"work_number\":\"E-042\""));

        // li's detail page loads him again and shows what was saved
        waitFor(() -> "E-042".equals(workNumber.getText().toString()));
        assertEquals("E-042", workNumber.getText().toString());
        assertEquals("Team lead", detail.contactEntity.remark);
    }

    @Test
    public void genderPickerOpenWhileTheEditorIsRecreated() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CloudContactHelper.openContactDetailDefault(app, AccountUtil.getCurrentGid(), "2002");
        ContactDetailPersonalActivity detail = Robolectric.buildActivity(ContactDetailPersonalActivity.class,
                SignedInUser.nextScreen(app)).setup().get();
        waitFor(() -> detail.contactEntity != null && "Li".equals(detail.contactEntity.userName));
        SignedInUser.allowClicks();
        detail.findViewById(R.id.more_info_layout).performClick();
        ActivityController<ContactEditorActivity> editorScreen = Robolectric.buildActivity(ContactEditorActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible();
        EditText name = editorScreen.get().findViewById(R.id.name_input);
        waitFor(() -> name.getText().toString().equals("Li"));

        // the gender row opens its picker, and the screen is turned (recreated) while the picker is open
        editorScreen.get().findViewById(R.id.contact_edit_gender_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling has run the click, the picker must be found as a SexChoiceFragment in the
        // editor's fragment manager.
        assertTrue(picker(editorScreen.get()) != null);
        editorScreen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, get returns the new activity instance; its fragment manager must have
        // restored the picker, and the picker's dialog must be showing again.
        assertTrue(picker(editorScreen.get()) != null && picker(editorScreen.get()).getDialog().isShowing());
    }

    /**
     * Returns the first SexChoiceFragment among the manager's fragments, or null when none is
     * attached.
     */
    private static SexChoiceFragment picker(ContactEditorActivity editor) {
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SexChoiceFragment) {
                return (SexChoiceFragment) fragment;
            }
        }
        return null;
    }

    /**
     * At most 50 rounds of a 100 ms sleep and 200 ms of looper time; it returns without failing on
     * timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
