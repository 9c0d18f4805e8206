package com.melverel.cache;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.DeviceRegisterRequest;
import com.melverel.account.DeviceRemoveRequest;
import com.melverel.account.DeviceTrustRequest;
import com.melverel.account.DeviceListPageRequest;
import com.melverel.account.DeviceRenameRequest;
import com.melverel.account.DeviceListAllRequest;
import com.melverel.account.DeviceDetailRequest;
import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;

/**
 * Each call builds a new request object from the stored context and its arguments and returns that
 * request's observable, so calling a method twice gives two separate requests.
 */
public class NetworkCloudService implements CloudService {

    private final Context context;

    public NetworkCloudService(Context context) {
        this.context = context;
    }

    @Override
    public rx.Observable<LoginDeviceList> listDevicesPage(String userId, String authToken, int status, int startIndex) {
        MethodBeat.i(34645);
        // The arguments go to the request constructor in the same order they arrive, status before
        // startIndex.
        DeviceListPageRequest deviceListPageRequest = new DeviceListPageRequest(context, userId, authToken, status, startIndex);
        rx.Observable<LoginDeviceList> result = deviceListPageRequest.observe();
        MethodBeat.o(34645);
        return result;
    }

    @Override
    public rx.Observable<LoginDevice> trustDevice(String userId, String loginId) {
        MethodBeat.i(34646);
        DeviceTrustRequest deviceTrustRequest = new DeviceTrustRequest(context, userId, loginId);
        rx.Observable<LoginDevice> result = deviceTrustRequest.observe();
        MethodBeat.o(34646);
        return result;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> renameDevice(String loginId, String userId, String name) {
        MethodBeat.i(34647);
        // loginId comes before userId here, matching this method's own parameter order rather than
        // the order used by trustDevice and removeDevice.
        DeviceRenameRequest deviceRenameRequest = new DeviceRenameRequest(context, loginId, userId, name);
        rx.Observable<LoginDeviceStatus> result = deviceRenameRequest.observe();
        MethodBeat.o(34647);
        return result;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> removeDevice(String userId, String loginId) {
        MethodBeat.i(34648);
        DeviceRemoveRequest deviceRemoveRequest = new DeviceRemoveRequest(context, userId, loginId);
        rx.Observable<LoginDeviceStatus> result = deviceRemoveRequest.observe();
        MethodBeat.o(34648);
        return result;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> registerDevice(String userId, String name, String token, String userId2) {
        MethodBeat.i(34649);
        DeviceRegisterRequest deviceRegisterRequest = new DeviceRegisterRequest(context, userId, name, token, userId2);
        rx.Observable<LoginDeviceStatus> result = deviceRegisterRequest.observe();
        MethodBeat.o(34649);
        return result;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> listAllDevices() {
        MethodBeat.i(34650);
        // The context is the only input, so the request carries no user or login id of its own.
        DeviceListAllRequest deviceListAllRequest = new DeviceListAllRequest(context);
        rx.Observable<LoginDeviceStatus> result = deviceListAllRequest.observe();
        MethodBeat.o(34650);
        return result;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> getDeviceDetail(String userId, String loginId) {
        // userId is accepted only to match the interface and has no effect on the request built
        // below.
        MethodBeat.i(34651);
        // Only the second argument is sent with the request.
        DeviceDetailRequest deviceDetailRequest = new DeviceDetailRequest(context, loginId);
        rx.Observable<LoginDeviceStatus> result = deviceDetailRequest.observe();
        MethodBeat.o(34651);
        return result;
    }
}
