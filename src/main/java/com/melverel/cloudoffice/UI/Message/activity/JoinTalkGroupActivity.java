package com.melverel.cloudoffice.UI.Message.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.Message.b.callbacks.DownloadView;
import com.melverel.cloudoffice.UI.Message.model.GroupRefResult;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.notify.RedDotChecker;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.GroupChatGridPasswordView;
import com.melverel.cloudoffice.location.LocationHelper;

/**
 * Screen that joins a talk group by typed or passed-in invite code; a join is sent only once both
 * the code and a location are known.
 */
public class JoinTalkGroupActivity extends MVPBaseActivity
        implements DownloadView {

    @BindView(R.id.gpv_invite_code)
    GroupChatGridPasswordView passwordView;


    private ProgressDialog progressDialog;
    private String joinCode;
    private String inviteCode;
    private LocationHelper locationHelper;
    private LocationInfo groupLocation;


    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(54846);
        TalkGroupPresenter talkGroupPresenter = newPresenter();
        MethodBeat.o(54846);
        return talkGroupPresenter;
    }

    /**
     * An empty or null code is left out of the intent, so onCreate then reads null and prefills
     * nothing.
     */
    public static void start(Context context, String code) {
        MethodBeat.i(54835);
        Intent i = new Intent(context, JoinTalkGroupActivity.class);
        if (!TextUtils.isEmpty(code)) {
            i.putExtra("code", code);
        }
        context.startActivity(i);
        MethodBeat.o(54835);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ct;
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
        MethodBeat.i(54836);
        super.onCreate(savedInstanceState);
        // After recreation the code comes from the saved state rather than the intent, matching
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            joinCode = getIntent().getStringExtra("code");
        } else {
            joinCode = savedInstanceState.getString("code");
        }
        // Runs before the input listener is set, so a location may arrive before any code has been
        // typed.
        requestLocationPermission4();
        passwordView.setSecurityEditCompleListener(new GroupChatGridPasswordView.OnSecurityEditCompleteListener() {
            @Override
            public void onFocusChange3(boolean focusable) {
            }

            @Override
            public void onComplete(String content) {
                MethodBeat.i(56428);
                // The join starts from whichever path completes last: here when the code arrives
                // after the location, and in handleLocation when the location arrives after the
                // code.
                if (!TextUtils.isEmpty(content)) {
                    inviteCode = content;
                    if (!TextUtils.isEmpty(inviteCode) && groupLocation != null) {
                        showProgress(getString(R.string.c7q));
                        ((TalkGroupPresenter) presenter).joinGroupByCode(inviteCode, groupLocation);
                    }
                }
                MethodBeat.o(56428);
            }
        });
        passwordView.showKeyboard();
        if (!TextUtils.isEmpty(joinCode)) {
            int size = joinCode.length();
            // Each character goes to setText on its own; the code is passed through one character
            // at a time, not as one whole string.
            for (int i = 0; i < size; i++) {
                passwordView.getSecurityEdit().setText(joinCode.charAt(i) + "");
            }
        }
        MethodBeat.o(54836);
    }

    private void requestLocationPermission4() {
        MethodBeat.i(54837);
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(this);
        if (!isNetworkAvailable) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(54837);
            return;
        }
        // The four-argument onDenied is the one that starts locating; the shorter one ends the
        // screen.
        checkUserPermission("android.permission.ACCESS_FINE_LOCATION", getResources().getString(R.string.c4m),
                new PermissionRequester.PermissionDeniedListener() {
                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] permissions, int requestCode, int grantResults, boolean alwaysDenied) {
                        MethodBeat.i(55920);
                        locationHelper = new LocationHelper();
                        locationHelper.setLocationReceiver((code, lat, lng, location) -> {
                            handleLocation(code, lat, lng, location);
                        });
                        try {
                            locationHelper.startLocation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MethodBeat.o(55920);
                        // Both handlers return false; nothing else in this class reads the result.
                        return false;
                    }

                    private void handleLocation(int errorCode, double lat, double lng, AMapLocation aMapLocation) {
                        MethodBeat.i(55922);
                        // Locating stops after the first result, so only one fix is taken per
                        // screen start.
                        locationHelper.stopLocation();
                        // Only TYPE_OUTSIDE carries a usable position; any other code leaves
                        // groupLocation unset and shows either the no-network toast or the
                        // settings dialog.
                        if (errorCode != LocationHelper.TYPE_OUTSIDE) {
                            boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(JoinTalkGroupActivity.this);
                            if (!isNetworkAvailable) {
                                ToastUtils.showNoNetwork(JoinTalkGroupActivity.this);
                            } else {
                                showExitDialog();
                            }
                        } else {
                            // groupLocation is created once and then only overwritten, so after
                            // the first good fix it is never null again.
                            if (groupLocation == null) {
                                groupLocation = new LocationInfo();
                            }
                            groupLocation.setLatitude(lat);
                            groupLocation.setLongitude(lng);
                        }
                        if (!TextUtils.isEmpty(inviteCode) && groupLocation != null) {
                            showProgress(getString(R.string.c7q));
                            ((TalkGroupPresenter) presenter).joinGroupByCode(inviteCode, groupLocation);
                        }
                        MethodBeat.o(55922);
                    }

                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] permissions, int requestCode, int grantResults) {
                        MethodBeat.i(55921);
                        Logger.print("onPermissionDenied", new Object[]{"fale"});
                        // The code is cleared before finish so that a pending location result
                        // cannot send a join.
                        passwordView.clearPassword();
                        inviteCode = null;
                        finish();
                        MethodBeat.o(55921);
                        return false;
                    }
                });
        MethodBeat.o(54837);
    }

    private void showExitDialog() {
        MethodBeat.i(54838);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.c4m))
                .setPositiveButton(R.string.d5a, (dialog, which) -> onOpenSettingsClick(dialog, which))
                .setNegativeButton(R.string.a6l, (dialog, which) -> onExitClick(dialog, which))
                .setCancelable(true)
                .show();
        MethodBeat.o(54838);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(54839);
        // Only the code given at start is saved; a typed inviteCode and the location are not kept
        // across recreation.
        outState.putString("code", joinCode);
        super.onSaveInstanceState(outState);
        MethodBeat.o(54839);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    protected TalkGroupPresenter newPresenter() {
        MethodBeat.i(54840);
        TalkGroupPresenter talkGroupPresenter = new TalkGroupPresenter();
        MethodBeat.o(54840);
        return talkGroupPresenter;
    }

    @Override
    public void onRecordLoaded(GroupRefResult result) {
        MethodBeat.i(54841);
        // A successful join resets the unread count to 0 and stops the red dot check before the
        // group detail opens.
        UnreadCountEvent.postUnreadCount(0);
        RedDotChecker.getInstance(this).setChecking(false);
        dismissProgress();
        MessageUtils.openGroupDetail(this, result.getGroup(), 0);
        // showError is also called on success, with the result's own code and message.
        ToastUtils.showError(this, result.getCode(), result.getMessage());
        MethodBeat.o(54841);
    }

    @Override
    public void showError(int code, String error) {
        MethodBeat.i(54842);
        dismissProgress();
        ToastUtils.showError(this, code, error);
        // After a failed join the input is cleared, so the user has to type the code again to
        // retry.
        passwordView.clearPassword();
        MethodBeat.o(54842);
    }

    private void showProgress(String message) {
        MethodBeat.i(54843);
        // One dialog is reused; unlike the QR screen, back can cancel it here, and its message is
        // updated even while it is showing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing())
            progressDialog.show();
        MethodBeat.o(54843);
    }

    private void dismissProgress() {
        MethodBeat.i(54844);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodBeat.o(54844);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(54845);
        dismissProgress();
        System.out.println("join get context=" + getClass().getSimpleName().toString());
        super.onBackPressed();
        MethodBeat.o(54845);
    }

    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        MethodBeat.i(54848);
        DisplayUtil.openAppSettings(this);
        MethodBeat.o(54848);
    }

    private void onExitClick(DialogInterface dialog, int which) {
        MethodBeat.i(54847);
        finish();
        MethodBeat.o(54847);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
