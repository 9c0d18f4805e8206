/*
 * Shows a tabbed recruit screen. onCreate reads the group id and hasResume flag, then sets up a
 * ViewPager with a tab strip, enlarged tab text and this activity as the page listener. When
 * hasResume is false, the pager jumps to the page at index 2 after 200 ms. Selecting a page sets
 * searchVisible (false only at index 2) and invalidates the menu, which makes onCreateOptionsMenu
 * rebuild it with the search item shown or hidden. The search item opens RecruitSearchActivity for
 * the same group.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.RecruitPageAdapter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

public class RecruitMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_page)
    ViewPager mViewPage;

    RecruitPageAdapter pageAdapter;

    @BindView(R.id.page_indicator)
    PagerSlidingTabStrip page_indicator;


    String gid;

    boolean hasResume;

    /**
     * Starts true, so the search item is visible until the page at index 2 is selected.
     */
    boolean searchVisible = true;
    public static void start(Context context, String gid, boolean hasResume) {
        MethodBeat.i(85521);
        Intent intent = new Intent(context, RecruitMainActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("hasResume", hasResume);
        context.startActivity(intent);
        MethodBeat.o(85521);
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(85522);
        super.onCreate(bundle);
        readIntentExtras();
        setupViewPager();
        MethodBeat.o(85522);
    }

    private void readIntentExtras() {
        MethodBeat.i(85523);
        if (getIntent() != null) {
            gid = getIntent().getStringExtra("gid");
            hasResume = getIntent().getBooleanExtra("hasResume", false);
        }
        MethodBeat.o(85523);
    }

    private void setupViewPager() {
        MethodBeat.i(85524);
        pageAdapter = new RecruitPageAdapter(this, getSupportFragmentManager(),gid);
        mViewPage.setAdapter(pageAdapter);
        page_indicator.setViewPager(mViewPage);
        mViewPage.addOnPageChangeListener(this);
        // Keeps up to three pages on each side of the current one alive.
        mViewPage.setOffscreenPageLimit(3);
        // Walks the tabs until getTabView returns null; with three tabs, indices 0 to 2 are
        // processed and index 3 ends the loop. Text tabs get 19 dp converted to pixels and set in
        // pixel units.
        for (int i = 0; page_indicator.getTabView(i) != null; i++) {
            if (page_indicator.getTabView(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) page_indicator.getTabView(i)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dp2px(this, 19.0F));
            }
        }

        // The jump is posted 200 ms later; it triggers onPageSelected(2), which then hides the
        // search item.
        if (!hasResume) {
            mViewPage.postDelayed(()->{selectThirdPage();
            }, 200L);
        }
        MethodBeat.o(85524);
    }

    private void selectThirdPage() {
        MethodBeat.i(85528);
        mViewPage.setCurrentItem(2);
        MethodBeat.o(85528);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(85525);
        getMenuInflater().inflate(R.menu.bo, menu);
        // Reads the flag that onPageSelected sets; each supportInvalidateOptionsMenu call rebuilds
        // the menu through this method.
        menu.findItem(R.id.search).setVisible(searchVisible);
        MethodBeat.o(85525);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(85526);
        if (item.getItemId() == R.id.search) {
            RecruitSearchActivity.startSearch(this, gid);
            MethodBeat.o(85526);
            return true;
        }
        // Any item other than search goes to the base handling.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(85526);
        return onOptionsItemSelected;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(85527);
        // Index 2 hides search, and every other index shows it.
        if (position == 2) {
            searchVisible = false;
        } else {
            searchVisible = true;
        }
        supportInvalidateOptionsMenu();
        MethodBeat.o(85527);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dz;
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
