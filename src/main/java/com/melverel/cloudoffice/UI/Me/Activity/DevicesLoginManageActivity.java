package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.DevicesLoginManageListFragment;
import com.melverel.cloudoffice.UI.Me.entity.LoginDevice2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;

import java.util.Date;

/**
 * 多设备登录管理
 */

public class DevicesLoginManageActivity extends BaseActivity implements DevicesLoginManageListFragment.OnLoginDeviceListChangedListener {
    /**
     * Made visible or gone by onLastDeviceLoaded.
     */
    @BindView(R.id.last_device_login)
    View mLastDeviceLogin;

    @BindView(R.id.device_desc)
    TextView mDeviceDesc;

    private DevicesLoginManageListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75491);
        super.onCreate(savedInstanceState);
        // On recreation the restored fragment is reused instead of adding a second one.
        if (savedInstanceState == null) {
            listFragment = new DevicesLoginManageListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment).commit();
        } else {
            listFragment = (DevicesLoginManageListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        MethodBeat.o(75491);
    }

    @OnClick(R.id.last_device_login)
    public void onLastDeviceLoginClick() {
        MethodBeat.i(75492);
        // The empty id and name give the log screen its generic title.
        DevicesLoginLogActivity.start(this, "", "");
        MethodBeat.o(75492);
    }

    @Override
    public void onLastLoginDeviceChanged(LoginDevice2 device) {
        MethodBeat.i(75493);
        if (device != null) {
            mLastDeviceLogin.setVisibility(View.VISIBLE);

            StringBuilder desc = new StringBuilder();

            // getUtime is in seconds, so 90 becomes 90,000 ms; the 1000L keeps the product in
            // long. Two spaces separate the time from the city.
            desc.append(DateFormatUtil.getInstance().formatShortDateTime(new Date(device.getUtime() * 1000L)))
                    .append("  ")
                    .append(device.getCity())
                    .append(NetworkUtil.wrapInParentheses(device.getIp()));

            mDeviceDesc.setText(desc.toString());
        } else {
            mLastDeviceLogin.setVisibility(View.GONE);
        }
        MethodBeat.o(75493);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aba;
    }

    @Override
    protected int getTitleResId() {
        return R.string.avg;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
