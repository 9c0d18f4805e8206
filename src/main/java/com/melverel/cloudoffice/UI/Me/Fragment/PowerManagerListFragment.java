package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagerGuideActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagerGuideFinishActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagersActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.SchedulesDetailPowerActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheClearResult;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheSettingsConstants;
import com.melverel.cloudoffice.UI.CommonUI.event.StringPairEvent;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.DataView;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.ItemView;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.ResultView;
import com.melverel.cloudoffice.UI.Me.Adapter.PowerListAdapter;
import com.melverel.cloudoffice.UI.Me.event.LogoutEvent;
import com.melverel.cloudoffice.UI.Me.event.SyncEvent;
import com.melverel.cloudoffice.UI.Me.entity.ContactGroupResponse;
import com.melverel.cloudoffice.UI.Me.entity.PermissionGroup;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明:机构管理权限列表
 */

public class PowerManagerListFragment extends MVPBaseFragment implements ResultView, DataView, ItemView, PowerListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Group id read from the "gid" argument; every presenter request and every activity started
     * from this list is scoped to it.
     */
    private String groupId10;
    private boolean scrollToRecruit;
    private boolean scrollToAttendance;
    private PowerListAdapter adapter;
    private AccountManager2 account;
    /**
     * Static so other screens can read it; set to true just before opening a manager or guide
     * screen and reset to false only in onDestroy, so it stays true after returning.
     */
    public static boolean navigating;
    private PermissionGroup selectedItem;
    /**
     * Contacts held while the schedule module's own detail page is open; they are sent only when a
     * matching StringPairEvent comes back.
     */
    private List<ContactChoice2> pendingContacts;
    /**
     * Rebuilt by prepareSelection: the current account name first, then the keys of the selected
     * group.
     */
    private ArrayList<String> memberIds;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(android.R.id.list)
    ListView mListView;
    @BindView(android.R.id.empty)
    View mEmptyView;
    @BindView(R.id.loading_view)
    View mLoading;

    /**
     * Static and set on every accepted item click, so it survives this fragment being recreated
     * and is shared by every instance.
     */
    public static int clickedPosition;


    public PowerManagerListFragment() {
        MethodBeat.i(77538);
        memberIds = new ArrayList<>();
        MethodBeat.o(77538);
    }

    public static PowerManagerListFragment newInstance(String gid) {
        MethodBeat.i(77539);
        PowerManagerListFragment fragment = new PowerManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);
        MethodBeat.o(77539);
        return fragment;
    }

    public static PowerManagerListFragment newInstance(String gid, boolean isToRecruitManager, boolean isToattendanceManager) {
        MethodBeat.i(77540);
        PowerManagerListFragment fragment = new PowerManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putBoolean("isToRecruitManager", isToRecruitManager);
        bundle.putBoolean("isToattendanceManager", isToattendanceManager);
        fragment.setArguments(bundle);
        MethodBeat.o(77540);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77541);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // getArguments() is assumed non-null, so this fragment must be created through one of the
        // newInstance methods.
        groupId10 = getArguments().getString("gid");
        scrollToRecruit = getArguments().getBoolean("isToRecruitManager");
        scrollToAttendance = getArguments().getBoolean("isToattendanceManager");
        account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // Non-managers are sent out by finishing the host activity. onCreate still returns and the
        // view is still built, so later code must not assume the screen is gone.
        if (!account.findGroup(groupId10).isManager()) {
            getActivity().finish();
        }
        MethodBeat.o(77541);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.um;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(77542);
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        MethodBeat.o(77542);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77543);
        super.onActivityCreated(savedInstanceState);
        adapter = new PowerListAdapter(getActivity());
        adapter.setListener(this);
        mListView.setAdapter(adapter);
        // With no network the list is never requested, so the empty view stays until a
        // pull-to-refresh.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            hideLoading();
        } else {
            loadPowerList();
            showLoading();
        }
        MethodBeat.o(77543);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(77544);
        super.onDestroy();
        navigating = false;
        EventBusUtil.unregister(this);
        // The presenter is held by the base class as MvpPresenter and cast here because
        // createPresenter always returns a ContactSelectPresenter.
        if (presenter != null) {
            ((ContactSelectPresenter) presenter).detachView(this);
        }
        MethodBeat.o(77544);
    }

    public void loadPowerList() {
        MethodBeat.i(77545);
        ((ContactSelectPresenter) presenter).loadMembers(account.getAccountName(), groupId10);
        MethodBeat.o(77545);
    }

    public void requestAuthorityChange(String gid, String powerFlag, String userid) {
        MethodBeat.i(77546);
        ((ContactSelectPresenter) presenter).loadDepartment(1, gid, powerFlag, userid);
        MethodBeat.o(77546);
    }

    public void requestPermissionSettings(String gid, String powerFlag, String userid) {
        MethodBeat.i(77547);
        ((ContactSelectPresenter) presenter).loadCircle(gid, powerFlag, userid);
        MethodBeat.o(77547);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(77569);
        ContactSelectPresenter contactPresenter = buildPresenter();
        MethodBeat.o(77569);
        return contactPresenter;
    }

    /**
     * Separate from createPresenter so a subclass can supply its own ContactSelectPresenter.
     */
    protected ContactSelectPresenter buildPresenter() {
        MethodBeat.i(77548);
        ContactSelectPresenter contactPresenter = new ContactSelectPresenter();
        MethodBeat.o(77548);
        return contactPresenter;
    }

    @Override
    public void showCreate(ContactGroupResponse response) {
        MethodBeat.i(77549);
        adapter.setItems(response.getGroups());
        updateEmptyView();
        hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // Both scrolls wait 300 ms so the adapter has laid out its new rows. Each flag is cleared
        // after its first run, so later refreshes do not scroll again.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(77972);
                if (scrollToRecruit && mListView != null) {
                    // The loop does not break: if several groups share the power, the last match
                    // is where the list ends up.
                    for (int i = 0; i < response.getGroups().size(); i++) {
                        if (response.getGroups().get(i).power.equals("resume")) {
                            mListView.smoothScrollToPositionFromTop(i, 0, 300);
                        }
                    }
                    scrollToRecruit = false;
                }
                MethodBeat.o(77972);
            }
        }, 300);

        // Runs on the same 300 ms delay as the recruit scroll; if both flags are set, the
        // later-posted attendance scroll usually wins.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(77862);
                if (scrollToAttendance && mListView != null) {
                    for (int i = 0; i < response.getGroups().size(); i++) {
                        if (response.getGroups().get(i).power.equals("attendance")) {
                            mListView.smoothScrollToPositionFromTop(i, 0, 300);
                        }
                    }
                    scrollToAttendance = false;
                }
                MethodBeat.o(77862);
            }
        }, 300);
        MethodBeat.o(77549);
    }

    @Override
    public void showUpdate(ContactGroupResponse response) {
        MethodBeat.i(77550);
        ToastUtils.show(getActivity(), response.getErrorMessage());
        updateEmptyView();
        hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        MethodBeat.o(77550);
    }

    @Override
    public void showDetail(CountResponse countResponse) {
        MethodBeat.i(77551);
        // A CountResponse here posts LogoutEvent, which this fragment also handles by reloading
        // the list, and a SyncEvent for other listeners.
        LogoutEvent.post();
        SyncEvent.send();
        MethodBeat.o(77551);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(77553);
        FragmentActivity activity = getActivity();
        MethodBeat.o(77553);
        return activity;
    }

    @Override
    public void showSubmitError(int state, String msg) {
        MethodBeat.i(77552);
        updateEmptyView();
        hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtils.showErrorWithCode(getActivity(), groupId10, state, msg);
        MethodBeat.o(77552);
    }

    private void updateEmptyView() {
        MethodBeat.i(77554);
        if (mEmptyView == null) {
            MethodBeat.o(77554);
            return;
        }
        // A null adapter counts as empty, so the empty view shows if a callback arrives before
        // onActivityCreated.
        if (adapter != null && adapter.getCount() != 0) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(77554);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(77555);
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(77555);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(77556);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(77556);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(77557);
        loadPowerList();
        MethodBeat.o(77557);
    }

    @Override
    public void onDetailClick(int position) {
        MethodBeat.i(77558);
        // Ignores repeat taps within 1000 ms so one tap cannot open two manager screens.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(77558);
            return;
        }
        navigating = true;
        clickedPosition = position;
        PermissionGroup model = adapter.getItem(position);
        prepareSelection(position);
        int code = ContactAuthority.toModuleCode(model.power);
        // A module code of -1 means the power has no module. The selection is still prepared, but
        // no screen opens.
        if (code != -1) {
            ManagersActivity.startWithWrapper(getActivity(), groupId10, model.name, ContactAuthority.toModuleCode(model.power), model.getSubItems());
        }
        MethodBeat.o(77558);
    }

    private void prepareSelection(int position) {
        MethodBeat.i(77559);
        selectedItem = adapter.getItem(position);
        memberIds.clear();
        // The current account is always listed first, ahead of the group's existing keys.
        memberIds.add(account.getAccountName());
        memberIds.addAll(selectedItem.getKeys());
        MethodBeat.o(77559);
    }

    @Override
    public void onPlusClick(int position) {
        MethodBeat.i(77560);
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(77560);
            return;
        }
        PermissionGroup model = adapter.getItem(position);
        // A null model passes this check, but prepareSelection then calls getKeys on it and throws
        // before the selectedItem null check is reached.
        if (model != null && ContactAuthority.toModuleCode(model.power) == -1) {
            MethodBeat.o(77560);
            return;
        }
        navigating = true;
        prepareSelection(position);
        if (selectedItem != null) {
            ManagerGuideActivity.start(getActivity(), "PowerManagerListFragment", groupId10, account.getAccountName(), selectedItem.getSubItems(), memberIds, selectedItem.power, selectedItem.name);
        } else {
            Logger.error("当前的model为空!");
        }
        MethodBeat.o(77560);
    }

    public void onEventMainThread(LogoutEvent event) {
        MethodBeat.i(77561);
        loadPowerList();
        MethodBeat.o(77561);
    }

    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(77562);
        // Only selections tagged "PowerManagerListFragment" are handled, since other screens post
        // the same event type.
        if (event == null || !"PowerManagerListFragment".equalsIgnoreCase(event.sign)) {
            MethodBeat.o(77562);
            return;
        }
        if (!NetworkChecker.isAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.bt_));
            MethodBeat.o(77562);
            return;
        }

        // 64 is the schedule module; it goes through its own detail page first
        if (ContactAuthority.toModuleCode(selectedItem.power) == 64) {
            pendingContacts = event.getChoices();
            // Assumes at least one choice; an empty list throws here.
            String userName = pendingContacts.get(0).getChoiceName();
            SchedulesDetailPowerActivity.startWithPower(getActivity(), "PowerManagerListFragment", groupId10, account.getAccountName(), selectedItem.getSubItems(), selectedItem.name, true, selectedItem.power, userName);
        } else {
            sendPowerUpdate(event.getChoices(), null, false);
            String userName = event.getChoices().get(0).getChoiceName();
            ManagerGuideFinishActivity.start(getActivity(), selectedItem.name, userName, selectedItem.power);
        }
        MethodBeat.o(77562);
    }

    public void onEventMainThread(CacheClearResult event) {
        MethodBeat.i(77563);
        if (event != null && event.isSuccess()) {
            if (selectedItem != null) {
                // The member list is rebuilt from the group that was already selected.
                memberIds.clear();
                memberIds.add(account.getAccountName());
                memberIds.addAll(selectedItem.getKeys());
                ManagerGuideActivity.start(getActivity(), "PowerManagerListFragment", groupId10, account.getAccountName(), selectedItem.getSubItems(), memberIds, selectedItem.power, selectedItem.name);
            } else {
                Logger.error("当前的model为空!");
            }
        }
        MethodBeat.o(77563);
    }

    public void onEventMainThread(StringPairEvent event) {
        MethodBeat.i(77564);
        // Does nothing unless the schedule path has stored pendingContacts. The event's value
        // becomes the power string that is sent.
        if (pendingContacts == null || event == null || !"PowerManagerListFragment".equalsIgnoreCase(event.getName())) {
            MethodBeat.o(77564);
            return;
        }
        sendPowerUpdate(pendingContacts, event.getValue(), true);
        MethodBeat.o(77564);
    }

    public void onEventMainThread(CacheSettingsConstants event) {
        MethodBeat.i(77565);
        if (event != null) {
            loadPowerList();
        }
        MethodBeat.o(77565);
    }

    private void sendPowerUpdate(List<ContactChoice2> choices, String power, boolean resume) {
        MethodBeat.i(77566);
        // Only a single choice is sent; zero or several choices are dropped with no request and no
        // message.
        if (choices.size() == 1) {
            ContactChoice2 choice = choices.get(0);
            // Assumes actualChoice is a CloudContact; any other type throws ClassCastException.
            String userId = ((CloudContact) choice.actualChoice).getUserId();
            showLoading();
            // With no explicit power, the resume path uses the fixed set
            // "schedules,top,delete,appform" through loadCircle, and the other path reuses the
            // selected group's power.
            if (TextUtils.isEmpty(power)) {
                if (resume) {
                    requestPermissionSettings(groupId10, "schedules,top,delete,appform", userId);
                } else {
                    requestAuthorityChange(groupId10, selectedItem.power, userId);
                }
            } else {
                requestAuthorityChange(groupId10, power, userId);
            }
        }
        MethodBeat.o(77566);
    }

    @Override
    public void showList(CountResponse countResponse) {
        MethodBeat.i(77567);
        updateEmptyView();
        hideLoading();
        // After a successful change the list is requested again, so the rows show the new
        // managers.
        loadPowerList();
        MethodBeat.o(77567);
    }

    @Override
    public void showPostFailure(int state, String msg) {
        MethodBeat.i(77568);
        hideLoading();
        ToastUtils.showError(getActivity(), state, msg);
        MethodBeat.o(77568);
    }
}
