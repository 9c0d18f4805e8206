package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.circle.event.ToastEvent;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.ResumeInfo2;
import com.melverel.cloudoffice.UI.circle.presenter.CirclePageView;
import com.melverel.cloudoffice.UI.circle.fragment.RecruitH5Fragment;
import com.melverel.cloudoffice.UI.circle.request.ResumeBlockRequest;
import com.melverel.cloudoffice.UI.circle.request.SnapshotRequest;
import com.melverel.cloudoffice.UI.circle.utils.ActionMenu;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.KeyboardVisibilityHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 招聘简历H5.
 */

public class RecruitResumeH5Activity extends BaseActivity implements CirclePageView {


    String url;
    String title;
    String gid;
    String tid;
    String jianliId;
    String snapId;
    String circleGid;
    boolean showMenuAction;
    String shareTitle = "";
    String shareDesc;
    boolean collectable;
    boolean applied;
    private ActionMenu shareDialog;
    RecruitH5Fragment fragment;
    ResumeModel model;
    boolean menuVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85655);
        super.onCreate(savedInstanceState);
        showMenuAction = false;

        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            gid = getIntent().getStringExtra("gid");
            tid = getIntent().getStringExtra("tid");
            snapId = getIntent().getStringExtra("snap_id");
            jianliId = getIntent().getStringExtra("jianli_id");
            model = (ResumeModel) getIntent().getParcelableExtra("model");
            circleGid = getIntent().getStringExtra("circle_gid");

        }
        setTitle(title);
        // There are three ways to open this screen. With a model, the page opens straight away
        // with collect enabled. Without a circle gid, it opens straight away with collect
        // disabled. Otherwise the snapshot is fetched first, and that result decides collect,
        // block state and the share text.
        if (model != null) {
            fragment = RecruitH5Fragment.newInstance(gid, url);
            // commitAllowingStateLoss lets the transaction run even if the state was already
            // saved, instead of throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
            collectable = true;
            showMenuAction = true;
            menuVisible = true;
            supportInvalidateOptionsMenu();
        } else {
            if (TextUtils.isEmpty(circleGid)) {
                showMenuAction = true;
                menuVisible = true;
                collectable = false;
                fragment = RecruitH5Fragment.newInstance(gid, url);
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
            } else {
                loadResume();
            }
        }
        MethodBeat.o(85655);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(85656);
        getMenuInflater().inflate(R.menu.bp, menu);
        // Visibility comes from menuVisible. Any change to it must be followed by
        // supportInvalidateOptionsMenu to take effect.
        menu.findItem(R.id.more).setVisible(menuVisible);
        MethodBeat.o(85656);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(85657);
        // Menu clicks are ignored while the screen is closing, so no dialog is opened on a dying
        // window.
        if (isFinishing()) {
            MethodBeat.o(85657);
            return false;
        }
        switch (item.getItemId()) {
            case R.id.more:
                // The share dialog opens only after the page fragment has been created.
                if (showMenuAction) {
                    showShareDialog();
                }
                break;
            default:
                break;
        }
        MethodBeat.o(85657);
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dy;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void loadResume() {
        MethodBeat.i(85658);
        // The resume page is added only from the completion callback. If the snapshot request
        // fails, onRequestError runs instead and no fragment is shown.
        new SnapshotRequest(this,gid,snapId).toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(this::onResumeLoaded, this::onRequestError, this::showFragment);
        MethodBeat.o(85658);
    }

    private void onResumeLoaded(ResumeInfo2 resumeInfo) {
        MethodBeat.i(85675);
        // On success the tid and jianli id from the snapshot replace the ones from the intent, and
        // they are later used for sharing and the block request. Only managers may collect.
        if (resumeInfo.isState()) {
            collectable = resumeInfo.isManager();
            tid = resumeInfo.getTid();
            jianliId = resumeInfo.getJianliId();
            shareTitle=getResources().getString(R.string.cnr, resumeInfo.getJianliTitle());
            shareDesc=resumeInfo.getAvatar();
            applied=resumeInfo.getBlock();
            menuVisible =true;
        } else {
            menuVisible = false;
            collectable = false;
            // For result code 128006 the server message is shown and the screen closes. For any
            // other failure the message is shown, the screen stays open and the menu is hidden.
            if (resumeInfo.getCode() == 128006) {
                ToastUtils.show(this,resumeInfo.getMessage());
                finish();
                menuVisible=true;
            } else {
                ToastUtils.show(this,resumeInfo.getMessage());
            }
        }
        MethodBeat.o(85675);
    }

    private void onRequestError(Throwable e) {
        MethodBeat.i(85674);
        ToastUtils.showDefaultError(this);
        MethodBeat.o(85674);
    }

    private void showFragment() {
        MethodBeat.i(85673);
        // Completion may arrive after finish() was called from onResumeLoaded. The fragment is
        // then not added.
        if (!isFinishing()) {
            showMenuAction = true;
            fragment = RecruitH5Fragment.newInstance(gid, url);
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(85673);
    }

    protected void showShareDialog() {
        MethodBeat.i(85659);
        // When opened with a model, the share text is built from the model and overrides anything
        // set before. If the model has no subtitle, the url becomes the title.
        if (model != null) {
            if (!TextUtils.isEmpty(model.getSubTitle())) {
                shareTitle =  model.getJianliTitle()+getString(R.string.cnv)+model.getPosition();
            } else {
                shareTitle = url;
            }
            shareDesc = model.getIcon();
        }
        shareDialog = new ActionMenu.ActionDialogBuilder(getActivity(), 7)
                .setPrimaryText(shareTitle)
                .setReportGroupId(gid)
                .setReportTopicId(tid)
                .setShareUrl(url)
                .setContent(shareTitle)
                .setShowCopyLink(true)
                .setShowBrowser(true)
                .setShowFavorite(collectable)
                .setShowBlackList(true)
                .setBlacklisted(applied)
                .setBlackListListener(new ActionMenu.ShareDialogListener() {
                    @Override
                    public void onBlackList() {
                        MethodBeat.i(85239);
                        // The applied flag picks which prompt is shown. Undoing a block shows a
                        // title only, while a new block also shows an explanatory message.
                        if (applied) {
                            showConfirmDialog(getString(R.string.x2),"");
                        } else {
                            showConfirmDialog(getString(R.string.cnj),getString(R.string.cng));
                        }
                        MethodBeat.o(85239);
                    }
                })
                .build();
        shareDialog.show();
        MethodBeat.o(85659);
    }

    private void showConfirmDialog(String title, String message) {
        MethodBeat.i(85660);
        View content= getLayoutInflater().inflate(R.layout.n2,null);
        EditText reason = (EditText) content.findViewById(R.id.et_reason);
        TextView titleText = (TextView) content.findViewById(R.id.tv_title);
        TextView messageText = (TextView) content.findViewById(R.id.tv_message);
        titleText.setText(title);
        messageText.setText(message);
        new AlertDialog.Builder(this)
                .setView(content)
                .setPositiveButton(getString(R.string.c0_),(dialog,which)-> onReasonConfirmed(reason,dialog,which))
                .setNegativeButton(getString(R.string.a6l),(dialog,which)->dismissDialog(dialog,which))
                .setOnDismissListener(dialog->onDialogDismissed(reason,dialog)).show()
                .getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        MethodBeat.o(85660);
    }

    private void onReasonConfirmed(EditText reason, DialogInterface dialog, int which) {
        MethodBeat.i(85672);
        // A blank reason is not submitted and a toast prompts for one instead.
        if (!TextUtils.isEmpty(reason.getText())) {
            submitReason(reason.getText().toString());
            dialog.dismiss();
        } else {
            ToastUtils.show(this, getResources().getString(R.string.cne));
        }
        MethodBeat.o(85672);
    }

    private static void dismissDialog( DialogInterface dialog,int which) {
        MethodBeat.i(85671);
        dialog.dismiss();
        MethodBeat.o(85671);
    }

    private void onDialogDismissed(EditText reason, DialogInterface d) {
        MethodBeat.i(85670);
        // The keyboard is toggled only while it is showing, because toggling a hidden keyboard
        // would open it.
        if (KeyboardVisibilityHelper.isKeyboardVisible(this)) {
            toggleInput(this);
        }
        hideInput(reason);
        MethodBeat.o(85670);
    }

    private void toggleInput(final Context context) {
        MethodBeat.i(85661);
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        MethodBeat.o(85661);
    }

    private void submitReason(String reason) {
        MethodBeat.i(85662);
        // The current applied flag is sent with the request, so the server can tell whether this
        // is a block or an undo. The flag is flipped locally only after a successful response.
        onReasonSubmitted();
        new ResumeBlockRequest(this,circleGid,jianliId,reason,applied).toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .doOnTerminate(this::onRequestFinished)
                .subscribe(this::onReasonResult,RecruitResumeH5Activity::ignoreError);
        MethodBeat.o(85662);
    }

    private static void ignoreError(Throwable e) {

    }

    /**
     * The loading dialog shown here is closed in onRequestFinished.
     */
    private void onReasonSubmitted() {
        MethodBeat.i(85669);
        showLoadDialog();
        MethodBeat.o(85669);
    }

    /**
     * On failure the server message is shown and the block state is left unchanged.
     */
    private void onReasonResult(ListResponse listResponse) {
        MethodBeat.i(85668);
        if (listResponse.isState()) {
            // The flag flips before the toast, so the toast text describes the new state. The
            // screen then closes, so no further toggle happens here.
            applied = !applied;
            ToastUtils.show(this, !applied ? getActivity().getResources().getString(R.string.cno) : getActivity().getResources().getString(R.string.cnf));
            ToastEvent.show(IdentityUtils.identityString(this));
            closeActivity();
        } else {
            ToastUtils.show(this, listResponse.getMessage());

        }
        MethodBeat.o(85668);
    }

    private void onRequestFinished() {
        MethodBeat.i(85667);
        dismissLoadDialog();
        MethodBeat.o(85667);
    }

    protected void closeActivity() {
        MethodBeat.i(85663);
        finish();
        MethodBeat.o(85663);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void hideLoading() {
        MethodBeat.i(85664);
        dismissLoadDialog();
        MethodBeat.o(85664);
    }

    @Override
    public void showMessage(int code, String msg) {
        MethodBeat.i(85665);
        ToastUtils.show(this, msg);
        MethodBeat.o(85665);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);

    }


    public static void start(@NonNull Context context, @NonNull String url, String circleGid, String snapId, String currentUserId) {
        MethodBeat.i(85666);
        if (TextUtils.isEmpty(currentUserId)) {
            currentUserId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        Intent intent = new Intent(context, RecruitResumeH5Activity.class);
        intent.putExtra("url", url);
        // The "gid" extra carries the user id, not the circle gid. When the caller passes an empty
        // id, the current user's code from the application is used.
        intent.putExtra("gid", currentUserId);
        intent.putExtra("circle_gid", circleGid);
        intent.putExtra("snap_id", snapId);
        intent.putExtra("title", context.getString(R.string.cnc));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        // Without it, Android throws at startActivity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(85666);
    }

    @Override
    public android.app.Activity getContainerActivity() {
        return this;
    }
}
