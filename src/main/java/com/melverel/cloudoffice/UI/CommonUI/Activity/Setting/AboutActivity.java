package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.GoUrlResult;
import com.melverel.cloudoffice.UI.CommonUI.version.IntroUrlRequest;
import com.melverel.cloudoffice.UI.Upgrade.UpgradeChecker;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * About screen. It shows the version label and opens rating, the update description, feedback, the
 * company site, the certificate page and the agreement pages.
 */
public class AboutActivity extends BaseActivity {
    public static final String TAG = AboutActivity.class.getSimpleName();
    @BindView(R.id.btn_score)
    FrameLayout btn_score;

    @BindView(R.id.btn_new_version_description)
    FrameLayout btn_new_version_description;

    @BindView(R.id.btn_feedback)
    FrameLayout btn_feedback;
    @BindView(R.id.version_name_tv)
    TextView version_name_tv;

    @BindView(R.id.version_name_layout)
    LinearLayout version_name_layout;

    @BindView(R.id.btn_company)
    FrameLayout btn_company;

    @Override
    public int getLayoutResId() {
        return R.layout.a2;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra reads as false, so the screen falls back to a disabled version row with
        // a fixed label.
        boolean hasNewVersion = intent.getBooleanExtra("hasNewVersion", false);
        Log.d("test", "hasNewVersion---" + hasNewVersion);
        if (hasNewVersion) {
            String version = intent.getStringExtra("version");
            // The row is enabled only when the caller reports a newer version. Clicking it, or the
            // label, then runs UpgradeChecker through onCheckClick.
            version_name_layout.setEnabled(true);
            // The label is "V" followed by the extra as passed. A null extra shows as "Vnull"
            // because of Java string concatenation.
            version_name_tv.setText("V" + version);
            version_name_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a8y, 0, 0, 0);
        } else {
            version_name_layout.setEnabled(false);
            final String text = "V26.0.0_xiaoMiPush";
            version_name_tv.setText(text);
        }
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.gz, typedValue, true);
        setTitle(R.string.as);

        // throttleFirst lets the first click through and drops any further clicks within the next
        // 1000 ms. The same rule applies to all four buttons.
        RxView.clicks(btn_score)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openAppMarket);
        RxView.clicks(btn_new_version_description)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::checkUpdate);
        RxView.clicks(btn_feedback)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openFeedback);
        RxView.clicks(btn_company)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openCompanyWebsite);
    }



    /**
     * Any exception while opening the market is turned into a toast, so the screen does not crash.
     */
    private void openAppMarket(Void v) {
        try {
            DisplayUtil.openMarket(this);
        } catch (Exception e) {
            ToastUtils.show(this, getString(R.string.cq6));
        }
    }

    /**
     * With no network, the request is never sent and only the no-network toast appears.
     */
    private void checkUpdate(Void v) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadVersionInfo();
        } else {
            ToastUtils.showNoNetwork(this);
        }
    }

    private void openFeedback(Void v) {
        FeedbackActivity.start(this);
    }

    private void openCompanyWebsite(Void v) {
        WebUtils.handleUrl(this, "http://q.vendor.example/team");
    }

    @OnLongClick(R.id.version_name_tv)
    public boolean onClipboard() {
        DisplayUtil.copyToClipboard(version_name_tv.getText().toString(), this);
        return true;
    }


    @OnLongClick(R.id.logo)
    public boolean onLogoLongClick() {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
    }

    @OnClick({R.id.version_name_layout, R.id.version_name_tv})
    public void onCheckClick() {
        // This runs on top of the debouncing listener set in the binding. Taps within 1000 ms of
        // the last one are ignored.
        if (DisplayUtil.isFastClick(1000)) {
            return;
        }
        UpgradeChecker.checkForUpdate(this, false, null, true);
    }

    @OnClick(R.id.btn_authority)
    public void onAuthorityClick() {
        ServiceWebActivity.launchWithTitle(this, "https://yun.vendor.example/agreement/Cert.html", getString(R.string.di2));
    }

    /**
     * The extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, boolean hasNewVersion, String version) {
        Intent i = new Intent(context, AboutActivity.class);
        i.putExtra("hasNewVersion", hasNewVersion);
        i.putExtra("version", version);
        context.startActivity(i);
    }

    private void loadVersionInfo() {
        // The fetch runs on the io scheduler and its result is delivered on the main thread, so
        // the handlers can touch views.
        new IntroUrlRequest(this).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onMeEvent, this::onVersionError);
    }

    private void onMeEvent(GoUrlResult meResult) {
        // Skips navigation and toasts once the screen is closing.
        if (isFinishing()) {
            return;
        }
        if (meResult.isValid()) {
            WebUtils.dispatchUrl(this, meResult.getGoUrl());
        } else {
            ToastUtils.show(this, meResult.getErrorMessage());
        }
    }

    private void onVersionError(Throwable e) {
        // Any failure, whatever its type, shows the same default error toast.
        if (isFinishing()) {
            return;
        }
        ToastUtils.showDefaultError(this);
    }

    /*服务协议，点击跳转*/
    public void clickServiceAgreement(View v) {
        WebUtils.handleUrl(this, "http://yun.vendor.example/agreement/agreement.html");
    }

    public void clickPrivacyAgreement(View v) {
        WebUtils.handleUrl(this, "http://vendor.example/privacy.html");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
