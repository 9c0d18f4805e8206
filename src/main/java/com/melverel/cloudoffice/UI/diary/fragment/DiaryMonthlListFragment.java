package com.melverel.cloudoffice.UI.diary.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.diary.activty.DiaryEditorActivity;
import com.melverel.cloudoffice.UI.diary.adapter.DiaryViewPageAdapter;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.diary.view.VetricalViewpage;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * 日报月份列表的页面
 */
public class DiaryMonthlListFragment extends DiaryBaseFragment {
    @BindView(R.id.return_text)
    TextView return_text;

    @BindView(R.id.view_page)
    VetricalViewpage view_page;

    @BindView(R.id.head_text)
    TextView headText;
    //时间标志
    CalendarDay day;

    DiaryViewPageAdapter pageAdapter;
    boolean locked;
    DiaryScrollFragment scrollFragment;

    @BindView(R.id.lock_iv)
    ImageView lockIv;
    @BindView(R.id.count_tv)
    TextView countTv;

    AlertDialog confirmDialog;

    /**
     * The date is passed through the arguments under "calenday", so it is restored when the system
     * recreates the fragment; initDay reads back the same key.
     */
    public static Fragment newInstance(CalendarDay currentDate) {
        DiaryMonthlListFragment fragment = new DiaryMonthlListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("calenday", currentDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDay();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPage();
        setupLockListener();
    }

    /**
     * A missing arguments bundle or a null date falls back to today, so day is never null after
     * onCreate.
     */
    private void initDay() {
        if (getArguments() != null) {
            day = getArguments().getParcelable("calenday");
        }
        if (day == null) {
            day = CalendarDay.today();
        }
    }

    /**
     * The adapter is built but never attached, and the pager stays hidden; the dialog is created
     * here because showDialog assumes it exists.
     */
    private void initViewPage() {
        pageAdapter = new DiaryViewPageAdapter(getChildFragmentManager());
        createDialog();
        view_page.setVisibility(View.GONE);
    }

    private void setupLockListener() {
        CalendarUtils.onThrottledClick(lockIv, this::onLockClicked);
    }

    private void onLockClicked(Void v) {
        if (getParentFragment() instanceof DiaryMainFragment) {
            DiaryMainFragment parentFragment = (DiaryMainFragment) getParentFragment();
            parentFragment.showLockDialog();
        }

    }

    @OnClick(R.id.return_text)
    void clickReturn() {//回到栏目主页
        if (getParentFragment() instanceof DiaryMainFragment) {
            DiaryMainFragment parentFragment = (DiaryMainFragment) getParentFragment();
            parentFragment.resetToList();
        }
    }

    /**
     * The dialog is rebuilt only if it already existed, so it picks up the new theme; calling this
     * before the view is bound would fail on return_text.
     */
    public void refreshTheme() {
        return_text.setTextColor(DisplayUtil.getThemeColor(getActivity()));
        if (confirmDialog != null) {
            confirmDialog = null;
            createDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sx;
    }

    //更新日期并通知父页面
    public void setDay(CalendarDay calendarDay) {
        this.day = calendarDay;

        if (getParentFragment() instanceof DiaryMainFragment) {
            ((DiaryMainFragment) getParentFragment()).setSelectedDate(day);
        }
    }

    /**
     * 加载日列表
     *
     * @param day
     */
    public void showDayFragment(CalendarDay day) {
        // The first call adds the day list to the child container; later calls reuse it, so only
        // one DiaryScrollFragment is ever attached here.
        this.setDay(day);
        if (scrollFragment == null) {
            // Allowing state loss lets this run after onSaveInstanceState without throwing, but
            // the transaction may be dropped if state is restored.
            scrollFragment = (DiaryScrollFragment) DiaryScrollFragment.newInstance(day);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, scrollFragment)
                    .commitAllowingStateLoss();
        } else {
            scrollFragment.loadDate(day);
        }
    }

    public FloatingActionButtonMenu getFloatingMenu() {
        if (getParentFragment() instanceof DiaryMainFragment) {
            DiaryMainFragment parentFragment = (DiaryMainFragment) getParentFragment();
            return parentFragment.getParentFloatingMenu();
        }
        // Callers must handle null when the parent is some other type.
        return null;
    }

    /**
     * diaryListResponse and its item list must be non-null; an openStatus of 1 means locked, and
     * any other value means unlocked.
     */
    public void bindDayData(CalendarDay day, DiaryListResponse diaryListResponse) {

        this.day = day;
        locked = diaryListResponse.getOpenStatus() == 1;
        lockIv.setVisibility(View.VISIBLE);
        countTv.setVisibility(View.VISIBLE);

        headText.setText(CalendarUtils.formatYearMonth(getActivity(), this.day.getYear(), this.day.getMonth()));
        // The count is the size of the loaded item list, for example 3 items gives the
        // R.string.awm text formatted with 3.
        countTv.setText(getResources().getString(R.string.awm, diaryListResponse.getItems().size()));
        updateLockIcon(locked);
    }

    //给顶部设置时间，显示数目
    public void updateHeader(CalendarDay day) {
        this.day = day;
        countTv.setVisibility(View.VISIBLE);
        headText.setText(CalendarUtils.formatYearMonth(getActivity(), this.day.getYear(), this.day.getMonth()));
    }


    public void updateLockIcon(boolean lock) {
        lockIv.setImageResource(lock ? R.mipmap.mg : R.mipmap.mi);
    }

    /**
     * Needs an attached activity; tapping outside or pressing back closes the dialog without
     * creating an entry.
     */
    private void createDialog() {
        confirmDialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.awq))
                .setPositiveButton(R.string.ax7, this::onConfirmEdit)
                .setNegativeButton(R.string.awd, null).create();
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setCancelable(true);
    }

    /**
     * Uses the current day field at the moment of confirmation, not the day at which the dialog
     * was built.
     */
    private void onConfirmEdit(DialogInterface dialog, int which) {
        //创建日记
        DiaryEditorActivity.launchForDay(getActivity(), day);
    }

    /**
     * Guards against stacking a second show call; this throws if createDialog has not run yet.
     */
    public void showDialog() {
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

}
