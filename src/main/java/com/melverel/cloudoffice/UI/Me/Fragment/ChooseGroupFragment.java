package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.function.Predicate;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.TaskListEvent;
import com.melverel.cloudoffice.UI.Me.Adapter.GroupAdapter;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Message.event.AccountSessionEvent;
import com.melverel.cloudoffice.UI.Task.Model.SortableMember;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ToastUtil;
import com.melverel.cloudoffice.Util.toast.MessageUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择群组
 */
public class ChooseGroupFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @BindView(R.id.lv_choose_group_listview)
    ListView lv_choose_group_listview;

    private ChooseGroupListener listener;
    private String circleId;
    private GroupAdapter adapter;
    private long lastClickTime;
    private List<SortableMember> groupItems = new ArrayList<>();
    private boolean ignoreSelf = false;
    private String sign;
    private boolean recentShowAll;
    private int viewpagerPosition;
    private AccountManager2.AccountGroup currentAccount;
    private boolean onlyShowBlocGroup = false;//该标识只显示团队群组
    private boolean onlyShowJoinedBlocGroup = false;//该标识只显示我加入的团队群组

    public ChooseGroupFragment() {
        MethodBeat.i(77639);
        MethodBeat.o(77639);
    }

    /**
     * Every flag travels in the arguments bundle, so it is restored along with the fragment; the
     * bundle keys here must match the ones read in onActivityCreated.
     */
    public static ChooseGroupFragment newInstance(String gid, boolean isIgnoreSelf, String sign, boolean recentShowAll, int viewpagerPosition, boolean onlyShowBlocGroup, boolean onlyShowJoinedBlocGroup) {
        MethodBeat.i(77640);
        Bundle args = new Bundle();
        args.putString("circleID", gid);
        args.putBoolean("ignoreSelf", isIgnoreSelf);
        args.putString("sign", sign);
        args.putBoolean("recentShowAll", recentShowAll);
        args.putInt("viewpagerPosition", viewpagerPosition);
        args.putBoolean("isOnlyShowBlocGroup", onlyShowBlocGroup);
        args.putBoolean("isOnlyShowHaveJoinedBlocGroup", onlyShowJoinedBlocGroup);
        ChooseGroupFragment fragment = new ChooseGroupFragment();
        fragment.setArguments(args);
        MethodBeat.o(77640);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77641);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive after the view is
        // gone but never after destruction. Sticky, so the task list posted before this screen
        // started is delivered now, before the list below is marked.
        EventBus.getDefault().registerSticky(this);
        ignoreSelf = getArguments().getBoolean("ignoreSelf", false);
        sign = getArguments().getString("sign");
        circleId = getArguments().getString("circleID");
        recentShowAll = getArguments().getBoolean("recentShowAll", false);
        viewpagerPosition = getArguments().getInt("viewpagerPosition", 0);
        onlyShowBlocGroup = getArguments().getBoolean("isOnlyShowBlocGroup", false);
        onlyShowJoinedBlocGroup = getArguments().getBoolean("isOnlyShowHaveJoinedBlocGroup", false);
        adapter = new GroupAdapter(getActivity(), circleId);
        lv_choose_group_listview.setAdapter(adapter);
        // With sign "OTHER" (any case) no list is built; groupItems stays as it is and only the
        // pinned flags are reset.
        if (!TextUtils.isEmpty(sign) && sign.equalsIgnoreCase("OTHER")) {
            markSelected(circleId);
        } else {
            loadGroups(circleId);
        }

        // Clicks go through an 800 ms throttle before reaching onItemClick, so a rapid double tap
        // triggers only once.
        RxAdapterView.itemClicks(lv_choose_group_listview)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(integer -> ChooseGroupFragment.this.performItemClick(integer));
        MethodBeat.o(77641);
    }

    private void performItemClick(Integer integer) {
        MethodBeat.i(77654);
        // The view argument is null, so onItemClick must not use it.
        ChooseGroupFragment.this.onItemClick(lv_choose_group_listview, null, integer, lv_choose_group_listview.getSelectedItemId());
        MethodBeat.o(77654);
    }

    /**
     * Builds the list from either the task list (only team groups) or the user's groups, pins the
     * entry whose name equals groupId, and replaces groupItems with it. groupId must not be null,
     * because equals is called on it.
     */
    public void loadGroups(String groupId) {
        MethodBeat.i(77642);
        List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        List items = new ArrayList<>();
        if (onlyShowBlocGroup) {
            com.annimon.stream.Stream.of(YYWCloudOfficeApplication.getInstance().getTaskList()).forEach(v -> addGroupItem(items, groupId, v));
        } else {
            for (int i = 0; i < groups.size(); ++i) {
                AccountManager2.AccountGroup group = groups.get(i);
                SortableMember member = new SortableMember(group);
                items.add(member);
                // The item is added first and then taken out again, so with ignoreSelf the current
                // group is hidden, except when sign is "CHAT".
                if (ignoreSelf && group.getName().equals(groupId) && !"CHAT".equals(sign)) {
                    items.remove(member);
                }

                if (groupId.equals(member.getEntity().getName())) {
                    member.setPinned(true);
                }
            }
        }


        // The "recent" entry is added only on the first pager page. It is marked top, so it is
        // left out of the chosen count, and it is pinned when circleId is "0".
        if (recentShowAll && viewpagerPosition == 0) {
            AccountManager2.AccountGroup recentGroup = new AccountManager2.AccountGroup.AccountGroupBuilder()
                    .withName(getActivity().getString(R.string.ff))
                    .withAvatar("https://static.example/assets/images/avatar/default_s.png")
                    .build();
            SortableMember recentCircle = new SortableMember(recentGroup);
            recentCircle.setTop(true);
            if ("0".equals(circleId)) {
                recentCircle.setPinned(true);
            }
            // It is inserted at index 0, but refreshGroups sorts groupItems afterwards, so its
            // final place depends on the SortableMember ordering.
            items.add(0, recentCircle);
        }
        groupItems.clear();
        groupItems.addAll(items);
        refreshGroups(groupItems);
        MethodBeat.o(77642);

    }

    /**
     * 将团队群组添加到列表中
     */
    private void addGroupItem(List items, String circleId, TaskGroupInfo.GroupMember v) {
        MethodBeat.i(77653);
        SortableMember member = new SortableMember(v.toEntity());
        // Team groups the user does not belong to are left out when onlyShowJoinedBlocGroup is
        // set.
        if (onlyShowJoinedBlocGroup && AccountUtil.getAccountInfo(member.getName()) == null) {
            //当只显示我加入的团队群组并且当前不属于该团队时，不将该团队添加到列表中
        } else {
            items.add(member);
            if (ignoreSelf && v.getGid().equals(circleId) && !"CHAT".equals(sign)) {
                items.remove(member);
            }

            if (circleId.equals(member.getEntity().getName())) {
                member.setPinned(true);
            }
        }
        MethodBeat.o(77653);
    }

    /**
     * Resets pinned so that only the entry named gid is pinned. The filtered members list is used
     * only for the null check in refreshGroups; the adapter always receives all of groupItems.
     */
    public void markSelected(String gid) {
        MethodBeat.i(77643);
        List<SortableMember> members = new ArrayList<>();
        for (int i = 0; i < groupItems.size(); i++) {
            SortableMember member = groupItems.get(i);
            members.add(member);
            if (ignoreSelf && member.getEntity().getName().equals(gid)) {
                members.remove(member);
            }
            if (gid.equals(member.getEntity().getName())) {
                member.setPinned(true);
            } else {
                member.setPinned(false);
            }
        }
        refreshGroups(members);
        MethodBeat.o(77643);
    }

    /**
     * The listener is passed the number of non-top items in groupItems, so the "recent" entry is
     * not counted. Nothing happens before the adapter exists.
     */
    public void refreshGroups(List<SortableMember> member) {
        MethodBeat.i(77644);
        if (member == null || adapter == null) {
            MethodBeat.o(77644);
            return;
        }

        if (listener != null) {
            final long chosens = com.annimon.stream.Stream
                    .of(groupItems)
                    .filter((Predicate<SortableMember>) input -> isNotChecked(input))
                    .count();
            listener.onGroupChosen(chosens);
        }
        Collections.sort(groupItems);
        adapter.replaceItems(groupItems);
        MethodBeat.o(77644);
    }

    private static boolean isNotChecked(SortableMember input) {
        MethodBeat.i(77652);
        boolean checked = input.isTop();
        MethodBeat.o(77652);
        return !checked;
    }

    public interface ChooseGroupListener {
        void onGroupChosen(long count);
    }

    public void setCurrentAccount(AccountManager2.AccountGroup group) {
        currentAccount = group;
    }

    private boolean isClickAllowed() {
        MethodBeat.i(77645);
        // A second confirmed switch within 3 seconds of the last one is refused with a toast. The
        // timestamp is updated only when the click is allowed.
        if (System.currentTimeMillis() - lastClickTime < 3000) {
            ToastUtil.showToast(getActivity(), R.string.b_2);
            MethodBeat.o(77645);
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        MethodBeat.o(77645);
        return true;
    }

    @Override

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(77646);
        if (getActivity() == null) {
            MethodBeat.o(77646);
            return;
        }

        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            MessageUtils.showNoNetwork(getActivity());
            MethodBeat.o(77646);
            return;
        }

        SortableMember member = adapter.getItem(position);

        // Choosing the item that is already pinned just closes the screen, except in CHAT mode,
        // where it is still posted.
        if (member.isPinned() && !"CHAT".equals(sign)) {
            getActivity().finish();
            MethodBeat.o(77646);
            return;
        }

        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(member.getName());

        // Stops here when checkAccountState returns true for a regular group; this check does not
        // apply to the "recent" entry or in team-only mode.
        if (!onlyShowBlocGroup && AccountUtil.checkAccountState(getActivity(), group) && !member.isTop()) {
            MethodBeat.o(77646);
            return;
        }

        if (!isClickAllowed()) {
            MethodBeat.o(77646);
            return;
        }
        this.setCurrentAccount(member.getEntity());
        AccountSessionEvent event = new AccountSessionEvent();
        event.setSessionKey(sign);
        event.setAccount(member.getEntity());
        EventBus.getDefault().post(event);

        if (getActivity() != null) {
            getActivity().finish();
        }
        MethodBeat.o(77646);
    }


    public void scrollListToTop() {
        MethodBeat.i(77647);
        if (lv_choose_group_listview != null) {
            ListScrollHelper.scrollListToTop(lv_choose_group_listview);
        }
        MethodBeat.o(77647);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jl;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(TaskListEvent event) {
        MethodBeat.i(77648);
        if (event == null) {
            MethodBeat.o(77648);
            return;
        }
        groupItems.clear();
        groupItems.addAll(event.getTasks());

        // The sticky event is consumed, so a later registration does not receive it again. The
        // list is not refreshed until the next load or mark.
        EventBus.getDefault().removeStickyEvent(event);
        MethodBeat.o(77648);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AccountSwitchEvent event) {
        MethodBeat.i(77649);
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            MethodBeat.o(77649);
            return;
        }

        if (event == null || event.getAccount() == null || TextUtils.isEmpty(event.getAccount().getName())) {
            MethodBeat.o(77649);
            return;
        }

        // A switch to the group that is already the current circle needs no reload.
        if (TextUtils.equals(event.getAccount().getName(), circleId)) {
            MethodBeat.o(77649);
            return;
        }
        if (!TextUtils.isEmpty(sign) && sign.equalsIgnoreCase("OTHER")) {
            markSelected(circleId);
        } else {
            loadGroups(circleId);
        }
        MethodBeat.o(77649);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(77650);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(77650);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(77651);
        super.onAttach(context);
        if (context instanceof ChooseGroupListener) {
            listener = (ChooseGroupListener) context;
        }
        MethodBeat.o(77651);
    }
}
