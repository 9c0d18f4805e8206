/*
 * Shows the diary list for one month. It reads the CalendarDay passed under the extra "calenday",
 * or uses today when there is none. It adds a DiaryListFragment for that day into
 * layout_fragment_group and titles the page with the day's year and month. setDay stores a new day
 * and retitles the page; a null day is ignored.
 */
package com.melverel.cloudoffice.UI.diary.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.fragment.DiaryListFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 某个月的日记列表页：承载 DiaryListFragment，标题显示列表当前的年月。
 */
public class DiaryListAcitvity extends DiaryBaseActivity {

    private CalendarDay day;

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // Falls back to today when the extra is missing, so day is non-null once this method has
        // run.
        day = getIntent().getParcelableExtra("calenday");
        if (day == null) {
            day = CalendarDay.today();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the activity is recreated, the fragment manager restores the fragment itself, so a
        // new one is added only when the container is empty; otherwise two lists would stack.
        // commitNow attaches it synchronously.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_fragment_group) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_group, DiaryListFragment.newInstance(day))
                    .commitNowAllowingStateLoss();
        }
        // If day is still null here, setDay returns early and the title is left unchanged.
        setDay(day);
    }

    /**
     * 列表翻到另一个月时更新标题
     */
    public void setDay(CalendarDay day) {
        if (day == null) {
            return;
        }
        this.day = day;
        // Builds a new formatter on each call. The title is a four-digit year, a dash and a
        // two-digit month, in the default locale.
        setTitle(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(day.getDate()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }
}
