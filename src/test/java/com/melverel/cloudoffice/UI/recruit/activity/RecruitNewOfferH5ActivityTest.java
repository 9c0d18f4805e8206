/*
 * Drives the recruit flow from a resume's detail screen to a sent offer, using static helpers from
 * the other recruit tests. It opens the list and the detail, taps the manage menu item and then
 * the row that shows a string resource. Each later screen is built from the intent the screen
 * before it started. The web pages never run: the test calls the JavaScript interface objects
 * registered on each WebView, in the order a page would. It ends by checking the offer record held
 * by TestServer and that the reason screen finished.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.settle;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.waitFor;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.findWebView;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.next;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.openDetail;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.openList;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5JsBridge;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recruit: an offer for a resume is written on the offer page, given a reason to hire, and sent. */
@RunWith(RobolectricTestRunner.class)
public class RecruitNewOfferH5ActivityTest {

    @Test
    public void sendsAnOffer() throws Exception {
        RecruitDetailActivity detail = openDetail(openList(), "Mei Wu");
        // The manage item opens a list, and settle runs the main looper so that list is attached
        // before tap searches the decor view.
        shadowOf(detail).clickMenuItem(R.id.action_manage);
        settle();
        // Every text under the decor view is the failure message, so a failed tap shows which rows
        // the screen did offer.
        assertTrue(RecruitResumeTest.texts(detail.getWindow().getDecorView()), tap(detail.getWindow().getDecorView(), detail.getString(R.string.aq2)));
        RecruitNewOfferH5Activity offer = next(detail, RecruitNewOfferH5Activity.class);
        // the test stands in for the offer page, which hands its form back
        ((JavascriptBridge) shadowOf(findWebView(offer)).getJavascriptInterface("JSInterface2Java"))
                .putApply("{\"content\":\"Java developer, 20k a month\"}");
        settle();
        RecruitNewOfferReasonActivity reason = next(offer, RecruitNewOfferReasonActivity.class);
        // and for the reason page: its words counted, then its text
        H5JsBridge reasonPage = (H5JsBridge) shadowOf(findWebView(reason)).getJavascriptInterface("JSInterface2Java");
        // The word count goes in before the reply button is clicked, and the content only after
        // the click, in the order the reason page would report them.
        reasonPage.getWordCount(18);
        settle();
        reason.findViewById(R.id.reply).performClick();
        settle();
        reasonPage.putApply("{\"content\":\"Strong Java skills\"}");
        // Finishing of the reason screen is the sign that the save round trip is done; waitFor
        // gives it up to 50 looper rounds.
        waitFor(reason::isFinishing);
        String stored = TestServer.stored("recruit_offers");
        // The match is on exact JSON text, so it depends on the field order and the string-quoted
        // ids in the stored record.
        assertTrue(stored, stored.contains("\"gid\":\"1001\",\"resume_id\":\"7001\",\"user_id\":\"2001\","
                + "\"offer_content\":\"Java developer, 20k a month\",\"hire_reason\":\"Strong Java skills\""));
        assertTrue(reason.isFinishing());
    }
}
