package com.melverel.cloudoffice.UI.CRM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CRM.CrmScreens;
import com.melverel.cloudoffice.View.LinearListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Customers: from the CRM screen (as the office tab starts it) the add action opens the customer editor; a customer
 * without a name is not sent; two customers with name and mobile are stored by the stand-in and listed on the CRM screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAddTest {

    @Test
    public void addedCustomersAreStoredAndListed() {
        SignedInUser.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CRMCustomerActivity.start(host);
        CRMCustomerActivity crm = Robolectric.buildActivity(CRMCustomerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = crm.findViewById(R.id.listView);
        String tag = String.valueOf(System.nanoTime());

        CustomerDetailEditActivity editor = openEditor(crm);
        shadowOf(editor).clickMenuItem(R.id.action_ok);
        long settled = System.currentTimeMillis() + 1500;
        CrmScreens.waitFor(() -> System.currentTimeMillis() > settled);
        assertFalse(editor.isFinishing());
        assertFalse(TestServer.stored("crm_customers").contains(tag));

        for (String name : new String[]{"Alpha " + tag, "Beta " + tag}) {
            editor = name.startsWith("Alpha") ? editor : openEditor(crm);
            ((EditText) editor.findViewById(R.id.contact_name)).setText(name);
            LinearListView mobiles = editor.findViewById(R.id.contact_mobile_list);
            ((EditText) mobiles.getChildAt(0).findViewById(R.id.input)).setText("1380000" + name.length());
            shadowOf(editor).clickMenuItem(R.id.action_ok);
            CustomerDetailEditActivity sent = editor;
            assertTrue(CrmScreens.waitFor(sent::isFinishing));
        }
        String stored = TestServer.stored("crm_customers");
        assertTrue(stored, stored.contains("\"name\":\"Alpha " + tag + "\"") && stored.contains("\"name\":\"Beta " + tag + "\""));
        assertTrue(stored, stored.contains("\"tel\":[{\"label\":\"mobile\",\"value\":\"1380000" + ("Alpha " + tag).length() + "\"}]"));
        assertTrue(CrmScreens.waitFor(() -> CrmScreens.shown(list, R.id.name).contains("Beta " + tag)));
        assertTrue(CrmScreens.shown(list, R.id.name).contains("Alpha " + tag));
    }

    /** Chooses the CRM screen's add action and opens the customer editor it starts, its labels loaded. */
    static CustomerDetailEditActivity openEditor(CRMCustomerActivity crm) {
        SignedInUser.allowClicks();
        shadowOf(crm).clickMenuItem(R.id.menu_add_new_contact);
        Intent started = shadowOf(crm).getNextStartedActivity();
        assertEquals(CustomerDetailEditActivity.class.getName(), started.getComponent().getClassName());
        CustomerDetailEditActivity editor = Robolectric.buildActivity(CustomerDetailEditActivity.class, started).setup().get();
        LinearListView mobiles = editor.findViewById(R.id.contact_mobile_list);
        assertTrue(CrmScreens.waitFor(() -> mobiles.getChildCount() > 1));
        return editor;
    }
}
