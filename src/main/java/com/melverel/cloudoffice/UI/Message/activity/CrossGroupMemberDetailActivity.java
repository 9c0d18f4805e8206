package com.melverel.cloudoffice.UI.Message.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.Message.entity.InviteInfo;
import com.melverel.cloudoffice.UI.Message.event.CountEvent;
import com.melverel.cloudoffice.UI.Message.model.GroupRefResult;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ShareMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.DownloadView;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;

import de.greenrobot.event.EventBus;

/**
 * 跨部门邀请自己详情页
 */
public class CrossGroupMemberDetailActivity extends MVPBaseActivity implements ShareMessageView, DownloadView {

    @BindView(R.id.member_face)
    ImageView memberFace;
    @BindView(R.id.tv_member_id)
    TextView memberId;
    @BindView(R.id.tv_member_name)
    TextView memberName;
    @BindView(R.id.tv_member_info)
    TextView memberInfo;
    @BindView(R.id.tv_message)
    TextView message;
    @BindView(R.id.btn_ignore)
    TextView ignoreBtn;
    @BindView(R.id.btn_add)
    MaterialRippleThemeButton addBtn;
    @BindView(R.id.fl_call)
    View fl_Call;
    @BindView(R.id.tv_phone_num)
    TextView phoneNum;

    @BindView(R.id.phone_layout)
    View phone_layout;

    private ProgressDialog progressDialog;
    private InviteInfo inviteInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.bq;
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(55100);
        TalkGroupPresenter talkGroupPresenter = buildPresenter();
        MethodBeat.o(55100);
        return talkGroupPresenter;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.arm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55084);
        super.onCreate(savedInstanceState);
        // This registration is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Saved state takes precedence over the launch intent, so a recreated page keeps the same
        // invite. Both use the key "inviteInfo", written by start and onSaveInstanceState.
        if (savedInstanceState != null) {
            inviteInfo = savedInstanceState.getParcelable("inviteInfo");
        } else {
            inviteInfo = getIntent().getParcelableExtra("inviteInfo");
        }
        bindInviteInfo(inviteInfo);
        MethodBeat.o(55084);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(55085);
        super.onResume();
        // The background is cast to GradientDrawable, so the layout must give this button a shape
        // background. The 1dp stroke is set again on every resume so it follows the current
        // theme's primary color.
        if (ignoreBtn != null) {
            GradientDrawable ignoreBtnBkg = (GradientDrawable) ignoreBtn.getBackground();
            ignoreBtnBkg.setStroke(DensityUtil.dp2px(this, 1.0F), ThemeDrawableUtils.themePrimaryColor(this));
            ignoreBtn.setBackground(ignoreBtnBkg);
        }
        MethodBeat.o(55085);
    }

    protected TalkGroupPresenter buildPresenter() {
        MethodBeat.i(55086);
        TalkGroupPresenter talkGroupPresenter = new TalkGroupPresenter();
        MethodBeat.o(55086);
        return talkGroupPresenter;
    }

    /**
     * Expects a non-null inviteInfo and bound views, since every field is read without a null
     * check. An empty message falls back to R.string.arh. The phone row is hidden when the number
     * is null or empty.
     */
    private void bindInviteInfo(InviteInfo inviteInfo) {
        MethodBeat.i(55087);
        // 头像
        ImageLoader.loadRounded(memberFace, inviteInfo.getFaceL(), ImageLoader.ImageRoundType.mRoundRadius_50);
        // 电话号码
        phoneNum.setText(inviteInfo.getInviteNumber());
        // 成员名
        memberName.setText(inviteInfo.getUserName());
        // ID号
        memberId.setText(String.valueOf(inviteInfo.getInviteUid()));
        // 成员公司
        memberInfo.setText(inviteInfo.getCompanyName());
        // 该成员的附加信息
        message.setText(getString(R.string.arn, inviteInfo.getUserName(), TextUtils.isEmpty(inviteInfo.getMessage()) ?
                getString(R.string.arh) : inviteInfo.getMessage()));
        // Lets a long message scroll inside its TextView.
        message.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (TextUtils.isEmpty(inviteInfo.getInviteNumber())) {
            phone_layout.setVisibility(View.GONE);
        } else {
            phone_layout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(55087);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55088);
        super.onSaveInstanceState(outState);
        outState.putParcelable("inviteInfo", inviteInfo);
        MethodBeat.o(55088);
    }

    /**
     * 忽略邀请按钮点击
     */
    @OnClick(R.id.btn_ignore)
    public void onIgnoreButtonClick() {
        MethodBeat.i(55089);
        ((TalkGroupPresenter) presenter).inviteUser(inviteInfo.getInviteUid(), inviteInfo.getId());
        MethodBeat.o(55089);
    }

    /**
     * 添加按钮(接受邀请)点击
     */
    @OnClick(R.id.btn_add)
    public void onAddButtonClick() {
        MethodBeat.i(55090);
        // The dialog is shown before the join request and is dismissed only in onRecordLoaded or
        // showError. The code goes through String.valueOf, and the cast on null selects the
        // joinGroupByCode overload that takes a LocationInfo.
        showProgress(getString(R.string.c7q));
        //由邀请链接进群
        ((TalkGroupPresenter) presenter).joinGroupByCode(String.valueOf(inviteInfo.getCode()), (LocationInfo) null);
        MethodBeat.o(55090);
    }

    /**
     * 带参数跳转
     *
     * @param context    上下文
     * @param inviteInfo 被邀请人对象
     */
    public static void start(Context context, InviteInfo inviteInfo) {
        MethodBeat.i(55091);
        Intent intent = new Intent(context, CrossGroupMemberDetailActivity.class);
        intent.putExtra("inviteInfo", inviteInfo);
        context.startActivity(intent);
        MethodBeat.o(55091);
    }


    @OnClick(R.id.fl_call)
    public void onCallButtonClick() {
        MethodBeat.i(55092);
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed. Nothing happens when the invite or its number is null or
        // empty.
        if (inviteInfo != null && !TextUtils.isEmpty(inviteInfo.getInviteNumber())) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + inviteInfo.getInviteNumber()));
            startActivity(intent);
        }
        MethodBeat.o(55092);
    }

    /**
     * This is the path after a successful join. The progress dialog closes before the group detail
     * page opens. This page stays open, unlike in onShareLinkReady, which finishes it.
     */
    @Override
    public void onRecordLoaded(GroupRefResult result) {
        MethodBeat.i(55093);
        CountEvent.postValue(CountEvent.TYPE_ONE);
        dismissProgress();
        UnreadCountEvent.postUnreadCount(0);
        MessageUtils.openGroupDetail(this, result.getGroup(), 0);
        ToastUtils.showMessage(this, null, result.getResultCode(), result.getResultMessage());
        MethodBeat.o(55093);
    }

    @Override
    public void showError(int code, String hint) {
        MethodBeat.i(55094);
        dismissProgress();
        ToastUtils.showError(this, code, hint);
        MethodBeat.o(55094);
    }

    private void showProgress(String content) {
        MethodBeat.i(55095);
        // The dialog is built once and reused. Back can cancel it, but a touch outside cannot. A
        // second call only updates the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(content);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        MethodBeat.o(55095);
    }

    private void dismissProgress() {
        MethodBeat.i(55096);
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodBeat.o(55096);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55097);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(55097);
    }



    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onShareLinkReady(String content) {
        MethodBeat.i(55098);
        // Posts TYPE_TWO, shows the text and closes this page.
        CountEvent.postValue(CountEvent.TYPE_TWO);
        ToastUtils.show(this, content);
        finish();
        MethodBeat.o(55098);
    }

    @Override
    public void onShareLinkCopied(String content) {
        MethodBeat.i(55099);
        ToastUtils.show(this, content);
        MethodBeat.o(55099);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
