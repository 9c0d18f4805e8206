package com.melverel.cloudoffice.UI.Message.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.signature.ObjectKey;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageActionCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.UploadView;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;
import com.melverel.cloudoffice.UI.Message.model.HeaderImageResult;
import com.melverel.cloudoffice.UI.Message.model.SimpleResult;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Shows a group summary and lets the user join it, either by QR code or by link as set through the
 * qrcode flag.
 */
public class JoinTalkGroupQrcodeActivity extends MVPBaseActivity
        implements UploadView, MessageActionCallback {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;


    private GroupSummary groupSummary;
    private boolean isQrcode;
    private ProgressDialog progressDialog;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(55684);
        TalkGroupPresenter talkGroupPresenter = newPresenter();
        MethodBeat.o(55684);
        return talkGroupPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.acf;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bht;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55673);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // getExtras() and the "result" parcelable are assumed present; start always supplies
            // both, while a launch that bypasses start would fail on groupSummary below.
            groupSummary = getIntent().getExtras().getParcelable(("result"));
            isQrcode = getIntent().getExtras().getBoolean(("qrcode"));
        } else {
            groupSummary = savedInstanceState.getParcelable(("result"));
            isQrcode = savedInstanceState.getBoolean(("qrcode"));
        }

        GlideApp.with(this)
                .load(ImageUrlHelper.getInstance().resolve(groupSummary.getFace()))
                .error(R.drawable.a0s)
                .signature(new ObjectKey(groupSummary.getFace()))
                .transform(new RoundedCornersTransform(this, DisplayUtil.dp2px(this, 4.0F), 0))
                .into(icon);

        // The title shows as name(count), e.g. "Team(12)".
        name.setText(groupSummary.getName() + "(" + groupSummary.getCount() + ")");
        MethodBeat.o(55673);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55674);
        outState.putParcelable("result", groupSummary);
        outState.putBoolean("qrcode", isQrcode);
        super.onSaveInstanceState(outState);
        MethodBeat.o(55674);
    }

    protected TalkGroupPresenter newPresenter() {
        MethodBeat.i(55675);
        TalkGroupPresenter talkGroupPresenter = new TalkGroupPresenter();
        MethodBeat.o(55675);
        return talkGroupPresenter;
    }

    public static void start(Context context, GroupSummary summary, boolean qrcode) {
        MethodBeat.i(55676);
        Bundle b = new Bundle();
        b.putParcelable("result", summary);
        b.putBoolean("qrcode", qrcode);
        Intent i = new Intent(context, JoinTalkGroupQrcodeActivity.class);
        i.putExtras(b);
        context.startActivity(i);
        MethodBeat.o(55676);
    }

    /**
     * Sends the current user's code and the group's token; the reply comes back through
     * onRemindLoaded, which then fetches the group settings.
     */
    @OnClick(R.id.join_btn)
    public void onJoinClick() {
        MethodBeat.i(55677);
        showProgress(getString(R.string.c7q));
        ((TalkGroupPresenter) presenter).createInviteLink(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), groupSummary.getToken(), isQrcode);
        MethodBeat.o(55677);
    }

    @Override
    public void onTargetSelected(HeaderImageResult result) {
    }

    @Override
    public void onRemindLoaded(SimpleResult result) {
        MethodBeat.i(55678);
        ((TalkGroupPresenter) presenter).fetchGroupSettings(groupSummary.getTid());
        MethodBeat.o(55678);
    }

    @Override
    public void showError(int code, String error) {
        MethodBeat.i(55679);
        dismissProgress();
        ToastUtils.showError(this, code, error);
        MethodBeat.o(55679);
    }

    @Override
    public void onGroupSelected(Tgroup tgroup) {
        MethodBeat.i(55680);
        dismissProgress();
        // The detail screen opens only when the group's state is true; in every case the progress
        // dialog is closed.
        if (tgroup.isState()) {
            ReloadEvent.postEvent();
            MessageUtils.openGroupDetail(this, tgroup, 0);
        }
        MethodBeat.o(55680);
    }

    @Override
    public void onTargetRemoved(HeaderImageResult result) {
    }

    @Override
    public void onActionResult(String action, int code, String text) {
        MethodBeat.i(55681);
        dismissProgress();
        ToastUtils.showErrorWithCode(this, action, code, text);
        MethodBeat.o(55681);
    }

    private void showProgress(String message) {
        MethodBeat.i(55682);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // This dialog cannot be cancelled, so the screen stays blocked until a success or
            // error callback dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // The message is set only when the dialog is not showing; a second call keeps the first
        // text.
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
        MethodBeat.o(55682);
    }

    private void dismissProgress() {
        MethodBeat.i(55683);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodBeat.o(55683);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
