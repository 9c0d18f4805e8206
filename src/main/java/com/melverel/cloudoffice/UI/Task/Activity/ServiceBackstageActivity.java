package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.Activity.OrganizeInfoActivity;
import com.melverel.cloudoffice.UI.Me.Activity.PowerManagerListActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RecycleManagerActivity;
import com.melverel.cloudoffice.UI.Me.Activity.ServiceManagerActivity;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.NotificationSettings;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.CodeEvent;
import com.melverel.cloudoffice.UI.Me.event.CountEvent;
import com.melverel.cloudoffice.UI.Me.event.TickEvent;
import com.melverel.cloudoffice.UI.Me.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsLoader;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsPresenter2;
import com.melverel.cloudoffice.UI.Me.view2.ListView2;
import com.melverel.cloudoffice.UI.Me.view2.SaveCallback;
import com.melverel.cloudoffice.UI.Task.Adapter.ServiceBackstageRecyclerAdapter;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.GroupForbidHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen listing the organization, permission and service entries; the service values it
 * collects are passed on when the service entry is opened.
 */
public class ServiceBackstageActivity extends BaseActivity implements ListView2, SaveCallback {

    /**
     * Assigned by the generated view binding, so it must stay non-private.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MenuItem recycleMenuItem;  //回收站

    private FileInfo organizeInfo;
    private ServiceBackstageRecyclerAdapter serviceAdapter;
    private SettingsPresenter2 servicePresenter;
    private boolean isAdmin;

    private SettingsLoader powerPresenter;

    private AccountManager2.AccountGroup currentUser;

    /**
     * These five hold values from the settings load or later events and start at 0 until one of
     * those arrives.
     */
    private int serviceStatus;
    private int serviceLevel;
    private int memberLimit;
    private int storageQuota;
    private int fileQuota;

    public static void start(Activity activity) {
        MethodBeat.i(79897);
        Intent intent = new Intent(activity, ServiceBackstageActivity.class);
        activity.startActivity(intent);
        MethodBeat.o(79897);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The MethodBeat.i/o pairs bracket each method for tracing; every early return must call
        // MethodBeat.o with the same id.
        MethodBeat.i(79898);
        super.onCreate(savedInstanceState);
        // The adapter must exist before loadMenuItems fills it, so this step comes first.
        initRecyclerView();
        servicePresenter = new SettingsPresenter2(this);
        loadOrganizeInfo();  //加载机构信息
        loadMenuItems();
        initPowerPresenter();
        loadPowerStatus();
        // Registered last; onDestroy unregisters, so each register has one matching unregister.
        EventBusUtil.register(this);
        MethodBeat.o(79898);
    }

    private void initRecyclerView() {
        MethodBeat.i(79899);
        serviceAdapter = new ServiceBackstageRecyclerAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener((v, position) -> {
            onItemClick(v, position);
        });
        MethodBeat.o(79899);
    }

    private void onItemClick(View v, int position) {
        MethodBeat.i(79917);
        AppModel appModel = serviceAdapter.getItem(position);
        handleAppClick(appModel);
        MethodBeat.o(79917);
    }

    private void loadOrganizeInfo() {
        MethodBeat.i(79900);
        servicePresenter.loadSettings(AccountUtil.getSessionUid(), false);
        MethodBeat.o(79900);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(79901);
        super.onDestroy();
        if (servicePresenter != null) {
            servicePresenter = null;
        }

        if (powerPresenter != null) {
            powerPresenter = null;
        }
        EventBusUtil.unregister(this);
        MethodBeat.o(79901);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(79902);
        // Id 111 is what onOptionsItemSelected matches against.
        recycleMenuItem = menu.add(Menu.NONE, 111, Menu.NONE, getString(R.string.b68));
        MenuItemCompat.setShowAsAction(recycleMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        AccountManager2.AccountGroup accounts = AccountUtil.getAccountInfo(AccountUtil.getSessionUid());
        // Visibility uses the same three checks as the click handler: a hidden account, permission
        // 64 or permission 256.
        boolean isGroupHidden = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 64);
        boolean isGroupHidden2 = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 256);
        if ((accounts != null && accounts.isHidden()) || isGroupHidden || isGroupHidden2) {
            recycleMenuItem.setVisible(true);
        } else {
            recycleMenuItem.setVisible(false);
        }
        boolean ret = super.onCreateOptionsMenu(menu);
        MethodBeat.o(79902);
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(79903);
        // The checks are repeated on click because permissions may have changed since the menu was
        // built; on failure the item is hidden and a toast is shown.
        if (menuItem.getItemId() == 111) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
                boolean ret = super.onOptionsItemSelected(menuItem);
                MethodBeat.o(79903);
                return ret;
            }
            AccountManager2.AccountGroup accounts = AccountUtil.getAccountInfo(AccountUtil.getSessionUid());
            boolean isGroupHidden = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 64);
            boolean isGroupHidden2 = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 256);
            if ((accounts != null && accounts.isHidden()) || isGroupHidden || isGroupHidden2) {
                RecycleManagerActivity.start(this, AccountUtil.getSessionUid());
            } else {
                recycleMenuItem.setVisible(false);
                ToastUtils.showWithType(this, getString(R.string.by4), 3);
            }
        }
        boolean ret = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(79903);
        return ret;
    }

    @Override
    public void onLoaded(FileInfo fileInfo) {
        MethodBeat.i(79904);
        organizeInfo = fileInfo;
        // Only status 1 sets isAdmin; a ToggleEvent can later overwrite it.
        isAdmin = (fileInfo.getStatus() == 1);
        MethodBeat.o(79904);
    }

    private void initPowerPresenter() {
        MethodBeat.i(79905);
        powerPresenter = new SettingsLoader();
        powerPresenter.attachView(this);
        MethodBeat.o(79905);
    }

    private void loadPowerStatus() {
        MethodBeat.i(79906);
        if (powerPresenter != null) {
            // Stored here and read again in the TickEvent handler.
            currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
            // Settings are loaded only for a hidden current group, so service values may stay 0
            // for other users.
            if (currentUser != null && currentUser.isHidden()) {
                powerPresenter.loadSettings();
            }
        }
        MethodBeat.o(79906);
    }

    private void loadMenuItems() {
        MethodBeat.i(79907);
        AccountManager2.AccountGroup accounts = AccountUtil.getAccountInfo(AccountUtil.getSessionUid());
        List<AppModel> appModels = new ArrayList<>();
        // With no account info the list stays empty, not even holding the organization entry.
        if (accounts == null) {
            MethodBeat.o(79907);
            return;
        }

        AppModel appModel0 = new AppModel();
        appModel0.setAppName(getResources().getString(R.string.x3));
        appModel0.setIcon(accounts.getUrl());
        // Types 21, 23 and 26 must match the cases in handleAppClick.
        appModel0.setType(21);
        appModels.add(appModel0);

        boolean isGroupHidden = accounts.isHidden();
        AccountUtil.isValidKey(AccountUtil.getSessionUid());
        boolean isMember = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 64);
        boolean isGroupHidden1 = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 32);


        if (isGroupHidden) {
            AppModel appModel3 = new AppModel();
            appModel3.setAppName(getResources().getString(R.string.blv));
            appModel3.setIconResource(R.mipmap.i1);
            appModel3.setType(23);
            appModels.add(appModel3);
        }

        // The service entry needs any one of: a hidden account, permission 64 or permission 32.
        if (isGroupHidden || isMember || isGroupHidden1) {
            AppModel appModel2 = new AppModel();
            appModel2.setAppName(getResources().getString(R.string.c06));
            appModel2.setIconResource(R.mipmap.l3);
            appModel2.setType(26);
            appModels.add(appModel2);
        }

        serviceAdapter.setItems(appModels);
        MethodBeat.o(79907);
    }

    private void handleAppClick(AppModel appModel) {
        MethodBeat.i(79908);

        // Clicks within 1000 ms of the previous one are dropped.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(79908);
            return;
        }

        switch (appModel.getType()) {

            case 21: {   //机构
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    MethodBeat.o(79908);
                    return;
                }
                // If the organization info has not loaded yet, the first tap only starts loading
                // it; a later tap opens the screen.
                if (organizeInfo == null) {
                    loadOrganizeInfo();
                } else {
                    OrganizeInfoActivity.start(this, AccountUtil.getSessionUid(),
                            organizeInfo.getSize(), organizeInfo.getDir(), organizeInfo.getState(), false);
                }
            }
            break;
            case 23: {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    MethodBeat.o(79908);
                    return;
                }
                PowerManagerListActivity.start(ServiceBackstageActivity.this, AccountUtil.getSessionUid());
            }
            break;
            case 26: {  //服务
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    MethodBeat.o(79908);
                    return;
                }
                ServiceManagerActivity.startWithSettings(this, isAdmin, AccountUtil.getSessionUid(), serviceStatus, memberLimit,serviceLevel, storageQuota, fileQuota);
            }
            break;
        }
        MethodBeat.o(79908);
    }

    @Override
    public void showSettings(NotificationSettings notification) {
        MethodBeat.i(79909);
        if (notification == null) {
            MethodBeat.o(79909);
            return;
        }
        // The values are kept only when the notification request succeeded; otherwise earlier
        // values stay.
        if (notification.isSuccess()) {
            serviceStatus = notification.getJobOpen();
            serviceLevel = notification.getJobFirstOpen();
            memberLimit = notification.getInterviewGid();
            storageQuota = notification.getAttendOpen();
            fileQuota = notification.getAttendFirstOpen();
        }
        MethodBeat.o(79909);
    }

    public void onEventMainThread(CodeEvent event) {
        MethodBeat.i(79910);
        if (event == null) {
            MethodBeat.o(79910);
            return;
        }
        // A new code resets serviceLevel to 0.
        serviceStatus = event.getCode();
        serviceLevel = 0;
        MethodBeat.o(79910);
    }

    public void onEventMainThread(CountEvent event) {
        MethodBeat.i(79911);
        if (event == null) {
            MethodBeat.o(79911);
            return;
        }
        // A new count resets fileQuota to 0.
        storageQuota = event.getCount();
        fileQuota = 0;
        MethodBeat.o(79911);
    }

    public void onEventMainThread(ContactSaveEvent event) {
        MethodBeat.i(79912);
        if (event == null) {
            MethodBeat.o(79912);
            return;
        }
        // Rebuilds the menu, so the recycle item's visibility is checked again.
        supportInvalidateOptionsMenu();
        MethodBeat.o(79912);
    }


    @Override
    public void onLoadingStart() {
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.g4;
    }

    @Override
    protected int getTitleResId() {
        return R.string.d24;
    }

    @Override
    public void onSaved(CheckableFileInfo fileInfo) {

    }

    @Override
    public void onError(Exception e) {

    }


    public void onEventMainThread(GroupForbidHandler yywHandler) {
        MethodBeat.i(79913);
        AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (yywHandler == null || manager == null) {
            MethodBeat.o(79913);
            return;
        }

        // With no pinned groups left, every activity is closed and the user is sent to pending
        // invites if any exist, otherwise to joining a group.
        if (manager.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();

            if (manager.getDetails().size() > 0) {
                InviteActivity.startAll(getContainerActivity(), manager.drainDetails());
            } else {
                startActivity(new Intent(getContainerActivity(), JoinGroupActivity.class));
            }

        } else {
            // The main screen opens only when the forbidden group is also the current one.
            if (yywHandler.isForbidden() && yywHandler.isCurrent()) {
                MainActivity.startWithTab(getContainerActivity(), 0);
            }

        }
        MethodBeat.o(79913);
    }

    public void onEventMainThread(ToggleEvent event) {
        MethodBeat.i(79914);
        isAdmin = event.isEnabled();
        MethodBeat.o(79914);
    }

    /**
     * Cuts the list down to the organization entry and hides the recycle item.
     */
    public void onEventMainThread(TickEvent tickEvent) {
        MethodBeat.i(79915);
        if (!isFinishing()) {
            List<AppModel> appModels = new ArrayList<>();
            AppModel appModel0 = new AppModel();
            appModel0.setAppName(getResources().getString(R.string.x3));
            // currentUser is set in loadPowerStatus and may be null here.
            if (currentUser != null)
                appModel0.setIcon(currentUser.getUrl());
            appModel0.setType(21);
            appModels.add(appModel0);
            serviceAdapter.setItems(appModels);
            if (recycleMenuItem != null)
                recycleMenuItem.setVisible(false);
        }
        MethodBeat.o(79915);
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        MethodBeat.i(79916);
        navigateBack();
        MethodBeat.o(79916);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
