package com.melverel.cloudoffice.UI.user.contact.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.request3.AccountApi;
import com.melverel.cloudoffice.UI.Me.request3.AccountListener;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.adapter.PaymentAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactInviteView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.activity.PayActivity;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;
import com.melverel.cloudoffice.pay.wechat.WxInstallChecker;

/**
 * Dialog for buying or renewing seats by WeChat or Alipay. buyType picks the mode: 0 shows a grid
 * and may use free quota, 1 takes a typed count, 2 and 3 use the grid with fixed members.
 */
public class PaymentAlertDialog extends BaseDialogFragment implements ContactInviteView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_info)
    TextView mTvInfo;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_input)
    EditText mEtInput;

    @BindView(R.id.input_renewal_layout)
    LinearLayout mInputRenewalLayout;

    @BindView(R.id.ll_wechat)
    LinearLayout mWechatLayout;

    @BindView(R.id.ll_alipay)
    LinearLayout mAlipayLayout;

    @BindView(R.id.ib_wechat)
    CheckBox mWechatButton;

    @BindView(R.id.ib_alipay)
    CheckBox mAlipayButton;

    @BindView(R.id.ll_ok)
    LinearLayout mOkLayout;

    @BindView(R.id.tv_upgrade_cancel)
    View mTvUpgradeCancel;

    @BindView(R.id.tv_member)
    TextView mTextViewMember;

    public static final String TAG = PaymentAlertDialog.class.getSimpleName();

    private static final String PAY_GID = "pay_gid";
    private static final String PAY_USER_IDS = "pay_user_ids";
    private static final String PAY_USER_NAME = "pay_user_name";
    private static final String PAY_TITLE = "pay_title";
    private static final String PAY_BUY_TYPE = "pay_buy_type";

    private String userIds;
    private String userName;
    private String gid;
    private String title;
    private int buyType;

    private ContactManagePresenter presenter;
    private int paidCount;
    public View.OnClickListener okClickListener;
    private int unitPrice = AccountUtil.getDefaultPageSize();
    private int quantity = 1;
    private int multiplier = 1;
    private boolean quotaReached;
    private boolean inputMode;
    private AccountApi paymentInfoLoader;
    private ContactChangeDispatcher.NoOpContactListener paymentCallback = new ContactChangeDispatcher.NoOpContactListener() {
        @Override
        public void onGroupChange(boolean changedPrivate, int operate, String gid, String suid, GroupInfo groupInfo) {
            MethodBeat.i(66189);
            // Events for other groups are ignored, and so are events that arrive after the host
            // activity is finishing. This throws if gid is null, so gid must be set before the
            // listener is registered.
            if (getActivity() == null || getActivity().isFinishing() || !PaymentAlertDialog.this.gid.equals(suid)) {
                MethodBeat.o(66189);
                return;
            }
            // In type 2, userIds holds the display name for the group rather than member ids,
            // which matches the assignment in setupViews.
            if(buyType == 2){
                userIds = AccountUtil.getDisplayNameFor(suid);
            }
            // Only type 0 reads the plain quota. Every other type reads the renewal quota, so
            // paidCount always reflects the pool that the chosen mode spends from.
            if(buyType == 0) {
                paidCount = groupInfo.getRemain();
            }else {
                paidCount = groupInfo.getRealYuncard();
            }
            refreshTotalPrice();
            MethodBeat.o(66189);
        }

        @Override
        public void onContactChange(boolean changedPrivate, int operate, String gid, String suid, ContactResponse response) {
        }
    };

    /**
     * Keeps the price line in step with the typed count. Price is unitPrice * count * multiplier;
     * with unitPrice 10, "3" and multiplier 2 it shows 60.
     */
    @OnTextChanged(R.id.et_input)
    void onTextChange(CharSequence s, int start, int before, int count) {
        MethodBeat.i(66192);
        String content = "";
        if (s != null) {
            content = s.toString().trim();
        }
        // 当输入0开头时 把0删除
        if (!TextUtils.isEmpty(content) && content.startsWith("0")) {
            content = content.substring(1);
            mEtInput.setText(content);
            if (!TextUtils.isEmpty(content)) {
                if (content.length() > 0) {
                    // The arithmetic is done in long so large counts do not overflow int.
                    // Long.valueOf throws NumberFormatException for text that is not a digit
                    // string, such as a lone "-".
                    mTvInfo.setText(getString(R.string.dea, Long.valueOf(unitPrice * Long.valueOf(content.toString()) * multiplier)));
                    mEtInput.setSelection(content.length());
                }
            }
        } else {
            if (content.length() > 0) {
                mTvInfo.setText(getString(R.string.dea, Long.valueOf(unitPrice * Long.valueOf(content) * multiplier)));
                mEtInput.setSelection(content.length());

            } else {
                // With the input empty, type 2 in grid mode keeps showing the grid price. Every
                // other mode shows zero.
                if (buyType == 2 && !inputMode) {
                    mTvInfo.setText(getString(R.string.dea, unitPrice * quantity * multiplier));
                } else {
                    mTvInfo.setText(getString(R.string.dea, 0));
                }


            }
        }
        MethodBeat.o(66192);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ael;
    }

    AccountListener loadCallback = new AccountListener() {
        @Override
        public boolean shouldRetry() {
            MethodBeat.i(66177);
            // This reports true only when the host is gone, despite the name.
            boolean z = getActivity() == null || getActivity().isFinishing();
            MethodBeat.o(66177);
            return z;
        }

        @Override
        public void onInfoLoaded(FileInfo info) {
            MethodBeat.i(66178);
            // On success the default page size is read again instead of a value from info, so the
            // price does not change here.
            if (info.isSuccess()) {
                unitPrice = AccountUtil.getDefaultPageSize();
            }
            MethodBeat.o(66178);
        }

        @Override
        public void onError(Exception e) {
            MethodBeat.i(66179);
            ToastUtils.showResString(getActivity(), R.string.bt_);
            MethodBeat.o(66179);
        }
    };

    /**
     * Arguments travel in the Bundle so they survive the fragment being recreated. The first
     * string is the gid and the second is the comma-separated user ids.
     */
    protected static PaymentAlertDialog newInstance(String string, String string2, String title, String userName, int type) {
        MethodBeat.i(66193);
        PaymentAlertDialog dialog = new PaymentAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putString(PAY_GID, string);
        bundle.putString(PAY_USER_IDS, string2);
        bundle.putString(PAY_TITLE, title);
        bundle.putString(PAY_USER_NAME, userName);
        bundle.putInt(PAY_BUY_TYPE, type);
        dialog.setArguments(bundle);
        MethodBeat.o(66193);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(66194);
        super.onViewCreated(view, savedInstanceState);
        // Window styling is best effort. The title divider is looked up by its framework name and
        // may not exist, so any failure is only logged.
        try{
            getDialog().getWindow().setBackgroundDrawableResource(R.color.t5);
            int dividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = getDialog().findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }
        }catch (Exception e){
            RxUtils.logMessage(e.getMessage());
            e.printStackTrace();
        }

        // Order matters here. Fields must be restored before setupViews reads gid, userIds and
        // buyType.
        restoreArguments(savedInstanceState);
        initClickListeners();
        setupViews();
        MethodBeat.o(66194);
    }


    private void restoreArguments(Bundle savedInstanceState) {
        MethodBeat.i(66195);
        // Saved state wins over the arguments. onSaveInstanceState stores the values setupViews
        // may have changed, such as a resolved gid or a cleared userIds.
        if (savedInstanceState != null) {
            gid = savedInstanceState.getString(PAY_GID);
            userIds = savedInstanceState.getString(PAY_USER_IDS);
            userName = savedInstanceState.getString(PAY_USER_NAME);
            title = savedInstanceState.getString(PAY_TITLE);
            buyType = savedInstanceState.getInt(PAY_BUY_TYPE);
        } else if (getArguments() != null) {
            gid = getArguments().getString(PAY_GID);
            userIds = getArguments().getString(PAY_USER_IDS);
            userName = getArguments().getString(PAY_USER_NAME);
            title = getArguments().getString(PAY_TITLE);
            buyType = getArguments().getInt(PAY_BUY_TYPE);
        }
        MethodBeat.o(66195);
    }

    private String[] splitUserIds() {
        MethodBeat.i(66196);
        // An empty or null userIds gives an empty array, never null.
        String[] userIdsList = new String[0];
        if (!TextUtils.isEmpty(userIds)) {
            userIdsList = TextUtils.split(userIds, ",");
        }
        MethodBeat.o(66196);
        return userIdsList;
    }

    private void initClickListeners() {
        MethodBeat.i(66197);
        // The channel defaults to WeChat when it is installed and to Alipay otherwise.
        RxUtils.subscribeClick(mTvUpgradeCancel, this::onCancelClick);
        RxUtils.subscribeClick(mOkLayout, this::onConfirmClick);
        RxUtils.subscribeClick(mWechatLayout, this::onWechatSelected);
        RxUtils.subscribeClick(mAlipayLayout, this::onAlipaySelected);
        setPayChannelChecked(true);
        MethodBeat.o(66197);
    }

    private void onCancelClick(Void v) {
        MethodBeat.i(66220);
        dismissAllowingStateLoss();
        MethodBeat.o(66220);
    }

    private void onConfirmClick(Void v) {
        MethodBeat.i(66219);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(66219);
            return;
        }
        // The external listener runs on every confirm after the network check, even when
        // validation then fails or quota covers the purchase.
        if (okClickListener != null) {
            okClickListener.onClick(mOkLayout);
        }
        // When quota covers the count, no payment starts and the dialog stays open.
        if (!validateInput() || quotaReached) {
            MethodBeat.o(66219);
            return;
        }
        if (mWechatButton.isChecked()) {
            startWechatPay(gid, userIds, quantity);
            dismissAllowingStateLoss();
        } else if (mAlipayButton.isChecked()) {
            startAlipayPay(gid, userIds, quantity);
            dismissAllowingStateLoss();
        } else {
            // Reached only when neither channel is checked.
            ToastUtils.show(getContext(), getString(R.string.z7));
        }
        MethodBeat.o(66219);
    }

    private void onWechatSelected(Void v) {
        MethodBeat.i(66218);
        setPayChannelChecked(false);
        mWechatButton.setChecked(true);
        MethodBeat.o(66218);
    }

    private void onAlipaySelected(Void v) {
        MethodBeat.i(66217);
        setPayChannelChecked(false);
        mAlipayButton.setChecked(true);
        MethodBeat.o(66217);
    }

    /**
     * true picks a default channel by whether WeChat is installed. false clears both, so the
     * selected handlers can then check exactly one.
     */
    private void setPayChannelChecked(boolean checked) {
        MethodBeat.i(66198);
        if (checked) {
            if (WxInstallChecker.isWeixinAppInstalled(getContext())) {
                mWechatButton.setChecked(true);
                mAlipayButton.setChecked(false);
            } else {
                mWechatButton.setChecked(false);
                mAlipayButton.setChecked(true);
            }
        } else {
            mWechatButton.setChecked(false);
            mAlipayButton.setChecked(false);
        }
        MethodBeat.o(66198);
    }

    private boolean validateInput() {
        MethodBeat.i(66199);
        // Only type 1 reads typed input. Text that does not parse falls back to 1 instead of
        // failing, while empty text blocks the purchase with a toast.
        if (buyType == 1) {
            String input = mEtInput.getText().toString().trim();
            if (!TextUtils.isEmpty(input)) {
                int inputValue = 1;
                try {
                    inputValue = Integer.valueOf(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                quantity = inputValue;
            } else {
                ToastUtils.show(getContext(), getContext().getString(R.string.bgh));
                MethodBeat.o(66199);
                return false;
            }
        }
        MethodBeat.o(66199);
        return true;
    }

    private void clearPaymentCache() {
        MethodBeat.i(66200);
        ContactChangeDispatcher.getInstance().requestRemoteSearch(gid);
        MethodBeat.o(66200);
    }

    private void setupViews() {
        MethodBeat.i(66201);
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // With no gid passed in, the current user's group is used. This must happen before the
        // loader, the listener and the quota checks read gid.
        if (TextUtils.isEmpty(gid)) {
            gid = currentUser.resolveCurrentGid();
        }

        presenter = new ContactPresenter();
        presenter.attachView(this);
        paymentInfoLoader = new AccountApi(getActivity(), loadCallback);

        loadPaymentInfo();

        // 显示对象名称
        if (splitUserIds().length == 1) {
            mTextViewMember.setText(userName + "<" + splitUserIds()[0] + ">");
        } else if (splitUserIds().length > 1) {
            // Each selected member multiplies the price. Three ids mean a count of 2 is charged as
            // 6 units.
            multiplier = splitUserIds().length;
            mTextViewMember.setText(userName + "<" + splitUserIds()[0] + ">" + getContext().getResources().getString(R.string.z6, splitUserIds().length));
        } else {
            mTextViewMember.setVisibility(View.GONE);
        }

        switch (buyType) {
            case 0:
                setTitleRes(R.string.clh);
                setInputMode(false);
                // Only holders of this permission have the quota checked. Channels stay hidden
                // until the group callback decides whether payment is needed; refreshTotalPrice
                // then shows them if the quota is short.
                if (ContactAuthorityUtil.hasPermission(gid, 0x20)) {
                    setPayChannelVisible(false);
                    ContactChangeDispatcher.getInstance().addListener(paymentCallback);
                    // This asks for fresh group data, and the answer arrives through
                    // paymentCallback.
                    clearPaymentCache();
                    mTvInfo.setText("");
                } else {
                    setPayChannelVisible(true);
                    // Without the permission no quota applies, so quotaReached never becomes true
                    // in refreshTotalPrice.
                    paidCount = 0;
                    mTvInfo.setText(getString(R.string.dea, unitPrice * quantity * multiplier));
                }
                break;
            case 1:
                setTitleRes(R.string.bgw);
                // Type 1 renews for the whole group, so member ids are dropped before the payment
                // call.
                userIds = "";
                setInputMode(true);
                setPayChannelVisible(true);
                mTvInfo.setText(getString(R.string.dea, unitPrice * quantity * multiplier));
                break;
            case 2:
                setTitleRes(R.string.clg);
                setInputMode(false);
                setPayChannelVisible(true);
                userIds = AccountUtil.getDisplayNameFor(gid);
                mTextViewMember.setVisibility(View.GONE);
                mTvInfo.setText(getString(R.string.dea, unitPrice * quantity * multiplier));
                break;
            case 3:
                setTitleRes(R.string.bgw);
                userIds = "";
                setInputMode(false);
                setPayChannelVisible(true);
                // The member line shows the multiplier, which is 1 here unless several ids were
                // passed.
                mTextViewMember.setText(getString(R.string.bgn, multiplier));
                mTextViewMember.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTvInfo.setText(getString(R.string.dea, unitPrice * quantity * multiplier));
                break;
        }

        MethodBeat.o(66201);
    }

    public void loadPaymentInfo() {
        MethodBeat.i(66202);
        paymentInfoLoader.loadAccount(gid, false);
        MethodBeat.o(66202);
    }

    private void setPayChannelVisible(boolean visible) {
        MethodBeat.i(66203);
        if (visible) {
            // Alipay is always offered. WeChat appears only when its app is installed.
            if (WxInstallChecker.isWeixinAppInstalled(getContext())) {
                mWechatLayout.setVisibility(View.VISIBLE);
                mAlipayLayout.setVisibility(View.VISIBLE);
            } else {
                mWechatLayout.setVisibility(View.GONE);
                mAlipayLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mWechatLayout.setVisibility(View.GONE);
            mAlipayLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(66203);
    }

    private void setInputMode(boolean showInput) {
        MethodBeat.i(66204);
        inputMode = showInput;
        if (showInput) {
            mRecyclerView.setVisibility(View.GONE);
            mInputRenewalLayout.setVisibility(View.VISIBLE);
            mEtInput.setFocusable(true);
            // The field is seeded with the current quantity, which also fires onTextChange.
            mEtInput.setText(String.valueOf(quantity));
            mTvInfo.setText(getString(R.string.dea, unitPrice * quantity * multiplier));
            KeyboardUtils.showSoftInput(mEtInput, 200L);
        } else {
            PaymentAdapter adapter = new PaymentAdapter(getContext());
            mRecyclerView.setVisibility(View.VISIBLE);
            mInputRenewalLayout.setVisibility(View.GONE);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnPayClickListener(new PaymentAdapter.OnPayClickListener() {
                @Override
                public void onClick(int position) {
                    MethodBeat.i(66173);
                    // Grid positions are zero-based, so the first cell buys 1.
                    quantity = position + 1;
                    refreshTotalPrice();
                    MethodBeat.o(66173);
                }
            });
            KeyboardUtils.hideSoftInput(mEtInput);
        }
        MethodBeat.o(66204);
    }

    private void setTitleRes(int resId) {
        MethodBeat.i(66205);
        // A title given by the caller is kept. The resource is used only when none was given.
        if (TextUtils.isEmpty(title) && resId != 0) {
            title = getContext().getResources().getString(resId);
        }
        mTvTitle.setText(title);
        MethodBeat.o(66205);
    }

    private void refreshTotalPrice() {
        MethodBeat.i(66206);
        // This can run from the dispatcher after the view is gone, so it is guarded against a
        // missing activity or unbound views.
        if (getActivity() == null || getActivity().isFinishing() || mTvInfo == null) {
            MethodBeat.o(66206);
            return;
        }
        // Quota applies when it covers every unit. A count of 2 for 3 members needs paidCount >=
        // 6, and then the channels are hidden.
        boolean useQuota = quantity * multiplier <= paidCount;
        RxUtils.logMessage("使用资格购买：" + useQuota);
        setPayChannelVisible(!useQuota);
        quotaReached = useQuota;
        if (useQuota) {
            mTvInfo.setText(getString(R.string.z5, quantity * multiplier));
        } else {
            mTvInfo.setText(getString(R.string.dea, unitPrice * quantity * multiplier));
        }
        MethodBeat.o(66206);
    }

    @Override
    public void onResume() {
        MethodBeat.i(66207);
        super.onResume();
        // The keyboard is shown again only in typed-input mode.
        if (mEtInput != null && mInputRenewalLayout != null && mInputRenewalLayout.getVisibility() == View.VISIBLE) {
            mEtInput.setFocusable(true);
            KeyboardUtils.showSoftInput(mEtInput, 200L);

        }
        MethodBeat.o(66207);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(66208);
        super.onSaveInstanceState(outState);
        outState.putString(PAY_GID, gid);
        outState.putString(PAY_USER_IDS, userIds);
        outState.putString(PAY_USER_NAME, userName);
        outState.putString(PAY_TITLE, title);
        outState.putInt(PAY_BUY_TYPE, buyType);
        MethodBeat.o(66208);
    }

    @Override
    public void dismissAllowingStateLoss() {
        MethodBeat.i(66209);
        // The listener is removed before dismissing so group events stop updating a dismissed
        // dialog. Dismissing by the back key or an outside tap removes it in onDestroyView.
        ContactChangeDispatcher.getInstance().removeListener(paymentCallback);
        if (mEtInput != null) {
            KeyboardUtils.hideSoftInput(mEtInput);
        }
        if (presenter != null) {
            presenter.detachView(this);
        }
        super.dismissAllowingStateLoss();
        MethodBeat.o(66209);
    }

    @Override
    public void onDestroyView() {
        ContactChangeDispatcher.getInstance().removeListener(paymentCallback);
        super.onDestroyView();
    }

    private void startWechatPay(final String gid, final String userIds, final int quantity) {
        MethodBeat.i(66210);
        RxUtils.logMessage("执行微信支付");
        PayActivity.startRecharge(getContext(), gid, userIds, quantity);
        MethodBeat.o(66210);
    }

    private void startAlipayPay(final String gid, final String userIds, final int quantity) {
        MethodBeat.i(66211);
        PayActivity.startPrepay(getContext(), gid, userIds, quantity);
        MethodBeat.o(66211);
    }

    public static PaymentAlertDialog showDialog(Context context, final String gid, final String userIds, final String userName, final int buyType) {
        MethodBeat.i(66212);
        PaymentAlertDialog dialog = showDialogWithUserName(context, gid, userIds, "", userName, buyType);
        MethodBeat.o(66212);
        return dialog;
    }

    public static PaymentAlertDialog showDialogWithUserName(Context context, final String gid, final String userIds, final String title, final String userName, final int buyType) {
        MethodBeat.i(66213);
        // Returns null when offline or when context is not a FragmentActivity. Callers must handle
        // null.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (!(context instanceof FragmentActivity)) {
                MethodBeat.o(66213);
                return null;
            }
            PaymentAlertDialog dialog = newInstance(gid, userIds, title, userName, buyType);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
            MethodBeat.o(66213);
            return dialog;
        }
        ToastUtils.showNoNetwork(context);
        MethodBeat.o(66213);
        return null;
    }

    public void onPaymentPending() {
    }

    public void onPaymentProcessing(NameListResult result) {
    }

    public void onPaymentCanceled() {
    }

    @Override
    public void onSuccess(NameListResult result) {
        MethodBeat.i(66214);
        // A server message, when there is one, takes the place of the default success text.
        ToastUtils.show(getActivity(), TextUtils.isEmpty(result.getErrorMessage()) ? getString(R.string.clj) : result.getErrorMessage());
        PayStatusEvent.postPaidStatus(true);
        // The dismiss is skipped once the host is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
        }
        MethodBeat.o(66214);
    }

    public void onPaymentDone(NameListResult result) {
    }

    @Override
    public void onFailure(NameListResult result) {
        MethodBeat.i(66215);
        PayStatusEvent.postPaidStatus(false);
        ToastUtils.showErrorWithCode(getActivity(), gid, result.getErrorCode(), result.getErrorMessage());
        dismissAllowingStateLoss();
        MethodBeat.o(66215);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(66216);
        Context context = getContext();
        MethodBeat.o(66216);
        return context;
    }
}
