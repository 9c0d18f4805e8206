package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.RetryInfo;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.FlagEvent;
import com.melverel.cloudoffice.UI.Me.Activity.UpdateSecretKeyActivity;
import com.melverel.cloudoffice.UI.Me.Activity.UpdateSecretKeyValidateActivity;
import com.melverel.cloudoffice.UI.Message.activity.HideModeTipActivity;
import com.melverel.cloudoffice.UI.Message.event.IndexTextEvent;
import com.melverel.cloudoffice.UI.diary.util.AccountSafeHelper;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.AccountResultEvent;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.UI.user2.e.FingerprintDialogHelper;
import com.melverel.cloudoffice.UI.user2.model.UsageCount;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Dialog for choosing a chat type (0 default, 1 focus, 2 secret) and a view type (0 list, 1 grid).
 * Choosing secret may require a secret-key check first. The check's result comes back through
 * EventBus events, and only a successful check reaches confirmSelection.
 */
public class ChatTypeDialogFragment extends DialogFragment {
    @BindView(R.id.tv_chat_type_cancel)
    TextView mCancel;
    @BindView(R.id.tv_chat_type_ok)
    TextView mOk;
    @BindView(R.id.iv_chat_type_default)
    ImageView mChatTypeDefault;
    @BindView(R.id.iv_chat_type_concentration)
    ImageView mChatTypeConcentration;
    @BindView(R.id.iv_chat_type_secret)
    ImageView mChatTypeSecret;
    @BindView(R.id.rl_chat_type1)
    RelativeLayout mRlChatTypeDefault;
    @BindView(R.id.rl_chat_type2)
    RelativeLayout mRlChatTypeFocus;
    @BindView(R.id.rl_chat_type3)
    RelativeLayout mRlChatTypeSecret;
    @BindView(R.id.ll_chat_type_button)
    LinearLayout mChatTypeButton;
    @BindView(R.id.rl_chat_view_type1)
    RelativeLayout mRlChatViewTypeList;
    @BindView(R.id.rl_chat_view_type2)
    RelativeLayout mRlChatViewTypeGrid;
    @BindView(R.id.tv_chat_type_1)
    TextView mChatTypeDefault1;
    @BindView(R.id.tv_chat_type_2)
    TextView mChatTypeDefault2;
    @BindView(R.id.tv_chat_type_concentration1)
    TextView mChatTypeConcentration1;
    @BindView(R.id.tv_chat_type_concentration2)
    TextView mChatTypeConcentration2;
    @BindView(R.id.tv_chat_type_secret1)
    TextView mChatTypeSecret1;
    @BindView(R.id.tv_chat_type_secret2)
    TextView mChatTypeSecret2;
    @BindView(R.id.iv_chat_view_type1)
    ImageView mChatTypeView1;
    @BindView(R.id.iv_chat_view_type2)
    ImageView mChatTypeView2;
    @BindView(R.id.tv_chat_view_type1)
    TextView mChatViewType1;
    @BindView(R.id.tv_chat_view_type2)
    TextView mChatViewType2;
    @BindView(R.id.iv_chat_type_select1)
    ImageView mChatTypeSelect1;
    @BindView(R.id.iv_chat_type_select2)
    ImageView mChatTypeSelect2;
    @BindView(R.id.iv_chat_type_select3)
    ImageView mChatTypeSelect3;
    @BindView(R.id.iv_chat_view_type_select1)
    ImageView mChatTypeViewSelect1;
    @BindView(R.id.iv_chat_view_type_select2)
    ImageView mChatTypeViewSelect2;
    @BindView(R.id.tv_chat_type_title)
    TextView tv_chat_type_title;
    @BindView(R.id.tv_chat_view_type_title)
    TextView tv_chat_view_type_title;
    private OkListener okListener;
    private CancelCallback cancelCallback;
    private int chatType;
    private int viewType;
    /**
     * The selected values start as copies of the values passed in. Clicks change only these
     * copies, and OkListener receives them only on confirmation.
     */
    private int selectedChatType;
    private int selectedViewType;
    private Unbinder unbinder;
    /**
     * Set to 1 while the hide-mode tip screen is open. The AccountResultEvent handler acts on a
     * non-silent success only while this is 1.
     */
    protected int pendingMode;
    protected String pendingKeyWord;
    protected ProfileContract.ProfileView profileView;
    protected SecurityInfo securityInfo;
    protected int verifyModel;
    protected String verifyKeyWord;
    private String userCode;
    private FingerprintDialogHelper secretKeyValidator;


    /**
     * Callbacks for AccountPresenter. profileView is stored only through setPresenter, and
     * requestVerification and onDestroy rely on it afterwards.
     */
    private ProfileContract.ProfilePresenter accountCallback = new ProfileContract.ProfileViewDelegate() {

        @Override
        public void showCurrentGroup(final UsageCount u) {
            MethodBeat.i(59224);
            if (u.isSuccess()) {
                profileView.showLoading();
            } else {
                // The failure dialog needs a live Activity, so nothing is shown if the host is
                // gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(59224);
                    return;
                }
                showMessageDialog(u.getMessage());
            }
            MethodBeat.o(59224);
        }

        @Override
        public void showProfile(SecurityInfo securityInfo) {
            MethodBeat.i(59225);
            ChatTypeDialogFragment.this.securityInfo = securityInfo;
            if (securityInfo != null) {
                // A new key that is already switched on goes straight to checking. Any other state
                // opens the switch screen from this fragment with request code 1005, whose OK result
                // comes back to onActivityResult here.
                if (!securityInfo.isSecretKeyOld() && securityInfo.isSecretKeySwitch()) {
                    checkSecretKey();
                } else {
                    AccountSafeKeySwitchActivity.startForResult(ChatTypeDialogFragment.this, !securityInfo.isSecretKeyOld() && securityInfo.isSecretKeySwitch(), securityInfo.isSecretKeyOld() || securityInfo.isSecretKeySwitch(), securityInfo.hasSafeMobile(), securityInfo.getSafeMobile(), 1005);
                }
            }
            MethodBeat.o(59225);
        }

        @Override
        public void showErrorDetail(int state, String error, SecurityInfo securityInfo) {
            MethodBeat.i(59226);
            if (getActivity() != null)
                ToastUtils.show(getActivity(), error);
            MethodBeat.o(59226);
        }

        @Override
        public void setProfileLoading(boolean state) {

        }

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            profileView = view;

        }
    };

    public ChatTypeDialogFragment() {
        MethodBeat.i(60797);
        MethodBeat.o(60797);
    }

    /**
     * The arguments survive recreation of the fragment. A missing key reads back as 0, which means
     * the default chat type and the list view.
     */
    public static ChatTypeDialogFragment newInstance(int chatType, int viewType) {
        MethodBeat.i(60798);
        ChatTypeDialogFragment dialogFragment = new ChatTypeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("chat_type_mode", chatType);
        args.putInt("chat_view_type_mode", viewType);
        dialogFragment.setArguments(args);
        MethodBeat.o(60798);
        return dialogFragment;
    }

    public void setListener(OkListener ok) {
        this.okListener = ok;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(60799);
        // setupWindow runs before the view is returned. requestFeature must be called before the
        // dialog's content is installed, or the framework throws.
        View view = inflater.inflate(R.layout.r2, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupWindow();
        MethodBeat.o(60799);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60800);
        super.onCreate(savedInstanceState);
        MethodBeat.o(60800);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(60801);
        super.onDestroy();
        // This undoes the bindings made in onCreateView, the EventBus registration made in
        // onActivityCreated, and the helpers created later.
        Optional.ofNullable(unbinder).ifPresent(Unbinder::unbind);
        EventBus.getDefault().unregister(this);
        if (secretKeyValidator != null) {
            secretKeyValidator.clear();
        }
        if (profileView != null) {
            profileView.destroy();
        }
        MethodBeat.o(60801);
    }

    @Override
    public void onPause() {
        MethodBeat.i(60802);
        super.onPause();
        // The validator is only disposed on pause. It is cleared in onDestroy or when a new
        // validator replaces it.
        if (secretKeyValidator != null) {
            secretKeyValidator.dispose();
        }
        MethodBeat.o(60802);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(60803);
        super.onActivityCreated(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy. Events posted before
        // onActivityCreated are not received.
        EventBus.getDefault().register(this);
        readArguments();
        setupViews();
        MethodBeat.o(60803);
    }

    private void readArguments() {
        MethodBeat.i(60804);
        chatType = getArguments().getInt("chat_type_mode");
        viewType = getArguments().getInt("chat_view_type_mode");
        selectedChatType = chatType;
        selectedViewType = viewType;
        userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(60804);
    }

    private void setupViews() {
        MethodBeat.i(60805);
        ChatTypeDialogFragment fragment = this;
        // The initial highlight comes from the passed-in values. Any value other than 0, 1 or 2
        // leaves every chat row unhighlighted.
        updateChatTypeViews(isSameType(chatType, 0), isSameType(chatType, 1),
                isSameType(chatType, 2));
        updateViewTypes(isSameType(viewType, 0), isSameType(viewType, 1));
        updateSelectIcons();
        mCancel.setOnClickListener(v -> fragment.onCancelClicked(v));
        mOk.setOnClickListener(view -> fragment.onOkClicked(view));
        mRlChatTypeDefault.setOnClickListener(view -> fragment.onDefaultTypeClicked(view));
        mRlChatTypeFocus.setOnClickListener(view -> fragment.onFocusTypeClicked(view));
        mRlChatTypeSecret.setOnClickListener(view -> fragment.onSecretTypeClicked(view));
        mRlChatViewTypeList.setOnClickListener(view -> fragment.onListViewClicked(view));
        mRlChatViewTypeGrid.setOnClickListener(view -> fragment.onGridViewClicked(view));
        FallbackCloudService fallbackCloudService = new FallbackCloudService(new DataRepository(getActivity()), new StubDataApi(getActivity()));
        // The presenter instance is not kept. It is reachable only through the callbacks it was
        // given.
        new AccountPresenter(accountCallback, fallbackCloudService);
        MethodBeat.o(60805);
    }

    private void onCancelClicked(View view) {
        MethodBeat.i(60837);
        dismiss();
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
        MethodBeat.o(60837);
    }

    private void onOkClicked(View view) {
        MethodBeat.i(60836);
        // Only the secret type is gated. If the tip screen is still enabled, it is shown first and
        // pendingMode marks the flow. Otherwise an empty stored key starts verification with model
        // 1, and a stored key confirms at once.
        if (selectedChatType == 2) {
            if (SettingManager.getInstance().getChatSettings().isShowHideTip()) {
                if (getActivity() != null) {
                    pendingMode = 1;
                    HideModeTipActivity.start(getActivity(), 1);
                }
            } else {
                if (TextUtils.isEmpty(SettingManager.getInstance().getChatSettings().getSecretKey())) {
                    requestVerification(1, "");
                } else {
                    confirmSelection();
                }
            }
        } else {
            confirmSelection();
        }
        MethodBeat.o(60836);
    }

    private void onDefaultTypeClicked(View view) {
        MethodBeat.i(60835);
        // Clicking the row that is already selected does nothing, so the views are not redrawn.
        // The same applies to every row handler below.
        if (selectedChatType == 0) {
            MethodBeat.o(60835);
            return;
        }
        selectedChatType = 0;
        updateChatTypeViews(true, false,false);
        MethodBeat.o(60835);
    }

    private void onFocusTypeClicked(View view) {
        MethodBeat.i(60834);
        if (selectedChatType == 1) {
            MethodBeat.o(60834);
            return;
        }
        selectedChatType = 1;
        updateChatTypeViews(false, true,false);
        MethodBeat.o(60834);
    }

    private void onSecretTypeClicked(View view) {
        MethodBeat.i(60833);
        if (selectedChatType == 2) {
            MethodBeat.o(60833);
            return;
        }
        selectedChatType = 2;
        updateChatTypeViews(false, false,true);
        MethodBeat.o(60833);
    }

    private void onListViewClicked(View view) {
        MethodBeat.i(60832);
        if (selectedViewType == 0) {
            MethodBeat.o(60832);
            return;
        }
        selectedViewType = 0;
        updateViewTypes(true, false);
        MethodBeat.o(60832);
    }

    private void onGridViewClicked(View view) {
        MethodBeat.i(60831);
        if (selectedViewType == 1) {
            MethodBeat.o(60831);
            return;
        }
        selectedViewType = 1;
        updateViewTypes(false, true);
        MethodBeat.o(60831);
    }

    private void updateSelectIcons() {
        MethodBeat.i(60806);
        mChatTypeSelect1.setImageDrawable(ThemeDrawableUtils.loadTintedDrawableById(getActivity(), R.mipmap.cj, getResources().getColor(R.color.cc)));
        mChatTypeSelect2.setImageDrawable(ThemeDrawableUtils.loadTintedDrawableById(getActivity(), R.mipmap.cj, getResources().getColor(R.color.cc)));
        mChatTypeSelect3.setImageDrawable(ThemeDrawableUtils.loadTintedDrawableById(getActivity(), R.mipmap.cj, getResources().getColor(R.color.cc)));
        mOk.setTextColor(getResources().getColor(R.color.cc));
        MethodBeat.o(60806);
    }

    private void confirmSelection() {
        MethodBeat.i(60807);
        if (okListener != null)
            okListener.onClickOk(selectedChatType, selectedViewType);
        // This can run from event callbacks after the host has saved its state, so the
        // loss-tolerant dismiss is used.
        dismissAllowingStateLoss();
        MethodBeat.o(60807);
    }

    /**
     * Without a network, nothing is recorded and the user only sees a toast. Otherwise model and
     * keyword are stored before handing off to profileView.
     */
    protected void requestVerification(int model, String keyWord) {
        MethodBeat.i(60808);
        if (getActivity() != null) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                MethodBeat.o(60808);
                return;
            }
            verifyModel = model;
            verifyKeyWord = keyWord;
            profileView.onSaveFailed();
        }
        MethodBeat.o(60808);
    }


    public void onEventMainThread(IndexTextEvent event) {
        MethodBeat.i(60809);
        if (event != null && getView() != null) {
            // An index of -1 only clears the pending state. Any other index runs verification
            // after 500 ms on the root view, and nothing runs if the view is gone by then.
            if (-1 != event.index) {
                getView().postDelayed(() -> applyEventState(event), 500);
            } else {
                resetState();
            }
        }
        MethodBeat.o(60809);
    }

    private void applyEventState(IndexTextEvent event) {
        MethodBeat.i(60830);
        requestVerification(event.index, event.text);
        MethodBeat.o(60830);
    }


    public void onEventMainThread(AccountResultEvent accountResultEvent) {
        MethodBeat.i(60810);
        // A silent success re-runs verification right away. A visible success acts only in the tip
        // flow (pendingMode 1): it verifies, clears the pending state and turns the tip off so it
        // is not shown again.
        if (accountResultEvent != null && accountResultEvent.getSuccess()) {
            if (!accountResultEvent.getSilent()) {
                if (pendingMode == 1) {
                    requestVerification(0, "");
                    resetState();
                    SettingManager.getInstance().getChatSettings().setShowHideTip(false);
                }
            } else {
                requestVerification(0, "");
            }
        }
        MethodBeat.o(60810);
    }


    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(60811);
        // Both validator callbacks and handleSecurityInfo post a true flag. Receiving it is the
        // only way the secret selection is confirmed after a check.
        if (flagEvent != null && flagEvent.getFlag()) {
            //密码校验成功,验证完成
            confirmSelection();
        }
        MethodBeat.o(60811);
    }

    protected void resetState() {
        pendingMode = 0;
        pendingKeyWord = "";
    }

    private void showMessageDialog(String message) {
        MethodBeat.i(60812);
        ChatTypeDialogFragment fragment = this;
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(getString(R.string.cog), (dialog, which) -> fragment.onSecretKeyDialogConfirm(dialog, which))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.a6l), (dialog, which) -> onDialogCancel(dialog, which))
                .setCancelable(true)
                .create().show();
        MethodBeat.o(60812);
    }

    private void onSecretKeyDialogConfirm(DialogInterface dialog, int which) {
        MethodBeat.i(60829);
        boolean isHideMobile = securityInfo != null && securityInfo.hasSafeMobile();
        // With neither an account mobile nor a safe mobile, the user is sent to set up a secret
        // key. Otherwise the validate screen uses the account mobile, then the safe mobile from
        // securityInfo, then an empty string.
        if (TextUtils.isEmpty(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountInfo().getMobile())
                && !isHideMobile) {
            showSecretKeySetup();
        } else {
            String mobile = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountInfo().getMobile();
            new UpdateSecretKeyValidateActivity
                    .UpdateSecretKeyValidateBuilder(getContext())
                    .setUpdateSecretKey(true)
                    .setMobile(TextUtils.isEmpty(mobile) ? isHideMobile ? securityInfo.getMobile() : "" : mobile)
                    .setShowSafeMobile(true)
                    .setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                    .setTargetClass(UpdateSecretKeyValidateActivity.class)
                    .start();
        }
        MethodBeat.o(60829);
    }


    private static void onDialogCancel(DialogInterface dialog, int which) {
        MethodBeat.i(60828);
        dialog.dismiss();
        MethodBeat.o(60828);
    }

    /**
     * 设置安全锁
     */
    private void showSecretKeySetup() {
        MethodBeat.i(60813);
        // Setting up a key needs a bound mobile. Without one, the user is offered the bind-mobile
        // screen instead.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountInfo().isMobileBound()) {
            UpdateSecretKeyActivity.start(getContext(), true);
        } else {
            //未绑定手机号
            ChatTypeDialogFragment fragment = this;
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.db7))
                    .setPositiveButton(getString(R.string.c0_), (dialog, which) -> fragment.onBindMobileClicked(dialog, which))
                    .setNegativeButton(getString(R.string.a6l), (dialog, which) -> onDialogDismiss(dialog, which))
                    .setCancelable(true)
                    .create().show();
        }
        MethodBeat.o(60813);
    }

    private void onBindMobileClicked(DialogInterface dialog, int which) {
        MethodBeat.i(60827);
        new BindMobileActivity
                .BindMobileBuilder(getContext())
                .setTargetClass(BindMobileActivity.class)
                .start();
        MethodBeat.o(60827);
    }

    private static void onDialogDismiss(DialogInterface dialog, int which) {
        MethodBeat.i(60826);
        dialog.dismiss();
        MethodBeat.o(60826);
    }

    private FingerprintDialogHelper createSecretKeyValidator() {
        MethodBeat.i(60814);
        // The previous validator is cleared before it is replaced, so only one is ever held and
        // released.
        if (this.secretKeyValidator != null) {
            this.secretKeyValidator.clear();
        }
        this.secretKeyValidator = new FingerprintDialogHelper(getActivity(), new FingerprintDialogHelper.Callback() {
            @Override
            public void onVerified() {
                MethodBeat.i(60240);
                new ValidateSecretKeyActivity
                        .Builder(getContext())
                        .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountInfo().getMobile())
                        .setModel(5)
                        .setSuccessCallback((result, secretKey) -> onSecretKeySet(result, null, secretKey))
                        .start(ValidateSecretKeyActivity.class);
                MethodBeat.o(60240);
            }

            private void onSecretKeySet(boolean result, String phone, String authCode) {
                MethodBeat.i(60242);
                if (result) {
                    if (getActivity() != null) {
                        // The auth code from the validate screen is stored as the chat secret key,
                        // so a later OK press in onOkClicked confirms without asking again.
                        SettingManager.getInstance().getChatSettings().setSecretKey(authCode);
                        FlagEvent.postFlag(true);
                    }
                }
                MethodBeat.o(60242);
            }

            @Override
            public void onPasswordSet(String password) {
                MethodBeat.i(60241);
                SettingManager.getInstance().getChatSettings().setSecretKey(password);
                FlagEvent.postFlag(true);
                MethodBeat.o(60241);
            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onCancelled() {

            }
        });
        FingerprintDialogHelper fingerprintDialogHelper = secretKeyValidator;
        MethodBeat.o(60814);
        return fingerprintDialogHelper;
    }

    /**
     * 检查秘钥
     */
    protected void checkSecretKey() {
        MethodBeat.i(60815);
        ChatTypeDialogFragment fragment = this;
        // Errors are only logged, so a failed load leaves the dialog open with no further step.
        AccountSafeHelper.getInstance().loadAccountDetail(getContext()).subscribe(fragment::handleSecurityInfo, ChatTypeDialogFragment::logRxError);
        MethodBeat.o(60815);
    }

    private void handleSecurityInfo(RetryInfo retryInfo) {
        MethodBeat.i(60825);
        // A remaining time of 0 always runs the validator. Otherwise an existing stored key counts
        // as already verified and confirms at once.
        if (retryInfo.getRemainingTime() == 0) {
            // securityInfo is read here without a null check. It is set by onSecurityInfoLoaded
            // before checkSecretKey is reached through this path or onActivityResult.
            createSecretKeyValidator().verifyOrSwitch(!securityInfo.isSecretKeyOld(), securityInfo.isSecretKeySwitch(), securityInfo);
        } else {
            if (TextUtils.isEmpty(SettingManager.getInstance().getChatSettings().getSecretKey())) {
                createSecretKeyValidator().verifyOrSwitch(!securityInfo.isSecretKeyOld(), securityInfo.isSecretKeySwitch(), securityInfo);
            }else {
                FlagEvent.postFlag(true);
            }
        }
        MethodBeat.o(60825);
    }

    private static void logRxError(Throwable throwable) {
        MethodBeat.i(60824);
        Logger.error("RxError：" + throwable.getMessage());
        MethodBeat.o(60824);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(60816);
        super.onActivityResult(requestCode, resultCode, data);
        // 1005 matches the request code passed to AccountSafeKeySwitchActivity.startForResult. The
        // check repeats only when security info has already been loaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005 && securityInfo != null) {
            checkSecretKey();
        }
        MethodBeat.o(60816);
    }

    private void updateChatTypeViews(boolean normalSelected, boolean concentrationSelected,boolean secretSelected) {
        MethodBeat.i(60817);
        mChatTypeDefault1.setTextColor(getTextColor(normalSelected));
        mChatTypeDefault2.setTextColor(getSubTextColor(normalSelected));

        mChatTypeConcentration1.setTextColor(getTextColor(concentrationSelected));
        mChatTypeConcentration2.setTextColor(getSubTextColor(concentrationSelected));

        mChatTypeSecret1.setTextColor(getTextColor(secretSelected));
        mChatTypeSecret2.setTextColor(getSubTextColor(secretSelected));

        mRlChatTypeDefault.setBackground(createBackground(normalSelected));
        mRlChatTypeFocus.setBackground(createBackground(concentrationSelected));
        mRlChatTypeSecret.setBackground(createBackground(secretSelected));

        mChatTypeSelect1.setVisibility(normalSelected ? View.VISIBLE:View.INVISIBLE);
        mChatTypeSelect2.setVisibility(concentrationSelected ? View.VISIBLE:View.INVISIBLE);
        mChatTypeSelect3.setVisibility(secretSelected ? View.VISIBLE:View.INVISIBLE);
        MethodBeat.o(60817);
    }

    private Drawable createBackground(boolean normalSelected) {
        MethodBeat.i(60818);
        // An unselected row gets an empty ColorDrawable, which draws nothing, so the parent shows
        // through.
        Drawable drawable = normalSelected ? getResources().getDrawable(R.drawable.zb) : new ColorDrawable();
        MethodBeat.o(60818);
        return drawable;
    }

    private int getSubTextColor(boolean selected) {
        MethodBeat.i(60819);
        int color = selected ? getResources().getColor(R.color.cc) : getResources().getColor(R.color.cf);
        MethodBeat.o(60819);
        return color;
    }

    private int getTextColor(boolean selected) {
        MethodBeat.i(60820);
        int color = selected ? getResources().getColor(R.color.cc) : getResources().getColor(R.color.cg);
        MethodBeat.o(60820);
        return color;
    }

    private void updateViewTypes(boolean listFlag, boolean gridFlag) {
        MethodBeat.i(60821);
        // The icons follow selectedViewType rather than the flags. Callers must therefore update
        // selectedViewType before calling this method.
        switch (selectedViewType) {
            case 0:
                mChatTypeView1.setImageResource(R.mipmap.e2);
                mChatTypeView2.setImageResource(R.mipmap.c6);
                break;
            case 1:
                mChatTypeView1.setImageResource(R.mipmap.c7);
                mChatTypeView2.setImageResource(R.mipmap.e1);
                break;
        }
        mChatViewType1.setTextColor(getTextColor(listFlag));
        mChatViewType2.setTextColor(getTextColor(gridFlag));
        mRlChatViewTypeList.setBackground(createBackground(listFlag));
        mRlChatViewTypeGrid.setBackground(createBackground(gridFlag));
        mChatTypeViewSelect1.setVisibility(listFlag ? View.VISIBLE:View.INVISIBLE);
        mChatTypeViewSelect2.setVisibility(gridFlag ? View.VISIBLE:View.INVISIBLE);
        MethodBeat.o(60821);
    }


    private void setupWindow() {
        MethodBeat.i(60822);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER_VERTICAL);
        Rect displayRect = new Rect();
        View view = window.getDecorView();
        // displayRect is filled here but not read again.
        view.getWindowVisibleDisplayFrame(displayRect);
        // The window fills the screen on a transparent background, so the layout itself places and
        // dims the visible panel.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(60822);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(60823);
        super.onDestroyView();
        MethodBeat.o(60823);
    }

    private boolean isSameType(int type,int A) {
        return type == A;
    }

    public interface OkListener {
        void onClickOk(int type, int viewType);
    }

    public interface CancelCallback {
        void onCancel();
    }

}
