/*
 * Drives one customer through being added, opened, edited, starred and deleted, and checks each
 * step both on the screens and in the text that TestServer.stored returns for crm_customers and
 * crm_stars. Robolectric records started activities without running them, so each screen is built
 * from the intent the previous one started: the CRM list, then the detail, then the editor.
 * CustomerAddTest.openEditor supplies the first editor. Every wait goes through
 * CrmScreens.waitFor, which idles the main looper, so a check on stored or shown text only follows
 * a wait.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CRM.CrmScreens;
import com.melverel.cloudoffice.View.LinearListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Customer edit: a customer added on the CRM screen opens from the list; the edit item of its detail's menu opens the
 * editor with its fields; a changed name is saved to the same stored customer and listed on the CRM screen; the
 * detail's star stars it, and the delete of its menu, confirmed, deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerEditTest {

    @Test
    public void editedCustomerIsStoredAndListed() {
        SignedInUser.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on the host; the next line builds the CRM activity from
        // that recorded intent.
        CRMCustomerActivity.start(host);
        CRMCustomerActivity crm = Robolectric.buildActivity(CRMCustomerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = crm.findViewById(R.id.listView);
        // The nanoTime suffix makes the name unique, so the contains checks below match only this
        // customer.
        String name = "Gamma " + System.nanoTime();
        CustomerDetailEditActivity editor = CustomerAddTest.openEditor(crm);
        ((EditText) editor.findViewById(R.id.contact_name)).setText(name);
        LinearListView mobiles = editor.findViewById(R.id.contact_mobile_list);
        ((EditText) mobiles.getChildAt(0).findViewById(R.id.input)).setText("13700001111");
        shadowOf(editor).clickMenuItem(R.id.action_ok);
        // waitFor returns false once its time runs out, which fails the assert if the saved name
        // never reaches the list.
        assertTrue(CrmScreens.waitFor(() -> CrmScreens.shown(list, R.id.name).contains(name)));

        // This scan has no bound because the wait above already proved that some row's name view
        // holds exactly this name, so the loop stops at that row.
        int row = 0;
        while (!shows(list.getAdapter().getView(row, null, list).findViewById(R.id.name), name)) {
            row++;
        }
        // The item id is taken from the adapter, so a listener that reads the id sees this
        // customer.
        list.performItemClick(null, row, list.getAdapter().getItemId(row));
        // peek leaves the intent queued, so the next line can take it.
        CrmScreens.waitFor(() -> shadowOf(crm).peekNextStartedActivity() != null);
        Intent started = shadowOf(crm).getNextStartedActivity();
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, started).setup().get();
        // This id keys the stored-JSON checks below, and the edit must keep it.
        String customerId = started.getStringExtra("customer_id");
        // The menu is used only after the detail has loaded the customer and shows its mobile
        // number.
        assertTrue(CrmScreens.waitFor(() -> shows(detail.getWindow().getDecorView(), "13700001111")));
        SignedInUser.allowClicks();
        shadowOf(detail).clickMenuItem(R.id.action_more);
        // The more item opens a popup window whose content is a ListView; the assert below shows
        // that row 0 opens the editor.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(CustomerDetailEditActivity.class.getName(), edit.getComponent().getClassName());
        CustomerDetailEditActivity changer = Robolectric.buildActivity(CustomerDetailEditActivity.class, edit).setup().get();
        EditText nameField = changer.findViewById(R.id.contact_name);
        // The field is prefilled with the saved name, which shows that the editor edits rather
        // than adds.
        assertEquals(name, nameField.getText().toString());
        nameField.setText(name + " Ltd");
        SignedInUser.allowClicks();
        shadowOf(changer).clickMenuItem(R.id.action_ok);
        assertTrue(CrmScreens.waitFor(changer::isFinishing));

        String stored = TestServer.stored("crm_customers");
        // The same customer_id must now carry the new name.
        assertTrue(stored, stored.contains("\"customer_id\":\"" + customerId + "\"") && stored.contains("\"name\":\"" + name + " Ltd\""));
        // The quote that closes the old-name pattern keeps it from matching the new name. For
        // example, "name":"Gamma 5" does not occur inside "name":"Gamma 5 Ltd", so this check
        // passes only if no record keeps the old name.
        assertTrue(stored, stored.contains("\"value\":\"13700001111\"") && !stored.contains("\"name\":\"" + name + "\""));
        assertTrue(CrmScreens.waitFor(() -> CrmScreens.shown(list, R.id.name).contains(name + " Ltd")));

        // the detail's star stars the customer for the caller; its menu's delete, confirmed, deletes it
        long later = System.currentTimeMillis() + 1100;
        // This polls until more than 1.1 s of wall-clock time has passed, and each round of
        // waitFor also idles the looper.
        CrmScreens.waitFor(() -> System.currentTimeMillis() > later);
        detail.findViewById(R.id.star_button).performClick();
        assertTrue(CrmScreens.waitFor(() -> TestServer.stored("crm_stars").contains("\"customer_id\":\"" + customerId + "\"")));
        SignedInUser.allowClicks();
        shadowOf(detail).clickMenuItem(R.id.action_more);
        menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 3 of the same popup is the delete item, and the positive button of the dialog it
        // opens confirms the delete.
        menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(CrmScreens.waitFor(() -> !TestServer.stored("crm_customers").contains("\"customer_id\":\"" + customerId + "\"")));
        // Deleting the customer also removes its entry from crm_stars.
        assertFalse(TestServer.stored("crm_stars").contains("\"customer_id\":\"" + customerId + "\""));
    }

    /**
     * This is a depth-first search for a TextView whose whole text equals the given text. Unlike
     * DynamicDetailTest.shows it needs an exact match, so a name does not match that name with "
     * Ltd" added.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
