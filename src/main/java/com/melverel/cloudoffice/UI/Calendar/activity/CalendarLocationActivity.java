package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarLocationPagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * 日程地点选择页面，日程类型页面包含在此页面中
 */
public class CalendarLocationActivity extends CalendarBaseActivity {

    private CalendarLocationPagerAdapter pagerAdapter;
    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator mIndicator;
    @BindView(R.id.view_pager)
    SlideCtrlViewPager viewPager;
    MenuItem searchItem;

    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(29671);
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
        pagerAdapter = new CalendarLocationPagerAdapter(getSupportFragmentManager());
        int defaultPosition = 0;
        if (savedInstanceState == null) {
            String gid = getIntent().getStringExtra("key_gid");
            ScheduleTypeList calendarType = getIntent().getParcelableExtra("key_calendar_type");
            OfficeLocation location = getIntent().getParcelableExtra("key_location");
            // An explicit "key_position" wins; -1 means choose automatically below.
            defaultPosition = getIntent().getIntExtra("key_position", -1);
            pagerAdapter.setData(gid, calendarType, location);
            if (defaultPosition == -1) {
                // With no preset page, open the type page (1) when types exist and no usable
                // location was given; a location at exactly 0.0, 0.0 counts as unset.
                if (calendarType != null && calendarType.getTypes().size() > 0 && (location == null || (location.getLatitude() == 0.0 && location.getLongitude() == 0.0))) {
                    defaultPosition = 1;
                } else {
                    defaultPosition = 0;
                }
            }
        } else {
            // Restored state decides the pages; defaultPosition stays 0, so page 0 is shown even
            // if another page was current before.
            pagerAdapter.restoreState(savedInstanceState);
        }
        viewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(30205);
                currentPage = position;
                if (searchItem != null) {
                    // Search applies only to the location page, so it is visible only on page 0.
                    searchItem.setVisible(position == 0);
                }
                MethodBeat.o(30205);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(defaultPosition, false);
        MethodBeat.o(29671);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(29672);
        super.onSaveInstanceState(outState);
        if (pagerAdapter != null) {
            pagerAdapter.saveState(outState);
        }
        MethodBeat.o(29672);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(29673);
        getMenuInflater().inflate(R.menu.y, menu);
        // The menu may be built after onCreate has selected a page, so visibility is synced with
        // the current item here too.
        searchItem = menu.findItem(R.id.calendar_location_search);
        if (viewPager != null) {
            searchItem.setVisible(viewPager.getCurrentItem() == 0);
        }
        boolean camebackValue = super.onCreateOptionsMenu(menu);
        MethodBeat.o(29673);
        return camebackValue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(29674);
        int id = menuItem.getItemId();
        if (id == R.id.calendar_location_ok) {
            finishWithResult();
            MethodBeat.o(29674);
            return true;
        } else if (id == R.id.calendar_location_search) {

            // Search is forwarded to whichever page is showing, which is always page 0 when the
            // item is visible.
            Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());

            boolean back = fragment.onOptionsItemSelected(menuItem);

            MethodBeat.o(29674);
            return back;
        }
        boolean back = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(29674);
        return back;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(29675);
        super.onActivityResult(requestCode, resultCode, data);
        if (viewPager != null && pagerAdapter != null) {
            // Results go only to the fragment of the current page.
            pagerAdapter.getItem(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
        MethodBeat.o(29675);
    }

    private void finishWithResult() {
        MethodBeat.i(29676);
        // The result needs both the location and type fragments; with any other page count nothing
        // is returned and the screen stays open.
        if (pagerAdapter != null && pagerAdapter.getCount() == 2) {

            OfficeLocation location = pagerAdapter.getLocationFragment().getSelectedLocation();

            ScheduleTypeList calendarType = pagerAdapter.getTypeFragment().getCalendarTypes();

            Intent data = new Intent();
            data.putExtra("key_location", location);
            data.putExtra("key_calendar_type", calendarType);
            setResult(RESULT_OK, data);
            finish();
        }
        MethodBeat.o(29676);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(29677);
        // The slide decision is made once per gesture on ACTION_DOWN and holds until the next
        // press.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 在地点页按下到地图区域时，禁止 ViewPager 左右滑动
            boolean isMove = (currentPage == 0 && pagerAdapter.getLocationFragment().isTouchInMap((int) ev.getY()));
            viewPager.setCanSlide(!isMove);
        }
        boolean back = super.dispatchTouchEvent(ev);
        MethodBeat.o(29677);
        return back;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a5_;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
