package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMCCircleManagerActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMCustomerActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicSearchContactActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.ChooseCustomerGroupActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerCardShotActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerCompanyListActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailEditActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmContactAdapter;
import com.melverel.cloudoffice.UI.CRM.Adapter.SectionIndexAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.DeletableItem;
import com.melverel.cloudoffice.UI.CRM.Model.SettingFlag;
import com.melverel.cloudoffice.UI.CRM.event.BoolStringEvent;
import com.melverel.cloudoffice.UI.CRM.event.BusinessCardResponse;
import com.melverel.cloudoffice.UI.CRM.event.CardRecord;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerEditPresenter;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerEditPresenterImpl;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMDetailView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMEditView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMWriteView;
import com.melverel.cloudoffice.UI.Me.event.OwnerInfo;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Customer list screen for one circle. It acts as the write, detail and edit view for its
 * presenters and reacts to EventBus events on the main thread.
 */
public class CRMCustomerMainFragment extends AbsCustomContactListFragment
        implements View.OnClickListener, CRMWriteView, CRMDetailView, CRMEditView {

    CrmContactAdapter customerAdapter;
    CustomerEditPresenter customerPresenter;
    /**
     * The customer that a delete was last requested for. onDraftLoaded reads its cid, so it must
     * be set before confirmDelete runs.
     */
    private ContactCard pendingCustomer;
    /**
     * The customer whose company is being changed. Set after ChooseCustomerGroupActivity starts;
     * the CardRecord handler then uses it to save the chosen company. A new add-contact flow
     * clears it, so a later CardRecord does not rewrite an old customer.
     */
    private ContactCard pendingGroupCustomer;
    private boolean awaitingGroupChoice;
    private MenuItem manageMenuItem;
    private ListPopupMenu popupMenu;
    private View firstUseGuideView;

    private boolean companyEntryEnabled = true;

    static {
        MethodBeat.i(52559);
        MethodBeat.o(52559);
    }

    /**
     * The circle id is passed under the "circleID" argument key, so the fragment can be recreated
     * from its arguments.
     */
    public static CRMCustomerMainFragment newInstance(String cid) {
        MethodBeat.i(52523);
        Bundle args = new Bundle();
        args.putString("circleID", cid);
        CRMCustomerMainFragment fragment = new CRMCustomerMainFragment();
        fragment.setArguments(args);
        MethodBeat.o(52523);
        return fragment;
    }

    protected MvpPresenter initPresenter() {
        MethodBeat.i(52549);
        CustomerPresenter newPresenter = createPresenter();
        MethodBeat.o(52549);
        return newPresenter;
    }

    /**
     * The adapter is built here rather than in onActivityCreated, so createAdapter can return it.
     * The call listener reads customerPresenter only when it fires, by which time
     * onActivityCreated has set it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(52520);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        customerAdapter = new CrmContactAdapter(getActivity(), false);
        customerAdapter.setCallListener( user -> customerPresenter.showMobilePhones(user) );
        MethodBeat.o(52520);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(52521);
        super.onActivityCreated(savedInstanceState);
        // The edit presenter is created once the activity exists, because it takes this fragment
        // as its view and needs the circle id.
        customerPresenter = new CustomerEditPresenterImpl(this);
        customerPresenter.setCustomerId(circleId);
        // The company entry gets a click handler only if mSelectGroup is present.
        Optional.ofNullable(mSelectGroup).ifPresent(layout -> setupCompanyEntryClick(layout));
        MethodBeat.o(52521);
    }

    private void setupCompanyEntryClick(LinearLayout companyEntryLayout) {
        MethodBeat.i(52557);
        companyEntryLayout.setOnClickListener(view -> onCompanyEntryClick(view));
        MethodBeat.o(52557);
    }

    private void onCompanyEntryClick(View view) {
        MethodBeat.i(52558);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(52558);
            return;
        }
        CustomerCompanyListActivity.launch(getActivity(), circleId);
        MethodBeat.o(52558);
    }

    @Override
    protected void updateCompanyLayout(int companyCount) {
        MethodBeat.i(52522);
        super.updateCompanyLayout(companyCount);
        Optional.ofNullable(mSelectGroup).ifPresent(layout -> showLayout(layout));
        MethodBeat.o(52522);
    }

    private static void showLayout(LinearLayout view) {
        MethodBeat.i(52556);
        view.setVisibility(View.VISIBLE);
        MethodBeat.o(52556);
    }

    /**
     * Runs before the menu is created and again on company or owner changes, so a null menu item
     * is a no-op. If the current user has no group for this circle, the hosting activity is
     * closed.
     */
    private void refreshManageMenu() {
        MethodBeat.i(52524);
        if (manageMenuItem == null) {
            MethodBeat.o(52524);
            return;
        }
        AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(circleId);
        if (null != accountGroup) {
            // Both the manage item and popup entry 2 (circle manager, the third added) follow the
            // group's hidden flag.
            manageMenuItem.setVisible(accountGroup.isHidden());
            if (popupMenu != null) {
                popupMenu.setItemHidden(2, accountGroup.isHidden());
            }
        } else {
            getActivity().finish();
        }
        MethodBeat.o(52524);
    }

    /**
     * The popup replaces the add icon. Its three entries are add, card shot and circle manager, in
     * that order. refreshManageMenu's index 2 depends on this order.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(52525);
        inflater.inflate(R.menu.ah, menu);
        MenuItem addItem = menu.findItem(R.id.menu_add);
        popupMenu = new ListPopupMenu.Builder(getActivity())
                .setMenuItemIcon(addItem, addItem.getIcon())
                .setOnClickCallback(() -> showFirstUseGuide())
                .addItem(
                        getString(R.string.as0),
                        R.mipmap.s8,
                        () -> startAddContact())
                .addItem(
                        getString(R.string.atr),
                        R.mipmap.qh,
                        () -> startCardShot())
                .addItem(
                        getString(R.string.az8),
                        R.mipmap.q3,
                        () -> startCircleManager())
                .build();

        manageMenuItem = menu.findItem(R.id.menu_manager_circle);
        refreshManageMenu();
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(52525);
    }

    /**
     * When the first-use guide starts, the popup anchor is kept. A later FirstUsedEvent can then
     * click it to reopen the menu.
     */
    private void showFirstUseGuide() {
        MethodBeat.i(52555);
        if (FirstUsedActivity.start(getActivity(), 0, "208", CRMCustomerMainFragment.class)) {
            firstUseGuideView = popupMenu.getAnchorView();
            MethodBeat.o(52555);
            return;
        }
        MethodBeat.o(52555);
    }

    private void startAddContact() {
        MethodBeat.i(52554);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (null != pendingGroupCustomer) {
                pendingGroupCustomer = null;
            }
            customerPresenter.load();
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(52554);
    }

    private void startCardShot() {
        MethodBeat.i(52553);
        CustomerCardShotActivity.launch(getActivity(), circleId);
        MethodBeat.o(52553);
    }

    private void startCircleManager() {
        MethodBeat.i(52552);
        CRMCCircleManagerActivity.start(getActivity(), circleId);
        MethodBeat.o(52552);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(52526);

        if (item.getItemId() == R.id.menu_add_new_contact) {
            // 添加新客户
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                customerPresenter.load();
            } else {
                ToastUtils.showNoNetwork(getActivity());
            }
            MethodBeat.o(52526);
            return true;
        }
        if (item.getItemId() == R.id.menu_photo_add) {
            CustomerCardShotActivity.launch(getActivity(), circleId);
            MethodBeat.o(52526);
            return true;
        }

        // Search does nothing until the contact list has loaded, and taps within 500 ms of each
        // other are ignored. 12193 is the request code for the result.
        if (item.getItemId() == R.id.menu_customer_search) {
            if (getCommonContacts() == null) {
                MethodBeat.o(52526);
                return true;
            }
            if (DisplayUtil.isFastClick(500L)) {
                MethodBeat.o(52526);
                return true;
            }
            CRMDynamicSearchContactActivity.startForResult(getActivity(), circleId, 12193);
            MethodBeat.o(52526);
            return true;
        }

        if (item.getItemId() == R.id.menu_manager_circle) {
            // 高级设置
            CRMCCircleManagerActivity.start(getActivity(), circleId);
            MethodBeat.o(52526);
            return true;
        }
        boolean superResult = super.onOptionsItemSelected(item);
        MethodBeat.o(52526);
        return superResult;
    }

    @Override
    protected void onCompanyChanged() {
        MethodBeat.i(52527);
        refreshManageMenu();
        MethodBeat.o(52527);
    }

    @Override
    public Activity getActivity2() {
        MethodBeat.i(52528);
        FragmentActivity activity2 = getActivity();
        MethodBeat.o(52528);
        return activity2;
    }

    @Override
    public BaseActivity getBaseActivity() {
        MethodBeat.i(52529);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        MethodBeat.o(52529);
        return baseActivity;
    }

    @Override
    public void onDraftLoaded(DeletableItem deletableItem) {
        MethodBeat.i(52530);
        // Shows a success toast, then broadcasts the deleted customer's cid. This relies on
        // pendingCustomer having been set by the delete action.
        ToastUtils.showWithType(getActivity(), getActivity().getString(R.string.auy), 1);
        EventBus.getDefault().post(new NameHolder(pendingCustomer.getCid()));
        MethodBeat.o(52530);
    }

    @Override
    public void onError(int errorCode, String message) {
        MethodBeat.i(52531);
        ToastUtils.showErrorWithCode(getActivity(), circleId, errorCode, message);
        MethodBeat.o(52531);
    }

    @Override
    protected SectionIndexAdapter createAdapter() {
        return customerAdapter;
    }

    @Override
    protected void setupListView(ListView listView) {

    }

    /**
     * Every item click needs the network. Group rows open the company list; other rows open the
     * customer detail.
     */
    @Override
    protected void onContactItemClick(AdapterView<?> parent, View view, int position, int id, ContactCard contact, int selectId) {
        MethodBeat.i(52532);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(52532);
            return;
        }
        if (contact.isGroup()) {
            // 进入客户公司人员列表
            CustomerCompanyListActivity.launch(getActivity(), circleId);
        } else {
            CustomerDetailActivity.launch(getActivity(), circleId, contact.getCid());
        }
        MethodBeat.o(52532);
    }

    /**
     * Group rows have no long-press menu. actionIds runs parallel to action, so the dialog index
     * maps straight to an id. The favourite toggle always uses id aoi, and only its label changes
     * with isFav. The last entry, a6l, has no handler in onLongPressAction, so it only dismisses
     * the dialog.
     */
    @Override
    protected boolean onContactItemLongClick(AdapterView<?> parent, View view, int position, int id, ContactCard contact, int selectId) {
        MethodBeat.i(52533);
        if (contact.isGroup()) {
            MethodBeat.o(52533);
            return false;
        }

        List<String> action = new ArrayList<>();
        List<Integer> actionIds = new ArrayList<>();
        if (contact.isFav()) {
            action.add(getActivity().getString(R.string.aoj));
            actionIds.add(R.string.aoi);
        } else {
            action.add(getActivity().getString(R.string.aoi));
            actionIds.add(R.string.aoi);
        }

        if (contact.isEdit()) {
            // 有编辑权限
            action.add(getActivity().getString(R.string.azl));
            action.add(getActivity().getString(R.string.ane));
            actionIds.add(R.string.azl);
            actionIds.add(R.string.ane);
        }

        // 有删除权限
        if (contact.isDel()) {
            action.add(getActivity().getString(R.string.auh));
            actionIds.add(R.string.auh);
        }

        action.add(getActivity().getString(R.string.a6l));
        actionIds.add(R.string.a6l);

        String[] operatorsAction = action.toArray(new String[action.size()]);
        // There is always at least the favourite and a6l entries, so the dialog is shown for every
        // non-group contact.
        if (operatorsAction.length > 1) {
            new MessageDialogs.ListDialogBuilder(getActivity()).setTitle(contact.getName())
                    .setItems(operatorsAction, (dialog, which) -> onLongPressAction(actionIds, contact, dialog, which)).buildListDialog()
                    .show();
        }
        MethodBeat.o(52533);
        return true;
    }

    /**
     * `which` is a list index. BUTTON_POSITIVE is negative, so that early return keeps it out of
     * actionIds.get.
     */
    private void onLongPressAction(List<Integer> actionIds, final ContactCard contact, DialogInterface dialog, int which) {
        MethodBeat.i(52551);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            MethodBeat.o(52551);
            return;
        }
        int action = actionIds.get(which);
        if (action == R.string.aoi) {
            ((CustomerPresenter) presenter).setCustomerStatus(contact.getGId(), contact.getCid(), !contact.isFav());
        } else if (action == R.string.auh) {// 删除
            pendingCustomer = contact;
            customerPresenter.confirmDelete(getActivity(), contact);
        } else if (action == R.string.azl) {// 编辑客户信息
            CustomerDetailEditActivity.launchWithContact(getActivity(), contact.getGId(), contact.getCid(), 4, contact);
        } else if (action == R.string.ane) {// 修改所属公司
            ChooseCustomerGroupActivity.start(getActivity(), circleId, IdentityUtils.identityString(this));
            pendingGroupCustomer = contact;
            awaitingGroupChoice = true;
        }
        MethodBeat.o(52551);
    }

    @Override
    protected int getContactType() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(52534);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(52534);
            return;
        }
        CustomerCompanyListActivity.launch(getActivity(), circleId);
        MethodBeat.o(52534);
    }

    @Override
    public void onCircleIdChanged(String newCircleId) {
        MethodBeat.i(52535);
        customerPresenter.setCustomerId(newCircleId);
        MethodBeat.o(52535);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected CustomerPresenter createPresenter() {
        MethodBeat.i(52536);
        CustomerPresenter customerPresenter = new CustomerPresenter();
        MethodBeat.o(52536);
        return customerPresenter;
    }

    /**
     * This handles the company chosen in ChooseCustomerGroupActivity. With no pending customer it
     * does nothing. The customer is updated in place, then saved through the list presenter; only
     * the first CardRecord after the choice is applied.
     */
    public void onEventMainThread(CardRecord event) {
        MethodBeat.i(52537);
        if (null != pendingGroupCustomer && awaitingGroupChoice) {
            awaitingGroupChoice = false;
            CrmGroup crmGroup = event.getCard();
            pendingGroupCustomer.setCompany(crmGroup.getName());
            pendingGroupCustomer.setCompanyId(crmGroup.getCompanyId());
            ((CustomerPresenter) presenter).saveCustomer(getActivity(), pendingGroupCustomer.getGId(), pendingGroupCustomer, null);
        }
        MethodBeat.o(52537);
    }

    /**
     * The 300 ms delay before re-clicking the anchor lets the guide finish first. The event must
     * carry this class's identity.
     */
    public void onEventMainThread(FirstUsedEvent event) {
        MethodBeat.i(52538);
        if (firstUseGuideView != null && IdentityUtils.hasIdentity(CRMCustomerMainFragment.class, event.getMessage())) {
            firstUseGuideView.postDelayed(() -> performFirstUseClick(), 300L);
        }
        MethodBeat.o(52538);
    }

    private void performFirstUseClick() {
        MethodBeat.i(52550);
        if (firstUseGuideView != null) {
            firstUseGuideView.performClick();
        }
        MethodBeat.o(52550);
    }

    public void onEventMainThread(SettingFlag flag) {
        MethodBeat.i(52539);
        presenter2.reload();
        MethodBeat.o(52539);
    }

    public void onEventMainThread(BoolStringEvent event) {
        MethodBeat.i(52540);
        // The activity is closed only when a false flag names this circle, with the id compared
        // case-insensitively.
        if (!event.isFlag() && circleId.equalsIgnoreCase(event.getText())) {
            ToastUtils.show(getActivity(), getActivity().getString(R.string.as5));
            getActivity().finish();
        }
        MethodBeat.o(52540);
    }

    /**
     * Reloads only when hosted in CRMCustomerActivity.
     */
    public void onEventMainThread(ContactSaveEvent event) {
        MethodBeat.i(52541);
        if (getActivity() instanceof CRMCustomerActivity) {
            presenter2.reload();
        }
        MethodBeat.o(52541);
    }

    public void onEventMainThread(OwnerInfo info) {
        MethodBeat.i(52542);
        if (info != null) {
            refreshManageMenu();
        }
        MethodBeat.o(52542);
    }

    @Override
    public void onSettingFlag(SettingFlag settingFlag) {
        MethodBeat.i(52543);
        EventBus.getDefault().post(settingFlag);
        MethodBeat.o(52543);
    }

    public void onError2(int errorCode, String message) {
        MethodBeat.i(52544);
        ToastUtils.showErrorWithCode(getActivity(), circleId, errorCode, message);
        MethodBeat.o(52544);
    }

    @Override
    public void onBusinessCard(BusinessCardResponse baseRsp) {
        MethodBeat.i(52545);
        ToastUtils.showErrorWithCode(getActivity(), circleId, baseRsp.getErrorCode(), getString(R.string.ang));
        if (null != pendingGroupCustomer) {
            EventBus.getDefault().post(new NameHolder(pendingGroupCustomer.getCid()));
        }
        MethodBeat.o(52545);
    }

    public void onGetFailed(int errorCode, String message) {
        MethodBeat.i(52546);
        ToastUtils.showErrorWithCode(getActivity(), circleId, errorCode,
                TextUtils.isEmpty(message) ? getString(R.string.anf) : message);
        MethodBeat.o(52546);
    }

    @Override
    public Context getViewContext() {
        MethodBeat.i(52547);
        FragmentActivity activity = getActivity();
        MethodBeat.o(52547);
        return activity;
    }

    public void onEmptyView() {

    }

    /**
     * Returns a copy with the al7 label placed first. A null list from the superclass becomes a
     * one-entry list, and the superclass list itself is never changed.
     */
    @Override
    protected List<String> getCharacterList() {
        MethodBeat.i(52548);
        List<String> result = super.getCharacterList();
        List<String> list;
        if (result == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(result);
        }
        list.add(0, getString(R.string.al7));
        MethodBeat.o(52548);
        return list;
    }
}
