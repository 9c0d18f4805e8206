/*
 * Lists the current user's groups, lets the user pick one, and either reports the pick or makes it
 * the current group. onActivityCreated reads the arguments written by newInstance, registers with
 * EventBus, builds the adapter and shows a loading dialog, and the list is filled when a
 * ResetEvent arrives. A click either posts an AccountRef or NamedMember event and finishes the
 * activity, or runs switchAccount on an io thread and handles the outcome in onSwitchResult on the
 * main thread. Other EventBus events patch avatars, names, unread counts and expiry marks in the
 * adapter, or close the activity.
 */
package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.CompanyAdapter;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.CountMap;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPagerFragment;
import com.melverel.cloudoffice.UI.Task.event.AccountRef;
import com.melverel.cloudoffice.UI.Task.event.NamedMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event.ResetEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ToastUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.event.GroupExpireEvent;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeChildFragment extends BaseBackFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    @Nullable
    ListView lv_company_city;
    @BindView(R.id.empty)
    EmptyViewStub mEmptyView;
    private CompanyAdapter companyAdapter;
    /**
     * Entry with gid "0" built by createDefaultAccount only when showAll is set; each ResetEvent
     * puts it at the head of the list.
     */
    AccountManager2.AccountGroup defaultAccount;
    /**
     * showAll adds the default entry and makes a click on the current group post a selection;
     * redCircle only reaches the adapter; changeGroup false turns every click into a selection
     * with no switch.
     */
    private boolean showAll = false, redCircle = false, changeGroup = true;
    /**
     * Caller tag, sent with NamedMember and AccountEvent; resetGroupListShowing also reads its
     * prefix to choose which event a selection posts.
     */
    private String tag;
    private String selectGid;
    private LoadDialog loadDialog;
    private AccountActions presenter;
    /**
     * Time of the last switch that checkClickInterval let through; zero at start, so the first
     * switch always passes.
     */
    private long lastClickTime;
    /**
     * Comma-separated values; in the ResetEvent handler, a group whose name matches one of them,
     * ignoring case, is marked for renewal if permission 32 is held.
     */
    private String hasReviewGid;

    /**
     * Bundle keys written here must match the ones read back in onActivityCreated; the arguments,
     * not constructor fields, keep the values across fragment re-creation.
     */
    public static MeChildFragment newInstance(@NonNull String tag, boolean showAll, String selectGid, boolean redCircle, boolean change, String hasReviewGid) {
        MethodBeat.i(77899);
        MeChildFragment fragment = new MeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putBoolean("show_all", showAll);
        bundle.putString("select_gid", selectGid);
        bundle.putBoolean("red_circle", redCircle);
        bundle.putBoolean("change_group", change);
        bundle.putString("has_review_gid", hasReviewGid);
        fragment.setArguments(bundle);
        MethodBeat.o(77899);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ak9;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77900);
        super.onCreate(savedInstanceState);
        // Lets the fragment add items to the host's options menu.
        setHasOptionsMenu(true);
        MethodBeat.o(77900);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77901);
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy; every onEventMainThread
        // handler below depends on it.
        EventBus.getDefault().register(this);
        tag = getArguments().getString("tag");
        showAll = getArguments().getBoolean("show_all");
        selectGid = getArguments().getString("select_gid");
        redCircle = getArguments().getBoolean("red_circle");
        changeGroup = getArguments().getBoolean("change_group");
        hasReviewGid = getArguments().getString("has_review_gid");
        this.presenter = new AccountActions(getActivity());

        companyAdapter = new CompanyAdapter(getActivity(), selectGid, redCircle);
        lv_company_city.setAdapter(companyAdapter);
        // Stores the current group's info before any switch, the same call switchAccount makes for
        // a newly chosen group.
        ThemeHelper.saveAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup());
        lv_company_city.setOnItemClickListener(this);
        // The dialog stays up until the ResetEvent handler dismisses it.
        showLoadDialog();
        presenter.loadContacts();
        if (showAll) {
            defaultAccount = createDefaultAccount(getActivity());
        }
        MethodBeat.o(77901);
    }

    /**
     * Static so other code can build the same entry without a fragment: gid "0", a name from a
     * string resource and a fixed avatar address.
     */
    public static AccountManager2.AccountGroup createDefaultAccount(Context context) {
        MethodBeat.i(77902);
        AccountManager2.AccountGroup group = new AccountManager2.AccountGroup.AccountGroupBuilder()
                .withGid("0")
                .withName(context.getString(R.string.ff))
                .withAvatar("https://cloud-office.example/assets/images/avatar/default_s.png")
                .build();
        MethodBeat.o(77902);
        return group;
    }

    /**
     * Reads groups from the current user, not from the event, so it shows whatever is loaded at
     * that moment. With two or more groups the list is shown; with one or none, only the empty
     * view. Example: hasReviewGid "a,b" and groups named "A" and "c": "a" matches "A" ignoring
     * case, so "A" gets setRenewal(true) if ContactAuthorityUtil grants 32 for "a"; "c" is left as
     * it is.
     */
    public void onEventMainThread(ResetEvent event) {
        MethodBeat.i(77903);
        List<AccountManager2.AccountGroup> list = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        if (list.size() > 1) {
            if (!TextUtils.isEmpty(hasReviewGid)) {
                String gids[] = hasReviewGid.split(",");
                if (gids.length > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        AccountManager2.AccountGroup group = list.get(i);
                        for (int j = 0; j < gids.length; j++) {
                            if (gids[j].equalsIgnoreCase(group.getName())) {
                                if (ContactAuthorityUtil.hasPermission(gids[j], 32)) {
                                    group.setRenewal(true);
                                }
                            }
                        }
                    }
                }
            }
            // The default entry is added through getItems() after replaceItems, bypassing the
            // adapter's own update, so notifyDataSetChanged is called to redraw.
            companyAdapter.replaceItems(list);
            if (showAll) {
                companyAdapter.getItems().add(0, defaultAccount);
                companyAdapter.notifyDataSetChanged();
            }
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibilityAndHint(View.VISIBLE, true);
        }
        // Runs in both branches, so the dialog from onActivityCreated always closes once the list
        // is known.
        dismissLoadDialog();
        MethodBeat.o(77903);
    }

    /**
     * Hands unread counts to the adapter as they arrive; nothing else here reads them.
     */
    public void onEventMainThread(CountMap events) {
        MethodBeat.i(77904);
        companyAdapter.updateUnreadCounts(events);
        MethodBeat.o(77904);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(77905);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(77905);
    }

    /**
     * Rejects a switch within 3000 ms of the last accepted one. Example: last accepted at 10,000
     * ms; at 12,500 the gap is 2,500, so a toast shows, false is returned and lastClickTime stays;
     * at 13,000 the call passes and stamps 13,000.
     */
    private boolean checkClickInterval() {
        MethodBeat.i(77906);
        if (System.currentTimeMillis() - lastClickTime < 3000) {
            ToastUtil.showToast(getActivity(), R.string.b_2);
            MethodBeat.o(77906);
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        MethodBeat.o(77906);
        return true;
    }

    /**
     * Order matters: a detached fragment or no network ends the click before any item is read.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MethodBeat.i(77907);
        if (getActivity() == null) {
            MethodBeat.o(77907);
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(77907);
            return;
        }
        AccountManager2.AccountGroup account = companyAdapter.getItem(position);
        // The default entry (name "0") or changeGroup false means a pure selection: post an event
        // and close, with no switch.
        if ("0".equalsIgnoreCase(account.getName()) || !changeGroup) {
            if (!"0".equalsIgnoreCase(account.getName())) {
                // A real group is posted only when checkAccountState returns false; otherwise
                // nothing is posted and the activity stays open.
                if (!AccountUtil.checkAccountState(getActivity(), account)) {
                    // resetGroupListShowing picks the event type: AccountRef for the task pager or
                    // search callers, NamedMember carrying the tag for the rest.
                    if (resetGroupListShowing()) {
                        EventBus.getDefault().post(new AccountRef(account));
                    } else {
                        EventBus.getDefault().post(new NamedMember(tag, account));
                    }
                    getActivity().finish();
                }
            } else {
                if (resetGroupListShowing()) {
                    EventBus.getDefault().post(new AccountRef(account));
                } else {
                    EventBus.getDefault().post(new NamedMember(tag, account));
                }
                getActivity().finish();
            }
        } else {
            // Picking the group that is already current never switches; it posts a selection only
            // when showAll is set, and always closes.
            if (account.isCurrent()) {
                if (showAll) {
                    if (resetGroupListShowing()) {
                        EventBus.getDefault().post(new AccountRef(account));
                    } else {
                        EventBus.getDefault().post(new NamedMember(tag, account));
                    }
                }
                getActivity().finish();
            } else {
                // The dialog is dismissed in onSwitchResult or onRxError, whichever the
                // subscription reaches.
                showLoadDialog();
                // 在后台线程切换账户,结果回到主线程处理
                Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() {
                        MethodBeat.i(77410);
                        String result = verifyAccount();
                        MethodBeat.o(77410);
                        return result;
                    }

                    public String verifyAccount() {
                        MethodBeat.i(77409);
                        String result = switchAccount(account) ? "ok" : "no";
                        MethodBeat.o(77409);
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                value -> onSwitchResult(account, value),
                                e -> onRxError(e));
            }
        }
        MethodBeat.o(77907);
    }

    /**
     * Only "ok" closes the activity and posts AccountEvent; "no" just removes the dialog and
     * leaves the list open for another try.
     */
    private void onSwitchResult(AccountManager2.AccountGroup account, String value) {
        MethodBeat.i(77921);
        dismissLoadDialog();
        if ("ok".equals(value)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            EventBus.getDefault().post(new AccountEvent(tag, account));
        }
        MethodBeat.o(77921);
    }

    /**
     * Errors from the switch are only logged; the list stays open.
     */
    private void onRxError(Throwable e) {
        MethodBeat.i(77920);
        Logger.error("rx error :" + e.getMessage());
        dismissLoadDialog();
        MethodBeat.o(77920);
    }

    /**
     * Runs on the io thread through the callable. Returns true only when checkAccountState is
     * false, the click interval passes and the target is not already the current user code. It
     * then sets the current flag on the matching group, stores it as the current gid and theme
     * info, and asks the presenter to load it.
     */
    private boolean switchAccount(AccountManager2.AccountGroup account) {
        MethodBeat.i(77908);
        if (!AccountUtil.checkAccountState(getActivity(), account) && checkClickInterval()) {
            long now = System.currentTimeMillis();
            String currentGid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            if (account.getName().equals(currentGid)) {
                MethodBeat.o(77908);
                return false;
            }
            List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
            for (AccountManager2.AccountGroup accountGroup : groups) {
                if (!accountGroup.getName().equals(account.getName())) {
                    accountGroup.setCurrent(false);
                } else {
                    accountGroup.setCurrent(true);
                    YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(accountGroup.getName());
                    ThemeHelper.saveAccountInfo(accountGroup);
                    presenter.loadCurrentAccount();
                    break;
                }
            }
            // Logs how long the marking loop took, in milliseconds.
            Logger.error("Time:" + (System.currentTimeMillis() - now));
            MethodBeat.o(77908);
            return true;
        }
        MethodBeat.o(77908);
        return false;
    }

    /**
     * A null tag gives false, so NamedMember is posted; a tag that starts with TaskPagerFragment's
     * simple class name, or equals "search_event", gives true.
     */
    boolean resetGroupListShowing() {
        MethodBeat.i(77909);
        boolean showing = null != tag && (tag.startsWith(TaskPagerFragment.class.getSimpleName())
                || tag.equals("search_event"));
        MethodBeat.o(77909);
        return showing;
    }

    /**
     * Closes once exactly one group remains, since there is nothing left to choose; null or larger
     * lists keep it open.
     */
    public void onEventMainThread(AccountSwitchEvent event) {
        MethodBeat.i(77910);
        if (event != null) {
            List<AccountManager2.AccountGroup> groups = getAccountList();
            if (null != groups && groups.size() == 1) {
                getActivity().finish();
            }
        }
        MethodBeat.o(77910);
    }

    /**
     * Closes on any non-null AccountEvent, including the one onSwitchResult posts while this
     * fragment is still registered.
     */
    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(77911);
        if (null == event) {
            MethodBeat.o(77911);
            return;
        }
        getActivity().finish();
        MethodBeat.o(77911);
    }

    /**
     * Finishes the activity and returns null when there is no current user, so callers must check
     * for null.
     */
    private List<AccountManager2.AccountGroup> getAccountList() {
        MethodBeat.i(77912);
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (null == accountManager) {
            getActivity().finish();
            MethodBeat.o(77912);
            return null;
        }
        List<AccountManager2.AccountGroup> groups = accountManager.getGroups();
        MethodBeat.o(77912);
        return groups;
    }

    /**
     * An accepted invite that carries a user closes the chooser.
     */
    public void onEventMainThread(InviteAcceptEvent inviteAcceptEvent) {
        MethodBeat.i(77913);
        if (inviteAcceptEvent != null && inviteAcceptEvent.getUser() != null) {
            getActivity().finish();
        }
        MethodBeat.o(77913);
    }

    /**
     * Updates the first item whose name equals the event's account name; the list is redrawn even
     * when no item matched.
     */
    public void onEventMainThread(AvatarEvent event) {
        MethodBeat.i(77914);
        if (event != null && event.isSuccess()) {
            for (int i = 0; i < companyAdapter.getItems().size(); i++) {
                AccountManager2.AccountGroup group = companyAdapter.getItems().get(i);
                if (group.getName().equals(event.getAccountName())) {
                    group.setAvatar(event.getAvatarUrl());
                    break;
                }
            }
            companyAdapter.notifyDataSetChanged();
        }
        MethodBeat.o(77914);
    }

    /**
     * Renames the first matching item in place, so a later event for the same item must use the
     * new name.
     */
    public void onEventMainThread(CompanyNameEvent event) {
        MethodBeat.i(77915);
        if (event != null && event.isSuccess()) {
            for (int i = 0; i < companyAdapter.getItems().size(); i++) {
                AccountManager2.AccountGroup group = companyAdapter.getItems().get(i);
                if (group.getName().equals(event.getAccountName())) {
                    group.setName(event.getCompanyName());
                    break;
                }
            }
            companyAdapter.notifyDataSetChanged();
        }
        MethodBeat.o(77915);
    }

    /**
     * The adapter is null-checked because this event may arrive before onActivityCreated has
     * created it.
     */
    public void onEventMainThread(GroupExpireEvent event) {
        MethodBeat.i(77916);
        if (event == null) {
            MethodBeat.o(77916);
            return;
        }
        if (companyAdapter != null) {
            companyAdapter.setItemChecked(event.getGid(), event.isExpired());
        }
        MethodBeat.o(77916);
    }

    /**
     * Only redraws the existing items; loading happens in onActivityCreated.
     */
    @Override
    public void initData() {
        MethodBeat.i(77917);
        companyAdapter.notifyDataSetChanged();
        MethodBeat.o(77917);
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so both result paths can
     * call it.
     */
    private void dismissLoadDialog() {
        MethodBeat.i(77918);
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(77918);
    }

    /**
     * Created once and reused for later switches; the back key can cancel it, a touch outside
     * cannot.
     */
    private void showLoadDialog() {
        MethodBeat.i(77919);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialog.setCancelable(true);
        }
        loadDialog.show();
        MethodBeat.o(77919);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }
}
