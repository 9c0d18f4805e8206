package com.melverel.cloudoffice.UI.Message.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.b.callbacks.DraftMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.HistoryView;
import com.melverel.cloudoffice.UI.Message.event.LoadEvent2;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event.group.GroupIdEvent;
import com.melverel.cloudoffice.UI.Message.model.ShareInfo;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.view.InvitingCodeView;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.ActivityHelper;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 跨组织邀请邀请码
 */
public class CrossOrgnazitionSuccesActivity extends MVPBaseActivity implements DraftMessageView, HistoryView {
    /**
     * Shows the invitation code after a cross-organization invite and offers ways to pass it on to
     * the invited mobile number.
     */
    private ProgressDialog progressDialog;
    /**
     * Chosen menu action waiting for the invite code to be refreshed: 1 sends it by SMS, 2 copies
     * it, 3 shares it with an avatar image; onTagLoaded reads it.
     */
    private int inviteType;
    private String groupId16;
    private String code;
    private String mobile;
    private boolean fromSource;

    @BindView(R.id.inviting_notify)
    TextView invitingNotify;
    @BindView(R.id.inviting_enter_btn)
    TextView invitingEnterBtn;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(R.id.inviting_code_view)
    InvitingCodeView inviting_code_view;
    @BindView(R.id.tv_input_validate_code_info)
    TextView validate_Code_Info;
    private Subscription subscription;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(56053);

        TalkGroupPresenter talkGroupPresenter = createModel();

        MethodBeat.o(56053);
        return talkGroupPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(56031);

        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        loadingView.setVisibility(View.GONE);

        // Extras arrive through start on first launch and through onSaveInstanceState after
        // recreation; both paths use the same keys.
        if (savedInstanceState == null) {
            groupId16 = getIntent().getStringExtra("gid");
            mobile = getIntent().getStringExtra("mobile");
            code = getIntent().getStringExtra("code");
            fromSource = getIntent().getBooleanExtra("from", true);
        } else {
            groupId16 = savedInstanceState.getString("gid");
            mobile = savedInstanceState.getString("mobile");
            code = savedInstanceState.getString("code");
            fromSource = savedInstanceState.getBoolean("from", true);
        }

        // A gid of "0" means the current group. A missing gid extra makes this throw, so callers
        // must always pass one.
        if (groupId16.equals("0")) {
            groupId16 = YYWCloudOfficeApplication.getInstance().getCurrentGroupId();
        }

        inviting_code_view.setValue(code);

        invitingEnterBtn.setText(getString(fromSource ? R.string.brg : R.string.brf));

        invitingEnterBtn.setVisibility(View.GONE);

        validate_Code_Info.setText(DisplayUtil.highlightText(getString(R.string.brj, mobile), mobile, R.color.ko));

        // The refresh event is delayed 1.5 s, and every other activity except this one is
        // finished, so this screen stays on top while the rest refreshes.
        if (fromSource) {
            new Handler().postDelayed(CrossOrgnazitionSuccesActivity::postRefreshEvent, 1500L);
            AppManager.getInstance().finishOthers(CrossOrgnazitionSuccesActivity.class);
        }

        MethodBeat.o(56031);
    }

    private static void postRefreshEvent() {
        MethodBeat.i(56062);

        EventBus.getDefault().post(new NullEvent());

        MethodBeat.o(56062);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected void applyHomeIcon() {
        MethodBeat.i(56032);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }

        MethodBeat.o(56032);
    }

    @Override
    protected int getTitleResId() {
        return R.string.brt;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(56033);

        super.onBackPressed();

        MethodBeat.o(56033);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(56034);

        // Keys must match those read in onCreate and written by start, or a recreated screen loses
        // its data.
        outState.putString("gid", groupId16);
        outState.putString("code", code);
        outState.putString("mobile", mobile);
        outState.putBoolean("from", fromSource);

        super.onSaveInstanceState(outState);

        MethodBeat.o(56034);
    }

    @OnClick(R.id.inviting_enter_btn)
    public void enterGroupTalk() {
        MethodBeat.i(56035);

        LoadEvent2.post();

        finish();

        MethodBeat.o(56035);
    }

    @OnClick(R.id.inviting_notify)
    public void notifyInvited() {
        MethodBeat.i(56036);

        if (canInvite()) {
            showOptionsDialog();
        }

        MethodBeat.o(56036);
    }

    /**
     * Item ids 14 to 17 and 11 must match the cases in onDialogItemClick. The item count is set to
     * 4 although five items are added.
     */
    protected void showOptionsDialog() {
        MethodBeat.i(56037);

        ActionDialog.Builder builder = new ActionDialog.Builder(this);
        builder.setCustomView(null);
        builder.setItemCount(4);
        builder.addItem(14, R.mipmap.ru, R.string.cuq);
        builder.addItem(15, R.mipmap.zy, R.string.arr);
        builder.addItem(16, R.mipmap.r2, R.string.arq);
        builder.addItem(17, R.mipmap.ae, R.string.ar5);
        builder.addItem(11, R.mipmap.y6, R.string.ara);

        builder.setItemClickListener((item, position, menuItem) -> onDialogItemClick(item, position, menuItem));
        ActionDialog dialog = builder.build();

        if (dialog.getView() != null) {
            dialog.getView().setVisibility(View.GONE);
        }

        dialog.show();



        MethodBeat.o(56037);
    }

    /**
     * Options 15, 16 and 11 only record inviteType and request a fresh code; the real action runs
     * when onTagLoaded reports back. Returns false in every case.
     */
    private boolean onDialogItemClick(com.orhanobut.dialogplus.DialogPlus item, int position, MenuItem2 menuItem) {
        MethodBeat.i(56061);

        switch (position) {
            case 14:
                showInputDialog();
                break;
            case 15:
                inviteType = 3;
                showProgress(getString(R.string.c7q));
                ((TalkGroupPresenter) presenter).updateInviteCode(groupId16, code);
                break;
            case 16:
                inviteType = 1;
                showProgress(getString(R.string.c7q));
                ((TalkGroupPresenter) presenter).updateInviteCode(groupId16, code);
                break;
            case 17:
                dialPhone(mobile);
                break;
            case 11:
                inviteType = 2;
                showProgress(getString(R.string.c7q));
                ((TalkGroupPresenter) presenter).updateInviteCode(groupId16, code);
                break;
        }

        MethodBeat.o(56061);
        return false;
    }

    /**
     * Opens a free-text invitation dialog addressed to the mobile number; confirming sends the
     * text through the presenter.
     */
    private void showInputDialog() {
        MethodBeat.i(56038);

        View view = View.inflate(this, R.layout.aap, null);

        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.ari, mobile));

        EditText messageInput = (EditText) view.findViewById(R.id.et_message);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        confirmButton.setOnClickListener(v -> sendInviteMessage(messageInput, dialog, v));

        cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
        // 延迟弹出键盘
        messageInput.postDelayed(() -> showSoftInput(messageInput), 500);

        MethodBeat.o(56038);
    }

    private void sendInviteMessage(EditText messageInput, AlertDialog dialog, View v) {
        MethodBeat.i(56060);

        // Without a connection the dialog stays open, so the typed text is kept.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(56060);
            return;
        }

        String message = messageInput.getText().toString();

        // Text is cut to at most 115 characters; for example, 130 characters send the first 115.
        // Empty text is sent as is.
        if (!TextUtils.isEmpty(message) && message.length() > 115) {
            message = message.substring(0, 115);
        }
        showProgress(getString(R.string.c7q));
        // 调用邀请接口
        ((TalkGroupPresenter) presenter).sendInviteMessage(mobile, message);

        dialog.dismiss();

        MethodBeat.o(56060);
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        MethodBeat.i(56059);
        dialog.dismiss();
        MethodBeat.o(56059);
    }

    private void showSoftInput(EditText messageInput) {
        MethodBeat.i(56058);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(messageInput, 0);
        }
        MethodBeat.o(56058);
    }

    private void dialPhone(String mobile) {
        MethodBeat.i(56039);

        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + mobile));

        startActivity(intent);

        MethodBeat.o(56039);
    }

    /**
     * Shares the invitation with the group's avatar. On failure or clearing it falls back to the
     * launcher icon, so a share always goes out.
     */
    private void loadAvatar(final ShareInfo shareInfo) {
        MethodBeat.i(56040);

        String url = YYWCloudOfficeApplication.getInstance().getAccount().getGroup(groupId16).getFaceUrl();

        GlideApp.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        MethodBeat.i(56413);

                        closeLoadDialog();
                        CrossOrgnazitionSuccesActivity.this.sendBitmapMessage(resource, shareInfo);

                        MethodBeat.o(56413);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        MethodBeat.i(56414);

                        closeLoadDialog();
                        CrossOrgnazitionSuccesActivity.this.sendBitmapMessage(BitmapUtils.loadLauncherIcon(CrossOrgnazitionSuccesActivity.this), shareInfo);

                        MethodBeat.o(56414);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        MethodBeat.i(56415);

                        closeLoadDialog();
                        CrossOrgnazitionSuccesActivity.this.sendBitmapMessage(BitmapUtils.loadLauncherIcon(CrossOrgnazitionSuccesActivity.this), shareInfo);

                        MethodBeat.o(56415);
                    }


                });

        MethodBeat.o(56040);
    }

    private void sendBitmapMessage(Bitmap bitmap, ShareInfo shareInfo) {
        MethodBeat.i(56041);

        // A null shareInfo sends nothing. The delay lock is set before the external share screen
        // opens.
        if (shareInfo != null) {
            YYWCloudOfficeApplication.getInstance().setDelayLock(true);
            new ActivityHelper(this).shareWebpageBitmap(shareInfo.getUrl(), bitmap, shareInfo.getTitle(), shareInfo.getDesc(), 0);
        }

        MethodBeat.o(56041);
    }

    private void sendSms(String msg, String mobile) {
        MethodBeat.i(56042);

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
        intent.putExtra("sms_body", msg);

        startActivity(intent);

        MethodBeat.o(56042);
    }

    /**
     * Only entry point that fills the extras onCreate expects; gid must not be null.
     */
    public static void start(Context context, String groupId16, String mobile, String code, boolean fromSource) {
        MethodBeat.i(56043);

        Intent intent = new Intent(context, CrossOrgnazitionSuccesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", groupId16);
        bundle.putString("code", code);
        bundle.putString("mobile", mobile);
        bundle.putBoolean("from", fromSource);

        intent.putExtras(bundle);
        context.startActivity(intent);

        MethodBeat.o(56043);
    }

    /**
     * Once the group id arrives, the local store is polled every second, at most 10 times, and the
     * chat opens on the first match.
     */
    public void onEventMainThread(GroupIdEvent event) {
        MethodBeat.i(56044);

        if (event == null || TextUtils.isEmpty(event.getGroupId())) {
            MethodBeat.o(56044);
            return;
        }

        // If no match is found in 10 tries the stream completes without a value and only the
        // network check runs; errors are swallowed.
        subscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .map(aLong -> queryGroup(event, aLong))
                .take(10)
                .takeFirst(tgroup -> hasGroup(tgroup))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tgroup -> openGroupMessages(event, tgroup), e -> ignoreError(e), () -> checkNetwork());

        MethodBeat.o(56044);
    }

    /**
     * Runs on each tick and returns null until the group exists locally.
     */
    private static Tgroup queryGroup(GroupIdEvent event, Long aLong) {
        MethodBeat.i(56057);

        Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(event.getGroupId());

        MethodBeat.o(56057);
        return tgroup;
    }

    private static Boolean hasGroup(Tgroup tgroup) {
        MethodBeat.i(56056);

        Boolean result = tgroup != null;

        MethodBeat.o(56056);
        return result;
    }

    private void openGroupMessages(GroupIdEvent event, Tgroup tgroup) {
        MethodBeat.i(56055);

        // Finishes every activity except the main one before opening the chat, so back returns to
        // the main screen.
        AppManager.getInstance().finishOthers(MainActivity.class);
        MessageUtils.openChat(CrossOrgnazitionSuccesActivity.this,
                groupId16, event.getGroupId(), 0);

        MethodBeat.o(56055);
    }

    /**
     * Left empty on purpose so that a failed poll shows nothing.
     */
    private static void ignoreError(Throwable e) {

    }

    private void checkNetwork() {
        MethodBeat.i(56054);

        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(CrossOrgnazitionSuccesActivity.this);
        }

        MethodBeat.o(56054);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(56045);

        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // The poll is stopped here; otherwise a later tick could open a chat from a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        MethodBeat.o(56045);
    }

    @Override
    public void onTagLoaded(String invitingCode, ShareInfo shareInfo) {
        MethodBeat.i(56046);

        dismissProgress();

        if (inviteType == 1) {
            sendSms(shareInfo.getSms(), mobile);
        } else if (inviteType == 2) {
            DisplayUtil.copyToClipboard(shareInfo.getSms(), this);
        } else if (inviteType == 3) {
            loadAvatar(shareInfo);
        }

        MethodBeat.o(56046);
    }

    @Override
    public void onDraftSaved(String tag, int state, String statusMsg) {
        MethodBeat.i(56047);

        dismissProgress();
        ToastUtils.showErrorWithCode(this, groupId16, state, statusMsg);

        MethodBeat.o(56047);
    }

    protected TalkGroupPresenter createModel() {
        MethodBeat.i(56048);

        TalkGroupPresenter model = new TalkGroupPresenter();

        MethodBeat.o(56048);
        return model;
    }

    /**
     * One dialog is reused for the whole activity. It cannot be cancelled, so only a presenter
     * callback closes it.
     */
    private void showProgress(String label) {
        MethodBeat.i(56049);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.setMessage(label);

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        MethodBeat.o(56049);
    }

    private void dismissProgress() {
        MethodBeat.i(56050);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        MethodBeat.o(56050);
    }

    @Override
    public void onTitleChanged3(String title) {
        MethodBeat.i(56051);

        dismissProgress();
        ToastUtils.showWithType(this, title, 1);

        AppManager.getInstance().finishOthers(MainActivity.class);
        EventBus.getDefault().post(new NullEvent());

        MethodBeat.o(56051);
    }

    @Override
    public void showError(int state, String error) {
        MethodBeat.i(56052);

        dismissProgress();
        ToastUtils.showErrorWithCode(this, groupId16, state, error);

        AppManager.getInstance().finishOthers(MainActivity.class);
        EventBus.getDefault().post(new NullEvent());

        MethodBeat.o(56052);
    }

    /**
     * Always true, so the options dialog is never blocked.
     */
    private boolean canInvite() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bs;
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
