package com.melverel.cache;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;

/**
 * Forwards every call to the primary service.
 */
public class CompositeCloudService implements CloudService {

    /**
     * All seven operations are answered by this service alone.
     */
    @NonNull
    private final CloudService primary;
    /**
     * Stored but never called by any method in this class; passing a different fallback changes no
     * result.
     */
    @NonNull
    private final CloudService fallback;

    /**
     * Neither service is checked for null here; a null primary fails on the first call.
     */
    public CompositeCloudService(@NonNull CloudService primary, @NonNull CloudService fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public rx.Observable<LoginDeviceList> listDevicesPage(String userId, String authToken, int status, int startIndex) {
        // Each method is bracketed by MethodBeat.i and MethodBeat.o with its own number from 34503
        // to 34509; keep each pair matched when editing.
        MethodBeat.i(34503);
        rx.Observable<LoginDeviceList> result = primary.listDevicesPage(userId, authToken, status, startIndex);
        MethodBeat.o(34503);
        return result;
    }

    @Override
    public rx.Observable<LoginDevice> trustDevice(String userId, String loginId) {
        MethodBeat.i(34504);
        rx.Observable<LoginDevice> result = primary.trustDevice(userId, loginId);
        MethodBeat.o(34504);
        return result;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> renameDevice(String loginId, String userId, String name) {
        MethodBeat.i(34505);
        rx.Observable<LoginDeviceStatus> result = primary.renameDevice(loginId, userId, name);
        MethodBeat.o(34505);
        return result;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> removeDevice(String userId, String loginId) {
        MethodBeat.i(34506);
        rx.Observable<LoginDeviceStatus> result = primary.removeDevice(userId, loginId);
        MethodBeat.o(34506);
        return result;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> registerDevice(String userId, String name, String token, String userId2) {
        MethodBeat.i(34507);
        rx.Observable<LoginDeviceStatus> result = primary.registerDevice(userId, name, token, userId2);
        MethodBeat.o(34507);
        return result;
    }

    @Override
    public rx.Observable<LoginDeviceStatus> listAllDevices() {
        MethodBeat.i(34508);
        rx.Observable<LoginDeviceStatus> result = primary.listAllDevices();
        MethodBeat.o(34508);
        return result;
    }

    /**
     * Both ids are passed on; whether userId is used depends on the primary implementation.
     */
    @Override
    public rx.Observable<LoginDeviceStatus> getDeviceDetail(String userId, String loginId) {
        MethodBeat.i(34509);
        rx.Observable<LoginDeviceStatus> result = primary.getDeviceDetail(userId, loginId);
        MethodBeat.o(34509);
        return result;
    }

}
