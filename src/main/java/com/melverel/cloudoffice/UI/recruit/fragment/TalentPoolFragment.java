package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.TalentPoolAdapter;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

/**
 * 人力资源-人才库-界面
 */
public class TalentPoolFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot pageIndicator;

    @BindView(R.id.view_page)
    ViewPager mViewPage;

    private TalentPoolAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(39913);
        // Registered before super so events posted during the base setup are received;
        // unregistered in onDestroy, not onDestroyView.
        EventBusUtil.register(this);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(39913);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(39914);
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager ties the pages to this fragment's lifecycle.
        adapter = new TalentPoolAdapter(getContext(), getChildFragmentManager(), "", "RecruitActivity");
        mViewPage.setAdapter(adapter);
        // The indicator reads tabs from the pager, so the adapter must be set first.
        pageIndicator.setViewPager(mViewPage);
        // Keeps two pages on each side alive, so switching tabs does not rebuild them.
        mViewPage.setOffscreenPageLimit(2);
        mViewPage.addOnPageChangeListener(this);
        pageIndicator.setIndicatorColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        // The selected title colour comes from the theme attribute, matching the indicator colour
        // from the primary theme colour.
        pageIndicator.setTitleSelectedColor(ThemeDrawableUtils.resolveThemeResourceId(getActivity(), R.attr.gz));

        MethodBeat.o(39914);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(39915);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(39915);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.ape;
    }

    /**
     * Present so EventBus finds a handler method for this registered subscriber.
     */
    public void onEventMainThread(FlagEvent flagEvent) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
