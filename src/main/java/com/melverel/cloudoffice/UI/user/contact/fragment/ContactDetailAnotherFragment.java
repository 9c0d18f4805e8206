package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.TaskListEvent;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.f.MapNavigator;
import com.melverel.cloudoffice.UI.Message.activity.ChooseGroupShareActivity;
import com.melverel.cloudoffice.UI.Message.activity.MessagePictureBrowserActivity;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.AccountSessionEvent;
import com.melverel.cloudoffice.UI.Message.event.ConfigInfo;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Message.event.ResetEvent3;
import com.melverel.cloudoffice.UI.Message.notify.DialogHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Model.SortableMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactOptionAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactModifyResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactProfile;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactFlagEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactRefreshNotifier;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSearchEvent;
import com.melverel.cloudoffice.UI.user.contact.event.KeyValueEvent;
import com.melverel.cloudoffice.UI.user.contact.event.LoginCheckEvent;
import com.melverel.cloudoffice.UI.user.contact.event.NamePairEvent;
import com.melverel.cloudoffice.UI.user.contact.event.PhoneListEvent;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactFilterView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRemarkView;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactGroupContract;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactGroupPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.remote2.CompositeContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.LocalContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.NetworkContactRepository;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.sync.ContactSync;
import com.melverel.cloudoffice.UI.user.contact.detail.ContactCard;
import com.melverel.cloudoffice.UI.user.contact.detail.EmailEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.PhoneNumber;
import com.melverel.cloudoffice.UI.user.contact.detail.PostalAddress;
import com.melverel.cloudoffice.UI.user.contact.detail.PostalAddressEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.Website;
import com.melverel.cloudoffice.UI.user.contact.view.ContactMoveOutDialog;
import com.melverel.cloudoffice.UI.user.contract.PresenterContract;
import com.melverel.cloudoffice.UI.user.model.response.ShareSettingResponse;
import com.melverel.cloudoffice.UI.user.model.service.UserListServiceProxy;
import com.melverel.cloudoffice.UI.user.model.service.impl.UserListServiceImpl;
import com.melverel.cloudoffice.UI.user.presenter.UserListPresenter;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.DeletableEditText;
import com.melverel.cloudoffice.View.LinearListView;
import com.melverel.cloudoffice.View.NotifyingScrollView;
import com.melverel.cloudoffice.View.ScrollListView;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 其他组织的通讯录
 */

public class ContactDetailAnotherFragment extends ContactBaseFragmentV2 implements PresenterContract.ResultView, ContactOptionAdapter.ContactOptionListener, ContactRemarkView, ContactCallbackView, ContactFilterView, ContactAvatarView, LinearListView.OnItemClickListener {

    public static final String TAG = ContactDetailAnotherFragment.class.getSimpleName();


    @BindView(android.R.id.list)
    ScrollListView mListView;

    @BindView(R.id.scrollView)
    NotifyingScrollView mScrollView;

    @BindView(R.id.detail_layout)
    View mDetailLayout;

    @BindView(R.id.loading_view)
    View mLoadingView;

    @BindView(R.id.list_header_divider)
    View list_header_divider;

    @BindView(R.id.contact_detail_header_container)
    View mHeaderLayout;

    @BindView(R.id.publish_message)
    View mSendMessageLayout;

    @BindView(R.id.layout_publish_message)
    View mBottomLayout;

    @BindView(R.id.task_list_tv)
    TextView mTaskListTv;

    TextView footerTextView;

    private boolean isSelf;

    private ContactOptionAdapter adapter;
    private String contactUserId;
    private String chatGroupId;
    private String groupGid;
    private String taskGid;
    private boolean isMulti;    // 是否为群
    private boolean isCrossTask;    // 是否为跨组织联系人

    private ContactInfo contactDetail;

    private UserListPresenter settingPresenter;

    private AbsContactDetailHeaderFragment headerFragment;
    private ContactDetailAnotherSignatureFragment signatureFragment;
    private MenuItem moreMenuItem;
    private ContactEntity extraParam;
    private ContactInfo pendingContact;
    private ContactGroupContract.ContactGroupPresenter contactPresenter;
    private ContactPresenterFactory eventRegistrar;
    private int pageIndex;

    public boolean loading = false;
    private int memberCount;

    private final int MAX_LENGTH = 10;//备注最大长度
    private ActionDialog actionSheet;

    private boolean footerAdded = false;

    private List<SortableMember> taskList;

    /**
     * 返回键事件:
     * true: 正常返回
     * false:拦截返回
     */
    public boolean handleBackPress() {
        // An open action sheet consumes the back press and is closed instead of leaving the
        // screen.
        if (actionSheet != null && actionSheet.isShowing()) {
            actionSheet.dismiss();
            return false;
        }
        return true;
    }

    @Override
    public void showCardList(CardListModel model) {
        memberCount = model.getCount();
    }

    @Override
    public void showResult(ShareSettingResponse response) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (response.isSuccess()) {
            // The stored value is toggled, not set from the switch, so it mirrors exactly one
            // successful request.
            contactDetail.setForbidCross(contactDetail.isForbidCross() ? 0 : 1);
            ContactRefreshNotifier.notifyChanged();
        } else {
            ToastUtils.showWithType(getActivity(), response.getMessage(), 2);
        }
    }

    public static class ArgsBuilder extends ContactBaseFragmentV2.ArgsBuilder {

        private String userId;

        private String chatGroupId;

        private ContactEntity extraParam;

        private boolean multi;

        private boolean crossTask;

        private String taskGid;

        public ArgsBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ArgsBuilder setChatGroupId(String chatGroupId) {
            this.chatGroupId = chatGroupId;
            return this;
        }

        public ArgsBuilder setExtraParam(ContactEntity extraParam) {
            this.extraParam = extraParam;
            return this;
        }

        public ArgsBuilder setMulti(boolean multi) {
            this.multi = multi;
            return this;
        }

        public ArgsBuilder setCrossTask(boolean crossTask) {
            this.crossTask = crossTask;
            return this;
        }

        public ArgsBuilder setTaskGid(String taskGid) {
            this.taskGid = taskGid;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            Bundle bundle = super.buildArgs();
            bundle.putString("contact_user_id", userId);
            bundle.putString("contact_chat_group_id", chatGroupId);
            bundle.putBoolean("key_multi", multi);
            bundle.putBoolean("key_is_cross_task", crossTask);
            bundle.putString("key_task_gid", taskGid);
            if (extraParam != null) {
                bundle.putParcelable("extra_param", extraParam);
            }
            return bundle;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldCreatePresenter()) {
            eventRegistrar = ContactPresenterFactory.create(this);
            eventRegistrar.clear();
        }
        setHasOptionsMenu(true);
        EventBusUtil.register(this);
    }


    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        if (args != null) {
            contactUserId = args.getString("contact_user_id");
            chatGroupId = args.getString("contact_chat_group_id");
            extraParam = args.getParcelable("extra_param");
            isMulti = args.getBoolean("key_multi", false);
            isCrossTask = args.getBoolean("key_is_cross_task", false);
            taskGid = args.getString("key_task_gid");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupHeaderFragment(savedInstanceState);
        bindHeaderCallback();

        if (!TextUtils.isEmpty(contactUserId)) {
            AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getAccount();
            if (accountManager2 != null) {
                // isSelf stays false when there is no contact id or no signed-in account. It turns
                // off calling and other actions on the user's own record.
                isSelf = accountManager2.getUserId().equals(contactUserId);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The chat group, when known locally, overrides the key_multi argument.
        if (TgroupManager.getInstance().findGroup(chatGroupId) != null) {
            isMulti = TgroupManager.getInstance().findGroup(chatGroupId).isMultiChat();
        }
        loadCommonGroups();
        CompositeContactRepository repository = new CompositeContactRepository(new LocalContactRepository(getActivity()), new NetworkContactRepository(getActivity()));
        contactPresenter = new ContactGroupPresenterImpl(callback, repository);
        // The first card page is requested with a page size of 20. Only the total is kept, in
        // onCardListLoaded.
        presenter.loadMembers(true, pageIndex, 20, contactGid);
        settingPresenter = new UserListPresenter(this, new UserListServiceProxy(new UserListServiceImpl()));

        mListView.setOnItemClickListener((adapterView, view, i, l) -> onContactItemClick(adapterView, view, i, l));

        mListView.setOnItemLongClickListener((adapterView, view, i, l) -> onContactItemLongClick(adapterView, view, i, l));

    }

    private void onContactItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ContactField item = adapter.getItem(i);
        if (item == null) {
            return;
        }
        // A tap on a type 1 field dials the number, except on the user's own record.
        if (item.type == 1) {
            if (isSelf) {
                return;
            }
            NetworkUtil.callNumber(item.value, getActivity());
        }
    }

    private boolean onContactItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        ContactField item = adapter.getItem(i);
        // The long-press dialog has a single copy item, so only index 0 is handled.
        String[] items = {getString(R.string.ap7)};
        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity()).setItems(items, (dialog1, which) -> onCopyItemClick(item, dialog1, which)).buildListDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        return true;
    }

    private void onCopyItemClick(ContactField item, DialogInterface dialog1, int which) {
        if (which == 0) {
            DisplayUtil.copyText(item.value, getActivity());
        }
    }

    private void setupListView() {
        adapter = new ContactOptionAdapter(getActivity(), isSelf);
        adapter.setListener(this);
        // The plain footer text is added only when no chat organization is known or the view is
        // cross-organization, and only while the bottom bar is hidden. footerAdded is false
        // exactly when that text was added, and onCreateOptionsMenu builds the menu only when it
        // is true.
        if (TextUtils.isEmpty(groupGid) || isCrossTask) {
            if (mBottomLayout != null && mBottomLayout.getVisibility() == View.GONE) {
                String footerString;
                if (isMulti || isCrossTask) {
                    footerString = getString(R.string.ajj);
                } else {
                    footerString = getString(R.string.aj3);
                }
                if (footerTextView != null) {
                    mListView.removeFooterView(footerTextView);
                }
                footerTextView = new TextView(getActivity());
                footerTextView.setText(footerString);
                footerTextView.setTextSize(14f);
                footerTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.k1));
                footerTextView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ui));

                // 16 dp horizontal padding, half of that vertically. For example, at density 2.0
                // this is 32 px and 16 px.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                footerTextView.setPadding(padding, padding / 2, padding, padding / 2);

                mListView.addFooterView(footerTextView, null, false);
                footerAdded = false;
            } else {
                footerAdded = true;
            }
        } else footerAdded = true;
        mListView.setAdapter(adapter);
    }


    //只加载其他组中存在的组
    private void loadCommonGroups() {
        showLoading();
        // Checks which of the current user's organizations also contain this contact as an active
        // member. The check runs off the main thread, and the result is delivered on the main
        // thread to the header and to taskList.
        Observable.just(YYWCloudOfficeApplication.getInstance().getAccount().getGroups())
                .flatMap(new Func1<List<AccountManager2.AccountGroup>, Observable<SharedGroupsResult>>() {
                    @Override
                    public Observable<SharedGroupsResult> call(List<AccountManager2.AccountGroup> accountGroups) {
                        List<SortableMember> tasks = new ArrayList<>();
                        boolean containCurrent = false;
                        for (int i = 0; i < accountGroups.size(); i++) {
                            AccountManager2.AccountGroup group = accountGroups.get(i);
                            SortableMember task = new SortableMember(group);
                            // A group counts as shared only if the local contact cache holds an
                            // active record for contactUserId in it. Missing or inactive entries
                            // are skipped.
                            CloudContact localContact = CloudContactHelper.getInstance().findContact(group.getGid(), contactUserId);

                            CloudContactHelper.logInfo("组织： " + group.getName() + "  成员数据：" + ((localContact != null) ? localContact.getUserName() : "查无此人"));
                            if (localContact != null && !localContact.isForbidden()) {
                                tasks.add(task);
                                // containCurrent becomes true only when the organization now shown
                                // is among the shared ones. It is passed on as allInCurrentOrg.
                                if (TextUtils.equals(contactGid, group.getGid())) {
                                    containCurrent = true;
                                }
                            }
                        }
                        return Observable.just(new SharedGroupsResult(tasks, containCurrent));
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SharedGroupsResult>() {
                    @Override
                    public void call(SharedGroupsResult sharedGroupsResult) {
                        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getAccount().findGroup(contactGid);
                        if (headerFragment instanceof ContactDetailAnotherHeaderFragment) {
                            ((ContactDetailAnotherHeaderFragment) headerFragment).updateCompanyInfo(sharedGroupsResult, group);
                        }
                        CloudContactHelper.logInfo("共同组织数： " + sharedGroupsResult.getTasks().size() + "  是否都在当前组织：" + sharedGroupsResult.isAllInCurrentOrg());
                        // The detail request is issued only after the shared groups are known.
                        // taskList is assigned after refreshDetail, so onContactLoaded's
                        // single-shared-organization check depends on which finishes first.
                        refreshDetail();
                        taskList = sharedGroupsResult.getTasks();
                    }
                }, throwable -> throwable.printStackTrace());
    }

    public static class SharedGroupsResult {
        private List<SortableMember> tasks;
        private boolean allInCurrentOrg;

        public List<SortableMember> getTasks() {
            return tasks;
        }

        public boolean isAllInCurrentOrg() {
            return allInCurrentOrg;
        }

        public SharedGroupsResult(List<SortableMember> tasks, boolean allInCurrentOrg) {
            this.tasks = tasks;
            this.allInCurrentOrg = allInCurrentOrg;
        }
    }

    public void bindHeaderCallback() {
        if (headerFragment instanceof ContactDetailAnotherHeaderFragment) {
            ((ContactDetailAnotherHeaderFragment) headerFragment).setCompanyListener(() -> shareToGroup());
        }
    }

    private void shareToGroup() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        TaskListEvent.post(taskList);
        new ChooseGroupShareActivity.ChooseGroupShareBuilder(getActivity())
                .setCircleId(contactGid)
                .setSign("OTHER")
                .start();
    }

    public void onEventMainThread(AccountSessionEvent event) {
        // Only results from the share chooser started by shareToGroup, which uses the sign
        // "OTHER", are handled here.
        if (event == null || !TextUtils.equals(event.getSign(), "OTHER")) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            hideLoadingView();
            return;
        }
        AccountManager2.AccountGroup accountGroup = event.getGroup();
        // Switching to another organization reloads the detail for it with the cross-organization
        // flag off. Picking the same organization does nothing.
        if (accountGroup != null && !TextUtils.equals(contactGid, accountGroup.getGid())) {
            contactGid = accountGroup.getGid();
            presenter.submitEdit(taskGid, contactGid, contactUserId, extraParam, false);
        }

    }

    public void onEventMainThread(ContactSearchEvent event) {
        if (event == null) {
            return;
        }
        if (contactDetail == null) {
            return;
        }
        if (event.matches(contactDetail.gid, contactDetail.userId)) {
            contactDetail.faceUrl = event.title;
        }
    }

    protected void refreshDetail() {
        presenter.submitEdit(taskGid, contactGid, contactUserId, extraParam, isCrossTask);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Without footerAdded the options menu stays empty, so the more button exists only after
        // setupListView has taken the footer-less path.
        if (getActivity() == null || isDetached() || !footerAdded) {
            return;
        }
        inflater.inflate(R.menu.ae, menu);
        moreMenuItem = menu.findItem(R.id.action_more);
        com.jakewharton.rxbinding.view.RxMenuItem.clicks(moreMenuItem).subscribe(menuItem -> onMoreClick(menuItem));
    }

    private void onMoreClick(Void aVoid) {
        showMoreMenu();
    }

    private boolean showMoreMenu() {
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setUseDefaultAdapter(true);
        List<MenuItem2> tops = new ArrayList<>();
        List<MenuItem2> bottoms = new ArrayList<>();

        // Edit is offered to users with edit permission on a contact that is not level one, or to
        // the user themselves when the record is not locked.
        if ((AccountUtil.hasEditPermission(contactGid) && contactDetail != null && !contactDetail.isLevelOne()) || (isSelf && contactDetail != null && !contactDetail.isLocked)) {
            tops.add(new MenuItem2(4, R.mipmap.pi, getString(R.string.ajt)));
        }
        tops.add(new MenuItem2(11, R.mipmap.r9, getString(R.string.d2m)));

        // Permission flag 32 on contactGid controls category moving, enable/disable, move-out and
        // the cross-organization switch.
        if (ContactAuthorityUtil.hasPermission(contactGid, 32)) {
            tops.add(new MenuItem2(5, R.mipmap.a9, getString(R.string.ane)));
        }

        boolean isGroupAdmin = AccountUtil.isGroupAdmin(contactGid);
        if (contactDetail != null && (contactDetail.isLevelOne() || isGroupAdmin) && isGroupAdmin) {
            contactDetail.isLevelTwo();
        }
        boolean isAdmin = AccountUtil.isAdmin(contactUserId);
        // Enable/disable is never offered for admin accounts or level-one contacts. Which of the
        // two items appears follows the current forbidden state.
        if (contactDetail != null && ContactAuthorityUtil.hasPermission(contactGid, 32) && !isAdmin && !contactDetail.isLevelOne()) {
            if (contactDetail.forbidden) {
                bottoms.add(new MenuItem2(7, R.mipmap.a0l, getString(R.string.ahs)));
            } else {
                bottoms.add(new MenuItem2(8, R.mipmap.m2, getString(R.string.akp)));
            }
        }

        // Move-out requires flag 32 and a non-admin target. Beyond that, it is either the super
        // admin's action or limited to contacts that are neither level one nor level two.
        if (contactDetail != null && ContactAuthorityUtil.hasPermission(contactGid, 32) && !isAdmin && (AccountUtil.isSuperAdmin(contactGid) || (!contactDetail.isLevelTwo() && !contactDetail.isLevelOne()))) {
            bottoms.add(new MenuItem2(9, R.mipmap.a09, getString(R.string.an_)));
        }

        if (!isSelf) {
            bottoms.add(new MenuItem2(10, R.mipmap.q, getString(R.string.ajn)));
        }

        builder.addItemGroup(tops);
        builder.addItemGroup(bottoms);
        // The cross-organization switch takes the sheet's header slot. Without it the header is
        // turned off and the title left empty.
        if (canShowCrossTaskSwitch(contactDetail)) {
            View crossTask = LayoutInflater.from(getActivity()).inflate(R.layout.a5u, null);
            bindCrossTaskSwitch(crossTask, contactDetail);
            builder.setCustomView(crossTask);
        } else {
            builder.setHeaderLayout(0).setTitle("");
        }
        builder.setItemClickListener((sheet, index, item) -> onPopupItemClick(sheet, index, item));
        builder.setItemLayout(R.layout.abd);
        builder.setBackgroundColor(R.color.ug);
        builder.setCancelable(true);
        actionSheet = builder.build();
        actionSheet.show();
        return true;
    }

    private boolean canShowCrossTaskSwitch(ContactInfo info) {
        // The switch is shown only when the setting is enabled for this organization, and never
        // for the current user's own record. Users with flag 32 who are not super admin may not
        // change it for level-one or level-two contacts.
        boolean enabled = SettingManager.getInstance().getCrossTaskSetting().isEnabled();
        if (enabled) {
            if (AccountUtil.isSuperAdmin(contactGid)) {
                return !AccountUtil.getCurrentUserId().equals(info.userId);
            } else if (ContactAuthorityUtil.hasPermission(contactGid, 32)) {
                return !AccountUtil.getCurrentUserId().equals(info.userId) && !info.isLevelOne() && !info.isLevelTwo();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void bindCrossTaskSwitch(View container, ContactInfo info) {
        MsgSwitchSettingView crossSwitch = (MsgSwitchSettingView) container.findViewById(R.id.switch_task_cross);
        // The switch shows "cross allowed", the opposite of isForbidCross. Turning it on sends 2
        // and off sends 1, and showResult flips the local flag only after the server accepts.
        crossSwitch.setChecked(!info.isForbidCross());
        crossSwitch.setOnCheckedChangeListener(isChecked -> updateCrossTaskSetting(info, isChecked));
    }

    private void updateCrossTaskSetting(ContactInfo info, boolean isOn) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        settingPresenter.loadUsers(getActivity(), contactGid, info.userId, isOn ? 2 : 1);
    }


    private boolean onPopupItemClick(com.orhanobut.dialogplus.DialogPlus sheet, int index, MenuItem2 menuItem) {
        // The switch runs on the id given to each MenuItem2 in showMoreMenu. The sheet is closed
        // after every branch, including the ones that exit early.
        switch (index) {
            case 4:
                if (contactDetail != null) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                        break;
                    }
                    ContactEditorBaseActivity.Builder editorBuilder = new ContactEditorBaseActivity.Builder(getActivity());
                    editorBuilder.setGid(contactGid);
                    editorBuilder.setUserId(contactUserId);
                    editorBuilder.setExtraParam(extraParam);
                    editorBuilder.setContactDetail(contactDetail);
                    editorBuilder.setTargetClass(ContactEditorActivity.class);
                    editorBuilder.start();
                }
                break;
            case 5:
                // The contact is kept so the ContactSelection result can be compared with the
                // categories it had when the chooser opened.
                pendingContact = contactDetail;
                if (contactDetail != null) {
                    DefaultGroupChoiceActivity.GroupChoiceBuilder choiceBuilder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(getActivity());
                    choiceBuilder.setGid(contactDetail.gid);
                    choiceBuilder.setChoiceMode(32);
                    choiceBuilder.setChoiceSign(IdentityUtils.identityString(this));
                    choiceBuilder.setChoiceData(ContactSelection.fromIdList(contactDetail.gid, contactDetail.cateIds, contactDetail.cateNames));
                    choiceBuilder.setMultiChoice(true);
                    choiceBuilder.setShowAllGroup(false);
                    choiceBuilder.setShowRoot(false);
                    // The category chooser allows at most 15 choices and is tagged with this
                    // fragment's identity, so only this fragment handles its result.
                    choiceBuilder.setMaxSelectCount(15);
                    choiceBuilder.setCheckContact(true);
                    choiceBuilder.setTargetClass(DefaultGroupChoiceActivity.class);
                    choiceBuilder.start();
                }
                break;
            case 7://启用
            case 8://禁用
                if (contactDetail == null || TextUtils.isEmpty(contactDetail.userId)) {
                    break;
                }
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                AlertDialog dialog1 = new AlertDialog.Builder(getActivity())
                        .setNegativeButton(R.string.a6l, null)
                        .setPositiveButton(R.string.c0_, (dialogInterface, which) -> onForbidConfirm(dialogInterface, which)).create();
                dialog1.setMessage(contactDetail.forbidden ? getString(R.string.ahu, contactDetail.userName) : getString(R.string.akr, contactDetail.userName));
                dialog1.setCancelable(true);
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.show();
                break;
            case 9:
                if (contactDetail != null) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                        break;
                    }
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                        break;
                    }
                    ContactMoveOutDialog dialog = ContactMoveOutDialog.newInstance(contactDetail.userId, TextUtils.isEmpty(contactDetail.remark) ? contactDetail.getUserName() : contactDetail.remark);
                    dialog.setConfirmListener(moveOutDialog -> onMoveOutConfirm(moveOutDialog));
                    dialog.show(getChildFragmentManager(), "");
                }
                break;
            case 10:
                onSaveClick();
                break;
            case 11:
                showRemarkDialog(contactDetail);
                break;
            default:
                break;
        }
        sheet.dismiss();
        return true;
    }

    private void onForbidConfirm(DialogInterface dialogInterface, int which) {
        // The new value is the opposite of the current forbidden flag: 0 enables and 1 disables.
        contactPresenter.updateGroup(contactDetail.gid, contactDetail.userId, contactDetail.forbidden ? 0 : 1);
    }

    private void onMoveOutConfirm(ContactMoveOutDialog dialog) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            return;
        }
        String[] userids = {contactDetail.userId};
        presenter.addMemberIds(contactDetail.gid, userids);
        dialog.dismiss();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (moreMenuItem != null) {
            // More stays hidden until full detail info is loaded. After that, the condition
            // reduces to: editable and not level one, the user's own unlocked record, or anyone
            // else's record.
            boolean showMore = contactDetail != null && contactDetail.isActualDetailInfo;
            showMore = showMore && (((AccountUtil.hasEditPermission(contactGid) && contactDetail != null && !contactDetail.isLevelOne()) || ((isSelf && contactDetail != null && !contactDetail.isLocked) || (!isSelf)) && contactDetail != null));
            moreMenuItem.setVisible(showMore);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupHeaderFragment(Bundle savedInstanceState) {
        // On a fresh start the header is created and added. After recreation the fragment manager
        // has restored it, so it is only looked up to avoid adding a second one.
        if (savedInstanceState == null) {
            headerFragment = AbsContactDetailHeaderFragment.create(null, ContactDetailAnotherHeaderFragment.class);
            ((ContactDetailAnotherHeaderFragment) headerFragment).setDetailMode(isCrossTask);
            getChildFragmentManager().beginTransaction().add(R.id.contact_detail_header_container, headerFragment).commit();
        } else {
            headerFragment = (AbsContactDetailHeaderFragment) getChildFragmentManager().findFragmentById(R.id.contact_detail_header_container);
        }
    }

    private void updateHeader(ContactInfo info) {
        if (info != null) {
            if (info.isActualDetailInfo && adapter != null && adapter.getCount() > 0 && (info.hasDynamics() || info.hasNews())) {
                list_header_divider.setVisibility(View.VISIBLE);
            } else {
                list_header_divider.setVisibility(View.GONE);
            }
        } else {
            list_header_divider.setVisibility(View.GONE);

        }
        headerFragment.setContact(info);
        EventBusUtil.post(new ResetEvent3());
    }

    private void setupSignatureFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.contact_detail_footer_container);
        if (fragment == null) {
            signatureFragment = ContactDetailAnotherSignatureFragment.newInstance(contactGid, contactUserId);
            // commitAllowingStateLoss lets this run from load callbacks that may arrive after
            // state is saved. A signature fragment that already exists is reused and pointed at
            // the current organization.
            getChildFragmentManager().beginTransaction().add(R.id.contact_detail_footer_container, signatureFragment)
                    .commitAllowingStateLoss();
        } else {
            signatureFragment = (ContactDetailAnotherSignatureFragment) fragment;
            signatureFragment.setCommonGid(contactGid);
        }
    }

    private void updateSignatureVisibility(ContactInfo info) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        setupSignatureFragment();
        if (info.hasSign()) {
            if (signatureFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().show(signatureFragment).commitAllowingStateLoss();
            }
            signatureFragment.showSignature(info);
        } else {
            if (!signatureFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().hide(signatureFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * contactDetail is cleared before the menu is invalidated, so the more button hides until the
     * new organization's data arrives.
     */
    private void resetContact() {
        this.contactDetail = null;
        getActivity().supportInvalidateOptionsMenu();
        presenter.loadByTag(contactGid, contactUserId, extraParam);
        adapter.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contactPresenter.destroy();
        EventBusUtil.unregister(this);
        if (eventRegistrar != null) {
            eventRegistrar.refresh();
        }
        settingPresenter.detachView();
    }

    @Override
    public void onPrimaryAction(ContactField contactField) {
        if (contactField == null) {
            return;
        }
        DisplayUtil.openLink(getActivity(), contactField.value, null);
    }

    @Override
    public void onSecondaryAction(ContactField contactField) {
        if (isSelf) {
            return;
        }
        if (contactField == null) {
            return;
        }
        DisplayUtil.performAction(getActivity(), contactField.value);
    }

    @Override
    public void onTertiaryAction(ContactField contactField) {
        if (isSelf) {
            return;
        }
        if (contactField == null) {
            return;
        }
        DisplayUtil.callNumber(getActivity(), contactField.value, null, null);
    }

    @Override
    public void onQuaternaryAction(ContactField contactField) {
        if (contactField == null) {
            return;
        }
        DisplayUtil.sendMessage(getActivity(), contactField.value);
    }

    @Override
    public void onQuinaryAction(ContactField contactField) {
        if (contactField == null) {
            return;
        }
        Logger.error(TAG, "点击导航图标");
        MapNavigator.showMapChooser(getActivity(), contactField.value);
    }

    @OnClick(R.id.publish_message)
    public void onSendMessage() {
        if (contactDetail == null) {
            return;
        }
        // Opening the chat closes every activity of this screen's class and switches the main
        // screen to its first tab. groupGid decides which organization the chat uses.
        ReloadEvent.postEvent();
        AppManager.getInstance().finishActivitiesOfClass(getActivity().getClass());
        EventBus.getDefault().post(new NullEvent());
        MessageUtils.openChat(getActivity(), groupGid, contactDetail.userId, 0);
        Activity mainActivity = AppManager.getInstance().findActivity(MainActivity.class);
        if (mainActivity != null && mainActivity instanceof MainActivity) {
            ((MainActivity) mainActivity).selectTab(0);
        }
    }

    @OnClick(R.id.task_list_tv)
    public void onGoToTaskList() {
        if (contactDetail == null) {
            return;
        }
        new TaskTagSearchActivity.SearchIntentBuilder(getActivity())
                .setGid(contactGid)
                .setUid(contactUserId)
                .setSearchFirst(false)
                .setShowTypeSelect(true)
                .start();
    }

    @Optional
    @OnClick(R.id.face)
    public void onFaceClick() {
        if (contactDetail == null) {
            return;
        }
        String faceUrl = contactDetail.faceUrl;
        PictureMessage msg = PictureMessage.create(faceUrl, faceUrl);
        msg.setPickcode("");
        ArrayList<PictureMessage> list = new ArrayList<>();
        list.add(msg);
        ConfigInfo configInfo = new ConfigInfo();
        configInfo.setCount(0);
        MessagePictureBrowserActivity.start(getActivity(), contactGid, configInfo, null, list);
    }

    @OnClick(R.id.bottom_mine_click)
    public void onSaveClick() {
        if (contactDetail == null) {
            return;
        }
        String[] items = {getString(R.string.aiw), getString(R.string.aka)};
        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity()).setItems(items, (dialog1, which) -> onSaveOptionClick(dialog1, which)).buildListDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void onSaveOptionClick(DialogInterface dialog, int which) {
        // The second list item (index 1) saves to the local address book and the first to the
        // other target. Both export the same card.
        boolean toLocal = which == 1;
        exportContactCard(getActivity(), contactDetail, toLocal);
    }


    /**
     * Builds a vCard-style card: user id and remark go in the note, the first entries of detail
     * types 3 and 4 become one postal address, and every entry of types 1, 2, 5 and 6 is copied
     * with its label.
     */
    public static void exportContactCard(Context context, ContactInfo info, boolean toLocal) {
        ContactCard contactCard = new ContactCard();
        contactCard.setDisplayName(info.userName);

        StringBuilder noteBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(info.userId)) {
            String ucode = context.getString(R.string.aov, info.userId);
            noteBuilder.append(ucode);
        }

        if (!TextUtils.isEmpty(info.remark)) {
            noteBuilder.append("\n");
            String remarkText = context.getString(R.string.anv, info.remark);
            noteBuilder.append(remarkText);
        }

        if (noteBuilder.length() > 0) {
            contactCard.setNote(noteBuilder.toString());
        }

        List<ContactField> addresses = info.getDetails().get(3);
        List<ContactField> workAddresses = info.getDetails().get(4);
        ContactField homeAddress = null;
        ContactField workAddress = null;
        if (addresses != null && addresses.size() > 0) {
            homeAddress = addresses.get(0);
        }
        if (workAddresses != null && workAddresses.size() > 0) {
            workAddress = workAddresses.get(0);
        }
        if (homeAddress != null || workAddress != null) {
            PostalAddress address = new PostalAddress();
            if (homeAddress != null) {
                address.setStreet(homeAddress.value);
            }
            if (workAddress != null) {
                address.setRegion(workAddress.value);
            }
            address.setType(1);
            contactCard.getOrganizations().add(address);
        }

        List<ContactField> phones = info.getDetails().get(1);
        if (phones != null && phones.size() > 0) {
            for (int i = 0; i < phones.size(); i++) {
                ContactField contactField = phones.get(i);
                PhoneNumber phoneNumber = new PhoneNumber();
                phoneNumber.setNumber(contactField.value);
                phoneNumber.setLabel(contactField.name);
                phoneNumber.setType(phoneNumber.parseType(contactField.label));
                contactCard.getPhones().add(phoneNumber);
            }
        }

        List<ContactField> emails = info.getDetails().get(2);
        if (emails != null && emails.size() > 0) {
            for (int i = 0; i < emails.size(); i++) {
                ContactField contactField = emails.get(i);
                EmailEntry emailEntry = new EmailEntry();
                emailEntry.setAddress(contactField.value);
                emailEntry.setLabel(contactField.name);
                emailEntry.setType(emailEntry.typeFromLabel(contactField.label));
                contactCard.getEmails().add(emailEntry);
            }
        }
        List<ContactField> flatAddresses = info.getDetails().get(5);
        if (flatAddresses != null && flatAddresses.size() > 0) {
            for (int i = 0; i < flatAddresses.size(); i++) {
                ContactField contactField = flatAddresses.get(i);
                PostalAddressEntry addressEntry = new PostalAddressEntry();
                addressEntry.setFormatted(contactField.value);
                addressEntry.setLabel(contactField.name);
                addressEntry.setType(addressEntry.typeFromLabel(contactField.label));
                contactCard.getAddresses().add(addressEntry);
            }
        }
        List<ContactField> websites = info.getDetails().get(6);
        if (websites != null && websites.size() > 0) {
            for (int i = 0; i < websites.size(); i++) {
                ContactField website = websites.get(i);
                Website websiteEntry = new Website();
                websiteEntry.setUrl(website.value);
                websiteEntry.setLabel(website.name);
                websiteEntry.setType(websiteEntry.parseType(website.label));
                contactCard.getWebsites().add(websiteEntry);
            }
        }
        ContactSync.insertContact(context, contactCard, toLocal);
    }

    public void onGidChanged(String gid) {
        // Changing organization also writes the new gid into the arguments, so a recreated
        // fragment reads the same value.
        if (!contactGid.equals(gid)) {
            contactGid = gid;
            getArguments().putString("contact_or_group_gid", contactGid);
            getActivity().supportInvalidateOptionsMenu();
            resetContact();
        }
    }

    public void onEventMainThread(ContactFlagEvent event) {
        if(event==null||contactDetail==null){
            return;
        }
        contactDetail.isLocked = event.enabled;

    }
    public void onEventMainThread(LoginCheckEvent event) {
        if (event == null) {
            return;
        }
        if (!event.matches(contactGid, contactUserId)) {
            return;
        }
        refreshDetail();
    }

    public void onEventMainThread(NamePairEvent event) {
        if (event == null) {
            return;
        }
        refreshDetail();
    }

    public void onEventMainThread(ContactSelection event) {
        if (event == null || !IdentityUtils.hasIdentity(this, event.sign)) {
            return;
        }
        List<CloudGroup> cateGroupIds = event.getGroups();
        // An empty selection leaves categories unchanged. The request is sent only when the joined
        // ids differ from the pending contact's. The detail is reloaded after 500 ms either way.
        if (cateGroupIds.size() > 0) {
            String cateIds = CloudGroup.joinCateIds(cateGroupIds);
            if (pendingContact != null && !pendingContact.cateIds.equals(cateIds)) {
                eventRegistrar.selectUser(contactDetail.gid, cateIds, new String[]{pendingContact.userId});
            }
        }
        new Handler().postDelayed(() -> refreshAfterDelay(), 500);
    }

    private void refreshAfterDelay() {
        refreshDetail();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(null, true, true);
    }

    @Override
    public void hideLoading() {
        if (!getActivity().isFinishing()) {
            hideLoadingDialog();
        }
    }

    public void scrollToTop() {
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onSuccess(ContactInfo contact) {
        // Error code 22222 is handled before any view work: its message is shown and the host
        // activity is closed, so nothing below runs for that contact.
        if (contact.getErrorCode() == 22222) {
            ToastUtils.show(getActivity(), contact.getErrorMessage());
            getActivity().finish();
            return;
        }

        // The bottom bar is shown only when the contact is not the current user and either this is
        // not a cross-organization view or the current account belongs to contactGid. Once the bar
        // is visible, the plain footer text added by setupListView is removed so the two never
        // show together.
        if (!isSelf && (!isCrossTask || AccountUtil.getGroup(contactGid) != null)) { // 不是本人
            mBottomLayout.setVisibility(View.VISIBLE);

            if (footerTextView != null && mListView.getFooterViewsCount() > 0) {
                mListView.removeFooterView(footerTextView);
            }
        } else {
            mBottomLayout.setVisibility(View.GONE);
        }
        mTaskListTv.setVisibility(contact.isActualDetailInfo ? View.VISIBLE : View.GONE);
        // contactDetail is replaced only after the error-code check, so a rejected load keeps the
        // previous contact for the menu and click handlers.
        contactDetail = contact;
        scrollToTop();
        // With full detail info, chat goes through the contact's own gid. Otherwise groupGid
        // becomes another joined organization that also holds this user, or null when none is
        // found.
        if (contact.isActualDetailInfo) {
            if (!isCrossTask) {
                mSendMessageLayout.setVisibility(View.VISIBLE);
            }
            groupGid = contact.gid;
        } else {
            String accountWithContact = CloudContactHelper.findAccountWithContact(contact.userId);
            // A match on the organization already shown does not count as "another" organization,
            // except in cross-organization mode, where it is kept so chat stays possible.
            if (TextUtils.equals(accountWithContact, contactGid) && !isCrossTask) {
                accountWithContact = null;
            }
            mSendMessageLayout.setVisibility(TextUtils.isEmpty(accountWithContact) && !isCrossTask ? View.GONE : View.VISIBLE);
            groupGid = accountWithContact;
        }

        // The bottom bar is hidden once both of its entries are hidden. Cross-organization mode
        // keeps it regardless.
        if (mTaskListTv.getVisibility() == View.GONE && mSendMessageLayout.getVisibility() == View.GONE && !isCrossTask) {
            mBottomLayout.setVisibility(View.GONE);
        }

        // setupListView runs on every load and builds a new adapter. It reads groupGid and the
        // bottom bar's visibility, so it must come after both are decided above.
        setupListView();
        mDetailLayout.setVisibility(View.VISIBLE);

        // gender -1 gives the literal "Ta", 1 gives one gendered string resource, and any other
        // value gives the other.
        mTaskListTv.setText(getString(R.string.aos, contactDetail.gender == -1 ? "Ta" : getString(contactDetail.gender == 1 ? R.string.alq : R.string.alp)));
        List<ContactField> items = contact.getVisibleDetails();
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getAccount().findGroup(contact.gid);

        boolean hasMobile = false, hasCorpItem = false, hasCorpTitle = false;
        // An explicit iterator is used because fields are removed during the pass. Type 8 fields
        // are always dropped. Type 3 fields are checked against the organization name and the
        // title string to avoid adding a duplicate company row later.
        Iterator<ContactField> iterator = items.iterator();
        while (iterator.hasNext()) {
            ContactField field = iterator.next();
            // The removed field is still tested by the checks below. Removal only takes it out of
            // the list; the flags can still be set from it.
            if (field.type == 8) {
                iterator.remove();
            }
            if (field.type == 3 && group != null && field.value.trim().equals(group.getName().trim())) {
                hasCorpItem = true;
            }

            if (field.type == 3 && group != null && field.name.trim().equals(getString(R.string.anu))) {
                hasCorpTitle = true;
            }

            // In a group chat that is neither a small multi-chat nor a large group, phone fields
            // of dataType 3 contacts are hidden. hasMobile is still set, so no fallback phone row
            // is inserted below.
            if (field.type == 1) {
                if (isMulti && contact.dataType == 3 && !MessageUtils.isSmallMultiChat(chatGroupId) && !MessageUtils.isLargeGroup(chatGroupId)) {
                    iterator.remove();
                }
                hasMobile = true;
            }
        }
        // In small multi-chats and large groups with no phone row, one is built from
        // contact.mobile. Large groups with no mobile fall back to the first entry of the mobile
        // phone list. The row is inserted at the top only when a value was found and it is not the
        // literal text "null".
        if (isMulti && (MessageUtils.isSmallMultiChat(chatGroupId) || MessageUtils.isLargeGroup(chatGroupId)) && !hasMobile) {
            ContactField field = new ContactField();
            if (!TextUtils.isEmpty(contact.mobile)) {
                field.type = 1;
                field.value = contact.mobile;
                field.name = getString(R.string.bpx);
            } else if (MessageUtils.isLargeGroup(chatGroupId) && TextUtils.isEmpty(contact.mobile)) {
                field.type = 1;
                List<MobilePhoneDialogFragment.MobilePhoneEntry> mobilePhoneList = contact.getMobilePhoneList();
                if (mobilePhoneList != null && mobilePhoneList.size() > 0) {
                    field.value = mobilePhoneList.get(0).getPhone();
                }
                field.name = getString(R.string.bpx);
            }
            if (!TextUtils.isEmpty(field.value) && !TextUtils.equals("null", field.value)) {
                items.add(0, field);
            }
        }

        // For dataType 3 contacts in a small multi-chat that have a phone, the whole list order is
        // reversed. Any row inserted at index 0 above ends up last.
        if (contact.dataType == 3 && isMulti && MessageUtils.isSmallMultiChat(chatGroupId) && hasMobile) {
            Collections.reverse(items);
        }

        // When the contact shares exactly one organization with the current user (taskList size 1)
        // in a small multi-chat, a company row carrying that organization's name is put first.
        // Setting hasCorpTitle stops the next block from adding a second one.
        if (contact.dataType != 3 && taskList != null && taskList.size() == 1 && isMulti && MessageUtils.isSmallMultiChat(chatGroupId) && !hasCorpItem && group != null) {
            ContactField field = new ContactField();
            field.type = 3;
            field.label = "CORP";
            field.name = YYWCloudOfficeApplication.getInstance().getString(R.string.anu);
            field.value = group.getName();
            items.add(0, field);
            hasCorpTitle = true;
        }

        // A company row naming the contact's organization is added when it differs from the
        // current organization and no row with the company title exists yet.
        if (group != null && !hasCorpTitle && !AccountUtil.getCurrentGid().equals(contact.gid)) {
            ContactField field = new ContactField();
            field.type = 3;
            field.label = "CORP";
            field.name = YYWCloudOfficeApplication.getInstance().getString(R.string.anu);
            field.value = group.getName();
            items.add(0, field);
        }


        // In cross-organization mode, gp_name is appended at the end as a company row, but only
        // when no type 3 row of any kind is present yet.
        if (isCrossTask && !TextUtils.isEmpty(contact.gp_name) && !AccountUtil.getCurrentGid().equals(contact.gid)) {
            boolean containsCorpItem = com.annimon.stream.Stream.of(items)
                    .filter((com.annimon.stream.function.Predicate<ContactField>) field -> isCorpItem(field))
                    .count() > 0;
            if (!containsCorpItem) {//添加公司条目以显示组织名称
                ContactField field = new ContactField();
                field.type = 3;
                field.label = "CORP";
                field.name = YYWCloudOfficeApplication.getInstance().getString(R.string.anu);
                field.value = contact.gp_name;
                items.add(field);
            }
        }
        // The adapter's first argument is true for full detail or dataType 3 contacts.
        adapter.updateItems(contactDetail.isActualDetailInfo || contactDetail.dataType == 3, items);


        // Header, signature and menu are refreshed last, because they read the list and adapter
        // state built above. For example, the divider needs adapter.getCount() > 0.
        updateHeader(contact);
        updateSignatureVisibility(contact);
        getActivity().supportInvalidateOptionsMenu();
        // The full mobile list is broadcast keyed by contactUserId even when only one number made
        // it into the visible rows.
        PhoneListEvent.post(contactUserId, contact.getMobilePhoneList());
    }

    private static boolean isCorpItem(ContactField contactField) {
        return contactField.type == 3;
    }

    @Override
    public void onFailure(ContactInfo contact) {
        if (contact.getErrorCode() == 22222) {
            ToastUtils.show(getActivity(), contact.getErrorMessage());
            getActivity().finish();
            return;
        }
        // Error codes 746, 748 and 90106 skip every local fallback and go straight to the
        // error-then-exit path. Any other failure first tries the chat group's member record, then
        // the local contact cache.
        if (contact.getErrorCode() != 746 && contact.getErrorCode() != 748 && contact.getErrorCode() != 90106) {
            TgroupMember member = TgroupManager.getInstance().findMember(chatGroupId, contact.userId);
            // The member record is used only when it carries a group name. That name becomes both
            // cateName and a company row, and the object is marked as local, non-detailed data
            // before being shown.
            if (member != null && !TextUtils.isEmpty(member.getGroupName())) {
                contact.setLocalData(true);
                contact.isActualDetailInfo = false;
                contact.gid = member.getGid();
                contact.userId = member.getUserId();
                contact.userName = member.getUserName();
                contact.cateName = member.getGroupName();
                contact.faceUrl = member.getFaceUrl();

                ContactField field = new ContactField();
                field.type = 3;
                field.label = "CORP";
                field.name = getString(R.string.anu);
                field.value = member.getGroupName();

                contact.addDetail(3, field);
                onSuccess(contact);
            } else {
                showLoading();
                // The cache lookup is asynchronous. The loading dialog shown here is hidden in
                // applyContact, which re-checks that the activity is still alive.
                CloudContactHelper.getInstance().fetchContact(contactGid, contactUserId, (localContact) -> applyContact(contact, localContact));
            }
            return;
        }

        showErrorThenExit(contact.getErrorCode(), contact.getErrorMessage());
    }

    private void applyContact(ContactInfo contact, CloudContact localContact) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        hideLoading();
        // A new ContactInfo is built instead of reusing the failed one, so no stale fields
        // survive. Only gender is carried over from the failed result.
        if (localContact != null) {

            ContactInfo c = new ContactInfo();
            c.setLocalData(true);
            c.isActualDetailInfo = false;
            c.gid = localContact.getGid();
            c.userId = localContact.getUserId();
            c.userName = localContact.getUserName();
            c.cateName = localContact.getCateName();
            c.faceUrl = localContact.getFaceUrl();
            if (contact != null) {
                c.gender = contact.gender;
            }

            // A company row is added only for contacts still active in the cached organization.
            if (!localContact.isForbidden()) {
                ContactField field = new ContactField();
                field.type = 3;
                field.label = "CORP";
                field.name = getString(R.string.anu);
                field.value = AccountUtil.getGroupName(localContact.getGid());
                c.addDetail(3, field);
            }
            onSuccess(c);
        } else {
            showErrorThenExit(contact.getErrorCode(), contact.getErrorMessage());
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    private void showErrorThenExit(int errorCode, String errorMessageOrDefault) {
        // Error code 80016 replaces the server message with a fixed local string. The activity is
        // closed 800 ms later, giving the toast time to appear.
        if (errorCode == 80016) {
            errorMessageOrDefault = getString(R.string.aj4);
        }
        ToastUtils.showErrorWithCode(getActivity(), contactGid, errorCode, errorMessageOrDefault);
        mScrollView.postDelayed(() -> finishActivity(), 800);
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onLoadStart() {
        showLoadingView();
    }

    public void onLoadEnd() {
        hideLoadingView();
    }

    @Override
    public void onSuccess(ContactProfile profile) {
        ContactCacheClearEvent.post(contactGid);
        ToastUtils.showResString(getActivity(), R.string.ani);
        getActivity().finish();
    }

    @Override
    public void onFailure(ContactProfile profile) {
        ToastUtils.showErrorWithCode(getActivity(), contactGid, profile.getErrorCode(), profile.getMessageFromResource(R.string.anh));
    }

    @Override
    public void showLoading(int id, String action) {
        // Only action id 984, the category update, is handled by these callbacks. Results are
        // shown only when they carry this fragment's identity.
        if (id == 984) {
            showLoading(action);
        }
    }

    @Override
    public void onMessage(int id, String message) {
        if (!TextUtils.isEmpty(message) && getActivity() != null) {
            ToastUtils.show(getActivity(), message);
        }
    }

    @Override
    public void onProgress(int progress) {
        // A progress below 100 keeps the loading view up; 100 or more ends it.
        if (progress < 100) {
            showLoadingView();
        } else {
            hideLoadingView();
        }
    }

    @Override
    public void finishLoading(int id) {
        if (id == 984) {
            hideLoadingView();
        }
    }

    @Override
    public void onSuccess(int id, Object result) {
        if (id == 984) {
            ContactModifyResult ret = (ContactModifyResult) result;
            if (IdentityUtils.matchesSignature(this, ret)) {
                ToastUtils.show(getActivity(), ret.getErrorMessageOr(getResources().getString(R.string.ang)));
                com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent.post();
            }
        }
    }

    @Override
    public void onFailure(int id, Object result) {
        if (id == 984) {
            ContactModifyResult ret = (ContactModifyResult) result;
            if (IdentityUtils.matchesSignature(this, ret)) {
                ToastUtils.showErrorWithCode(getActivity(), contactGid, ret.errorCode, ret.getErrorMessageOr(getResources().getString(R.string.anf)));
            }
        }
    }

    /**
     * 展示备注编辑对话框
     */
    private void showRemarkDialog(ContactInfo contactDetail) {
        View view = View.inflate(getActivity(), R.layout.ag0, null);
        TextView title = view.findViewById(R.id.title);
        DeletableEditText editText = view.findViewById(R.id.de_text);
        title.setText(R.string.d2m);
        editText.setHint(getResources().getString(R.string.d9q));
        if (!TextUtils.isEmpty(contactDetail.remark)) {
            editText.setText(contactDetail.remark);

        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).setNegativeButton(R.string.bwo, null).show();
        DialogHelper.setPositiveButton(dialog, getString(R.string.dh1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String content = ((AppCompatEditText) editText).getText().toString();
                // Remarks longer than MAX_LENGTH (10) characters or containing characters that
                // FileUtils rejects are refused, and the dialog stays open. Whitespace-only input
                // is sent as an empty string, which clears the remark.
                if (!TextUtils.isEmpty(content) && content.length() > MAX_LENGTH) {
                    String tagContent = String.format(getString(R.string.csr), MAX_LENGTH);
                    ToastUtils.showWithType(getActivity(), tagContent, 3);
                    return;
                }
                if (FileUtils.containsIllegalChars(content)) {
                    ToastUtils.showWithType(getActivity(), getString(R.string.d9q), 3);
                    return;
                }
                if (content.trim().length() == 0) {
                    content = "";
                }
                contactPresenter.createGroup(contactDetail.userId, content, contactGid);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        ((AppCompatEditText) editText).setSelection(((AppCompatEditText) editText).getText().toString().length());
        editText.showSoftInputDelayed();
    }

    private  ContactGroupContract.ContactGroupView callback = new ContactGroupContract.ContactGroupViewAdapter() {

        @Override
        public void showLoading(boolean isLoading) {
            if (isLoading) {
                showLoadingView();
            } else {
                hideLoadingView();
            }
        }

        @Override
        public void showGroup(ContactGroup2 group) {
            if (group.getStatus() == 1) {
                ToastUtils.showResString(getActivity(), R.string.akq);
            } else {
                ToastUtils.showResString(getActivity(), R.string.aht);
            }

            // The cached contact is updated to the server's forbidden value before the change
            // events go out, so listeners read the new state.
            CloudContact localContact = CloudContactHelper.getInstance().findContact(contactGid, contactUserId);
            if (localContact != null) {
                localContact.setForbidden(group.getStatus());
                localContact.save();
            }

            ContactNameEvent.postWithVisible(contactGid, false);
            com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent.post();
            KeyValueEvent.post(contactGid, contactUserId);
            refreshDetail();
        }

        @Override

        public void showErrorWithGroup(int errorCode, String errorMessage, ContactGroup2 group) {
            ToastUtils.show(getActivity(), errorMessage);
        }

        @Override
        public void showStatus(ContactCreateResult status) {
            ToastUtils.showWithType(getActivity(), getString(R.string.ann), 1);
            ContactNameEvent.post(status.getInfo().getGroupId());
            refreshDetail();
        }

        @Override
        public void showError(int stateCode, String errorMessage) {
            ToastUtils.showErrorWithCode(getActivity(), contactGid, stateCode, errorMessage);
        }

        @Override
        public void setPresenter(ContactGroupContract.ContactGroupPresenter presenter) {
            contactPresenter = presenter;
        }

    };

    //支付成功后刷新详情
    public void onEventMainThread(PayStatusEvent event) {
        if(event.getPaid()){
            refreshDetail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_b;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
    }
}
