package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the views and click handlers of CalendarMainFragment. unbind reverses every step.
 */
public class CalendarMainFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CalendarMainFragment fragment;
    private View searchView;
    private View moreView;
    private View addView;
    private View schButton;
    private View memoButton;
    private View diaryButton;

    @UiThread
    public CalendarMainFragment_ViewBinding(final CalendarMainFragment fragment1, View view) {
        super(fragment1, view);
        MethodBeat.i(44055);
        fragment = fragment1;
        fragment1.back_img = Utils.findRequiredViewAsType(view, R.id.back_img, "field 'back_img'", ImageView.class);
        fragment1.viewPagerWithCalendar = Utils.findRequiredViewAsType(view, R.id.calendar_list_fragment, "field 'viewPagerWithCalendar'", ViewPager.class);
        fragment1.mIndicator = Utils.findRequiredViewAsType(view, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingTabStripWithRedDot.class);
        fragment1.toolbar_calendar_title = Utils.findRequiredView(view, R.id.toolbar_calendar_title, "field 'toolbar_calendar_title'");
        View view2 = Utils.findRequiredView(view, R.id.iv_search, "field 'iv_search' and method 'onSearchClick'");
        fragment1.iv_search = Utils.castView(view2, R.id.iv_search, "field 'iv_search'", ImageView.class);
        searchView = view2;
        // DebouncingOnClickListener drops a click that arrives right after another one, across all
        // bound views.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(44768);
                fragment1.onSearchClick();
                MethodBeat.o(44768);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.iv_more, "field 'iv_more' and method 'onMoreClick'");
        fragment1.iv_more = Utils.castView(view3, R.id.iv_more, "field 'iv_more'", ImageView.class);
        moreView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(45175);
                fragment1.onMoreClick();
                MethodBeat.o(45175);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.iv_add, "field 'iv_add' and method 'onAddClick'");
        fragment1.iv_add = Utils.castView(view4, R.id.iv_add, "field 'iv_add'", ImageView.class);
        addView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(44716);
                fragment1.onAddClick();
                MethodBeat.o(44716);
            }
        });
        fragment1.mMenuLayout = Utils.findRequiredViewAsType(view, R.id.floating_menu_button, "field 'mMenuLayout'", FloatingActionButtonMenu.class);
        View view5 = Utils.findRequiredView(view, R.id.fab_sch_btn, "method 'onClick'");
        schButton = view5;
        // All three menu buttons go to the same onClick. That method tells them apart by the view
        // id.
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(45264);
                fragment1.onClick(view);
                MethodBeat.o(45264);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.fab_memo_btn, "method 'onClick'");
        memoButton = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(44928);
                fragment1.onClick(view);
                MethodBeat.o(44928);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.fab_diary_btn, "method 'onClick'");
        diaryButton = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(45208);
                fragment1.onClick(view);
                MethodBeat.o(45208);
            }
        });
        MethodBeat.o(44055);
    }

    public void unbind() {
        MethodBeat.i(44056);
        CalendarMainFragment calendarMainFragment = fragment;
        // Unbinding twice throws, because the fragment reference is cleared on the first call.
        if (calendarMainFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44056);
            throw illegalStateException;
        } else {
            fragment = null;
            // The fields are set to null so the fragment's null checks see that the view is gone.
            // Removing the listeners drops their references to the fragment.
            calendarMainFragment.back_img = null;
            calendarMainFragment.viewPagerWithCalendar = null;
            calendarMainFragment.mIndicator = null;
            calendarMainFragment.toolbar_calendar_title = null;
            calendarMainFragment.iv_search = null;
            calendarMainFragment.iv_more = null;
            calendarMainFragment.iv_add = null;
            calendarMainFragment.mMenuLayout = null;
            searchView.setOnClickListener(null);
            searchView = null;
            moreView.setOnClickListener(null);
            moreView = null;
            addView.setOnClickListener(null);
            addView = null;
            schButton.setOnClickListener(null);
            schButton = null;
            memoButton.setOnClickListener(null);
            memoButton = null;
            diaryButton.setOnClickListener(null);
            diaryButton = null;
            super.unbind();
            MethodBeat.o(44056);
        }
    }
}
