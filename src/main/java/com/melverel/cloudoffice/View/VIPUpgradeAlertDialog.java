package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.YunInfo;
import com.melverel.cloudoffice.UI.CommonUI.api.TopicListRequest;
import com.melverel.cloudoffice.UI.CommonUI.event.ExitEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactUserRequest;
import com.melverel.cloudoffice.UI.user.contact.model.ContactEmptyResponse;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.activity.PayActivity;
import com.melverel.cloudoffice.pay.wechat.WxInstallChecker;

/**
 * 会员升级提示
 *
 */
@Deprecated
public class VIPUpgradeAlertDialog extends AlertDialog implements DialogInterface.OnCancelListener {

    private String groupId;
    private String userId;
    private String infoTitle;
    private String infoText;
    private LinearLayout moneyUpgradeLayout;
    private LinearLayout yunCardUpgradeLayout;
    private LoadDialog loadDialog;

    /**
     * Passes a null userId, so initDefaultIds later fills it with the current account name.
     */
    public VIPUpgradeAlertDialog(Context context, String groupId,String title,String text) {
        this(context, groupId, null, title,text);
    }

    public VIPUpgradeAlertDialog(Context context, String groupId, String userId,String infoTitle,String infoText) {
        this(context);
        this.groupId = groupId;
        this.userId = userId;
        this.infoTitle = infoTitle;
        this.infoText = infoText;
    }

    /**
     * Private so that every instance is built through a constructor that also sets the group and
     * text fields.
     */
    private VIPUpgradeAlertDialog(Context context) {
        super(context, R.style.fr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(94998);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.aga);

        // Every cancel goes through onCancel and posts ExitEvent. This covers the back key, the
        // close icon, and the cancel() calls after a payment or card action.
        setOnCancelListener(this);

        // Must follow setContentView, because the views are looked up in the inflated layout. The
        // close-icon listener below needs cancelIcon assigned here.
        initViews();

        cancelIcon.setOnClickListener(v -> onCancelClick(v));

        requestUpgradeInfo();

        MethodBeat.o(94998);
    }

    private ImageView cancelIcon;

    private void onCancelClick(View v) {
        MethodBeat.i(95015);
        cancel();
        MethodBeat.o(95015);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodBeat.i(94999);
        super.onDetachedFromWindow();
        MethodBeat.o(94999);
    }

    @SuppressWarnings("ResourceType")
    private void initViews() {
        MethodBeat.i(95000);
        cancelIcon = (ImageView) findViewById(R.id.iv_upgrade_cancel);
        moneyUpgradeLayout = (LinearLayout) findViewById(R.id.money_upgrade);
        yunCardUpgradeLayout = (LinearLayout) findViewById(R.id.yuncard_upgrade);

        initDefaultIds();

        MethodBeat.o(95000);
    }

    /**
     * A null or empty groupId or userId falls back to the current account's gid and account name.
     * This has to run before a panel is shown, because both panels call groupId.equals.
     */
    private void initDefaultIds() {
        MethodBeat.i(95001);
        AccountManager2 acc = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (TextUtils.isEmpty(this.groupId)) {
            this.groupId = acc.resolveCurrentGid();
        }

        if (TextUtils.isEmpty(this.userId)) {
            this.userId = acc.getAccountName();
        }
        MethodBeat.o(95001);
    }

    private void payWithWechat(String gid, String uid) {
        MethodBeat.i(95002);
        PayActivity.startRecharge(getContext(), gid, uid, 1);
        MethodBeat.o(95002);
    }

    private void payWithAlipay(String gid, String uid) {
        MethodBeat.i(95003);
        PayActivity.startPrepay(getContext(), gid, uid, 1);
        MethodBeat.o(95003);
    }

    private void requestUpgradeInfo() {
        MethodBeat.i(95004);
        TopicListRequest request = new TopicListRequest(getContext());
        request.setCallback(yunInfo -> onUpgradeResult((YunInfo) yunInfo));
        request.execute(HttpMethod.Get);
        MethodBeat.o(95004);
    }

    /**
     * On success, the cached contact's yun expiry is refreshed only while not expired, and the
     * panel is chosen by coupon count. On failure, the money panel is shown at the default price
     * from R.integer.u, and the server's code and message are toasted.
     */
    private void onUpgradeResult(YunInfo yunInfo) {
        MethodBeat.i(95014);
        if (yunInfo.isSuccess()) {
            if (!yunInfo.isExpired()) {
                AccountManager2 acc = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(acc.resolveCurrentGid(), acc.getAccountName());
                // Writes the cache only when the expiry actually differs, so an unchanged contact
                // is not saved again on every display.
                if (contact != null && yunInfo.getExpireTime() != contact.getYunExpire()) {
                    contact.setYunExpire(yunInfo.getExpireTime());
                    ContactCacheBusiness.getInstance().saveContact(contact);
                }
            }
            // 有云卡时用云卡开通，否则付费升级
            if (yunInfo.getCoupon() > 0) {
                showYunCardPanel();
            } else {
                showMoneyPanel(yunInfo.getCouponPrice());
            }
        } else {
            showMoneyPanel(YYWCloudOfficeApplication.getInstance().getResources().getInteger(R.integer.u));
            ToastUtils.showMessage(getContext(), yunInfo.getCode(), yunInfo.getMessage());
        }
        MethodBeat.o(95014);
    }

    /**
     * Only one of the two panels is visible at a time. The WeChat option is hidden when WeChat is
     * not installed, which leaves Alipay as the only choice.
     */
    private void showMoneyPanel(int price) {
        MethodBeat.i(95005);
        yunCardUpgradeLayout.setVisibility(View.GONE);
        moneyUpgradeLayout.setVisibility(View.VISIBLE);

        TextView titleText = (TextView) moneyUpgradeLayout.findViewById(R.id.tv_title);
        TextView infoText = (TextView) moneyUpgradeLayout.findViewById(R.id.tv_info);
        LinearLayout wexinPayLayout = (LinearLayout) moneyUpgradeLayout.findViewById(R.id.ll_wechat);
        LinearLayout aliPayLayout = (LinearLayout) moneyUpgradeLayout.findViewById(R.id.ll_alipay);
        boolean isInstalled = WxInstallChecker.isWeixinAppInstalled(getContext());
        wexinPayLayout.setVisibility(isInstalled ? View.VISIBLE : View.GONE);

        titleText.setText(getContext().getString(R.string.deb, price));

        // The caller's text is used only when the group is not the current user code and the text
        // is non-empty. Otherwise a default message is built from the group's alias.
        infoText.setText((!groupId.equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()) && !TextUtils.isEmpty(this.infoText)) ? this.infoText : getContext().getString(R.string.de4, AccountUtil.getAccountAlias(groupId)));
        wexinPayLayout.setOnClickListener(v -> onWechatClick(v));
        aliPayLayout.setOnClickListener(v -> onAlipayClick(v));
        MethodBeat.o(95005);
    }

    private void onWechatClick(View v) {
        MethodBeat.i(95013);
        payWithWechat(groupId, userId);
        // Uses cancel rather than dismiss, so that onCancel posts ExitEvent after the pay screen
        // starts.
        cancel();
        MethodBeat.o(95013);
    }

    private void onAlipayClick(View v) {
        MethodBeat.i(95012);
        payWithAlipay(groupId, userId);
        cancel();
        MethodBeat.o(95012);
    }

    private void showYunCardPanel() {
        MethodBeat.i(95006);
        yunCardUpgradeLayout.setVisibility(View.VISIBLE);
        moneyUpgradeLayout.setVisibility(View.GONE);

        TextView titleText = (TextView) yunCardUpgradeLayout.findViewById(R.id.tv_title);
        TextView infoText = (TextView) yunCardUpgradeLayout.findViewById(R.id.tv_info);
        LinearLayout drawerLayout = (LinearLayout) yunCardUpgradeLayout.findViewById(R.id.dredge);

        // The title is formatted with a fixed count of 1.
        titleText.setText(getContext().getString(R.string.dee, 1));

        infoText.setText((!groupId.equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()) && !TextUtils.isEmpty(this.infoText)) ? this.infoText : getContext().getString(R.string.de4, AccountUtil.getAccountAlias(groupId)));

        drawerLayout.setOnClickListener(v -> onDredgeClick(v));
        MethodBeat.o(95006);
    }

    private void onDredgeClick(View v) {
        MethodBeat.i(95010);
        ContactUserRequest usersReq = new ContactUserRequest(getContext());
        usersReq.setCallback(response -> onYunCardResult((ContactEmptyResponse) response));
        // The spinner is shown before the request is submitted, and onYunCardResult hides it on
        // either outcome.
        showLoading();
        usersReq.submitCode(groupId, userId, null);
        MethodBeat.o(95010);
    }

    private void onYunCardResult(ContactEmptyResponse response) {
        MethodBeat.i(95011);
        // Dismissed first so the spinner never outlives the response. On failure the dialog stays
        // open and the user can tap again.
        dismissLoading();
        if (response.isSuccess()) {
            ToastUtils.show(getContext(), getContext().getString(R.string.dag));
            cancel();
        } else {
            ToastUtils.show(getContext(), response.getMessage());
        }
        MethodBeat.o(95011);
    }

    private void dismissLoading() {
        MethodBeat.i(95007);
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(95007);
    }

    private void showLoading() {
        MethodBeat.i(95008);
        // Created once and reused. The back key can cancel it, but a touch outside cannot.
        if (null == loadDialog) {
            loadDialog = new LoadDialog(getContext());
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialog.setCancelable(true);
        }
        loadDialog.show();
        MethodBeat.o(95008);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MethodBeat.i(95009);
        ExitEvent.post();
        MethodBeat.o(95009);
    }
}
