package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagersActivity;
import com.melverel.cloudoffice.UI.Me.Fragment.StatisticsFragment;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.TransitionTextView;
import com.melverel.cloudoffice.prefs.ThemeHelper;

/**
 * Shows web statistics pages in a fragment. There is always a personal page, and an organization
 * page only with account permission 1024.
 */
public class StatisticsActivity extends StatisticsBaseActivity {
    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator mIndicator;

    @BindView(R.id.check_group)
    TransitionTextView mGroupCheck;

    @BindView(R.id.check_member)
    TransitionTextView mMemberCheck;

    StatisticsFragment organizationFragment;
    StatisticsFragment personalFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75192);
        super.onCreate(savedInstanceState);
        setTitle(R.string.bnx);
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
        // Without the permission, organizationFragment stays null and the indicator is hidden, so
        // the organization tab cannot be chosen.
        boolean showOutgoingTab = ContactAuthorityUtil.hasAccountPermission(1024);
        mIndicator.setVisibility(showOutgoingTab ? View.VISIBLE : View.GONE);
        // Base URL made from the host, a string resource and a fixed suffix. Each page then adds
        // "/<group name>/statistics/...".
        String r1 = "https://office.cloudhost.example/" + getString(R.string.cr4) + "26.0.0";
        if (showOutgoingTab) {
            //组织
            organizationFragment = StatisticsFragment.newInstance(toAdjustedUrl(r1 + String.format("/%s/statistics/organizational", group.getName())));
            // A blank title leaves space for the visible tab indicator.
            setTitle(" ");
        }
        //个人
        personalFragment = StatisticsFragment.newInstance(toAdjustedUrl(r1 + String.format("/%s/statistics/personal", group.getName())));
        // The personal page is shown first.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, personalFragment).commit();

        mIndicator.setOnIndicatorItemClickListener(index -> onIndicatorItemSelected(index));
        MethodBeat.o(75192);
    }

    /**
     * Index 0 shows the personal page and index 1 shows the organization page; the other page is
     * removed first. Any other index does nothing. Always returns false.
     */
    private boolean onIndicatorItemSelected(int index) {
        MethodBeat.i(75201);
        switch (index) {
            case 0:
                getSupportFragmentManager().beginTransaction().remove(organizationFragment).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, personalFragment, "memeber").commitAllowingStateLoss();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().remove(personalFragment).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, organizationFragment, "group").commitAllowingStateLoss();
                break;
        }
        MethodBeat.o(75201);
        return false;
    }

    private String toAdjustedUrl(String url) {
        MethodBeat.i(75193);
        // 测试环境下切换到测试域名并使用 http
        if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment() && !TextUtils.isEmpty(url)) {
            url = url.replace("cloudhost.example", "cloudhost-staging.example");
            if (url.startsWith("https://")) {
                url = url.replace("https://", "http://");
            }
        }
        MethodBeat.o(75193);
        return url;
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }


    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        MethodBeat.i(75194);
        getMenuInflater().inflate(R.menu.c5, menu);
        boolean bFlag = super.onCreatePanelMenu(featureId, menu);
        MethodBeat.o(75194);
        return bFlag;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(75195);
        MenuItem menuItem = menu.findItem(R.id.action_menu);
        // The menu item stays inflated but is always hidden.
        menuItem.setVisible(false);
        boolean onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(75195);
        return onPrepareOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(75196);
        if (item.getItemId() == R.id.action_menu) {
            ManagersActivity.startWithDefaultGid(this, getResources().getString(R.string.cwu), 1024);
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(75196);
        return onOptionsItemSelected;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(75197);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            super.onBackPressed();
        } else if (mGroupCheck.isSelected()) {
            if (organizationFragment != null && organizationFragment.canGoBack()) {
                organizationFragment.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            if (personalFragment != null && personalFragment.canGoBack()) {
                personalFragment.goBack();
            } else {
                super.onBackPressed();
            }
        }
        MethodBeat.o(75197);
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        MethodBeat.i(75198);
        Intent intent = new Intent(context, StatisticsActivity.class);
        // Passes the current theme, and FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
        // this screen.
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(context));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(75198);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.gf;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }

    @Override
    public boolean hasCustomTheme() {
        return false;
    }

    @Override
    protected void onResume() {
        MethodBeat.i(75199);
        super.onResume();
        MethodBeat.o(75199);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75200);
        super.onDestroy();
        MethodBeat.o(75200);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
