package com.melverel.cloudoffice.UI.Me.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.CompanyAdapter;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.CountMap;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Me.contract.GroupListView;
import com.melverel.cloudoffice.UI.Me.api.remote.RemoteSettingsApi;
import com.melverel.cloudoffice.UI.Me.model.MemberListModel;
import com.melverel.cloudoffice.UI.Me.presenter.impl.AvatarPresenter;
import com.melverel.cloudoffice.UI.Message.service.GetGroupListService;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPagerFragment;
import com.melverel.cloudoffice.UI.Task.event.AccountRef;
import com.melverel.cloudoffice.UI.Task.event.NamedMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactListParser;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ToastUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.event.GroupExpireEvent;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Popup listing the current user's groups. Picking one either posts a selection event, hands it to
 * a LocalChangeListener, or switches the current group off the main thread. The popup registers
 * itself on the event bus when built and unregisters in dismiss().
 */
public class MyGroupListPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener, GroupListView.GroupListCallback {
    @BindView(R.id.listView)
    ListView lv_company_city;
    AccountManager2.AccountGroup selectedGroup;
    LocalChangeListener localChangeListener;
    @BindView(R.id.root_view)
    View root_view;
    private LoadDialog loadDialog;
    private Activity activity;
    private CompanyAdapter adapter;
    private AccountActions groupSwitcher;
    private View footerView;
    private String source;
    private long lastSwitchTime;
    /**
     * 是否将默认展示
     */
    private boolean showDefaultItem = false;
    private boolean showAllItems = false;
    private boolean allowSelect = true;
    private String selectedGid;
    private String selectedIds;
    /**
     * Kept as a field so dismiss() can remove the same listener instance from the activity's
     * content view.
     */
    private View.OnLayoutChangeListener layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    };

    private final Unbinder unbinder;
    private int clipDepth = 0;
    private View anchorView;
    private int anchorBottom;
    private boolean showFooter = true;
    private AvatarPresenter presenter;

    /**
     * Order matters: views must be bound before initViews() reads lv_company_city and root_view,
     * and the bus is registered before initViews() starts loads whose result events it handles.
     */
    public MyGroupListPopupWindow(Activity activity, @NonNull String source, boolean showDefaultItem, String selectedGid, boolean showAllItems, boolean allowSelect, String selectedIds, boolean showFooter) {
        super(LayoutInflater.from(activity).inflate(R.layout.sp, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.unbinder = ButterKnife.bind(this, getContentView());
        this.activity = activity;
        this.source = source;
        this.showDefaultItem = showDefaultItem;
        this.selectedGid = selectedGid;
        this.showAllItems = showAllItems;
        this.allowSelect = allowSelect;
        this.selectedIds = selectedIds;
        this.showFooter = showFooter;

        EventBusUtil.register(this);
        initViews();
        activity.findViewById(android.R.id.content).addOnLayoutChangeListener(layoutChangeListener);
    }

    public void setLocalChangeListener(LocalChangeListener localChangeListener) {
        this.localChangeListener = localChangeListener;
    }

    public static MyGroupListPopupWindow create(Activity activity, @NonNull String source, boolean showDefaultItem, String selectedGid, boolean showAllItems, boolean allowSelect) {
        return create(activity, source, showDefaultItem, selectedGid, showAllItems, allowSelect, null);
    }

    public static MyGroupListPopupWindow create(Activity activity, @NonNull String source, boolean showDefaultItem, String selectedGid, boolean showAllItems, boolean allowSelect, boolean showFooter) {
        return create(activity, source, showDefaultItem, selectedGid, showAllItems, allowSelect, null, showFooter);
    }

    public static MyGroupListPopupWindow create(Activity activity, @NonNull String source, boolean showDefaultItem, String selectedGid, boolean showAllItems, boolean allowSelect, String selectedIds) {
        return new MyGroupListPopupWindow(activity, source, showDefaultItem, selectedGid, showAllItems, allowSelect, selectedIds, true);
    }

    public static MyGroupListPopupWindow create(Activity activity, @NonNull String source, boolean showDefaultItem, String selectedGid, boolean showAllItems, boolean allowSelect, String selectedIds, boolean showFooter) {
        return new MyGroupListPopupWindow(activity, source, showDefaultItem, selectedGid, showAllItems, allowSelect, selectedIds, showFooter);
    }

    /**
     * When the content view shrinks (oldBottom greater than bottom), h is positive and the popup
     * root shrinks by h. For example, going from 1800 to 1200 gives h = 600, so a 1000 px root
     * becomes 400 px. The parents are then resized by -h through clipParents.
     */
    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (isShowing()) {
            ViewGroup.LayoutParams layoutParams = root_view.getLayoutParams();
            int h = oldBottom - bottom;
            layoutParams.height = root_view.getHeight() - h;
            clipParents((ViewGroup) root_view, -h);
            root_view.requestLayout();
        }
    }

    private void clipParents(ViewGroup parent, int h) {
        Optional.ofNullable(parent).ifPresent(p -> setParentClipChildrenFalse(h, p));
    }

    /**
     * This walks up the parent chain, setting each ancestor's height to root_view height plus h.
     * clipDepth counts the levels and is reset to 0 once a parent is not a ViewGroup.
     */
    private void setParentClipChildrenFalse(int h, ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        layoutParams.height = root_view.getHeight() + h;
        parent.requestLayout();
        clipDepth++;
        Logger.error("setParentClipChildrenFalse", "count = " + clipDepth);
        if (parent.getParent() instanceof ViewGroup) {
            clipParents(((ViewGroup) parent.getParent()), h);
        } else {
            clipDepth = 0;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The show is delayed 200 ms and runs on the anchor's message queue. A null anchor shows
        // nothing.
        if (anchor != null) {
            anchor.postDelayed(() -> showPopupAt(anchor), 200L);
        }
    }

    /**
     * The popup height is set so the window fills from the anchor's visible bottom to the screen
     * bottom. For example, a 2000 px screen with the anchor bottom at 300 gives a height of 1700.
     * The anchor is kept so onGroupListLoaded can show the popup again.
     */
    private void showPopupAt(View anchor) {
        if (anchor != null) {
            Logger.error("MyGroupListPopupWindow", "showAsDropDown");
            Logger.debug("showGroupListPopup showAsDropDown begin");
            anchorView = anchor;
            Rect location = new Rect();
            anchor.getGlobalVisibleRect(location);
            anchorBottom = location.bottom;
            int h = DisplayUtil.getScreenHeight(activity) - anchorBottom;
            setHeight(h);
            Logger.debug("showGroupListPopup hasContentView=" + (getContentView() != null) + " isShowing=" + isShowing());
            super.showAsDropDown(anchor);
            Logger.debug("showGroupListPopup showAsDropDown end h=" + h);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtil.unregister(this);
        if (activity != null) {
            activity.findViewById(android.R.id.content).removeOnLayoutChangeListener(layoutChangeListener);
            activity = null;
        }
        presenter.detach();
    }


    private void initViews() {
        footerView = LayoutInflater.from(activity).inflate(R.layout.al2, null);
        View layoutRadar = footerView.findViewById(R.id.layout_radar);
        View layoutCreateGroup = footerView.findViewById(R.id.layout_create_group);
        groupSwitcher = new AccountActions(activity);
        presenter = new AvatarPresenter(this, new RemoteSettingsApi());
        // The footer must be added before setAdapter, as the inline note says.
        addFooterIfNeeded();
        adapter = new CompanyAdapter(activity, selectedGid, showAllItems, true);
        /* setAdapter must after addFooterIfNeeded */
        lv_company_city.setAdapter(adapter);
        ThemeHelper.saveAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup());
        lv_company_city.setOnItemClickListener(this);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        if (showDefaultItem) {
            selectedGroup = createDefaultGroup(activity);
        }

        // Each click stream is throttled to one event per 800 ms, so double taps do not launch
        // twice.
        RxView.clicks(root_view)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onDismissClick);

        RxView.clicks(layoutRadar)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onRadarClick);

        RxView.clicks(layoutCreateGroup)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onCreateGroupClick);

        // When the user has no cached groups, they are loaded synchronously and read again.
        // groups.size() below assumes the reload produced a list.
        List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        if (groups == null) {
            // The cached group list response (saved by ContactListParser) is parsed again for this user.
            ContactListParser.toTestDomain(SettingManager.getInstance().getOrgSettings().getGroupArr());
            groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        }
        Logger.error("MyGroupListPopupWindow", "init group.size = " + groups.size());
        // An empty list falls back to the presenter. Otherwise the cached list is shown at once
        // and a refresh service is started after layout.
        if (groups.isEmpty()) {
            presenter.loadAvatar(activity);
        } else {
            applySelection(groups);
            root_view.post(this::refreshGroupList);
        }
    }

    private void onDismissClick(Void aVoid) {
        dismiss();
    }


    private void onRadarClick(Void aVoid) {
        RadarActivity.launch(activity, 0);
        dismiss();
    }

    private void onCreateGroupClick(Void aVoid) {
        String url = WebUtils.toRcHttpUrl("https://b.office.example/m/index/dealer_open");
        ServiceWebActivity.launch(activity, url);
        dismiss();
    }

    private void refreshGroupList() {
        GetGroupListService.start(activity);
    }

    private void addFooterIfNeeded() {
        if (showFooter) {
            lv_company_city.addFooterView(footerView);
        }
    }

    /**
     * Does nothing if called before initViews has created the adapter.
     */
    public void updateList(boolean show, List<DynamicAtModel> model) {
        if (adapter != null) {
            adapter.setCrmDynamics(show, model);
            adapter.notifyDataSetChanged();
        }
    }

    private void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and reused. It can be cancelled by back, but not by touching
     * outside.
     */
    private void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(activity);
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialog.setCancelable(true);
        }

        loadDialog.show();
    }

    /**
     * Builds the default group entry with gid "0".
     *
     * @param context context used to read the group name
     * @return Default group
     */
    public static AccountManager2.AccountGroup createDefaultGroup(Context context) {
        return new AccountManager2.AccountGroup.AccountGroupBuilder()
                .withGid("0")
                .withName(context.getString(R.string.ff))
                .withAvatar("https://yun.office.example/assets/images/avatar/default_s.png").build();
    }

    private List<AccountManager2.AccountGroup> getCurrentGroups() {
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager == null) {
            return null;
        }
        List<AccountManager2.AccountGroup> groupList = accountManager.getGroups();
        return groupList;
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        if (activity == null) {
            return;
        }

        if (!NetworkUtil.isNetworkAvailable((Context) activity)) {
            ToastUtils.showNoNetwork(activity);
            return;
        }

        final AccountManager2.AccountGroup accountGroup = adapter.getItem(position);
        // This branch applies to the entry named "0" (the default item) or when selection is
        // disabled. It posts a pick event and never switches groups. For real groups, a blocking
        // account state stops the pick.
        if ("0".equalsIgnoreCase(accountGroup.getName()) || !allowSelect) {
            if (!"0".equalsIgnoreCase(accountGroup.getName()) && AccountUtil.checkAccountState(activity, accountGroup)) {
                return;
            }
            if (isFromTask()) {
                EventBus.getDefault().post(new AccountRef(accountGroup));
            } else {
                EventBus.getDefault().post(new NamedMember(source, accountGroup));
            }
            dismiss();
        } else if (accountGroup.isCurrent()) {
            if (showDefaultItem) {
                if (isFromTask()) {
                    EventBus.getDefault().post(new AccountRef(accountGroup));
                } else {
                    EventBus.getDefault().post(new NamedMember(source, accountGroup));
                }
            }
            if(!TextUtils.isEmpty(selectedGid)) {
                if(!accountGroup.getName().equals(selectedGid)) {
                    if (localChangeListener != null) {
                        localChangeListener.localChange(position, accountGroup);
                    }
                }
            }
            dismiss();
        } else {
            if (localChangeListener != null) {
                if(!TextUtils.isEmpty(selectedGid) && !accountGroup.getName().equals(selectedGid)) {
                    localChangeListener.localChange(position, accountGroup);
                } else {
                    dismiss();
                }
            } else {
                showLoading();
                Observable.fromCallable(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        return switchToGroup(accountGroup);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> onGroupSwitched(accountGroup, result), this::onRxError);
            }
        }
    }

    private void onGroupSwitched(AccountManager2.AccountGroup accountGroup, Integer result) {
        hideLoading();
        // Result 0 (switched) or 2 (account state blocks the switch) closes the popup. Only 0
        // announces the new account. Result 1 keeps the popup open.
        if (result == 0 || result == 2) {
            if (activity != null) {
                dismiss();
            }
            if (result == 0) {
                EventBus.getDefault().post(new AccountEvent(source, accountGroup));
            }
        }
    }

    private void onRxError(Throwable throwable) {
        Logger.error("rx error :" + throwable.getMessage());
        hideLoading();
    }

    boolean isFromTask() {
        // Task-page sources start with the TaskPagerFragment class name, or are "search_event".
        // They receive AccountRef instead of NamedMember.
        return source != null && (source.startsWith(TaskPagerFragment.class.getSimpleName()) || source.equals("search_event"));
    }

    // Returns 0 when switched, 1 when nothing was switched, 2 when the account state blocks the switch.
    private int switchToGroup(AccountManager2.AccountGroup accountGroup) {
        if (AccountUtil.checkAccountState(activity, accountGroup)) {
            return 2;
        }

        if (!canSwitchGroup()) {
            return 1;
        }

        // The group whose name matches is marked current, and every other group is cleared.
        long ms = System.currentTimeMillis();
        String groupID = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();

        if (accountGroup.getName().equals(groupID)) {
            return 1;
        }

        List<AccountManager2.AccountGroup> groupList = YYWCloudOfficeApplication.getInstance()
                .getCurrentUser()
                .getGroups();
        for (int i = 0, size = groupList.size(); i < size; i++) {
            AccountManager2.AccountGroup group = groupList.get(i);
            if (!group.getName().equals(accountGroup.getName())) {
                group.setCurrent(false);
            } else {
                group.setCurrent(true);
                YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(group.getName());
                ThemeHelper.saveAccountInfo(group);
                groupSwitcher.loadCurrentAccount();
            }
        }
        Logger.error("Time:" + (System.currentTimeMillis() - ms));

        return 0;
    }

    /**
     * Switches are rate limited to one per 3000 ms. A refused attempt does not reset the timer.
     */
    private boolean canSwitchGroup() {
        if (System.currentTimeMillis() - lastSwitchTime < 3000) {
            ToastUtil.showToast(activity, R.string.b_2);
            return false;
        } else {
            lastSwitchTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * ids is a comma-separated list. Each group whose name matches an id case-insensitively, and
     * whose id passes the permission check with value 32, is flagged for renewal. After that, the
     * selected group is moved first, and the default item is put ahead of everything when it is
     * shown.
     */
    private void applySelection(List<AccountManager2.AccountGroup> groups) {
        if (selectedIds != null && !TextUtils.isEmpty(selectedIds)) {
            String[] ids = selectedIds.split(",");
            if (ids.length > 0) {
                for (int i = 0; i < groups.size(); ++i) {
                    AccountManager2.AccountGroup group = groups.get(i);
                    for (int j = 0; j < ids.length; ++j) {
                        if (ids[j].equalsIgnoreCase(group.getName())) {
                            if (ContactAuthorityUtil.hasPermission(ids[j], 32)) {
                                group.setRenewal(true);
                            }
                        }
                    }
                }
            }
        }
        moveSelectedToTop(groups);
        adapter.setItems(groups);
        if (showDefaultItem) {
            adapter.getItems().add(0, selectedGroup);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The list is reordered in place, so callers sharing the list see the new order. A null
     * selectedGid, an empty list, or a selected group already first leaves the list unchanged.
     */
    public synchronized void moveSelectedToTop(List<AccountManager2.AccountGroup> groups) {
        if (groups == null || groups.size() == 0) {
            return;
        }

        if (selectedGid == null) {
            return;
        }

        if (groups.get(0).getName().equals(selectedGid)) {
            return;
        }

        for (int i = 0; i < groups.size(); ++i) {
            AccountManager2.AccountGroup group = groups.get(i);
            if (group.getName().equals(selectedGid)) {
                groups.remove(i);
                groups.add(0, group);
                break;
            }
        }
    }


    public void onEventMainThread(CountMap event) {
        adapter.updateUnreadCounts(event);
    }

    /**
     * The popup closes once the user has exactly one group left.
     */
    public void onEventMainThread(AccountSwitchEvent switchEvent) {
        if (switchEvent != null) {
            List<AccountManager2.AccountGroup> groups = getCurrentGroups();
            if (groups != null && groups.size() == 1) {
                dismiss();
            }
        }
    }

    public void onEventMainThread(AccountEvent accountEvent) {
        if (accountEvent == null) {
            return;
        }

        dismiss();
    }

    public void onEventMainThread(InviteAcceptEvent event) {
        if (event != null && event.getUser() != null) {
            dismiss();
        }
    }

    /**
     * Only the first group matching the gid is updated. The list is redrawn even when nothing
     * matched.
     */
    public void onEventMainThread(AvatarEvent event) {
        if (event != null && event.isSuccess()) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                AccountManager2.AccountGroup group = adapter.getItems().get(i);
                if (group.getName().equals(event.getGid())) {
                    group.setAvatar(event.getAvatar());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(CompanyNameEvent event) {
        if (event != null && event.isSuccess()) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                AccountManager2.AccountGroup group = adapter.getItems().get(i);
                if (group.getName().equals(event.getGid())) {
                    group.setName(event.getName());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(GroupExpireEvent groupExpireEvent) {
        if (groupExpireEvent == null) {
            return;
        }
        if (adapter != null) {
            adapter.setItemChecked(groupExpireEvent.getGid(), groupExpireEvent.isExpired());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGroupListLoaded(MemberListModel model) {
        if (model.isSuccess() && model.getMembers() != null && model.getMembers().size() > 0) {
            applySelection(model.getMembers());
            if (anchorView != null) {
                super.showAsDropDown(anchorView);
            }
        }
        anchorView = null;
        hideLoading();
    }


    public interface LocalChangeListener {
        void localChange(int position, AccountManager2.AccountGroup group);
    }
}
