package com.melverel.cloudoffice.UI.user.account.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ExpiringResponse;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.Message.api.CompositeConversationService;
import com.melverel.cloudoffice.UI.Message.api.proxy.stub.UnsupportedChatApi;
import com.melverel.cloudoffice.UI.Message.presenter2.RecentContract;
import com.melverel.cloudoffice.UI.Message.presenter3.MessageActionPresenter;
import com.melverel.cloudoffice.UI.clock_in.auto.AutoClockInService;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.provider.TempAccountStore;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.account.service.SavePhoneService;
import com.melverel.cloudoffice.UI.user.account.util.AccountNavigator;
import com.melverel.cloudoffice.UI.user.account.util.PhoneSaver;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PermissionUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.log.DebugLog;
import com.melverel.cloudoffice.View.AgreementChangeDialog;
import com.melverel.cloudoffice.prefs.SettingsStore;
import com.melverel.cloudoffice.plugin.gallery.album.service.MediaStoreSyncService;

import java.util.Collections;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Splash screen that gates startup: agreement dialog, then permissions, then an optional
 * contact-save prompt, and finally a single login check that routes to login or the main flow.
 */
public class SplashActivity extends SplashBaseActivity {
    @Nullable
    Uri accountSchemeUri;
    private boolean tryLoginStarted;
    private SettingsStore contactDialogHelper;
    private SecurityContract.SecurityView loginPresenter;
    private AlertDialog permissionDialog;
    private AgreementChangeDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67478);
        // Set before super.onCreate so the base activity sees the flag already cleared during its
        // own setup.
        checkPermission = false;
        super.onCreate(savedInstanceState);

        createNotificationChannel3();
        // 通知自动打卡，启动App
        AutoClockInService.sendAction("action_start_app");

        // Make sure this is the first activity
        if (AppManager.getInstance().findActivity(MainActivity.class) != null) {
            finish();
            MethodBeat.o(67478);
            return;
        }

        accountSchemeUri = getIntent().getParcelableExtra("account_scheme_uri");
        EventBusUtil.register(this);
        SettingManager.getInstance().getDiarySettings().setNeedSecretKey(true);
        // The presenter hands its view back through loginCallback.attachView, which is what fills
        // loginPresenter; the null check avoids building a second presenter.
        if (loginPresenter == null) {
            initLoginPresenter();
        }
        showAgreementDialog();
        MethodBeat.o(67478);
    }

    /**
     * When the agreement has changed, the user must agree before permissions are rechecked;
     * otherwise the recheck runs straight away. The dialog is rebuilt only if none is currently
     * showing.
     */
    private void showAgreementDialog() {
        MethodBeat.i(67479);
        if (SettingManager.getInstance().getGlobalSettings().isAgreementChanged()) {
            if (agreementDialog == null || !agreementDialog.isShowing()) {
                String title = getString(R.string.dfe);
                String str1 = getResources().getString(R.string.eu);
                String str2 = getResources().getString(R.string.ev);
                String str3 = getResources().getString(R.string.ew);
                String str4 = getResources().getString(R.string.ex);
                String str5 = getResources().getString(R.string.ey);
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(str1).append(str2).append(str3).append(str4).append(str5);
                // Span offsets follow the append order str1..str5: e.g. lengths 3, 4, 2, 5 give
                // str2 at [3,7) and str4 at [9,14). Changing the append order without these sums
                // misplaces the links.
                int str2Start = str1.length();
                int str2End = str1.length() + str2.length();
                int str4Start = str1.length() + str2.length() + str3.length();
                int str4End = str1.length() + str2.length() + str3.length() + str4.length();
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        MethodBeat.i(67421);
                        ServiceWebActivity.launch(SplashActivity.this,
                                WebUtils.toRcHttpUrl("https://cdn.officesuite.example/yun/assets/html/agreement.html"));
                        MethodBeat.o(67421);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        MethodBeat.i(67422);
                        ds.setColor(getResources().getColor(R.color.g4));
                        ds.setUnderlineText(false);
                        MethodBeat.o(67422);
                    }
                };

                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        MethodBeat.i(67576);
                        ServiceWebActivity.launch(SplashActivity.this,
                                WebUtils.toRcHttpUrl("http://www.officesuite.example/privacy.html"));
                        MethodBeat.o(67576);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        MethodBeat.i(67577);
                        ds.setColor(getResources().getColor(R.color.g4));
                        ds.setUnderlineText(false);
                        MethodBeat.o(67577);
                    }
                };
                stringBuilder.setSpan(clickableSpan1, str2Start, str2End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(clickableSpan2, str4Start, str4End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                agreementDialog = new AgreementChangeDialog(this, title, stringBuilder, new AgreementChangeDialog.Callback() {

                    @Override
                    public void onAgree() {
                        MethodBeat.i(67502);
                        // Confirm before dismissing so a later showAgreementDialog finds no
                        // pending change and goes straight to the permission recheck.
                        SettingManager.getInstance().getGlobalSettings().confirmAgreement();
                        agreementDialog.dismiss();
                        recheckPermissions();
                        MethodBeat.o(67502);
                    }

                    @Override
                    public void onDisagree() {
                        MethodBeat.i(67503);
                        // Disagreeing only shows a non-cancelable notice; the agreement dialog is
                        // left as it is and no permission or login step starts from here.
                        AlertDialog mAlertDialog = new AlertDialog.Builder(SplashActivity.this).setMessage(getString(R.string.bt6)).setPositiveButton(R.string.bew, (dialog, whichButton) -> {
                            MethodBeat.i(67504);
                            dialog.dismiss();
                            MethodBeat.o(67504);
                        }).create();
                        mAlertDialog.setCanceledOnTouchOutside(false);
                        mAlertDialog.setCancelable(false);
                        mAlertDialog.show();
                        MethodBeat.o(67503);
                    }

                    @Override
                    public void onLinkClick(String link) {

                    }
                });
            }
        } else {
            recheckPermissions();
        }
        MethodBeat.o(67479);
    }

    private void initLoginPresenter() {
        MethodBeat.i(67480);
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        DelegatingAccountRepository userInfoRepo = new DelegatingAccountRepository(
                new StubAccountRepository(this),
                new DefaultAccountRepository(this));
        // The presenter is not kept here; it reaches this activity only through
        // loginCallback.attachView.
        new AccountAuthPresenter(loginCallback, cloudService, userInfoRepo);
        MethodBeat.o(67480);
    }

    private final SecurityContract.SecurityPresenter loginCallback = new SecurityContract.SecurityViewDelegate() {

        @Override
        public void setPresenter(SecurityContract.SecurityView view) {
            MethodBeat.i(67507);
            loginPresenter = view;
            MethodBeat.o(67507);
        }

        @Override
        public void onServiceExpired(ExpiringResponse expiredInfo) {
            MethodBeat.i(67505);
            // 处理 登录失效
            LoginActivity.startWithLogoutMessage(SplashActivity.this, expiredInfo.getMessage(), null);
            finish();
            MethodBeat.o(67505);
        }

        @Override
        public void onLatestUserInfo(@Nullable LatestUserInfo latestUserInfo) {
            // The stored user shows its company while the restore runs.
            showCompanyInfo(latestUserInfo);
        }

        @Override
        public void onSplashResult(@Nullable AccountState account) {
            MethodBeat.i(67506);
            // A null account means nobody is signed in, so go to a plain login screen.
            if (account == null) {
                // 进入登录界面
                LoginActivity.startWithLogoutMessage(SplashActivity.this, null, null);
                finish();
            } else {
                AccountNavigator.navigateAfterLogin(SplashActivity.this, account);

                CompositeConversationService conversationService = new CompositeConversationService(null, new UnsupportedChatApi(SplashActivity.this));
                MessageActionPresenter messageActionPresenter = new MessageActionPresenter(new RecentContract.RecentProxy(), conversationService);
                // After navigation, unread counts for the current chat user id are cleared through
                // a conversation service with no primary API.
                messageActionPresenter.clearUnread(IntParser.parseIntOrZero(SettingManager.getInstance().getChatSettings().getUserId()));
            }
            MethodBeat.o(67506);
        }
    };

    private void createNotificationChannel3() {
        MethodBeat.i(67481);
        // NotificationChannel exists only from API 26; older versions skip channel setup entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            CharSequence name = getString(R.string.a7e);
            String description = getString(R.string.a7c);
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel channel = new NotificationChannel("55555", name, importance);
            channel.setDescription(description);
            // Sound and vibration are switched off here because they cannot be changed by the app
            // once the channel is registered.
            channel.setSound(null, null);
            channel.enableVibration(false);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        MethodBeat.o(67481);
    }

    /**
     * When started with an account scheme URI, the cached account is shown only if the temporary
     * store holds an entry for the null key; otherwise no company info is displayed.
     */
    @Nullable
    @Override
    protected LatestUserInfo getCachedAccount() {
        MethodBeat.i(67482);
        LatestUserInfo result;
        if (accountSchemeUri != null) {
            TempAccountStore tempStore = TempAccountStore.getInstance();

            if (tempStore.get((String) null) != null) {
                result = super.getCachedAccount();
            } else {
                result = null;
            }
        } else {
            result = super.getCachedAccount();
        }
        MethodBeat.o(67482);
        return result;
    }

    @Override
    public boolean onPermissionDenied(PermissionRequester request, String[] deniedPermissions, boolean never) {
        MethodBeat.i(67483);
        // Only a permanent denial on a live activity continues to the contact step and media
        // indexing; a one-off denial leaves it to the base class.
        if (never && !isFinishing()) {
            checkContactPermission();
            // 启动媒体索引服务
            MediaStoreSyncService.startIfNeeded();
        }

        boolean result = super.onPermissionDenied(request, deniedPermissions, never);
        MethodBeat.o(67483);
        return result;
    }

    /**
     * Offers the contact-save flow only when the settings store reports an upgrade is needed;
     * otherwise login starts directly. Every path ends in tryLogin.
     */
    private void checkContactPermission() {
        MethodBeat.i(67484);
        contactDialogHelper = SettingsStore.create(this);
        Logger.debug("saveSmsContactDialog onPermissionGranted checkAppVersionChanged=" + contactDialogHelper.needsUpgrade());
        if (contactDialogHelper.needsUpgrade()) {
            checkUserPermissions(new PermissionRequester.PermissionDeniedListener() {
                @Override
                public boolean onGranted(PermissionRequester request, String[] deniedPermissions, int grantedCount, int deniedCount, boolean never) {
                    MethodBeat.i(67672);
                    DebugLog.d("dev", "onPermissionGranted----");
                    Logger.debug("saveSmsContactDialog onPermissionGranted end=" + never + " permission=" + deniedPermissions);
                    loadContactPermissionState();
                    MethodBeat.o(67672);
                    return false;
                }

                @Override
                public boolean onDenied(PermissionRequester request, String[] deniedPermissions, int grantedCount, int deniedCount) {
                    MethodBeat.i(67673);
                    DebugLog.d("dev", "onPermissionDenied----");
                    afterContactPermission(false);
                    Logger.debug("saveSmsContactDialog onPermissionDenied ");
                    MethodBeat.o(67673);
                    return false;
                }
            }, getResources().getString(R.string.c4d), Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        } else {
            tryLogin();
        }
        MethodBeat.o(67484);
    }

    private void loadContactPermissionState() {
        MethodBeat.i(67485);
        // The contact comparison runs on the IO scheduler and its result is delivered on the main
        // thread, because it can show a dialog.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                MethodBeat.i(67544);
                subscriber.onNext(PhoneSaver.hasContactChanged(SplashActivity.this, getString(R.string.cvl)));
                subscriber.onCompleted();
                MethodBeat.o(67544);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onContactPermissionChecked, this::onContactCheckError);
        MethodBeat.o(67485);
    }

    private void onContactPermissionChecked(Boolean isChange) {
        MethodBeat.i(67494);
        Logger.debug("saveSmsContactDialog onPermissionGranted change=" + isChange);
        if (isChange) {
            // The dialog is created and shown at most once; a second true result while it exists
            // does nothing.
            if (permissionDialog == null) {
                permissionDialog = new AlertDialog.Builder(this)
                        .setView(R.layout.n3)
                        .setNegativeButton(R.string.cht, this::onDialogNegative)
                        .setPositiveButton(R.string.csb, this::onDialogPositive)
                        .create();
                permissionDialog.setCancelable(false);
                permissionDialog.setCanceledOnTouchOutside(false);
                permissionDialog.setOnShowListener(this::onLoginDialogShow);
                permissionDialog.show();
                // setLayout is applied after show() so the window exists; it stretches the dialog
                // to the full screen width.
                int width = getResources().getDisplayMetrics().widthPixels;
                permissionDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            /**
             * 重置参数
             */
            contactDialogHelper.resetSettings();
            tryLogin();
        }

        MethodBeat.o(67494);
    }

    private void onDialogNegative(DialogInterface dialog, int which) {
        MethodBeat.i(67497);
        contactDialogHelper.resetSettings();
        tryLogin();
        MethodBeat.o(67497);
    }

    private void onDialogPositive(DialogInterface dialog, int which) {
        MethodBeat.i(67496);
        requestWriteContactsPermission();
        MethodBeat.o(67496);
    }

    private void onLoginDialogShow(DialogInterface dialog) {
        MethodBeat.i(67495);
        permissionDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.ni));
        permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.q3));
        MethodBeat.o(67495);
    }

    /**
     * A failed contact check is treated like "no change": reset the settings and continue to login
     * so startup never stalls.
     */
    private void onContactCheckError(Throwable throwable) {
        MethodBeat.i(67493);
        throwable.printStackTrace();
        contactDialogHelper.resetSettings();
        tryLogin();
        MethodBeat.o(67493);
    }

    private void requestWriteContactsPermission() {
        MethodBeat.i(67486);
        if (!hasPermission(Manifest.permission.WRITE_CONTACTS)) {
            checkUserPermission(Manifest.permission.WRITE_CONTACTS, getResources().getString(R.string.c4d), new PermissionRequester.PermissionDeniedListener() {
                @Override
                public boolean onGranted(PermissionRequester request, String[] deniedPermissions, int grantedCount, int deniedCount, boolean never) {
                    MethodBeat.i(67674);
                    DebugLog.d("dev", "onPermissionGranted----");
                    afterContactPermission(true);
                    Logger.debug("saveSmsContactDialog afterCheckContactPermission onPermissionGranted");
                    MethodBeat.o(67674);
                    return false;
                }

                @Override
                public boolean onDenied(PermissionRequester request, String[] deniedPermissions, int grantedCount, int deniedCount) {
                    MethodBeat.i(67675);
                    DebugLog.d("dev", "onPermissionDenied----");
                    afterContactPermission(false);
                    Logger.debug("saveSmsContactDialog afterCheckContactPermission onPermissionDenied");
                    MethodBeat.o(67675);
                    return false;
                }
            });
        } else {
            afterContactPermission(true);
        }
        MethodBeat.o(67486);
    }

    /**
     * Common exit of the contact flow: start SavePhoneService only when permission was granted,
     * always reset settings, then log in. The store is created here because the activity-result
     * path may arrive before checkContactPermission ran.
     */
    private void afterContactPermission(boolean permission) {
        MethodBeat.i(67487);
        Logger.debug("afterCheckContactPermission permission=" + permission);
        if (permission) {
            DisplayUtil.startServiceCompat(this, new Intent(this, SavePhoneService.class));
        }
        if (contactDialogHelper == null) {
            contactDialogHelper = SettingsStore.create(this);
        }
        contactDialogHelper.resetSettings();

        tryLogin();
        MethodBeat.o(67487);
    }

    /**
     * Guarded so the many paths above that reach this method start the login check only once, and
     * never while finishing.
     */
    private void tryLogin() {
        MethodBeat.i(67488);
        Logger.debug("saveSmsContactDialog hasPermissionOp tryLogin");
        if (!tryLoginStarted && !isFinishing()) {
            tryLoginStarted = true;
            if (loginPresenter == null) {
                initLoginPresenter();
            }
            loginPresenter.loadAccountInfo(1, 3);
        }
        MethodBeat.o(67488);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67489);
        super.onDestroy();
        EventBusUtil.unregister(this);

        if (loginPresenter != null) {
            loginPresenter.destroy();
        }
        MethodBeat.o(67489);
    }

    /**
     * Back is swallowed so the user cannot leave mid-startup.
     */
    @Override
    public void onBackPressed() {
        // Don't call super.onBackPressed
        // Do nothing.
    }

    /**
     * Any account switch makes this splash obsolete.
     */
    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(67490);
        if (event != null) {
            finish();
        }
        MethodBeat.o(67490);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(67491);
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 50 returns from a permission screen; the grant is re-read from the system
        // rather than from resultCode.
        if (requestCode == 50) {
            afterContactPermission(PermissionUtil.hasPermissions(this, Collections.singletonList(Manifest.permission.WRITE_CONTACTS)));
        }
        MethodBeat.o(67491);
    }

    /**
     * The URI travels under "account_scheme_uri", the same key onCreate reads.
     */
    public static void start(Context context, Uri schemeUri) {
        MethodBeat.i(67492);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("account_scheme_uri", schemeUri);
        context.startActivity(intent);
        MethodBeat.o(67492);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.afs;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
