package com.melverel.cloudoffice.UI.diary.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.data.DiaryApi;
import com.melverel.cloudoffice.UI.diary.data.DiaryApiImpl;
import com.melverel.cloudoffice.UI.diary.events.CalendarEvent;
import com.melverel.cloudoffice.UI.diary.model.DayModel;
import com.melverel.cloudoffice.UI.diary.model.DiaryItem;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.diary.view.DiaryCalnedarPicker;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Month picker panel that slides down over the screen; it reports the chosen day and dismiss
 * requests through Callback.
 */
public class DiaryCalendarChooseFragment extends DiaryBaseFragment implements DiaryCalnedarPicker.PickerListener {

    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.info_tv)
    TextView info_tv;
    @BindView(R.id.diary_picker)
    DiaryCalnedarPicker diary_picker;
    @BindView(R.id.bg_layout)
    View bg_layout;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.iv_close)
    TextView iv_close;
    @BindView(R.id.containt)
    RelativeLayout containt;

    /**
     * Defaults to today so the picker has a day even when no argument is given.
     */
    CalendarDay selectedDay;
    /**
     * Cleared in onDetach, so every use is null-checked.
     */
    Callback callback;


    DiaryApi diaryModel;
    /**
     * Often 0 here because layout may not have run yet; slideIn measures it again when the
     * animation starts.
     */
    int rootLayoutHeight;


    public DiaryCalendarChooseFragment() {
        MethodBeat.i(88572);
        // Fallback day when the fragment is created without a "day" argument.
        selectedDay = CalendarDay.today();
        MethodBeat.o(88572);
    }

    public static DiaryCalendarChooseFragment newInstance(CalendarDay day) {
        MethodBeat.i(88573);
        DiaryCalendarChooseFragment fragment = new DiaryCalendarChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("day", day);
        fragment.setArguments(bundle);
        MethodBeat.o(88573);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sy;
    }

    @Override
    public void onDetach() {
        MethodBeat.i(88574);
        super.onDetach();
        // Drops the host reference so delayed dismisses or clicks after detach do nothing.
        this.callback = null;
        MethodBeat.o(88574);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88575);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        if (getArguments() != null) {
            // A missing "day" key would set selectedDay to null and showDay would then fail.
            selectedDay = getArguments().getParcelable("day");
        }
        MethodBeat.o(88575);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(88576);
        // Unregisters before super.onDestroy so no event is delivered while the base class tears
        // down.
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(88576);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(88577);
        super.onViewCreated(view, savedInstanceState);
        diaryModel = new DiaryApiImpl(getActivity());
        updateInfoText();

        diary_picker.setSelectDay(selectedDay);
        diary_picker.setViewCallBack(this);

        // Close only asks the host to dismiss; hiding is left to the host.
        CalendarUtils.onThrottledClick(iv_close, this::onCloseClicked);

        // Read before layout has run, so this may store 0.
        rootLayoutHeight = root_layout.getHeight();
        MethodBeat.o(88577);
    }

    private void onCloseClicked(Void v) {
        MethodBeat.i(88603);
        if (callback != null) {
            callback.onDismiss();
        }
        MethodBeat.o(88603);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88578);
        super.onActivityCreated(savedInstanceState);
        bindClickListeners();
        MethodBeat.o(88578);
    }

    @Override
    public void onStop() {
        MethodBeat.i(88579);
        Log.d("gw", "onStop");
        super.onStop();
        MethodBeat.o(88579);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(88580);
        Log.d("gw", "onDestroyView");
        super.onDestroyView();
        MethodBeat.o(88580);
    }

    private void updateInfoText() {
        MethodBeat.i(88581);
        showDay(selectedDay);
        MethodBeat.o(88581);
    }

    private void showDay(CalendarDay day) {
        MethodBeat.i(88582);
        // Only year and month are shown; the day of month is ignored.
        info_tv.setText(CalendarUtils.formatYearMonth(getActivity(), day.getYear(), day.getMonth()));
        MethodBeat.o(88582);
    }

    private void onLeftClicked(Void v) {
        MethodBeat.i(88602);
        diary_picker.scrollByMonth(false);
        MethodBeat.o(88602);
    }


    private void bindClickListeners() {
        MethodBeat.i(88583);
        CalendarUtils.onThrottledClick(left_iv, this::onLeftClicked);
        CalendarUtils.onThrottledClick(right_iv, this::onRightClicked);
        CalendarUtils.onThrottledClick(bg_layout, this::onBackgroundClicked);
        // A no-op handler on the panel keeps its taps from falling through to the background,
        // which would dismiss.
        CalendarUtils.onThrottledClick(root_layout, DiaryCalendarChooseFragment::onNoOp);
        MethodBeat.o(88583);
    }

    // Swallows clicks on the panel so they don't reach the background
    @SuppressWarnings("UnusedParameters")
    private static void onNoOp(Void v) {

    }

    private void onRightClicked(Void v) {
        MethodBeat.i(88601);
        diary_picker.scrollByMonth(true);
        MethodBeat.o(88601);
    }

    private void onBackgroundClicked(Void v) {
        MethodBeat.i(88600);
        dismiss();
        MethodBeat.o(88600);
    }

    public void dismiss() {
        MethodBeat.i(88584);
        if (callback != null) {
            callback.onDismiss();
        }
        MethodBeat.o(88584);
    }

    public void slideIn() {
        MethodBeat.i(88585);
        root_layout.animate()
                .alpha(1.f)
                .translationY(0.f)
                .setDuration(100L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        MethodBeat.i(88484);
                        // Measures the height lazily once the view has been laid out.
                        if (rootLayoutHeight == 0) {
                            rootLayoutHeight = root_layout.getHeight();
                        }
                        // Moves the panel fully above its final place before it animates back to
                        // 0.
                        if (root_layout.getTranslationY() != -rootLayoutHeight) {
                            root_layout.setTranslationY(-rootLayoutHeight);
                        }
                        containt.setVisibility(View.VISIBLE);
                        // The background is hidden while sliding and shown only at the end, so a
                        // tap mid-animation cannot dismiss.
                        bg_layout.setVisibility(View.GONE);
                        MethodBeat.o(88484);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MethodBeat.i(88485);
                        // Loads marked days for the selected month only after the panel is fully
                        // shown.
                        onMonthSelected(selectedDay);
                        bg_layout.setVisibility(View.VISIBLE);
                        MethodBeat.o(88485);
                    }
                });
        MethodBeat.o(88585);
    }

    public void slideOut() {
        MethodBeat.i(88586);
        root_layout.animate()
                .translationY(-rootLayoutHeight)
                .setDuration(100L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        MethodBeat.i(88447);
                        super.onAnimationStart(animation);
                        bg_layout.setVisibility(View.GONE);
                        MethodBeat.o(88447);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MethodBeat.i(88448);
                        containt.setVisibility(View.INVISIBLE);
                        // Posted so the month reset runs after the panel is hidden, not during the
                        // animation frame.
                        containt.post(this::goToBaseMonth);
                        MethodBeat.o(88448);
                    }

                    private void goToBaseMonth() {
                        MethodBeat.i(88449);
                        diary_picker.goToBaseMonth();
                        MethodBeat.o(88449);
                    }
                });
        MethodBeat.o(88586);
    }

    public void resetToToday() {
        MethodBeat.i(88587);
        // Resets the stored day as well as the visible month, so the next slideIn loads today's
        // month.
        selectedDay = CalendarDay.today();
        diary_picker.goToInitialMonth();
        MethodBeat.o(88587);
    }


    private Observable<DiaryListResponse> fetchDayList(CalendarDay day) {
        MethodBeat.i(88588);
        // The return value is discarded.
        CalendarUtils.getAdjacentMonthLabels(day);
        // Built but never subscribed, so fetch errors are not reported through onFetchResult.
        Action1<DiaryListResponse> onResult = this::onFetchResult;
        Observable<DiaryListResponse> observable =
                diaryModel.deleteDiary(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getDate()), "").compose(CalendarUtils.ioToMainTransformer());
        MethodBeat.o(88588);
        return observable;
    }

    private void onFetchResult(DiaryListResponse response) {
        MethodBeat.i(88599);
        if (!response.isSuccess()) {
            ToastUtils.show(getActivity(), response.getMessage());
        }
        MethodBeat.o(88599);
    }

    public Observable<List<CalendarDay>> loadMonthDays(CalendarDay day) {
        MethodBeat.i(88589);
        Observable<List<CalendarDay>> observable =
                fetchDayList(day).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(DiaryCalendarChooseFragment::toDayItems);
        MethodBeat.o(88589);
        return observable;
    }


    private static Observable<List<CalendarDay>> toDayItems(DiaryListResponse response) {
        MethodBeat.i(88597);
        // Every item becomes one CalendarDay; duplicates stay, and an empty list gives an empty
        // result.
        Observable<List<CalendarDay>> observable = Observable.from(response.getItems()).map(DiaryCalendarChooseFragment::toCalendarDay).toList();
        MethodBeat.o(88597);
        return observable;
    }

    private static CalendarDay toCalendarDay(DiaryItem item) {
        MethodBeat.i(88598);
        // Item time is in seconds; e.g. 1700000000 becomes 1700000000000 ms.
        CalendarDay day = CalendarDay.from(new java.util.Date(item.getUserTime() * 1000L));
        MethodBeat.o(88598);
        return day;
    }

    @Override
    public void onMonthScrolled(CalendarDay calendarDay) {
        MethodBeat.i(88590);
        showDay(calendarDay);
        MethodBeat.o(88590);
    }

    @Override
    public void onDataRefreshed() {
        MethodBeat.i(88591);
        // The picker can leave the panel INVISIBLE until its first data arrives; it is shown here.
        if (root_layout.getVisibility() == View.INVISIBLE) {
            root_layout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(88591);
    }

    @Override
    public void onMonthSelected(CalendarDay calendarDay) {
        MethodBeat.i(88592);
        diary_picker.refreshSelection(loadMonthDays(calendarDay).flatMap(Observable::from));
        MethodBeat.o(88592);
    }

    @Override
    public void onDaySelected(DayModel dayModel) {
        MethodBeat.i(88593);
        selectedDay = dayModel.getCalendarDay();
        if (callback != null) {
            callback.onDaySelected(dayModel);
        }
        // Waits 500 ms so the selection can be seen before the panel closes; dismiss still checks
        // callback.
        CalendarUtils.runDelayed(500, this::onDelayedDismiss);
        MethodBeat.o(88593);
    }

    private void onDelayedDismiss(Long aLong) {
        MethodBeat.i(88596);
        dismiss();
        MethodBeat.o(88596);
    }

    public void refreshTheme() {
        MethodBeat.i(88594);
        iv_close.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        diary_picker.refreshCurrentMonth();
        MethodBeat.o(88594);
    }


    public interface Callback {
        void onDaySelected(DayModel dayModel);

        void onDismiss();
    }

    public void onEventMainThread(CalendarEvent event) {
        MethodBeat.i(88595);
        if (event != null) {
            if (event.calendarDay != null) {
                if (diary_picker != null) {
                    int year = event.calendarDay.getYear();
                    int oldYear = selectedDay.getYear();
                    int month = event.calendarDay.getMonth();
                    int oldMonth = selectedDay.getMonth();

                    // Moves one month toward the event's month, compared by year first and then by
                    // month; a gap of several months still scrolls only one step.
                    if (year > oldYear || (year == oldYear && month > oldMonth)) {
                        diary_picker.scrollByMonth(true);
                        diary_picker.setChange(true);
                    } else if (year == oldYear && month == oldMonth) {
                        diary_picker.setChange(false);
                    } else {
                        diary_picker.scrollByMonth(false);
                        diary_picker.setChange(true);
                    }
                    // Updated after the comparison so the next event is measured against this one.
                    selectedDay = event.calendarDay;
                }
            }
        }
        MethodBeat.o(88595);
    }
}
