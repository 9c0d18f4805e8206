package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chat: opening a group from the message list starts its chat screen with the message list. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

    @Test
    public void openingAGroupStartsItsChat() {
        SignedInUser.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tgroup group = new Tgroup();
        group.setTid("T100");
        group.setGid("1001");
        MessageUtils.openGroupDetail(host, group, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("T100", started.getStringExtra("gID"));

        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(chat.isFinishing());
        assertNotNull(chat.findViewById(R.id.user_message_detail_list));
    }
}
