/*
 * Shows a single-choice list of time ranges and reports the user's choice. onCreateView builds one
 * TimeFilter per entry of RANGE_DAYS, ticks the one whose day count matches the filter given to
 * newInstance, and hands the tapped option to the listener. Each filter carries a day count, a
 * start and end in seconds, and a label. The listener lives in a field set by newInstance, and
 * lifting a finger where there is no row calls its onDismiss.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 按时间筛选的下拉面板：不限、今天、最近 7 天、最近 30 天、最近 90 天。
 * 选中后把 TimeFilter 交给 TimeFilterListener；点面板外关闭。
 */
public class AdminOperationSelectTimeFragment extends Fragment {

    /** 各档的天数，0 为不限 */
    private static final int[] RANGE_DAYS = {0, 1, 7, 30, 90};

    public interface TimeFilterListener {
        void onTimeSelected(TimeFilter timeFilter);

        /** 面板被清除，筛选不变 */
        default void onTimeReset() {
        }

        /** 面板被关掉 */
        default void onDismiss() {
            // By default, closing the panel counts as a reset, so a listener only has to override
            // onTimeReset to handle both.
            onTimeReset();
        }
    }

    /**
     * 时间筛选条件：起止时间（秒），0 表示不限
     */
    public static class TimeFilter implements Serializable {
        /**
         * Number of days covered, with 0 meaning no limit; onCreateView compares this value to
         * find the row to tick.
         */
        private int timeRange;
        private long startTime;
        private long endTime;
        private String displayName;

        public TimeFilter() {
        }

        TimeFilter(int timeRange, long startTime, long endTime, String displayName) {
            this.timeRange = timeRange;
            this.startTime = startTime;
            this.endTime = endTime;
            this.displayName = displayName;
        }

        public int getTimeRange() {
            return timeRange;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isAllTime() {
            return timeRange == 0;
        }

        /**
         * The default filter is the unlimited one.
         */
        public boolean isDefault() {
            return isAllTime();
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDisplayText() {
            return displayName;
        }
    }

    private TimeFilter current;
    private TimeFilterListener listener;

    public static AdminOperationSelectTimeFragment newInstance(TimeFilter timeFilter, TimeFilterListener listener) {
        AdminOperationSelectTimeFragment fragment = new AdminOperationSelectTimeFragment();
        Bundle args = new Bundle();
        args.putSerializable("time_filter", timeFilter);
        fragment.setArguments(args);
        // The listener goes into a field; only the filter travels in the arguments bundle.
        fragment.listener = listener;
        return fragment;
    }

    /** 第 index 档对应的筛选条件；结束时间为今天结束 */
    private TimeFilter buildFilter(int index) {
        int days = RANGE_DAYS[index];
        if (days == 0) {
            // The unlimited entry has start and end 0 and takes its label from a string resource.
            return new TimeFilter(0, 0, 0, getString(R.string.cyq));
        }
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        Calendar start = (Calendar) end.clone();
        // The range includes today: for 7 days, if today is the 10th, start is the 4th at 00:00:00
        // and end is the 10th at 23:59:59.
        start.add(Calendar.DAY_OF_MONTH, -(days - 1));
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // One day is labelled with a single date; longer ranges read as start ~ end in yyyy-MM-dd.
        String name = days == 1 ? format.format(end.getTime())
                : format.format(start.getTime()) + " ~ " + format.format(end.getTime());
        // Dividing the millisecond times by 1000 gives the seconds the filter stores.
        return new TimeFilter(days, start.getTimeInMillis() / 1000, end.getTimeInMillis() / 1000, name);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The filter from newInstance; when it is null, the first row, the unlimited one, stays
        // ticked.
        current = getArguments() == null ? null : (TimeFilter) getArguments().getSerializable("time_filter");
        final List<TimeFilter> options = new ArrayList<>();
        List<String> names = new ArrayList<>();
        int checked = 0;
        for (int i = 0; i < RANGE_DAYS.length; i++) {
            TimeFilter option = buildFilter(i);
            options.add(option);
            names.add(option.getDisplayName());
            // Rows are matched only by day count, not by start or end, so a filter built on an
            // earlier day still ticks its row.
            if (current != null && current.getTimeRange() == option.getTimeRange()) {
                checked = i;
            }
        }
        ListView listView = new ListView(getActivity());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, names));
        // 点列表下方的空白处关闭面板
        listView.setOnTouchListener((v, event) -> {
            // Only a finger lifted where pointToPosition finds no row counts, such as the space
            // below the five rows; returning true then keeps the list from handling that touch.
            if (event.getAction() == android.view.MotionEvent.ACTION_UP
                    && listView.pointToPosition((int) event.getX(), (int) event.getY()) == ListView.INVALID_POSITION
                    && listener != null) {
                listener.onDismiss();
                return true;
            }
            return false;
        });
        listView.setItemChecked(checked, true);
        // Tapping a row only reports its filter; the panel neither closes itself nor stores the
        // choice.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onTimeSelected(options.get(position));
            }
        });
        return listView;
    }

}
