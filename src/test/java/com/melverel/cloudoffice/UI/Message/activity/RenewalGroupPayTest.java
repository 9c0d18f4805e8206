/*
 * Runs a company owner through the VIP renewal flow: company info screen, renewal screen, then the
 * pay screen. It checks that exactly one unpaid Alipay order is stored and that the company stays
 * non-VIP. A second test presses pay without ticking the terms checkbox and expects only a toast.
 * Each started intent is built into the next activity by hand. The helpers poll the main looper
 * (waitFor), gather toast texts (toasts, texts) and count stored orders (count).
 */
package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Me.Activity.OrganizeInfoActivity;
import com.melverel.cloudoffice.pay.activity.PayActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VIP upgrade of Acme by its owner wang: the company info screen's renew item opens the renewal screen, whose Alipay
 * pay button stores an unpaid order; the payment SDK pays nothing, so the order stays unpaid and the company not VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewalGroupPayTest {

    @Test
    public void ownerOrdersVipAndTheOrderStaysUnpaid() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Extracts the service_date of the gid 1001, vip 0 record; (?s) lets .* span line breaks.
        // If nothing matches, replaceAll returns the whole stored text, and the startsWith check
        // below fails.
        String serviceDate = TestServer.stored("company_services")
                .replaceAll("(?s).*\"gid\":\"1001\",\"vip\":0,\"service_date\":\"([-0-9]+)\".*", "$1");
        Intent info = new Intent(app, OrganizeInfoActivity.class).putExtra("gid", "1001").putExtra("yunCard", 0L)
                .putExtra("ownerId", "2001").putExtra("couponPrice", 0).putExtra("from_group", false);
        OrganizeInfoActivity infoScreen = Robolectric.buildActivity(OrganizeInfoActivity.class, info).setup().get();
        TextView companyName = infoScreen.findViewById(R.id.tv_company_name);
        // waitFor does not fail on timeout, so the assertEquals after it is what actually checks
        // the loaded name.
        waitFor(() -> companyName.getText().length() > 0);
        assertEquals("Acme", companyName.getText().toString());
        assertTrue(((TextView) infoScreen.findViewById(R.id.tv_expire_time)).getText().toString().startsWith(serviceDate));
        shadowOf(infoScreen).getOptionsMenu().findItem(111).getActionView().findViewById(R.id.text_view).performClick();
        Intent renewal = SignedInUser.nextScreen(app);
        assertEquals(RenewalGroupActivityV2.class.getName(), renewal.getComponent().getClassName());

        RenewalGroupActivityV2 screen = Robolectric.buildActivity(RenewalGroupActivityV2.class, renewal).setup().get();
        TextView endTime = screen.findViewById(R.id.renewal_endtime);
        waitFor(() -> endTime.getText().length() > 0);
        // The label must both start with "ci0 " and contain the stored service date; the label
        // itself is the failure message.
        assertTrue(endTime.getText().toString(), endTime.getText().toString().startsWith("ci0 ")
                && endTime.getText().toString().contains(serviceDate));
        // This snapshot lets the count check below require exactly one new order, whatever earlier
        // runs stored.
        String before = TestServer.stored("vip_orders");
        // the Alipay SDK takes no payment within 3 s of the device clock's start (its guard against repeated calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SignedInUser.allowClicks();
        screen.findViewById(R.id.itc_alipay).performClick();
        ((CheckBox) screen.findViewById(R.id.ex_cap_checkbox)).setChecked(true);
        SignedInUser.allowClicks();
        screen.findViewById(R.id.btn_view).performClick();
        Intent pay = SignedInUser.nextScreen(app);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        PayActivity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // The pay screen finishes itself after its payment attempt; waitFor gives it up to 30
        // polling rounds.
        waitFor(payScreen::isFinishing);
        assertTrue(payScreen.isFinishing());
        assertTrue(toasts(app), toasts(app).contains(app.getString(R.string.f6)));
        // Only the pay screen closes; the renewal screen stays open.
        assertFalse(screen.isFinishing());
        String orders = TestServer.stored("vip_orders");
        // Example: if before holds 3 order_id keys, orders must hold exactly 4.
        assertEquals(count(before) + 1, count(orders));
        assertTrue(orders, orders.contains("\"gid\":\"1001\",\"user_id\":\"2001\",\"product\":\"vip_year\",\"multi\":1,"
                + "\"amount\":2000,\"payment\":\"alipay_2_mbl\",\"state\":\"unpaid\""));
        // The company record still has vip 0, so the unpaid order did not upgrade it.
        assertTrue(TestServer.stored("company_services").contains("{\"gid\":\"1001\",\"vip\":0,"));
    }

    @Test
    public void payWithoutAgreeingToTheTermsSendsNothing() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        RenewalGroupActivityV2 screen = Robolectric.buildActivity(RenewalGroupActivityV2.class,
                new Intent(app, RenewalGroupActivityV2.class).putExtra("gid", "1001")).setup().get();
        String before = TestServer.stored("vip_orders");
        SignedInUser.allowClicks();
        screen.findViewById(R.id.itc_alipay).performClick();
        SignedInUser.allowClicks();
        screen.findViewById(R.id.btn_view).performClick();
        waitFor(() -> toasts(app).contains("请先同意服务条款"));
        assertTrue(toasts(app), toasts(app).contains("请先同意服务条款"));
        // No activity was started, so the pay screen never opened.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(before, TestServer.stored("vip_orders"));
    }

    private static int count(String orders) {
        // A split limit of -1 keeps trailing empty pieces, so n occurrences always give n+1
        // pieces. For example, "[{\"order_id\":1},{\"order_id\":2}]" splits into 3 pieces, giving
        // 2. A text with no key gives 1 piece, giving 0.
        return orders.split("\"order_id\"", -1).length - 1;
    }

    private static String toasts(Application app) {
        StringBuilder texts = new StringBuilder();
        // Each toast's view is searched for texts; a toast with no custom view contributes
        // nothing, because a null view matches neither instanceof check.
        for (Toast toast : shadowOf(app).getShownToasts()) {
            texts(toast.getView(), texts);
        }
        return texts.toString();
    }

    /**
     * Depth-first walk that appends the text of every TextView under view, one per line, in child
     * order.
     */
    private static void texts(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 100 ms of real time, giving background threads time to finish, then
        // runs 200 ms of main-looper time. The loop stops after 30 rounds, about 3 s of sleep,
        // even if done never becomes true.
        for (int wait = 0; wait < 30 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
