package com.melverel.cloudoffice.UI.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendMainActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMCustomerActivity;
import com.melverel.cloudoffice.UI.CRM.event.BoolStringEvent;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.ThemeSwitchActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.config.GuideBuilder;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.core.GuideController;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.highlight.GuideHighlightBuilder;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.highlight.GuideShape;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.event.TextWithFlag;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.Me.Activity.AttendPunchActivity;
import com.melverel.cloudoffice.UI.Me.Activity.CustomServiceActivity;
import com.melverel.cloudoffice.UI.Me.Activity.OrganizeInfoActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.Activity.OfficeManageActivity;
import com.melverel.cloudoffice.UI.Me.Activity.PowerManagerListActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RecycleManagerActivity;
import com.melverel.cloudoffice.UI.Me.Activity.ServiceManagerActivity;
import com.melverel.cloudoffice.UI.Me.Activity.StatisticsActivity;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.NotificationSettings;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.dialog.MyGroupListPopupWindow;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CodeEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Me.request3.StatusLoader;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsLoader;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsPresenter2;
import com.melverel.cloudoffice.UI.Me.view2.AppView;
import com.melverel.cloudoffice.UI.Me.view2.ListView2;
import com.melverel.cloudoffice.UI.Me.view2.SaveCallback;
import com.melverel.cloudoffice.UI.Message.activity.NoticeMainActivity;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;
import com.melverel.cloudoffice.UI.Message.event.SaveEvent;
import com.melverel.cloudoffice.UI.Message.event.StateEvent2;
import com.melverel.cloudoffice.UI.Message.event2.AttendOpenEvent;
import com.melverel.cloudoffice.UI.Message.model.PageInfo;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.observer.ContactEditNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactObserver;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.News.Activity.NewsMainActivity;
import com.melverel.cloudoffice.UI.Note.Activity.NotepadActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.event.ReloadEvent;
import com.melverel.cloudoffice.UI.app.adapter.RecyclerBackstageAdapter;
import com.melverel.cloudoffice.UI.app.adapter.RecyclerRecruitOrConnectionAdapter;
import com.melverel.cloudoffice.UI.app.adapter.recycler_layout_manager.NoScrollableGridLayoutManager;
import com.melverel.cloudoffice.UI.app.event.AppListResponse;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountEvent;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.fragment.CircleRenewalDialogFragment;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPresenter;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitSettingActivity;
import com.melverel.cloudoffice.UI.recruit.event.NewRecruitEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitManageEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.e.CountEvent;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorCardActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.QrCodeInfo;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactExportView;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ConnectivityUtils;
import com.melverel.cloudoffice.Util.EventBusHelper;
import com.melverel.cloudoffice.Util.GroupPermissionUtils;
import com.melverel.cloudoffice.Util.ImageUrlFactory;
import com.melverel.cloudoffice.Util.ImageUrlUtils;
import com.melverel.cloudoffice.Util.LogUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.QrImageLoader;
import com.melverel.cloudoffice.Util.ScrollUtils;
import com.melverel.cloudoffice.Util.ViewUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.settings.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.lazyviewpager.LazyFragmentPagerAdapter;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.UI.Me.event.RefreshStateEvent;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.crop.ContactExportEvent;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home page for the current organization. It shows the user card, the service grid and, for
 * admins, the backstage grid. It listens for account, contact, notice and recruit events on the
 * event bus and redraws when they arrive.
 */
public class NewOrganizationFragmentV2 extends BaseBackFragment implements MvpView, ListView2, AppView, SaveCallback,
        FavoriteMessageView, ContactObserver, GroupInfoContract.View2, ContactExportView, ContactAvatarView,
        MainNavigationBar.NavigationListener, LazyFragmentPagerAdapter.PageSelectedListener {

    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.recycler_view_backstage)
    RecyclerView recycler_view_backstage;
    @BindView(R.id.recycler_view_recruit_or_connection)
    RecyclerView recycler_view_recruit_or_connection;

    @BindView(R.id.tv_back)
    TextView mBack;
    @BindView(R.id.iv_group_icon)
    CircleImageView mGroupIcon;
    @BindView(R.id.tv_chat_type)
    TextView mChatType;
    @BindView(R.id.tv_group_name)
    TextView mGroupName;
    @BindView(R.id.iv_main_menu_msg_notify)
    ImageView mNotify;
    @BindView(R.id.iv_main_menu_search)
    ImageView mChangeSkin;
    @BindView(R.id.rl_more)
    RelativeLayout mMore;
    @BindView(R.id.iv_main_menu_more)
    ImageView mClickMore;
    @BindView(R.id.ll_main_root_group)
    LinearLayout mGroupLayout;
    @BindView(R.id.tv_recycle_bin)
    TextView mRecycleBin;
    @BindView(R.id.backset_layout)
    LinearLayout backset_layout;
    @BindView(R.id.iv_service_code)
    ImageView mServiceCode;

    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    @BindView(R.id.user_avatar)
    CircleImageView user_avatar;
    @BindView(R.id.user_name_view)
    TextView user_name_view;
    @BindView(R.id.group_name_view)
    TextView group_name_view;
    @BindView(R.id.contact_layout)
    RelativeLayout contact_layout;

    @BindView(R.id.notice_count)
    RedCircleView noticeCount;

    @BindView(R.id.notify_layout)
    View notify_layout;
    @BindView(R.id.layout_note_click)
    View layout_note_click;
    private FileInfo userProfile;
    private RecyclerRecruitOrConnectionAdapter recruitAdapter;
    private RecyclerBackstageAdapter backstageAdapter;
    private boolean isAdmin;
    private int reviewCount;
    private int pendingCount;
    private int dueCount;

    private SettingsLoader backstagePresenter;
    private StatusLoader userInfoPresenter;
    private SettingsPresenter2 sessionPresenter;
    private MessagePresenter messageAdapter;

    private int serviceFlagC;
    private int serviceFlagB;
    private PageInfo unreadNotice;
    private AccountManager2.AccountGroup currentAccount;
    private GuideController guideHelper;

    private int recruitItemCount;
    private int backstageItemCount;
    private boolean needsFirstRefresh = true;

    protected ContactManagePresenter contactPresenter;
    private ListPopupMenu popupMenu;
    private boolean hasUnread;
    private int unreadTotal;
    private AccountManager2.AccountGroup pendingOrgInfo;
    private TextView vCardNameView;
    private TextView vCardDepartmentView;
    private ImageView vCardAvatarView;
    private ImageView backIcon;

    private String currentGid;
    private String currentGroupId;
    /**
     * 是否显示红点
     */
    @BindView(R.id.iv_message_cross_notify)
    RedCircleView iv_message_cross_notify;
    private GroupPresenter circlePresenter;
    private CloudContact currentContact;
    private List<AppModel> serviceItems;

    @Override
    @Nullable
    public Activity getContainerActivity() {
        MethodBeat.i(46352);
        FragmentActivity activity6 = super.getActivity();
        MethodBeat.o(46352);
        return activity6;
    }

    /**
     * 是否启用引导页
     */
    private boolean isGuideEnabled() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.tl;
    }

    private void showGroupSwitchPopup(View parent, TextView nameView, String requestTag, String selectedGid) {
        MyGroupListPopupWindow groupListPopup = MyGroupListPopupWindow.create(getActivity(), requestTag, false, selectedGid, false, true);
        groupListPopup.showAsDropDown(parent);
        nameView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isBackEnabled() {
        MethodBeat.i(46278);
        boolean c2 = super.isBackEnabled();
        MethodBeat.o(46278);
        return c2;
    }

    @Override
    public void initData() {
        MethodBeat.i(46279);
        // Scrolls to top only while attached to a live activity.
        if (scroll_view != null && getActivity() != null && !getActivity().isFinishing()) {
            ScrollUtils.scrollToTop(getActivity(), scroll_view);
        }
        MethodBeat.o(46279);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(46280);
        super.onCreate(savedInstanceState);
        // Registration happens here and again in onActivityCreated. Unregistration happens in both
        // onDestroyView and onDestroy.
        EventBusHelper.register(this);
        MethodBeat.o(46280);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(46281);
        super.onDestroyView();

        EventBusHelper.unregister(this);
        ContactNotifier.getInstance().removeObserver(this);
        MethodBeat.o(46281);
    }

    private void initListeners() {
        MethodBeat.i(46282);
        currentGroupId = YYWCloudOfficeApplication.getInstance().getGroupId();
        currentAccount = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
        loadUserInfo();
        updateGroupInfo(currentAccount);
        refreshGroupNameIcon();
        mChangeSkin.setOnClickListener((view) -> {
            if (ViewUtils.isFastClick(1000)) {
                return;
            }
            ThemeSwitchActivity.start(getActivity());
        });
        com.jakewharton.rxbinding.view.RxView.clicks(notify_layout).throttleFirst(TimeUnit.MILLISECONDS.toMillis(800), TimeUnit.MILLISECONDS).subscribe((x) -> {
            CloudNotice notice = CloudNoticeStore.getInstance().getNotice();
            if (notice != null) {
                new NoticeMainActivity.NoticeLauncher(getActivity())
                        .setNoticeItems(notice.getUnreadItems())
                        .setType(notice.getType())
                        .start();
            }
        }, Throwable::printStackTrace);
        com.jakewharton.rxbinding.view.RxView.clicks(mMore).throttleFirst(TimeUnit.MILLISECONDS.toMillis(800), TimeUnit.MILLISECONDS).subscribe((x) -> {
            showMoreMenu();
        }, Throwable::printStackTrace);
        com.jakewharton.rxbinding.view.RxView.clicks(mBack).throttleFirst(TimeUnit.MILLISECONDS.toMillis(500), TimeUnit.MILLISECONDS).subscribe((x) -> {
            OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getGroupId());
        });
        com.jakewharton.rxbinding.view.RxView.clicks(mGroupLayout).throttleFirst(TimeUnit.MILLISECONDS.toMillis(800), TimeUnit.MILLISECONDS).subscribe((x) -> {
            // With at least one group the switch popup opens. With zero groups the name is hidden.
            int size = YYWCloudOfficeApplication.getInstance().getAccount().getGroups().size();
            if (size > 0) {
                showGroupSwitchPopup(mGroupLayout, mGroupName, "MainActivity", currentGroupId);
            } else if (size != 1) {
                mGroupName.setVisibility(View.GONE);
            }
        }, Throwable::printStackTrace);

        MethodBeat.o(46282);
    }

    public void showMoreMenu() {
        MethodBeat.i(46283);
        popupMenu = new ListPopupMenu.Builder(getContext())
                .setAnchor(mClickMore)
                .setClickable(false)
                .addItem(getString(R.string.bo7), R.mipmap.qo, () -> openMainMenuFirst())
                .addItem(getString(R.string.d4o), R.mipmap.q_, hasUnread, () -> openMainMenuSecond())
                .addItem(getString(R.string.bgq), R.mipmap.s8, () -> openInviteContact())
                .addItem(getString(R.string.bo2), R.mipmap.ox, () -> openMainMenuThird())
                .addItem(getString(R.string.dr), R.mipmap.qt, () -> openScanCapture())
                .addItem(getString(R.string.aw_), R.mipmap.q4, () -> openCustomService())
                .build();
        popupMenu.show();
        boolean canUpgradeAccount = AccountUtil.hasManagePermission(currentGroupId);
        // Index 2 is the third item added to the builder above, the invite entry. If the builder
        // order changes, this index must change with it.
        popupMenu.setItemHidden(2, currentAccount.isCreator() || canUpgradeAccount);
        refreshCrossNotify();
        MethodBeat.o(46283);
    }

    private void openMainMenuFirst() {
        MethodBeat.i(46383);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openMoreMenuFirst();
        }
        MethodBeat.o(46383);
    }

    private void openMainMenuSecond() {
        MethodBeat.i(46382);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openMoreMenuSecond();
        }
        MethodBeat.o(46382);
    }

    private void openInviteContact() {
        MethodBeat.i(46381);
        InviteContactActivity.start(getActivity());
        MethodBeat.o(46381);
    }

    private void openMainMenuThird() {
        MethodBeat.i(46380);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openMoreMenuFourth();
        }
        MethodBeat.o(46380);
    }

    private void openScanCapture() {
        MethodBeat.i(46379);
        CaptureActivity.launch(getActivity());
        MethodBeat.o(46379);
    }

    private void openCustomService() {
        MethodBeat.i(46378);
        CustomServiceActivity.start(getActivity());
        MethodBeat.o(46378);
    }

    public void onEventMainThread(UnreadCountEvent event) {
        MethodBeat.i(46284);
        // Any state other than 1 closes an open menu.
        if (event.getState() != 1 && popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
        MethodBeat.o(46284);
    }

    /**
     * 根据群组数量设置标题右侧图标
     */
    private void refreshGroupNameIcon() {
        MethodBeat.i(46285);
        if (mGroupName != null) {
            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
            if (account != null) {
                int size = account.getGroups().size();
                mGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, size > 0 ? R.mipmap.am : 0, 0);
            }
        }
        MethodBeat.o(46285);
    }

    @OnClick(R.id.user_avatar)
    public void gotoSetting() {
        MethodBeat.i(46286);
        if (ViewUtils.isFastClick(1000)) {
            MethodBeat.o(46286);
            return;
        }
        SettingActivity.launch(getActivity());
        MethodBeat.o(46286);
    }

    public void loadUserInfo() {
        MethodBeat.i(46287);
        // Waits 500 ms and drops the load if the avatar view is gone. The contact lookup is tried
        // up to three times; on each miss the account's face URL is kept as the fallback. The
        // lookup runs on the io scheduler and the image loads on the main thread.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .filter(o -> user_avatar != null)
                .flatMap(o -> {
                    String faceUrl = "";
                    AccountManager2 accountInfo = YYWCloudOfficeApplication.getInstance().getAccount();
                    for (int i = 0; i < 3; ++i) {
                        currentContact = CloudContactHelper.getInstance().getContact(YYWCloudOfficeApplication.getInstance().getGroupId(), accountInfo.getUserId());
                        if (currentContact != null) {
                            faceUrl = currentContact.getFaceUrl();
                            break;
                        }
                        faceUrl = accountInfo.getFaceUrl();
                    }
                    LogUtils.log("setUserNameAndFace faceUrl=" + faceUrl);
                    return Observable.just(faceUrl);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faceUrl -> {
                    GlideApp.with(this)
                            .asBitmap()
                            .load(ImageUrlFactory.getInstance().create(ImageUrlUtils.formatUrl(faceUrl)))
                            .transform(new RoundedCornersTransform(getActivity(), ViewUtils.dp2px(getActivity(), 6), 0))
                            .placeholder(R.drawable.a08)
                            .signature(new com.bumptech.glide.signature.ObjectKey(ImageUrlUtils.formatUrl(faceUrl)))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(user_avatar);
                }, (rx.functions.Action1<Throwable>) Throwable::printStackTrace);

        // Name and department are loaded separately from the avatar, with the same 500 ms delay.
        loadContactInfo();
        MethodBeat.o(46287);
    }

    private void loadContactInfo() {
        MethodBeat.i(46288);
        Observable.timer(500L, TimeUnit.MILLISECONDS).filter(o -> user_name_view != null)
                .flatMap(o -> Observable.just(AccountUtil.getContact(getCurrentGid())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cloudContact -> showContactInfo(cloudContact), (rx.functions.Action1<Throwable>) Throwable::printStackTrace);
        MethodBeat.o(46288);
    }

    private void showContactInfo(CloudContact cloudContact) {
        MethodBeat.i(46372);
        user_name_view.setText(cloudContact.getUserName());
        String groupName = cloudContact.getCateName();
        // Hyphens in the department become spaces, so "Sales-East" shows as "Sales East". An empty
        // or null department shows as blank.
        group_name_view.setText(TextUtils.isEmpty(groupName) ? "" : groupName.replaceAll("-", " "));
        MethodBeat.o(46372);
    }

    public void onEventMainThread(ContactInfoEvent event) {
        MethodBeat.i(46289);

        if (event == null || event.getContact() == null || event.getContact().getContact() == null) {
            MethodBeat.o(46289);
            return;
        }
        CloudContact eventContact = event.getContact().getContact();
        if (currentAccount != null) {
            String currentUserId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
            if (currentAccount.getGid().equals(eventContact.getGid()) && currentUserId.equals(eventContact.getUserId())) {
                currentAccount = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
            }
        }

        //自己修改自己的信息
        if (eventContact.getGid().equals(YYWCloudOfficeApplication.getInstance().getGroupId())
                && eventContact.getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())
                && !TextUtils.isEmpty(eventContact.getFaceUrl())) {
            String faceUrl = eventContact.getFaceUrl();
            GlideApp.with(this)
                    .asBitmap()
                    .load(ImageUrlFactory.getInstance().create(ImageUrlUtils.formatUrl(faceUrl)))
                    .transform(new RoundedCornersTransform(getActivity(), ViewUtils.dp2px(getActivity(), 6), 0))
                    .placeholder(R.drawable.a08)
                    .signature(new com.bumptech.glide.signature.ObjectKey(ImageUrlUtils.formatUrl(faceUrl)))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(user_avatar);
            loadContactInfo();
        }
        MethodBeat.o(46289);
    }

    /**
     * 修改设置头像
     */
    public void onEventMainThread(ContactGroupSelectedEvent groupEvent) {
        MethodBeat.i(46290);
        if (groupEvent != null && groupEvent.group != null && YYWCloudOfficeApplication
                .getInstance().getAccount().getUserId().equals(groupEvent.group.userId) &&
                TextUtils.equals(groupEvent.group.gid, getCurrentGid())) {
            String faceUrl = groupEvent.getFaceUrl();
            GlideApp.with(this)
                    .asBitmap()
                    .load(ImageUrlFactory.getInstance().create(ImageUrlUtils.formatUrl(faceUrl)))
                    .transform(new RoundedCornersTransform(getActivity(), ViewUtils.dp2px(getActivity(), 5), 0))
                    .placeholder(R.drawable.a08)
                    .signature(new com.bumptech.glide.signature.ObjectKey(ImageUrlUtils.formatUrl(faceUrl)))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(user_avatar);
            loadContactInfo2();
        }

        MethodBeat.o(46290);
    }

    //修改企业名称
    public void onEventMainThread(CompanyNameEvent event) {
        MethodBeat.i(46291);
        if (event != null && event.isSuccess() && !TextUtils.isEmpty(currentAccount.getGid()) && currentAccount.getGid().equals(event.getGid())) {
            setGroupName(event.getName());
        }
        MethodBeat.o(46291);
    }

    /**
     * 设置群组名称。
     *
     * @param groupName
     */
    private void setGroupName(String groupName) {
        MethodBeat.i(46292);
        if (mGroupName != null && !TextUtils.isEmpty(groupName)) {
            // Names longer than 18 characters are cut to their first 18. A 20-character name loses
            // its last two characters.
            if (groupName.length() > 18) {
                mGroupName.setText(groupName.substring(0, 18));
            } else {
                mGroupName.setText(groupName);
            }
        }
        MethodBeat.o(46292);
    }

    /**
     * 更新群组信息。
     *
     * @param currentAccount
     */
    void updateGroupInfo(AccountManager2.AccountGroup currentAccount) {
        MethodBeat.i(46293);
        if (currentAccount == null) {
            MethodBeat.o(46293);
            return;
        }

        setGroupName(currentAccount.getName());
        if (!TextUtils.isEmpty(currentAccount.getFaceUrl())) {
            String avatar = currentAccount.getFaceUrl();
            GlideApp.with(this)
                    .asBitmap()
                    .load(ImageUrlFactory.getInstance().create(ImageUrlUtils.formatUrl(avatar)))
                    .transform(new RoundedCornersTransform(getActivity(), ViewUtils.dp2px(getActivity(), 6), 0))
                    .placeholder(R.drawable.a08)
                    .signature(new com.bumptech.glide.signature.ObjectKey(ImageUrlUtils.formatUrl(avatar)))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mGroupIcon);
        }
        MethodBeat.o(46293);
    }

    public void onEventMainThread(ConfigEvent event) {
        MethodBeat.i(46294);
        if (!event.isSuccess()) {
            ToastUtils.showResult(getActivity(), YYWCloudOfficeApplication.getInstance().getGroupId(), event.getCode(), event.getMessage());
        }
        MethodBeat.o(46294);
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        MethodBeat.i(46295);
        AccountManager2 accountInfo = YYWCloudOfficeApplication.getInstance().getAccount();
        if (accountInfo == null) {
            MethodBeat.o(46295);
            return;
        }
        if (event != null && event.getAccount() != null && !TextUtils.isEmpty(event.getAccount().getGid())) {
            // If no groups are left, every activity is finished. The user is then sent to the
            // pending invitation if there is one, or to the join page otherwise.
            if (accountInfo.getGroupCount() == 0) {
                AppManager.getInstance().finishAllActivities();
                if (accountInfo.getInvitations().size() > 0) {
                    InviteActivity.start(getActivity(), accountInfo.getInviteInfo());
                } else {
                    startActivity(new Intent(getActivity(), JoinGroupActivity.class));
                }
            } else {
                // MainActivity restarts only for a non-silent switch that asks for a restart.
                if (event.getActive() && event.isSameAccount()) {
                    MainActivity.startWithTab(getActivity(), 0);
                }
                refreshGroupNameIcon();
                de.greenrobot.event.EventBus.getDefault().post(new AccountEvent("MainActivity", accountInfo.getCurrentGroup()));
            }
        }
        MethodBeat.o(46295);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(46296);
        AccountManager2 accountInfo = YYWCloudOfficeApplication.getInstance().getAccount();
        if (event == null || accountInfo == null) {
            MethodBeat.o(46296);
            return;
        }

        if (accountInfo.getGroupCount() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (accountInfo.getInvitations().size() > 0) {
                InviteActivity.start(getActivity(), accountInfo.getInviteInfo());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            // The same handling as AccountSwitchEvent, but the restart depends on isChanged
            // instead of isSilent.
            if (event.isChanged() && event.needRestart()) {
                MainActivity.startWithTab(getActivity(), 0);
            }
            refreshGroupNameIcon();
        }
        MethodBeat.o(46296);
    }

    @OnClick(R.id.contact_layout)
    void goToContactDetail() {
        MethodBeat.i(46297);
        gotoSetting();
        MethodBeat.o(46297);
    }

    /**
     * The group id is updated before loadUserInfo and loadContact so that both read the new group.
     * initListeners then re-reads the id and account from the application.
     */
    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(46298);
        if (event.getGroup() != null) {
            currentGroupId = event.getGroup().getGid();
            loadUserInfo();
        }
        currentAccount = event.getGroup();
        CloudContactHelper.getInstance().fetchContact(currentGroupId, AccountUtil.getUserId(), this::onContactRefresh);
        ClearEvent clearEvent = new ClearEvent();
        de.greenrobot.event.EventBus.getDefault().post(clearEvent);
        AccountStoreImpl.saveLogin(getActivity(), YYWCloudOfficeApplication.getInstance().getAccount());

        initListeners();
        // This expects the event to carry a group; a null group fails here.
        setGroupName(currentAccount.getName());
        de.greenrobot.event.EventBus.getDefault().post(new ReloadEvent());
        refreshData();
        loadMenuData();
        checkBackstageStatus();
        MethodBeat.o(46298);
    }


    private void onContactRefresh(CloudContact contact) {
        MethodBeat.i(46371);
        loadUserInfo();
        MethodBeat.o(46371);
    }

    private AccountManager2 accountManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(46299);
        super.onActivityCreated(savedInstanceState);
        Log.i("bin", "MatrixDataAnalysis analysis NewOrganizationFragmentV2 onActivityCreated");
        ContactNotifier.getInstance().addObserver(this);
        initPresenters2();
        initRecyclerAdapters();
        refreshData();
        initEventClicks();
        noticeCount.setVisibility(View.GONE);
        messageAdapter = new MessagePresenter();
        messageAdapter.attachView(this);
        iv_message_cross_notify.setVisibility(View.GONE);
        this.circlePresenter = new GroupPresenter(this);
        com.annimon.stream.Optional.ofNullable(mChangeSkin).ifPresent(view -> {
            view.setImageResource(R.mipmap.sc);
            view.setVisibility(View.VISIBLE);
        });
        com.annimon.stream.Optional.ofNullable(mMore).ifPresent(layout -> {
            layout.setVisibility(View.VISIBLE);
        });
        EventBusHelper.register(this);
        initListeners();
        loadUserDetail();
        loadContactInfo2();
        if (AccountUtil.isAdmin(currentGroupId)) {
            showBackstage();
        }
        MethodBeat.o(46299);
    }

    @Override
    public void onResume() {
        MethodBeat.i(46300);
        super.onResume();
        Log.i("bin", "MatrixDataAnalysis analysis NewOrganizationFragmentV2 onResume");
        MethodBeat.o(46300);
    }

    @Override
    public void onChanged(ContactNotifier contactNotifier, Object... args) {
        MethodBeat.i(46301);
        // args[0] is expected to be the updated contact list.
        messageAdapter.loadUnreadCount((List) args[0]);

        MethodBeat.o(46301);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(46302);
        super.onDestroy();
        if (sessionPresenter != null) {
            sessionPresenter = null;
        }
        if (backstagePresenter != null) {
            backstagePresenter.detachView(this);
        }
        if (contactPresenter != null) {
            contactPresenter.detachView(this);
        }
        EventBusHelper.unregister(this);
        MethodBeat.o(46302);
    }

    private void initPresenters2() {
        MethodBeat.i(46303);
        userInfoPresenter = new StatusLoader(getActivity());
        sessionPresenter = new SettingsPresenter2(this);
        createBackstagePresenter();
        loadMenuData();
        checkBackstageStatus();
        contactPresenter = ContactPresenter.create(this);
        accountManager = YYWCloudOfficeApplication.getInstance().getAccount();
        MethodBeat.o(46303);
    }

    private void loadMenuData() {
        MethodBeat.i(46304);
        sessionPresenter.loadSettings(AccountUtil.getCurrentGid(), false);
        MethodBeat.o(46304);
    }

    private void checkBackstageStatus() {
        MethodBeat.i(46305);
        if (backstagePresenter != null) {
            pendingOrgInfo = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
            if (pendingOrgInfo != null && pendingOrgInfo.isCreator()) {
                backstagePresenter.loadSettings();
            }
        }
        MethodBeat.o(46305);
    }

    private void createBackstagePresenter() {
        MethodBeat.i(46306);
        backstagePresenter = new SettingsLoader();
        backstagePresenter.attachView(this);
        MethodBeat.o(46306);
    }

    @Override
    public void showSettings(NotificationSettings settings) {
        MethodBeat.i(46307);
        if (settings == null) {
            MethodBeat.o(46307);
            return;
        }

        // The counts are replaced only on a successful response. A failed load keeps the previous
        // values.
        if (settings.isSuccess()) {
            reviewCount = settings.getJobOpen();
            pendingCount = settings.getInterviewGid();
            dueCount = settings.getJobFirstOpen();
            serviceFlagB = settings.getAttendOpen();
            serviceFlagC = settings.getAttendFirstOpen();
        }

        MethodBeat.o(46307);
    }

    private void initRecyclerAdapters() {
        MethodBeat.i(46308);
        recruitAdapter = new RecyclerRecruitOrConnectionAdapter(getActivity());
        // Two-column grids with scrolling disabled, so the outer ScrollView does all the
        // scrolling.
        NoScrollableGridLayoutManager layoutManager = new NoScrollableGridLayoutManager(getActivity(), 2);
        layoutManager.setScrollEnabled(false);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler_view_recruit_or_connection.setLayoutManager(layoutManager);
        recycler_view_recruit_or_connection.setAdapter(recruitAdapter);
        recycler_view_recruit_or_connection.setNestedScrollingEnabled(false);

        NoScrollableGridLayoutManager backstageLayoutManager = new NoScrollableGridLayoutManager(getActivity(), 2);
        backstageLayoutManager.setScrollEnabled(false);
        backstageLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler_view_backstage.setLayoutManager(backstageLayoutManager);
        backstageAdapter = new RecyclerBackstageAdapter(getActivity());
        recycler_view_backstage.setAdapter(backstageAdapter);
        recycler_view_backstage.setNestedScrollingEnabled(false);

        com.jakewharton.rxbinding.view.RxView.clicks(mServiceCode).throttleFirst(TimeUnit.MILLISECONDS.toMillis(800), TimeUnit.MILLISECONDS).subscribe((x) -> {
            if (!NetworkUtils.isConnected(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                return;
            }
            contactPresenter.loadQrCode(getCurrentGid());
        }, Throwable::printStackTrace);
        MethodBeat.o(46308);
    }

    void updateBackstageVisibility() {
        MethodBeat.i(46309);
        if (AccountUtil.isAdmin(currentGroupId)) {
            showBackstage();
        } else {
            backset_layout.setVisibility(View.GONE);
            recycler_view_backstage.setVisibility(View.GONE);
        }
        MethodBeat.o(46309);
    }

    void showBackstage() {
        MethodBeat.i(46310);
        backset_layout.setVisibility(View.VISIBLE);
        recycler_view_backstage.setVisibility(View.VISIBLE);
        buildServiceItems();
        MethodBeat.o(46310);
    }

    private void buildServiceItems() {
        MethodBeat.i(46311);
        // The backstage list is built in this order. Type 21 (org info) always comes first. Type
        // 23 is added only for the creator. Type 26 is added for the creator or for holders of
        // manage permission. A missing group leaves the adapter untouched.
        AccountManager2.AccountGroup accountManager2 = AccountUtil.getGroup(AccountUtil.getCurrentGid());
        List<AppModel> appModels = new ArrayList<>();
        if (accountManager2 == null) {
            MethodBeat.o(46311);
            return;
        }
        AppModel model = new AppModel();
        model.setAppName(getActivity().getString(R.string.x3));
        model.setIcon(accountManager2.getFaceUrl());
        model.setType(21);
        appModels.add(model);

        boolean isCreator = accountManager2.isCreator();
        boolean canUpgradeAccount = AccountUtil.hasManagePermission(AccountUtil.getCurrentGid());
        if (isCreator) {

            model = new AppModel();
            model.setAppName(getActivity().getString(R.string.blv));
            model.setIconResource(R.mipmap.i1);
            model.setType(23);
            appModels.add(model);
        }

        if (isCreator || canUpgradeAccount) {
            model = new AppModel();
            model.setAppName(getActivity().getString(R.string.c06));
            model.setIconResource(R.mipmap.l3);
            model.setType(26);
            appModels.add(model);
        }

        // The recycle bin entry is shown only to the creator. For everyone else it is hidden.
        if (isCreator && mRecycleBin != null) {
            mRecycleBin.setVisibility(View.VISIBLE);
            mRecycleBin.setOnClickListener(view -> {
                if (ViewUtils.isFastClick(1000)) {
                    return;
                }

                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }

                RecycleManagerActivity.start(getActivity(), AccountUtil.getCurrentGid());
            });
        } else {
            com.annimon.stream.Optional.ofNullable(mRecycleBin).ifPresent(view -> {
                view.setVisibility(View.GONE);
            });
        }

        // This count feeds the choice of guide layout in showGuide.
        backstageAdapter.setItems(appModels);
        backstageItemCount = appModels.size();
        MethodBeat.o(46311);
    }

    public void onEventMainThread(ContactExportEvent event) {
        MethodBeat.i(46312);
        if (event == null) {
            MethodBeat.o(46312);
            return;
        }

        if (!IdentityUtils.hasIdentity(this, event.identity)) {
            MethodBeat.o(46312);
            return;
        }

        AlbumGroup albumGroup = new AlbumGroup("album_local_device");
        ArrayList<LocalPhoto> list = new ArrayList<>();
        LocalPhoto localPhoto = new LocalPhoto();
        localPhoto.path = event.path;
        localPhoto.mimeType = 1;
        list.add(localPhoto);
        albumGroup.addAlbums(list);
        albumGroup.setSign(event.identity);
        MediaSelectEvent.post(albumGroup);
        MethodBeat.o(46312);
    }

    /**
     * recyclerView点击事件
     */
    private void initEventClicks() {
        MethodBeat.i(46313);
        recruitAdapter.setOnItemClickListener((view, position) -> {
            handleServiceItemClick(view, position, recruitAdapter.getItem(position));
        });
        backstageAdapter.setOnItemClickListener((view, position) -> {
            handleServiceItemClick(view, position, backstageAdapter.getItem(position));
        });

        //打开记事本
        com.jakewharton.rxbinding.view.RxView.clicks(layout_note_click).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(x -> {
            NotepadActivity.start(getActivity());
        });

        //重新加载数据
        com.jakewharton.rxbinding.view.RxView.clicks(empty_view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(x -> {
            if (!ConnectivityUtils.isAvailable(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                return;
            }
            refreshData();
        });
        MethodBeat.o(46313);
    }

    public void onEventMainThread(AvatarEvent event) {
        MethodBeat.i(46314);
        if (event == null || !event.isSuccess() || TextUtils.isEmpty(currentAccount.getGid()) || !currentAccount.getGid().equals(event.getGid())) {
            MethodBeat.o(46314);
            return;
        }

        ImageLoadHelper.loadImage(mGroupIcon, event.getAvatarUrl());
        // This relies on the first backstage item being the organization info entry (type 21).
        // buildServiceItems always adds that entry first, so changing the order there breaks this
        // avatar update.
        AppModel appModel = backstageAdapter.getItem(0);
        appModel.setIcon(event.getAvatarUrl());
        backstageAdapter.notifyDataSetChanged();
        GlideApp.with(this)
                .asBitmap()
                .load(ImageUrlFactory.getInstance().create(ImageUrlUtils.formatUrl(event.getAvatarUrl())))
                .transform(new RoundedCornersTransform(getActivity(), ViewUtils.dp2px(getActivity(), 6), 0))
                .placeholder(R.drawable.a08)
                .signature(new com.bumptech.glide.signature.ObjectKey(ImageUrlUtils.formatUrl(event.getAvatarUrl())))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mGroupIcon);
        MethodBeat.o(46314);
    }

    private void handleServiceItemClick(View view, int position, AppModel model) {
        MethodBeat.i(46315);
        if (ViewUtils.isFastClick(1000)) {
            MethodBeat.o(46315);
            return;
        }

        YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();

        // Each case checks the network before opening its page; without a network it shows a toast
        // and opens nothing. Types not listed here are ignored.
        switch (model.getType()) {
            case 12:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                CRMCustomerActivity.start(getActivity());
                refreshData();
                break;
            case 7:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                CaptureActivity.startScan(getActivity());
                break;
            case 9:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                StatisticsActivity.start(getActivity());
                break;
            case 22:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                InviteContactActivity.start(getActivity());
                break;
            case 21:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                // If the profile has not arrived yet, this tap only starts loading it. The user
                // has to tap again to open the info page.
                if (userProfile == null) {
                    loadMenuData();
                    break;
                }

                OrganizeInfoActivity.start(getActivity(), AccountUtil.getCurrentGid(), userProfile.getSize(), userProfile.getDir(), userProfile.getCouponPrice(), false);
                break;
            case 25:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                RecycleManagerActivity.start(getActivity(), AccountUtil.getCurrentGid());
                break;
            case 14:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                AttendMainActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getGroupId());
                break;

            case 1:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                FileActivity.start(getActivity());
                break;
            case 2:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                AttendPunchActivity.start(getActivity());
                break;
            case 5:
            // Types 5 and 13 share one web page launch that uses the item's own URL.
            case 13:

                if (!ConnectivityUtils.isAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                ServiceWebActivity.launch(getActivity(), model.getUrl());
                break;
            case 4:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                try {
                    // The circle gid is read from the item URL's query and kept in currentGid so
                    // that showBriefInfo can use it later. If parsing throws, the URL is opened as
                    // a web page instead.
                    String gid = Uri.parse(model.getUrl()).getQueryParameter("gid");
                    currentGid = gid;
                    if (!TextUtils.isEmpty(gid)) {
                        circlePresenter.loadBriefInfo(gid);
                    }
                } catch (Exception e) {
                    LogUtils.log(e);
                    ServiceWebActivity.launch(getActivity(), model.getUrl());
                }
                break;
            case 8:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                NewsMainActivity.startNewsMain(getActivity(), null);
                break;
            case 10:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getGroupId());
                break;
            case 11:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                SettingActivity.launch(getActivity());
                break;
            case 15:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                CustomServiceActivity.start(getActivity());
                break;
            case 16:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                // When the state is 1 or there are no new items, this opens the main recruit page.
                // Otherwise it opens the newest-resume page.
                if (model.getRead() == 1 || model.getCount() <= 0) {
                    RecruitActivity.start(getActivity());
                } else {
                    RecruitSettingActivity.start(getActivity());
                }
                break;
            case 23:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                PowerManagerListActivity.start(getActivity(), AccountUtil.getCurrentGid());
                break;

            case 24:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                ThemeSwitchActivity.start(getActivity());
                break;

            case 26:
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }

                // This passes the counts and flags last stored by showSettings or CodeEvent.
                // Before either has run they are all 0.
                ServiceManagerActivity.startWithSettings(getActivity(), isAdmin, AccountUtil.getCurrentGid(), reviewCount, dueCount, pendingCount, serviceFlagB, serviceFlagC);
                break;

            case 30:
                NotepadActivity.start(getActivity());
                break;
        }
        MethodBeat.o(46315);
    }

    public String getCurrentGid() {
        MethodBeat.i(46316);
        String gid = AccountUtil.getCurrentGid();
        MethodBeat.o(46316);
        return gid;
    }

    @Override
    public void onLoaded(FileInfo profile) {
        MethodBeat.i(46317);
        userProfile = profile;
        isAdmin = YYWCloudOfficeApplication.getInstance().getCurrentAccount().getCurrentGroup().isManager();
        MethodBeat.o(46317);
    }

    protected void setEmptyState(int state) {
        MethodBeat.i(46318);
        // Both views are hidden first and then shown according to the state. A state other than 0,
        // 1 or 2 leaves both hidden.
        empty_view.setVisibility(View.GONE);
        scroll_view.setVisibility(View.GONE);
        switch (state) {
            case 0:
                empty_view.setVisibility(View.GONE);
                scroll_view.setVisibility(View.VISIBLE);
                break;
            case 1:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setIcon(com.melverel.cloudoffice.R.mipmap.zj);
                empty_view.setText(getActivity().getResources().getString(com.melverel.cloudoffice.R.string.b1p));
                break;
            case 2:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setText(getActivity().getResources().getString(com.melverel.cloudoffice.R.string.cem));
                empty_view.setIcon(com.melverel.cloudoffice.R.mipmap.gn);
                break;
        }
        MethodBeat.o(46318);
    }

    public void onEventMainThread(ToggleEvent toggleEvent) {
        MethodBeat.i(46319);
        isAdmin = toggleEvent.getChecked();
        refreshData();
        MethodBeat.o(46319);
    }

    public void onEventMainThread(StateEvent2 pushId) {
        MethodBeat.i(46320);
        com.annimon.stream.Optional.ofNullable(notify_layout).ifPresent(view -> {
            view.setVisibility(pushId.isVisible() ? View.VISIBLE : View.GONE);
        });
        MethodBeat.o(46320);
    }

    @Override
    public void onContactLoaded(PageInfo pageInfo) {
        MethodBeat.i(46321);
        unreadNotice = pageInfo;
        com.annimon.stream.Optional.ofNullable(noticeCount).ifPresent(view -> {
            if (pageInfo.getUnreadCount() > 0) {
                view.setVisibility(View.VISIBLE);

                CloudNotice notice = CloudNoticeStore.getInstance().getNotice();
                if (notice != null) {
                    List<UnreadNoticeItem> items = notice.getUnreadItems();
                    // Only enabled notice codes are counted, and only the first item for each code
                    // is counted. For example, N801001 with 3 and N801008 with 2, both enabled,
                    // show "5". A total of 0 leaves the badge visible but with empty text.
                    int unreadCount = 0;
                    if (items != null && items.size() > 0) {
                        if (NoticeSetting.isNotice801001Enabled(SettingManager.getInstance()
                                .getNoticeSettings().getNoticeFlags())) {
                            for (UnreadNoticeItem item : items) {
                                if (item.getCode().equals("N801001")) {
                                    unreadCount += Integer.parseInt(item.getCount());
                                    break;
                                }
                            }
                        }

                        if (NoticeSetting.isNotice801008Enabled(SettingManager.getInstance().
                                getNoticeSettings().getNoticeFlags())) {
                            for (UnreadNoticeItem item : items) {
                                if (item.getCode().equals("N801008")) {
                                    unreadCount += Integer.parseInt(item.getCount());
                                    break;
                                }
                            }
                        }

                        if (NoticeSetting.isNotice801011Enabled(SettingManager.getInstance()
                                .getNoticeSettings().getNoticeFlags())) {
                            for (UnreadNoticeItem item : items) {
                                if (item.getCode().equals("N801011")) {
                                    unreadCount += Integer.parseInt(item.getCount());
                                    break;
                                }
                            }
                        }

                        if (NoticeSetting.isNotice801003Enabled(SettingManager.getInstance()
                                .getNoticeSettings().getNoticeFlags())) {
                            for (UnreadNoticeItem item : items) {
                                if (item.getCode().equals("N801003")) {
                                    unreadCount += Integer.parseInt(item.getCount());
                                    break;
                                }
                            }
                        }
                    }

                    if (unreadCount == 0) {
                        view.setText("");
                    } else {
                        view.setText(unreadCount
                                + "");
                    }
                }


            } else {
                view.setVisibility(View.GONE);
            }
        });
        MethodBeat.o(46321);
    }

    public void onEventMainThread(SaveEvent event) {
        MethodBeat.i(46322);
        if (unreadNotice != null) {
            onContactLoaded(unreadNotice);
        }
        MethodBeat.o(46322);
    }

    public void onEventMainThread(BoolStringEvent event) {
        MethodBeat.i(46323);
        refreshData();
        MethodBeat.o(46323);
    }

    public void onEventMainThread(CodeEvent event) {
        MethodBeat.i(46324);
        if (event == null) {
            MethodBeat.o(46324);
            return;
        }
        reviewCount = event.getCode();

        pendingCount = 0;
        refreshData();
        MethodBeat.o(46324);
    }

    public void onEventMainThread(RefreshStateEvent event) {
        MethodBeat.i(46325);
        if (event == null || event.isRefreshing()) {
            MethodBeat.o(46325);
            return;
        }

        refreshData();
        setEmptyState(0);
        loadUserInfo();
        MethodBeat.o(46325);
    }

    public void refreshData() {
        MethodBeat.i(46326);
        if (getActivity() == null) {
            MethodBeat.o(46326);
            return;
        }
        com.annimon.stream.Optional.ofNullable(userInfoPresenter).ifPresent(loader -> {
            loader.loadData(this, true);
        });

        loadMenuData();
        MethodBeat.o(46326);
    }

    @Override
    public void showApps(AppListResponse response) {
        MethodBeat.i(46327);
        if (getActivity() != null && !getActivity().isFinishing()) {

            serviceItems = new ArrayList<>();
            // Only the pinned service types pass the filter. Each one that passes gets a subtitle
            // and a sort order and is then added to serviceItems.
            com.annimon.stream.Stream.of(response.getApps())
                    .filter(model -> isPinnedService(model))
                    .forEach(model -> applyServiceLabel(model));
            // The notepad entry is always present, so the list is never empty after this point.
            serviceItems.add(buildNotepadItem());

            // Non-admins get the organization info entry here with sort order 11. Admins get it in
            // the backstage grid instead.
            if (!AccountUtil.isAdmin(currentGroupId)) {
                AppModel model = new AppModel();
                model.setAppName(getActivity().getString(R.string.x3));
                if (pendingOrgInfo != null) {
                    model.setIcon(pendingOrgInfo.getFaceUrl());
                }
                model.setType(21);
                model.setSort(11);
                serviceItems.add(model);
            }
            updateBackstageVisibility();

            // 排序
            Collections.sort(serviceItems, new AppModel.AppSortComparator());

            if (serviceItems.size() > 0) {
                recycler_view_recruit_or_connection.setVisibility(View.VISIBLE);
                recruitAdapter.setItems(serviceItems);
                recruitItemCount = serviceItems.size();
            } else {
                recycler_view_recruit_or_connection.setVisibility(View.GONE);
            }

            // 第一次加载,如果有缓存,第一次仍然从服务器更新数据
            if (needsFirstRefresh && !response.isFromCache()) {
                needsFirstRefresh = false;
                userInfoPresenter.loadData(this, true);
            }

            SettingManager.getInstance().getNoticeSettings().isServiceGuideShown();

            // isGuideEnabled always returns false, so this branch is not reached.
            if (isGuideEnabled()) {
                showGuide();
            }
        }
        MethodBeat.o(46327);
    }


    private static boolean isPinnedService(AppModel item) {
        MethodBeat.i(46357);
        boolean z1 = item.getType() == 12 || item.getType() == 16 || item.getType() == 4 ||
                item.getType() == 1;
        MethodBeat.o(46357);
        return z1;
    }

    private void applyServiceLabel(AppModel item) {
        MethodBeat.i(46356);
        if (item.getType() == 16) {
            item.setDescription(item.getCount() > 0 ? getActivity().getString(R.string.cs_, item.getCount())
                    : getActivity().getString(R.string.cs9));
            item.setSort(4);
        } else if (item.getType() == 12) {
            item.setDescription(item.getCount() > 0 ? getActivity().getString(R.string.cs6, item.getCount())
                    : getActivity().getString(R.string.cs5));
            item.setSort(2);
        } else if (item.getType() == 4) {
            item.setDescription(TextUtils.isEmpty(item.getDescription()) ? getActivity().getString(R.string.cs3) : item.getDescription());
            item.setSort(3);
        } else if (item.getType() == 1) {
            item.setDescription(TextUtils.isEmpty(item.getDescription()) ? getActivity().getString(R.string.cs4) : item.getDescription());
            item.setSort(1);
        }

        serviceItems.add(item);
        MethodBeat.o(46356);
    }

    private AppModel buildNotepadItem() {
        MethodBeat.i(46328);
        AppModel appModel = new AppModel();
        appModel.setAppName(getActivity().getString(R.string.bz2));
        appModel.setIconResource(R.mipmap.l2);
        appModel.setType(30);
        appModel.setDescription(getString(R.string.bnz));
        appModel.setSort(10);
        MethodBeat.o(46328);
        return appModel;
    }

    @Override
    public void showGroupInfo(CircleGroup group) {
        MethodBeat.i(46329);
        if (group == null) {
            MethodBeat.o(46329);
            return;
        }

        // The && binds tighter than ||. The renewal dialog therefore shows when the owner sees
        // renewal state 2, or for anyone when renewal is required. Every other case opens the
        // circle directly.
        if (group.isOwner() && group.getRenewInfo().getState() == 2 || group.isNeedRenew()) {
            CircleRenewalDialogFragment.show3(getContext(), group);
        } else {
            PostMainActivity.start(getActivity(), group.gid);
        }
        MethodBeat.o(46329);
    }

    @Override
    public void showGroupInfoUpdate(CircleGroup result) {
        MethodBeat.i(46330);
        ToastUtils.show(getContext(), result.getMessage(), 2);
        // Error code 90016 shows the message without opening the circle.
        if (result.getErrorCode() != 90016) {
            PostMainActivity.start(getActivity(), result.gid);
        }
        MethodBeat.o(46330);
    }

    @Override
    public void showBriefInfo(GroupInfo2 info) {
        MethodBeat.i(46331);
        // State -3 shows a fixed toast. State 1 loads the brief info for the stored circle gid.
        // State 2 shows the message and opens the circle. State -2 shows the message, or a default
        // text if it is empty.
        if (info.getState() == -3) {
            ToastUtils.show(getContext(), getString(R.string.aa7), 3);
        } else if (info.getState() == 1) {
            if (!TextUtils.isEmpty(currentGid)) {
                circlePresenter.loadGroupInfo(currentGid, YYWCloudOfficeApplication.getInstance().getGroupId());
            }
        } else if (info.getState() == 2) {
            ToastUtils.show(getContext(), info.getMessage(), 2);
            PostMainActivity.start(getActivity(), info.getGid());
        } else if (info.getState() == -2) {
            ToastUtils.show(getContext(), TextUtils.isEmpty(info.getMessage()) ? getString(R.string.a_1) : info.getMessage(), 2);
        }
        MethodBeat.o(46331);
    }

    /**
     * 显示服务引导页
     */
    public void showGuide() {
        MethodBeat.i(46332);
        // More than two service items use one pair of layouts, and one or two items use another.
        // Zero items build no guide.
        if (recruitItemCount > 2) {
            guideHelper = GuideBuilder.with(this)
                    .setLabel("service")
                    .setAlwaysShow(true)
                    .addPage(GuideHighlightBuilder.newInstance()
                                    .addHighlight(recycler_view_recruit_or_connection,
                                            GuideShape.Type.ROUND_RECTANGLE,
                                            20,
                                            -10)
                                    .addHighlight(layout_note_click,
                                            GuideShape.Type.ROUND_RECTANGLE,
                                            20,
                                            -10)
                                    .setLayoutRes(backstageItemCount > 2 ? R.layout.wo : R.layout.wr)
                    )
                    .build();
        } else if (recruitItemCount > 0) {
            guideHelper = GuideBuilder.with(this)
                    .setLabel("service")
                    .setAlwaysShow(true)
                    .addPage(GuideHighlightBuilder.newInstance()
                            .addHighlight(recycler_view_recruit_or_connection,
                                    GuideShape.Type.ROUND_RECTANGLE,
                                    20,
                                    -10)
                            .addHighlight(layout_note_click,
                                    GuideShape.Type.ROUND_RECTANGLE,
                                    20,
                                    -10)
                            .setLayoutRes(backstageItemCount > 2 ? R.layout.wq : R.layout.wp))
                    .build();
        }
        MethodBeat.o(46332);
    }

    @Override
    public void onNavigationSelected(MainNavigationBar.NavigationItem item, int index) {
        MethodBeat.i(46333);
        refreshData();
        if (index == 2) {
            SettingManager.getInstance().getNoticeSettings().isServiceGuideShown();
            if (isGuideEnabled()) {
                com.annimon.stream.Optional.ofNullable(guideHelper).ifPresent(controller -> {
                    controller.show();
                });
                SettingManager.getInstance().getNoticeSettings().markServiceGuideShown();
            }
        }
        MethodBeat.o(46333);
    }

    @Override
    public void onNavigationReselected(MainNavigationBar.NavigationItem item, int index) {

    }

    @Override
    public void onNavigationUnselected(MainNavigationBar.NavigationItem item, int index) {

    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.circle.event.ReloadEvent event) {
        MethodBeat.i(46334);
        refreshData();
        MethodBeat.o(46334);
    }

    public void onEventMainThread(FileListParams event) {
        MethodBeat.i(46335);
        refreshData();
        MethodBeat.o(46335);
    }

    /**
     * 管理员权限变化后刷新
     *
     * @param event
     */
    public void onEventMainThread(ContactSaveEvent event) {
        MethodBeat.i(46336);
        Logger.log("MainActivity", "管理员权限变化");
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        refreshCrossNotify();
        loadUserDetail();
        refreshData();
        MethodBeat.o(46336);
    }

    public void onEventMainThread(NameHolder k1) {
        MethodBeat.i(46337);
        refreshData();
        MethodBeat.o(46337);
    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.recruit.event.ReloadEvent event) {
        MethodBeat.i(46338);
        refreshData();
        MethodBeat.o(46338);
    }

    public void onEventMainThread(RecruitManageEvent event) {
        MethodBeat.i(46339);
        if (event != null && TextUtils.equals(event.getGid(), getCurrentGid())) {
            refreshData();
        }
        MethodBeat.o(46339);
    }

    public void onEventMainThread(NewRecruitEvent event) {
        MethodBeat.i(46340);
        if (event != null && event.getCount() > 0 && TextUtils.equals(event.getGid(), YYWCloudOfficeApplication.getInstance().getGroupId())) {
            refreshData();
        }
        MethodBeat.o(46340);
    }

    private void loadUserDetail() {
        MethodBeat.i(46341);
        String gid = YYWCloudOfficeApplication.getInstance().getGroupId();
        // Permission bit 32 decides whether the contact change dispatcher refreshes. The same bit
        // controls the edit entry on the card.
        if (GroupPermissionUtils.hasPermission(gid, 32)) {
            ContactChangeDispatcher.getInstance().refreshContacts(gid);
        } else {
            refreshCrossNotify();
        }
        MethodBeat.o(46341);
    }

    private void refreshCrossNotify() {
        MethodBeat.i(46342);
        if (popupMenu != null && hasUnread) {
            // Index 1 is the second builder item, the one created with the hasUnread badge flag.
            // The menu is only touched while there is unread content.
            popupMenu.setItemTitleAndIcon(1, true, unreadTotal);
        }
        MethodBeat.o(46342);
    }

    public void setCrossNotifyCount(int count) {
        MethodBeat.i(46343);
        unreadTotal = count;
        // A count below 1 hides the badge and clears hasUnread. Any positive count shows it.
        if (count < 1) {
            if (iv_message_cross_notify != null) {
                iv_message_cross_notify.setText(String.valueOf(count));
                iv_message_cross_notify.setVisibility(View.GONE);
            }
            hasUnread = false;
        } else {
            hasUnread = true;
            if (iv_message_cross_notify != null) {
                iv_message_cross_notify.setText(String.valueOf(count));
                iv_message_cross_notify.setVisibility(View.VISIBLE);
            }
        }
        refreshCrossNotify();
        MethodBeat.o(46343);
    }

    public void onEventMainThread(CountEvent countEvent) {
        MethodBeat.i(46344);
        if (countEvent != null) {
            setCrossNotifyCount(countEvent.getCount());
        }
        MethodBeat.o(46344);
    }

    public void onEventMainThread(TextWithFlag event) {
        MethodBeat.i(46345);
        if (event.isFlag()) {
            refreshData();
        } else {
            com.annimon.stream.Optional.ofNullable(recruitAdapter).ifPresent(adapter -> {
                adapter.updateItemsWithText(event.getText());
            });
        }
        MethodBeat.o(46345);
    }

    public void onEventMainThread(AttendOpenEvent openEvent) {
        MethodBeat.i(46346);
        refreshData();
        MethodBeat.o(46346);
    }

    @Override
    public void onSuccess(ContactInfo info) {

        MethodBeat.i(46347);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(46347);
            return;
        }

        if (info != null && info.isSuccess()) {
            user_name_view.setText(info.userName);
            group_name_view.setText(TextUtils.isEmpty(info.cateName) ? "" : info.cateName.replaceAll("-", " "));
            showContactDetailCard(info);
        }
        MethodBeat.o(46347);
    }

    @Override
    public void showQrCode(QrCodeInfo info) {
        MethodBeat.i(46348);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDialogShown();
        }

        com.orhanobut.dialogplus.Holder contentView = new com.orhanobut.dialogplus.ViewHolder(R.layout.ai_);
        int padding = getResources().getDimensionPixelSize(R.dimen.mh);

        final com.orhanobut.dialogplus.DialogPlus sheet = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity())
                .setContentHolder(contentView)
                .setPadding(padding, padding, padding, padding)
                .setGravity(Gravity.CENTER)
                .setContentHeight(-1)
                .setContentWidth(-1)
                .setContentBackgroundResource(com.melverel.cloudoffice.R.color.dk)
                .setOverlayBackgroundResource(com.melverel.cloudoffice.R.color.dk)
                .setOnClickListener((dialog, view1) -> onVCardAction(info, dialog, view1))
                .setExpanded(false)
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(com.orhanobut.dialogplus.DialogPlus dialog) {
                        MethodBeat.i(46263);
                        if (getActivity() != null && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).onDialogDismissed();
                        }
                        MethodBeat.o(46263);
                    }
                })
                .setCancelable(true)
                .create();

        View view = contentView.getInflatedView();
        vCardNameView = view.findViewById(R.id.tv_name);
        vCardDepartmentView = view.findViewById(R.id.tv_department);
        TextView shareToFriend = view.findViewById(R.id.tvEditVCard);
        backIcon = view.findViewById(R.id.back_icon);
        vCardAvatarView = view.findViewById(R.id.my_image_view);


        ImageView codeView = view.findViewById(R.id.iv_vcard_code);
        refreshVCardInfo();

        QrImageLoader.load(getActivity(), info.getQrCodeUrl(), codeView);
        // The edit entry shows with permission 32 or with status 0. A status of 1 is rejected in
        // onVCardAction.
        shareToFriend.setVisibility(GroupPermissionUtils.hasPermission(getCurrentGid(), 32) || info.getLockState() == 0 ? View.VISIBLE : View.GONE);
        sheet.show();
        if (backIcon != null) {
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(46087);
                    sheet.dismiss();
                    MethodBeat.o(46087);
                }
            });
        }
        MethodBeat.o(46348);
    }

    private void onVCardAction(QrCodeInfo info, com.orhanobut.dialogplus.DialogPlus sheet, View view1) {
        MethodBeat.i(46353);
        if (view1.getId() == R.id.tvEditVCard || view1.getId() == R.id.my_image_view) {
            // Status 1 blocks editing of the card and shows a toast instead.
            if (info.getLockState() == 1) {
                ToastUtils.showWithType(getContext(), getString(R.string.ajd), 3);
                MethodBeat.o(46353);
                return;
            }

            ContactEditorBaseActivity.Builder builder = new ContactEditorBaseActivity.Builder(getActivity());
            builder.setGid(getCurrentGid());
            builder.setUserId(AccountUtil.getUserId());
            builder.setTargetClass(ContactEditorCardActivity.class);

            builder.start();
        } else if (view1.getId() == R.id.tv_share_to_radar) {
            RadarActivity.launchForGroup(getActivity(), getCurrentGid(), 2);
        }
        MethodBeat.o(46353);
    }

    private void refreshVCardInfo() {
        MethodBeat.i(46349);
        String faceUrl = "";
        int gender = -1;
        CloudContact contact = AccountUtil.getContact(getCurrentGid());
        if (contact != null) {
            vCardNameView.setText(contact.getUserName());
            vCardDepartmentView.setVisibility(View.VISIBLE);
            String groups = contact.getCateName();
            vCardDepartmentView.setText(TextUtils.isEmpty(groups) ? "" : contact.getCateName().replaceAll("-", " "));
            faceUrl = contact.getFaceUrl();
            gender = contact.getGender();
        } else {
            vCardNameView.setText(accountManager.getUserName());
            vCardDepartmentView.setVisibility(View.GONE);
            faceUrl = accountManager.getFaceUrl();
            gender = accountManager.getProfile().getGender();
        }
        ImageLoadHelper.loadAvatar(vCardAvatarView, faceUrl, "", 0, 72, 72, 5);
        // A gender of -1 means unknown and shows no icon. 0 uses one icon and any other value uses
        // the other.
        if (gender != -1) {
            vCardNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, gender == 0 ? R.mipmap.v7 : R.mipmap.v8, 0);
        } else {
            vCardNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        MethodBeat.o(46349);
    }

    private void showContactDetailCard(ContactInfo cloudContact) {
        MethodBeat.i(46350);
        // This only updates the card after showQrCode has bound its views. Before that it is a
        // no-op.
        if (vCardNameView != null && vCardAvatarView != null && vCardDepartmentView != null && cloudContact != null) {
            ImageLoadHelper.loadAvatar(vCardAvatarView, cloudContact.faceUrl, "", 0, 72, 72, 5);
            if (!TextUtils.isEmpty(cloudContact.userName)) {
                vCardNameView.setText(cloudContact.userName);
            }
            if (cloudContact.gender != -1) {
                vCardNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, cloudContact.gender == 0 ? R.mipmap.v7 : R.mipmap.v8, 0);
            } else {
                vCardNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            vCardDepartmentView.setText(cloudContact.cateName);
        }
        MethodBeat.o(46350);
    }

    private void loadContactInfo2() {
        MethodBeat.i(46351);
        // Loads the contact detail only when online and once the presenter exists.
        if (NetworkUtils.isConnected(getActivity())) {
            if (contactPresenter != null) {
                contactPresenter.loadByTag(AccountUtil.getCurrentGid(), AccountUtil.getUserId(), (ContactEntity) null);
            }
        }
        MethodBeat.o(46351);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(int errorCode, String error) {
    }

    @Override
    public void onChanged(ContactEditNotifier notifier, Object... args) {
    }

    @Override
    public void showTask(TaskResult result) {

    }

    @Override
    public void showCategories(CategoryList list) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onSaved(CheckableFileInfo result) {
    }

    @Override
    public void showUnfollowResult(TaskResult result) {

    }

    @Override
    public void onFailure(ContactInfo info) {
    }

    @Override
    public void showMessage(int errorCode, String error) {
    }

    @Override
    public Context getViewContext() {
        // This always returns null.
        return null;
    }

}
