package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.ReplyHideModeTask;
import com.melverel.cloudoffice.UI.Message.model.CountResult;
import com.melverel.cloudoffice.UI.Message.event.IndexTextEvent;
import com.melverel.cloudoffice.UI.Message.event.ItemEvent;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageApiClient;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.AccountResultEvent;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.UI.user2.e.FingerprintDialogHelper;
import com.melverel.cloudoffice.UI.user2.event.StatusEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;

/**
 * Tip page shown before switching on hide mode. Pressing start either sends the user to set up a
 * secret key or verifies one, and then enables hide mode.
 */
public class HideModeTipActivity extends BaseActivity {

    private int fristWhich;
    private String contactId;
    private MessageApiClient groupHelper;
    private ProfileContract.ProfileView contactLoader;
    private SecurityInfo memberInfo;

    // 加载数据Dialog
    private LoadDialog loadDialog25;
    private boolean fromChat;
    private FingerprintDialogHelper secretKeyDialog;
    private ProfileContract.ProfilePresenter listener;

    public HideModeTipActivity() {
        MethodBeat.i(55147);
        // This delegate is created in the constructor because AccountPresenter, built in onCreate,
        // takes it and hands the ProfileView back through setPresenter. contactLoader is null until
        // that happens.
        listener = new ProfileContract.ProfileViewDelegate() {
            @Override
            public void setProfileLoading(boolean show) {
                MethodBeat.i(56363);
                if (show) {
                    showLoading(null);
                } else {
                    dismissLoading();
                }
                MethodBeat.o(56363);
            }

            @Override
            public void showProfile(SecurityInfo info) {
                MethodBeat.i(56364);
                // memberInfo stays null until loading finishes. Until then the start button does
                // nothing.
                memberInfo = info;
                MethodBeat.o(56364);
            }

            @Override
            public void showErrorDetail(int errorCode, String msg, SecurityInfo t) {
                MethodBeat.i(56365);
                ToastUtils.show(HideModeTipActivity.this, msg);
                MethodBeat.o(56365);
            }

            @Override
            public void setPresenter(ProfileContract.ProfileView view) {
                MethodBeat.i(56366);
                contactLoader = view;
                MethodBeat.o(56366);
            }
        };
        MethodBeat.o(55147);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55148);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        // The presenter is not stored. It stays reachable only through the listener and view it
        // attaches.
        new AccountPresenter(listener, cloudService);
        groupHelper = new MessageApiClient(this);
        // loadData must run after the presenter is constructed, because it calls
        // contactLoader.showLoading().
        loadData();
        MethodBeat.o(55148);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(55149);
        super.onPause();
        if (secretKeyDialog != null) {
            secretKeyDialog.dispose();
        }
        MethodBeat.o(55149);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55150);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // contactLoader is dereferenced without a check. This relies on setPresenter having run
        // during onCreate.
        contactLoader.destroy();
        if (secretKeyDialog != null) {
            secretKeyDialog.clear();
        }
        MethodBeat.o(55150);
    }

    private void loadData() {
        MethodBeat.i(55151);
        // Without a network the profile is never requested, so memberInfo stays null and the start
        // button has no effect.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55151);
            return;
        }
        contactLoader.showLoading();
        MethodBeat.o(55151);
    }

    @OnClick(R.id.back_layout)
    public void onBackLayoutClick() {
        MethodBeat.i(55152);
        exitPage(true);
        MethodBeat.o(55152);
    }

    @OnClick(R.id.start)
    public void ontartBtnClick() {
        MethodBeat.i(55153);
        // The extras are read on each click, not in onCreate. When they are absent, fristWhich
        // defaults to 1 and fromChat to false.
        if (getIntent() != null) {
            fristWhich = getIntent().getIntExtra("frist_which", 1);
            contactId = getIntent().getStringExtra("contact_id");
            fromChat = getIntent().getBooleanExtra("from_chat", false);
        }
        if (memberInfo != null) {
            // A new-style secret key that is switched on counts as ready. From a chat it is
            // verified through the dialog; otherwise the page posts the selection and closes.
            if (!memberInfo.isSecretKeyOld() && memberInfo.isSecretKeySwitch()) {
                if (fromChat) {
                    ensureSecretKeyDialog().verifyOrSwitch(!memberInfo.isSecretKeyOld(), memberInfo.isSecretKeySwitch(), memberInfo);
                    MethodBeat.o(55153);
                    return;
                }
                IndexTextEvent.post(fristWhich, contactId);
                finish();
            } else {
                // In every other case the user goes to set up the key. The two flags here are
                // derived from the same memberInfo values as the condition above.
                CountryCode countryCode = new CountryCode();
                countryCode.code = String.valueOf(memberInfo.getCountryCode());// 电话国家码
                countryCode.ios2 = memberInfo.getCountry();// 国家
                AccountSafeKeySwitchActivity.startWithValidation(HideModeTipActivity.this, !memberInfo.isSecretKeyOld() && memberInfo.isSecretKeySwitch(), memberInfo.isSecretKeyOld() || memberInfo.isSecretKeySwitch(), memberInfo.hasSafeMobile(), memberInfo.getSafeMobile(), countryCode);
            }
        }
        MethodBeat.o(55153);
    }

    /**
     * Each call discards any previous dialog helper and builds a fresh one, so only one set of
     * callbacks is ever live.
     */
    private FingerprintDialogHelper ensureSecretKeyDialog() {
        MethodBeat.i(55154);
        if (secretKeyDialog != null) {
            secretKeyDialog.clear();
        }
        secretKeyDialog = new FingerprintDialogHelper(this, new FingerprintDialogHelper.Callback() {
            @Override
            public void onVerified() {
                MethodBeat.i(55786);
                new ValidateSecretKeyActivity.Builder(HideModeTipActivity.this)
                        .setMobile(YYWCloudOfficeApplication.getInstance().getAccount().getUserInfo().getMobile())
                        .setSuccessCallback((isSuccess, key) -> {
                            // Hide mode is requested only after the key validates. On success the
                            // contact is flagged; on failure the server message is shown.
                            if (isSuccess) {
                                RequestParams requestParams = new RequestParams();
                                requestParams.putInt("hide_mode", 1);
                                ReplyHideModeTask hideModeTask = new ReplyHideModeTask(requestParams, HideModeTipActivity.this);
                                hideModeTask.setCallback(result -> { CountResult res = (CountResult) result;
                                    if (res.isSuccess()) {
                                        groupHelper.setContactFlag(contactId, true, true);
                                    } else {
                                        ToastUtils.show(HideModeTipActivity.this, res.getMessage());
                                    }
                                });
                                hideModeTask.execute(HttpMethod.Post);
                            }
                        })
                        .start(ValidateSecretKeyActivity.class);
                MethodBeat.o(55786);
            }

            @Override
            public void onPasswordSet(String password) {
                MethodBeat.i(55787);
                RequestParams requestParams = new RequestParams();
                requestParams.putInt("hide_mode", 1);
                ReplyHideModeTask hideModeTask = new ReplyHideModeTask(requestParams, HideModeTipActivity.this);
                hideModeTask.setCallback(result -> { CountResult res = (CountResult) result;
                    if (res.isSuccess()) {
                        groupHelper.setContactFlag(contactId, true, true);
                    } else {
                        ToastUtils.show(HideModeTipActivity.this, res.getMessage());
                    }
                });
                hideModeTask.execute(HttpMethod.Post);
                MethodBeat.o(55787);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }


            @Override
            public void onCancelled() {

            }
        });
        // Copied to a local so the trace exit call is made before the value is returned.
        FingerprintDialogHelper fingerprintDialogHelper = secretKeyDialog;
        MethodBeat.o(55154);
        return fingerprintDialogHelper;
    }

    public void onEventMainThread(ItemEvent itemEvent) {
        MethodBeat.i(55155);
        if (itemEvent != null && itemEvent.isSuccess()) {
            finish();
        }
        MethodBeat.o(55155);
    }


    public void onEventMainThread(StatusEvent event) {
        MethodBeat.i(55156);
        if (event != null) {
            ToastUtils.showWithType(this, getString(R.string.cof), 1);
            // This assumes the profile has already loaded, because memberInfo is updated without a
            // null check. After this change, the next start click takes the already-enabled
            // branch.
            memberInfo.setSecretKeySwitch(true);
            memberInfo.setSecretKeyOld(false);
        }
        MethodBeat.o(55156);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(55157);
        exitPage(true);
        MethodBeat.o(55157);
    }

    private void exitPage(boolean isFinish) {
        MethodBeat.i(55158);
        if (isFinish) {
            // Posts -1 with an empty id when leaving, in place of a real selection.
            IndexTextEvent.post(-1, "");
            finish();
        }
        MethodBeat.o(55158);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cm;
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

    public static void start(Context context, int firstWhich) {
        MethodBeat.i(55159);
        Intent it = new Intent(context, HideModeTipActivity.class);
        // The extra key is spelled "frist_which" and must match the read in ontartBtnClick.
        it.putExtra("frist_which", firstWhich);
        context.startActivity(it);
        MethodBeat.o(55159);
    }

    public static void startWithContact(Context context, int firstWhich, String contactId) {
        MethodBeat.i(55160);
        Intent it = new Intent(context, HideModeTipActivity.class);
        it.putExtra("frist_which", firstWhich);
        it.putExtra("contact_id", contactId);
        context.startActivity(it);
        MethodBeat.o(55160);
    }

    public static void startFromChat(Context context, int firstWhich, String contactId, boolean fromChat) {
        MethodBeat.i(55161);
        Intent it = new Intent(context, HideModeTipActivity.class);
        it.putExtra("frist_which", firstWhich);
        it.putExtra("contact_id", contactId);
        it.putExtra("from_chat", fromChat);
        context.startActivity(it);
        MethodBeat.o(55161);
    }

    /**
     * Any dialog already showing is closed and replaced. Nothing is shown once the activity is
     * finishing, and exceptions from showing or dismissing are swallowed.
     */
    protected void showLoading(String message) {
        MethodBeat.i(55162);
        try {
            if (isFinishing()) {
                MethodBeat.o(55162);
                return;
            }
            if (loadDialog25 != null)
                loadDialog25.dismiss();
            loadDialog25 = new LoadDialog(this);
            loadDialog25.setMessage(message);
            if (!loadDialog25.isShowing()) {
                loadDialog25.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(55162);
    }

    protected void dismissLoading() {
        MethodBeat.i(55163);
        try {
            if (isFinishing()) {
                MethodBeat.o(55163);
                return;
            }
            if (loadDialog25 != null && loadDialog25.isShowing())
                loadDialog25.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(55163);
    }

    public void onEventMainThread(AccountResultEvent resultEvent) {
        MethodBeat.i(55164);
        if (resultEvent != null) {
            finish();
        }
        MethodBeat.o(55164);
    }
}
