package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMemberStateActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Time filter panel. It tracks a time type (0 to 4, -1 for none), a period (1 to 4 for preset
 * ranges, 0 for dates picked by hand, -1 for none) and start and end dates as yyyyMMdd strings.
 * Edits stay in these fields until OK copies them to model.
 */
public class TaskCategoryNewFragment extends TaskCategoryFragment {
    private static final SimpleDateFormat titleDateFormat;
    /**
     * Start and end dates use this eight-digit year-month-day form. Digit order then matches date
     * order, which lets onBackgroundClick compare the dates as numbers.
     */
    private final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
    int timeType = -1;
    //周期
    int periodTime = -1;
    private boolean fromCalendar;

    static {
        MethodBeat.i(82944);
        // The pattern is read from a string resource when the class loads, so the application
        // instance must already exist by then.
        titleDateFormat = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.dgj));
        MethodBeat.o(82944);
    }

    String startDate;

    String endDate;
    @BindView(R.id.time_nolimit)
    CheckedTextView time_nolimit;
    @BindView(R.id.time_post)
    CheckedTextView time_post;
    @BindView(R.id.time_until)
    CheckedTextView time_until;
    @BindView(R.id.time_end)
    CheckedTextView time_end;
    @BindView(R.id.time_opt)
    CheckedTextView time_opt;

    @BindView(R.id.time_start)
    CheckedTextView time_start;
    @BindView(R.id.time_finish)
    CheckedTextView time_finish;

    @BindView(R.id.time_thisweek)
    CheckedTextView time_thisweek;
    @BindView(R.id.time_lastweek)
    CheckedTextView time_lastweek;
    @BindView(R.id.time_thismonth)
    CheckedTextView time_thismonth;
    @BindView(R.id.time_lastmonth)
    CheckedTextView time_lastmonth;
    @BindView(R.id.reset_text)
    TextView reset;
    @BindView(R.id.ok_text)
    TextView ok;
    CategoryCallback listener;

    public static TaskCategoryNewFragment newInstance() {
        MethodBeat.i(82926);
        TaskCategoryNewFragment fragment = new TaskCategoryNewFragment();
        MethodBeat.o(82926);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82927);
        super.onActivityCreated(savedInstanceState);

        initClickListeners();
        // The model may not be set yet. When it is, local state is seeded from it, with null or
        // empty dates stored as "".
        if (model != null) {
            timeType = model.timeModel.timeType;
            periodTime = model.timeModel.periodTime;
            startDate = TextUtils.isEmpty(model.timeModel.startTime) ? "" : String.valueOf(model.timeModel.startTime);
            endDate = TextUtils.isEmpty(model.timeModel.endTime) ? "" : String.valueOf(model.timeModel.endTime);

            updateViews();
        }
        MethodBeat.o(82927);
    }

    @Override
    protected void updateViews() {
        MethodBeat.i(82928);
        // The views draw from model, so nothing is refreshed until a model is set.
        if (model == null) {
            MethodBeat.o(82928);
            return;
        }

        super.updateViews();
        refreshTimeViews();
        MethodBeat.o(82928);
    }

    @Override
    public void setModel(TaskCategoryModel categoryModel) {
        MethodBeat.i(82929);
        super.setModel(categoryModel);
        timeType = categoryModel.timeModel.timeType;
        periodTime = categoryModel.timeModel.periodTime;
        startDate = TextUtils.isEmpty(categoryModel.timeModel.startTime) ? "" : String.valueOf(categoryModel.timeModel.startTime);
        endDate = TextUtils.isEmpty(categoryModel.timeModel.endTime) ? "" : String.valueOf(categoryModel.timeModel.endTime);

        updateViews();
        MethodBeat.o(82929);
    }

    /**
     * Copies the local selection into model.timeModel and writes null or empty dates as "".
     */
    private void syncToModel() {
        MethodBeat.i(82930);
        model.timeModel.timeType = timeType;
        model.timeModel.periodTime = periodTime;
        model.timeModel.startTime = TextUtils.isEmpty(startDate) ? "" : String.valueOf(startDate);
        model.timeModel.endTime = TextUtils.isEmpty(endDate) ? "" : String.valueOf(endDate);
        MethodBeat.o(82930);
    }

    /**
     * Redraws the time controls from local state. Re-applying a checked period through setPeriod
     * also recomputes startDate and endDate from that period.
     */
    private void refreshTimeViews() {
        MethodBeat.i(82931);
        time_nolimit.setChecked(timeType == 0);
        //去掉“不限”选项
        time_nolimit.setVisibility(View.GONE);

        time_post.setChecked(timeType == 1);
        time_until.setChecked(timeType == 2);
        time_end.setChecked(timeType == 3);
        time_opt.setChecked(timeType == 4);

        // A stored date that does not parse as yyyyMMdd leaves the label as it was, and the error
        // is only logged.
        try {
            if (TextUtils.isEmpty(startDate)) {
                time_start.setText(getActivity().getString(R.string.tl));
            } else {
                time_start.setText(CalendarUtils.formatDate(compactDateFormat.parse(startDate)));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            if (TextUtils.isEmpty(endDate)) {
                time_finish.setText(getActivity().getString(R.string.t3));
            } else {
                time_finish.setText(CalendarUtils.formatDate(compactDateFormat.parse(endDate)));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        time_thisweek.setChecked(periodTime == 1);
        time_lastweek.setChecked(periodTime == 2);
        time_thismonth.setChecked(periodTime == 3);
        time_lastmonth.setChecked(periodTime == 4);

        // Only the checked period gets the icon and the highlight colour. The others are reset to
        // the plain style.
        if (!time_thisweek.isChecked()) {
            clearTextViewStyle(time_thisweek);
        } else {
            setPeriod(1);
        }

        if (!time_lastweek.isChecked()) {
            clearTextViewStyle(time_lastweek);
        } else {
            setPeriod(2);
        }
        if (!time_thismonth.isChecked()) {
            clearTextViewStyle(time_thismonth);
        } else {
            setPeriod(3);
        }
        if (!time_lastmonth.isChecked()) {
            clearTextViewStyle(time_lastmonth);
        } else {
            setPeriod(4);
        }
        MethodBeat.o(82931);
    }

    @Override
    protected void applyCheckedBackgrounds() {
        MethodBeat.i(82932);
        super.applyCheckedBackgrounds();
        applyStateDrawable(time_nolimit, R.drawable.o_);
        applyStateDrawable(time_post, R.drawable.o_);
        applyStateDrawable(time_until, R.drawable.o_);
        applyStateDrawable(time_end, R.drawable.o_);
        applyStateDrawable(time_opt, R.drawable.o_);
        MethodBeat.o(82932);
    }

    /**
     * Reset and OK have their own handlers. Every other control goes through onClick, which
     * updates state and then redraws.
     */
    private void initClickListeners() {
        MethodBeat.i(82933);
        time_nolimit.setOnClickListener(this);
        time_post.setOnClickListener(this);
        time_until.setOnClickListener(this);
        time_end.setOnClickListener(this);
        time_opt.setOnClickListener(this);

        time_thisweek.setOnClickListener(this);
        time_lastweek.setOnClickListener(this);
        time_thismonth.setOnClickListener(this);
        time_lastmonth.setOnClickListener(this);

        time_start.setOnClickListener(this);
        time_finish.setOnClickListener(this);
        reset.setOnClickListener(view -> onResetClick(view));
        ok.setOnClickListener(view -> onBackgroundClick(view));
        MethodBeat.o(82933);
    }

    /**
     * When opened from the calendar screen, reset selects this month instead of clearing.
     * Elsewhere it clears the dates and the period but keeps timeType.
     */
    private   void onResetClick(View view) {
        MethodBeat.i(82943);
        if (fromCalendar) {
            onClick(time_thismonth);
            MethodBeat.o(82943);
            return;
        }
        endDate = "";
        startDate = "";
        periodTime = -1;
        updateViews();
        MethodBeat.o(82943);
    }

    private   void onBackgroundClick(View ok) {
        MethodBeat.i(82942);
        // Because both dates are yyyyMMdd, the later date always has the larger number. A start
        // after the end shows a toast and keeps the panel open. Strings that are not numeric skip
        // this check.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            try {
                if (Long.valueOf(startDate) > Long.valueOf(endDate)) {
                    ToastUtils.showWithType(getActivity(), getActivity().getString(R.string.d4z), 3);
                    MethodBeat.o(82942);
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            // A true result from validateRange rejects the range, and the panel stays open.
            if (listener.validateRange(startDate, endDate)) {
                MethodBeat.o(82942);
                return;
            }
        }
        model.isOkChoose = true;
        // A value of -1 is not written, so the model keeps its earlier value.
        if (timeType != -1) {
            model.timeModel.timeType = timeType;
        }
        if (periodTime != -1) {
            model.timeModel.periodTime = periodTime;
        }
        model.timeModel.startTime = String.valueOf(startDate);
        model.timeModel.endTime = String.valueOf(endDate);
        // Without chooseListener, the fields above are still written, but the choice text and
        // syncToModel are skipped.
        if (chooseListener != null) {
            updateChoiceText();
            syncToModel();
            chooseListener.onChoose(choiceText, model);
        }
        hide();
        MethodBeat.o(82942);
    }

    @Override
    public void onClick(View view) {
        MethodBeat.i(82934);
        // The parent handles its own views first. The redraw at the end runs for every click,
        // including ids not matched here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.time_nolimit:
                setTimeType(0);
                setPeriod(-1);
                startDate = "";
                endDate = "";
                break;
            case R.id.time_post:
                setTimeType(1);
                break;
            case R.id.time_until:
                setTimeType(2);
                break;
            case R.id.time_end:
                setTimeType(3);
                break;
            case R.id.time_opt:
                setTimeType(4);
                break;
            case R.id.time_start:
                // The picker opens on the stored date, or on today when the date is empty or does
                // not parse.
                showTimePicker(time_start, parseDate(startDate), 0);
                break;
            case R.id.time_finish:
                showTimePicker(time_finish, parseDate(endDate), 1);
                break;
            case R.id.time_thisweek:
                setPeriod(1);
                break;
            case R.id.time_lastweek:
                setPeriod(2);
                break;
            case R.id.time_thismonth:
                setPeriod(3);
                break;
            case R.id.time_lastmonth:
                setPeriod(4);
                break;
            default:
                break;
        }
        updateViews();
        MethodBeat.o(82934);
    }

    /**
     * 设置选择后显示的文本
     */
    private void updateChoiceText() {
        MethodBeat.i(82935);
        // Only model type 3 sets a label here; other types keep their current choiceText. A
        // positive period uses its preset text. A period of 0 (picked dates) and a negative period
        // each use a fixed string.
        if (model.type == 3) {
            if (timeType < 0) {
                choiceText = getActivity().getString(R.string.d3a);
            }
            if (periodTime > 0) {
                choiceText = getActivity().getString(TaskCategoryModel.getSortTextId(periodTime));
            } else if (periodTime == 0) {
                choiceText = getActivity().getString(R.string.d0u);
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    try {

                        String startToday = CalendarUtils.formatDate(compactDateFormat.parse(startDate));
                        String endToday = CalendarUtils.formatDate(compactDateFormat.parse(endDate));
                        String today = CalendarUtils.formatDate(new Date(System.currentTimeMillis()));
                        boolean isToday = startToday.equals(today) && endToday.equals(today);
                        if (isToday) {
                            choiceText = getActivity().getString(R.string.d0u);
                        } else {
                            choiceText = getActivity().getString(R.string.d0u);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                choiceText = getActivity().getString(R.string.d3a);
            }
        }

        MethodBeat.o(82935);
    }

    /**
     * Never returns null. Empty or unparseable input yields the current date.
     */
    private Date parseDate(String date) {
        MethodBeat.i(82936);
        try {
            if (!TextUtils.isEmpty(date)) {
                Date date1 = compactDateFormat.parse(date);
                MethodBeat.o(82936);
                return date1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date1 = new Date();
        MethodBeat.o(82936);
        return date1;
    }


    private void setTimeType(int i) {
        timeType = i;
    }

    /**
     * 选择时间
     */
    private void setPeriod(int p) {
        MethodBeat.i(82937);
        this.periodTime = p;
        // The model's range helpers write into model.timeModel. The old start and end are saved
        // here and restored afterwards, so only startDate and endDate get the new range. The model
        // changes only on OK.
        String startDateOld = String.valueOf(model.timeModel.startTime);
        String endDateOld = String.valueOf(model.timeModel.endTime);
        Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.y5);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // A value of p outside 1 to 4, such as -1, applies no range and no style. startDate and
        // endDate are then taken from the model's stored values.
        switch (p) {
            case 1:
                model.timeModel.fillCurrentWeek();
                time_thisweek.setCompoundDrawables(drawable, null, null, null);
                time_thisweek.setTextColor(getActivity().getResources().getColor(R.color.ds));
                break;
            case 2:
                model.timeModel.fillLastWeek();
                time_lastweek.setCompoundDrawables(drawable, null, null, null);
                time_lastweek.setTextColor(getActivity().getResources().getColor(R.color.ds));
                break;
            case 3:
                model.timeModel.fillCurrentMonth();
                time_thismonth.setCompoundDrawables(drawable, null, null, null);
                time_thismonth.setTextColor(getActivity().getResources().getColor(R.color.ds));
                break;
            case 4:
                model.timeModel.fillLastMonth();
                time_lastmonth.setCompoundDrawables(drawable, null, null, null);
                time_lastmonth.setTextColor(getActivity().getResources().getColor(R.color.ds));
                break;
            default:
                break;
        }
        String startDateNew = String.valueOf(model.timeModel.startTime);

        String endDateNew = String.valueOf(model.timeModel.endTime);
        model.timeModel.startTime = String.valueOf(startDateOld);
        model.timeModel.endTime = String.valueOf(endDateOld);
        startDate = String.valueOf(startDateNew);
        endDate = String.valueOf(endDateNew);
        MethodBeat.o(82937);
    }

    public void clearTextViewStyle(TextView textView) {
        MethodBeat.i(82938);
        textView.setCompoundDrawables(null, null, null, null);
        textView.setTextColor(getActivity().getResources().getColor(R.color.cz));
        MethodBeat.o(82938);

    }


    /**
     * 选择时间
     *
     * @param index    0 开始 1 结束
     */
    private void showTimePicker(final CheckedTextView textView, Date date,
                                final int index) {
        MethodBeat.i(82939);

        // The date field shows as checked while the picker is open.
        textView.setChecked(true);
        if (getActivity() instanceof TaskTagSearchActivity) {
            ((TaskTagSearchActivity) getActivity()).refreshSearch();
        }
        Calendar ca = Calendar.getInstance();
        // The soft keyboard is hidden only while the activity is still alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            //关闭软键盘
            KeyboardUtils.hideSoftInput(getActivity().getWindow().getDecorView());
        }

        TwoChoiceTimePickFragment fragment = TwoChoiceTimePickFragment.show(getActivity().getSupportFragmentManager(), date, false,
                false, true, true,
                true);
        fragment.setOffset(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        fragment.setConfirmListener((times, calendarSwitch) -> {
            MethodBeat.i(82941);
            Date date1 = TimePickFragment.toDateWithTime(times, calendarSwitch);

            textView.setText(CalendarUtils.formatDate(date1));
            // Index 0 writes the start date; any other value writes the end date.
            if (index == 0) {
                startDate = compactDateFormat.format(date1);
            } else {
                endDate = compactDateFormat.format(date1);
            }

            // Picking a date switches to a custom range (period 0), so the redraw clears any
            // preset highlight.
            periodTime = 0;
            updateViews();
            fragment.dismiss();
            MethodBeat.o(82941);
        });
        MethodBeat.o(82939);
    }

    public void setCategoryCallback(CategoryCallback listener1) {
        listener = listener1;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(82940);
        super.onAttach(context);
        // Only attachment to CalendarMemberStateActivity sets this flag, and nothing here sets it
        // back to false.
        if (context instanceof CalendarMemberStateActivity) {
            fromCalendar = true;
        }
        MethodBeat.o(82940);
    }

    /**
     * Returning true rejects the given range and keeps the panel open.
     */
    public interface CategoryCallback {
        boolean validateRange(String startDate, String endDate);
    }
}
