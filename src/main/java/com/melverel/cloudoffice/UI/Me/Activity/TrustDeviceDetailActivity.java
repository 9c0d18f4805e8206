/*
 * Shows the name, system and last login time of one login device and lets the user rename it.
 * onCreate builds three text rows in code, registers for events and creates the presenter before
 * the first loadDevice. The result of each load arrives in showBasicInfo or hideBasicInfo. A
 * successful result is kept in device, which enables the menu's edit item. A rename reaches
 * onEventMainThread and triggers loadDevice again.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.account.cache.CacheManager;
import com.melverel.account.cache.LocalCache;
import com.melverel.account.cache.RemoteCache;
import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.account.presenter.AccountInfoContract;
import com.melverel.account.presenter.RequestPresenter;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.SearchRequest;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Date;

/**
 * Details of one trusted device, opened from a row of TrustListActivity with the device id in the
 * "id" extra. The device is fetched by id (showBasicInfo / hideBasicInfo); the menu item opens
 * TrustDeviceEditActivity to rename it, whose SearchRequest makes this screen reload.
 */
public class TrustDeviceDetailActivity extends BaseActivity implements AccountInfoContract.AccountInfoCallback {
    private String deviceId;
    private LoginDevice device;
    private TextView nameView;
    private TextView osView;
    private TextView timeView;
    private RequestPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadDevice, which passes it to the presenter; a missing extra leaves it
        // null.
        deviceId = getIntent().getStringExtra("id");
        // No layout resource: the three rows are built here (getLayoutResId returns 0).
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(this);
        osView = new TextView(this);
        timeView = new TextView(this);
        content.addView(nameView);
        content.addView(osView);
        content.addView(timeView);
        setContentView(content);
        // Registered before the first request so that a SearchRequest posted at any time while the
        // screen exists is received; onDestroy undoes this.
        EventBusUtil.register(this);
        presenter = new RequestPresenter(this,
                new CacheManager(new LocalCache(this), new RemoteCache(this)));
        loadDevice();
    }

    private void loadDevice() {
        // Without a network only a toast appears: no dialog opens and no request is sent, so
        // device keeps its previous value.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        // The dialog is closed by whichever of showBasicInfo and hideBasicInfo the presenter
        // calls.
        showLoadDialog();
        presenter.queryFolder("", deviceId);
    }

    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, TrustDeviceDetailActivity.class);
        intent.putExtra("id", deviceId);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.as, menu);
        MenuItem editItem = menu.findItem(R.id.action_edit);
        editItem.setTitle(R.string.azl);
        // The edit item stays disabled until a device has loaded; showBasicInfo rebuilds the menu,
        // so this line runs again once device is set.
        editItem.setEnabled(device != null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The editor opens only when the tap is not reported as a fast click within 500 ms and a
        // device is loaded; the superclass receives the event in every case.
        if (menuItem.getItemId() == R.id.action_edit && !DisplayUtil.isFastClick(500L) && device != null) {
            TrustDeviceEditActivity.start(this, device.getDeviceName(), deviceId);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Sent by TrustDeviceEditActivity after a rename: the details are fetched again.
     */
    public void onEventMainThread(SearchRequest searchRequest) {
        if (searchRequest != null) {
            loadDevice();
        }
    }

    @Override
    public void showBasicInfo(LoginDevice loginDevice) {
        dismissLoadDialog();
        // A null result shows a fixed error text, and an unsuccessful result shows its own
        // message; in both cases device and the shown values stay unchanged.
        if (loginDevice == null || !loginDevice.isSuccess()) {
            ToastUtils.showWithType(this, loginDevice == null ? getString(R.string.byj) : loginDevice.getMessage(), 2);
            return;
        }
        device = loginDevice;
        setTitle(loginDevice.getDeviceName());
        nameView.setText(loginDevice.getDeviceName());
        osView.setText(loginDevice.getOsName());
        // Time is in seconds, as in the login device list.
        timeView.setText(DateFormatUtil.getInstance().formatShortDateTime(new Date(loginDevice.getLastLoginTime() * 1000L)).toString());
        supportInvalidateOptionsMenu();
    }

    @Override
    public void hideBasicInfo(LoginDevice loginDevice) {
        dismissLoadDialog();
        // The failure path leaves device and the menu's enabled state as they were.
        ToastUtils.showWithType(this, loginDevice.getMessage(), 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that events stop reaching a destroyed
        // screen.
        EventBusUtil.unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.d7u;
    }

    /**
     * This callback and the ones below carry account data this screen does not display, so they do
     * nothing.
     */
    @Override
    public void showNickname(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void showAvatar(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void showEmail(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void showPhone(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void showGender(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void showBirthday(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void showRegion(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void showSignature(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void hideDetailInfo(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void showDetailInfo(LoginDeviceStatus status) {
        //ignore
    }

    @Override
    public void hideExtraInfo(LoginDeviceList status) {
        //ignore
    }

    @Override
    public void showExtraInfo(LoginDeviceList status) {
        //ignore
    }
}
