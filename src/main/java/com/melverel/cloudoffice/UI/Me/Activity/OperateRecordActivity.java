package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.FlagState;
import com.melverel.cloudoffice.UI.Me.event.LoginEvent;
import com.melverel.cloudoffice.UI.Me.event.SettingsEvent;
import com.melverel.cloudoffice.UI.Me.event.TaskFilter;
import com.melverel.cloudoffice.UI.Me.presenter.MeDataPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ErrorNotifyView;
import com.melverel.cloudoffice.UI.Me.view2.ErrorReportView;
import com.melverel.cloudoffice.UI.Me.view2.FolderView;
import com.melverel.cloudoffice.UI.Me.view2.TaskView;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailDelManagerActivity;
import com.melverel.cloudoffice.UI.Task.Model.OperateLog;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import de.greenrobot.event.EventBus;

/**
 * Shows one operation record and offers delete or revert for the item it points to; type 15 goes
 * through the news calls, every other type through the task calls.
 */
public class OperateRecordActivity extends MVPBaseActivity implements FolderView, ErrorReportView, ErrorNotifyView, TaskView {

    private int type;

    private String relationId;

    private int uid;

    private String groupId;

    private MeDataPresenter presenter;

    @BindView(R.id.btn_delete)
    RoundedButton btnDelete;
    @BindView(R.id.btn_revert)
    RoundedButton btnRevert;
    @BindView(R.id.account)
    TextView mAccountId;
    @BindView(R.id.cate_names)
    TextView mCateNames;
    @BindView(R.id.tv_detail)
    TextView mDetailTv;
    @BindView(R.id.face)
    ImageView mFaceIv;
    @BindView(R.id.layout_device)
    View mLayoutDevice;
    @BindView(R.id.layout_ip)
    View mLayoutIp;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.operate_device)
    TextView mOperateDevice;
    @BindView(R.id.operate_ip)
    TextView mOperateIp;
    @BindView(R.id.operate_time)
    TextView mOperateTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.create_user)
    TextView mcreateUser;

    /**
     * Extras not passed here fall back to 0 in onCreate for type and uid, and to null for
     * relation_id.
     */
    public static void start(Activity activity, String relationId, int type, int uid) {
        MethodBeat.i(76524);
        Intent intent = new Intent(activity, OperateRecordActivity.class);
        intent.putExtra("relation_id", relationId);
        intent.putExtra("type", type);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
        MethodBeat.o(76524);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(76525);
        super.onCreate(bundle);
        // Registered for the FlagState and TaskFilter events handled below.
        EventBus.getDefault().register(this);
        this.relationId = getIntent().getStringExtra("relation_id");
        this.type = getIntent().getIntExtra("type", 0);
        this.uid = getIntent().getIntExtra("uid", 0);
        this.groupId = YYWCloudOfficeApplication.getInstance().getCurrentGroupId();
        // The presenter already exists at this point, since createPresenter sets the field.
        loadRecord();
        MethodBeat.o(76525);
    }

    private void loadRecord() {
        MethodBeat.i(76526);
        // Type 15 records belong to news; the others to tasks
        this.mTvTitle.setText(this.type == 15 ? R.string.bu5 : R.string.c1_);
        this.presenter.loadTaskPage(this.relationId, this.type, this.uid);
        MethodBeat.o(76526);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(76527);
        this.presenter = new MeDataPresenter();
        MeDataPresenter created = this.presenter;
        MethodBeat.o(76527);
        return created;
    }

    /**
     * The face image is loaded at a 0.1 thumbnail scale with a placeholder drawable.
     */
    private void loadFace(String faceUrl) {
        MethodBeat.i(76528);
        GlideApp.with(this).load(ImageUrlHelper.getInstance().getImageUrl(UrlUtils.resolveUrl(faceUrl))).dontAnimate().thumbnail(0.1f).transform(new AvatarTransform(this)).placeholder(R.drawable.a08).into(new DrawableImageViewTarget(this.mFaceIv) {

            // Full alpha is set on every delivered drawable, so the image itself is never dimmed;
            // showRecordInfo dims the ImageView instead.
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                MethodBeat.i(76316);
                drawable.setAlpha(255);
                super.onResourceReady(drawable, transition);
                MethodBeat.o(76316);
            }
        });
        MethodBeat.o(76528);
    }

    /**
     * A null or invalid record only shows an error toast and leaves the screen empty.
     */
    @Override
    public void onRecordLoaded(OperateLog operateLog) {
        MethodBeat.i(76529);
        if (operateLog == null || !operateLog.isSuccess()) {
            ToastUtils.showDefaultError(this);
        } else {
            showRecordInfo(operateLog);
            showRecord(operateLog);
        }
        MethodBeat.o(76529);
    }

    private void showRecord(OperateLog operateLog) {
        MethodBeat.i(76530);
        System.currentTimeMillis();
        // The time is in seconds and is multiplied by 1000 for milliseconds, so 1700000000 becomes
        // 1700000000000; zero or less shows an empty string.
        this.mOperateTime.setText(operateLog.getDelTime() > 0 ? DateFormatUtil.getInstance().formatDateOptionalWeekday(operateLog.getDelTime() * 1000L, false) : "");
        // The device and IP rows are only made visible, never hidden here; with an empty value
        // they keep the layout's default visibility.
        if (!TextUtils.isEmpty(operateLog.getDevice())) {
            this.mOperateDevice.setText(operateLog.getDevice());
            this.mLayoutDevice.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(operateLog.getOperateIp())) {
            this.mOperateIp.setText(operateLog.getOperateIp());
            this.mLayoutIp.setVisibility(View.VISIBLE);
        }
        this.mDetailTv.setText(operateLog.getSubject());
        showCreateUser(operateLog.getCreateUserName(), operateLog.getCreateUserId());
        bindActions(operateLog);
        MethodBeat.o(76530);
    }

    /**
     * The click listeners are set only after a valid record arrives, so the buttons do nothing
     * before that.
     */
    private void bindActions(OperateLog operateLog) {
        MethodBeat.i(76531);
        this.mDetailTv.setOnClickListener(view -> handleNavigationClick(view));
        this.btnRevert.setOnClickListener(view -> onRevertClick(view));
        this.btnDelete.setOnClickListener(view -> handleToolbarClick(view));
        MethodBeat.o(76531);
    }

    /**
     * With no network an error toast is shown and nothing opens.
     */
    private void handleNavigationClick(View view) {
        MethodBeat.i(76551);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(76551);
            return;
        }
        if (this.type == 15) {
            NewsDetailActivity.startRecycledNewsDetail(this, this.relationId, true, true);
        } else {
            TaskDetailDelManagerActivity.launchRecycle(this, this.groupId, this.relationId, this.type);
        }
        MethodBeat.o(76551);
    }

    private void onRevertClick(View view) {
        MethodBeat.i(76550);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(76550);
            return;
        }
        showRevertDialog();
        MethodBeat.o(76550);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(76549);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(76549);
            return;
        }
        showDeleteDialog();
        MethodBeat.o(76549);
    }

    /**
     * Confirming sends the delete request; the loading dialog stays until a success callback
     * closes the screen or a failure callback hides it.
     */
    void showDeleteDialog() {
        MethodBeat.i(76532);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.j3);
        builder.setMessage(getString(this.type == 15 ? R.string.c86 : R.string.c87) + "\n" + getString(R.string.afq));
        builder.setNegativeButton(R.string.a6l, null);
        builder.setPositiveButton(R.string.au7, (dialogInterface, i) -> onDeleteConfirmed(dialogInterface, i));
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(true);
        create.show();
        MethodBeat.o(76532);
    }

    /**
     * The request is sent before the loading dialog is shown.
     */
    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        MethodBeat.i(76548);
        if (this.type == 15) {
            this.presenter.loadNewsByOwner(this.groupId, this.relationId);
        } else {
            this.presenter.loadTaskMember(this.groupId, this.relationId, this.type);
        }
        showLoadDialog();
        MethodBeat.o(76548);
    }

    void showRevertDialog() {
        MethodBeat.i(76533);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(this.type == 15 ? R.string.c89 : R.string.c8_);
        builder.setNegativeButton(R.string.a6l, null);
        builder.setPositiveButton(R.string.co5, (dialogInterface, i) -> onRevertConfirmed(dialogInterface, i));
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(true);
        create.show();
        MethodBeat.o(76533);
    }

    private void onRevertConfirmed(DialogInterface dialogInterface, int i) {
        MethodBeat.i(76547);
        if (this.type == 15) {
            this.presenter.loadNewsSummary(this.groupId, this.relationId);
        } else {
            this.presenter.loadTaskDetail(this.groupId, this.relationId, this.type);
        }
        showLoadDialog();
        MethodBeat.o(76547);
    }

    /**
     * Nothing is shown unless both name and account are non-empty; the account goes inside
     * full-width parentheses.
     */
    private void showCreateUser(String name, String account) {
        MethodBeat.i(76534);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
            MethodBeat.o(76534);
            return;
        }
        this.mcreateUser.setText(new StringBuilder().append(getString(R.string.c1c)).append(name).append("（").append(account).append("）"));
        MethodBeat.o(76534);
    }

    private void showRecordInfo(OperateLog operateLog) {
        MethodBeat.i(76535);
        loadFace(operateLog.getFaceUrl());
        this.mNickName.setText(operateLog.getOperateUserName());
        this.mAccountId.setText(getString(R.string.c1q) + operateLog.getOperateUserId());
        this.mCateNames.setText(operateLog.getCateName());
        // A state below 1 dims the user; a negative state also strikes through the name
        if (operateLog.getLevel() < 1) {
            this.mFaceIv.setAlpha(0.35f);
            this.mNickName.getPaint().setFlags(operateLog.getLevel() < 0 ? 17 : 0);
            this.mNickName.setTextColor(getResources().getColor(R.color.ib));
        }
        MethodBeat.o(76535);
    }

    @Override
    public void onLoadFailed(OperateLog operateLog) {
        MethodBeat.i(76536);
        ToastUtils.showDefaultError(this);
        MethodBeat.o(76536);
    }

    /**
     * News outcomes post SettingsEvent, while task outcomes post LoginEvent; both then close the
     * screen.
     */
    @Override
    public void onDeleteSuccess(BaseResponse baseResponse) {
        MethodBeat.i(76537);
        SettingsEvent.post();
        ToastUtils.showMessage(this, R.string.cnb, new Object[0]);
        finish();
        MethodBeat.o(76537);
    }

    @Override
    public void onDeleteFailed(String message) {
        MethodBeat.i(76538);
        dismissLoadDialog();
        ToastUtils.showText(this, message, 2);
        MethodBeat.o(76538);
    }

    @Override
    public void onRestoreSuccess(BaseResponse baseResponse) {
        MethodBeat.i(76539);
        SettingsEvent.post();
        ToastUtils.showMessage(this, R.string.adx, new Object[0]);
        finish();
        MethodBeat.o(76539);
    }

    @Override
    public void onRestoreFailed(String message) {
        MethodBeat.i(76540);
        dismissLoadDialog();
        ToastUtils.showText(this, message, 2);
        MethodBeat.o(76540);
    }

    /**
     * On the task path this is the success callback of a revert, so it shows the revert message
     * and closes the screen.
     */
    @Override
    public void onRestoreSuccess(TaskResult taskResult) {
        MethodBeat.i(76541);
        LoginEvent.post();
        ToastUtils.showMessage(this, R.string.adx, new Object[0]);
        finish();
        MethodBeat.o(76541);
    }

    @Override
    public void onTaskListLoaded(TaskListModel taskListModel) {
    }

    /**
     * Task failures hide the loader and show an error for the current group.
     */
    @Override
    public void onRestoreError(TaskResult taskResult) {
        MethodBeat.i(76542);
        dismissLoadDialog();
        ToastUtils.showTaskError(this, this.groupId, taskResult);
        MethodBeat.o(76542);
    }

    @Override
    public void onVerifySuccess(TaskResult taskResult) {
    }

    @Override
    public void onOperationError(TaskResult taskResult) {
    }

    @Override
    public void onLoadError(TaskListModel taskListModel) {
    }

    @Override
    public void onDeleteSuccess(TaskResult taskResult) {
        MethodBeat.i(76543);
        LoginEvent.post();
        ToastUtils.showMessage(this, R.string.cnb, new Object[0]);
        finish();
        MethodBeat.o(76543);
    }

    @Override
    public void onDeleteError(TaskResult taskResult) {
        MethodBeat.i(76544);
        dismissLoadDialog();
        ToastUtils.showTaskError(this, this.groupId, taskResult);
        MethodBeat.o(76544);
    }

    /**
     * Any non-null event received while the screen is still open navigates back.
     */
    public void onEventMainThread(FlagState flagState) {
        MethodBeat.i(76545);
        if (flagState != null && !isFinishing()) {
            navigateBack();
        }
        MethodBeat.o(76545);
    }

    public void onEventMainThread(TaskFilter taskFilter) {
        MethodBeat.i(76546);
        if (taskFilter != null && !isFinishing()) {
            navigateBack();
        }
        MethodBeat.o(76546);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ef;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c1e;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
