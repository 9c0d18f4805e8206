package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.MyGroupListActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.UI.Me.Fragment.MeChildFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskListFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.event.NamedMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.throttle.OperatorThrottleFirst;
import com.melverel.cloudoffice.View.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * 我发布的任务列表
 */

public class MyPostTaskListActivity extends BaseActivity {

    /**
     * 群组选择事件的来源标识
     */
    public static final String TAG;
    TaskFilterModel filterModel;
    TaskListFragment taskListFragment;

    /**
     * "0" means no specific group is chosen, and updateGroupSwitch then shows the default account
     * instead of looking one up.
     */
    String gid = "0";

    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvartar;

    @BindView(R.id.tv_group_name)
    TextView groupName;

    @BindView(R.id.ll_switch_group)
    View ll_switch_group;

    static {
        // TAG is set here, before any instance exists. onSwitchGroupClick hands it to the group
        // list, and onEventMainThread accepts only events that carry this name.
        MethodBeat.i(79700);
        TAG = MyPostTaskListActivity.class.getSimpleName();
        MethodBeat.o(79700);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is always added, so any Context, not only an Activity, may start this
     * screen.
     */
    public static void launch(Context context) {
        MethodBeat.i(79697);
        Intent intent = new Intent(context, MyPostTaskListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(79697);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.d9;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bt0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79694);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.filterModel = new TaskFilterModel();
        this.filterModel.mState = -1;
        this.filterModel.targetGid = "0";
        this.filterModel.sortType = 2;
        this.filterModel.mRoleFilter = 2;
        this.taskListFragment = TaskListFragment.newInstanceWithFilter(filterModel);
        // commitAllowingStateLoss lets the transaction run even after state was saved. The
        // fragment is replaced on every onCreate anyway.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, this.taskListFragment, "task_list").commitAllowingStateLoss();
        updateGroupSwitch();
        MethodBeat.o(79694);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Refreshes the group switch row. With no signed-in user or no current group it returns and
     * leaves the row as it was. The row is visible only when the user has more than one group.
     */
    private void updateGroupSwitch() {
        MethodBeat.i(79695);
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account == null) {
            MethodBeat.o(79695);
            return;
        }
        if (account.getCurrentGroup() == null) {
            MethodBeat.o(79695);
            return;
        }
        int counts = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
        ll_switch_group.setVisibility(counts > 1 ? View.VISIBLE : View.GONE);

        // With one group or none, the avatar and name are left untouched, since the row is hidden.
        if (counts > 1) {
            if ("0".equals(gid)) {
                AccountManager2.AccountGroup selectGroup = MeChildFragment.createDefaultAccount(this);
                UrlUtils.loadImage(groupAvartar, selectGroup.getUrl());
                groupName.setText(selectGroup.getTitle());
            } else {
                AccountManager2.AccountGroup selectGroup = account.findGroup(gid);
                UrlUtils.loadImage(groupAvartar, selectGroup.getUrl());
                groupName.setText(selectGroup.getTitle());
            }
        }
        // counts is captured as of this call. Clicks pass through an 800 ms OperatorThrottleFirst
        // on the computation scheduler, and errors go to logError, which ignores them.
        com.jakewharton.rxbinding.view.RxView.clicks(ll_switch_group)
                .lift(new OperatorThrottleFirst<Void>(
                        800L,
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation())
                )
                .subscribe((v) -> {
                    onSwitchGroupClick(counts, v);
                }, (e) -> {
                    logError(e);
                });
        MethodBeat.o(79695);
    }

    // 点击订阅的错误不做处理
    private static void logError(Throwable e) {
    }

    /**
     * With more than one group, the group list opens with the current gid marked and TAG attached,
     * so the choice comes back through onEventMainThread. Otherwise RadarActivity opens.
     */
    private void onSwitchGroupClick(int counts, Void v) {
        MethodBeat.i(79699);
        if (counts > 1) {
            MyGroupListActivity.GroupListBuilder builder = new MyGroupListActivity.GroupListBuilder(this);
            builder.setSelectAll(gid).setTag(TAG).setShowAll(true).setShowRedCircle(false);
            builder.start();
        } else {
            RadarActivity.launch(this, 0);
        }
        MethodBeat.o(79699);
    }


    /**
     * Other screens post NamedMember as well, so only events named TAG are taken. gid must be
     * assigned first, because both the header refresh and the fragment reload read it.
     */
    public void onEventMainThread(NamedMember namedMember) {
        MethodBeat.i(79696);
        if (TAG.equals(namedMember.getName())) {

            gid = namedMember.getMember().getGid();

            updateGroupSwitch();

            taskListFragment.selectGid(gid);

        }

        MethodBeat.o(79696);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodBeat.i(79698);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
        MethodBeat.o(79698);
    }
}
