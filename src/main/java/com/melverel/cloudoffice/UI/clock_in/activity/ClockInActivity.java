package com.melverel.cloudoffice.UI.clock_in.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.adapter.ClockInPagerAdapter;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Hosts the clock-in pages in a tabbed pager, all scoped to the group id passed in as the "gid"
 * extra.
 */
public class ClockInActivity extends BaseActivity {

    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot pageIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ClockInPagerAdapter pagerAdapter;

    private String gid;
    private ListPopupMenu popupMenu;

    /**
     * The "gid" extra key must match the key read back in onCreate and written in
     * onSaveInstanceState.
     */
    public static void launch(Activity activity, String gid) {
        start(activity, gid);
    }

    public static void start(Activity activity, String gid) {
        MethodBeat.i(84344);

        Intent intent = new Intent(activity, ClockInActivity.class);
        intent.putExtra("gid", gid);
        activity.startActivity(intent);

        MethodBeat.o(84344);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(84345);

        super.onCreate(savedInstanceState);

        // On recreation the saved bundle wins over the intent, so gid survives process death;
        // either source may yield null if the key was never set.
        if (savedInstanceState == null) {
            gid = getIntent().getStringExtra("gid");
        } else {
            gid = savedInstanceState.getString("gid");
        }

        // gid must be resolved before this call, because the adapter captures it at construction.
        setupViewPager();
        initData();

        MethodBeat.o(84345);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(84346);
        super.onSaveInstanceState(outState);
        outState.putString("gid", gid);
        MethodBeat.o(84346);
    }

    private void setupViewPager() {
        MethodBeat.i(84347);
        pagerAdapter = new ClockInPagerAdapter(this, getSupportFragmentManager(), gid);
        viewPager.setAdapter(pagerAdapter);

        // The indicator reads pages from the pager, so the adapter has to be set first.
        pageIndicator.setViewPager(viewPager);
        MethodBeat.o(84347);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(84348);
        getMenuInflater().inflate(R.menu.a_, menu);

        MenuItem item = menu.findItem(R.id.action_more);
        // The popup is built only once the menu is inflated, so it stays null until then; its
        // single entry opens settings for the same group.
        popupMenu = new ListPopupMenu.Builder(this)
                .setMenuItemIcon(item, item.getIcon())
                .addItem(getString(R.string.aez), R.mipmap.qv,
                        () -> openSettings())
                .build();

        boolean ret = super.onCreateOptionsMenu(menu);
        MethodBeat.o(84348);
        return ret;
    }

    private void openSettings() {
        MethodBeat.i(84350);
        ClockInSettingsActivity.start(this, gid);
        MethodBeat.o(84350);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(84349);
        if (item.getItemId() == R.id.action_more) {
            // Tapping the overflow item shows the custom popup instead of a system submenu; the
            // superclass still sees the event afterwards.
            popupMenu.show();
        }
        boolean ret = super.onOptionsItemSelected(item);
        MethodBeat.o(84349);
        return ret;
    }

    private void initData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.b_;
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
}
