package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxMenuItem;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.DualFlagEvent;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitAdapter;
import com.melverel.cloudoffice.UI.recruit.fragment.CompanyCertificationDialogFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.CustomPromptDialogFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitFilterFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitGuideFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitFormContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitInviteContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitTagContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.CandidatePresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.JobDetailPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.WrappedRecruitQuerySource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingSummaryApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingStatusApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubOfferSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.CompanyRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitAdminRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitTrendRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitGuide;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;
import com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import java.util.concurrent.TimeUnit;

/**
 * Tabbed recruitment screen. The tab count arrives from the job statistics request, so the pager,
 * tabs and candidate loads are only set up after that request succeeds.
 */
public class RecruitActivity extends RecruitBaseActivity implements ViewPager.OnPageChangeListener, RecruitInviteContract.RecruitInviteView {

    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot pageIndicator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_page)
    NoScrollViewPager mViewPage;


    private RecruitAdapter adapter;
    private MenuItem searchItem;
    private MenuItem screenItem;

    private ListPopupMenu popupMenu;

    private JobDetailPresenter jobDetailPresenter;
    private int tabCount;
    public int position = 0;
    private Bundle savedState = null;
    private CandidatePresenter candidatePresenter;
    private final String filterTag = "RECRUIT_FILTER_FRAGMENT";
    private boolean needAuth;
    private int authStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The MethodBeat.i/MethodBeat.o pairs bracket each method body with a fixed id. Every
        // return path must call o with the same id as i, which is why the early returns below
        // repeat it.
        MethodBeat.i(37509);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // A recreated activity restores the selected page index from "Position". If nothing was
        // saved, position stays 0.
        if (savedInstanceState != null) {
            savedState = savedInstanceState;
            position = savedInstanceState.getInt("Position");
        }
        initPresenters();
        MethodBeat.o(37509);
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f2;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void initPresenters() {
        MethodBeat.i(37510);
        jobDetailPresenter = new JobDetailPresenter(this,
                new DelegatingSummaryApi(new RecruitTrendRemoteDataSource(this), new StubOfferSource(this)));
        // formView and tagView are field initializers, so they already exist here. onCreate runs
        // after field initialization, which means the presenter never receives a null view.
        candidatePresenter = new CandidatePresenter(formView, new WrappedRecruitQuerySource(new CompanyRemote(this, AccountUtil.getSessionUid())));
        // Shows the loading dialog before the stats request. Every stats and auth callback
        // dismisses it, whether it succeeds or fails.
        loadShowLoading();
        loadJobStats();
        MethodBeat.o(37510);
    }

    private void loadCandidatesByName() {
        MethodBeat.i(37511);
        if (candidatePresenter != null) {
            // An empty string is passed as the argument, so each call reloads with no narrowing
            // value.
            candidatePresenter.loadByName("");
        }
        MethodBeat.o(37511);
    }

    private void loadCandidatesByKey() {
        MethodBeat.i(37512);
        if (candidatePresenter != null) {
            candidatePresenter.loadByKey("");
        }
        MethodBeat.o(37512);
    }

    private void loadJobStats() {
        MethodBeat.i(37513);
        if (jobDetailPresenter != null) {
            jobDetailPresenter.loadStats();
        }
        MethodBeat.o(37513);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(37514);
        super.onPause();
        MethodBeat.o(37514);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(37515);
        super.onSaveInstanceState(outState);
        // The adapter exists only after the stats load succeeds. Saving before that point writes
        // only the base state.
        Optional.ofNullable(adapter).ifPresent(adapter -> RecruitActivity.saveAdapterState(outState, adapter));
        MethodBeat.o(37515);
    }

    private static void saveAdapterState(Bundle outState, RecruitAdapter adapter) {
        MethodBeat.i(37540);
        adapter.saveFragments(outState);
        MethodBeat.o(37540);
    }

    private void showCompanyCertification() {
        MethodBeat.i(37516);
        CompanyCertificationDialogFragment fragment = CompanyCertificationDialogFragment.newInstance("", YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 1);
        // Callbacks are wired before show() so the dialog can reach this activity when the user
        // acts on it.
        fragment.setCancelListener(() -> RecruitActivity. this.showCustomPrompt());
        fragment.setCertificationListener(() -> RecruitActivity. this.openCompanyPersonEdit());
        fragment.show(getSupportFragmentManager(), CompanyCertificationDialogFragment.class.getSimpleName());
        MethodBeat.o(37516);
    }

    private void showCustomPrompt() {
        MethodBeat.i(37539);
        CustomPromptDialogFragment fragment = new CustomPromptDialogFragment.Builder().setTitle(getString(R.string.avi))
                .setMessage(getString(R.string.avh)).build();
        fragment.show(getSupportFragmentManager(), "custom_prompt");
        MethodBeat.o(37539);
    }

    private void openCompanyPersonEdit() {
        MethodBeat.i(37538);
        CompanyAndPersonDataActivity.startWithOptions(this, "0", null, false, true);
        MethodBeat.o(37538);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37517);
        // Dismissing here stops the popup window from outliving the activity.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        // Unregistering pairs with the registration in onCreate, so DualFlagEvent is not delivered
        // after destroy.
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(37517);
    }

    private void setupViewPager(int tabCount) {
        MethodBeat.i(37518);
        adapter = new RecruitAdapter(this, getSupportFragmentManager(), tabCount);
        // With more than one tab, four neighbouring pages are kept alive instead of three. For
        // example, a tabCount of 5 gives a limit of 4.
        mViewPage.setOffscreenPageLimit(tabCount > 1 ? 4 : 3);
        mViewPage.setAdapter(adapter);
        pageIndicator.setViewPager(mViewPage);
        mViewPage.addOnPageChangeListener(this);
        pageIndicator.setIndicatorColor(ThemeDrawableUtils.themePrimaryColor(this));
        pageIndicator.setTitleSelectedColor(ThemeDrawableUtils.resolveThemeResourceId(this, R.attr.gz));
        // Admins, and users holding permission bit 32768, also load tag counts. This is the same
        // bit that adds the settings menu entry.
        if (AccountUtil.isAdminOf(AccountUtil.getSessionUid()) || ContactAuthorityUtil.hasPermission(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 32768)) {
            DelegatingStatusApi statusApi = new DelegatingStatusApi(new RecruitAdminRemoteDataSource(this, AccountUtil.getSessionUid()));
            new RecruitStatPresenter(tagView, statusApi).loadCounts();
        }
        loadCandidatesByName();
        loadCandidatesByKey();
        MethodBeat.o(37518);
    }

    public void onEventMainThread(DualFlagEvent event) {
        MethodBeat.i(37519);
        if (event != null) {
            // Only when both flags are true does the screen close. Any other event reloads
            // candidates by name.
            if (event.getFirst() && event.getSecond()) {
                navigateBack();
                MethodBeat.o(37519);
                return;
            }
            loadCandidatesByName();
        }
        MethodBeat.o(37519);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(37520);
        if (searchItem != null) {
            // Search is visible only on pages 0 to 3. These are the same indexes that
            // onSearchClick routes.
            searchItem.setVisible(position == 1 || position == 2 || position == 0 || position == 3);
        }
        // 标题为 R.string.cwt 的页面禁止左右侧滑
        if (adapter!= null && mViewPage != null){
            // getPageTitle must not return null for any valid position, or toString throws here.
            String currentTitle = adapter.getPageTitle(position).toString();
            String recruitTitle = getResources().getString(R.string.cwt);
            // Swiping is locked on the page whose title matches R.string.cwt and unlocked on every
            // other page. Matching is by title, not by index.
            if (TextUtils.equals(currentTitle, recruitTitle)){
                mViewPage.setNoScroll(true);
            } else {
                mViewPage.setNoScroll(false);
            }
        }
        MethodBeat.o(37520);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public static void start(Context context) {
        MethodBeat.i(37521);
        context.startActivity(new Intent(context, RecruitActivity.class));
        MethodBeat.o(37521);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37522);
        getMenuInflater().inflate(R.menu.bn, menu);

        searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(true);
        // throttleFirst drops any further taps within 500 ms of an accepted one, so a quick double
        // tap opens a single search screen.
        RxMenuItem.clicks(searchItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onSearchClick);

        screenItem = menu.findItem(R.id.action_screen);
        screenItem.setVisible(false);

        MenuItem item = menu.findItem(R.id.action_more);

        ListPopupMenu.Builder menuBuilder = new ListPopupMenu.Builder(RecruitActivity.this)
                .setMenuItemIcon(item, item.getIcon());

        boolean isAdmin = ContactAuthorityUtil.hasPermission(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 32768);
        // The certification entry needs more than one tab and either the 10013 auth code or
        // authStatus 2. Both values are refreshed by formView, which then rebuilds this menu.
        if (tabCount > 1 && (needAuth || authStatus == 2)) {
            menuBuilder.addItem(getString(R.string.ago), R.drawable.ad3, () -> openCompanyPersonEditWithCheck());
        }

        menuBuilder.addItem(getString(R.string.bh5), R.mipmap.ve, () -> openPositionDetail());
        if (isAdmin) {
            menuBuilder.addItem(getString(R.string.cg_), R.mipmap.sq, () -> openRecruitSettings());
        }
        menuBuilder.addItem(getString(R.string.cfk), R.mipmap.ti, () -> openRecentBrowse());

        // The popup is rebuilt every time the menu is invalidated, so it always reflects the
        // current tab and auth fields.
        popupMenu = menuBuilder.build();
        boolean isSuccess = super.onCreateOptionsMenu(menu);
        MethodBeat.o(37522);
        return isSuccess;
    }

    private void onSearchClick(Void aVoid) {
        MethodBeat.i(37537);
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            // Pages 0 and 1 share one search screen. Other page indexes do nothing.
            if (mViewPage.getCurrentItem() == 1 || mViewPage.getCurrentItem() == 0) {
                RecruitSearchActivity.launch(this);
            } else if (mViewPage.getCurrentItem() == 2) {
                PositionSearchActivity.start(this);
            } else if (mViewPage.getCurrentItem() == 3) {
                TallentStartResumeActivity.start(this);
            }
        }
        MethodBeat.o(37537);
    }

    private void openCompanyPersonEditWithCheck() {
        MethodBeat.i(37536);
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            CompanyAndPersonDataActivity.startWithOptions(this, "0", null, false, true);
        }
        MethodBeat.o(37536);
    }

    private void openPositionDetail() {
        MethodBeat.i(37535);
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            String url = "https://careers.hiring.example/" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            // When the config selects HTTP, both the scheme and the host are swapped to reach the
            // test host.
            PositionDetialActivity.startWithUrl(this, SettingManager.getInstance().getConfigureSettings().isUseHttp() ? url.replaceAll("https://", "http://").replaceAll("hiring.example", "hiringtest.example") : url);
        }
        MethodBeat.o(37535);
    }

    private void openRecruitSettings() {
        MethodBeat.i(37534);
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            RecruitSettingActivity.start(this);
        }
        MethodBeat.o(37534);
    }

    private void openRecentBrowse() {
        MethodBeat.i(37533);
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            RecruitRecentBrowseActivity.start(this, "");
        }
        MethodBeat.o(37533);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(37523);
        boolean isSuccess = false;
        switch (item.getItemId()) {
            case R.id.action_more:
                if (popupMenu != null && !popupMenu.isShowing()) {
                    popupMenu.show();
                }
                break;
            case R.id.action_screen:
                toggleFilter();
                break;
        }

        // The base class is always called, including for items handled above.
        isSuccess = super.onOptionsItemSelected(item);
        MethodBeat.o(37523);
        return isSuccess;
    }

    public boolean isFilterShowing() {
        MethodBeat.i(37524);
        // The filter counts as showing only if it has been added and is not hidden. A fragment
        // that was never added reads as hidden.
        boolean showing = getFilterFragment() != null && !getFilterFragment().isHidden();
        MethodBeat.o(37524);
        return showing;
    }

    public void toggleFilter() {
        MethodBeat.i(37525);
        if (isFilterShowing()) {
            hideFilter();
        } else {
            showFilter();
        }
        MethodBeat.o(37525);
    }

    public void showFilter() {
        MethodBeat.i(37526);
        if (getFilterFragment() == null) {
            RecruitFilterFragment fragment = RecruitFilterFragment.newInstance();
            // The fragment is added under filterTag so that getFilterFragment can find it again.
            // commitAllowingStateLoss lets this run even after state is saved.
            getSupportFragmentManager().beginTransaction().add(R.id.filter_container, fragment, filterTag).show(fragment).commitAllowingStateLoss();
        } else {
            getFilterFragment().showFragment();
        }
        MethodBeat.o(37526);
    }

    public void hideFilter() {
        MethodBeat.i(37527);
        RecruitFilterFragment fragment = getFilterFragment();
        if (fragment != null) {
            fragment.hideFragment();
        }
        MethodBeat.o(37527);
    }

    public RecruitFilterFragment getFilterFragment() {
        MethodBeat.i(37528);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(filterTag);
        if (fragment != null) {
            // This cast assumes that only a RecruitFilterFragment is ever added under filterTag.
            RecruitFilterFragment filterFragment = (RecruitFilterFragment) fragment;
            MethodBeat.o(37528);
            return filterFragment;
        } else {
            MethodBeat.o(37528);
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(37529);
        // Back closes an open filter first and only leaves the screen when no filter is showing.
        if (isFilterShowing()) {
            hideFilter();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(37529);
    }

    @Override
    public void onStatisticsLoaded(RecruitStatistics statistics) {
        MethodBeat.i(37530);
        dismissLoadDialog();
        if (statistics != null) {
            // Nothing is set up if statistics is null, so the pager remains empty. getInfo() must
            // be non-null whenever statistics is non-null.
            tabCount = statistics.getInfo().getRole();
            setupViewPager(tabCount);
        }
        MethodBeat.o(37530);
    }

    @Override
    public void onInviteError(int code, String error) {
        MethodBeat.i(37531);
        dismissLoadDialog();
        MethodBeat.o(37531);
    }

    @Override
    public void setPresenter(RecruitInviteContract.RecruitInviteViewContract viewContract) {

    }

    @Override
    public void showEventsLoaded(CalendarEventList2 eventList) {

    }

    @Override
    public void onRemindError(int errorCode, String errorMessage) {

    }

    RecruitTagContract.RecruitTagView tagView = new RecruitTagContract.RecruitTagPresenter() {

        @Override
        public void onGuideLoaded(RecruitGuide recruitGuide) {
            MethodBeat.i(37109);
            int isGuide = recruitGuide.getIsGuide();
            if (isGuide == 1) {
                RecruitGuideFragment fragment = new RecruitGuideFragment();
                fragment.show(getSupportFragmentManager(), RecruitGuideFragment.class.getSimpleName());
            }
            MethodBeat.o(37109);
        }

        @Override
        public void onGuideEmpty() {
        }

        @Override
        public void onGuideFailed(int i, String s) {
        }
    };

    private RecruitFormContract.FormView formView = new RecruitFormContract.FormForwarder() {
        @Override
        public void onAuthInfoLoaded(final EnterpriseAuthInfo enterpriseAuthInfo) {
            MethodBeat.i(37549);
            dismissLoadDialog();
            // The flags are reset before they are read, so a response without the 10013 code
            // clears any earlier auth prompt.
            needAuth = false;
            authStatus = 0;
            if (enterpriseAuthInfo != null) {
                if (enterpriseAuthInfo.getCode() == 10013) {
                    needAuth = true;
                }
                authStatus = enterpriseAuthInfo.getAuthStatus();
            }
            // This triggers onCreateOptionsMenu again so the popup reflects the new auth state.
            supportInvalidateOptionsMenu();
            MethodBeat.o(37549);
        }

        @Override
        public void onAuthInfoLoadFailed(int state, String error) {
            MethodBeat.i(37550);
            // On failure the auth menu entry is hidden until a later load succeeds.
            authStatus = 0;
            dismissLoadDialog();
            needAuth = false;
            supportInvalidateOptionsMenu();
            MethodBeat.o(37550);
        }

        @Override
        public void onCertificationLoaded(EnterpriseAuthInfo info) {
            MethodBeat.i(37551);
            dismissLoadDialog();
            // The certification dialog opens only for certify state 1.
            if (info != null && info.getCertifyState() == 1) {
                showCompanyCertification();
            }
            MethodBeat.o(37551);
        }

        @Override
        public void onCertificationFailed(int code, String error) {
            MethodBeat.i(37552);
            dismissLoadDialog();
            MethodBeat.o(37552);
        }

        @Override
        public void onAuthInfoSubmitFailed(int code, String error) {
        }

        @Override
        public void onAuthInfoSubmitted(EnterpriseAuthInfo info) {
        }

        @Override
        public void onIdCardVerified(IdCardVerify verify) {
        }

        @Override
        public void onIdCardInfoLoaded(IdCardVerify verify) {
        }

        @Override
        public void onIdCardVerifyFailed(int code, String error) {
        }

        @Override
        public void onIdCardInfoFailed(int code, String error) {
        }

    };

}
