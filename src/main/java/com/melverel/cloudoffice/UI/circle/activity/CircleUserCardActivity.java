/*
 * Hosts CircleUserCardFragment in a container with a generated id and feeds it through the
 * fragment's callback. When the fragment reports that it is attached, the activity hands it the
 * member, hides the manage control for non-managers and asks GroupManagePresenter for pay info and
 * ban status. The presenter's View2 callbacks then push results into the fragment. The banned flag
 * is shared between showForbidStatus, which sets it, and onBanSpeechClick, which acts on it. Ban,
 * set-manager and assign-power successes each trigger a reload instead of a local update.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.circle.fragment.CircleUserCardFragment;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.pay.CircleUserInfo;
import com.melverel.cloudoffice.UI.circle.presenter.CircleManageContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupManagePresenter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Card of one circle member: the member's circle info, last visit and followed circles, and for
 * a managing viewer the speech ban state. The member comes in the intent ("member_detail").
 */
public class CircleUserCardActivity extends BaseActivity implements CircleManageContract.View2, CircleUserCardFragment.CardCallback {

    private static final String EXTRA_MEMBER = "member_detail";
    private static final String EXTRA_MANAGE = "is_manage";
    /**
     * The generated container id is saved, so after recreation the restored fragment is found
     * again under the same id.
     */
    private static final String STATE_CONTAINER_ID = "container_id";

    private CircleMemberList.Member member;
    /**
     * Taken from the is_manage extra; the two-argument start always passes false.
     */
    private boolean manage;
    /**
     * The last ban state reported by the presenter; it stays false until the first
     * loadForbidStatus answer arrives.
     */
    private boolean banned;
    private CircleUserCardFragment cardFragment;
    private GroupManagePresenter presenter;
    /**
     * NO_ID marks that no id has been generated or restored yet.
     */
    private int containerId = View.NO_ID;

    public static void start(Context context, CircleMemberList.Member member) {
        start(context, member, false);
    }

    public static void start(Context context, CircleMemberList.Member member, boolean manage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MEMBER, member);
        start(context, bundle, manage);
    }

    /**
     * The bundle carries the member under "member_detail".
     */
    public static void start(Context context, Bundle bundle, boolean manage) {
        Intent intent = new Intent(context, CircleUserCardActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(EXTRA_MANAGE, manage);
        // A context that is not an Activity has no task to start into, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        member = (CircleMemberList.Member) getIntent().getSerializableExtra(EXTRA_MEMBER);
        manage = getIntent().getBooleanExtra(EXTRA_MANAGE, false);
        // A start without a member closes right away, before the container or presenter is made.
        if (member == null) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt(STATE_CONTAINER_ID, View.NO_ID);
        }
        // Runs on a first start, or when the saved state held no id.
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        container.setId(containerId);
        setContentView(container);
        presenter = new GroupManagePresenter(this, this);
        // On a first start the fragment is created; after recreation the framework has already
        // restored it into the same container id, so it is looked up instead.
        if (savedInstanceState == null) {
            cardFragment = new CircleUserCardFragment();
            getSupportFragmentManager().beginTransaction().replace(container.getId(), cardFragment).commit();
        } else {
            cardFragment = (CircleUserCardFragment) getSupportFragmentManager().findFragmentById(container.getId());
        }
        // The lookup returns null when nothing was restored into the container.
        if (cardFragment != null) {
            cardFragment.setCallback(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    /**
     * Both loads start only here, once the fragment exists to show their results.
     */
    @Override
    public void onCardAttached(CircleUserCardFragment fragment) {
        cardFragment = fragment;
        fragment.setMemberDetail(member);
        if (!manage) {
            fragment.hideManagePower();
        }
        presenter.loadPayInfo(member.getUid());
        presenter.loadForbidStatus(member.getUid());
    }

    /**
     * A managing viewer lifts the member's speech ban (expire 0).
     */
    @Override
    public void onBanSpeechClick() {
        // Only removes a ban: with manage or banned false, the tap does nothing.
        if (manage && banned) {
            presenter.banMember(member.getGid(), member.getUid(), "0");
        }
    }

    @Override
    public void onManagePowerClick() {
        presenter.loadPurviews(member.getGid(), member.getUid());
    }

    @Override
    public void showTask(CircleUserInfo circleUserInfo) {
        if (cardFragment != null && circleUserInfo != null) {
            cardFragment.setUserInfo(circleUserInfo);
        }
    }

    @Override
    public void showForbidStatus(boolean b) {
        banned = b;
        if (cardFragment != null) {
            cardFragment.setBanSpeechState(b, manage);
        }
    }

    @Override
    public void showBanSuccess(ListResponse response) {
        // Reloads the ban state from the presenter rather than flipping banned locally.
        presenter.loadForbidStatus(member.getUid());
    }

    @Override
    public void showPurviews(CirclePermission permission) {
        if (cardFragment != null) {
            // Visible only to a managing viewer, and only when the permission lookup returned an
            // object.
            cardFragment.setManagePowerVisible(manage && permission != null);
        }
    }

    @Override
    public void showMemberInfo(CircleMemberList.Member member) {
        // A null result keeps the current member.
        if (member != null) {
            this.member = member;
            if (cardFragment != null) {
                cardFragment.setMemberDetail(member);
            }
        }
    }

    @Override
    public void showSetManagerSuccess(ListResponse response) {
        // Both manager changes refetch the member, so the card shows the updated member.
        presenter.loadMemberInfo(member.getGid(), member.getUid());
    }

    @Override
    public void showAssignPowerSuccess(ListResponse response) {
        presenter.loadMemberInfo(member.getGid(), member.getUid());
    }

    @Override
    public void showGroupInfo(CircleGroup group) {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showError(int code, String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showMessage(int code, String message) {
        // Of the four message callbacks, only this overload also closes the loading dialog.
        hideLoading();
        ToastUtils.show(this, message);
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }

    @Override
    public void onLoadingStart() {
        showLoadDialog();
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
