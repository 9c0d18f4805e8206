/*
 * Drives the collected-messages flow end to end: it starts a new chat with li, opens its details
 * and then the collected list, and acts on two rows through their long-press menus. Each tap only
 * records the screen it would start, so the test reads that intent from the shadow and builds the
 * next activity itself. The server's side effects are polled through TestServer.stored with
 * NewChat.settle. The helpers find the message list in a view tree, collect the shown texts and
 * map a text to its adapter position; later steps reuse the one list found for the sender check.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.NewChat;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Collected messages: the new chat with li, its menu's chat details show the row to the collected messages (the
 * stand-in holds two of wang's chat with li), which lists them with their senders' names; one copied by its
 * long-press is on the clipboard, and forwarded to zhao is kept in wang's chat with zhao; one deleted by its
 * long-press leaves the collection and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCollectActivityTest {

    @Test
    public void theChatDetailsLeadToTheCollectedMessages() {
        // NewChat.with returns the intent of the chat it opened, and "gID" carries li's user id,
        // 2002.
        Intent chatIntent = NewChat.with(SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD), "2002", "Li");
        assertEquals("2002", chatIntent.getStringExtra("gID"));
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatIntent).setup().get();
        // Robolectric records the details screen instead of launching it, so the next line takes
        // that intent and the following line builds the activity from it.
        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        Intent detailIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(FriendChatDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        FriendChatDetailActivity detail = Robolectric.buildActivity(FriendChatDetailActivity.class, detailIntent).setup().get();
        View row = detail.findViewById(R.id.search_collect_chat_log_layout);
        // The row turns visible only after the details load asynchronously; each settle(1) sleeps
        // 100 ms and idles the main looper, so 50 turns allow about five seconds of real time.
        for (int i = 0; i < 50 && row.getVisibility() != View.VISIBLE; i++) {
            NewChat.settle(1);
        }
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        Intent collectIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatCollectActivity.class.getName(), collectIntent.getComponent().getClassName());
        ChatCollectActivity collect = Robolectric.buildActivity(ChatCollectActivity.class, collectIntent).setup().get();
        List<String> shown = new ArrayList<>();
        // The list is cleared on every pass so texts gathered earlier are not counted twice; the
        // loop ends once at least two texts show.
        for (int i = 0; i < 50 && shown.size() < 2; i++) {
            NewChat.settle(1);
            shown.clear();
            texts(collect.getWindow().getDecorView(), shown);
        }
        assertTrue(shown.toString(), shown.contains("the contract is signed") && shown.contains("meeting moved to friday"));

        // each row names its sender: li's message shows Li
        ListView list = messages(collect.getWindow().getDecorView());
        // getView is asked for a fresh row at the adapter position of li's message, so the check
        // does not depend on what is on screen.
        View liRow = list.getAdapter().getView(position(list, "the contract is signed"), null, list);
        assertEquals("Li", ((TextView) liRow.findViewById(R.id.tv_name)).getText().toString());

        // long-press "meeting moved to friday", its copy: the clipboard holds its text
        list.getOnItemLongClickListener().onItemLongClick(list, null, position(list, "meeting moved to friday"), 0);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // After the option at index 1, the clipboard holds the message text.
        options.performItemClick(null, 1, 0);
        ClipboardManager clipboard = (ClipboardManager) collect.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("meeting moved to friday", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // its forward: the chooser of a chat, zhao picked there; the stand-in keeps it in wang's chat with zhao
        list.getOnItemLongClickListener().onItemLongClick(list, null, position(list, "meeting moved to friday"), 0);
        options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 0, 0);
        Intent chooser = shadowOf(collect).getNextStartedActivity();
        // Rather than driving the chooser screen, the test passes the chooser intent's extras and
        // a contact built by hand for zhao to MessageUtils.startShareMessage.
        assertEquals(R.id.forward_single_msg, chooser.getIntExtra("contact_share_id", 0));
        CloudContact zhao = new CloudContact();
        zhao.setGid("1001");
        zhao.setUserId("2003");
        zhao.setUserName("zhao");
        ArrayList<ShareItem> picked = new ArrayList<>();
        // The cast to Object picks the ShareItem constructor that takes an Object.
        picked.add(new ShareItem((Object) zhao));
        MessageUtils.startShareMessage(collect, R.id.forward_single_msg, (BaseItem) chooser.getSerializableExtra("contact_share_model"),
                picked, chooser.getStringExtra("contact_share_source_name"), chooser.getStringExtra("contact_share_gid"), 0);
        ShareMsgActivity share = Robolectric.buildActivity(ShareMsgActivity.class, shadowOf(collect).getNextStartedActivity()).setup().get();
        ((DialogFragment) share.getSupportFragmentManager().findFragmentByTag("share_dialog")).getDialog()
                .findViewById(R.id.dialog_submit).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        // Services started earlier, such as at sign-in, are skipped until the share service's
        // intent comes up.
        while (!ShareMsgService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run started services by itself, so the service is created here and
        // its onStartCommand is called with flags 0 and start id 1.
        Robolectric.buildService(ShareMsgService.class, service).create().startCommand(0, 1);
        // The body is JSON nested as a string inside the stored JSON, so its quotes appear
        // escaped: the body {"b":"meeting moved to friday… is stored as {\"b\":\"meeting moved to
        // friday….
        String forwarded = "\"from_id\":\"2001\",\"contact_id\":\"2003\",\"body\":\"{\\\"b\\\":\\\"meeting moved to friday";
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("messages").contains(forwarded)));

        // long-press "the contract is signed", its delete, confirmed: the stand-in takes it off wang's collection
        list.getOnItemLongClickListener().onItemLongClick(list, null, position(list, "the contract is signed"), 0);
        options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The last option deletes the message; the dialog it opens is then confirmed with its
        // positive button.
        options.performItemClick(null, options.getAdapter().getCount() - 1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the server's collection for at most 50 turns until the deleted text is gone.
        for (int i = 0; i < 50 && TestServer.stored("collected_messages").contains("the contract is signed"); i++) {
            NewChat.settle(1);
        }
        String kept = TestServer.stored("collected_messages");
        assertTrue(kept, !kept.contains("the contract is signed") && kept.contains("meeting moved to friday"));
        // and the list it was pressed in drops its row
        for (int i = 0; i < 50 && (shown.isEmpty() || shown.contains("the contract is signed")); i++) {
            NewChat.settle(1);
            shown.clear();
            // Only the list the row was pressed in is read, not the whole window.
            texts(list, shown);
        }
        assertTrue(shown.toString(), !shown.contains("the contract is signed") && shown.contains("meeting moved to friday"));
    }

    /** The position in list of the message whose text is text. */
    private static int position(ListView list, String text) {
        int item = 0;
        // Since && binds tighter than ||, an item is skipped when it is not a ChatMessage3, or
        // when neither its text nor its content equals the text; String.valueOf turns a null into
        // "null", which a real message text does not equal.
        while (!(list.getAdapter().getItem(item) instanceof ChatMessage3)
                || !String.valueOf(((ChatMessage3) list.getAdapter().getItem(item)).getText()).equals(text)
                && !String.valueOf(((ChatMessage3) list.getAdapter().getItem(item)).getContent()).equals(text)) {
            item++;
        }
        return item;
    }

    /** The list under view that holds messages. */
    private static ListView messages(View view) {
        // Lists with no adapter or no items are passed over, so the search returns the first
        // non-empty ListView found depth-first.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = messages(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the messages that the lists under view hold. */
    private static void texts(View view, List<String> into) {
        if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof ChatMessage3) {
                    ChatMessage3 message = (ChatMessage3) adapter.getItem(i);
                    // A message's text is preferred; its content is used when the text is null or
                    // empty.
                    into.add(message.getText() != null && !message.getText().isEmpty() ? message.getText() : message.getContent());
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
