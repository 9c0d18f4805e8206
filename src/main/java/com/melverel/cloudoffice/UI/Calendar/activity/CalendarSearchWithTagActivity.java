package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarSearchFragment;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategorySelectFragment;
import com.melverel.cloudoffice.UI.Search.Activity.BaseSearchBarActivity;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.ArrayList;

/**
 * Calendar search screen that pairs a history list ("history_fragment") with a result list
 * (CalendarSearchFragment) whose topic tags, member, time range and calendar type act as filters.
 */
public class CalendarSearchWithTagActivity extends BaseSearchBarActivity {

    private CalendarSearchFragment calendarFragment2;
    private boolean chooseMode;
    private String searchKeyword;
    private int categoryType;

    private boolean firstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42516);
        super.onCreate(savedInstanceState);
        // Only a fresh launch reads the intent and adds the result fragment; after recreation the
        // fragment manager restores it, so it is looked up by the same "CalendarSearchFragment"
        // tag instead of being added twice.
        if (savedInstanceState == null) {
            groupId = getIntent().getStringExtra("key_gid");
            ArrayList<String> topics = null;
            if (getIntent().hasExtra("key_topics")) {
                topics = (ArrayList<String>) getIntent().getSerializableExtra("key_topics");
            }
            searchKeyword = getIntent().getStringExtra("key_param");
            if (!TextUtils.isEmpty(searchKeyword)) {
                mSearchView.setText(searchKeyword);
            }
            if (TextUtils.isEmpty(groupId)) {
                groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            }

            this.chooseMode = getIntent().getBooleanExtra("key_choose_mode", false);

            String eventBusFlag = getIntent().getStringExtra("key_event_bus_flag");

            // userId, startTime, endTime, timeType and calendarType are inherited fields and are
            // passed as they stand; the two times are turned into strings by concatenation, so an
            // unset value arrives as its text form rather than null.
            calendarFragment2 = CalendarSearchFragment.newInstance(groupId, topics, searchKeyword, userId, startTime + "", endTime + "", timeType, calendarType, chooseMode, eventBusFlag);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, calendarFragment2, "CalendarSearchFragment").commit();
        } else {
            calendarFragment2 = (CalendarSearchFragment) getSupportFragmentManager().findFragmentByTag("CalendarSearchFragment");
        }

        // The history fragment is added only when none was restored under the "history_fragment"
        // tag that hideSearchFragment, restoreSearchState and hasSameQuery look up.
        if (getSupportFragmentManager().findFragmentByTag("history_fragment") == null) {
            TopicSearchFragmentV2 searchFragment = TopicSearchFragmentV2.newInstanceV2(groupId, 3, 6);
            getSupportFragmentManager().beginTransaction().add(R.id.content, searchFragment, "history_fragment").commitAllowingStateLoss();
        }

        addCategoryFragment();

        // Any starting filter (keyword, member, calendar type greater than -1, or time type) means
        // results are shown at once, so the history list is hidden; posting it waits until the
        // content layout has been laid out.
        if (!TextUtils.isEmpty(searchKeyword) || !TextUtils.isEmpty(userId) || calendarType > -1 || !TextUtils.isEmpty(timeType)) {
            contentLayout.post(this::hideHistoryOnLayout);
        }

        mSearchView.setQueryHint(getString(R.string.a58));
        mSearchView.setFocusListener(this::onSearchFocusChanged);
        // The flag defaults to true, so keyboard focus is cleared after 100 ms unless the caller
        // asks otherwise; startForChoice passes false so the keyboard can stay up in choose mode.
        if (getIntent().getBooleanExtra("calendar_close_keyboard", true)) {
            mSearchView.postDelayed(this::clearSearchFocus, 100);
        }
        MethodBeat.o(42516);
    }

    private void hideHistoryOnLayout() {
        MethodBeat.i(42542);
        hideSearchFragment();
        MethodBeat.o(42542);
    }

    /**
     * When the search box gains focus the window resizes for the keyboard, and the category panel
     * is closed so it does not sit under the keyboard.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        MethodBeat.i(42541);
        if (hasFocus) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            calendarFragment.closePanel();
        }
        MethodBeat.o(42541);
    }

    private void clearSearchFocus() {
        MethodBeat.i(42540);
        if (mSearchView != null) {
            mSearchView.clearFocus();
        }
        MethodBeat.o(42540);
    }


    /**
     * Returns null because the history fragment is created and added directly in onCreate.
     */
    @Override
    protected SearchFragmentV2 createSearchFragment() {
        return null;
    }

    @Override
    public void hideSearchFragment() {
        MethodBeat.i(42517);
        Fragment searchFragment = getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(42517);
    }

    /**
     * With topic tags present the results are reloaded; otherwise the history list is shown again
     * and refreshed.
     */
    public void restoreSearchState() {
        MethodBeat.i(42518);
        if(calendarFragment2 != null && calendarFragment2.getTagGroup().getTagCount() > 0){
            calendarFragment2.loadData();
        } else {
            Fragment searchFragment = getSupportFragmentManager().findFragmentByTag("history_fragment");
            if (searchFragment != null) {
                getSupportFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
            }
            SearchFragmentV2 historyFragment = (SearchFragmentV2) searchFragment;
            historyFragment.refresh();
        }
        MethodBeat.o(42518);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(42519);
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the request code passed to NewsTopicListWithSearchActivity in openTopicList; the
        // returned list replaces all current tags instead of merging with them.
        if (resultCode == RESULT_OK && requestCode == 111 && data != null) {
            hideSearchFragment();
            TopicTagList topicTagList = data.getParcelableExtra("key_topic_list");
            calendarFragment2.getTagGroup().removeAllViews();
            calendarFragment2.getTagGroup().addTags(topicTagList.getTags(), false, false);
            calendarFragment2.setTopics(topicTagList.getTagNames());
        }
        MethodBeat.o(42519);
    }

    public void onListUpdated() {
        MethodBeat.i(42520);
        if (calendarFragment != null) {
            calendarFragment.closePanel();
        }
        MethodBeat.o(42520);
    }

    @Override
    public void onLoaded(NoteCategorySelectFragment.NoteCategoryItem item) {

    }

    /**
     * Focus is cleared and the keyboard hidden before leaving, so the topic picker does not open
     * over a visible keyboard; the current tags are copied in so the picker starts with them
     * selected.
     */
    public void openTopicList() {
        MethodBeat.i(42521);
        clearSearchFocusIfNeeded();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TopicTagList topicTagList = new TopicTagList();
        topicTagList.getTags().addAll(calendarFragment2.getTagObjList2());
        NewsTopicListWithSearchActivity.startFromSettings(CalendarSearchWithTagActivity.this, groupId, topicTagList, 111, 3);
        MethodBeat.o(42521);
    }

    /**
     * Reports whether the query already has an entry in the history fragment; false when that
     * fragment is absent.
     */
    @Override
    protected boolean hasSameQuery(String query) {
        MethodBeat.i(42522);
        SearchFragmentV2 fragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("history_fragment");
        boolean result = fragment != null && IdentityUtils.hasIdentity(fragment, query);
        MethodBeat.o(42522);
        return result;
    }

    @Override
    protected void setupSearchView(YYWSearchView searchView) {
        MethodBeat.i(42523);
        super.setupSearchView(searchView);
        searchView.setQueryHint(getString(R.string.cqp));
        searchView.setQueryTextChangeDelay(false);
        MethodBeat.o(42523);
    }

    /**
     * Returning false in both query callbacks leaves any further handling to the base class.
     */
    @Override
    protected boolean onQuerySubmit(String query) {
        MethodBeat.i(42524);
        if (calendarFragment2 != null) {
            calendarFragment2.onQueryTextSubmit(query);
            hideSoftInput();
        }
        MethodBeat.o(42524);
        return false;
    }

    @Override
    protected boolean onQueryChange(String query) {
        MethodBeat.i(42525);
        if (calendarFragment2 != null) {
            calendarFragment2.onQueryTextChange(query);
        }
        MethodBeat.o(42525);
        return false;
    }

    /**
     * Returns the group id, which falls back to the current user's code when the intent carries
     * none.
     */
    @Override
    public String getSearchGid() {
        return groupId;
    }

    /**
     * Called when a keyword is picked from history: the box text is filled, history hidden and a
     * search run, with nothing done while the search view is null.
     */
    @Override
    protected void onLoaded(SearchKeyword searchKeyword) {
        MethodBeat.i(42526);
        if (mSearchView != null) {
            mSearchView.setText(searchKeyword.getQuery());
            hideSearchFragment();
            if (calendarFragment2 != null) {
                calendarFragment2.search(searchKeyword.getQuery(), true);
            }
        }
        MethodBeat.o(42526);
    }
    @Override
    protected void onResume() {
        MethodBeat.i(42527);
        super.onResume();
        // The first resume is skipped so the keyboard mode set while creating the screen is kept;
        // on later resumes the keyboard follows whether the search box has focus.
        if (mSearchView != null && !mSearchView.hasFocus() && !firstResume) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else if (mSearchView != null && mSearchView.hasFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        firstResume = false;
        MethodBeat.o(42527);
    }

    public void clearSearchFocusIfNeeded(){
        MethodBeat.i(42528);
        if(mSearchView != null && mSearchView.hasFocus()){
            mSearchView.clearFocus();
        }
        MethodBeat.o(42528);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);

    }

    public static void startWithQuery(Activity activity, String gid, String query) {
        MethodBeat.i(42529);
        startWithQueryOptions(activity, gid, query, true);
        MethodBeat.o(42529);
    }

    /**
     * A non-empty query is sent as the only topic, not as a keyword; an empty one sends no topics
     * extra at all.
     */
    public static void startWithQueryOptions(Activity activity, String gid, String query, boolean closeKeyboard) {
        MethodBeat.i(42530);
        ArrayList<String> topics = null;
        if (!TextUtils.isEmpty(query)) {
            topics = new ArrayList<>();
            topics.add(query);
        }
        startWithFilters(activity, gid, topics, null, null, null, null, null, -1, closeKeyboard);
        MethodBeat.o(42530);
    }

    public static void startWithTopics(Context activity, String gid, ArrayList<String> topics, String query) {
        MethodBeat.i(42531);
        startWithFilters(activity, gid, topics, query, null, null, null, null, -1, true);
        MethodBeat.o(42531);
    }

    public static void startWithTopicsAndFilters(Context activity, String gid, ArrayList<String> topics, String query,  String userId, String startTime, String endTime, String timeType, int calendarType) {
        MethodBeat.i(42532);
        startWithFilters(activity, gid, topics, query, userId, startTime, endTime, timeType, calendarType, true);
        MethodBeat.o(42532);
    }

    public static void startWithFilters(Context activity, String gid, ArrayList<String> topics, String query,  String userId, String startTime, String endTime, String timeType, int calendarType, boolean closeKeyboard) {
        MethodBeat.i(42533);
        Intent intent = new Intent(activity, CalendarSearchWithTagActivity.class);
        intent.putExtra("key_gid", gid);
        // The topics extra is left out when the list is empty, since onCreate only reads it when
        // hasExtra is true.
        if (topics != null && topics.size() > 0) {
            intent.putExtra("key_topics", topics);
        }
        intent.putExtra("key_param", query);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_start_time", startTime);
        intent.putExtra("key_end_time", endTime);
        intent.putExtra("key_time_type", timeType);
        intent.putExtra("key_calendar_type", calendarType);
        intent.putExtra("calendar_close_keyboard", closeKeyboard);
        activity.startActivity(intent);
        MethodBeat.o(42533);
    }

    public static void startForChoice(Context context, String groupId, String eventBusFlag) {
        MethodBeat.i(42534);
        Intent intent = new Intent(context, CalendarSearchWithTagActivity.class);
        intent.putExtra("key_gid", groupId);
        intent.putExtra("key_choose_mode", true);
        intent.putExtra("key_event_bus_flag", eventBusFlag);
        intent.putExtra("calendar_close_keyboard", false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(42534);
    }

    @Override
    public void onMemberChanged(String userId) {
        MethodBeat.i(42535);
        this.userId = userId;
        if(calendarFragment2 != null){
            calendarFragment2.filterByUser(userId);
        }
        onPanelOpening();
        MethodBeat.o(42535);
    }

    /**
     * The time range is kept on the activity first, then its computed startTime and endTime are
     * passed to the result fragment; nothing changes when that fragment is null.
     */
    @Override
    public void onTimeRangeChanged(String timeType, String customTimeLabel, int timeTypeOth) {
        MethodBeat.i(42536);
        if(calendarFragment2 != null){
            setTimeRange(timeType, customTimeLabel);
            categoryType = timeTypeOth;
            calendarFragment2.filterByTime(this.startTime, this.endTime, timeTypeOth);
        }
        MethodBeat.o(42536);
    }

    /**
     * Changing the category shows results, so history is hidden even when the result fragment is
     * null.
     */
    @Override
    public void onCategoryTypeChanged(int postType) {
        MethodBeat.i(42537);
        if (calendarFragment2 != null) {
            calendarFragment2.setCalendarType(postType);
        }
        hideSearchFragment();
        MethodBeat.o(42537);
    }

    @Override
    public void onPanelOpening() {
        MethodBeat.i(42538);
        clearSearchFocusIfNeeded();
        hideSoftInput();
        MethodBeat.o(42538);
    }

    @Override
    public void onTopicClicked() {
        MethodBeat.i(42539);
        openTopicList();
        MethodBeat.o(42539);
    }


    @Override
    public int getSearchType() {
        return 6;
    }

    public TaskCategoryLayoutFragment getCategoryFragment() {
        return calendarFragment;
    }

}
