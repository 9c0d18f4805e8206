package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.circle.adapter.CircleBackendPagerAdapter;
import com.melverel.cloudoffice.UI.circle.fragment.AbsCircleBackendFragment;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoContract2;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoPresenter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Back office of one circle: tabs for the circle info, the managers (owner only) and the topic
 * categories (owner or members with basic power). The circle is loaded by gid first; the tabs
 * follow the permissions it carries, and every tab gets the loaded info through showCircle.
 */
public class CircleBackendActivity extends BaseActivity implements GroupInfoContract2.View {

    /**
     * The action of the add button in the toolbar; the tab on screen installs its own.
     */
    public interface AddActionListener {
        void onAdd();
    }

    public GroupInfo circleInfo;
    public int currentPage;
    public MenuItem addMenuItem;
    private AddActionListener addListener;
    private String gid;
    private GroupInfoPresenter presenter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public static void start(Context context, String gid) {
        Intent intent = new Intent(context, CircleBackendActivity.class);
        intent.putExtra("gid", gid);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gid = savedInstanceState != null ? savedInstanceState.getString("gid") : getIntent().getStringExtra("gid");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        content.addView(toolbar);
        tabLayout = new TabLayout(this);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        content.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        setSupportActionBar(toolbar);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                addListener = null;
                invalidateOptionsMenu();
            }
        });
        presenter = new GroupInfoPresenter(this);
        presenter.loadGroupInfo(gid, "26.0.0");
    }

    public void setAddListener(AddActionListener listener) {
        this.addListener = listener;
    }

    @Override
    public void showGroupInfo(GroupInfo info) {
        hideLoading();
        if (info == null) {
            return;
        }
        boolean firstLoad = circleInfo == null;
        circleInfo = info;
        if (firstLoad) {
            int[] titles;
            if (info.isOwner()) {
                titles = new int[]{R.string.aak, R.string.aat, R.string.a7b};
            } else if (info.isBasicsPower()) {
                titles = new int[]{R.string.aak, R.string.a7b};
            } else {
                titles = new int[]{R.string.aak};
            }
            CircleBackendPagerAdapter adapter = new CircleBackendPagerAdapter(this, getSupportFragmentManager(), gid, info, titles);
            adapter.addTabs();
            viewPager.setOffscreenPageLimit(titles.length);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setVisibility(titles.length > 1 ? View.VISIBLE : View.GONE);
        }
        viewPager.post(this::dispatchCircle);
    }

    /**
     * Hands the loaded circle to every tab that has been created.
     */
    private void dispatchCircle() {
        if (circleInfo == null || isFinishing()) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsCircleBackendFragment) {
                ((AbsCircleBackendFragment) fragment).showCircle(circleInfo);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        addMenuItem = menu.add(0, R.string.cfi, 0, getString(R.string.cfi));
        MenuItemCompat.setShowAsAction(addMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        // The tab on screen installs its add action from its own onCreateOptionsMenu, which runs
        // after this one.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == addMenuItem && addListener != null) {
            addListener.onAdd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gid", gid);
    }

    @Override
    public void showMembers(EmptyResponse response) {
    }

    @Override
    public void showPermissions(com.melverel.cloudoffice.UI.Me.entity.GroupInfo info) {
    }

    @Override
    public void showMessage(int code, String message) {
        hideLoading();
        ToastUtils.show(this, message);
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }

    @Override
    public void onLoadingStart() {
        showLoadDialog();
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aas;
    }
}
