package com.melverel.cloudoffice.UI.app.ABSActivity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.AbsDynamicCloseActivity;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeFilterFragment;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.concurrent.TimeUnit;

/**
 * 显示当前群组并可弹出筛选框的 Activity 抽象类
 */

public abstract class ABSSwitchGroupActivity extends AbsDynamicCloseActivity {
    @InjectView(R.id.iv_group_avatar)
    protected CircleImageView groupAvartar;
    @InjectView(R.id.tv_group_name)
    protected TextView groupName;

    @InjectView(R.id.ll_switch_group)
    View ll_switch_group;
    protected String groupId;

    protected int filterType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switch control is shown only when the account has more than one group; with zero or
        // one group there is nothing to switch to.
        int groupSize = YYWCloudOfficeApplication.getInstance().getAccount().getGroups().size();
        ll_switch_group.setVisibility(groupSize > 1 ? View.VISIBLE : View.GONE);

        // Clicks within 500 ms of the previous one are dropped, so a double tap cannot add and
        // then remove the filter in one gesture. The error handler keeps a stream error from
        // crashing the activity.
        RxView.clicks(ll_switch_group).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onSwitchClicked, ABSSwitchGroupActivity::handleError);
        // Starts on the all-groups label until a subclass calls setGroup with a concrete group.
        groupName.setText(R.string.all_group);
    }

    private static void handleError(Throwable throwable) {

    }

    public abstract String getGroupId();

    private void onSwitchClicked(Void aVoid) {
        toggleFilter();
    }

    protected void setGroup(Account.Group group) {
        // The avatar string doubles as the cache signature, so a changed avatar value loads a
        // fresh image instead of the cached one.
        Glide.with(this)
                .asBitmap()
                .load(ImageUrlHelper.getInstance().getImageUrl(group.getAvatar()))
                .signature(new ObjectKey(group.getAvatar()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(groupAvartar);
        groupName.setText(group.getName());
    }

    /**
     * 显示筛选 Fragment
     */
    private void showFilter() {

        // The "filter" tag is the only way the filter fragment is found again; showFilter,
        // toggleFilter, hideFilter and onBackPressed must all use the same tag.
        Fragment taskNoticeFragment = getSupportFragmentManager().findFragmentByTag("filter");

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.up_to_in, 0);
        // Adds only when no filter fragment exists, so repeated calls never stack a second copy.
        if (taskNoticeFragment == null) {
            // State loss is allowed so the commit does not throw if it happens after the activity
            // state was saved.
            beginTransaction
                    .add(R.id.fragment_container, TaskNoticeFilterFragment.newInstance(getGroupId(), filterType), "filter").commitAllowingStateLoss();
        }
    }

    /**
     * 显示或隐藏筛选框
     */
    public void toggleFilter() {
        Fragment taskNoticeFragment = getSupportFragmentManager().findFragmentByTag("filter");

        if (taskNoticeFragment == null) {
            showFilter();
        } else {
            hideFilter();
        }
    }

    public void hideFilter() {
        Fragment taskNoticeFragment = getSupportFragmentManager().findFragmentByTag("filter");

        if (taskNoticeFragment != null) {
            // The exit animation is set before remove so the panel slides out rather than
            // vanishing.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.up_to_out).remove(taskNoticeFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter first; only with no filter shown does it leave the activity.
        Fragment taskNoticeFragment = getSupportFragmentManager().findFragmentByTag("filter");

        if (taskNoticeFragment != null) {
            hideFilter();
        } else {
            super.onBackPressed();
        }

    }

}
