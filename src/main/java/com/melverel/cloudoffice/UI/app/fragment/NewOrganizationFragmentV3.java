package com.melverel.cloudoffice.UI.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.AboutActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.GlobalSettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.ThemeSwitchActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.Me.Activity.AccountSafeActivity;
import com.melverel.cloudoffice.UI.Me.Activity.CustomServiceActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.Activity.OfficeManageActivity;
import com.melverel.cloudoffice.UI.Me.Activity.PerfectOrganizationalGuideActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Message.activity.MsgNoticeSettingActivity;
import com.melverel.cloudoffice.UI.Message.activity.NoticeMainActivity;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;
import com.melverel.cloudoffice.UI.Message.event.SaveEvent;
import com.melverel.cloudoffice.UI.Message.event.StateEvent2;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.model.PageInfo;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.observer.ContactEditNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactObserver;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Task.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Upgrade.UpgradeChecker;
import com.melverel.cloudoffice.UI.Upgrade.api.VersionApi;
import com.melverel.cloudoffice.UI.Upgrade.model.VersionInfo;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.e.CountEvent;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.Calendar.activity.YywContactDetailActivity;
import com.melverel.cloudoffice.UI.Me.dialog.MyGroupListPopupWindow;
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
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PermissionUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.TagLog;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.lazyviewpager.LazyFragmentPagerAdapter;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.crop.CropEvent;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewOrganizationFragmentV3 extends BaseBackFragment implements MvpView, FavoriteMessageView, ContactObserver, ContactExportView, ContactAvatarView, MainNavigationBar.NavigationListener, LazyFragmentPagerAdapter.PageListener {
    private ImageView backIcon;
    @BindView(R.id.iv_main_menu_msg_notify)
    ImageView mNotify;
    @BindView(R.id.iv_main_menu_more)
    ImageView mClickMore;
    @BindView(R.id.rl_more)
    RelativeLayout mMore;
    @BindView(R.id.tv_back)
    TextView mBack;
    @BindView(R.id.tv_group_name)
    TextView mGroupName;
    @BindView(R.id.iv_group_icon)
    CircleImageView mGroupIcon;
    @BindView(R.id.tv_chat_type)
    TextView mChatType;
    @BindView(R.id.ll_main_root_group)
    LinearLayout mGroupLayout;
    @BindView(R.id.iv_main_menu_search)
    ImageView mChangeSkin;
    @BindView(R.id.notice_count)
    RedCircleView noticeCount;
    @BindView(R.id.notify_layout)
    View notify_layout;
    @BindView(R.id.iv_message_cross_notify)
    RedCircleView iv_message_cross_notify;
    @BindView(R.id.iv_service_code)
    ImageView mServiceCode;

    private ListPopupMenu popupMenu;

    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.group_name_view)
    TextView group_name_view;
    @BindView(R.id.user_name_view)
    TextView user_name_view;
    @BindView(R.id.contact_layout)
    RelativeLayout contact_layout;
    @BindView(R.id.user_avatar)
    CircleImageView user_avatar;
    @BindView(R.id.layout_pin_yin)
    View layout_pin_yin;
    @BindView(R.id.tv_nike_name_pin_yin)
    TextView tv_nike_name_pin_yin;

    @BindView(R.id.lr_message_brodcast)
    View lr_message_brodcast;
    @BindView(R.id.lr_global_setting)
    View lr_global_setting;
    @BindView(R.id.lr_account_safe)
    View lr_account_safe;
    @BindView(R.id.lr_about)
    View lr_about;

    private boolean hasUpgrade;
    private String upgradeUrl = "";

    private String currentGid;
    private AccountManager2.AccountGroup currentGroupInfo;
    private CloudContact currentContact;
    private AccountManager2 account;
    private TextView vcardNameView;
    private TextView vcardDepartmentView;
    private ImageView vcardAvatarView;
    protected ContactManagePresenter contactPresenter;
    private MessagePresenter noticePresenter;
    private PageInfo unreadSummary;
    private boolean hasUnreadNotice;
    private int unreadCount;

    @Override
    public boolean isBackEnabled() {
        return super.isBackEnabled();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        ContactNotifier.getInstance().removeObserver(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm;
    }

    private void initViews() {
        currentGid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        currentGroupInfo = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
        loadUserInfo();
        showGroupInfo(currentGroupInfo);
        updateGroupDrawable();
        mChangeSkin.setOnClickListener(v -> openThemeSwitch(v));
        RxView.clicks(notify_layout).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> openNotice(click), e -> logNoticeError(e));
        RxView.clicks(mMore).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> onMoreClicked(click), e-> logMoreError(e));
        RxView.clicks(mBack).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(click -> openOfficeManage(click));
        RxView.clicks(mGroupLayout).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> onGroupClicked(click), e-> logGroupError(e));
    }

    private void openThemeSwitch(View v) {
        if (DisplayUtil.isFastClick(1000L)) {
            return;
        }
        ThemeSwitchActivity.start(getActivity());
    }

    private void openNotice(Void v) {
        CloudNotice cloudNotice = CloudNoticeStore.getInstance().getNotice();
        if (cloudNotice != null) {
            new NoticeMainActivity.NoticeLauncher(getActivity()).setNoticeItems(cloudNotice.getUnreadItems()).setType(cloudNotice.getCurType()).launch();
        }
    }

    private static void logNoticeError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private static void logMoreError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void onMoreClicked(Void click) {
        showPopupMenu();
    }

    private void openOfficeManage(Void click) {
        OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
    }

    private void onGroupClicked(Void click) {
        int groupCount = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
        if (groupCount > 0) {
            showGroupListPopup(mGroupLayout, mGroupName, "MainActivity", currentGid);
        } else if (groupCount != 1) {
            mGroupName.setVisibility(View.GONE);
        }
    }

    private void showGroupListPopup(View parent, TextView nameView, String requestTag, String selectedGid) {
        MyGroupListPopupWindow groupListPopup = MyGroupListPopupWindow.create(getActivity(), requestTag, false, selectedGid, false, true);
        groupListPopup.showAsDropDown(parent);
        nameView.setVisibility(View.VISIBLE);
    }

    private static void logGroupError(Throwable throwable) {
        throwable.printStackTrace();
    }

    public void showPopupMenu() {
        popupMenu = new ListPopupMenu.Builder(getContext()).setAnchor(mClickMore)
                .setClickable(false)
                .addItem(getString(R.string.bo7), R.mipmap.qo, () -> openNewChat())
                .addItem(getString(R.string.d4o), R.mipmap.q_, hasUnreadNotice, () -> openCrossMessage())
                .addItem(getString(R.string.bgq), R.mipmap.s8, () -> openInviteOrGuide())
                .addItem(getString(R.string.bo2), R.mipmap.ox, () -> openAddFriend())
                .addItem(getString(R.string.dr), R.mipmap.qt, () -> openScanner())
                .addItem(getString(R.string.aw_), R.mipmap.q4, () -> openCustomService())
                .build();
        popupMenu.show();
        boolean isAdmin = AccountUtil.isAdmin(currentGid);
        boolean showContact = currentGroupInfo.isManager() || isAdmin;
        popupMenu.setItemHidden(2, showContact);
        refreshPopupMenu();
    }

    private void openNewChat() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).startNewChat();
        }
    }

    private void openCrossMessage() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openCrossMessage();
        }
    }

    private void openInviteOrGuide() {
        if (SettingManager.getInstance().getGroupAuthentionSettings().getAuthStatus(getCurrentGid()) == 0) {
            PerfectOrganizationalGuideActivity.start(getActivity(), currentGid);
        } else {
            InviteContactActivity.start(getActivity());
        }
    }

    private void openAddFriend() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFriend();
        }
    }

    private void openScanner() {
        CaptureActivity.launch(getActivity());
    }

    private void openCustomService() {
        CustomServiceActivity.start(getActivity());
    }

    public void onEventMainThread(UnreadCountEvent event) {
        if (event.getType() != 1 && popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
    }

    private void updateGroupDrawable() {
        if (mGroupName == null) {
            return;
        }
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        int size = currentUser.getGroups().size();
        mGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, size > 0 ? R.mipmap.am : 0, 0);
    }


    @OnClick(R.id.title_to_setting)
    public void gotoSetting() {
        if (DisplayUtil.isFastClick(1000L)) {
            return;
        }

        SettingActivity.launch(getActivity());
    }

    public void loadUserInfo() {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .filter(tick -> isAvatarReady(tick))
                .flatMap(tick -> fetchFaceUrl(tick))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faceUrl -> loadAvatar(faceUrl), (Action1<Throwable>) Throwable::printStackTrace);

        loadContactInfo();
    }

    private Boolean isAvatarReady(Long getTick) {
        return user_avatar != null;
    }

    private Observable<String> fetchFaceUrl(Long getTick) {
        String faceUrl = "";
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        for (int cnt = 0; cnt < 3; cnt++) {
            currentContact = CloudContactHelper.getInstance().findOrFetchContact(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), account.getAccountName());
            if (currentContact != null) {
                faceUrl = currentContact.getFullFaceUrl();
                break;
            } else {
                faceUrl = account.getPrimaryDomain();
            }
        }

        Logger.log("setUserNameAndFace faceUrl=" + faceUrl);
        return Observable.just(faceUrl);
    }

    private void loadAvatar(String faceUrl) {
        GlideApp.with(getActivity())
                .asBitmap()
                .load(ImageUrlHelper.getInstance().toLoadModel(UrlUtils.resolveUrl(faceUrl)))
                .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                .placeholder(R.drawable.a08)
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(faceUrl)))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(user_avatar);
    }

    private void loadContactInfo() {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .filter(tick -> isNameViewReady(tick))
                .flatMap(tick -> fetchContact(tick))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contact -> showContactInfo(contact), (Action1<Throwable>) Throwable::printStackTrace);
    }

    private Boolean isNameViewReady(Long tick) {
        return user_name_view != null;
    }

    private Observable<CloudContact> fetchContact(Long tick) {
        CloudContact cacheData = AccountUtil.getContact(getCurrentGid());
        return Observable.just(cacheData);
    }

    private void showContactInfo(CloudContact cacheData) {
        user_name_view.setText(cacheData.getUserName());
        String cateName = cacheData.getCateName();
        group_name_view.setText(TextUtils.isEmpty(cateName) ? "" : cateName.replaceAll("-", " "));
        tv_user_id.setText(getString(R.string.c1q) + cacheData.getUserId());

        final String pinyinStrSpannable = cacheData.getPinyinStr();
        if (!TextUtils.isEmpty(pinyinStrSpannable)) {
            tv_nike_name_pin_yin.setText(pinyinStrSpannable);
            layout_pin_yin.setVisibility(View.VISIBLE);
        } else {
            layout_pin_yin.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(ContactInfoEvent event) {
        if (event == null || event.getContact() == null || event.getContact().getContact() == null) {
            return;
        }
        CloudContact eventContact = event.getContact().getContact();
        if (currentGroupInfo != null) {
            String currentUserId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
            if (currentGroupInfo.getGid().equals(eventContact.getGid())
                    && currentUserId.equals(eventContact.getUserId())) {
                currentGroupInfo = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
            }
        }

        if (eventContact.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                && eventContact.getUserId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())
                && !TextUtils.isEmpty(eventContact.getFullFaceUrl())) {
            String faceUrl = eventContact.getFullFaceUrl();
            GlideApp.with(getActivity())
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().toLoadModel(UrlUtils.resolveUrl(faceUrl)))
                    .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                    .placeholder(R.drawable.a08)
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(faceUrl)))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(user_avatar);
            loadContactInfo();
        }
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        if (event != null && event.group != null) {
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName().equals(event.group.userId)) {
                if (!TextUtils.equals(event.group.gid, getCurrentGid())) {
                    return;
                }

                String faceUrl = event.getFaceUrl();
                GlideApp.with(getActivity())
                        .asBitmap()
                        .load(ImageUrlHelper.getInstance().toLoadModel(UrlUtils.resolveUrl(faceUrl)))
                        .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 5.0F), 0))
                        .placeholder(R.drawable.a08)
                        .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(faceUrl)))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(user_avatar);
                loadContacts();
            }
        }
    }

    public void onEventMainThread(CompanyNameEvent event) {
        if (event != null && event.isSuccess()) {
            if (!TextUtils.isEmpty(currentGroupInfo.getGid()) && currentGroupInfo.getGid().equals(event.getGid())) {
                setGroupName(event.getName());
            }

        }
    }

    private void setGroupName(String name) {
        if (mGroupName == null) {
            return;
        }

        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 18) {
                mGroupName.setText(name.substring(0, 18));
            } else {
                mGroupName.setText(name);
            }
        }
    }

    void showGroupInfo(AccountManager2.AccountGroup info) {
        if (info == null) {
            return;
        }
        setGroupName(info.getTitle());

        if (!TextUtils.isEmpty(info.getLogo())) {
            GlideApp.with(getActivity())
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().toLoadModel(UrlUtils.resolveUrl(info.getLogo())))
                    .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                    .placeholder(R.drawable.a08)
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(info.getLogo())))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mGroupIcon);
        }
    }

    public void onEventMainThread(ConfigEvent event) {
        if (!event.isSuccess()) {
            ToastUtils.showErrorWithCode(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), event.getCode(), event.getMessage());
        }
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        if (event == null || event.getAccount() == null || TextUtils.isEmpty(event.getAccount().getGid())) {
            return;
        }

        if (currentUser.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (currentUser.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), currentUser.drainDetails());
            } else {
                Intent intent = new Intent(getActivity(), JoinGroupActivity.class);
                startActivity(intent);
            }
        } else {
            if (event.getActive() && event.isSameAccount()) {
                MainActivity.startWithTab(getActivity(), 0);
            }

            updateGroupDrawable();
            EventBus.getDefault().post(new AccountEvent("MainActivity", currentUser.getCurrentGroup()));
        }
    }

    public void onEventMainThread(GroupForbidHandler event) {
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (event == null || currentUser == null) {
            return;
        }

        if (currentUser.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (currentUser.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), currentUser.drainDetails());
            } else {
                Intent intent = new Intent(getActivity(), JoinGroupActivity.class);
                startActivity(intent);
            }
        } else {
            if (event.isCurrent() && event.isForbidden()) {
                MainActivity.startWithTab(getActivity(), 0);
            }

            updateGroupDrawable();
        }
    }

    @OnClick(R.id.contact_layout)
    void goToContactDetail() {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        YywContactDetailActivity.start(getActivity(), account.getAccountName());
    }

    public void onEventMainThread(InviteAcceptEvent event) {
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            return;
        }

        if (event == null || event.getUser() == null) {
            return;
        }

        initViews();
    }

    public void onEventMainThread(AccountEvent event) {
        if (event.getGroup() != null) {
            currentGid = event.getGroup().getGid();
            loadUserInfo();
        }
        currentGroupInfo = event.getGroup();
        CloudContactHelper.getInstance().fetchContact(currentGid, AccountUtil.getUserId(), (contact) -> reloadUserInfo(contact));

        ClearEvent clearEvent = new ClearEvent();
        EventBus.getDefault().post(clearEvent);
        AccountStoreImpl.saveLogin(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUser());
        initViews();
        setGroupName(currentGroupInfo.getTitle());
        EventBus.getDefault().post(new ReloadEvent());
    }

    private void reloadUserInfo(CloudContact cloudContactInfo) {
        loadUserInfo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.i("bin", "MatrixDataAnalysis analysis NewOrganizationFragmentV2 onActivityCreated");

        ContactNotifier.getInstance().addObserver(this);
        initPresenters();
        initClickListeners();
        checkUpgrade();
        noticeCount.setVisibility(View.GONE);
        noticePresenter = new MessagePresenter();
        noticePresenter.attachView(this);
        iv_message_cross_notify.setVisibility(View.GONE);
        com.annimon.stream.Optional.ofNullable(mChangeSkin).ifPresent(icon -> showIcon(icon));
        com.annimon.stream.Optional.ofNullable(mMore).ifPresent(layout -> showLayout(layout));
        EventBusUtil.register(this);
        initViews();
        refreshContactSync();
        loadContacts();
    }

    private static void showIcon(ImageView icon) {
        icon.setImageResource(R.mipmap.sc);
        icon.setVisibility(View.VISIBLE);
    }


    private static void showLayout(RelativeLayout layout) {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onChanged(ContactNotifier observable, Object... args) {
        noticePresenter.loadUnreadCount((List) args[0]);
    }

    @Override
    public void onChanged(ContactEditNotifier observable, Object... args) {

    }

    @Override
    public void onItemSelected(MainNavigationBar.NavigationItem item, int postion) {

    }

    @Override
    public void onItemUnselected(MainNavigationBar.NavigationItem item, int postion) {

    }

    @Override
    public void onItemReselected(MainNavigationBar.NavigationItem item, int postion) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (contactPresenter != null) {
            contactPresenter.detachView(this);
        }
        EventBusUtil.unregister(this);
    }

    private void initPresenters() {
        contactPresenter = ContactPresenter.create(this);
        account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
    }

    private void initClickListeners() {
        RxView.clicks(lr_global_setting).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(click -> openGlobalSetting(click));

        RxView.clicks(lr_about).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(click -> openAbout(click));

        RxView.clicks(lr_account_safe).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(click -> openAccountSafe(click));

        RxView.clicks(lr_message_brodcast).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(click -> openMsgNoticeSetting(click));

        RxView.clicks(mServiceCode).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> onServiceCodeClicked(click), e-> logServiceCodeError(e));
    }

    private void openGlobalSetting(Void click) {
        GlobalSettingActivity.launch(getActivity());
    }

    private void openAbout(Void click) {
        AboutActivity.start(getActivity(), hasUpgrade, upgradeUrl);
    }

    private void openAccountSafe(Void click) {
        AccountSafeActivity.start(getActivity());
    }

    private void openMsgNoticeSetting(Void click) {
        MsgNoticeSettingActivity.start(getActivity());
    }

    private void onServiceCodeClicked(Void click) {
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            return;
        }
        contactPresenter.loadQrCode(getCurrentGid());
    }

    private static void logServiceCodeError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onFailure(ContactInfo contactInfo) {

    }

    public void checkUpgrade() {
        Observable.create(new Observable.OnSubscribe<VersionInfo>() {

            @Override
            public void call(Subscriber<? super VersionInfo> subscriber) {
                try {
                    subscriber.onNext(VersionApi.fetchVersion(true));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VersionInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable != null) {
                            Logger.log(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        if ((versionInfo != null) && versionInfo.isOk()) {
                            hasUpgrade = UpgradeChecker.isVersionNewer(YYWCloudOfficeApplication.getInstance().getVersionName(), versionInfo.getVersionName());
                            upgradeUrl = versionInfo.getVersionName();
                        }
                    }
                });
    }

    public void onEventMainThread(CropEvent event) {
        if (event == null) {
            return;
        }

        if (!IdentityUtils.hasIdentity(this, event.message)) {
            return;
        }

        AlbumGroup group = new AlbumGroup("album_local_device");
        List photos = new ArrayList();
        LocalPhoto photo = new LocalPhoto();
        photo.path = event.path;
        photo.mimeType = 1;
        photos.add(photo);
        group.setAlbums(photos);
        group.setSign(event.message);

        MediaSelectEvent.post(group);
    }

    public void onEventMainThread(AvatarEvent event) {
        if (event == null) {
            return;
        }

        if (event.isSuccess() && !TextUtils.isEmpty(currentGroupInfo.getGid()) && currentGroupInfo.getGid().equals(event.getGid())) {
            UrlUtils.setImageUrl(mGroupIcon, event.getLogoUrl());
            GlideApp.with(getActivity())
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().toLoadModel(UrlUtils.resolveUrl(event.getLogoUrl())))
                    .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                    .placeholder(R.drawable.a08)
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(event.getLogoUrl())))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mGroupIcon);
        }
    }

    private static void updateNotifyVisibility(StateEvent2 stateEvent, View notify) {
        notify.setVisibility(stateEvent.isVisible() ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(StateEvent2 stateEvent) {
        com.annimon.stream.Optional.ofNullable(notify_layout).ifPresent(notify -> updateNotifyVisibility(stateEvent, notify));
    }

    @Override
    public void onContactLoaded(PageInfo summary) {
        this.unreadSummary = summary;
        com.annimon.stream.Optional.ofNullable(noticeCount).ifPresent(view -> updateUnreadBadge(summary, view));
    }

    private static void updateUnreadBadge(PageInfo summary, RedCircleView view) {
        if (summary.getCount() > 0) {
            view.setVisibility(View.VISIBLE);
            CloudNotice cloudNotice = CloudNoticeStore.getInstance().getNotice();
            if (cloudNotice != null) {
                List<UnreadNoticeItem> items = cloudNotice.getUnreadItems();
                int count = 0;
                if (items != null && items.size() > 0) {
                    if (NoticeSettingUtils.showsN801001(SettingManager.getInstance().getNoticeSettings().getFlags())) {
                        for (UnreadNoticeItem item : items) {
                            if (item.getCode().equals("N801001")) {
                                count += Integer.parseInt(item.getCount());
                                break;
                            }
                        }
                    }

                    if (NoticeSettingUtils.showsN801008(SettingManager.getInstance().getNoticeSettings().getFlags())) {
                        for (UnreadNoticeItem item : items) {
                            if (item.getCode().equals("N801008")) {
                                count += Integer.parseInt(item.getCount());
                                break;
                            }
                        }
                    }

                    if (NoticeSettingUtils.showsN801011(SettingManager.getInstance().getNoticeSettings().getFlags())) {
                        for (UnreadNoticeItem item : items) {
                            if (item.getCode().equals("N801011")) {
                                count += Integer.parseInt(item.getCount());
                                break;
                            }
                        }
                    }

                    if (NoticeSettingUtils.showsN801003(SettingManager.getInstance().getNoticeSettings().getFlags())) {
                        for (UnreadNoticeItem item : items) {
                            if (item.getCode().equals("N801003")) {
                                count += Integer.parseInt(item.getCount());
                                break;
                            }
                        }
                    }
                }

                if (count == 0) {
                    view.setText("");
                } else {
                    view.setText(count + "");
                }
            }

        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(SaveEvent event) {
        if (unreadSummary == null) {
            return;
        }
        onContactLoaded(unreadSummary);
    }

    public void onEventMainThread(FlagEvent event) {
        if (event == null) {
            return;
        }

        if (event.isChanged()) {
            loadContacts();
        }
    }

    public void onEventMainThread(ContactSaveEvent event) {
        TagLog.print("MainActivity", new Object[]{"管理员权限变化"});
        boolean isAdmin = AccountUtil.isAdmin(currentGid);
        boolean showContact = currentGroupInfo.isManager() || isAdmin;
        if (popupMenu != null) {
            popupMenu.setItemHidden(2, showContact);
        }
        refreshPopupMenu();
        refreshContactSync();
    }

    private void refreshContactSync() {
        String cuurentGid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (PermissionUtils.hasPermission(cuurentGid, 32)) {
            ContactChangeDispatcher.getInstance().refreshContacts(cuurentGid);
        } else {
            refreshPopupMenu();
        }
    }

    private void refreshPopupMenu() {
        if (popupMenu == null) {
            return;
        }

        if (hasUnreadNotice) {
            popupMenu.setItemTitleAndIcon(1, true, unreadCount);
        }

    }

    public void setUnreadCount(int count) {
        this.unreadCount = count;
        if (count < 1) {
            if (null != iv_message_cross_notify) {
                iv_message_cross_notify.setText(String.valueOf(count));
                iv_message_cross_notify.setVisibility(View.GONE);
            }
            hasUnreadNotice = false;
        } else {
            hasUnreadNotice = true;
            if (iv_message_cross_notify != null) {
                iv_message_cross_notify.setText(String.valueOf(count));
                iv_message_cross_notify.setVisibility(View.VISIBLE);
            }
        }
        refreshPopupMenu();
    }

    private String getCurrentGid() {
        return AccountUtil.getGid();
    }

    public void onEventMainThread(CountEvent event) {
        if (event != null) {
            setUnreadCount(event.getCount());
        }
    }

    @Override
    public void onSuccess(ContactInfo contactInfo) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (contactInfo != null && contactInfo.isSuccess()) {
            user_name_view.setText(contactInfo.userName);
            group_name_view.setText(TextUtils.isEmpty(contactInfo.cateName) ? "" : contactInfo.cateName.replaceAll("-", " "));
            tv_user_id.setText(getString(R.string.c1q) + contactInfo.userId);
            final String pinyinStrSpannable = contactInfo.pinyin_str;
            if (!TextUtils.isEmpty(pinyinStrSpannable)) {
                tv_nike_name_pin_yin.setText(pinyinStrSpannable);
                layout_pin_yin.setVisibility(View.VISIBLE);
            } else {
                layout_pin_yin.setVisibility(View.GONE);
            }
            updateVCardInfo(contactInfo);
        }
    }

    @Override
    public void showQrCode(QrCodeInfo qrCodeInfo) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDialogShow();
        }

        com.orhanobut.dialogplus.Holder holder = new com.orhanobut.dialogplus.ViewHolder(R.layout.ai_);
        int padding = getResources().getDimensionPixelSize(R.dimen.mh);
        com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity())
                .setContentHolder(holder)
                .setPadding(padding, padding, padding, padding)
                .setGravity(Gravity.CENTER)
                .setContentHeight(-1)
                .setContentWidth(-1)
                .setContentBackgroundResource(R.color.dk)
                .setOverlayBackgroundResource(R.color.dk)
                .setOnClickListener((com.orhanobut.dialogplus.DialogPlus clickedDialog, View view) -> onVCardDialogClick(qrCodeInfo, clickedDialog, view))
                .setExpanded(false)
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(com.orhanobut.dialogplus.DialogPlus dismissedDialog) {
                        if (getActivity() != null && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).onDialogDismiss();
                        }
                    }
                }).setCancelable(true).create();

        View root = holder.getInflatedView();
        vcardNameView = (TextView) root.findViewById(R.id.tv_name);
        vcardDepartmentView = (TextView) root.findViewById(R.id.tv_department);
        TextView edit = (TextView) root.findViewById(R.id.tvEditVCard);
        backIcon = (ImageView) root.findViewById(R.id.back_icon);
        vcardAvatarView = (ImageView) root.findViewById(R.id.my_image_view);
        ImageView vcardCodeView = (ImageView) root.findViewById(R.id.iv_vcard_code);

        refreshVCardView();

        ImageLoader.loadImage(getActivity(), qrCodeInfo.getQrCodeUrl(), vcardCodeView);
        edit.setVisibility(PermissionUtils.hasPermission(getCurrentGid(), 32) || qrCodeInfo.getLockState() == 0 ? View.VISIBLE : View.GONE);

        dialog.show();
        if (backIcon != null) {
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void onVCardDialogClick(QrCodeInfo qrCodeInfo, com.orhanobut.dialogplus.DialogPlus clickedDialog, View view) {
        if (view.getId() == R.id.tvEditVCard || view.getId() == R.id.my_image_view) {
            if (qrCodeInfo.getLockState() == 1) {
                ToastUtils.showWithType(getContext(), getString(R.string.ajd), 3);
                return;
            }
            ContactEditorBaseActivity.EditorBuilder builder = new ContactEditorBaseActivity.EditorBuilder(getActivity());
            builder.setGid(getCurrentGid());
            builder.setUserId(AccountUtil.getUserId());
            builder.setActivityClass(ContactEditorCardActivity.class);
            builder.launch();
        } else if (view.getId() == R.id.tv_share_to_radar) {
            RadarActivity.launchForGroup(getActivity(), getCurrentGid(), 2);
        }
    }

    private void refreshVCardView() {
        //优先显示个人的vcard
        String faceUrl;
        int sex;
        CloudContact contact = AccountUtil.getContact(getCurrentGid());
        if (contact != null) {
            vcardNameView.setText(contact.getUserName());
            vcardDepartmentView.setVisibility(View.VISIBLE);
            String cateName = contact.getCateName();
            vcardDepartmentView.setText(TextUtils.isEmpty(cateName) ? "" : cateName.replaceAll("-", " "));
            faceUrl = contact.getFullFaceUrl();
            sex = contact.getGender();
        } else {
            vcardNameView.setText(account.getSecondaryDomain());
            vcardDepartmentView.setVisibility(View.GONE);
            faceUrl = account.getPrimaryDomain();
            sex = account.getSettings().getGender();
        }

        ImageLoadHelper.display(vcardAvatarView, faceUrl, "", 0, 72, 72, 5);
        if (sex != -1) {
            vcardNameView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, sex == 0 ? R.mipmap.v7 : R.mipmap.v8, 0);
        } else {
            vcardNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void updateVCardInfo(ContactInfo cloudContactInfo) {
        if (vcardNameView == null || vcardAvatarView == null || vcardDepartmentView == null || cloudContactInfo == null) {
            return;
        }

        ImageLoadHelper.display(vcardAvatarView, cloudContactInfo.faceUrl, "", 0, 72, 72, 5);
        if (!TextUtils.isEmpty(cloudContactInfo.userName)) {
            vcardNameView.setText(cloudContactInfo.userName);
        }
        if (cloudContactInfo.gender != -1) {
            vcardNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, cloudContactInfo.gender == 0 ? R.mipmap.v7 : R.mipmap.v8, 0);
        } else {
            vcardNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        vcardDepartmentView.setText(cloudContactInfo.cateName);
    }

    private void loadContacts() {
        if (!NetworkUtils.isConnected(getActivity())) {
            return;
        }

        if (contactPresenter != null) {
            contactPresenter.loadByTag(AccountUtil.getGid(), AccountUtil.getUserId(), (ContactEntity) null);
        }
    }
}
