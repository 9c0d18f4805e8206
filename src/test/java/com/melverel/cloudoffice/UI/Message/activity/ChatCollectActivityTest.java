package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.Message.NewChat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Collected messages: the new chat with li, its menu's chat details show the row to the collected messages (the
 * stand-in holds two of wang's chat with li), which lists them.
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
