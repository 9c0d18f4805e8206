package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxMenuItem;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Fragment.OrganizationStatisticsFragment;
import com.melverel.cloudoffice.UI.Attend.Fragment.PersonStatisticsFragment;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.PagerSlidingHelper;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Statistics screen with a person page and, when the group permission allows, an organization
 * page, driven by PagerSlidingHelper.
 */
public class AttendStatisticsActivity extends AttendBaseActivity implements PagerSlidingHelper.PagerListener {

    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private PagerSlidingHelper pagerHelper;
    private MenuItem calendarItem;
    private int currentPage;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(69458);
        getMenuInflater().inflate(R.menu.p, menu);
        calendarItem = menu.findItem(R.id.action_calendar);
        // Clicks on the calendar item are throttled so a double tap within 3000 ms opens only one
        // month view.
        RxMenuItem.clicks(calendarItem)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(click -> openMonthView(click));
        // calendarItem is assigned before the pager can fire onPageSelected, which dereferences
        // it.
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(69458);
        return onCreateOptionsMenu;
    }

    private void openMonthView(Void aVoid) {
        MethodBeat.i(69466);
        // Opens the month view for the current group on today's date, with no other filters.
        AttendByMonthActivity.start(this, gid, null, null, null, new Date());
        MethodBeat.o(69466);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(69459);

        boolean res = super.onOptionsItemSelected(item);

        MethodBeat.o(69459);
        return res;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ae;
    }

    @Override
    protected int getTitleResId() {
        return R.string.vx;
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        // Font scaling is ignored only while the person page (index 0) is shown.
        return currentPage == 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(69460);

        super.initData(savedInstanceState);

        // The helper must exist here, because onSetup adds pages to it afterwards.
        pagerHelper = new PagerSlidingHelper(this);
        pagerHelper.setPagerListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(69439);

                currentPage = position;
                // The return value is discarded; currentPage is already updated, so later calls to
                // shouldIgnoreFontScale see the new page.
                shouldIgnoreFontScale();
                // The calendar action applies only to the person page; on the organization page it
                // is hidden.
                calendarItem.setVisible(position == 0);

                MethodBeat.o(69439);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        MethodBeat.o(69460);
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        MethodBeat.i(69461);

        super.onSetup(savedInstanceState);

        PersonStatisticsFragment personFragment = createPersonFragment(savedInstanceState);
        pagerHelper.addPage("tag_person", personFragment);

        // The organization page is added only with permission 2 on this group, so the pager may
        // hold a single page.
        if (ContactAuthorityUtil.hasPermission(getGid(), 2)) {
            OrganizationStatisticsFragment organizationFragment = createOrganizationFragment(savedInstanceState);
            pagerHelper.addPage("tag_organization", organizationFragment);
        }

        // Called after every addPage, so the pages are built from the final list.
        pagerHelper.setupPages();

        MethodBeat.o(69461);
    }


    private PersonStatisticsFragment createPersonFragment(Bundle savedInstanceState) {
        MethodBeat.i(69462);

        PersonStatisticsFragment newInstance = PersonStatisticsFragment.newInstance(gid);

        MethodBeat.o(69462);
        return newInstance;

    }

    private OrganizationStatisticsFragment createOrganizationFragment(Bundle savedInstanceState) {
        MethodBeat.i(69463);

        OrganizationStatisticsFragment newInstance = OrganizationStatisticsFragment.newInstance(gid);

        MethodBeat.o(69463);
        return newInstance;
    }

    @Override
    public PagerSlidingHelper.SlidingPagerAdapter getPagerAdapter() {
        // Returns no adapter; the pages come from the addPage calls instead.
        return null;
    }

    @Override
    public PagerSlidingIndicator getIndicator() {
        return indicator;
    }

    @Override
    public String getPageTitle(String tag) {
        MethodBeat.i(69464);
        // Any tag other than "tag_person" gets the organization title.
        if (tag.equals("tag_person")) {
            String string = getString(R.string.vd);
            MethodBeat.o(69464);
            return string;
        } else {
            String string = getString(R.string.ut);
            MethodBeat.o(69464);
            return string;
        }
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }


    public static void start(Context context, String gid) {
        MethodBeat.i(69465);

        Intent intent = new Intent(context, AttendStatisticsActivity.class);
        // The extra key "attend_gid" is the one this screen reads its group id from.
        intent.putExtra("attend_gid", gid);
        context.startActivity(intent);

        MethodBeat.o(69465);
    }

    @Override
    public void onWindowFocusChanged(boolean haveFocus) {
        super.onWindowFocusChanged(haveFocus);
        MethodBeat.at(this, haveFocus);
    }
}
