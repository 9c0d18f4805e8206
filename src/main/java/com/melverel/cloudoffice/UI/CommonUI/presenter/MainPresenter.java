package com.melverel.cloudoffice.UI.CommonUI.presenter;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.Download.New.TransferDownloadActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarNotifier;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ScanLoginActivity;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.FragmentTabPager;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.MainView;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.RefreshEvent;
import com.melverel.cloudoffice.UI.Message.event.SingleValue;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.Fragment.OfficeMainFragmentV2;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPagerFragment;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.TaskNotificationHelper;
import com.melverel.cloudoffice.UI.Task.event.SignalEvent;
import com.melverel.cloudoffice.UI.Task.event.SyncEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user2.activity.CheckGestureLockActivity;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.support.notify.MessageNotifier;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Drives the main tab pager and routes notification intents and media-store changes for the main
 * activity.
 */
public class MainPresenter implements MainContract {
    private MainActivity activity;
    private String[] imageColumns = {"datetaken", "_data"};
    // Stores the path of the newest image whenever the media store changes.
    public ContentObserver imageObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            MethodBeat.i(73101);
            Logger.debug("mImageObserver onChange uri ");
            String[] latestImage = MainPresenter.this.queryLatestImage();
            // Index 0 is the date taken; an image with no date is ignored even if a path exists.
            if (!TextUtils.isEmpty(latestImage[0])) {
                String newImagePath = latestImage[1];
                // The setting is written only when the path differs from the last seen one,
                // avoiding repeat writes on unrelated changes.
                if (TextUtils.isEmpty(MainPresenter.this.lastImagePath) || !MainPresenter.this.lastImagePath.equals(newImagePath)) {
                    SettingManager.getInstance().getChatSettings().setLastPhotoPath(newImagePath);
                }
                MainPresenter.this.lastImagePath = newImagePath;
                Logger.debug("mImageObserver onChange newImagePath=" + newImagePath);
            }
            MethodBeat.o(73101);
        }
    };
    private String lastImagePath;
    private FragmentTabPager tabPager;
    private MainView view;

    public MainPresenter(MainView mainView) {
        MethodBeat.i(73038);
        this.view = mainView;
        this.activity = mainView.getMainActivity();
        this.tabPager = new FragmentTabPager(this.activity, this.activity.getSupportFragmentManager());
        MethodBeat.o(73038);
    }

    @Override
    public void restoreState(Bundle bundle) {
        MethodBeat.i(73039);
        // The bundle decides whether pages are built fresh or rebuilt from saved state; the
        // adapter must be set before the nav bar binds the pager.
        if (bundle == null) {
            this.tabPager.addDefaultFragments();
        } else {
            this.tabPager.restoreFragments(bundle);
        }
        this.view.getViewPager().setAdapter(this.tabPager);
        this.view.getNavigationBar().setViewPager(this.view.getViewPager());
        this.view.getViewPager().setCurrentItem(0);
        MethodBeat.o(73039);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(73040);
        Fragment fragmentAt = this.tabPager.getFragmentAt(this.view.getViewPager().getCurrentItem());
        // Pages that are not BaseBackFragment always send the task to the back; a BaseBackFragment
        // can block it by reporting back disabled.
        if (!(fragmentAt instanceof BaseBackFragment) || ((BaseBackFragment) fragmentAt).isBackEnabled()) {
            this.view.getMainActivity().moveTaskToBack(true);
        }
        MethodBeat.o(73040);
    }

    @Override
    public void onPageSelected(int i) {
        MethodBeat.i(73041);
        // Sync and calendar refresh fire only when page 1 is selected and its task fragment has
        // pending messages; the signal event fires on every page change.
        if (isTaskPageVisible() && i == 1) {
            EventBus.getDefault().post(new SyncEvent());
            CalendarChangeEvent.post();
        }
        SignalEvent.post();
        MethodBeat.o(73041);
    }

    @Override
    public void handleIntent(Intent intent, boolean cancelNotifications) {
        MethodBeat.i(73042);
        if (cancelNotifications) {
            MessageNotifier.getInstance().cancelAll();
        }
        // Each flag is checked independently, so one intent can trigger several actions in this
        // order.
        if (intent.getBooleanExtra("goto_message", false)) {
            openChatFromIntent(intent);
        }
        if (intent.getBooleanExtra("task_notice", false)) {
            RefreshEvent.postEvent();
        }
        if (intent.getBooleanExtra("change_group_from_details", false)) {
            this.view.getViewPager().setCurrentItem(1);
        }
        if (intent.getBooleanExtra("calendar_notice", false)) {
            CalendarNotifier.openNotification(this.activity, intent.getIntExtra("calendar_notice_id", 0));
        }
        if (intent.getBooleanExtra("news_notice", false)) {
            TaskNotificationHelper.showNewsDetail(this.activity, intent.getIntExtra("news_notice_id", 0));
        }
        if (intent.getBooleanExtra("system_notice", false)) {
            this.view.getViewPager().setCurrentItem(0);
            RefreshEvent.postEvent();
        }
        // The intent data must parse as an integer; any non-numeric data leaves it at -1.
        int i = -1;
        if (intent.getData() != null) {
            try {
                i = Integer.parseInt(intent.getData().toString());
            } catch (NumberFormatException ignored) {
            }
        }
        String stringExtra = intent.getStringExtra("goto_transfer_manage");
        // The transfer screen opens only when the extra equals "goto_transfer_manage" and the data
        // is 1101.
        if (!(stringExtra == null || !stringExtra.equals("goto_transfer_manage") || i != 1101)) {
            TransferDownloadActivity.start(this.activity);
        }
        if (intent.getBooleanExtra("tv_login_notice", false)) {
            ScanLoginActivity.startForJson(this.activity, "out_side_push");
        }
        MethodBeat.o(73042);
    }

    /**
     * Role 0 with a friend-type id opens a plain chat, role 1 opens a recruit conversation,
     * anything else is treated as a group.
     */
    public void openChatFromIntent(Intent intent) {
        MethodBeat.i(73043);
        String stringExtra = intent.getStringExtra("gID");
        String stringExtra2 = intent.getStringExtra("circleID");
        int intExtra = intent.getIntExtra("contact_role", 0);
        if (MessageUtils.getMessageType(stringExtra) == ChatMessage3.MessageType.MSG_TYPE_FRIEND && intExtra == 0) {
            MessageUtils.openChat(this.activity, stringExtra2, stringExtra, 0);
        } else if (MessageUtils.getMessageType(stringExtra) == ChatMessage3.MessageType.MSG_TYPE_FRIEND && intExtra == 1) {
            openRecruitContact(stringExtra, stringExtra2);
        } else {
            // An unknown group id opens nothing, but the id is still posted on the event bus
            // below.
            Tgroup tgroupByTid = TgroupManager.getInstance().getTgroupByTid(stringExtra);
            if (tgroupByTid != null) {
                MessageUtils.openGroupDetail(this.activity, tgroupByTid, 0);
            }
        }
        SingleValue singleValue = new SingleValue();
        singleValue.setValue(stringExtra);
        EventBus.getDefault().post(singleValue);
        // The gesture lock check runs after the chat is opened.
        if (YYWCloudOfficeApplication.getInstance().isLockEnabled()) {
            CheckGestureLockActivity.startIfEnabled(this.activity);
        }
        MethodBeat.o(73043);
    }

    public void openRecruitContact(String fromId, String gid) {
        MethodBeat.i(73044);
        // With no cached recruit contacts, or no contact whose fromId matches, nothing opens.
        List list = (List) MemoryCache.getInstance().get("recruit_contact");
        if (list == null) {
            MethodBeat.o(73044);
            return;
        }
        RecentContact recentContact = (RecentContact) Stream.of(list).filter((Predicate<RecentContact>) contact -> {
            return matchesContact(fromId, contact);
        }).findFirst().orElse(null);
        if (recentContact == null) {
            MethodBeat.o(73044);
            return;
        }
        CloudContact cloudContact = new CloudContact();
        cloudContact.setGid(gid);
        cloudContact.setUserId(recentContact.getTid());
        cloudContact.setUserName(recentContact.getName());
        cloudContact.setFaceUrl(recentContact.getFace());
        CommunicateRecruitActivity.CommunicateRecruitBuilder communicateRecruitBuilder = new CommunicateRecruitActivity.CommunicateRecruitBuilder(this.activity);
        communicateRecruitBuilder.setContact(cloudContact);
        communicateRecruitBuilder.setChatType(3);
        communicateRecruitBuilder.setResumeId(recentContact.getResumeId());
        communicateRecruitBuilder.setResumeType(recentContact.getResumeType());
        communicateRecruitBuilder.setResumeStatus(recentContact.getResumeStatus());
        communicateRecruitBuilder.start(CommunicateRecruitActivity.class);
        MethodBeat.o(73044);
    }

    private static boolean matchesContact(String fromId, RecentContact recentContact) {
        MethodBeat.i(73055);
        // fromId on the contact must be non-null or this throws; the argument itself may be null.
        boolean equals = recentContact.fromId.equals(fromId);
        MethodBeat.o(73055);
        return equals;
    }

    @Override
    public void refreshOfficeMain() {
        MethodBeat.i(73045);
        // Only an OfficeMainFragmentV2 at page 0 is refreshed; any other or missing fragment is
        // skipped.
        if (!(this.tabPager.getFragmentAt(0) == null || !(this.tabPager.getFragmentAt(0) instanceof OfficeMainFragmentV2))) {
            ((OfficeMainFragmentV2) this.tabPager.getFragmentAt(0)).refreshCalendarEvents();
        }
        MethodBeat.o(73045);
    }

    @Override
    public void refreshPages() {
        MethodBeat.i(73046);
        for (int i = 0; i < this.tabPager.getCount(); i++) {
            ((BaseBackFragment) FragmentUtils.getFragment(this.view.getViewPager(), i)).initData();
        }
        this.view.getNavigationBar().refresh();
        MethodBeat.o(73046);
    }

    /**
     * Reloads only the fragment of the selected tab.
     */
    @Override
    public void reloadCurrentPage() {
        int current = this.view.getViewPager().getCurrentItem();
        ((BaseBackFragment) FragmentUtils.getFragment(this.view.getViewPager(), current)).initData();
    }

    @Override
    public void registerObserver() {
        MethodBeat.i(73047);
        // Registered for all descendant image URIs; this file never unregisters it, and onDestroy
        // is empty.
        this.view.getMainActivity().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this.imageObserver);
        MethodBeat.o(73047);
    }

    @Override
    public boolean isTaskPageVisible() {
        MethodBeat.i(73048);
        Fragment fragment = FragmentUtils.getFragment(this.view.getViewPager(), 1);
        if (fragment instanceof TaskPagerFragment) {
            TaskPagerFragment taskPagerFragment = (TaskPagerFragment) fragment;
            // Returns true only when page 1 is a task fragment with a pending message.
            if (taskPagerFragment == null || !taskPagerFragment.hasPendingMessage()) {
                MethodBeat.o(73048);
                return false;
            }
            MethodBeat.o(73048);
            return true;
        }
        MethodBeat.o(73048);
        return false;
    }

    private String[] queryLatestImage() {
        MethodBeat.i(73049);
        // Both entries stay null when the query returns no rows, fails, or throws
        // IllegalStateException.
        String[] strArr = {null, null};
        try {
            // Sorted newest first by date added, so only the first row is read.
            Cursor query = this.view.getMainActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.imageColumns, null, null, "date_added desc");
            if (query != null) {
                if (query.getCount() > 0) {
                    query.moveToFirst();
                    String string = query.getString(query.getColumnIndex(this.imageColumns[0]));
                    String string2 = query.getString(query.getColumnIndex(this.imageColumns[1]));
                    strArr[0] = string;
                    strArr[1] = string2;
                }
                query.close();
            }
        } catch (IllegalStateException ignored) {
        }
        MethodBeat.o(73049);
        return strArr;
    }

    @Override
    public void saveState(Bundle bundle) {
        MethodBeat.i(73050);
        // Saving state can throw IllegalStateException; it is logged so the activity still saves
        // its own state.
        try {
            if (this.tabPager != null) {
                this.tabPager.saveFragments(bundle);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        MethodBeat.o(73050);
    }

    @Override
    public void addNavigationItem(MainNavigationBar.NavigationItem navigationItem, int i) {
        MethodBeat.i(73051);
        if (this.tabPager != null) {
            // Note the mapping: add goes to tab selected, remove to reselected, update to
            // unselected.
            this.tabPager.onTabSelected(navigationItem, i);
        }
        MethodBeat.o(73051);
    }

    @Override
    public void removeNavigationItem(MainNavigationBar.NavigationItem navigationItem, int i) {
        MethodBeat.i(73052);
        if (this.tabPager != null) {
            this.tabPager.onTabReselected(navigationItem, i);
        }
        MethodBeat.o(73052);
    }

    @Override
    public void updateNavigationItem(MainNavigationBar.NavigationItem navigationItem, int i) {
        MethodBeat.i(73053);
        if (this.tabPager != null) {
            this.tabPager.onTabUnselected(navigationItem, i);
        }
        MethodBeat.o(73053);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {
        MethodBeat.i(73054);
        if (this.tabPager != null) {
            this.tabPager.refreshMessageTab();
        }
        MethodBeat.o(73054);
    }
}
