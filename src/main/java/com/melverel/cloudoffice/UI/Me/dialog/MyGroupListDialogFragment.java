package com.melverel.cloudoffice.UI.Me.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.CompanyAdapter;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.CountMap;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.contract.GroupListView;
import com.melverel.cloudoffice.UI.Me.api.remote.RemoteSettingsApi;
import com.melverel.cloudoffice.UI.Me.model.MemberListModel;
import com.melverel.cloudoffice.UI.Me.presenter.impl.AvatarPresenter;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Message.service.GetGroupListService;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPagerFragment;
import com.melverel.cloudoffice.UI.Task.event.AccountRef;
import com.melverel.cloudoffice.UI.Task.event.NamedMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ToastUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.message.ToastUtils;
import com.melverel.cloudoffice.event.GroupExpireEvent;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：提供用户的所有圈子列表,显示为下拉样式，由标题栏下拉展示
 */

public class MyGroupListDialogFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener, GroupListView.GroupListCallback {

    private static final String TAG = MyGroupListDialogFragment.class.getSimpleName();
    private String sourceTag;
    private String selectedGid;
    private boolean isSelectable;
    private List<DynamicAtModel> extraItems;
    @BindView(R.id.root_view)
    View root_view;
    @BindView(R.id.layout_bg)
    View layout_bg;
    /*所有圈子*/
    @BindView(R.id.listView)
    ListView lv_company_city;
    private CompanyAdapter adapter;
    AccountManager2.AccountGroup allGroupItem;
    private boolean showAllGroup = false;
    private String reviewGid;
    private View footerView;
    private boolean showFooter = true;
    private AccountActions radarManager;
    private AvatarPresenter presenter;
    private long lastClickTime;

    private boolean changeGroup = true;
    private boolean redCircle = false;
    private DismissListener dismissListener;
    private int topMargin;

    public MyGroupListDialogFragment() {
    }

    /**
     * 是否发送任务事件
     */
    boolean isTaskSource() {
        // True only for a non-null tag that starts with the TaskPagerFragment simple name or
        // equals "search_event". Such sources get AccountRef events and every other source gets
        // NamedMember, so a null tag always takes the NamedMember path.
        return sourceTag != null && (sourceTag.startsWith(TaskPagerFragment.class.getSimpleName()) || sourceTag.equals("search_event"));
    }

    public interface GroupSelectListener {
        void onGroupSelected(int index, AccountManager2.AccountGroup group);
    }

    public interface DismissListener {
        void onDismiss();
    }

    GroupSelectListener selectListener;

    @Override
    public int getLayoutResId() {
        return R.layout.sp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.hp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gravity TOP with a match-parent, transparent, undimmed window makes the dialog look like
        // a drop-down under the title bar while the page behind stays visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0f;
        // The light status bar flag only exists from API 23, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.setAttributes(params);

        // Registration happens here and the matching unregister is in onDestroy. Events can reach
        // the handlers as soon as this line runs, which is before initViews.
        EventBusUtil.register(this);
        // When a Bundle is present, missing keys read as false, null or 0. showFooter and
        // changeGroup then become false even though the fields start as true; they keep true only
        // when there are no arguments at all.
        if (getArguments() != null) {
            sourceTag = getArguments().getString("tag");
            showAllGroup = getArguments().getBoolean("showAllGroup");
            selectedGid = getArguments().getString("selectGid");
            redCircle = getArguments().getBoolean("redCircle");
            changeGroup = getArguments().getBoolean("changeGroup");
            reviewGid = getArguments().getString("hasReviewGid");
            showFooter = getArguments().getBoolean("showFooter");
            topMargin = getArguments().getInt("topMargin");
        }
        // initViews reads topMargin, selectedGid, redCircle, showFooter and showAllGroup, so the
        // arguments must be parsed first.
        initViews();

        getDialog().setOnDismissListener(dialog -> onDialogDismiss(dialog));
    }

    private void onDialogDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // The presenter is created in initViews; this assumes initViews has run before the
        // fragment is destroyed.
        presenter.detachView();
    }

    private void initViews() {
        //设置圈子Layout位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_bg.getLayoutParams();
        params.setMargins(0, topMargin, 0, 0);
        layout_bg.setLayoutParams(params);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.al2, null);
        View layout_radar = footerView.findViewById(R.id.layout_radar);
        View layout_create_group = footerView.findViewById(R.id.layout_create_group);
        radarManager = new AccountActions(getActivity());
        presenter = new AvatarPresenter(this, new RemoteSettingsApi());
        // The footer is added before setAdapter because older ListView versions reject
        // addFooterView once an adapter is set.
        addFooterView();
        adapter = new CompanyAdapter(getActivity(), selectedGid, redCircle, true);
        lv_company_city.setAdapter(adapter);
        //保存新的圈子联系人主题
        ThemeHelper.saveAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup());
        lv_company_city.setOnItemClickListener(this);
        if (showAllGroup) {
            allGroupItem = createAllGroupItem(getActivity());
        }

        // throttleFirst handles only the first click in each 800 ms window, so a double tap cannot
        // launch an activity twice.
        RxView.clicks(root_view).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> onDismissClick(v));
        RxView.clicks(layout_radar).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> onRadarClick(v));
        RxView.clicks(layout_create_group).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> onDealerOpenClick(v));

        List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        Logger.info(TAG, "init group.size = " + (groups == null ? 0 : groups.size()));
        // A cached list is shown at once and the service is asked to refresh it. With no cache,
        // the presenter loads the list and the result arrives in onGroupListLoaded.
        if (groups != null && !groups.isEmpty()) {
            bindGroupList(groups);
            //安排换一次新的group List
            GetGroupListService.start(getActivity());
        } else {
            presenter.loadAvatar(getActivity());
        }
    }

    private void onDismissClick(Void v) {
        dismiss();
    }

    private void onRadarClick(Void v) {
        RadarActivity.launch(getActivity(), 0);
        dismiss();
    }

    private void onDealerOpenClick(Void v) {
        String url = WebUtils.toRcHttpUrl("https://dealer.example/m/index/dealer_open");
        ServiceWebActivity.launch(getActivity(), url);
        dismiss();
    }

    private void addFooterView() {
        if (showFooter) {
            lv_company_city.addFooterView(footerView);
        }
    }

    /**
     * Gid "0" marks the all-groups entry; onItemClick posts an event for it and never switches
     * account.
     */
    public static AccountManager2.AccountGroup createAllGroupItem(Context context){
        AccountManager2.AccountGroup allGroupItem = new AccountManager2.AccountGroup.AccountGroupBuilder()
                .withGid("0")
                .withName(context.getString(R.string.ff))
                .withAvatar("https://assets.example/assets/images/avatar/default_s.png")
                .build();
        return allGroupItem;
    }

    private void bindGroupList(List<AccountManager2.AccountGroup> groups) {
        // reviewGid is a comma-separated list matched against group names ignoring case. A group
        // is flagged for renewal only when the permission check also passes.
        if (!TextUtils.isEmpty(reviewGid)) {
            String[] array = reviewGid.split(",");
            if (array.length > 0) {
                for (int i = 0; i < groups.size(); i++) {
                    AccountManager2.AccountGroup group = groups.get(i);
                    for (int j = 0; j < array.length; j++) {
                        if (array[j].equalsIgnoreCase(group.getName()) && ContactAuthorityUtil.hasPermission(array[j], 32))
                            group.setRenewal(true);
                    }
                }
            }
        }
        // Reordering happens before the adapter gets the list, and the all-groups item is inserted
        // afterwards, so it sits above the selected group.
        moveSelectedToTop(groups);
        adapter.replaceItems(groups);
        if (showAllGroup) {
            adapter.getItems().add(0, allGroupItem);
            adapter.notifyDataSetChanged();
        }
        adapter.setCrmDynamics(isSelectable, extraItems);
    }

    /**
     * This works in place on the caller's list. It does nothing for a null or empty list, a null
     * selectedGid, a group already first, or no match. For example, [A, B, C] with C selected
     * becomes [C, A, B].
     */
    public synchronized void moveSelectedToTop(List<AccountManager2.AccountGroup> groups) {
        if (groups == null || groups.size() == 0) {
            return;
        }
        if (selectedGid == null) {
            return;
        } else if (groups.get(0).getName().equals(selectedGid)) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            AccountManager2.AccountGroup grp = groups.get(i);
            if (grp.getName().equals(selectedGid)) {
                groups.remove(i);
                groups.add(0, grp);
                break;
            }
        }
    }

    /**
     * Returns false when the account state check reports a problem, when the last click was under
     * 3 s ago, or when the group is already the current user code. Otherwise it returns true, even
     * if no cached group matched.
     */
    private boolean switchToGroup(AccountManager2.AccountGroup group) {
        if (AccountUtil.checkAccountState(getActivity(), group) || !checkClickInterval()) {
            return false;
        }
        long start = System.currentTimeMillis();
        final String currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (group.getName().equals(currentUid)) {
            return false;
        } else {
            List<AccountManager2.AccountGroup> lastAccountGroups = YYWCloudOfficeApplication.getInstance()
                    .getCurrentUser().getGroups();
            if (lastAccountGroups == null) {
                lastAccountGroups = Collections.singletonList(group);
            }
            int i = 0, groupsSize = lastAccountGroups.size();
            // Every group other than the match is marked not current.
            for (; i < groupsSize; i++) {
                AccountManager2.AccountGroup groupTemp = lastAccountGroups.get(i);
                if (groupTemp.getName().equals(group.getName())) {
                    groupTemp.setCurrent(true);
                    YYWCloudOfficeApplication.getInstance().getCurrentUser()
                            .setCurrentGid(groupTemp.getName());
                    ThemeHelper.saveAccountInfo(groupTemp);
                    radarManager.loadCurrentAccount();
                } else {
                    groupTemp.setCurrent(false);
                }
            }
            Logger.error("Time:" + (System.currentTimeMillis() - start));
        }
        return true;
    }

    private boolean checkClickInterval() {
        // Clicks within 3000 ms of the last accepted one are refused with a toast. The first click
        // always passes because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime < 3000) {
            ToastUtil.showToast(getActivity(), R.string.b_2);
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    private List<AccountManager2.AccountGroup> getCachedGroups() {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        return user.getGroups();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        final AccountManager2.AccountGroup selectedGroup = adapter.getItem(position);
        if (selectedGroup == null) {
            return;
        }
        // The all-groups item, or any item when changeGroup is false, only posts a selection event
        // and closes; no account switch happens. A real group is posted only if the account state
        // check passes.
        if ("0".equalsIgnoreCase(selectedGroup.getName()) || !changeGroup) {
            if (!("0".equalsIgnoreCase(selectedGroup.getName()))) {
                if (!AccountUtil.checkAccountState(getActivity(), selectedGroup)) {
                    if (isTaskSource()) {
                        EventBus.getDefault().post(new AccountRef(selectedGroup));
                    } else {
                        EventBus.getDefault().post(new NamedMember(sourceTag, selectedGroup));
                    }
                    dismiss();
                }
                return;
            }
            if (isTaskSource()) {
                EventBus.getDefault().post(new AccountRef(selectedGroup));
            } else {
                EventBus.getDefault().post(new NamedMember(sourceTag, selectedGroup));
            }
            dismiss();
            return;
        }

        // Tapping the current group switches nothing. The listener is called only when a
        // preselected gid exists and differs from the tapped one.
        if (selectedGroup.isCurrent()) {
            if (showAllGroup) {
                if (isTaskSource()) {
                    EventBus.getDefault().post(new AccountRef(selectedGroup));
                } else {
                    EventBus.getDefault().post(new NamedMember(sourceTag, selectedGroup));
                }
            }
            if (!TextUtils.isEmpty(selectedGid) && !selectedGroup.getName().equals(selectedGid) && selectListener != null) {
                selectListener.onGroupSelected(position, selectedGroup);
            }
            dismiss();
        } else if (selectListener != null) {
            if (!TextUtils.isEmpty(selectedGid) && !selectedGroup.getName().equals(selectedGid)) {
                selectListener.onGroupSelected(position, selectedGroup);
            } else {
                dismiss();
            }
        } else {
            // The switch runs on the io thread and the result is delivered on the main thread.
            // Errors are only logged, so a failed switch leaves the dialog open.
            Observable.fromCallable((Callable<String>) () -> resolveGroupSwitch(selectedGroup))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> onGroupSwitched(selectedGroup, result), throwable -> {
                        logError(throwable);
                    });
        }
    }

    private String resolveGroupSwitch(AccountManager2.AccountGroup group) {
        if (switchToGroup(group)) {
            return "ok";
        } else {
            return "no";
        }
    }

    private void onGroupSwitched(AccountManager2.AccountGroup selectedGroup, String result) {
        // dismiss is skipped once detached, but the AccountEvent is still posted.
        if ("ok".equals(result)) {
            if (getActivity() != null) {
                dismiss();
            }
            EventBus.getDefault().post(new AccountEvent(sourceTag, selectedGroup));
        }
    }

    private static void logError(Throwable throwable) {
        Logger.error("rx error :" + throwable.getMessage());
    }

    @Override
    public void onGroupListLoaded(MemberListModel memberList) {
        // A failed or empty result leaves the current list untouched.
        if (memberList.isSuccess() && memberList.getMembers() != null && memberList.getMembers().size() > 0) {
            bindGroupList(memberList.getMembers());
        }
    }

    public void onEventMainThread(CountMap map) {
        adapter.updateUnreadCounts(map);
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        if (event != null) {
            List<AccountManager2.AccountGroup> lastAccountGroups = getCachedGroups();
            // Dismisses only when the cached list holds exactly one group.
            if (lastAccountGroups != null && lastAccountGroups.size() == 1) {
                dismiss();
            }
        }
    }

    public void onEventMainThread(AccountEvent event) {
        if (event == null) {
            return;
        } else {
            dismiss();
        }
    }

    public void onEventMainThread(InviteAcceptEvent event) {
        if (event != null && event.getUser() != null) {
            dismiss();
        }
    }

    /**
     * Only the first group whose name equals the gid is updated; the list is refreshed even when
     * none matches.
     */
    public void onEventMainThread(AvatarEvent event) {
        if (event != null && event.isSuccess()) {
            int i = 0;
            for (; i < adapter.getItems().size(); i++) {
                AccountManager2.AccountGroup accountGroup = adapter.getItems().get(i);
                if (accountGroup.getName().equals(event.getGid())) {
                    accountGroup.setAvatar(event.getAvatar());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Same lookup as for avatars; the matched entry's name field is replaced by the new name.
     */
    public void onEventMainThread(CompanyNameEvent event) {
        if (event != null && event.isSuccess()) {
            int i = 0;
            for (; i < adapter.getItems().size(); i++) {
                AccountManager2.AccountGroup accountGroup = adapter.getItems().get(i);
                if (accountGroup.getName().equals(event.getGid())) {
                    accountGroup.setName(event.getName());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(GroupExpireEvent event) {
        if (event == null) {
            return;
        }
        // adapter is null until initViews runs, and events can arrive before that.
        if (adapter != null) {
            adapter.setItemChecked(event.getGid(), event.isExpired());
        }
    }

}
