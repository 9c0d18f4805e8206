package com.melverel.cloudoffice.UI.CRM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CRM.CrmScreens;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.activity.ChooseGroupShareActivity;
import com.melverel.cloudoffice.View.LinearListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Customers: from the CRM screen (as the office tab starts it) the add action opens the customer editor; a customer
 * without a name is not sent; two customers with name and mobile are stored by the stand-in and listed on the CRM screen;
 * the company switch shows wang's companies, the customer companies open empty, and the screen's search finds the one
 * whose name holds the keyword; the screen opened again asks whether customers came since its cached list.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAddTest {

    @Test
    public void addedCustomersAreStoredAndListed() {
        SignedInUser.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CRMCustomerActivity.start(host);
        ActivityController<CRMCustomerActivity> screen = Robolectric.buildActivity(CRMCustomerActivity.class,
                shadowOf(host).getNextStartedActivity());
        CRMCustomerActivity crm = screen.setup().get();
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

        // wang's two companies offer the company switch; the customer companies entry opens their list, answered empty
        // (nothing in the app makes one) without an error
        assertTrue(CrmScreens.waitFor(() -> crm.findViewById(R.id.company_layout).getVisibility() == View.VISIBLE));
        // the switch (the page's own row, not the one in the list's header) offers both of them to choose from
        ViewGroup page = (ViewGroup) list.getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.company_layout) {
                SignedInUser.allowClicks();
                page.getChildAt(i).performClick();
            }
        }
        ChooseGroupShareActivity chooser = Robolectric.buildActivity(ChooseGroupShareActivity.class,
                SignedInUser.nextScreen(crm.getApplication())).setup().get();
        assertEquals(2, ((ListView) chooser.findViewById(R.id.lv_choose_group_listview)).getAdapter().getCount());
        int toasts = ShadowToast.shownToastCount();
        crm.findViewById(R.id.ll_group).performClick();
        Robolectric.buildActivity(CustomerCompanyListActivity.class, shadowOf(crm).getNextStartedActivity()).setup();
        assertTrue(CrmScreens.waitFor(() -> TestServer.log().contains("/as6 {} -> 200")));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // the list's search finds the customer whose name holds the keyword, and not the other
        SignedInUser.allowClicks();
        shadowOf(crm).clickMenuItem(R.id.menu_customer_search);
        CRMDynamicSearchContactActivity search = Robolectric.buildActivity(CRMDynamicSearchContactActivity.class,
                shadowOf(crm).getNextStartedActivity()).setup().get();
        EditText query = first(search.findViewById(R.id.search_view), EditText.class);
        query.setText("Alpha " + tag);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = search.findViewById(R.id.mlist);
        assertTrue(CrmScreens.waitFor(() -> results.getAdapter() != null && names(results).contains("Alpha " + tag)));
        assertFalse(names(results).contains("Beta " + tag));

        // left and opened again, the list starts from its cached customers and asks whether any came since
        screen.pause().stop().destroy();
        CRMCustomerActivity.start(host);
        Robolectric.buildActivity(CRMCustomerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertTrue(CrmScreens.waitFor(() -> TestServer.log().matches("(?s).*/ik \\{last_time=\\d+\\} -> 200.*")));
    }

    /** The editor's only mobile row, deleted, leaves the list its one add row, not two. */
    @Test
    public void deletedMobileRowLeavesOneAddRow() {
        SignedInUser.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CRMCustomerActivity.start(host);
        CRMCustomerActivity crm = Robolectric.buildActivity(CRMCustomerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        LinearListView mobiles = openEditor(crm).findViewById(R.id.contact_mobile_list);
        mobiles.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        assertEquals(1, mobiles.getChildCount());
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof ContactCard) {
                names.add(((ContactCard) list.getAdapter().getItem(i)).getName());
            }
        }
        return names;
    }

    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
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
