package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheSettingsHelper;
import com.melverel.cloudoffice.UI.CommonUI.api.FeedbackTopicListRequest;
import com.melverel.cloudoffice.UI.Me.Adapter.CustomServiceAdapter;
import com.melverel.cloudoffice.UI.Me.entity.CountFlag;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.event.DetailEvent;
import com.melverel.cloudoffice.UI.circle.event.UpdateEvent;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CustomServiceActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot page_indicator;

    @BindView(R.id.view_page)
    ViewPager mViewPage;

    CustomServiceAdapter adapter;
    boolean initialLoad = true;

    public static void start(Context context) {
        MethodBeat.i(75596);
        // Without a network the activity is not started and the call does nothing.
        if (CalendarUtils.checkNetworkAvailable(context)) {
            Intent intent = new Intent(context, CustomServiceActivity.class);
            context.startActivity(intent);
        }
        MethodBeat.o(75596);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75597);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        // The title is cleared since getTitleResId returns 0 and the tab strip fills the toolbar.
        setTitle("");

        toolbar.setNavigationOnClickListener(this::handleToolbarClick);

        // Pages are built only after the feedback count request returns, so the pager stays empty
        // until then.
        loadServiceInfo();
        MethodBeat.o(75597);
    }

    private void handleToolbarClick(View unused) {
        MethodBeat.i(75612);
        finish();
        MethodBeat.o(75612);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75598);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(75598);
    }

    /**
     * Rebuilds the adapter each call; hasFeedback decides the page set, and the offscreen limit of
     * 3 keeps neighbouring pages alive.
     */
    void setupPages(boolean hasFeedback) {
        MethodBeat.i(75599);
        adapter = new CustomServiceAdapter(this, getSupportFragmentManager(), hasFeedback);
        mViewPage.setAdapter(adapter);
        page_indicator.setViewPager(mViewPage);

        mViewPage.setOffscreenPageLimit(3);
        mViewPage.addOnPageChangeListener(this);

        page_indicator.setVisibility(View.VISIBLE);
        MethodBeat.o(75599);
    }

    void loadServiceInfo() {
        MethodBeat.i(75600);
        new FeedbackTopicListRequest(this)
                .toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(countFlag -> onInfoLoaded((CountFlag) countFlag),
                        e -> onInfoError((Throwable) e));
        MethodBeat.o(75600);
    }

    private void onInfoLoaded(CountFlag countFlag) {
        MethodBeat.i(75611);
        setupPages(countFlag.isHasCount());
        MethodBeat.o(75611);
    }

    private void onInfoError(Throwable e) {
        MethodBeat.i(75610);
        // On failure pages are still shown without the feedback tab, unless the activity is
        // already finishing.
        if (!isFinishing()) setupPages(false);
        MethodBeat.o(75610);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(75601);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(75601);
        return result;
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dn;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(75602);
        // The options menu depends on the selected page, so it is rebuilt on each page change.
        supportInvalidateOptionsMenu();
        MethodBeat.o(75602);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onEventMainThread(CacheSettingsHelper event) {
        MethodBeat.i(75603);
        if (event != null) {
            finish();
        }
        MethodBeat.o(75603);
    }

    /**
     * Waits 2 seconds before rechecking the feedback count.
     */
    public void onEventMainThread(DetailEvent event) {
        MethodBeat.i(75604);
        Observable.timer(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> onDelayed(l));
        MethodBeat.o(75604);
    }

    private void onDelayed(Long it) {
        MethodBeat.i(75609);
        loadInfoAndOpen();
        MethodBeat.o(75609);
    }

    private void loadInfoAndOpen() {
        MethodBeat.i(75605);
        new FeedbackTopicListRequest(this)
                .toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(countFlag -> onInfoChecked((CountFlag) countFlag),
                        e -> ignoreError((Throwable) e));
        MethodBeat.o(75605);
    }

    private void onInfoChecked(CountFlag countFlag) {
        MethodBeat.i(75608);
        // Pages are rebuilt only when no feedback count remains; otherwise the current pages stay.
        if (!countFlag.isHasCount()) {
            setupPages(false);
        }
        MethodBeat.o(75608);
    }

    public void onEventMainThread(UpdateEvent event) {
        MethodBeat.i(75606);
        // Closes activities opened above this one before opening the post screen 800 ms later.
        AppManager.getInstance().finishActivitiesAbove(getClass());

        CalendarUtils.runDelayed(800, it -> openPost(it));
        MethodBeat.o(75606);
    }

    private void openPost(Long it) {
        MethodBeat.i(75607);
        PostMainActivity.start(this, "115500");
        MethodBeat.o(75607);
    }

    private static void ignoreError(Throwable e) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
