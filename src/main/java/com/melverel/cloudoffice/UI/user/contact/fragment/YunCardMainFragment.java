package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.YunCardFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.event.PageEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Hosts the card tab pager; the fragment creates no presenter of its own.
 */
public class YunCardMainFragment extends ContactBaseFragmentV2 {

    @BindView(R.id.pager_indicator)
    PagerSlidingTabStripWithRedDot mIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private YunCardFragmentPagerAdapter pagerAdapter;

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tj;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65916);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        pagerAdapter = new YunCardFragmentPagerAdapter(getActivity(), getChildFragmentManager(), contactGid);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps neighbouring pages alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0, false);
        mIndicator.setViewPager(mViewPager);
        MethodBeat.o(65916);
    }

    /**
     * Page events update tab titles with a page's size.
     */
    public void onEventMainThread(PageEvent event) {
        MethodBeat.i(65917);
        if (event != null) {
            updateTabs(event.getPage(), event.getSize());
        }
        MethodBeat.o(65917);
    }

    public void updateTabs(int page, int size) {
        MethodBeat.i(65918);
        // Events arriving before the adapter exists are ignored.
        if (pagerAdapter != null) {
            pagerAdapter.updateTitles(page, size);
            mIndicator.notifyDataSetChanged();
        }
        MethodBeat.o(65918);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(65919);
        // Unregistering here pairs with the register in onActivityCreated, so a recreated view
        // does not register twice.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        MethodBeat.o(65919);
    }
}
