package com.melverel.cloudoffice.UI.Search.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarCategoryLayoutFragment;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.Calendar;
import java.util.Date;

/**
 *
 *带有searchbar的搜索activity
 */

public abstract class BaseSearchBarActivity extends AbsSearchActivity implements TaskCategoryLayoutFragment.CategoryListener {

    protected CalendarCategoryLayoutFragment calendarFragment;
    protected String groupId, userId, timeType;
    @BindView(R.id.search_view)
    protected YYWSearchView mSearchView;
    @BindView(R.id.content)
    protected FrameLayout contentLayout;

    protected Calendar calendar = Calendar.getInstance();
    protected long startTime, endTime;
    protected int calendarType;
    protected int pageSize = TaskCategoryLayoutFragment.pageSize;

    /**
     * Start and end times arrive as strings and are parsed only when non-empty; a non-numeric
     * value throws NumberFormatException. calendarType is -1 when absent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntentExtra("key_user_id");
        String startTimeStr = getIntent().getStringExtra("key_start_time");
        String endTimeStr = getIntent().getStringExtra("key_end_time");
        if (!TextUtils.isEmpty(startTimeStr)) {
            startTime = Long.parseLong(startTimeStr);
        }

        if (!TextUtils.isEmpty(endTimeStr)) {
            endTime = Long.parseLong(endTimeStr);
        }

        timeType = getIntentExtra("key_time_type");
        calendarType = getIntent().getIntExtra("key_calendar_type", -1);

        setupSearchView(mSearchView);
        // Registered here and unregistered in onDestroy so keyword events are not sent to a
        // destroyed activity.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    protected void setupSearchView(YYWSearchView search_view) {
        search_view.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {

            // A non-empty submit hides the search fragment; an empty change shows it again.
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(70467);
                if (!TextUtils.isEmpty(query)) {
                    hideSearchFragment();
                }
                boolean result = onQuerySubmit(query);
                MethodBeat.o(70467);
                return result;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(70468);
                if (TextUtils.isEmpty(newText)) {
                    showSearchFragment();
                }
                boolean result = onQueryChange(newText);
                MethodBeat.o(70468);
                return result;
            }
        });
        search_view.getEditText().setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        search_view.setCloseClickListener();
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            calendarFragment.refreshCategoryPanel();
        }
    }

    protected abstract boolean onQuerySubmit(String query);

    protected abstract boolean onQueryChange(String query);

    /**
     * startTime and endTime are held in seconds and multiplied by 1000 to milliseconds before
     * formatting.
     */
    protected void addCategoryFragment() {
        calendarFragment = (CalendarCategoryLayoutFragment) getSupportFragmentManager().findFragmentByTag("categoryFragment");
        if (calendarFragment != null) {
            return;
        }
        calendarFragment = CalendarCategoryLayoutFragment.newInstance(groupId, userId, calendarType,
                "" + CalendarUtils.formatTime(startTime * 1000L), "" + CalendarUtils.formatTime(endTime * 1000L), timeType);
        getSupportFragmentManager().beginTransaction().add(R.id.choose_category, calendarFragment,
                "categoryFragment").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.it;
    }


    /**
     * Drops keyword events whose title does not match the fragment's current query.
     */
    public void onEventMainThread(SearchKeyword keyword) {
        if (!hasSameQuery(keyword.getTitle())) {
            return;
        }
        onLoaded(keyword);
    }

    protected abstract void onLoaded(SearchKeyword query);

    /**
     * Dates are in yyyyMMdd form. The start becomes the day's start and the end the day's end,
     * both in seconds; an unparsable value sets 0.
     */
    protected void setTimeRange(String startTime, String endTime) {
        Date startDate = parseDate(startTime);
        Date endDate = parseDate(endTime);
        if (startDate != null) {
            calendar.setTime(startDate);
            this.startTime = CalendarUtils.getDayStart(calendar) / 1000;
        } else {
            this.startTime = 0;
        }

        if (endDate != null) {
            calendar.setTime(endDate);
            this.endTime = CalendarUtils.getDayEnd(calendar) / 1000;
        } else {
            this.endTime = 0;
        }
    }

    /**
     * Only an 8-character string is parsed; e.g. "20240105" gives year 2024, month 1 (stored as
     * 0), day 5. Anything else returns null.
     */
    protected Date parseDate(String time) {
        if (time != null && time.length() == 8) {
            try {
                int year = Integer.valueOf(time.substring(0, 4));
                String tmp = time.substring(4, 6);
                int month = tmp.startsWith("0") ? Integer.valueOf(tmp.substring(1)) : Integer.valueOf(tmp);
                tmp = time.substring(6, 8);
                int day = tmp.startsWith("0") ? Integer.valueOf(tmp.substring(1)) : Integer.valueOf(tmp);
                // Clears all fields so no time of day from an earlier value is left in the date.
                calendar.clear();
                calendar.set(year, month - 1, day);
                return calendar.getTime();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
