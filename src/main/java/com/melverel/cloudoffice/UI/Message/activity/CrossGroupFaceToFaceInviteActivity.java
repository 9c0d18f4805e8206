package com.melverel.cloudoffice.UI.Message.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.Message.Adapter.CrossGroupFaceToFaceInviteListAdapter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MediaView;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.MemberSelectEvent;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.UI.Message.model.CodeIdResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.MessageLocationPresenter;
import com.melverel.cloudoffice.UI.Message.view.InvitingCodeView;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.log.LogHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.location.LocationHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Screen that shows a face-to-face invite code for the group given by the "tid" extra. It locates
 * the device, sends the location through the presenter, shows the returned code and lists the
 * group's members with the current user first.
 */
public class CrossGroupFaceToFaceInviteActivity extends MVPBaseActivity<MessageLocationPresenter> implements MediaView {
    @BindView(R.id.inviting_code_view)
    InvitingCodeView inviting_code_view;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(R.id.recycler_had_invited)
    RecyclerView recycler_had_invited;
    @BindView(R.id.iv_cross_invite_help)
    ImageButton iv_cross_invite_help;
    @BindView(R.id.fl_invite_help)
    View fl_invite_help;
    private ProgressDialog progressDialog;
    private LocationInfo location;
    private GridLayoutManager layoutManager;
    private CrossGroupFaceToFaceInviteListAdapter adapter;
    private LocationHelper locationHelper;
    private Subscription timerSubscription;
    private String groupId15;
    private int inviteId;
    private List<TgroupMember> members;
    private TgroupMember currentMember;

    @Override
    public int getLayoutResId() {
        return R.layout.bp;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55172);
        super.onCreate(savedInstanceState);
        // Without a network nothing here can work, so the screen closes before registering on
        // EventBus. That is also why onDestroy's unregister must tolerate a registration that
        // never happened.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            finish();
            MethodBeat.o(55172);
            return;
        }
        EventBus.getDefault().register(this);
        // A restored instance takes "tid" from the saved state written in onSaveInstanceState, and
        // a fresh start takes it from the intent that start() builds. Both use the same key.
        if (savedInstanceState != null) {
            groupId15 = savedInstanceState.getString("tid");
        } else {
            groupId15 = getIntent().getStringExtra("tid");
        }

        // The dialog stays up until the code arrives, permission is denied or the location attempt
        // fails.
        showProgress(getString(R.string.c7q));

        initRecyclerView();
        loadMembersAndLocate();

        setTitle(R.string.arc);
        MethodBeat.o(55172);
    }

    private void initRecyclerView() {
        MethodBeat.i(55173);
        this.adapter = new CrossGroupFaceToFaceInviteListAdapter(this);
        this.recycler_had_invited = (RecyclerView) findViewById(R.id.recycler_had_invited);
        // Members are laid out five per row.
        this.layoutManager = new GridLayoutManager(this, 5);
        this.recycler_had_invited.setLayoutManager(this.layoutManager);
        recycler_had_invited.setAdapter(adapter);
        MethodBeat.o(55173);
    }

    /**
     * Builds the member list with the current user at index 0, then asks for fine location and
     * sends the fix to the presenter once it is granted.
     */
    private void loadMembersAndLocate() {
        MethodBeat.i(55174);
        // The list is a copy, so reordering it here and in onEventMainThread leaves the manager's
        // own list untouched.
        members = new ArrayList<>(TgroupManager.getInstance().getTgroupByTid(groupId15).getMembers());
        currentMember = TgroupManager.getInstance().findMember(groupId15, YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        // Removing and then inserting at 0 moves the current user to the front. If the user was
        // not in the list, it is simply added at the front.
        members.remove(currentMember);
        members.add(0, currentMember);
        adapter.updateMembers(members);
        checkUserPermission(Manifest.permission.ACCESS_FINE_LOCATION, getResources().getString(R.string.c4m), new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onGranted(PermissionRequester permissionRequester, String[] strings, int i, int i1, boolean b) {
                MethodBeat.i(56464);
                locationHelper = new LocationHelper();
                locationHelper.setLocationReceiver(((locType, lat, lng, aMapLocation) -> {
                    onLocationResult(locType, lat, lng, aMapLocation);
                }));
                try {
                    locationHelper.startLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodBeat.o(56464);
                // Both callbacks return false whichever way the request goes.
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester permissionRequester, String[] strings, int i, int i1) {
                MethodBeat.i(56465);
                LogHelper.debug("onPermissionDenied", new Object[]{"fale"});
                hideProgress();
                MethodBeat.o(56465);
                return false;
            }

            private void onLocationResult(int locType, double lat, double lng, AMapLocation aMapLocation) {
                MethodBeat.i(56466);
                // One fix is enough, so updates stop before the result is handled.
                locationHelper.stopLocation();
                // Only a TYPE_OUTSIDE result is sent. Any other type ends the flow with a dialog
                // that closes the screen.
                if (locType == LocationHelper.TYPE_OUTSIDE) {
                    if (location == null) {
                        location = new LocationInfo();
                    }
                    location.setLatitude(lat);
                    location.setLongitude(lng);
                    presenter.sendLocation(location, groupId15);
                } else {
                    hideProgress();
                    // Cancelling and dismissing both finish the activity, so the user cannot stay
                    // here without a location.
                    AlertDialog alertDialog = new AlertDialog.Builder(CrossGroupFaceToFaceInviteActivity.this).setMessage(R.string.bn5).setNegativeButton(R.string.c0_, (dialog, which) -> {
                        onNegativeClick(dialog, which);
                    }).create();
                    alertDialog.setOnDismissListener(dialog1 -> {
                        onDismissed(dialog1);
                    });
                    alertDialog.show();
                }
                MethodBeat.o(56466);
            }

            private void onNegativeClick(DialogInterface dialog, int which) {
                MethodBeat.i(56468);
                finish();
                MethodBeat.o(56468);
            }

            private void onDismissed(DialogInterface dialog1) {
                MethodBeat.i(56467);
                finish();
                MethodBeat.o(56467);
            }
        });
        MethodBeat.o(55174);
    }

    private void showProgress(String message) {
        MethodBeat.i(55175);
        // The dialog is created once and reused, so repeated calls only change its message. It can
        // be cancelled with back but not by touching outside it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        MethodBeat.o(55175);
    }

    private void hideProgress() {
        MethodBeat.i(55176);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodBeat.o(55176);
    }

    @OnClick(R.id.inviting_enter_btn)
    public void onInviteButtonClick() {
        MethodBeat.i(55177);
        // Activities other than MainActivity are closed before the chat opens, and the NullEvent
        // is posted for subscribers elsewhere.
        AppManager.getInstance().finishOthers(MainActivity.class);
        EventBus.getDefault().post(new NullEvent());
        MessageUtils.openChat(this, currentMember.getGid(), groupId15, 0);
        MethodBeat.o(55177);
    }

    @OnClick(R.id.iv_cross_invite_help)
    public void onInviteHelpBtnClick() {
        MethodBeat.i(55178);
        fl_invite_help.setVisibility(View.VISIBLE);
        MethodBeat.o(55178);
    }

    @OnClick(R.id.fl_invite_help)
    public void onInviteHelpLayoutClick() {
        MethodBeat.i(55179);
        fl_invite_help.setVisibility(View.GONE);
        MethodBeat.o(55179);
    }

    /**
     * 对于ToolBar的Home Icon的特殊化处理
     */
    @Override
    protected void applyHomeIcon() {
        MethodBeat.i(55180);
        if (getSupportActionBar() != null)
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        MethodBeat.o(55180);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55181);
        super.onSaveInstanceState(outState);
        outState.putString("tid", groupId15);
        MethodBeat.o(55181);
    }

    protected MessageLocationPresenter newPresenter() {
        MethodBeat.i(55182);
        MessageLocationPresenter presenter = new MessageLocationPresenter();
        MethodBeat.o(55182);
        return presenter;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public static void start(Context context, String tid) {
        MethodBeat.i(55183);
        Intent intent = new Intent(context, CrossGroupFaceToFaceInviteActivity.class);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
        MethodBeat.o(55183);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55184);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        MethodBeat.o(55184);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(55185);
        // progressDialog is only assigned in showProgress, so this dereference relies on onCreate
        // having reached that call. A cancel is sent only once loading has finished and inviteId
        // may be set. Before that, inviteId is still 0.
        if (!progressDialog.isShowing()) {
            presenter.cancelMessage(String.valueOf(inviteId));
        }
        super.onBackPressed();
        MethodBeat.o(55185);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(55186);
        presenter.cancelMessage(String.valueOf(inviteId));
        MethodBeat.o(55186);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * When a member is selected, groupId15 is replaced by the event's name and the member is
     * placed at index 1, right after the current user.
     */
    public void onEventMainThread(MemberSelectEvent event) {
        MethodBeat.i(55187);
        if (event == null) {
            MethodBeat.o(55187);
            return;
        }
        groupId15 = event.getName();
        // Drop any existing entry for the selected member before re-inserting it below
        Observable.from(members)
                .filter(member -> {
                    return !member.getUserId().equals(event.getMember().getUserId());
                })
                .collect(() -> new ArrayList(), (list, member) -> {
                    list.add(member);
                })
                .subscribe(filterMembers -> {
                    members.clear();
                    members.addAll(filterMembers);
                });
        // Index 1 needs at least one element. The current user inserted at load time guarantees
        // that.
        members.add(1, event.getMember());
        adapter.updateMembers(members);
        MethodBeat.o(55187);
    }

    public void onEventMainThread(ContactSummary contactSummary) {
        MethodBeat.i(55188);
        if (contactSummary == null) {
            MethodBeat.o(55188);
            return;
        }
        // The screen leaves only when the summary's remark matches the current group id.
        if (groupId15.equals(contactSummary.getRemark())) {
            AppManager.getInstance().finishOthers(MainActivity.class);
            EventBus.getDefault().post(new NullEvent());
        }
        MethodBeat.o(55188);
    }

    @Override
    public void onMediaLoaded(CodeIdResult data) {
        MethodBeat.i(55189);
        hideProgress();
        if (data == null) {
            MethodBeat.o(55189);
            return;
        }
        // The returned id is kept so that back and refresh can cancel this invite.
        inviteId = data.getId();
        inviting_code_view.setValue(String.valueOf(data.getCode5()));
        // 120 seconds after the code is shown, the invite with this id is deleted through the
        // presenter. The subscription is unsubscribed in onDestroy so the deletion does not fire
        // after the screen is gone.
        timerSubscription = Observable.interval(120L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((sencods) -> {
                    updateInviteCode(data, sencods);
                });
        MethodBeat.o(55189);
    }

    private void updateInviteCode(CodeIdResult data, Long sencods) {
        MethodBeat.i(55193);
        Logger.debug("crossGroupInvite", "getCrossGroupFaceToFaceInviteCodeSuccess:updateFaceToFaceInviteCode");
        presenter.deleteMessage(String.valueOf(data.getId()));
        MethodBeat.o(55193);
    }

    @Override
    public void onMediaSaved(String createMediaErrorCode, int errno, String error) {
        MethodBeat.i(55190);
        ToastUtils.showErrorWithCode(this, createMediaErrorCode, errno, error);
        // A creation error is fatal for this screen, but a share error below only shows a toast.
        finish();
        MethodBeat.o(55190);
    }

    @Override
    public void onMediaShared(String shareMediaToGroupErrorCode, int errno, String error) {
        MethodBeat.i(55191);
        ToastUtils.showErrorWithCode(this, shareMediaToGroupErrorCode, errno, error);
        MethodBeat.o(55191);
    }

    @Override
    public MessageLocationPresenter createPresenter() {
        MethodBeat.i(55192);
        MessageLocationPresenter presenter = newPresenter();
        MethodBeat.o(55192);
        return presenter;
    }
}
