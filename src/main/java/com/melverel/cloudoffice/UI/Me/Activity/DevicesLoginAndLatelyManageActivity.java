package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.DevicesLoginAndLatelyManageAdapter;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Pager screen whose start page and optional user come from the intent extras set by the start
 * methods below.
 */
public class DevicesLoginAndLatelyManageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private int position;
    private DevicesLoginAndLatelyManageAdapter adapter;

    private String userId = "";
    private String userName = "";

    @BindView(R.id.view_page)
    ViewPager mViewPage;

    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot pageIndicator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75450);
        super.onCreate(savedInstanceState);
        setupViewPager(savedInstanceState);
        MethodBeat.o(75450);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(75451);
        super.onPause();
        MethodBeat.o(75451);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(75452);
        super.onSaveInstanceState(outState);
        // Pairs with restoreFragments in setupViewPager; adapter always exists here because onCreate
        // creates it.
        adapter.saveFragments(outState);
        MethodBeat.o(75452);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75453);
        super.onDestroy();
        MethodBeat.o(75453);
    }

    /**
     * Reads position, user_id and user_name from the intent; start passes none, so position is 0
     * and both strings are null.
     */
    void setupViewPager(Bundle savedInstanceState) {
        MethodBeat.i(75454);
        position = getIntent().getIntExtra("position", 0);
        userId = getIntent().getStringExtra("user_id");
        userName = getIntent().getStringExtra("user_name");

        adapter = new DevicesLoginAndLatelyManageAdapter(this, getSupportFragmentManager(), userId, userName);
        // First launch is a plain setup. On recreation the adapter gets its saved state before it
        // is set on the pager.
        if (savedInstanceState == null) {
            mViewPage.setAdapter(adapter);
            // In both branches the indicator is attached only after the pager has its adapter.
            pageIndicator.setViewPager(mViewPage);
            mViewPage.setOffscreenPageLimit(2);
        } else {
            adapter.restoreFragments(savedInstanceState);
            mViewPage.setAdapter(adapter);
            mViewPage.setOffscreenPageLimit(2);
            pageIndicator.setViewPager(mViewPage);
        }

        // Only 0 and 1 are applied; any other value leaves the pager on the page it already shows.
        if (position >= 0 && position < 2) {
            mViewPage.setCurrentItem(position);
        }

        // Registered after the initial setCurrentItem; the three callbacks below do nothing.
        mViewPage.addOnPageChangeListener(this);
        MethodBeat.o(75454);
    }

    public static void start(Context mContext) {
        MethodBeat.i(75455);
        Intent intent = new Intent(mContext, DevicesLoginAndLatelyManageActivity.class);
        mContext.startActivity(intent);
        MethodBeat.o(75455);
    }

    public static void start(Context mContext, int position) {
        startWithPosition(mContext, position);
    }

    public static void start(Context mContext, int position, String userId, String userName) {
        startWithUser(mContext, position, userId, userName);
    }

    public static void startWithPosition(Context mContext, int position) {
        MethodBeat.i(75456);
        Intent intent = new Intent(mContext, DevicesLoginAndLatelyManageActivity.class);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
        MethodBeat.o(75456);
    }

    public static void startWithUser(Context mContext, int position, String userId, String userName) {
        MethodBeat.i(75457);
        Intent intent = new Intent(mContext, DevicesLoginAndLatelyManageActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        mContext.startActivity(intent);
        MethodBeat.o(75457);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(75458);
        super.onBackPressed();
        MethodBeat.o(75458);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bz;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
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
