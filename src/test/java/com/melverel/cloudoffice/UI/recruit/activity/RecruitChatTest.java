package com.melverel.cloudoffice.UI.recruit.activity;

import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.settle;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.waitFor;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.next;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.openDetail;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.openList;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.view.ChatInputBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recruit: the chat with a resume's candidate, opened from the resume's detail; a text sent there is stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class RecruitChatTest {

    @Test
    public void chatsWithTheCandidate() throws Exception {
        RecruitDetailActivity detail = openDetail(openList(), "Mei Wu");
        detail.customReplyView.getMoreBtn().performClick();
        settle();
        assertTrue(tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), detail.getString(R.string.ag0)));
        CommunicateRecruitActivity chat = next(detail, CommunicateRecruitActivity.class);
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
