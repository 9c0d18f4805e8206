/*
 * Drives a company transfer end to end. Wang opens the company info for 1001, whose extras name
 * 2001 as owner, taps transfer and replaces the prefilled mobile with 13800000002. On the confirm
 * screen he asks for a code, and the test reads it from TestServer's validate_codes record. It
 * then submits an empty code, a wrong code and the right one, checking each toast's text. The test
 * checks the company's stored owner, 2001 until the right code and 2002 afterwards, and that both
 * screens finish.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user2.activity.DissolutionCompanyUnbindMobileActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Transfer of a company: wang, the owner of Acme, opens the company info, taps transfer, names li's mobile and
 * confirms with the validate code sent to it; an empty and a wrong code are refused first. This hands Acme over to li
 * in the stand-in, which all tests of this class's JVM share: later tests of this class must not expect wang as
 * Acme's owner.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferCompanyActivityTest {

    @Test
    public void wangHandsAcmeOverToLi() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the intent of OrganizeInfoActivity.start(...), as the office management screen builds it for the current company
        Intent intent = new Intent(app, OrganizeInfoActivity.class).putExtra("gid", "1001").putExtra("yunCard", 0L)
                .putExtra("ownerId", "2001").putExtra("couponPrice", 0).putExtra("from_group", false);
        OrganizeInfoActivity info = Robolectric.buildActivity(OrganizeInfoActivity.class, intent).setup().get();
        TextView people = info.findViewById(R.id.tv_organize_people_num);
        // The member count text is filled only once the company info has loaded, so it marks the
        // screen as ready.
        waitFor(() -> people.getText().length() > 0);
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_transfer_company).getVisibility());
        info.findViewById(R.id.btn_transfer_company).performClick();

        Intent next = SignedInUser.nextScreen(app);
        assertEquals(TransferCompanyActivity.class.getName(), next.getComponent().getClassName());
        TransferCompanyActivity transfer = Robolectric.buildActivity(TransferCompanyActivity.class, next).setup().get();
        EditText mobile = transfer.findViewById(R.id.mobile_input);
        // The transfer screen opens with 13800000001 in the mobile field, and the test overwrites
        // it with the receiving mobile.
        assertEquals("13800000001", mobile.getText().toString());
        mobile.setText("13800000002");
        SignedInUser.allowClicks();
        transfer.findViewById(R.id.submit_btn).performClick();

        next = SignedInUser.nextScreen(app);
        assertEquals(DissolutionCompanyUnbindMobileActivity.class.getName(), next.getComponent().getClassName());
        DissolutionCompanyUnbindMobileActivity confirm = Robolectric.buildActivity(DissolutionCompanyUnbindMobileActivity.class, next).setup().get();
        SignedInUser.allowClicks();
        confirm.findViewById(R.id.tv_get_code_btn).performClick();
        // Waits until TestServer has stored a dissolution_company code for the receiving mobile.
        waitFor(() -> TestServer.stored("validate_codes").contains("\"mobile\":\"13800000002\",\"tpl\":\"dissolution_company\""));
        // The greedy leading pattern picks the last matching record's code. If nothing matches,
        // the string is returned unchanged, and the wrong-code and right-code steps then fail.
        String code = TestServer.stored("validate_codes")
                .replaceAll("(?s).*\"mobile\":\"13800000002\",\"tpl\":\"dissolution_company\",\"code\":\"(\\d+)\".*", "$1");

        EditText input = confirm.findViewById(R.id.validate_code_input);
        // An empty code must bring the toast text c2f.
        assertEquals("c2f", submit(confirm, input, ""));
        // The wrong code is chosen to differ from the real one: 1111 when the sent code is 0000,
        // otherwise 0000.
        assertEquals("validate code wrong", submit(confirm, input, code.equals("0000") ? "1111" : "0000"));
        // After both refusals the confirm screen must still be open and Acme must still belong to
        // 2001.
        assertFalse(confirm.isFinishing());
        assertTrue(TestServer.stored("companies").contains("{\"gid\":\"1001\",\"name\":\"Acme\",\"owner\":\"2001\"}"));

        // The right code must bring the toast text axr and then finish both the confirm screen and
        // the company info.
        assertEquals("axr", submit(confirm, input, code));
        waitFor(() -> confirm.isFinishing() && info.isFinishing());
        assertTrue(confirm.isFinishing());
        assertTrue(info.isFinishing());
        // The stored company now names 2002 as the owner.
        assertTrue(TestServer.stored("companies").contains("{\"gid\":\"1001\",\"name\":\"Acme\",\"owner\":\"2002\"}"));
    }

    /** Types the code, submits it and answers the text of the toast it brings. */
    private static String submit(DissolutionCompanyUnbindMobileActivity confirm, EditText input, String code) throws InterruptedException {
        // Counts the toasts shown so far, so the wait below ends only when this submit has shown a
        // new one.
        int toasts = ShadowToast.shownToastCount();
        input.setText(code);
        SignedInUser.allowClicks();
        confirm.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null if no toast exists; otherwise it reads the text of the toast view's
        // R.id.text child.
        return toast == null ? null : String.valueOf(((TextView) toast.getView().findViewById(R.id.text)).getText());
    }

    /**
     * Polls for at most 60 rounds, each a 100 ms sleep followed by 200 ms of main-looper time, and
     * asserts nothing itself.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 60 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
