package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarOneDayCardPagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventPageView;
import com.melverel.cloudoffice.UI.Calendar.model.IdListModel;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 日历主页，侧滑分页日历卡片操作
 */
public class CalendarOneDayCardPagerFragment extends AbsCalendarFragment implements View.OnTouchListener, EventPageView {
    private CalendarDay selectedDate;
    private CloudContact user;
    private CalendarOneDayCardPagerAdapter adapter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_container)
    ViewGroup containerLayout;
    private ScheduleTypeList calendarType;
    private boolean touchInPager = false;
    private boolean dataLoaded = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44660);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        selectedDate = bundle.getParcelable("key_selected_date");
        gid = bundle.getString("key_gid");
        user = bundle.getParcelable("key_user_id");
        calendarType = bundle.getParcelable("key_calendar_type");
        MethodBeat.o(44660);
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a89;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(44661);
        super.onViewCreated(view, savedInstanceState);
        containerLayout.setOnTouchListener(this);
        MethodBeat.o(44661);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44662);
        super.onActivityCreated(savedInstanceState);
        showLoading();
        // Timestamps go to the presenter in whole seconds (milliseconds / 1000), and only the
        // first entry of the calendar type list is sent; a non-null type with an empty list throws
        // here.
        presenter.loadEventTodo(gid, selectedDate.getDate().getTime() / 1000L,
                user != null ? user.getUserId() : null, calendarType != null ? calendarType.getTypes().get(0).id : null);
        MethodBeat.o(44662);
    }

    @OnClick(R.id.view_container)
    void close() {
        MethodBeat.i(44663);
        // While dataLoaded is true, taps on the container do nothing. It starts true and only
        // becomes false once ids load or loading fails, so the card cannot be dismissed mid-load.
        if (dataLoaded) {
            MethodBeat.o(44663);
            return;
        }
        // Allowing state loss lets a close that follows a failed load still go through after the
        // activity has saved its state.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(0, R.anim.u)
                .remove(this)
                .commitAllowingStateLoss();
        MethodBeat.o(44663);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MethodBeat.i(44664);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int y = (int) event.getY();

            // The pager is claimed only by a press that lands strictly between its top and bottom
            // edges. Later events in the same gesture follow that choice, so a drag that starts
            // inside keeps driving the pager even after leaving it.
            if (y > viewPager.getTop() && y < viewPager.getBottom()) {
                touchInPager = true;
            } else {
                touchInPager = false;
            }
        }

        if (touchInPager) {
            // Returning false for touches outside the pager lets the container's click handler
            // run, which closes the card.
            boolean b = viewPager.dispatchTouchEvent(event);
            MethodBeat.o(44664);
            return b;
        } else {
            MethodBeat.o(44664);
            return false;
        }
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(44665);
        super.onDestroy();
        MethodBeat.o(44665);
    }

    @Override
    public void onSuccess(IdListModel ids) {
        MethodBeat.i(44666);
        hideLoading();
        adapter = new CalendarOneDayCardPagerAdapter(getChildFragmentManager(), ids.getIds());
        adapter.setContact(user);
        adapter.setFilter(calendarType);
        adapter.setGroupId(gid);
        final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
        viewPager.setPageMargin(0);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // The ids are matched against the selected date in seconds, narrowed to int. If no id
        // matches, indexOf gives -1 and the pager stays on its first page.
        viewPager.setCurrentItem(ids.getIds().indexOf(Integer.valueOf((int) (selectedDate.getDate().getTime() / 1000L))), false);

        final int width = getResources().getDisplayMetrics().widthPixels;
        final int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.55f);
        viewPager.getLayoutParams().height = height;
        // Pages span the full screen width less three 20dp margins; for example, a 1080px screen
        // at density 3 gives 1080 - 180 = 900px. The height is 55% of the screen height.
        viewPager.getLayoutParams().width = width - 3 * margin;
        viewPager.invalidate();

        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {//每滑动一点距离调用一次
                MethodBeat.i(43983);
                // Scale falls linearly from 1.0 at the centred page to 0.9 one page away; for
                // example, position 0.5 gives 0.95. Beyond one page it keeps shrinking below 0.9.
                float r = (1 - Math.abs(position)) / 10 + 0.9f;
                page.setScaleX(r);
                page.setScaleY(r);
                MethodBeat.o(43983);
            }
        });
        // Clearing the flag only after setup means taps outside the card cannot close it before
        // the pager is ready.
        dataLoaded = false;
        MethodBeat.o(44666);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        MethodBeat.i(44667);
        hideLoading();
        ToastUtils.showErrorWithCode(getActivity(), gid, errorCode, message);
        // The flag is cleared first because close() returns without doing anything while it is
        // still true.
        dataLoaded = false;
        close();
        MethodBeat.o(44667);
    }

    @Override
    public Context getContext() {
        MethodBeat.i(44668);
        FragmentActivity activity = getActivity();
        MethodBeat.o(44668);
        return activity;
    }
}
