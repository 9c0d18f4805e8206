/*
 * Follows one customer from creation to its dynamics list, building each screen from the intent
 * the previous one started. The customer is added through CustomerAddTest.openEditor and its row
 * is clicked on the CRM list. The detail is then checked for name and mobile. A dynamic is written
 * and posted by running DynamicWriteService by hand, then checked on the test server and in the
 * list screen the write screen starts. The helpers rowOf, rowTexts and texts read what lists and
 * views display by building or walking their views.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CRM.CrmScreens;
import com.melverel.cloudoffice.UI.CRM.Service.DynamicWriteService;
import com.melverel.cloudoffice.View.LinearListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Customer detail and dynamics: a customer added on the CRM screen opens from its row in the list and shows its name
 * and mobile; a dynamic written from the detail is posted by the write service, stored by the stand-in for that
 * customer, and shown in the dynamics list the write screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDynamicTest {

    @Test
    public void customerDetailShowsTheCustomerAndItsWrittenDynamicIsListed() {
        SignedInUser.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CRMCustomerActivity.start(host);
        CRMCustomerActivity crm = Robolectric.buildActivity(CRMCustomerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = crm.findViewById(R.id.listView);
        // The nanoTime suffix keeps the name unique, so rows left by earlier tests against the
        // same server data cannot match.
        String name = "Delta " + System.nanoTime();
        CustomerDetailEditActivity editor = CustomerAddTest.openEditor(crm);
        ((EditText) editor.findViewById(R.id.contact_name)).setText(name);
        LinearListView mobiles = editor.findViewById(R.id.contact_mobile_list);
        ((EditText) mobiles.getChildAt(0).findViewById(R.id.input)).setText("13912345678");
        shadowOf(editor).clickMenuItem(R.id.action_ok);
        assertTrue(CrmScreens.waitFor(() -> CrmScreens.shown(list, R.id.name).contains(name)));

        int row = rowOf(list, name);
        // Clicking by adapter position runs the list's item click listener without needing a row
        // view.
        list.performItemClick(null, row, list.getAdapter().getItemId(row));
        // The wait's result is not asserted here; the class-name check below fails if no activity
        // was started.
        CrmScreens.waitFor(() -> shadowOf(crm).peekNextStartedActivity() != null);
        Intent started = shadowOf(crm).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), started.getComponent().getClassName());
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, started).setup().get();
        // Waits for the mobile first, as the detail fills in after its load; the name is then
        // checked at once.
        assertTrue(CrmScreens.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("13912345678")));
        assertTrue(texts(detail.getWindow().getDecorView()).contains(name));

        SignedInUser.allowClicks();
        detail.findViewById(R.id.publish_dynamic).performClick();
        CrmScreens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CRMDynamicWriteActivity write = Robolectric.buildActivity(CRMDynamicWriteActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        String text = "visited " + name;
        ((EditText) write.findViewById(R.id.et_dynamic_content)).setText(text);
        SignedInUser.allowClicks();
        write.findViewById(R.id.btn_view).performClick();
        // Other services may have been started before the write service; the loop discards them
        // until the write service's intent comes up.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!DynamicWriteService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Robolectric records a started service without running it, so the service is created here
        // and given a start command, which posts the dynamic.
        Robolectric.buildService(DynamicWriteService.class, service).create().startCommand(0, 1);
        assertTrue(CrmScreens.waitFor(write::isFinishing));
        // The customer id comes from the intent that opened the detail, so the stored dynamic must
        // be tied to the customer just created.
        String customerId = started.getStringExtra("customer_id");
        String stored = TestServer.stored("crm_dynamics");
        // The check needs content and customer_id side by side in that order within one stored
        // entry.
        assertTrue(stored, stored.contains("\"content\":\"" + text + "\",\"customer_id\":\"" + customerId + "\""));

        DynamicListActivity dynamics = Robolectric.buildActivity(DynamicListActivity.class,
                shadowOf(write).getNextStartedActivity()).setup().get();
        AbsListView feeds = dynamics.findViewById(R.id.listView);
        // A feed row may pad its text, so rows are compared trimmed; the next check then needs a
        // TextView whose text is exactly the customer name.
        assertTrue(CrmScreens.waitFor(() -> rowTexts(feeds).stream().anyMatch(shown -> shown.trim().equals(text))));
        assertTrue(rowTexts(feeds).toString(), rowTexts(feeds).contains(name));
    }

    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row with getView and no recycled view, so rows out of sight are checked
            // as well.
            TextView text = list.getAdapter().getView(i, null, list).findViewById(R.id.name);
            if (text != null && name.equals(text.getText().toString())) {
                return i;
            }
        }
        // Fails the test instead of returning a position when no row shows the name.
        throw new AssertionError(name + " not listed");
    }

    private static List<String> rowTexts(AbsListView list) {
        List<String> shown = new ArrayList<>();
        // The adapter may still be null before the list's first load; the loop then yields an
        // empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null) {
                shown.addAll(texts(row));
            }
        }
        return shown;
    }

    private static List<String> texts(View view) {
        List<String> shown = new ArrayList<>();
        // Takes the view's own text before its children's, depth first, so a TextView inside any
        // nesting of groups is collected.
        if (view instanceof TextView) {
            shown.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return shown;
    }
}
