package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.NewChat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Collected messages: the new chat with li, its menu's chat details show the row to the collected messages (the
 * stand-in holds two of wang's chat with li), which lists them; one deleted by its long-press leaves the collection.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCollectActivityTest {

    @Test
    public void theChatDetailsLeadToTheCollectedMessages() {
        Intent chatIntent = NewChat.with(SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD), "2002", "Li");
        assertEquals("2002", chatIntent.getStringExtra("gID"));
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatIntent).setup().get();
        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        Intent detailIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(FriendChatDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        FriendChatDetailActivity detail = Robolectric.buildActivity(FriendChatDetailActivity.class, detailIntent).setup().get();
        View row = detail.findViewById(R.id.search_collect_chat_log_layout);
        for (int i = 0; i < 50 && row.getVisibility() != View.VISIBLE; i++) {
            NewChat.settle(1);
        }
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        Intent collectIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatCollectActivity.class.getName(), collectIntent.getComponent().getClassName());
        ChatCollectActivity collect = Robolectric.buildActivity(ChatCollectActivity.class, collectIntent).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 50 && shown.size() < 2; i++) {
            NewChat.settle(1);
            shown.clear();
            texts(collect.getWindow().getDecorView(), shown);
        }
        assertTrue(shown.toString(), shown.contains("the contract is signed") && shown.contains("meeting moved to friday"));

        // long-press "the contract is signed", its delete, confirmed: the stand-in takes it off wang's collection
        ListView list = messages(collect.getWindow().getDecorView());
        int item = 0;
        while (!(list.getAdapter().getItem(item) instanceof ChatMessage3)
                || !String.valueOf(((ChatMessage3) list.getAdapter().getItem(item)).getText()).equals("the contract is signed")
                && !String.valueOf(((ChatMessage3) list.getAdapter().getItem(item)).getContent()).equals("the contract is signed")) {
            item++;
        }
        list.getOnItemLongClickListener().onItemLongClick(list, null, item, 0);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, options.getAdapter().getCount() - 1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && TestServer.stored("collected_messages").contains("the contract is signed"); i++) {
            NewChat.settle(1);
        }
        String kept = TestServer.stored("collected_messages");
        assertTrue(kept, !kept.contains("the contract is signed") && kept.contains("meeting moved to friday"));
    }

    /** The list under view that holds messages. */
    private static ListView messages(View view) {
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
