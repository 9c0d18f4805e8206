package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.AccessTokenResult;
import com.melverel.account.model.AuthResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.SimpleResponse;
import com.melverel.account.model.UserInfoResult;
import com.melverel.account.model.WechatUserInfo;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.api.QrCodeUrlRequest;
import com.melverel.cloudoffice.UI.CommonUI.event.QRCodeEvent;
import com.melverel.cloudoffice.UI.Me.Activity.AccountSafeActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.UI.Me.event.TargetEvent;
import com.melverel.cloudoffice.UI.Message.activity.MsgNoticeSettingActivity;
import com.melverel.cloudoffice.UI.Message.event.DismissEvent;
import com.melverel.cloudoffice.View.MessageDialog;
import com.melverel.cloudoffice.UI.Upgrade.UpgradeChecker;
import com.melverel.cloudoffice.UI.Upgrade.api.VersionApi;
import com.melverel.cloudoffice.UI.Upgrade.model.VersionInfo;
import com.melverel.cloudoffice.UI.app.adapter.DialogOptionAdapter;
import com.melverel.cloudoffice.UI.user.account.activity.AccountBaseActivity;
import com.melverel.cloudoffice.UI.user.account.activity.ThirdOpenBindForBindActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user.account.e.UserInfoEvent;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorCardActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user2.activity.SettingPassWordValidateActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 页面描述：设置
 */

public class SettingActivity extends AccountBaseActivity implements CompoundButton.OnCheckedChangeListener, ContactAvatarView {

    @BindView(R.id.ci_me_profile_image)
    CircleImageView ci_profile_image;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_user_id)
    TextView tv_user_id;

    @BindView(R.id.user_cate)
    TextView mUserCateTextView;

    private ContactManagePresenter contactLoader;
    private TextView nameView, departmentView, editVCardView;
    private ImageView qrCodeView;
    private ImageView avatarView;
    private DialogPlus popup;
    private CloudContact currentContact;

    private String groupId;

    private AccountManager2 currentUser;

    @BindView(R.id.lr_global_setting)
    View lr_global_setting;

    @BindView(R.id.lr_about)
    View lr_about;

    @BindView(R.id.lr_account_safe)
    View lr_account_safe;

    @BindView(R.id.lr_message_brodcast)
    View lr_message_brodcast;

    private ProfileContract.ProfileView presenter;
    private SecurityContract.SecurityView bindPresenter;
    private SecurityInfo account;

    private boolean hasNewVersion;
    private String latestVersion = "";

    /**
     * Starts the settings screen from any context.
     */
    public static void launch(Context context) {
        // Every exit path pairs MethodBeat.i with MethodBeat.o using the same id, including early
        // returns. New return paths need the same pairing.
        MethodBeat.i(73702);
        context.startActivity(new Intent(context, SettingActivity.class));
        MethodBeat.o(73702);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aow;
    }

    @Override
    protected int getTitleResId() {
        return R.string.ct9;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73688);
        super.onCreate(savedInstanceState);
        setTitle(R.string.ct9);

        // The version check runs on the io scheduler and delivers on the main thread. Until it
        // succeeds, hasNewVersion stays false and latestVersion stays empty. Those are the values
        // openAbout passes if the user opens About first.
        checkUpgrade();
        EventBusUtil.register(this);

        // Both presenters share one FallbackCloudService. The presenters are not stored here. They
        // hand their views back through attachView, which sets presenter and bindPresenter.
        // loadData and onDestroy rely on that having happened during construction.
        FallbackCloudService fallbackService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));

        DelegatingAccountRepository delegatingRepository = new DelegatingAccountRepository(new StubAccountRepository(this), new DefaultAccountRepository(this));
        new AccountPresenter(delegateCallback, fallbackService);
        new AccountAuthPresenter(bindCallback, fallbackService, delegatingRepository);

        contactLoader = ContactPresenter.create(this);

        // groupId and currentUser are read once here. The click handlers and the vcard builder
        // reuse groupId. onMyDataClick, onVCardPopupClick and startPasswordValidate re-read the
        // current user from the application.
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // May return null. bindUserInfo then leaves the header untouched, and bindVCardInfo falls
        // back to currentUser fields.
        currentContact = CloudContactHelper.getInstance().findOrFetchContact(groupId, currentUser.getAccountName());
        loadData();
        bindUserInfo();

        // throttleFirst drops any further clicks within 1000 ms of an accepted one, so a double
        // tap opens each screen only once.
        RxView.clicks(lr_global_setting)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openGlobalSetting);

        RxView.clicks(lr_about)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openAbout);

        RxView.clicks(lr_account_safe)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openAccountSafe);

        RxView.clicks(lr_message_brodcast)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openMsgNotice);
        MethodBeat.o(73688);
    }

    private void openGlobalSetting(Void aVoid) {
        MethodBeat.i(73727);
        GlobalSettingActivity.launch(this);
        MethodBeat.o(73727);
    }

    private void openAbout(Void aVoid) {
        MethodBeat.i(73726);
        AboutActivity.start(this, hasNewVersion, latestVersion);
        MethodBeat.o(73726);
    }

    private void openAccountSafe(Void aVoid) {
        MethodBeat.i(73725);
        AccountSafeActivity.launch(this);
        MethodBeat.o(73725);
    }

    private void openMsgNotice(Void aVoid) {
        MethodBeat.i(73724);
        MsgNoticeSettingActivity.start(this);
        MethodBeat.o(73724);
    }

    public void checkUpgrade() {
        MethodBeat.i(73689);
        Observable.create(new Observable.OnSubscribe<VersionInfo>() {

            @Override
            public void call(Subscriber<? super VersionInfo> subscriber) {
                MethodBeat.i(73603);
                emitVersion(subscriber);
                MethodBeat.o(73603);
            }

            private void emitVersion(Subscriber<? super VersionInfo> subscriber) {
                MethodBeat.i(73602);
                try {
                    // Any exception from the fetch is routed to onError, which only logs it. The
                    // upgrade fields then keep their defaults.
                    VersionInfo info = VersionApi.fetchVersion(true);
                    subscriber.onNext(info);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                MethodBeat.o(73602);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VersionInfo>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                MethodBeat.i(73645);
                if (e != null) Logger.debug(e.getMessage());
                MethodBeat.o(73645);
            }

            @Override
            public void onNext(VersionInfo versionInfo) {
                MethodBeat.i(73646);
                // A null result or a result that is not ok leaves the previous values unchanged.
                if (versionInfo != null && versionInfo.isOk()) {
                    hasNewVersion = UpgradeChecker.isVersionNewer(YYWCloudOfficeApplication.getInstance().getVersionName(), versionInfo.getVersionName());
                    latestVersion = versionInfo.getVersionName();
                }
                MethodBeat.o(73646);
            }
        });
        MethodBeat.o(73689);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(73690);
        super.onResume();
        loadContactCard();
        MethodBeat.o(73690);
    }

    private void loadContactCard() {
        MethodBeat.i(73691);

        // Without a network the card is not refreshed, and no toast is shown either, unlike
        // loadData.
        if (NetworkUtils.isNetworkAvailable(this)) {
            contactLoader.loadByTag(AccountUtil.getSessionUid(), AccountUtil.getCurrentUid(), (ContactEntity) null);
        }
        MethodBeat.o(73691);
    }

    /**
     * Only shows the presenter's loading state. The account itself comes back through
     * delegateCallback. Without a network it shows a toast and returns.
     */
    private void loadData() {
        MethodBeat.i(73692);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(73692);
            return;
        }
        presenter.showLoading();
        MethodBeat.o(73692);
    }

    private void bindUserInfo() {
        MethodBeat.i(73693);
        // With no cached contact the header keeps its layout defaults. onLoadSuccess can fill it
        // later.
        if (currentContact == null) {
            MethodBeat.o(73693);
            return;
        }
        tv_user_name.setText(currentContact.getUserName());
        ImageLoader.loadRoundImage(ci_profile_image, UrlUtils.resolveUrl(currentContact.getFullFaceUrl()),
                ImageLoader.ImageRoundType.mRoundRadius_4, R.drawable.a08);

        Logger.debug("jdoe", currentContact.getCateName() + " " + currentContact.getCateNames() + " " + currentContact.getUserName());
        String cateName = currentContact.getCateName();
        // Dashes in the category path are shown as spaces, for example "Sales-East" becomes "Sales
        // East". A null or empty name gives an empty label.
        mUserCateTextView.setText(TextUtils.isEmpty(cateName) ? "" : cateName.replaceAll("-", " "));

        tv_user_id.setText(currentUser.getAccountName());
        MethodBeat.o(73693);
    }

    @OnClick(R.id.lr_my_info)
    public void onMyDataClick() {
        MethodBeat.i(73694);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        CloudContactHelper.openContactDetailDefault(this, groupId, user.getAccountName());
        MethodBeat.o(73694);
    }

    @OnClick(R.id.contact_vcard)
    public void onVcardClick() {
        MethodBeat.i(73695);
        // The QR code URL arrives later through QRCodeEvent. The popup is built right away, and
        // onEventMainThread(QRCodeEvent) fills qrCodeView once it exists.
        new QrCodeUrlRequest(this, groupId).executeRequest(HttpMethod.Post);
        showVCardPopup();
        MethodBeat.o(73695);
    }

    private void showVCardPopup() {
        MethodBeat.i(73696);
        Holder view = new ViewHolder(R.layout.ai_);
        int padding = getResources().getDimensionPixelSize(R.dimen.mh);
        // The popup spans the screen width less the mi margin on each side. Its height wraps its
        // content.
        int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.mi) * 2;

        popup = DialogPlus.newDialog(this)
                .setContentHolder(view)
                .setPadding(padding, padding, padding, padding)
                .setContentWidth(width).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.ap)
                .setOnClickListener(this::onVCardPopupClick)
                .setExpanded(false)
                .setCancelable(true)
                .create();

        View vcard = view.getInflatedView();
        nameView = (TextView) vcard.findViewById(R.id.tv_name);
        departmentView = (TextView) vcard.findViewById(R.id.tv_department);
        editVCardView = (TextView) vcard.findViewById(R.id.tvEditVCard);
        avatarView = (ImageView) vcard.findViewById(R.id.my_image_view);
        qrCodeView = (ImageView) vcard.findViewById(R.id.iv_vcard_code);

        bindVCardInfo();

        // The QR image is a square. Its side is the screen width minus the popup margin (mi) on
        // both sides and the inner padding (mg) on both sides. For example, 1080 px wide with mi =
        // 40 and mg = 30 gives 1080 - 80 - 60 = 940.
        int qrWidth = getResources().getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelSize(R.dimen.mi) * 2
                - getResources().getDimensionPixelSize(R.dimen.mg) * 2;

        // params and qrCodeView.getLayoutParams() are the same object, so both width and height
        // end up equal to qrWidth. This runs after bindVCardInfo and before popup.show(), so the size
        // is already set when the popup is displayed.
        ViewGroup.LayoutParams params = qrCodeView.getLayoutParams();
        qrCodeView.getLayoutParams().width = qrWidth;
        params.height = qrWidth;

        popup.show();
        MethodBeat.o(73696);
    }

    private void onVCardPopupClick(DialogPlus dialog, View v) {
        MethodBeat.i(73723);
        if (v.getId() == R.id.tvEditVCard) {
            AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            ContactEditorBaseActivity.ContactEditorIntentBuilder builder = new ContactEditorBaseActivity.ContactEditorIntentBuilder(this);
            builder.setGid(groupId);
            builder.setUserId(currentUser.getAccountName());
            builder.setTargetClass(ContactEditorCardActivity.class);
            builder.start();
        } else if (v.getId() == R.id.tv_share_to_radar) {
            RadarActivity.launchForGroup(this, groupId, 2);
        }
        MethodBeat.o(73723);
    }

    /**
     * Prefers the contact's name, department, face URL and gender. Without a contact, it uses the
     * current user's domain fields and settings gender, and hides the department.
     */
    private void bindVCardInfo() {
        MethodBeat.i(73697);
        String avatarUrl;
        int gender;
        if (currentContact != null) {
            nameView.setText(currentContact.getUserName());
            departmentView.setVisibility(View.VISIBLE);
            departmentView.setText(currentContact.getCateName());
            avatarUrl = currentContact.getFullFaceUrl();
            gender = currentContact.getGender();
        } else {
            nameView.setText(currentUser.getSecondaryDomain());
            departmentView.setVisibility(View.GONE);
            avatarUrl = currentUser.getPrimaryDomain();
            gender = currentUser.getSettings().getGender();
        }
        ImageLoader.loadImage(this, avatarUrl, avatarView, 4);
        // Gender -1 clears the end icon. 0 selects eo, and any other value selects mr.
        // onEventMainThread(ContactGroupSelectedEvent) uses the same mapping.
        if (gender != -1) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, gender == 0 ? R.mipmap.eo : R.mipmap.mr, 0);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        MethodBeat.o(73697);
    }

    @OnClick(R.id.btn_exit)
    public void onExitClick() {
        MethodBeat.i(73698);
        showExitDialog();
        MethodBeat.o(73698);
    }

    /**
     * Unregisters from the TCP connection manager before ending the process through AppManager.
     */
    private void logout() {
        MethodBeat.i(73699);
        TcpConnectionManager.getInstance().unregister(this);
        AppManager.getInstance().exitProcess((Context) this);
        MethodBeat.o(73699);
    }

    private void unbindAccount() {
        MethodBeat.i(73700);
        bindPresenter.loadAccountList();
        MethodBeat.o(73700);
    }

    private void showExitDialog() {
        MethodBeat.i(73701);
        if (!isFinishing()) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
                MethodBeat.o(73701);
                return;
            }
            // The exit options depend on the SecurityInfo delivered through
            // delegateCallback.setAccount. Until that arrives, this triggers loadData again and
            // shows no dialog, so the user has to tap exit a second time.
            if (account == null) {
                loadData();
                MethodBeat.o(73701);
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setAdapter(new DialogOptionAdapter(this), this::onExitOptionSelected).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        MethodBeat.o(73701);
    }

    private void onExitOptionSelected(DialogInterface dialog, int which) {
        MethodBeat.i(73722);
        // Positions match the order of rows in DialogOptionAdapter: 0 logs out, 1 unbinds. Any
        // other index does nothing.
        switch (which) {
            case 0:
                logout();
                break;
            case 1:
                // Unbinding goes through the password guard first. If the guard shows a prompt,
                // the unbind runs only from that prompt's skip button, so it is not also called
                // here.
                if (!guardWithPassword(this::unbindAccount)) {
                    unbindAccount();
                }
                break;
        }
        MethodBeat.o(73722);
    }

    private boolean guardWithPassword(final Runnable onValid) {
        MethodBeat.i(73703);
        // Returns false when there is nothing to guard: no account loaded yet, or the account
        // already has a password. The caller then runs the unbind action at once. Returns true
        // when a prompt was shown instead, and the prompt owns running onValid.
        if (account == null || account.isSetPwd()) {
            MethodBeat.o(73703);
            return false;
        }
        // Accounts with a WeChat user name get a two-way dialog (skip or validate password).
        // Others get a three-way popup that also offers binding WeChat.
        if (account.hasWeChatUserName()) {
            showPasswordDialog(onValid);
        } else {
            showPasswordPopup(onValid);
        }
        MethodBeat.o(73703);
        return true;
    }

    private void showPasswordDialog(final Runnable onValid) {
        MethodBeat.i(73704);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.bj)
                .setNegativeButton(R.string.cx4, (dialog12, which) -> runRunnable(onValid, dialog12, which))
                .setPositiveButton(R.string.bl, this::startPasswordValidate)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(73704);
    }

    /**
     * A null runnable is a no-op. runRunnableOnClick below follows the same rule.
     */
    private static void runRunnable(Runnable runnable, DialogInterface dialog12, int which) {
        MethodBeat.i(73721);
        if (runnable != null) {
            runnable.run();
        }
        MethodBeat.o(73721);
    }

    private void startPasswordValidate(DialogInterface dialog, int which) {
        MethodBeat.i(73720);
        SettingPassWordValidateActivity.PassWordValidateIntentBuilder builder = new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(SettingActivity.this);
        builder.setAccountMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSettings().getMobile());
        builder.setShowSafeMobile(true);
        builder.setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
        builder.setTargetClass(SettingPassWordValidateActivity.class);
        builder.start();
        MethodBeat.o(73720);
    }

    void bindWechat() {
        MethodBeat.i(73705);
        bindPresenter.loginWithToken("wechat");
        MethodBeat.o(73705);
    }

    private ProfileContract.ProfileViewDelegate delegateCallback = new ProfileContract.ProfileViewDelegate() {

        @Override
        public void setProfileLoading(boolean loading) {
            MethodBeat.i(73656);
            if (loading) {
                showLoading();
            } else {
                dismissLoadDialog();
            }
            MethodBeat.o(73656);
        }

        @Override
        public void showProfile(SecurityInfo account) {
            MethodBeat.i(73657);
            SettingActivity.this.account = account;
            MethodBeat.o(73657);
        }

        @Override
        public void showErrorDetail(int errorCode, String errorMessage, SecurityInfo account) {

        }

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(73658);
            presenter = view;
            MethodBeat.o(73658);
        }
    };

    private SecurityContract.SecurityViewDelegate bindCallback = new SecurityContract.SecurityViewDelegate() {

        @Override
        public void showListLoading(boolean loading) {
            MethodBeat.i(73623);
            if (loading) {
                showLoadDialog(getString(R.string.b1v), true, false);
            } else {
                dismissLoadDialog();
            }
            MethodBeat.o(73623);
        }

        @Override
        public void startBindThirdParty(OAuthToken oauthToken, WechatUserInfo userInfo) {
            MethodBeat.i(73629);
            CountryCode countryCode = new CountryCode();
            // Builds the country code from the loaded account. This relies on account having been
            // set by delegateCallback before a bind is requested.
            countryCode.code = String.valueOf(account.getCountryCode());
            countryCode.ios2 = account.getCountry();
            ThirdOpenBindForBindActivity.start(SettingActivity.this, account.getMobile(), countryCode, oauthToken, userInfo);
            MethodBeat.o(73629);
        }

        @Override
        public void setPresenter(SecurityContract.SecurityView view) {
            MethodBeat.i(73632);
            bindPresenter = view;
            MethodBeat.o(73632);
        }

        @Override
        public void onKeyLoginReady(KeyCheckResult result) {
            MethodBeat.i(73628);
            ToastUtils.showResString(SettingActivity.this, R.string.cp);
            MethodBeat.o(73628);
        }

        @Override
        public void showError(int code, String error, KeyCheckResult result) {
            MethodBeat.i(73626);
            ToastUtils.show(SettingActivity.this, error);
            MethodBeat.o(73626);
        }

        @Override
        public void showError(int code, String error, AuthResult result) {
            MethodBeat.i(73624);
            ToastUtils.show(SettingActivity.this, error);
            MethodBeat.o(73624);
        }

        @Override
        public void showError(int code, String error, AccessTokenResult result) {
            MethodBeat.i(73625);
            ToastUtils.show(SettingActivity.this, error);
            MethodBeat.o(73625);
        }

        @Override
        public void showError(int code, String error, UserInfoResult result) {
            MethodBeat.i(73627);
            ToastUtils.show(SettingActivity.this, error);
            MethodBeat.o(73627);
        }

        @Override
        public void showAuthorizeProgress(boolean loading, boolean enabled) {

        }

        // Both the success and the failure callbacks log the user out locally.
        @Override
        public void showAccountList(SimpleResponse result) {
            MethodBeat.i(73630);
            AccountUtil.getInstance().logout(SettingActivity.this);
            MethodBeat.o(73630);
        }

        @Override
        public void showError(int code, String error, SimpleResponse result) {
            MethodBeat.i(73631);
            AccountUtil.getInstance().logout(SettingActivity.this);
            MethodBeat.o(73631);
        }

        // When showToast is true the dialog is not dismissed here, so the toast path owns the
        // dismissal. showKeyCheckProgress below follows the same rule.
        @Override
        public void showAccessTokenProgress(boolean isSaving, boolean showToast) {
            MethodBeat.i(73620);
            if (isSaving) {
                showLoadDialog(null, true, false);
            } else if (!showToast) {
                dismissLoadDialog();
            }
            MethodBeat.o(73620);
        }

        @Override
        public void showKeyCheckProgress(boolean isLoading, boolean showToast) {
            MethodBeat.i(73621);
            if (isLoading) {
                showLoadDialog(null, true, false);
            } else if (!showToast) {
                dismissLoadDialog();
            }
            MethodBeat.o(73621);
        }

        @Override
        public void showUserInfoLoading(boolean isLoading) {
            MethodBeat.i(73622);
            if (isLoading) {
                showLoadDialog(null, true, false);
            } else {
                dismissLoadDialog();
            }
            MethodBeat.o(73622);
        }
    };

    private void showPasswordPopup(final Runnable onValid) {
        MethodBeat.i(73706);
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setMessage(getResources().getString(R.string.bk));

        // Each popup button dismisses the dialog itself where needed. The skip button only runs
        // onValid and does not dismiss.
        dialog.setFirstButton(getResources().getString(R.string.bl), view -> {
            onPasswordPopupClick(dialog, view);
        });
        dialog.setSecondButton(getResources().getString(R.string.bv), view -> onWechatPopupClick(dialog, view));
        dialog.setThirdButton(getResources().getString(R.string.cx4), view -> runRunnableOnClick(onValid, view));
        dialog.show();
        MethodBeat.o(73706);
    }

    private void onPasswordPopupClick(MessageDialog dialog, View view) {
        MethodBeat.i(73719);
        SettingPassWordValidateActivity.PassWordValidateIntentBuilder builder = new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(SettingActivity.this);
        builder.setAccountMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSettings().getMobile());
        builder.setShowSafeMobile(true);
        builder.setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
        builder.setTargetClass(SettingPassWordValidateActivity.class);
        builder.start();
        dialog.dismiss();
        MethodBeat.o(73719);
    }

    private void onWechatPopupClick(MessageDialog dialog, View view) {
        MethodBeat.i(73718);
        bindWechat();
        dialog.dismiss();
        MethodBeat.o(73718);
    }

    private static void runRunnableOnClick(Runnable runnable, View view) {
        MethodBeat.i(73717);
        if (runnable != null) {
            runnable.run();
        }
        MethodBeat.o(73717);
    }

    /**
     * Both presenters are detached before super.onDestroy. The EventBus unregister is guarded
     * because registration went through EventBusUtil.
     */
    @Override
    public void onDestroy() {
        MethodBeat.i(73707);
        presenter.destroy();
        bindPresenter.destroy();
        ContactPresenter.attachTo(contactLoader, this);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodBeat.o(73707);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The vcard views are null until the popup has been opened once, hence the null checks. Empty
     * names and category names keep the current text, but the face image is always reloaded.
     */
    public void onEventMainThread(ContactGroupSelectedEvent event) {
        MethodBeat.i(73708);
        if (event != null) {
            ImageLoader.loadRoundImage(ci_profile_image, UrlUtils.resolveUrl(event.getFaceUrl()),
                    ImageLoader.ImageRoundType.mRoundRadius_4, R.drawable.a08);

            if (!TextUtils.isEmpty(event.getUserName())) {
                tv_user_name.setText(event.getUserName());
            }
            if (avatarView != null) {
                ImageLoader.loadImage(SettingActivity.this, event.getFaceUrl(), avatarView, 4);
            }
            if (nameView != null) {
                if (!TextUtils.isEmpty(event.getUserName())) {
                    nameView.setText(event.getUserName());
                }
                if (event.getGender() != -1) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, event.getGender() == 0 ? R.mipmap.eo : R.mipmap.mr, 0);
                } else {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            if (departmentView != null) {
                if (!TextUtils.isEmpty(event.getCateName())) {
                    departmentView.setText(event.getCateName());
                }
            }
        }
        MethodBeat.o(73708);
    }

    public void onEventMainThread(QRCodeEvent event) {
        MethodBeat.i(73709);
        if (qrCodeView != null) {
            UrlUtils.loadImage(qrCodeView, event.getModel().getUrl());

        }
        if (editVCardView != null) {
            boolean hasEditPermission = ContactAuthorityUtil.hasPermission(groupId, 32);
            // The edit link stays visible when the user holds authority 32 for this group. It also
            // stays visible when the QR model status is 0. It is hidden only when both fail.
            // INVISIBLE keeps its layout space, so the card does not shift.
            editVCardView.setVisibility((!hasEditPermission && event.getModel().getStatus() != 0) ? View.INVISIBLE : View.VISIBLE);
        }
        MethodBeat.o(73709);
    }

    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(73710);
        // Shows a toast only when an account is loaded. The toast text depends on whether a
        // password was already set before this sync. Afterwards the flag is forced to true, so a
        // later guardWithPassword call no longer prompts.
        if (event != null && account != null) {
            if (!account.isSetPwd()) {
                ToastUtils.showWithType(this, getString(R.string.cti), 1);
            } else {
                ToastUtils.showWithType(this, getString(R.string.d_6), 1);
            }
        }
        if (account != null) {
            account.setSetPwd(true);
        }
        MethodBeat.o(73710);
    }

    public void onEventMainThread(UserInfoEvent event) {
        MethodBeat.i(73711);
        loadData();
        MethodBeat.o(73711);
    }

    /**
     * Only a true flag reloads the contact card.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(73712);
        if (event.getFlag()) {
            loadContactCard();
        }
        MethodBeat.o(73712);
    }

    /**
     * Any TargetEvent closes this screen after the base class handles it.
     */
    @Override
    public void onMeEvent(TargetEvent tar) {
        MethodBeat.i(73713);
        super.onMeEvent(tar);
        finish();
        MethodBeat.o(73713);
    }

    @Override
    public void onThemeChanged() {
        MethodBeat.i(73714);
        super.onThemeChanged();
        MethodBeat.o(73714);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    public void onLoadStart() {

    }

    public void onLoadEnd() {

    }

    @Override
    public void onSuccess(ContactInfo user) {
        MethodBeat.i(73715);
        // Results can arrive after finish(), so they are ignored once the activity is finishing.
        if (isFinishing()) {
            MethodBeat.o(73715);
            return;
        }
        // Only fully loaded results update the header. A null or empty cateName gives an empty
        // label, as in bindUserInfo.
        if (!user.isLocalData()) {
            tv_user_name.setText(user.userName);

            ImageLoader.loadRoundImage(ci_profile_image, UrlUtils.resolveUrl(user.faceUrl),
                    ImageLoader.ImageRoundType.mRoundRadius_4, R.drawable.a08);

            mUserCateTextView.setText(TextUtils.isEmpty(user.cateName) ? "" : user.cateName.replaceAll("-", " "));
            tv_user_id.setText(user.userId);
        }
        MethodBeat.o(73715);
    }

    @Override
    public void onFailure(ContactInfo user) {

    }

    /**
     * Closes this screen whenever a DismissEvent arrives.
     */
    public void onEventMainThread(DismissEvent event) {
        MethodBeat.i(73716);
        finish();
        MethodBeat.o(73716);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
