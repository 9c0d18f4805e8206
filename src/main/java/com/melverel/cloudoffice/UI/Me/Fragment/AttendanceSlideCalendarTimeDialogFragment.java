package com.melverel.cloudoffice.UI.Me.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker.CalendarFragment;
import com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker.SlidingTabLayout;
import com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker.TimeFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * 考勤应用，选择时间范围
 */

public class AttendanceSlideCalendarTimeDialogFragment extends DialogFragment implements
        CalendarFragment.OnDateSetListener,
        TimeFragment.OnTimeSetListener {

    private Context context;              //上下文

    //控件
    private View horizontalDivider;
    private View verticalDivider;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private Button okButton;
    private Button cancelButton;

    private Date initialDate;
    private Date minDate;
    private Date maxDate;
    private Calendar calendar;
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;
    private int timeFormatFlags = 524306;
    private boolean isClientSpecified24HourTime;
    private boolean is24HourTime;
    private int theme;
    private int indicatorColor;

    /**
     * Held statically, so it outlives any one instance; a newer newInstance call replaces the
     * callback for every open dialog, and restoring the dialog after process death leaves it null.
     */
    private static DateTimeRangeListener listener;
    private TimePagerAdapter pagerAdapter;

    public static AttendanceSlideCalendarTimeDialogFragment newInstance(DateTimeRangeListener
                                                                                callBack, Date initialDate, Date minDate,
                                                                        Date maxDate, boolean isClientSpecified24HourTime, boolean is24HourTime,
                                                                        int theme,
                                                                        int indicatorColor,
                                                                        int startHour, int startMin, int endHour, int endMin) {
        // The callback is stored here rather than in the arguments, because an interface instance
        // cannot go into the Bundle.
        listener = callBack;
        AttendanceSlideCalendarTimeDialogFragment dialog = new AttendanceSlideCalendarTimeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("initialDate", initialDate);
        args.putSerializable("minDate", minDate);
        args.putSerializable("maxDate", maxDate);
        args.putBoolean("isClientSpecified24HourTime", isClientSpecified24HourTime);
        args.putBoolean("is24HourTime", is24HourTime);
        args.putInt("theme", theme);
        args.putInt("indicatorColor", indicatorColor);
        args.putInt("startHour", startHour);
        args.putInt("startMin", startMin);
        args.putInt("endHour", endHour);
        args.putInt("endMin", endMin);
        dialog.setArguments(args);
        return dialog;
    }

    //--------------------------------------------生命周期------------------------------------------------

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes so the chosen hours and minutes, kept only in
        // fields, survive rotation.
        setRetainInstance(true);
        readArguments();
        calendar = Calendar.getInstance();
        // initialDate must be non-null, or setTime throws on the null it receives.
        calendar.setTime(initialDate);
        int style;
        // Theme 1 picks the dark Holo dialog; 2 and any other value fall back to the light one.
        switch (theme) {
            case 1:
                style = android.R.style.Theme_Holo_Dialog_NoActionBar;
                break;
            case 2:
                style = android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
                break;
            default:
                style = android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
        }
        setStyle(STYLE_NO_TITLE, style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates straight into the dialog's container, so the root returned is that container.
        View rootView = inflater.inflate(R.layout.rn, container);
        bindViews(rootView);
        applyColors();
        setupViewPager();
        setupLabels();
        setupButtons();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A retained dialog would otherwise send its dismiss message on rotation and close itself;
        // clearing it keeps the dialog open.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    //--------------------------------------------初始化------------------------------------------------

    /**
     * 读取参数
     */
    private void readArguments() {
        Bundle args = getArguments();
        initialDate = (Date) args.getSerializable("initialDate");
        minDate = (Date) args.getSerializable("minDate");
        maxDate = (Date) args.getSerializable("maxDate");
        isClientSpecified24HourTime = args.getBoolean("isClientSpecified24HourTime");
        is24HourTime = args.getBoolean("is24HourTime");
        theme = args.getInt("theme");
        indicatorColor = args.getInt("indicatorColor");

        startHour = args.getInt("startHour");
        startMin = args.getInt("startMin");
        endHour = args.getInt("endHour");
        endMin = args.getInt("endMin");
    }

    /**
     * 绑定xml中的控件
     *
     * @param rootView xml自布局容器
     */
    private void bindViews(View rootView) {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.slidingTabLayout);
        horizontalDivider = rootView.findViewById(R.id.buttonHorizontalDivider);
        verticalDivider = rootView.findViewById(R.id.buttonVerticalDivider);
        okButton = (Button) rootView.findViewById(R.id.okButton);
        cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
    }

    /**
     * 设置主题颜色
     */
    private void applyColors() {
        int color;
        // Theme 1 uses colour n3 for the dividers and every other theme uses n4, so the default
        // branch below gives the same result as case 2.
        if (theme == 1)
            color = getResources().getColor(R.color.n3);
        else
            color = getResources().getColor(R.color.n4);
        switch (theme) {
            case 1:
            case 2:
                horizontalDivider.setBackgroundColor(color);
                verticalDivider.setBackgroundColor(color);
                break;
            default:
                horizontalDivider.setBackgroundColor(getResources().getColor(R.color.n4));
                verticalDivider.setBackgroundColor(getResources().getColor(R.color.n4));
        }
        // Zero means no colour was given, and the tab layout keeps its own indicator colour.
        if (indicatorColor != 0)
            tabLayout.setSelectedIndicatorColors(indicatorColor);
    }

    /**
     * 设置界面切换器
     */
    private void setupViewPager() {
        pagerAdapter = new TimePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        //自定义Indicator样式
        tabLayout.setCustomTabView(R.layout.l4, R.id.tabText);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * 设置Sliding tab title label的初始值
     */
    private void setupLabels() {
        updateStartLabel();
        updateEndLabel();
    }

    private void setupButtons() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both times are turned into seconds since midnight and compared, so an end of
                    // 09:00 after a start of 08:30 (30600 < 32400) is valid, while equal times or
                    // a range across midnight go to onInvalidRange.
                    if ((startHour * 3600 + startMin * 60) < (endHour * 3600 + endMin * 60)) {
                        listener.onTimeRangeSet(startHour, startMin, endHour, endMin);
                    } else {
                        listener.onInvalidRange();
                    }
                }
                // The dialog closes whether the range is valid or not, and it also closes when no
                // listener is set.
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like OK, Cancel skips the callback when the static listener has been cleared.
                if (listener != null)
                    listener.onCancelled();
                dismiss();
            }
        });
    }

    //--------------------------------------------接口回调------------------------------------------------
    @Override
    public void onDateSet(int year, int month, int day) {
        // Only the date part is updated; the picked date is never passed to the listener.
        calendar.set(year, month, day);
        updateStartLabel();
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute, int requestCode) {
        // Request code 100 comes from the first page and sets the start; any other code, 200 in
        // practice, sets the end.
        switch (requestCode) {
            case 100:
                startHour = hourOfDay;
                startMin = minute;
                break;
            default:
                endHour = hourOfDay;
                endMin = minute;
                break;
        }
        // The tab titles are fixed text, so refreshing the end label alone is harmless after a
        // start change too.
        updateEndLabel();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null)
            listener.onCancelled();
    }

    //--------------------------------------------自定义------------------------------------------------

    /**
     * 更新开始时间
     */
    private void updateStartLabel() {
        // The title is constant and shows no chosen value.
        tabLayout.setTabTitle(0, "开始时间");
    }

    /**
     * 更新结束时间
     */
    @SuppressLint("SimpleDateFormat")
    private void updateEndLabel() {
        tabLayout.setTabTitle(1, "结束时间");
    }



    //--------------------------------------------内部类------------------------------------------------

    /**
     * 自定义的接口
     */
    public interface DateTimeRangeListener {
        void onTimeRangeSet(int startHour, int startMin, int endHour, int endMin);

        void onCancelled();

        void onInvalidRange();
    }


    /**
     * Each page gets its own TimeFragment whose request code, set with setTargetFragment, tells
     * onTimeSet which end of the range to update.
     */
    private class TimePagerAdapter extends FragmentPagerAdapter {
        public TimePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Pages are built from the current field values, so a recreated page shows the
                    // latest chosen time.
                    TimeFragment f1 = TimeFragment.newInstance(theme, startHour, startMin,
                            isClientSpecified24HourTime, is24HourTime);
                    f1.setTargetFragment(AttendanceSlideCalendarTimeDialogFragment.this, 100);
                    return f1;
                case 1:
                    TimeFragment f2 = TimeFragment.newInstance(theme, endHour, endMin,
                            isClientSpecified24HourTime, is24HourTime);
                    f2.setTargetFragment(AttendanceSlideCalendarTimeDialogFragment.this, 200);
                    return f2;
            }
            // Only positions 0 and 1 exist, matching getCount.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
