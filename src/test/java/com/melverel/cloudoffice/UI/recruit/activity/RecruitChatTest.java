package com.melverel.cloudoffice.UI.recruit.activity;

import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.settle;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.waitFor;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.next;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.openDetail;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.openList;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagersActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.File.activity.FileActivityTest;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceActivity;
import com.melverel.cloudoffice.UI.File.adapter.v2.FileListChoiceAdapter;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.RecruitChatDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.RecruitForwardActivity;
import com.melverel.cloudoffice.UI.Message.activity.RecruiterChooseActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.ChatInputBar;
import com.melverel.cloudoffice.UI.Me.Activity.AttendanceManagerActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Recruit: the chat with a resume's candidate, opened from the resume's detail; a text sent there is stored and shown; a
 * cloud file picked through the reply panel's file item is sent to the candidate, stored, drawn as a row with its name,
 * and a tap on the row hands it to the disk client (here its page, as this device has no client); the chat's record
 * forwarded from its details to li, whom wang made a manager, arrives as a card in li's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitChatTest {

    @Test
    public void chatsWithTheCandidate() throws Exception {
        CommunicateRecruitActivity chat = openChat();
        // opening the chat takes the unprocessed resume into communication
        waitFor(() -> TestServer.stored("recruit_resume_changes").contains("\"resume_id\":\"7001\""));
        String changes = TestServer.stored("recruit_resume_changes");
        assertTrue(changes, changes.contains("\"resume_id\":\"7001\",\"user_id\":\"2001\",\"status\":1,"));

        ListView list = chat.findViewById(R.id.user_message_detail_list);
        ChatInputBar input = chat.findViewById(R.id.bottom_reply_layout);
        input.getEditText().setText("When can you start?");
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> TestServer.stored("messages").contains("When can you start?") && shown(list).contains("When can you start?"));
        String messages = TestServer.stored("messages");
        assertTrue(messages, messages.matches("(?s).*\"from_id\":\"2001\",\"contact_id\":\"3001\",\"body\":\"\\{\\\\\"b\\\\\":\\\\\"When can you start\\?.*"));
        assertTrue(shown(list), shown(list).contains("When can you start?"));
        assertFalse(chat.isFinishing());

        // the chat's settings: its mute switch, off as the stand-in keeps it, turned on (confirmed) and off again
        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        RecruitChatDetailActivity settings = next(chat, RecruitChatDetailActivity.class);
        waitFor(() -> TestServer.log().contains("/cga {user_id=3001} -> 200"));
        View mute = settings.findViewById(R.id.top_silent_slip_btn).findViewById(R.id.switcher);
        mute.performClick();
        settle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                .performClick();
        waitFor(() -> TestServer.stored("recruit_chat_mutes").contains("\"user_id\":\"3001\""));
        assertTrue(TestServer.stored("recruit_chat_mutes"), TestServer.stored("recruit_chat_mutes").contains("\"owner_uid\":\"2001\""));
        mute.performClick();
        waitFor(() -> !TestServer.stored("recruit_chat_mutes").contains("3001"));
        assertEquals(TestServer.log(), "[]", TestServer.stored("recruit_chat_mutes"));
    }

    @Test
    public void sendsACloudFileToTheCandidate() throws Exception {
        String name = "Offer letter chatFileJob.txt";
        FileActivityTest.upload(MainScreen.files(MainScreen.open()), name, "the offer".getBytes(StandardCharsets.UTF_8));
        CommunicateRecruitActivity chat = openChat();
        chat.findViewById(R.id.more).performClick();
        settle();
        View file = null;
        for (int i = 0; i < 30 && file == null; i++) {
            settle();
            file = MainScreen.clickable(chat.getWindow().getDecorView(), chat.getString(R.string.di1));
        }
        assertNotNull(TestServer.log(), file);
        file.performClick();
        YywFileListChoiceActivity chooser = next(chat, YywFileListChoiceActivity.class);
        // the cloud page's list (the device page lists the uploaded file too)
        ListView rows = null;
        for (int i = 0; i < 50 && rows == null; i++) {
            settle();
            rows = cloudList(chooser.getWindow().getDecorView(), name);
        }
        assertNotNull(MainScreen.texts(chooser.getWindow().getDecorView()), rows);
        rows.performItemClick(null, FileActivityTest.rowOf(rows, name) + rows.getHeaderViewsCount(), 0);
        settle();
        chooser.onOptionsItemSelected(shadowOf(chooser).getOptionsMenu().findItem(R.id.action_ok));
        // sent to the candidate naming the cloud file, and the chat holds it
        ListView list = chat.findViewById(R.id.user_message_detail_list);
        waitFor(() -> TestServer.stored("messages").contains(name) && files(list).contains(name));
        String messages = TestServer.stored("messages");
        String fid = FileActivityTest.stored(name).get("fid").getAsString();
        assertTrue(messages, messages.contains("\"from_id\":\"2001\",\"contact_id\":\"3001\"")
                && messages.contains("\\\"n\\\":\\\"" + name + "\\\",\\\"fid\\\":\\\"" + fid + "\\\""));
        assertEquals("|" + name, files(list));
        // the chat draws the file's row with its name; a tap hands the file to the disk client, which this device
        // lacks, so the client's page opens
        int at = 0;
        while (!(list.getAdapter().getItem(at) instanceof ChatMessage3) || ((ChatMessage3) list.getAdapter().getItem(at)).getFileInfo() == null) {
            at++;
        }
        View row = list.getAdapter().getView(at, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.title)).getText().toString());
        Thread.sleep(1100); // the app opens one page a second
        row.findViewById(R.id.web_url_content).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), opened.getComponent().getClassName());
        WebBrowserActivity page = Robolectric.buildActivity(WebBrowserActivity.class, opened).setup().get();
        assertEquals("http://m.cloudoffice.example/?d=1", shadowOf((WebView) page.findViewById(R.id.frame_content)).getLastLoadedUrl());
    }

    @Test
    public void forwardsTheChatRecordToAColleague() throws Exception {
        CommunicateRecruitActivity chat = openChat();
        // wang makes li a manager on the attendance rules' managers screen (j4)
        AttendanceManagerActivity rules = Robolectric.buildActivity(AttendanceManagerActivity.class).setup().get();
        SignedInUser.allowClicks();
        rules.findViewById(R.id.btn_setting).performClick();
        ManagersActivity managers = next(rules, ManagersActivity.class);
        managers.findViewById(R.id.rl_empty).performClick();
        SingleContactChoiceMainActivity contacts = next(managers, SingleContactChoiceMainActivity.class);
        waitFor(() -> tap(contacts.findViewById(android.R.id.list), "Li"));
        waitFor(() -> TestServer.stored("company_powers").contains("\"user_id\":\"2002\""));

        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        RecruitChatDetailActivity settings = next(chat, RecruitChatDetailActivity.class);
        for (boolean record : new boolean[]{false, true}) {
            settings.findViewById(R.id.transfer_chat_log_layout).performClick();
            RecruitForwardActivity forward = next(settings, RecruitForwardActivity.class);
            if (!record) {
                // confirm with no recipient chosen: the user is asked for one and the loading dialog closes
                forward.findViewById(R.id.ok_text).performClick();
                settle();
                assertTrue(MainScreen.texts(ShadowToast.getLatestToast().getView()).contains("请选择转发对象"));
                assertFalse(forward.isLoadingShowing());
                assertFalse(forward.isFinishing());
                forward.findViewById(R.id.forward_view).findViewById(R.id.switcher).performClick();
            }
            // the chooser lists the resume's managers, li whom wang made one and wang himself, greyed: a tap on wang
            // is passed over, li is taken
            waitFor(() -> TestServer.log().contains("/cck {resume_id=7001} -> 200"));
            Thread.sleep(1100); // the screen takes one click a second
            forward.findViewById(R.id.add_img).performClick();
            RecruiterChooseActivity chooser = next(forward, RecruiterChooseActivity.class);
            ListView people = chooser.findViewById(android.R.id.list);
            waitFor(() -> MainScreen.shows(people, "Li"));
            assertFalse(MainScreen.texts(people), MainScreen.shows(people, "Zhao"));
            assertTrue(tap(people, "Wang") && !chooser.isFinishing());
            assertTrue(tap(people, "Li") && chooser.isFinishing());
            settle();
            assertEquals("Li", ((TextView) forward.findViewById(R.id.name_view)).getText().toString());
            ((TextView) forward.findViewById(R.id.reason_view)).setText("Please meet her " + record);
            Thread.sleep(1100);
            forward.findViewById(R.id.ok_text).performClick();
            waitFor(forward::isFinishing);
            assertTrue(TestServer.log(), forward.isFinishing());
        }
        // both cards are kept as wang's messages to li, and li's chat shows them
        assertTrue(TestServer.stored("messages"), TestServer.stored("messages").matches("(?s).*\"from_id\":\"2001\",\"contact_id\":\"2002\",[^}]*Please meet her true.*"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CloudContact li = new CloudContact();
        li.setGid("1001");
        li.setUserId("2002");
        li.setUserName("Li");
        MessageUtils.openGroupDetail(host, li, 0);
        ListView liChat = next(host, GroupDetailActivity.class).findViewById(R.id.user_message_detail_list);
        waitFor(() -> cards(liChat).equals("|Please meet her false|Please meet her true"));
        assertEquals("|Please meet her false|Please meet her true", cards(liChat));
    }

    /** Opens the chat with the resume's candidate Mei Wu from the resume's detail. */
    private static CommunicateRecruitActivity openChat() throws Exception {
        RecruitDetailActivity detail = openDetail(openList(), "Mei Wu");
        detail.customReplyView.getMoreBtn().performClick();
        settle();
        assertTrue(tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), detail.getString(R.string.ag0)));
        return next(detail, CommunicateRecruitActivity.class);
    }

    /** The list of cloud files under view whose rows show the text, or null. */
    public static ListView cloudList(View view, String text) {
        if (view instanceof ListView && ((ListView) view).getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) ((ListView) view).getAdapter()).getWrappedAdapter() instanceof FileListChoiceAdapter
                && FileActivityTest.rowOf((ListView) view, text) >= 0) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = cloudList(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The names of the files of the messages the chat list holds. */
    private static String files(ListView list) {
        String names = "";
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ChatMessage3 && ((ChatMessage3) adapter.getItem(i)).getFileInfo() != null) {
                names += "|" + ((ChatMessage3) adapter.getItem(i)).getFileInfo().getFiles().get(0).getName();
            }
        }
        return names;
    }

    /** The addresses of the cards of the messages the chat list shows. */
    private static String cards(ListView list) {
        String cards = "";
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ChatMessage3 && ((ChatMessage3) adapter.getItem(i)).getCard() != null) {
                cards += "|" + ((ChatMessage3) adapter.getItem(i)).getCard().getUrl();
            }
        }
        return cards;
    }

    /** The texts of the messages the chat list shows. */
    private static String shown(ListView list) {
        String texts = "";
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts += adapter.getItem(i) instanceof ChatMessage3 ? "|" + ((ChatMessage3) adapter.getItem(i)).getText() : "";
        }
        return texts;
    }
}
