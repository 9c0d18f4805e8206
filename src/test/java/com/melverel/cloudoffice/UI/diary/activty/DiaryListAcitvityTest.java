package com.melverel.cloudoffice.UI.diary.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A month's diaries (DiaryListAcitvity for today, as the diary calendar opens it): its header counts the diaries written this month. */
@RunWith(RobolectricTestRunner.class)
public class DiaryListAcitvityTest {

    @Test
    public void countsTheDiariesOfTheMonth() throws Exception {
        SignedInUser.signIn();
        DiaryEditorActivityTest.write("countsTheDiaries: monday");
        DiaryEditorActivityTest.write("countsTheDiaries: tuesday");
        String stored = TestServer.stored("diaries");
        int mine = stored.split("\"user_id\":\"2001\"", -1).length - 1;

        DiaryListAcitvity screen = Robolectric.buildActivity(DiaryListAcitvity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryListAcitvity.class)).setup().get();
        TextView count = screen.findViewById(R.id.count_tv);
        for (int wait = 0; wait < 50 && !("awm " + mine).contentEquals(count.getText()); wait++) {
            DiaryEditorActivityTest.settle();
        }
        assertTrue(mine >= 2);
        assertEquals("awm " + mine, String.valueOf(count.getText()));
    }
}
