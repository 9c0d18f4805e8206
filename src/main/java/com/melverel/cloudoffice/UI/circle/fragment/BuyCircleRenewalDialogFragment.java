package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.circle.activity.CircleRenewalPayActivity;
import com.melverel.cloudoffice.UI.circle.event.CancelEvent;
import com.melverel.cloudoffice.UI.circle.event.NoticeEvent;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CountResponse;
import com.melverel.cloudoffice.UI.circle.model.GroupNews;
import com.melverel.cloudoffice.UI.circle.model.OrderInfo;
import com.melverel.cloudoffice.UI.circle.presenter.DetailContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPaymentPresenterImpl;
import com.melverel.cloudoffice.UI.circle.pay.ExpandCapacityActivity;
import com.melverel.cloudoffice.UI.circle.pay.PayPlaceholder;
import com.melverel.cloudoffice.UI.circle.utils.DateUtil;
import com.melverel.cloudoffice.UI.circle.view.PasswordDialog;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Dialog for renewing a circle by circle code, enterprise membership, or an entered redemption
 * code.
 */
public class BuyCircleRenewalDialogFragment extends BaseDialogFragment implements DetailContract.View {

    /**
     * Mode values are the switch keys in setSelectedMode, clickBuy and showJoinState and must stay
     * distinct.
     */
    private final int circleCodeBuyMode = 16; // 用圈子码购买
    private final int vipBuyMode = 17;        // 用企业会员 （用会员购买）
    private final int codeInputMode = 15;     // 使用兑换码 (输入兑换码）

    DetailContract.Presenter presenter;
    CircleGroup circleModel;
    String groupId;


    @BindView(R.id.iv_circle_avatar)
    ImageView iv_circle_avatar;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    @BindView(R.id.tv_circle_id)
    TextView tv_circle_id;
    @BindView(R.id.tv_circle_expire)
    TextView tv_circle_expire;

    @BindView(R.id.et_circle_code)
    TextView et_circle_code;
    @BindView(R.id.rl_buy_circle_code)
    View rl_buy_circle_code;
    @BindView(R.id.rl_buy_vip)
    RelativeLayout rl_buy_vip;

    @BindView(R.id.tv_buy_circle_renewal_money_hint)
    TextView tv_buy_circle_renewal_money_hint;

    /**
     * Price inserted into the money hint text.
     */
    private String price = "150";

    @BindView(R.id.bt_buy)
    RoundedButton bt_buy;

    private boolean showRenewal;

    @Override
    public void onLoadingStart() {

    }

    private int selectedMode; // 选择模式

    public BuyCircleRenewalDialogFragment() {
        selectedMode = circleCodeBuyMode; // 默认是使用圈子码购买
    }

    @Nullable
    @Override
    public Activity getContainerActivity() {
        MethodBeat.i(87075);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(87075);
        return activity;
    }

    public static BuyCircleRenewalDialogFragment newInstance(String groupId, boolean showRenewal) {
        MethodBeat.i(87056);
        Bundle bundle = new Bundle();
        bundle.putString("gid_tag", groupId);
        bundle.putBoolean("show_circle_renewal", showRenewal);
        BuyCircleRenewalDialogFragment fragment = new BuyCircleRenewalDialogFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(87056);
        return fragment;
    }

    public static BuyCircleRenewalDialogFragment newInstanceWithCircle(String groupId, boolean showRenewal, CircleGroup circleGroup) {
        MethodBeat.i(87057);
        Bundle bundle = new Bundle();
        bundle.putString("gid_tag", groupId);
        bundle.putBoolean("show_circle_renewal", showRenewal);
        bundle.putParcelable("circleModel_tag", circleGroup);
        BuyCircleRenewalDialogFragment fragment = new BuyCircleRenewalDialogFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(87057);
        return fragment;
    }

    /**
     * Shows nothing and returns null when offline, or when the context is not a FragmentActivity.
     */
    public static BuyCircleRenewalDialogFragment showDialog(Context context, String gid, boolean showRenewal) {
        MethodBeat.i(87058);
        BuyCircleRenewalDialogFragment fragment = null;
        if (NetworkChecker.isNetworkAvailable(context)) {
            if (context instanceof FragmentActivity) {
                fragment = newInstance(gid, showRenewal);
                fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "buyCircleRenewalDialogFragment_tag");
            }
        } else {
            ToastUtils.showDefaultError(context);
        }
        MethodBeat.o(87058);
        return fragment;
    }


    public static BuyCircleRenewalDialogFragment showDialogWithCircle(Context context, String gid, boolean showRenewal, CircleGroup circleGroup) {
        MethodBeat.i(87059);
        BuyCircleRenewalDialogFragment fragment = null;
        if (NetworkChecker.isNetworkAvailable(context)) {
            if (context instanceof FragmentActivity) {
                fragment = newInstanceWithCircle(gid, showRenewal, circleGroup);
                fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "buyCircleRenewalDialogFragment_tag");
            }
        } else {
            ToastUtils.showDefaultError(context);
        }
        MethodBeat.o(87059);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(87060);
        super.onActivityCreated(savedInstanceState);
        restoreState(savedInstanceState);
        bindViews();
        EventBusUtil.register(this);
        MethodBeat.o(87060);
    }


    private void restoreState(Bundle savedInstanceState) {
        MethodBeat.i(87061);
        // The presenter is expected to hand itself back through attachPresenter; the calls below
        // depend on that.
        new GroupPaymentPresenterImpl(this);
        if (getArguments() != null) {
            circleModel = getArguments().getParcelable("circleModel_tag");
            showRenewal = getArguments().getBoolean("show_circle_renewal", false);
            groupId = getArguments().getString("gid_tag");
        }
        // Saved state takes precedence over the arguments after recreation.
        if (savedInstanceState != null) {
            circleModel = savedInstanceState.getParcelable("circleModel_tag");
            showRenewal = savedInstanceState.getBoolean("show_circle_renewal", false);
            groupId = savedInstanceState.getString("gid_tag");
        }
        // Only a group id is known, so the circle is requested from the presenter; showDetails
        // fills the views later.
        if (circleModel == null && !TextUtils.isEmpty(groupId)) {
            presenter.deleteMember(groupId);
        }
        MethodBeat.o(87061);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87062);
        outState.putParcelable("circleModel_tag", circleModel);
        outState.putBoolean("show_circle_renewal", showRenewal);
        outState.putString("gid_tag", groupId);
        super.onSaveInstanceState(outState);
        MethodBeat.o(87062);
    }

    private void bindViews() {
        MethodBeat.i(87063);
        if (tv_buy_circle_renewal_money_hint != null) {
            tv_buy_circle_renewal_money_hint.setText(getString(R.string.ac3, price));
        }
        if (circleModel != null && circleModel.getService() != null) {
            // Expire time is in seconds; multiplied by 1000L to get milliseconds without int
            // overflow.
            tv_circle_expire.setText(getString(R.string.ac5, DateUtil.formatIsoDate(circleModel.getService().getExpireTime() * 1000L)));
            ImageLoader.load(getActivity(), circleModel.getAvatar(), iv_circle_avatar);
            tv_circle_name.setText(circleModel.getName());
            tv_circle_id.setText(circleModel.getGid());
        }
        // Resets the highlight to circle-code mode while selectedMode keeps its value, so the two
        // can differ after a rebind.
        setSelectedMode(circleCodeBuyMode);
        MethodBeat.o(87063);
    }


    private void setSelectedMode(int mode) {
        MethodBeat.i(87064);
        // Exactly one of the three option views is marked selected for each mode.
        switch (mode) {
            case circleCodeBuyMode:
                et_circle_code.setSelected(false);
                rl_buy_vip.setSelected(false);
                rl_buy_circle_code.setSelected(true);
                break;
            case codeInputMode:
                et_circle_code.setSelected(true);
                rl_buy_vip.setSelected(false);
                rl_buy_circle_code.setSelected(false);
                break;
            case vipBuyMode:
                et_circle_code.setSelected(false);
                rl_buy_vip.setSelected(true);
                rl_buy_circle_code.setSelected(false);
                break;
        }
        MethodBeat.o(87064);
    }

    @OnClick({R.id.et_circle_code, R.id.rl_buy_circle_code, R.id.rl_buy_vip, R.id.iv_close_dialog})
    public void onClick(View v) {
        MethodBeat.i(87065);
        switch (v.getId()) {
            case R.id.et_circle_code:
                setSelectedMode(codeInputMode);
                // The highlight and selectedMode are updated together so clickBuy acts on the
                // shown option.
                selectedMode = codeInputMode;
                break;
            case R.id.rl_buy_circle_code:
                setSelectedMode(circleCodeBuyMode);
                selectedMode = circleCodeBuyMode;
                break;
            case R.id.rl_buy_vip:
                setSelectedMode(vipBuyMode);
                selectedMode = vipBuyMode;
                break;
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
        MethodBeat.o(87065);
    }


    @OnClick(R.id.bt_buy)
    public void clickBuy() {
        MethodBeat.i(87066);
        switch (selectedMode) {
            case circleCodeBuyMode:
                // Nothing happens until circle details have loaded.
                if (circleModel != null) {
                    presenter.updateDetails(circleModel.getGid(), "use_money", "");
                }
                break;
            case codeInputMode:
                showCodeInputDialog();
                break;
            case vipBuyMode:
                Intent intent = new Intent(getContext(), ExpandCapacityActivity.class);
                // Opens the membership purchase screen; its result comes back through a
                // PayPlaceholder event.
                intent.putExtra("type", 1);
                intent.putExtra("payFrom","Android_vip");
                startActivity(intent);
                break;
        }
        MethodBeat.o(87066);
    }

    private void showCodeInputDialog() {
        MethodBeat.i(87067);
        new PasswordDialog.PasswordDialogBuilder(getContext())
                .setTitle(R.string.ac1)
                .setHint(R.string.ac0)
                .setCancelable(true)
                .setForgetPwdText(R.string.aa6)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog, code) -> onCodeEntered(dialog, code))
                .build().show();
        MethodBeat.o(87067);
    }

    private void onCodeEntered(DialogInterface dialog, String code) {
        MethodBeat.i(87076);
        if (circleModel != null) {
            presenter.updateDetails(circleModel.getGid(), "code", code);
        }
        MethodBeat.o(87076);
    }

    @Override
    public void showJoinState(OrderInfo orderInfo) {
        MethodBeat.i(87068);
        // Code and membership modes finish here; circle-code mode goes on to the payment screen
        // with the order.
        switch (selectedMode) {
            case codeInputMode:
            case vipBuyMode: {
                if (showRenewal) {
                    CircleRenewalDialogFragment.showDialog(getContext(), circleModel, true);
                }
                EventBusUtil.post(new NoticeEvent());
                dismiss();
            }
            break;
            case circleCodeBuyMode: // 用圈子码购买
                CircleRenewalPayActivity.start(getContext(), orderInfo);
                break;
            default:
                break;
        }
        MethodBeat.o(87068);
    }

    @Override
    public void showMessage(int code, String message) {
        MethodBeat.i(87069);
        // Code -1 uses toast style 3, every other code style 2.
        if (code == -1) {
            ToastUtils.showWithType(getContext(), message, 3);
        } else {
            ToastUtils.showWithType(getContext(), message, 2);
        }
        MethodBeat.o(87069);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMembers(CountResponse groupMemberList, Context ctx) {

    }

    @Override
    public void showDetails(CircleGroup model) {
        MethodBeat.i(87070);
        this.circleModel = model;
        bindViews();
        MethodBeat.o(87070);
    }

    @Override
    public void showNews(GroupNews photoMap) {

    }

    @Override
    public void attachPresenter(DetailContract.Presenter presenter) {
        // A null presenter is ignored, keeping any presenter already attached.
        if (presenter != null) {
            this.presenter = presenter;
        }
    }

    @Override
    public void showDetailsUpdate(CircleGroup model) {

    }

    public void onEventMainThread(CancelEvent event) {
        MethodBeat.i(87071);
        if (event != null) {
            dismiss();
            // Reopens the renewal dialog with the current circle model after this dialog is
            // dismissed.
            CircleRenewalDialogFragment.showDialog(getContext(), circleModel, true);
        }
        MethodBeat.o(87071);
    }

    public void onEventMainThread(FileModels.EmptyFileEvent event) {
        MethodBeat.i(87072);
        dismiss();
        MethodBeat.o(87072);
    }

    public void onEventMainThread(PayPlaceholder event) {
        MethodBeat.i(87073);
        if (event != null && circleModel != null) {
            // Completes the renewal using stock after the membership purchase flow posts
            // PayPlaceholder.
            presenter.updateDetails(circleModel.getGid(), "use_stock", "");
        }
        MethodBeat.o(87073);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(87074);
        // Unregistered here so events stop arriving once the fragment is destroyed.
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (presenter != null){
            presenter.detach();
        }
        MethodBeat.o(87074);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.r7;
    }
}
