package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Base.BaseListFragment;
import com.melverel.cloudoffice.Base.BaseMVPListFragment;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheClearResult;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.BaseContactAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberListModel;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.DataView;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.DetailView;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.ResultView;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.Me.Fragment.PowerManagerListFragment;
import com.melverel.cloudoffice.UI.Me.event.LogoutEvent;
import com.melverel.cloudoffice.UI.Me.event.SyncEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen that lists the members holding a module permission, lets the user add one from
 * contacts and delete one after confirmation. Subclasses supply the adapter, the reaction to
 * picked contacts and the long-press action.
 */
public abstract class BaseManagersFragment extends BaseMVPListFragment<MemberPower> implements BaseContactAdapter.ContactActionListener, ResultView, DataView, DetailView {

    @BindView(android.R.id.icon1)
    ImageView icon1;

    protected AccountManager2 currentAccount;         //当前用户
    protected ContactSelection managerInfo;
    /**
     * Filled from the loaded list; these accounts are passed to the contact chooser as the
     * accounts it filters out.
     */
    protected ArrayList<String> managerIds = new ArrayList<>();  //禁选的用户
    protected List<String> managerIdList = new ArrayList<>();   //所有的管理员
    protected int moduleId;

    @Override
    protected MvpPresenter createPresenter() {
        return createPresenter4();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        initArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // gone; handlers should check the view before using it.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


    @Override
    protected void setupListView(Activity activity, ListViewExtensionFooter listView) {
        super.setupListView(activity, listView);
        listView.setDivider(getResources().getDrawable(R.drawable.ea));
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.fo));
        ((BaseContactAdapter) adapter).setListener(this);
    }

    /**
     * Requires a "module" argument; ArgsBuilder writes it. A missing Bundle throws here.
     */
    private void initArguments() {
        /**获取模块 id**/
        moduleId = getArguments().getInt("module");
        ContactAuthority.validateModule(moduleId);

        currentAccount = YYWCloudOfficeApplication.getInstance().getCurrentUser();

        // The activity is closed when the current group is missing or not owned by the current
        // user (isHidden); that depends on the current user and gid being set before onCreate.
        AccountManager2.AccountGroup group = currentAccount.findGroup(gid);
        if (group == null || !group.isHidden()) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.rl_empty)
    public void onClick() {
        showContactChooser();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items from the host or parent fragments piling up next to this
        // menu.
        menu.clear();
        inflater.inflate(R.menu.j, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Opened from the power list (navigating), the add action posts the event that list
            // answers with its add guide, using the position stored statically there; otherwise it
            // opens the contact chooser to pick a new manager.
            if (PowerManagerListFragment.navigating) {
                EventBusUtil.post(new CacheClearResult(true, PowerManagerListFragment.clickedPosition));
            } else {
                showContactChooser();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //展示选择通讯录的选择页面
    protected void showContactChooser() {
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(gid);
        builder.setContactFrom(0)
                .setToolBarTitle(getActivity().getString(R.string.dy))
                .setCateId(null)
                .setEventBusFlag("ManagersFragment")
                .setFilterEmptyGroup(false)
                .setFilterAccounts(managerIds)
                .setCanSwitchGroup(false)
                .setShowContactCombine(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setGroupShowMasterGroup(false)
                .setShowViewerWithSearch(true)
                .setAutoSearch(true)
                .setShowFilterAccounts(true)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
    }

    /**
     * Builds the list adapter; setupListView casts it to BaseContactAdapter to register this
     * fragment as its action listener.
     */
    protected abstract BaseContactAdapter createAdapter(List<MemberPower> list);

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    protected ContactSelectPresenter createPresenter4() {
        return new ContactSelectPresenter();
    }

    @Override
    protected void loadData() {
        ((ContactSelectPresenter) presenter).loadByAuthority(gid, moduleId);
    }

    @Override
    protected BaseListAdapter buildAdapter(List list) {
        return createAdapter(list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sm;
    }

    @Override
    public void showDetail(MemberListModel memberListModel) {
        hideLoading();
        /**加载所有的管理员**/
        if (memberListModel != null) {
            managerInfo = memberListModel.getContacts();
            // The list is replaced by reference, while managerIds is refilled in place so the list
            // handed to the chooser keeps its identity.
            managerIdList = memberListModel.getMemberIds();
            managerIds.clear();
            managerIds.addAll(managerIdList);
            onDataLoaded(memberListModel.getPowerList());

        }

    }

    @Override
    public void showFailure(int code, String error) {
        showError(code, error);
        showContent();
    }

    /**
     * After a change the list is reloaded and a logout event is posted, as in showList.
     */
    @Override
    public void showDetail(CountResponse circleResponse) {
        hideLoading();
        clearAndReload();
        LogoutEvent.post();
    }

    @Override
    public void showSubmitError(int resultCode, String errMessage) {
        showError(resultCode, errMessage);
    }

    @Override
    public void showList(CountResponse circleResponse) {
        ToastUtils.show(getActivity(), getActivity().getString(R.string.auy));
        hideLoading();
        clearAndReload();
        LogoutEvent.post();
    }

    @Override
    public void showPostFailure(int resultCode, String message) {
        showError(resultCode, message);
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }


    @Override
    public boolean onItemLongClick(ListView l, View v, int position, long id) {
        // Guards against taps on footer or header rows whose position lies past the data.
        if (items != null && items.size() > 0 && position < items.size()) {
            onEntrySelected(position);
        }
        return true;
    }

    @Override
    public void onItemClick(ListView l, View v, int position, long id) {
        if (items != null && items.size() > 0 && position < items.size()) {
            CloudContactHelper.openContactDetailDefault(getActivity(), gid, items.get(position).getCloudContact().getUserId());
        }
    }

    protected abstract void onEntitiesLoaded(List<ContactChoice2> contacts);

    @Override
    public void onCall(CloudContact contact) {
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getFirstMobile())) {
                DisplayUtil.dialPhone(getActivity(), contact.getFirstMobile());
            }
        }
    }

    @Override
    public void onChat(CloudContact contact) {
        if (contact != null) {
            MessageUtils.openChat(getActivity(), contact.getUserId(), 0);
        }
    }

    @Override
    public BaseListFragment<MemberPower> setContentVisible(boolean shown, boolean animate) {
        if (!isActivityAlive()) {
            return this;
        }
        // When content is already shown, the icon follows the item count; this block is repeated
        // by the one below.
        if (shown == contentShown && shown) {
            if (items.isEmpty()) {
                hideView(icon1);
            } else {
                showView(icon1);
            }
        }
        if (shown) {
            if (!items.isEmpty()) {
                showView(icon1);
            } else {
                hideView(icon1);
            }
        } else {
            // While content is hidden, for example during loading or an error, the icon is always
            // shown.
            showView(icon1);
        }
        return super.setContentVisible(shown, animate);
    }


    /*** 选择通讯录后的回调**/
    public void onEventMainThread(ContactSelection event) {
        if (event == null || !"ManagersFragment".equalsIgnoreCase(event.sign)) {
            return;
        }
        /**获取所有的被选择的contacts**/
        onEntitiesLoaded(event.getChoices());

    }

    public void onEventMainThread(SyncEvent event) {
        hideLoading();
        clearAndReload();
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        if (event == null || listView == null)
            return;
        // The reload waits a second after a group change before querying; it runs only if a
        // presenter is present.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(74171);
                Optional.ofNullable(presenter).ifPresent(presenter -> loadAuthority((ContactSelectPresenter) presenter));
                MethodBeat.o(74171);
            }

            private void loadAuthority(ContactSelectPresenter presenter) {
                MethodBeat.i(74172);
                presenter.loadByAuthority(gid, moduleId);
                MethodBeat.o(74172);
            }
        }, 1000);
    }


    protected abstract void onEntrySelected(final int position);

    /**
     * 显示删除提示框
     * 删除提示
     */
    protected void showDeleteConfirm(final MemberPower MemberPower) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.j3);
        // The message is two strings joined by a line break; cancel does nothing.
        AlertDialog dialog = builder.setMessage(getString(R.string.auo) + "\n" +  getString(R.string.afq)).
                setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.au7,
                        (dialog1, which) -> deleteManager(MemberPower, dialog1, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void deleteManager(MemberPower MemberPower, DialogInterface dialog1, int which) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            // The joined powers go to the server request. When they are empty nothing is sent and
            // no loading dialog appears.
            String powers =  MemberPower.joinPowers();
            if (!TextUtils.isEmpty(powers)) {
                Logger.debug("ManagersFragment", "删除权限-------------" + powers);
                showLoadDialog();
                ((ContactSelectPresenter) presenter).loadCircle(gid, powers, MemberPower.getCloudContact().getUserId());
            }

        }
    }

    /**
     * Builds the arguments this fragment reads; the "module" key must match initArguments.
     */
    public static class ArgsBuilder{
        private String groupId;
        private int moduleId;
        private PowerList wrapper;

        public ArgsBuilder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public ArgsBuilder setModule(int moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public ArgsBuilder setWrapper(PowerList wrapper) {
            this.wrapper = wrapper;
            return this;
        }

        public Bundle build(){
            MethodBeat.i(74190);
            Bundle bundle = new Bundle();
            bundle.putString("key_common_gid", groupId);
            bundle.putInt("module", moduleId);
            bundle.putParcelable("wrapper", wrapper);
            MethodBeat.o(74190);
            return bundle;
        }
    }

}
