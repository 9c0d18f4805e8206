/*
 * Covers the calendar screens: adding an event through the web form, the more panel's settings and
 * event types, the month view's day cells, and the refusal of an empty title. The form's page
 * cannot run here, so submit takes the JavascriptBridge registered on the form's WebView and calls
 * putApply with the fields the page would send. Robolectric records but does not launch started
 * activities, so each step builds the next activity from the intent that was started. pump sleeps
 * and idles the main looper so background requests can finish before TestServer.stored or
 * TestServer.log is read. The static helpers search view trees depth first.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melverel.calendar.library.month.MaterialCalendarView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarCommonTypeManageFragment;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.View.material.SwitchButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding an event the way the app does: the month view's add button opens the web form, whose page this host can't
 * run, so the test plays the page's part through the bridge the form hands it (the title), then taps OK.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarAddActivityTest {

    @Test
    public void anEventAddedThroughTheFormIsStoredAndShownInTheMonthView() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CalendarAddH5Activity form = openForm(app);
        submit(form, "Budget review anAddedEvent");
        String detail = "";
        // This polls up to 50 pumps for the detail screen to start. Intents without a component,
        // or for other screens, leave detail unchanged, so a later match still ends the loop.
        for (int i = 0; !CalendarDetailWebActivity.class.getName().equals(detail) && i < 50; i++) {
            pump(1);
            Intent next = shadowOf(app).getNextStartedActivity();
            detail = next == null || next.getComponent() == null ? detail : next.getComponent().getClassName();
        }
        // The server log is the failure message, showing which requests ran.
        assertEquals(TestServer.log(), CalendarDetailWebActivity.class.getName(), detail);
        String stored = TestServer.stored("calendar_events");
        assertTrue(stored, stored.contains("\"subject\":\"Budget review anAddedEvent\""));
        // The rest of stored, starting at the subject, must reach a start_time beginning with a
        // digit from 1 to 9 before the next closing brace. The quote is optional, and (?s) lets
        // the tail span line breaks.
        String event = stored.substring(stored.indexOf("Budget review anAddedEvent"));
        assertTrue(event, event.matches("(?s)[^}]*\"start_time\":\"?[1-9].*"));

        // The month activity is built afresh and loads its events itself; up to 60 pumps are
        // allowed for the title to appear.
        Activity month = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class))
                .setup().get();
        boolean shown = false;
        for (int i = 0; !shown && i < 60; i++) {
            pump(1);
            shown = texts(month.getWindow().getDecorView()).contains("Budget review anAddedEvent");
        }
        assertTrue(texts(month.getWindow().getDecorView()), shown);

        // tapped there, the event opens its detail: its company, its owner and its cal id
        JSONObject added = null;
        // The array is parsed again on each pass, and the last row whose subject matches supplies
        // gid, user_id, start_time and cal_id.
        for (int i = 0; i < new JSONArray(stored).length(); i++) {
            JSONObject row = new JSONArray(stored).getJSONObject(i);
            added = "Budget review anAddedEvent".equals(row.optString("subject")) ? row : added;
        }
        SignedInUser.allowClicks();
        assertTrue(tapEvent(month.getWindow().getDecorView(), "Budget review anAddedEvent"));
        Intent opened = SignedInUser.nextScreen(app);
        assertEquals(CalendarDetailWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(added.getString("gid"), opened.getStringExtra("gid"));
        // The detail URL must contain /gid/user_id/start_time/C followed by cal_id; for example
        // gid 3, user 8, start 1700 and cal 5 give /3/8/1700/C5.
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").contains("/" + added.getString("gid") + "/"
                + added.getString("user_id") + "/" + added.getLong("start_time") + "/C" + added.getString("cal_id")));
    }

    @Test
    public void theMorePanelsSwitchesAndTypesAreKeptForTheCompany() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The current user code is the company gid under which the settings and types are stored.
        String gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        AppCompatActivity calendar = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class))
                .setup().get();
        pump(5);
        View panel = openPanel(calendar);
        SwitchButton lunar = panel.findViewById(R.id.lunar_switch);
        assertFalse("the company's settings, read by the panel", lunar.isChecked());
        lunar.performClick();
        pump(3);
        // tv_monday makes Monday the first day of the week; the settings are stored after the
        // lunar change.
        panel.findViewById(R.id.tv_monday).performClick();
        pump(5);
        String kept = TestServer.stored("calendar_settings");
        // The object for this gid must hold calendar_first_week 1 followed by calendar_lunar 1,
        // and [^}] keeps all three keys inside that one object.
        assertTrue(kept, kept.matches("(?s).*\\{[^}]*\"gid\":\"" + gid + "\"[^}]*\"calendar_first_week\":1,\"calendar_lunar\":1.*"));
        MaterialCalendarView month = calendar.findViewById(R.id.calendar_view);
        assertEquals(Calendar.MONDAY, month.getFirstDayOfTheWeek());

        // the calendar opened again reads them back
        calendar = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class)).setup().get();
        // The calendar is rebuilt so that the switch state comes from the stored settings and not
        // from the earlier screen.
        pump(5);
        panel = openPanel(calendar);
        assertTrue(((SwitchButton) panel.findViewById(R.id.lunar_switch)).isChecked());

        // the panel's types: the filter lists the company's (none yet), its manage tag adds, renames, moves, deletes
        SignedInUser.allowClicks();
        // rl_meeting opens the type filter, which must carry the company gid as key_gid.
        panel.findViewById(R.id.rl_meeting).performClick();
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(gid, next.getStringExtra("key_gid"));
        AppCompatActivity filter = Robolectric.buildActivity(CalendarTypeFilterActivity.class, next).setup().get();
        pump(3);
        // The empty view is visible because the company has no types yet.
        assertEquals(View.VISIBLE, filter.findViewById(android.R.id.empty).getVisibility());
        // Tapping the text R.string.afx opens the manage screen.
        assertTrue(tap(filter.getWindow().getDecorView(), app.getString(R.string.afx)));
        next = SignedInUser.nextScreen(app);
        AppCompatActivity manage = Robolectric.buildActivity(CalendarCommonTypeManageActivity.class, next).setup().get();
        pump(3);
        for (String name : new String[]{"Board meetings", "Site visits"}) {
            // Each menu click opens an input dialog that answer fills and confirms, adding one
            // type in order.
            shadowOf(manage).clickMenuItem(155);
            answer(name);
        }
        ListView types = manage.findViewById(R.id.drag_list);
        ((CalendarCommonTypeManageFragment) manage.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).drop(1, 0);
        // drop(1, 0) moves Site visits above Board meetings, so the rename of row 0 below turns
        // Site visits into Site tours, giving "Site tours|Board meetings|".
        pump(3);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        answer("Site tours");
        assertEquals("Site tours|Board meetings|", texts(types));
        // with two types the filter offers the page of all of them, each with its events
        int mark = TestServer.log().length();
        // Tapping R.string.afv opens the page of all types, which asks for each type's events.
        assertTrue(tap(filter.getWindow().getDecorView(), app.getString(R.string.afv)));
        Robolectric.buildActivity(CalendarMeetingAllUseStateActivity.class, SignedInUser.nextScreen(app)).setup();
        pump(3);
        // After the mark, a request to a path ending /gid/hy with a JSON body on the same line
        // must have been answered 200.
        assertTrue(TestServer.log().substring(mark), TestServer.log().substring(mark).matches("(?s).*/" + gid + "/hy \\{[^\n]*\\} -> 200.*"));
        // The edit icon of row 1, Board meetings, opens a dialog whose positive button removes
        // that type from the list and from the store.
        types.getAdapter().getView(1, null, types).findViewById(R.id.iv_edit).performClick();
        pump(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump(3);
        assertEquals("Site tours|", texts(types));
        String stored = TestServer.stored("calendar_types");
        assertTrue(stored, stored.contains("\"Site tours\"") && !stored.contains("Board meetings"));
    }

    @Test
    public void theMonthViewsDaysShowTheirBackgroundsTodayItsTint() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity calendar = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class))
                .setup().get();
        pump(5);
        int today = 0;
        int others = 0;
        // Day cells are told apart by their solar_text color: WHITE marks today, which needs a
        // ColorDrawable background, and 0xFF777777 cells need any background. Cells of other
        // colors are not checked, and both counts must be positive.
        for (View cell : dayCells(calendar.findViewById(R.id.calendar_view), new ArrayList<View>())) {
            int color = ((TextView) cell.findViewById(R.id.solar_text)).getCurrentTextColor();
            if (color == Color.WHITE) {
                today++;
                assertTrue(String.valueOf(cell.getBackground()), cell.getBackground() instanceof ColorDrawable);
            } else if (color == 0xFF777777) {
                others++;
                assertTrue(cell.getBackground() != null);
            }
        }
        assertTrue(today + " " + others, today > 0 && others > 0);
    }

    /** The day cells of the month views under view. */
    static List<View> dayCells(View view, List<View> cells) {
        // Cells are matched by simple class name, so any view class named DayView counts; cells
        // gathers them and is returned so the call can be iterated directly.
        if ("DayView".equals(view.getClass().getSimpleName())) {
            cells.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            dayCells(((ViewGroup) view).getChildAt(i), cells);
        }
        return cells;
    }

    /** The calendar's more button tapped: the panel it opens. */
    static View openPanel(AppCompatActivity calendar) throws Exception {
        SignedInUser.allowClicks();
        calendar.findViewById(R.id.iv_more).performClick();
        pump(5);
        // The panel is the view of the fragment tagged FILTER_FRAGMENT_TAG, so the click must have
        // added that fragment.
        return calendar.getSupportFragmentManager().findFragmentByTag("FILTER_FRAGMENT_TAG").getView();
    }

    /** Types the text into the input dialog shown and taps its OK. */
    static void answer(String text) throws Exception {
        pump(1);
        // The latest dialog is taken to be the input dialog, and its first EditText found depth
        // first receives the text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump(3);
    }

    /**
     * Returns the first view of the given type, searched depth first, or null.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text; false if none does. */
    static boolean tap(View view, String text) {
        // contentEquals compares the whole text as characters, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row of the event with the given text in the lists under view; false if none shows it. */
    static boolean tapEvent(View view, String text) {
        // Items are matched by the CalendarEvent2 content, not by the drawn text, and the row
        // built for that item is clicked with its position as the id.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof CalendarEvent2 && text.equals(((CalendarEvent2) item).getContent())) {
                    return list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapEvent(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anEmptyTitleIsRefusedBeforeAnyRequest() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CalendarAddH5Activity form = openForm(app);
        int mark = TestServer.log().length();
        // An empty subject is submitted through the same bridge path as a real title.
        submit(form, "");
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(app.getString(R.string.bv3)));
        // No request path containing /ha appears in the log after the mark, so the title is
        // refused before anything is sent.
        assertFalse(TestServer.log().substring(mark).contains("/ha"));
    }

    /** The calendar from the main screen, its month view's add button tapped: the form that opens. */
    static CalendarAddH5Activity openForm(Application app) throws Exception {
        // The form is reached as a user would reach it, through the month view's floating add
        // button.
        Activity calendar = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class)).setup().get();
        pump(5);
        SignedInUser.allowClicks();
        calendar.findViewById(R.id.floating_action_button).performClick();
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(CalendarAddH5Activity.class.getName(), next.getComponent().getClassName());
        CalendarAddH5Activity form = Robolectric.buildActivity(CalendarAddH5Activity.class, next).setup().get();
        pump(5);
        return form;
    }

    /** Taps OK; the page answers the form's request with the title as subject and content, asking for a checked save. */
    static void submit(CalendarAddH5Activity form, String title) throws Exception {
        WebView page = form.findViewById(R.id.webview);
        // The bridge is the object the form registered on its WebView under JSInterface2Java.
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(page).getJavascriptInterface("JSInterface2Java");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.calendar_add_ok));
        pump(1);
        // The title fills both form[subject] and form[content] inside a JSON string, so the title
        // must not contain quotes.
        bridge.putApply("{\"__must_edit_remark__\":1,\"form[subject]\":\"" + title + "\",\"form[content]\":\"" + title + "\"}");
        pump(3);
    }

    /** The texts of the views, with the rows of each list drawn by its adapter (the lists are not laid out here). */
    public static String texts(View view) {
        // Each TextView adds its text followed by '|'. A ListView contributes the rows its adapter
        // builds instead of its children, so "Site tours|" is a one-row list.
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

    /**
     * Each turn sleeps 100 ms of real time so background threads can advance, then idles the main
     * looper for 200 ms.
     */
    static void pump(int turns) throws InterruptedException {
        for (int i = 0; i < turns; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
