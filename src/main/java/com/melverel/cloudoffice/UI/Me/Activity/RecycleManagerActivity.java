package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SecurityInfo;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.RecycleManagerTabPager;
import com.melverel.cloudoffice.UI.Me.Fragment.AbsRecycleFragment;
import com.melverel.cloudoffice.UI.Task.View.SearchTabUILinearLayout;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.UI.user2.e.FingerprintDialogHelper;
import com.melverel.cloudoffice.UI.user2.model.StatusResponse;
import com.melverel.cloudoffice.UI.user2.presenter.CompositeDetailDataSource;
import com.melverel.cloudoffice.UI.user2.presenter.DetailContract;
import com.melverel.cloudoffice.UI.user2.presenter.DetailPresenter;
import com.melverel.cloudoffice.UI.user2.presenter.EmptyDetailDataSource;
import com.melverel.cloudoffice.UI.user2.presenter.RemoteDetailDataSource;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.prefs.SecurePrefs;

/**
 * @describe 通用回收站界面
 */
public class RecycleManagerActivity extends BaseActivity {

    /**
     * Receives the device status from the presenter. Only a non-null response with non-null data
     * updates the secure flag, and only a status of exactly 1 turns it on. The presenter, error and
     * loading callbacks do nothing here.
     */
    protected DetailContract.DetailView detailView = new DetailContract.DetailView() {
        @Override
        public void showResult(StatusResponse statusResponse) {
            MethodBeat.i(75479);
            if (statusResponse != null && statusResponse.getData() != null) {
                SecurePrefs.setFingerprintEnabled(statusResponse.getData().getStatus() == 1);
            }
            MethodBeat.o(75479);
        }


        @Override
        public void setPresenter(DetailContract.DetailPresenterApi model) {
        }

        @Override
        public void showError(int code, String msg) {
        }

        @Override
        public void showLoading() {
        }
    };

    /**
     * Account presenter delegate. It keeps the latest security info and the attached profile view
     * on the activity, so the clean action and lifecycle calls can reach them later.
     */
    private ProfileContract.ProfilePresenter profilePresenter = new ProfileContract.ProfileViewDelegate() {

        @Override
        public void showProfile(SecurityInfo securityInfo) {
            MethodBeat.i(75273);
            // Stays null until this callback has run. The clean action checks it and asks for the
            // data again when it is still null.
            RecycleManagerActivity.this.securityInfo = securityInfo;
            MethodBeat.o(75273);
        }

        @Override
        public void showErrorDetail(int code, String msg, SecurityInfo body) {
            MethodBeat.i(75274);
            // The message from the error callback is shown as-is, and the security info body that
            // comes with it is not stored.
            com.melverel.cloudoffice.Util.toast.ToastUtils.show(RecycleManagerActivity.this, msg);
            MethodBeat.o(75274);
        }

        @Override
        public void setProfileLoading(boolean isLoading) {
            MethodBeat.i(75272);
            super.setProfileLoading(isLoading);
            MethodBeat.o(75272);
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(75275);
            // requestRecycleData and onDestroy call methods on profileView without a null check.
            // The AccountPresenter built in onCreate must therefore call attachView before those
            // methods run.
            RecycleManagerActivity.this.profileView = view;
            MethodBeat.o(75275);
        }
    };
    private ProfileContract.ProfileView profileView;
    private SecurityInfo securityInfo;


    @BindView(R.id.pager_indicator)
    PagerSlidingTabStripWithRedDot pagerSlidingTabStrip;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    private String groupId;
    private RecycleManagerTabPager tabPagerAdapter;
    private boolean isAdmin;
    private boolean canViewRecycle;
    private boolean canClearRecycle;

    @Override
    public int getLayoutResId() {
        return R.layout.fm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75833);
        super.onCreate(savedInstanceState);
        // The account presenter is wired to a fallback service built from the repository and the
        // stub API. It must be created before requestRecycleData runs so that profileView is
        // already attached.
        DataRepository repository = new DataRepository(this);
        StubDataApi replyDataApi = new StubDataApi(this);
        FallbackCloudService fallbackReplyDataApi = new FallbackCloudService(repository, replyDataApi);
        new AccountPresenter(profilePresenter, fallbackReplyDataApi);

        // The title depends on the admin flag and permission bits 64 and 256. An admin, or a user
        // with both bits, gets the full title. A user with only bit 64 gets the view-only title,
        // and everyone else gets the third title.
        isAdmin = AccountUtil.getAccountInfo(AccountUtil.getSessionUid()).isAdmin();
        canViewRecycle = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 64);
        canClearRecycle = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 256);
        if (isAdmin || (canViewRecycle && canClearRecycle)) {
            setTitle(R.string.b68);
        } else if (canViewRecycle) {
            setTitle(R.string.b6_);
        } else {
            setTitle(R.string.b69);
        }
        // Order matters here. groupId must be parsed before setupViewPager builds the adapter with
        // it, and the pager must exist before the options menu reads it.
        initPresenter();
        parseIntent(getIntent());
        setupViewPager();
        requestRecycleData();
        MethodBeat.o(75833);
    }

    private void initPresenter() {
        MethodBeat.i(75834);
        // The composite data source pairs the remote source with the empty one. The status result
        // for this device id arrives through detailView.onStatus.
        DetailPresenter presenter = new DetailPresenter(detailView, new CompositeDetailDataSource(new RemoteDetailDataSource(this), new EmptyDetailDataSource(this)));
        presenter.loadDetail(AuthHelper.getDeviceId(this));
        MethodBeat.o(75834);
    }


    @Override
    protected int getTitleResId() {
        return R.string.b68;
    }

    /**
     * The group id comes from the "contact_gid" extra. If it is missing or empty, it falls back to
     * the current user's code, so it is never left empty for the pager.
     */
    protected void parseIntent(Intent intent) {
        MethodBeat.i(75835);
        if (intent != null) {
            groupId = intent.getStringExtra("contact_gid");
        }
        if (TextUtils.isEmpty(groupId)) {
            groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        MethodBeat.o(75835);
    }

    protected void setupViewPager() {
        MethodBeat.i(75836);
        tabPagerAdapter = new RecycleManagerTabPager(groupId, getSupportFragmentManager());
        tabPagerAdapter.buildPages();
        mViewPager.setAdapter(tabPagerAdapter);
        pagerSlidingTabStrip.setViewPager(mViewPager);
        // The top layout is shown only for admins and for users with both permissions. It is
        // hidden for view-only users and for clear-only users. With neither permission, its
        // visibility is left as the layout defines it.
        if (isAdmin || (canViewRecycle && canClearRecycle)) {
            topLayout.setVisibility(View.VISIBLE);
        } else if (canViewRecycle) {
            topLayout.setVisibility(View.GONE);
        } else {
            if (canClearRecycle) {
                topLayout.setVisibility(View.GONE);
            }
        }
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //暂不处理
            }
        });
        MethodBeat.o(75836);
    }


    /**
     * Without a network connection, a toast is shown and nothing more is done. Otherwise the
     * profile view is switched to its loading state.
     */
    private void requestRecycleData() {
        MethodBeat.i(75837);
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(RecycleManagerActivity.this);
            MethodBeat.o(75837);
            return;
        }
        profileView.showLoading();
        MethodBeat.o(75837);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(75838);
        getMenuInflater().inflate(R.menu.bq, menu);
        final MenuItem item = menu.findItem(R.id.action_clean);
        // The clean item's visibility follows the current page's data count. It is only changed
        // when the pager has a RecycleManagerTabPager adapter with at least one page, and the
        // current fragment is cast to AbsRecycleFragment.
        if (mViewPager != null && mViewPager.getAdapter() instanceof RecycleManagerTabPager) {
            RecycleManagerTabPager adpter = (RecycleManagerTabPager) mViewPager.getAdapter();
            if (adpter.getCount() > 0) {
                AbsRecycleFragment absRecycleFragment = (AbsRecycleFragment) FragmentUtils.getCurrentFragment(mViewPager);
                item.setVisible(absRecycleFragment != null && absRecycleFragment.getTotalCount() > 0);
            }
        }
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(75838);
        return result;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(75839);
        // Cleaning needs the network and the security info. If the info has not arrived yet, it is
        // requested again and no dialog is shown this time.
        if (item.getItemId() == R.id.action_clean) {
            if (!NetworkUtils.isNetworkConnected(this)) {
                ToastUtils.showNoNetwork(RecycleManagerActivity.this);
                boolean result = super.onOptionsItemSelected(item);
                MethodBeat.o(75839);
                return result;
            }
            if (securityInfo != null) {
                // The first argument is the negation of isSecretKeyOld, and the second is the
                // secret key switch. Both are read from the same SecurityInfo that is passed
                // along.
                getCleanDialog().verifyOrSwitch(!securityInfo.isSecretKeyOld(), securityInfo.isSecretKeySwitch(), securityInfo);
            } else {
                requestRecycleData();
            }
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(75839);
        return result;
    }


    private FingerprintDialogHelper fingerprintHelper;

    /**
     * Each call clears the previous helper and builds a new one, so only one clean dialog helper
     * is alive at a time. The field keeps it for onPause and onDestroy.
     */
    private FingerprintDialogHelper getCleanDialog() {
        MethodBeat.i(75840);
        if (fingerprintHelper != null) {
            fingerprintHelper.clear();
        }
        fingerprintHelper = new FingerprintDialogHelper(this, new FingerprintDialogHelper.Callback() {
            @Override
            public void onVerified() {
                MethodBeat.i(75379);
                // After the fingerprint check, the secret key is validated using the current
                // user's mobile number. The result is passed to onSecretVerified.
                new ValidateSecretKeyActivity.Builder(RecycleManagerActivity.this)
                        .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getProfile().getMobile())
                        .setSuccessCallback(
                                (isSuccess, secret_key) -> onSecretVerified(isSuccess, secret_key))
                        .start(ValidateSecretKeyActivity.class);
                MethodBeat.o(75379);
            }

            // The secret key goes to the current page's fragment with true. The isSuccess flag is
            // not checked here. onPasswordSet passes the key with false instead.
            private void onSecretVerified(boolean isSuccess, String secretKey) {
                MethodBeat.i(75381);
                AbsRecycleFragment absRecycleFragment = (AbsRecycleFragment) FragmentUtils.getCurrentFragment(mViewPager);
                if (absRecycleFragment != null) {
                    absRecycleFragment.onDataUpdated(secretKey, true);
                }
                MethodBeat.o(75381);
            }

            @Override
            public void onPasswordSet(String secretKey) {
                MethodBeat.i(75380);
                AbsRecycleFragment absRecycleFragment = (AbsRecycleFragment) FragmentUtils.getCurrentFragment(mViewPager);
                if (absRecycleFragment != null) {
                    absRecycleFragment.onDataUpdated(secretKey, false);
                }
                MethodBeat.o(75380);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onCancelled() {
            }
        });
        FingerprintDialogHelper fingerprintDialogHelper = fingerprintHelper;
        MethodBeat.o(75840);
        return fingerprintDialogHelper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(75846);
        super.onActivityResult(requestCode, resultCode, data);
        MethodBeat.o(75846);
    }


    @Override
    protected void onPause() {
        MethodBeat.i(75841);
        super.onPause();
        // The helper is disposed on pause but kept in the field. It is cleared on destroy, or when
        // the next dialog is built.
        if (fingerprintHelper != null) {
            fingerprintHelper.dispose();
        }
        MethodBeat.o(75841);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75842);
        super.onDestroy();
        profileView.destroy();
        if (fingerprintHelper != null) {
            fingerprintHelper.clear();
        }
        MethodBeat.o(75842);
    }

    /**
     * 切换标签的选中显示样式
     */
    public void updateTabState(SearchTabUILinearLayout uiLinearLayout, LinearLayout tab_layout,
                               TextView tabTv, ImageView tabImg, boolean ifAdmin, boolean show_img, boolean show) {
        // The selected state uses the themed image for admins and the plain image otherwise. The
        // unselected state gets a background with a 0.5 dp stroke in the theme color and a fixed
        // fill color. The text color is always the theme color.
        MethodBeat.i(75843);
        if (show) {
            uiLinearLayout.setSelected(true);
            Drawable background;
            if (ifAdmin) {
                background = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
            } else {
                background = getResources().getDrawable(R.mipmap.ef);
            }
            background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
            tabImg.setImageDrawable(background);
            tabImg.setVisibility(show_img ? View.VISIBLE : View.GONE);
            tab_layout.setBackgroundResource(0);
        } else {
            uiLinearLayout.setSelected(false);
            Drawable background = getResources().getDrawable(R.mipmap.ef);
            background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
            tabImg.setImageDrawable(background);
            tabImg.setVisibility(show_img ? View.VISIBLE : View.GONE);
            Drawable bg = getResources().getDrawable(R.drawable.o9);
            ThemeDrawableUtils.setViewBackground(tab_layout, bg);
            // This cast assumes the drawable set just above is a GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) tab_layout.getBackground();
            gradientDrawable.setStroke(DisplayUtil.dpToPx(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
            gradientDrawable.setColor(getResources().getColor(R.color.ug));
            ThemeDrawableUtils.setViewBackground(tab_layout, gradientDrawable);
        }
        tabTv.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        MethodBeat.o(75843);
    }

    /**
     * 恢复默认状态
     */
    public void resetTabState(SearchTabUILinearLayout uiLinearLayout, LinearLayout tab_layout,
                              TextView tabTv, ImageView tabImg) {
        MethodBeat.i(75844);
        // If any view is null, nothing is changed.
        if (uiLinearLayout == null || tab_layout == null || tabTv == null || tabImg == null) {
            MethodBeat.o(75844);
            return;
        }
        uiLinearLayout.setSelected(false);
        Drawable bg = getResources().getDrawable(R.drawable.o8);
        ThemeDrawableUtils.setViewBackground(tab_layout, bg);
        tabImg.setImageResource(R.mipmap.ef);
        tabImg.setVisibility(View.VISIBLE);
        tabTv.setTextColor(getResources().getColor(R.color.nk));
        MethodBeat.o(75844);
    }

    /**
     * Starts this screen for a group. A null or empty gid falls back to the current user's code in
     * parseIntent.
     */
    public static void launch(Context context, String gid) {
        start(context, gid);
    }

    public static void start(Context context, String gid) {
        MethodBeat.i(75845);
        Intent intent = new Intent(context, RecycleManagerActivity.class);
        intent.putExtra("contact_gid", gid);
        context.startActivity(intent);
        MethodBeat.o(75845);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
