package com.melverel.cloudoffice.UI.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.AbsDynamicCloseActivity;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeFilterFragment;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.concurrent.TimeUnit;

/**
 * Base screen with a group header; clicking it either opens OtherSwitchGroupActivity or toggles a
 * filter fragment tagged "filter", depending on filterMode.
 */
public abstract class AbsSwitchGroupActivityV2 extends AbsDynamicCloseActivity {

    @BindView(R.id.iv_group_avatar)
    protected CircleImageView groupAvartar;

    @BindView(R.id.tv_group_name)
    protected TextView groupName;

    @BindView(R.id.ll_switch_group)
    View ll_switch_group;

    protected int filterType = 0;

    protected String groupId;

    /**
     * Never set to true here, so the default path always opens OtherSwitchGroupActivity; the
     * filter branches only run if this changes.
     */
    private boolean filterMode = false;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switch row is shown only when the user belongs to more than one group; with zero or
        // one group there is nothing to switch to.
        int groupSize = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
        if (groupSize > 1) {
            ll_switch_group.setVisibility(View.VISIBLE);
        } else {
            ll_switch_group.setVisibility(View.GONE);
        }

        // Clicks are throttled to one per 500 ms so a double tap does not open two screens.
        RxView.clicks(ll_switch_group).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(click -> onSwitchClick(click), e -> onSwitchError(e));

        // Placeholder title until a subclass calls showGroup.
        groupName.setText(R.string.ff);
    }


    private void onSwitchClick(Void click) {
        // Without network the switch is refused and a toast shown instead.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }

        switchGroup();
    }

    protected void showGroup(AccountManager2.AccountGroup group) {
        // The raw group URL is the cache key, so the avatar reloads only when that URL changes.
        GlideApp.with(this).asBitmap().load(ImageUrlHelper.getInstance().getImageUrl(group.getUrl())).signature(new com.bumptech.glide.signature.ObjectKey(group.getUrl())).diskCacheStrategy(DiskCacheStrategy.DATA).into(groupAvartar);
        groupName.setText(group.getGroupName());
    }

    /**
     * Adds the filter fragment only if none with the tag exists, so repeated calls never stack
     * copies.
     */
    private void showFilter() {
        if (filterMode) {
            Fragment filterFragment = getSupportFragmentManager().findFragmentByTag("filter");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.b4, 0);
            if (filterFragment == null) {
                transaction.add(R.id.fragment_container, TaskNoticeFilterFragment.newInstance(getGroupId(), filterType), "filter").commitAllowingStateLoss();
            }
        } else {
            OtherSwitchGroupActivity.start(this, getGroupId());
        }

    }

    public abstract String getGroupId();

    /**
     * Acts as a toggle in filter mode: shows the fragment when absent, removes it when present.
     */
    public void switchGroup() {

        if (!filterMode) {
            OtherSwitchGroupActivity.start(this, getGroupId());
        } else {
            Fragment filterFragment = getSupportFragmentManager().findFragmentByTag("filter");
            if (filterFragment == null) {
                showFilter();
            } else {
                hideFilter();
            }
        }
    }

    public void hideFilter() {
        if (filterMode) {
            Fragment filterFragment = getSupportFragmentManager().findFragmentByTag("filter");
            if (filterFragment == null) {
                return;
            }
            getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.b5).remove(filterFragment).commitAllowingStateLoss();
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel before leaving the screen.
        if (filterMode && getSupportFragmentManager().findFragmentByTag("filter") != null) {
            hideFilter();
        } else {
            super.onBackPressed();
        }
    }

    // Click stream errors are ignored.
    private static void onSwitchError(Throwable e) {
    }
}
