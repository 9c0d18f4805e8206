package com.melverel.cloudoffice.UI.diary.activty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.View.YYWSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Diary search (DiarySearchActivity, as the diary screen's search opens it): of two diaries written, a word typed and
 * submitted shows the one holding it and not the other.
 */
@RunWith(RobolectricTestRunner.class)
public class DiarySearchActivityTest {

    @Test
    public void showsTheDiaryHoldingTheWord() throws Exception {
        SignedInUser.signIn();
        DiaryEditorActivityTest.write("findsTheDiary: a hedgehog in the garden");
        DiaryEditorActivityTest.write("findsTheDiary: rain all day");
        assertTrue(TestServer.stored("diaries").contains("findsTheDiary: rain all day"));

        DiarySearchActivity screen = Robolectric.buildActivity(DiarySearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiarySearchActivity.class)).setup().get();
        EditText input = ((YYWSearchView) screen.findViewById(R.id.search_view)).getEditText();
        input.setText("hedgehog");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = recycler(screen.findViewById(R.id.sticky_layout));
        for (int wait = 0; wait < 50 && !shows(rows(list), "hedgehog in the garden"); wait++) {
            DiaryEditorActivityTest.settle();
        }
        assertTrue(TestServer.log(), shows(rows(list), "hedgehog in the garden"));
        assertFalse(shows(rows(list), "rain all day"));
    }

    /** The rows of the list as its adapter builds them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View rows(RecyclerView list) {
        FrameLayout rows = new FrameLayout(list.getContext());
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView);
        }
        return rows;
    }

    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)
                && !(view instanceof EditText)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
