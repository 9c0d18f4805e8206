/*
 * Helpers and tests for the recruit home's resume list, the talent pool tab, resume search and the
 * resume detail. openList builds the home activity, moves its pager to the second page and waits
 * until the list fragment shows the seeded resumes. openDetail taps a row and builds the detail
 * from the intent that was started; next does the same for any screen after checking the intent's
 * target class. The tree-walking helpers build adapter rows or visit child views, so they work
 * without layout. Other recruit tests import these statics, so a change here affects them too.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.settle;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitListFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.TalentPoolFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.TalentStartYunResumeFragment;
import com.melverel.cloudoffice.View.YYWSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recruit: the resumes that candidates sent (the stand-in's seed) in the recruit home's list, their search and detail. */
@RunWith(RobolectricTestRunner.class)
public class RecruitResumeTest {

    /** Signs in and opens the recruit home on its resume-list tab, once the list shows its resumes. */
    static RecruitListFragment openList() throws InterruptedException {
        SignedInUser.signIn();
        RecruitActivity home = Robolectric.buildActivity(RecruitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitActivity.class)).setup().get();
        ViewPager pages = home.findViewById(R.id.view_page);
        // The adapter may arrive after setup returns, so the test waits for it before switching
        // pages.
        waitFor(() -> pages.getAdapter() != null);
        // Page index 1 holds the resume list, and the loop below looks for its fragment among all
        // fragments the activity's manager holds.
        pages.setCurrentItem(1);
        settle();
        RecruitListFragment list = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // If more than one RecruitListFragment is found, the last one is kept; if none is,
            // list stays null and getView throws.
            list = fragment instanceof RecruitListFragment ? (RecruitListFragment) fragment : list;
        }
        View view = list.getView();
        // The rows fill in only after the list's data arrives, so the test polls for a seeded
        // name.
        waitFor(() -> rows(view).contains("Mei Wu"));
        return list;
    }

    /** Each resume row of the screen's list as "|name education state". */
    static String rows(View screen) {
        ListView list = screen.findViewById(R.id.listView);
        String shown = "";
        // A screen without the list view gives an empty string instead of an error, so callers can
        // poll a screen before its list exists.
        for (int row = 0; list != null && row < list.getAdapter().getCount(); row++) {
            View view = list.getAdapter().getView(row, null, list);
            TextView name = view == null ? null : view.findViewById(R.id.recruit_list_name);
            // The education and state views are read whenever a row has a name view; a row named X
            // with education Bachelor and state S adds "|X Bachelor S".
            shown += name == null ? "" : "|" + name.getText() + " " + ((TextView) view.findViewById(R.id.recruit_list_education)).getText()
                    + " " + ((TextView) view.findViewById(R.id.recruit_list_state)).getText();
        }
        return shown;
    }

    /** Taps the row of an item list under the view (a menu, a dialog) that shows the text; false if none does. */
    static boolean tap(View root, String text) {
        // An AdapterView with an adapter is searched row by row, with each row built from the
        // adapter, so rows that are off screen count too.
        if (root instanceof AdapterView && ((AdapterView<?>) root).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int row = 0; row < list.getAdapter().getCount(); row++) {
                View item = list.getAdapter().getView(row, null, (ViewGroup) root);
                if (item != null && shows(item, text)) {
                    // The first matching row is clicked, so later rows that show the same text are
                    // never reached.
                    list.performItemClick(item, row, list.getAdapter().getItemId(row));
                    return true;
                }
            }
        }
        // If the view is not a list or none of its rows matched, its children are searched
        // depth-first, and the search stops at the first successful tap.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The texts shown under the view, for a failure's message. */
    static String texts(View view) {
        // Each TextView adds "|" and its text in depth-first order; a layout with labels A and B
        // yields "|A|B".
        String shown = view instanceof TextView ? "|" + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += texts(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the whole CharSequence, so styled text matches but a partial text
        // does not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the resume's row in the list and starts the detail it opens, once the detail has loaded. */
    static RecruitDetailActivity openDetail(RecruitListFragment list, String name) throws InterruptedException {
        assertTrue(rows(list.getView()), tap(list.getView().findViewById(R.id.listView), name));
        // The list fragment's activity holds the started intent, and the detail is built from it
        // so the row's extras reach the detail.
        Intent next = shadowOf(list.getActivity()).getNextStartedActivity();
        RecruitDetailActivity detail = Robolectric.buildActivity(RecruitDetailActivity.class, next).setup().get();
        // The title serves as the sign that the detail has loaded; after 50 rounds waitFor returns
        // anyway, and the caller gets the detail as it is.
        waitFor(() -> "Unprocessed".contentEquals(detail.getTitle()));
        return detail;
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // If the previous screen started another class, this fails with both class names; if it
        // started nothing, the null intent throws here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return started;
    }

    @Test
    public void listsTheSeededResumesAndSearchesThem() throws Exception {
        RecruitListFragment list = openList();
        // The state text comes from a string resource, and the expected string lists both seeded
        // resumes in their list order with that state.
        String waiting = list.getString(R.string.cgr);
        assertEquals("|Bo Liu Master " + waiting + "|Mei Wu Bachelor " + waiting, rows(list.getView()));
        // the talent pool's tab lists the resumes candidates sent, by name
        Fragment[] talents = {null};
        waitFor(() -> {
            for (Fragment page : list.getActivity().getSupportFragmentManager().getFragments()) {
                // Only child fragments of a TalentPoolFragment are searched; any other page gives
                // an empty list.
                for (Fragment tab : page instanceof TalentPoolFragment ? page.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                    talents[0] = tab instanceof TalentStartYunResumeFragment ? tab : talents[0];
                }
            }
            return talents[0] != null && rows(talents[0].getView()).contains("Mei Wu");
        });
        assertTrue(String.valueOf(talents[0]), talents[0] != null && rows(talents[0].getView()).contains("Bo Liu"));

        // the home's search item opens the resume search, which finds a resume by a part of its name
        androidx.appcompat.widget.Toolbar bar = list.getActivity().findViewById(R.id.toolbar);
        // The search item may be on the toolbar's own menu or in the activity's options menu, and
        // the menu that holds it is used.
        android.view.Menu menu = bar != null && bar.getMenu().findItem(R.id.action_search) != null ? bar.getMenu()
                : shadowOf(list.getActivity()).getOptionsMenu();
        menu.performIdentifierAction(R.id.action_search, 0);
        RecruitSearchActivity search = next(list.getActivity(), RecruitSearchActivity.class);
        YYWSearchView query = search.findViewById(R.id.search_view);
        // A lower-case part of the name is enough for the search to find the resume.
        query.setText("mei");
        query.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        String[] shown = {""};
        waitFor(() -> (shown[0] = rows(search.getWindow().getDecorView())).contains("Mei"));
        // Exact equality shows that only one resume matches the query.
        assertEquals("|Mei Wu Bachelor " + waiting, shown[0]);
    }

    @Test
    public void turnsTheSearchWithItsStateListOpen() throws Exception {
        RecruitListFragment list = openList();
        androidx.appcompat.widget.Toolbar bar = list.getActivity().findViewById(R.id.toolbar);
        (bar != null && bar.getMenu().findItem(R.id.action_search) != null ? bar.getMenu()
                : shadowOf(list.getActivity()).getOptionsMenu()).performIdentifierAction(R.id.action_search, 0);
        // The controller is kept, not just the activity, because recreate is called on it later.
        org.robolectric.android.controller.ActivityController<RecruitSearchActivity> search = Robolectric.buildActivity(
                RecruitSearchActivity.class, shadowOf(list.getActivity()).getNextStartedActivity()).setup();
        settle();
        // the state filter opens its list; turning the phone then builds the screen and its list anew
        search.get().findViewById(R.id.layout_state).performClick();
        settle();
        // The tag lookup confirms that the state list opened as a fragment before the screen is
        // rebuilt.
        assertTrue(search.get().getSupportFragmentManager().findFragmentByTag("RecruitSearchStateFragment") != null);
        // recreate destroys and rebuilds the activity as a configuration change would; get() then
        // returns the new instance.
        search.recreate();
        settle();
        assertTrue(search.get().findViewById(R.id.layout_state).isShown());
    }

    @Test
    public void opensAResumeDetail() throws Exception {
        RecruitDetailActivity detail = openDetail(openList(), "Mei Wu");
        // its page is the resume's page that the list named, and its title the resume's state
        WebView page = findWebView(detail);
        // The URL carries the seeded resume's ids, and the whole URL must match exactly.
        assertEquals("https://job.recruit.example/m/1001/resume/detail?resume_id=7001", shadowOf(page).getLastLoadedUrl());
        assertEquals("Unprocessed", detail.getTitle().toString());
    }

    static WebView findWebView(Activity screen) {
        // A queue makes this search breadth-first, unlike the depth-first helpers, so the WebView
        // nearest the root is returned; the result is null when there is none.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(screen.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof WebView) {
                return (WebView) view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }
}
