package com.melverel.cache;

import android.content.Context;

import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;

/**
 * Every method returns null rather than an empty observable, so subscribing to any result without
 * a null check throws a NullPointerException.
 */
public class NullCloudService implements CloudService {

    /**
     * Stored but never read by any method here.
     */
    private final Context context;

    public NullCloudService(Context context) {
        this.context = context;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> listAllDevices() {
        return null;
    }

    @Override
    public rx.Observable<LoginDevice> trustDevice(String userId, String loginId) {
        return null;
    }

    @Override
    public rx.Observable<LoginDeviceList> listDevicesPage(String userId, String authToken, int status, int startIndex) {
        return null;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> renameDevice(String loginId, String userId, String name) {
        return null;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> registerDevice(String userId, String name, String token, String userId2) {
        return null;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> removeDevice(String userId, String loginId) {
        return null;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> getDeviceDetail(String userId, String loginId) {
        return null;
    }
}
