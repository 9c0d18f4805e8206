package com.melverel.cloudoffice.UI.Message.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.Message.NewChat;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The reply panel of wang's chat with li: its more key opens the panel, whose picture item opens the picture chooser
 * for this chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyFragmentTest {

    @Test
    public void thePanelsPictureItemOpensTheChooser() {
        Intent chatIntent = NewChat.with(SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD), "2002", "Li");
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatIntent).setup().visible().get();
        NewChat.settle(2);
        chat.findViewById(R.id.more).performClick();
        NewChat.settle(2);
        View picture = null;
        for (int i = 0; i < 30 && picture == null; i++) {
            NewChat.settle(1);
            picture = clickable(chat.getWindow().getDecorView(), chat.getString(R.string.c5f));
        }
        assertNotNull("no picture item in the reply panel", picture);
        picture.performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaChoiceActivity.class.getName(), chooser.getComponent().getClassName());
        assertNotNull(chooser.getStringExtra("choice_sign"));
    }

    /** The clickable text view under view that shows text, or null. */
    private static View clickable(View view, String text) {
        if (view instanceof TextView && view.hasOnClickListeners() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
