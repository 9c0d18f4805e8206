package com.melverel.cache;

import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;

/**
 * Every method returns an observable for one device operation; NullCloudService returns null for
 * all of them, so callers that may receive it must handle a null result.
 */
public interface CloudService {
    rx.Observable<LoginDeviceStatus> listAllDevices();

    rx.Observable<LoginDevice> trustDevice(String userId, String loginId);

    /**
     * Both status and startIndex are plain ints with no range set by this interface.
     */
    rx.Observable<LoginDeviceList> listDevicesPage(String userId, String authToken, int status, int startIndex);

    rx.Observable<LoginDeviceStatus> renameDevice(String loginId, String userId, String name);

    rx.Observable<LoginDeviceStatus> registerDevice(String userId, String name, String token, String userId2);

    rx.Observable<LoginDeviceStatus> removeDevice(String userId, String loginId);

    rx.Observable<LoginDeviceStatus> getDeviceDetail(String userId, String loginId);
}
