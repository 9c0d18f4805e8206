package com.melverel.cloudoffice.UI.user.contact.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactInviteView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRemarkView;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Dialog that confirms a cloud-card renewal for the selected users. It submits through
 * ContactPresenter and shows the result as a toast.
 */
public class RenewalYunCardDialog extends BaseDialogFragment implements ContactRemarkView, ContactInviteView {
    public static final String TAG;
    private String payGid;
    private String payUserName;
    private String payUserIds;
    private String payTitle;
    @BindView(R.id.tv_upgrade_cancel)
    ImageView tvUpgradeCancel;
    @BindView(R.id.renewal_name)
    TextView renewalName;
    @BindView(R.id.yun_card_num)
    TextView yunCardNum;
    @BindView(R.id.ll_ok)
    RoundedButton llOk;
    @BindView(R.id.iv_upgrade_bg)
    LinearLayout ivUpgradeBg;
    private int memberCount;
    private ContactPresenter presenter;

    static {
        MethodBeat.i(66113);
        TAG = RenewalYunCardDialog.class.getSimpleName();
        MethodBeat.o(66113);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.af5;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(66104);
        super.onViewCreated(view, savedInstanceState);
        // Styling the window is optional. Any failure is only logged so the dialog still shows.
        // getIdentifier returns 0 for an unknown name, and the lookup then yields null, hence the
        // null check.
        try {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.t5);
            int titleDividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View titleDivider = getDialog().findViewById(titleDividerId);
            if (titleDivider != null) {
                titleDivider.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            RxUtils.logMessage(e.getMessage());
            e.printStackTrace();
        }
        loadArguments(savedInstanceState);
        initData();
        MethodBeat.o(66104);
    }


    /**
     * Saved state takes priority over the fragment arguments. If neither is present, every pay
     * field stays null.
     */
    private void loadArguments(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(66105);
        if (savedInstanceState != null) {
            payGid = savedInstanceState.getString("pay_gid");
            payUserIds = savedInstanceState.getString("pay_user_ids");
            payUserName = savedInstanceState.getString("pay_user_name");
            payTitle = savedInstanceState.getString("pay_title");
        } else if (getArguments() != null) {
            payGid = getArguments().getString("pay_gid");
            payUserIds = getArguments().getString("pay_user_ids");
            payUserName = getArguments().getString("pay_user_name");
            payTitle = getArguments().getString("pay_title");
        }
        MethodBeat.o(66105);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        MethodBeat.i(66106);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // Without an explicit gid, the current user's gid is used.
        if (TextUtils.isEmpty(payGid)) {
            payGid = user.resolveCurrentGid();
        }

        presenter = new ContactPresenter();
        presenter.attachView((ContactBaseView) this);
        // One id shows "name<id>". Several ids add the count string, e.g. "a,b,c" shows "name<a>"
        // plus a count of 3. With no ids, the name is hidden and memberCount stays 0, so the card
        // count reads 0.
        if (getSelectedUserIds().length == 1) {
            renewalName.setText(payUserName + "<" + getSelectedUserIds()[0] + ">");
            memberCount = getSelectedUserIds().length;
        } else if (getSelectedUserIds().length >= 1) {
            memberCount = getSelectedUserIds().length;
            renewalName.setText(payUserName + "<" + getSelectedUserIds()[0] + ">" + getContext().getResources().getString(R.string.z6, getSelectedUserIds().length));
        } else {
            renewalName.setVisibility(View.GONE);
        }
        yunCardNum.setText(getResources().getString(R.string.aoz, memberCount));
        MethodBeat.o(66106);
    }

    /**
     * The presenter is detached before dismissing so renewal callbacks stop reaching this dialog.
     * Cancel goes through here.
     */
    @Override
    public void dismissAllowingStateLoss() {
        MethodBeat.i(66107);
        if (presenter != null) {
            presenter.detachView(this);
        }
        super.dismissAllowingStateLoss();
        MethodBeat.o(66107);
    }

    @OnClick(R.id.ll_ok)
    public void submit() {
        MethodBeat.i(66108);
        // Sends the raw comma-separated id string, not the parsed array.
        presenter.loadUserParam(payGid, payUserIds);
        MethodBeat.o(66108);
    }


    /**
     * Null or empty input gives an empty array. TextUtils.split keeps empty entries, so "a,b,"
     * yields three elements.
     */
    private String[] getSelectedUserIds() {
        MethodBeat.i(66109);
        String[] userIdArray = new String[0];
        if (!TextUtils.isEmpty(payUserIds)) {
            userIdArray = TextUtils.split(payUserIds, ",");
        }
        MethodBeat.o(66109);
        return userIdArray;
    }

    @OnClick(R.id.tv_upgrade_cancel)
    public void Cancel() {
        MethodBeat.i(66110);
        dismissAllowingStateLoss();
        MethodBeat.o(66110);
    }

    @Override
    public void showFailure(NameListResult renew) {
        MethodBeat.i(66111);
        ToastUtils.showWithType(getActivity(), getResources().getString(R.string.clj), 1);
        MethodBeat.o(66111);
    }


    @Override
    public void showSuccess(NameListResult succeeded) {
        MethodBeat.i(66112);
        ToastUtils.showWithType(getActivity(), succeeded.getErrorMessage(), 2);
        MethodBeat.o(66112);
    }

    public void onNamesLoaded(NameListResult result) {

    }

    public void onNamesFailed(NameListResult result) {

    }

    public void onCardListLoaded(CardListModel result) {

    }

    public void onLoadStart() {

    }

    public void onLoadEnd() {

    }

    @Override
    public Context getViewContext() {
        return null;
    }
}
