package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.MyGroupListActivity;
import com.melverel.cloudoffice.UI.Me.Fragment.MeChildFragment;
import com.melverel.cloudoffice.UI.Task.event.NamedMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.throttle.OperatorThrottleFirst;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * Shows the current group and opens the group list to switch it.
 */
public class SwitchGroupFragment extends BaseFragment {
    public static final String TAG;
    @BindView(R.id.ll_switch_group)
    View ll_switch_group;

    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvartar;

    @BindView(R.id.tv_group_name)
    TextView groupName;

    @BindView(R.id.view_red_count)
    RedCircleView mRedCircleView;

    /**
     * "0" marks the default account entry instead of a real group.
     */
    String selectedGroupId = "0";
    /**
     * Starts as TAG but is replaced by the identity string once click setup runs.
     */
    String currentUid = TAG;

    static {
        MethodBeat.i(82105);
        TAG = SwitchGroupFragment.class.getSimpleName();
        MethodBeat.o(82105);
    }

    public static interface OnGroupSelectedListener {
        void onGroupSelected(AccountManager2.AccountGroup group);
    }

    OnGroupSelectedListener listener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82098);
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        setupClickListener();
        refreshGroupInfo();
        MethodBeat.o(82098);
    }

    void setupClickListener() {
        MethodBeat.i(82099);
        // This identity becomes the request tag, and only NamedMember events carrying it are
        // accepted.
        currentUid = IdentityUtils.identityString(this);
        // Clicks closer together than 800 ms are dropped after the first, so the group list opens
        // once per burst.
        com.jakewharton.rxbinding.view.RxView.clicks(ll_switch_group)
                .lift(new OperatorThrottleFirst<Void>(800L, TimeUnit.MILLISECONDS, Schedulers.computation()))
                .subscribe(this::openGroupList, SwitchGroupFragment::logError);
        MethodBeat.o(82099);
    }

    /**
     * Opens a single-choice group list with no default entry, tagged with this fragment's
     * identity.
     */
    private void openGroupList(Void v) {
        MethodBeat.i(82104);
        MyGroupListActivity.GroupListBuilder builder = new MyGroupListActivity
                .GroupListBuilder(getActivity())
                .setTag(currentUid)
                .setShowAll(false);
        builder.setReviewGid(selectedGroupId);
        builder.start();
        MethodBeat.o(82104);
    }

    private static void logError(Throwable throwable) {
        MethodBeat.i(82103);
        Logger.error("RxError:" + throwable.getMessage());
        MethodBeat.o(82103);
    }

    private void refreshGroupInfo() {
        MethodBeat.i(82100);
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // Returns early without a user, a current group, or a bound view, leaving the display as
        // it is.
        if (account == null) {
            MethodBeat.o(82100);
            return;
        }

        if (account.getCurrentGroup() == null) {
            MethodBeat.o(82100);
            return;
        }

        if (ll_switch_group == null) {
            MethodBeat.o(82100);
            return;
        }
        int groupNum = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
        // The switch row appears only when the user has more than one group.
        ll_switch_group.setVisibility(groupNum > 1 ? View.VISIBLE : View.GONE);

        if ("0".equals(selectedGroupId)) {
            AccountManager2.AccountGroup defaultGroup = MeChildFragment.createDefaultAccount(this.getActivity());
            UrlUtils.loadImage(groupAvartar, defaultGroup.getUrl());
            groupName.setText(defaultGroup.getTitle());
        } else {
            AccountManager2.AccountGroup group = account.findGroup(selectedGroupId);
            UrlUtils.loadImage(groupAvartar, group.getUrl());
            groupName.setText(group.getTitle());
        }
        MethodBeat.o(82100);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(82101);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        MethodBeat.o(82101);
    }

    /**
     * Events from other requesters are ignored; on a match the group's name becomes the selected
     * id and the listener is told.
     */
    public void onEventMainThread(NamedMember event) {
        MethodBeat.i(82102);
        if (currentUid.equals(event.getName())) {
            selectedGroupId = event.getMember().getName();
            refreshGroupInfo();
            if (listener != null) {
                listener.onGroupSelected(event.getMember());
            }
        }
        MethodBeat.o(82102);
    }

    public void setOnGroupSelectedListener(OnGroupSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yi;
    }
}
