package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.SelectAndSearchPagerAdapter;
import com.melverel.cloudoffice.UI.Task.event.AccountRef;
import com.melverel.cloudoffice.View.PagerSlidingIndicatorV2;

import de.greenrobot.event.EventBus;

/**
 * Pager of task lists that can be narrowed to one group. A gid of "0" stands for the all-groups
 * tab.
 */
public class SelectAndSearchTaskFragment extends BaseTaskFragment {

    SelectAndSearchPagerAdapter adapter;

    String gid = "0";

    @BindView(R.id.tv_advance)
    TextView mAdvanceTv;

    @BindView(R.id.indicator_tab_strip)
    PagerSlidingIndicatorV2 mIndicator;

    @BindView(R.id.task_select_pager)
    ViewPager mViewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.ve;
    }

    @Override
    protected void loadData(View view) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(81881);
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        resetGroupListShowing();
        MethodBeat.o(81881);
    }

    public boolean isCompactMode() {
        return false;
    }

    void resetGroupListShowing() {
        MethodBeat.i(81882);
        this.adapter = new SelectAndSearchPagerAdapter(getChildFragmentManager());
        this.mViewPager.setAdapter(this.adapter);
        // Keeps up to three pages on each side alive, so switching tabs does not recreate their
        // fragments.
        this.mViewPager.setOffscreenPageLimit(3);
        // Jumps to the first page without the scroll animation.
        this.mViewPager.setCurrentItem(0, false);
        this.mIndicator.setViewPager(this.mViewPager);
        MethodBeat.o(81882);
    }

    @OnClick({2131300556})
    void onClick(View view) {
        MethodBeat.i(81883);
        new TaskTagSearchActivity.SearchIntentBuilder(getActivity()).setGid(this.gid).setSearchFirst(false).setShowCategoryLayout(true).start();
        MethodBeat.o(81883);
    }

    public void refreshTabs() {
        MethodBeat.i(81884);
        TypedValue typedValue = new TypedValue();
        // The attribute must resolve to a color resource, because its resourceId is passed to
        // ContextCompat.getColor.
        getActivity().getTheme().resolveAttribute(R.attr.gz, typedValue, true);
        this.mIndicator.setCheckedBackgroundColor(ContextCompat.getColor(getActivity(), typedValue.resourceId));
        // Only TaskListFragment pages are re-initialised. Other page types are left as they are.
        for (Fragment next : this.adapter.getFragments()) {
            if (next instanceof TaskListFragment) {
                ((TaskListFragment) next).initData();
            }
        }
        this.mIndicator.postInvalidate();
        MethodBeat.o(81884);
    }

    public void onEventMainThread(AccountRef accountRef) {
        MethodBeat.i(81885);
        this.gid = accountRef.getListener().getGid();
        this.adapter.setSearchKey(this.gid);
        MethodBeat.o(81885);
    }

    /**
     * Events other than "search_event" are applied only once a specific group has been chosen.
     * While gid is still "0", they are ignored.
     */
    public void onEventMainThread(AccountEvent accountEvent) {
        MethodBeat.i(81886);
        if (!"search_event".equals(accountEvent.getAccountName()) && "0".equals(this.gid)) {
            MethodBeat.o(81886);
            return;
        }
        this.gid = accountEvent.getAccount().getGid();
        this.adapter.setSearchKey(this.gid);
        MethodBeat.o(81886);
    }

    public String getCurrentType() {
        return this.gid;
    }

    public boolean isAllTab() {
        MethodBeat.i(81887);
        // A null or empty gid also counts as the all-groups tab.
        boolean z = "0".equals(this.gid) || TextUtils.isEmpty(this.gid);
        MethodBeat.o(81887);
        return z;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(81888);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        MethodBeat.o(81888);
    }
}
