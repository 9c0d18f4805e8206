package com.melverel.cloudoffice.UI.Calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Adding an event (title, time, remind, repeat) and seeing it in the month view of the calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAddActivityTest {

    @Test
    public void anAddedEventIsStoredAndShownOnItsDayInTheMonthView() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CalendarAddActivity add = Robolectric.buildActivity(CalendarAddActivity.class,
                new Intent(app, CalendarAddActivity.class).putExtra("key_gid", "1001")).setup().get();
        pump(5);
        ((EditText) add.findViewById(R.id.calendar_add_edit)).setText("Budget review anAddedEvent");
        add.findViewById(R.id.calendar_add_set_time_layout).performClick();
        pump(2);
        Intent timeIntent = startedForResult(add, CalendarAddSetTimeActivity.class);
        Activity time = Robolectric.buildActivity(CalendarAddSetTimeActivity.class, timeIntent).setup().get();
        time.findViewById(R.id.calendar_whole_day_switch).performClick();
        time.onBackPressed();
        shadowOf(add).receiveResult(timeIntent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        SignedInUser.allowClicks();
        add.findViewById(R.id.calendar_remind_layout).performClick();
        choose(add, CalendarRemindMainActivity.class, 2);
        SignedInUser.allowClicks();
        add.findViewById(R.id.calendar_repeat_layout).performClick();
        choose(add, CalendarRepeatMainActivity.class, 1);
        assertEquals("i 3", ((TextView) add.findViewById(R.id.calendar_remind_text)).getText().toString());
        add.onOptionsItemSelected(new RoboMenuItem(R.id.calendar_add_ok));
        String detail = "";
        for (int i = 0; !CalendarDetailWebActivity.class.getName().equals(detail) && i < 50; i++) {
            pump(1);
            Intent next = shadowOf(app).getNextStartedActivity();
            detail = next == null || next.getComponent() == null ? detail : next.getComponent().getClassName();
        }
        assertEquals(CalendarDetailWebActivity.class.getName(), detail);
        String stored = TestServer.stored("calendar_events");
        assertTrue(stored, stored.contains("\"content\":\"Budget review anAddedEvent\""));
        String event = stored.substring(stored.indexOf("Budget review anAddedEvent"));
        assertTrue(event, event.matches("(?s)[^}]*\"remind_time\":3,\"ctype\":2,\"allday\":1,.*"));

        Activity month = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class))
                .setup().get();
        boolean shown = false;
        for (int i = 0; !shown && i < 60; i++) {
            pump(1);
            shown = texts(month.getWindow().getDecorView()).contains("Budget review anAddedEvent");
        }
        assertTrue(texts(month.getWindow().getDecorView()), shown);
    }

    @Test
    public void anEmptyTitleIsRefusedBeforeAnyRequest() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CalendarAddActivity add = Robolectric.buildActivity(CalendarAddActivity.class,
                new Intent(app, CalendarAddActivity.class).putExtra("key_gid", "1001")).setup().get();
        int mark = TestServer.log().length();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.calendar_add_ok));
        pump(3);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(app.getString(R.string.bv3)));
        assertFalse(TestServer.log().substring(mark).contains("/ha "));
    }

    /** Opens the option screen that the add screen started, picks the option at position, confirms, hands the choice back. */
    private static void choose(Activity add, Class<? extends Activity> screenClass, int position) throws Exception {
        pump(2);
        Intent opened = startedForResult(add, screenClass);
        Activity screen = Robolectric.buildActivity(SignedInUser.screenClass(opened), opened).setup().get();
        pump(2);
        RecyclerView options = screen.findViewById(R.id.calendar_remind_or_repeat_rv);
        RecyclerView.ViewHolder row = options.getAdapter().createViewHolder(options, 0);
        options.getAdapter().bindViewHolder(row, position);
        row.itemView.findViewById(R.id.layout).performClick();
        screen.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(add).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        pump(1);
    }

    /** The intent of the screen that the activity started for a result, passing over what was started before. */
    private static Intent startedForResult(Activity activity, Class<? extends Activity> screenClass) {
        for (Object started = shadowOf(activity).getNextStartedActivityForResult(); started != null;
             started = shadowOf(activity).getNextStartedActivityForResult()) {
            Intent intent = ((org.robolectric.shadows.ShadowActivity.IntentForResult) started).intent;
            if (intent.getComponent() != null && screenClass.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("no " + screenClass.getSimpleName() + " started");
    }

    /** The texts of the views, with the rows of each list drawn by its adapter (the lists are not laid out here). */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                all.append(texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static void pump(int turns) throws InterruptedException {
        for (int i = 0; i < turns; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
