package com.melverel.account.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.CloudService;
import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Presenter实现
 *
 */
public class RequestPresenter extends RxPresenter implements AccountInfoContract.AccountInfoView {

    /**
     * Non-null by annotation. Every query below calls it without a check, so a null here fails on
     * the first query, not at construction.
     */
    private final CloudService api;

    /**
     * Held weakly so that an outstanding request does not keep the view alive. It is null before
     * attachView and after detachView.
     */
    private Reference<AccountInfoContract.AccountInfoCallback> viewRef;
    
    /**
     * The callback is attached right away, so results can reach the view as soon as any query is
     * issued.
     */
    public RequestPresenter(AccountInfoContract.AccountInfoCallback callback, @NonNull CloudService api) {
        // Each MethodBeat.i id is matched by MethodBeat.o with the same id on every exit path.
        // Keep them paired when adding returns.
        MethodBeat.i(34015);
        this.api = api;

        attachView(callback);
        MethodBeat.o(34015);
    }


    /**
     * Returns null when no view was attached, after detachView, or once the weakly held view has
     * been collected.
     */
    public AccountInfoContract.AccountInfoCallback getView() {
        MethodBeat.i(34016);
        if (viewRef != null) {
            AccountInfoContract.AccountInfoCallback callback = viewRef.get();
            // The exit marker is emitted before each return so both paths close the trace.
            MethodBeat.o(34016);
            return callback;
        }
        MethodBeat.o(34016);
        return null;
    }



    /**
     * True only while a reference exists and its target has not been cleared or collected.
     */
    public boolean isViewAttached() {
        MethodBeat.i(34017);
        boolean z = viewRef != null && viewRef.get() != null;
        MethodBeat.o(34017);
        return z;
    }

    /**
     * Replaces any earlier reference without clearing it. Only the newest view receives results.
     */
    public void attachView(AccountInfoContract.AccountInfoCallback view) {
        MethodBeat.i(34018);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(34018);
    }

    /**
     * Clears the target before dropping the reference. Later callbacks then see no attached view
     * and do nothing.
     */
    public void detachView() {
        MethodBeat.i(34019);
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        MethodBeat.o(34019);
    }


    /**
     * The request is registered through addSubscription with ioScheduler() and then
     * mainScheduler(). Success and failure both land in the handlers below.
     */
    public void queryItems(String diskId, String offsetId, int sortType, int offerId) {
        MethodBeat.i(34020);
        addSubscription(api.listDevicesPage(diskId, offsetId, sortType, offerId).subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onQueryItemsLoaded, this::onQueryItemsFailed));
        MethodBeat.o(34020);
    }

    private void onQueryItemsLoaded(LoginDeviceList loginList) {
        MethodBeat.i(34040);
        // Results arriving after the view is gone are dropped.
        if (isViewAttached()) {
            getView().showExtraInfo(loginList);
        }
        MethodBeat.o(34040);
    }

    /**
     * A failure reaches the view only when the unwrapped throwable yields a LoginDeviceList. Any
     * other error is silently ignored.
     */
    private void onQueryItemsFailed(Throwable throwable) {
        MethodBeat.i(34039);
        Object result = RxSimpleThrowable.unwrap(throwable);
        if (result != null && result instanceof LoginDeviceList) {
            LoginDeviceList loginList = ((LoginDeviceList) result);

            if (isViewAttached()) {
                getView().hideExtraInfo(loginList);
            }
        }
        MethodBeat.o(34039);
    }

    public void queryFolder(String userId, String updateType) {
        MethodBeat.i(34021);
        addSubscription(api.trustDevice(userId, updateType).subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onQueryFolderLoaded, this::onQueryFolderFailed));
        MethodBeat.o(34021);
    }

    private void onQueryFolderLoaded(LoginDevice loginResult) {
        MethodBeat.i(34038);
        if (isViewAttached()) {
            getView().showBasicInfo(loginResult);
        }
        MethodBeat.o(34038);
    }

    /**
     * Only a LoginDevice payload is forwarded, through hideBasicInfo. Other errors end here with
     * no view call.
     */
    private void onQueryFolderFailed(Throwable throwable) {
        MethodBeat.i(34037);
        Object result = RxSimpleThrowable.unwrap(throwable);
        if (result != null && result instanceof LoginDevice) {
            LoginDevice loginResult = ((LoginDevice) result);

            if (isViewAttached()) {
                getView().hideBasicInfo(loginResult);
            }
        }
        MethodBeat.o(34037);

    }

    public void queryFile(String userId, String updateType, String encryptMode) {
        MethodBeat.i(34022);
        addSubscription(api.renameDevice(userId, updateType, encryptMode).subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onQueryFileLoaded, this::onQueryFileFailed));
        MethodBeat.o(34022);
    }

    private void onQueryFileLoaded(LoginDeviceStatus loginStatus) {
        MethodBeat.i(34036);
        if (isViewAttached()) {
            getView().showDetailInfo(loginStatus);
        }
        MethodBeat.o(34036);
    }

    /**
     * Only a LoginDeviceStatus payload is forwarded. Every other failure is dropped.
     */
    private void onQueryFileFailed(Throwable throwable) {
        MethodBeat.i(34035);
        Object result = RxSimpleThrowable.unwrap(throwable);
        if (result != null && result instanceof LoginDeviceStatus) {
            LoginDeviceStatus loginStatus = ((LoginDeviceStatus) result);
            if (isViewAttached()) {
                getView().hideDetailInfo(loginStatus);
            }
        }
        MethodBeat.o(34035);
    }

    public void queryLink(String userId, String updateType) {
        MethodBeat.i(34023);
        addSubscription(api.removeDevice(userId, updateType).subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onQueryLinkLoaded, this::onQueryLinkFailed));
        MethodBeat.o(34023);
    }

    private void onQueryLinkLoaded(LoginDeviceStatus loginStatus) {
        MethodBeat.i(34034);
        if (isViewAttached()) {
            getView().showPhone(loginStatus);
        }
        MethodBeat.o(34034);
    }

    /**
     * On failure with a LoginDeviceStatus payload the view gets showEmail, not showPhone. The two
     * outcomes drive different view methods.
     */
    private void onQueryLinkFailed(Throwable throwable) {
        MethodBeat.i(34033);
        Object result = RxSimpleThrowable.unwrap(throwable);
        if (result != null && result instanceof LoginDeviceStatus) {
            LoginDeviceStatus loginStatus = ((LoginDeviceStatus) result);

            if (isViewAttached()) {
                getView().showEmail(loginStatus);
            }
        }
        MethodBeat.o(34033);
    }

    /** Registers this device as trusted; the result reaches showAvatar (or showNickname on failure). */
    public void addTrustedDevice(String userId, String updateType, String displayType, String encryptMode) {
        queryMember(userId, updateType, displayType, encryptMode);
    }

    public void queryMember(String userId, String updateType, String displayType, String encryptMode) {
        MethodBeat.i(34024);
        addSubscription(api.registerDevice(userId, updateType, displayType, encryptMode).subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onQueryMemberLoaded, this::onQueryMemberFailed));
        MethodBeat.o(34024);
    }

    private void onQueryMemberLoaded(LoginDeviceStatus loginStatus) {
        MethodBeat.i(34032);
        if (isViewAttached()) {
            getView().showAvatar(loginStatus);
        }
        MethodBeat.o(34032);
    }

    /**
     * A failure with a LoginDeviceStatus payload is routed to showNickname. Other errors are
     * ignored.
     */
    private void onQueryMemberFailed(Throwable throwable) {
        MethodBeat.i(34031);
        Object result = RxSimpleThrowable.unwrap(throwable);
        if (result != null && result instanceof LoginDeviceStatus) {
            LoginDeviceStatus loginStatus = ((LoginDeviceStatus) result);
            if (isViewAttached()) {
                getView().showNickname(loginStatus);
            }
        }
        MethodBeat.o(34031);
    }

    public void queryRoot() {
        MethodBeat.i(34025);
        addSubscription(api.listAllDevices().subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onQueryRootLoaded, this::onQueryRootFailed));
        MethodBeat.o(34025);
    }

    private void onQueryRootLoaded(LoginDeviceStatus loginStatus) {
        MethodBeat.i(34030);
        if (isViewAttached()) {
            getView().showGender(loginStatus);
        }
        MethodBeat.o(34030);
    }

    /**
     * A failure with a LoginDeviceStatus payload is routed to showBirthday. Other errors are
     * ignored.
     */
    private void onQueryRootFailed(Throwable throwable) {
        MethodBeat.i(34029);
        Object result = RxSimpleThrowable.unwrap(throwable);
        if (result != null && result instanceof LoginDeviceStatus) {
            LoginDeviceStatus loginStatus = ((LoginDeviceStatus) result);

            if (isViewAttached()) {
                getView().showBirthday(loginStatus);
            }
        }
        MethodBeat.o(34029);
    }

    public void queryShare(String contentType, String tokenOwnerId) {
        MethodBeat.i(34026);
        addSubscription(api.getDeviceDetail(contentType, tokenOwnerId).subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onQueryShareLoaded, this::onQueryShareFailed));
        MethodBeat.o(34026);
    }

    private void onQueryShareLoaded(LoginDeviceStatus loginStatus) {
        MethodBeat.i(34028);
        if (isViewAttached()) {
            getView().showRegion(loginStatus);
        }
        MethodBeat.o(34028);
    }

    /**
     * A failure with a LoginDeviceStatus payload is routed to showSignature. Other errors are
     * ignored.
     */
    private void onQueryShareFailed(Throwable throwable) {
        MethodBeat.i(34027);

        Object result = RxSimpleThrowable.unwrap(throwable);
        if (result != null && result instanceof LoginDeviceStatus) {
            LoginDeviceStatus loginStatus = ((LoginDeviceStatus) result);

            if (isViewAttached()) {
                getView().showSignature(loginStatus);
            }
        }
        MethodBeat.o(34027);
    }
}
