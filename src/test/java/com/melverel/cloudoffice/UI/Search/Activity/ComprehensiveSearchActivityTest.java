/*
 * Has peer li send user 2001 a message that mentions zhao, then starts global search the way
 * ComprehensiveSearchActivity.start does from a host, with company "1001". It types "zhao" and
 * waits for the contact section to show Zhao with the logo gone. It then taps "search more" and
 * waits for the chat section to show Li. texts flattens the shown text of a view tree, so each
 * check is a string match on that text.
 */
package com.melverel.cloudoffice.UI.Search.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.activity.ComprehensiveSearchActivity;
import com.melverel.cloudoffice.View.YYWSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Global search, opened as the main screen's search entry opens it (with the current company): the word "zhao" finds
 * the contact zhao at once (with no company logo: he works in the current company), and after "search more" the chat
 * in which li wrote about zhao.
 */
@RunWith(RobolectricTestRunner.class)
public class ComprehensiveSearchActivityTest {

    @Test
    public void zhaoFindsTheContactAndLisChat() {
        SignedInUser.signIn();
        // The nanoTime suffix makes the message unique, so the store check at the end finds this
        // run's message and not one from an earlier run.
        String note = "ask zhao about plan " + System.nanoTime();
        ChatPeer.signIn("li", "li-pass-2").send("2001", note);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComprehensiveSearchActivity.start(host, "1001");
        // start only asks the host to launch, so the test takes the recorded intent and builds the
        // search screen from it, keeping the extras that start put in.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ComprehensiveSearchActivity search = Robolectric.buildActivity(ComprehensiveSearchActivity.class, intent)
                .setup().get();
        YYWSearchView searchView = search.findViewById(R.id.search_view);
        searchView.getEditText().setText("zhao");
        View members = search.findViewById(R.id.search_member);
        // The pipes around the name keep a longer text that merely contains Zhao from matching; on
        // failure the server log is the message.
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> members.getVisibility() == View.VISIBLE
                && texts(members).contains("|Zhao|")));
        assertEquals(View.GONE, members.findViewById(R.id.logo).getVisibility());

        View more = search.findViewById(R.id.ll_search_more_data);
        assertTrue(ChatPeer.waitFor(() -> more.getVisibility() == View.VISIBLE));
        more.performClick();
        View chats = search.findViewById(R.id.search_chat);
        // The result is ignored here so that the assert below can report the whole search
        // content's text when the chat row never shows.
        ChatPeer.waitFor(() -> chats.getVisibility() == View.VISIBLE && texts(chats).contains("|Li|"));
        assertTrue(texts(search.findViewById(R.id.search_content)), chats.getVisibility() == View.VISIBLE
                && texts(chats).contains("|Li|"));
        assertTrue(TestServer.stored("messages").contains(note));
    }

    /**
     * Appends the text of each shown TextView followed by a pipe, walking the children depth-first
     * in child order.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // isShown is false when the view or any ancestor is not visible, so text in hidden
        // sections is left out.
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
