package com.melverel.cloudoffice.UI.Attend.presenter;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Attend.data.AttendApi;
import com.melverel.cloudoffice.UI.Attend.data.ScheduleSource;
import com.melverel.cloudoffice.UI.Attend.model.AttendHolder;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecordResponse;
import com.melverel.cloudoffice.UI.Attend.model.AttendRequestParams;
import com.melverel.cloudoffice.UI.Attend.model.AttendSchedule;
import com.melverel.cloudoffice.UI.Attend.model.AttendSetting;
import com.melverel.cloudoffice.UI.Attend.model.AttendSummary;
import com.melverel.cloudoffice.UI.Attend.model.AttendSummary2;
import com.melverel.cloudoffice.UI.Attend.model.CheckInfo;
import com.melverel.cloudoffice.UI.Attend.model.LocationData;
import com.melverel.cloudoffice.UI.Attend.model.LocationInfo;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleDetailResponse;
import com.melverel.cloudoffice.UI.Attend.state.ExclusiveFlags;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the attendance screen: loads the day's schedule summary, checks location and Wi-Fi
 * before sign-in, submits sign-ins and loads records. Every subscription goes through
 * addSubscription, so the RxPresenter base owns them.
 */
public class AttendancePresenter extends RxPresenter implements StatsContract.Presenter {

    @NonNull
    private final StatsContract.View2 view;
    @NonNull
    private final AttendApi repository;
    @NonNull
    private final ScheduleSource api;

    public AttendancePresenter(@NonNull StatsContract.View2 view,
                               @NonNull AttendApi repository,
                               @NonNull ScheduleSource api) {
        this.view = view;
        this.repository = repository;

        this.api = api;

        // The presenter hands itself to the view in the constructor, so the view can call back as
        // soon as construction ends.
        view.setPresenter(this);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    private Observable<AttendSchedule> fetchAttendance(String date, int attendType) {
        // Each schedule emitted here is written back through cacheAttendance before it goes
        // downstream, so the cache is refreshed whenever a load is used.
        return repository.getCachedData(date, attendType)
                .doOnNext(schedule -> {
                    cacheAttendance(schedule);
                })
                .map(AttendancePresenter::identity);
    }

    private static AttendSchedule identity(AttendSchedule schedule) {
        return schedule;
    }

    private void cacheAttendance(AttendSchedule schedule) {
        repository.cacheData(schedule.getConfigHost(), schedule);
    }

    @Override
    public void refreshAttendance(String schedule, boolean needLocation, boolean needRefresh) {
        // With needLocation set, the summary is shown first and then its item is turned into a
        // sign-in check. If the summary is empty, buildSignInParams emits nothing, so no setting
        // check runs.
        addSubscription(( needLocation
                ? fetchAttendance(schedule, 0)
                .map(AttendSummary::fromSchedule)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(summary -> {
                    onSignInSuccess(needRefresh, summary);
                })
                .flatMap(toSignInParams())
                .doOnNext(item -> {
                    onCheckInLoaded(item);
                })
                .observeOn(Schedulers.io())
                .flatMap(mapCheckIn(view.getSignDate(), 0))
                .compose(ioTransformer())
                .doOnSubscribe(() -> {
                    setLoading(needRefresh);
                })
                .subscribe(setting -> {
                    handleSettingLoaded(setting);
                }, e -> {
                    handleSignInError(needRefresh, e);
                })
                : fetchAttendance(schedule, 0)
                .map(AttendSummary::fromSchedule)
                .compose(ioTransformer())
                .doOnSubscribe(() -> {
                    showLoadingDialog(needRefresh);
                })
                .subscribe(summary -> {
                    onLocationLoaded(needRefresh, summary);
                }, e -> {
                    handleLoadError(needRefresh, e);
                })
        ));
    }

    private void onSignInSuccess(boolean isOnDutyTab, AttendSummary summary) {
        view.showSummaryLoading(false, isOnDutyTab);
        view.showSummary(summary);
    }

    private void onCheckInLoaded(AttendSummary2.AttendItem item) {
        view.showSettingLoading(true, false);
    }

    private void setLoading(boolean isOnDutyTab) {
        view.showSummaryLoading(true, isOnDutyTab);
    }

    private void handleSettingLoaded(AttendSetting setting) {
        view.showSettingLoading(false, false);
        view.showSetting(setting, false);
    }

    /**
     * A wrapped AttendSetting means the setting check failed and a wrapped AttendSchedule means
     * the schedule load failed. Any other wrapped payload is ignored without resetting a loading
     * state. A null payload only clears the summary loading state.
     */
    private void handleSignInError(boolean isOnDutyTab, Throwable e) {
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable != null) {
            if (throwable instanceof AttendSetting) {
                AttendSetting setting = (AttendSetting) throwable;
                view.showSettingLoading(false, false);
                view.showSettingError(setting.getCode(), setting.getMessage(), setting, false);
            } else if (throwable instanceof AttendSchedule) {
                AttendSchedule schedule = (AttendSchedule) throwable;
                view.showSummaryLoading(false, isOnDutyTab);
                view.showScheduleError(schedule.getCode(), schedule.getMessage(), schedule);
            }
        } else {
            view.showSummaryLoading(false, isOnDutyTab);
        }

    }

    private void showLoadingDialog(boolean isOnDutyTab) {
        view.showSummaryLoading(true, isOnDutyTab);
    }

    private void onLocationLoaded(boolean isOnDutyTab, AttendSummary summary) {
        view.showSummaryLoading(false, isOnDutyTab);
        view.showSummary(summary);
    }

    /**
     * Unlike handleSignInError, the summary loading state is cleared first, whatever the error
     * type.
     */
    private void handleLoadError(boolean isOnDutyTab, Throwable e) {
        view.showSummaryLoading(false, isOnDutyTab);
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable != null) {
            if (throwable instanceof AttendSchedule) {
                AttendSchedule schedule = (AttendSchedule) throwable;
                view.showScheduleError(schedule.getCode(), schedule.getMessage(), schedule);
            }
        }

    }

    @NonNull
    private Func1<AttendSummary2.AttendItem, Observable<AttendSetting>> mapCheckIn(String schedule, int attendType) {
        return item -> checkInWithParams(schedule, attendType, item);
    }

    private Observable checkInWithParams(String schedule, int attendType, AttendSummary2.AttendItem item) {
        return signInRequest(item.getUid(), new ExclusiveFlags(item.isLate(), item.isEarly()), schedule, attendType);
    }

    @NonNull
    private Func1<AttendSummary, Observable<? extends AttendSummary2.AttendItem>> toSignInParams() {
        return summary -> buildSignInParams(summary);
    }

    /**
     * Emits nothing for an empty summary and one AttendItem otherwise. The item copies the
     * summary's id. With several shifts its location and Wi-Fi flags are set when any shift needs
     * them, and with one shift they come from that shift.
     */
    private static Observable buildSignInParams(AttendSummary summary) {
        if (summary.isDayOff() || summary.getDayState().isNoData()) {
            return Observable.empty();
        } else {
            AttendSummary2.AttendItem item = new AttendSummary2.AttendItem();
            item.setUid(summary.getScheduleName());
            if (summary.canPunch()) {
                AttendSummary2 summary2 = summary.getDayState();
                item.setLate(summary2.hasLateItem());
                item.setEarly(summary2.hasEarlyItem());
            } else {
                AttendSummary2.AttendItem summaryItem = summary.getDayState().getFirstItem();
                item.setLate(summaryItem.isLate());
                item.setEarly(summaryItem.isEarly());
            }

            return Observable.just(item);
        }
    }

    @Override
    public void signIn(String schedule, boolean onDutyEnabled, boolean offDutyEnabled) {
        // The schedule argument is passed to signInRequest as the header, and view.getSignDate()
        // is passed as the date.
        addSubscription(signInRequest(schedule, new ExclusiveFlags(onDutyEnabled, offDutyEnabled),
                view.getSignDate(), 0)
                .compose(ioTransformer())
                .doOnSubscribe(() -> {
                    onSignInFinished();
                })
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is cleared for every error, but the view gets an error message
                        // only when the payload is an AttendSetting.
                        view.showSettingLoading(false, true);
                        Object throwable = RxSimpleThrowable.unwrap(e);
                        if (throwable != null && throwable instanceof AttendSetting) {
                            AttendSetting setting = (AttendSetting) throwable;
                            view.showSettingError(setting.getCode(), setting.getMessage(), setting, true);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSetting((AttendSetting) o);
                    }

                    void handleSetting(AttendSetting setting) {
                        view.showSettingLoading(false, true);
                        view.showSetting(setting, true);
                    }
                })
        );
    }

    private void onSignInFinished() {
        view.showSettingLoading(true, true);
    }

    /**
     * Produces the setting that decides whether signing is allowed. The device location and Wi-Fi
     * are read first, as the flags request. A required check that comes back invalid fails the
     * stream with a wrapped AttendSetting instead of calling the server. The location check comes
     * before the Wi-Fi check, so only one failure is reported. With neither flag set, a signable
     * setting is built locally without a server call.
     */
    private Observable<AttendSetting> signInRequest(String scheduleHeader, ExclusiveFlags exclusiveFlags, String schedule, int attendType) {
        boolean onDuty = exclusiveFlags.getFirst();
        boolean offDuty = exclusiveFlags.getSecond();
        return loadAttendanceQuery(onDuty, offDuty, schedule)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return buildRequest((LocationInfo) o);
                    }

                    public Observable<AttendSetting> buildRequest(LocationInfo query) {
                        // onDuty and offDuty here are the needLocation/needWifi flags, not duty
                        // periods.
                        if (onDuty || offDuty) {
                            if (exclusiveFlags.getFirst() && !query.isLocationEnabled()) {
                                AttendSetting setting = new AttendSetting();
                                setting.setStatusOn(false);
                                setting.setFlag(false);
                                setting.setRule(query);
                                setting.markNormal();
                                return Observable.error(RxSimpleThrowable.wrap(setting));
                            } else if (exclusiveFlags.getSecond() && !query.isWifiEnabled()) {
                                AttendSetting setting = new AttendSetting();
                                setting.setStatusOn(false);
                                setting.setFlag(false);
                                setting.setRule(query);
                                setting.markAbsent();
                                return Observable.error(RxSimpleThrowable.wrap(setting));
                            } else {
                                return repository.loadSetting(scheduleHeader, query, attendType);
                            }
                        } else {
                            AttendSetting setting = new AttendSetting();
                            setting.setSuccess(true);
                            setting.setStatusOn(true);
                            setting.setRule(query);
                            setting.markLate();
                            return Observable.just(setting);
                        }
                    }
                })
                .doOnNext(setting -> {
                    saveSetting((AttendSetting) setting);
                });
    }

    private void saveSetting(AttendSetting setting) {
        if (setting.isSuccess() && setting.getConfigHost() != null) {
            repository.cacheSetting(setting.getConfigHost(), setting);
        }
    }

    @Override
    public void submitParams(String schedule, AttendSummary2.AttendItem item, boolean needRefresh) {
        // The item is submitted as given. No summary is fetched and the signed, expired or
        // disabled state is not checked.
        submitRequest(Observable.just(item), needRefresh);
    }

    @Override
    public void submitCheckIn(String schedule, boolean onDutyEnabled, boolean needRefresh) {
        // attendType is 0 when onDutyEnabled is set and 2 otherwise.
        submitRequest(fetchAttendance(schedule, onDutyEnabled ? 0 : 2)
                        .map(AttendSummary2::fromSource)
                        .flatMap(new Func1() {
                            @Override
                            public Object call(Object o) {
                                return buildCheckIn((AttendSummary2) o);
                            }

                            public Observable<AttendSummary2.AttendItem> buildCheckIn(AttendSummary2 query) {
                                // An item that cannot be submitted becomes a wrapped AttendHolder
                                // error, which handleSubmitError hands to view.showAttendHolder,
                                // carrying the needRefresh flag.
                                if (query.isNoData() || query.isEmpty() || query.hasMultipleItems() || !query.isSingleItemValid()) {
                                    AttendHolder holder = new AttendHolder();
                                    holder.setAttendSummary(query);
                                    holder.setReady(needRefresh);
                                    return Observable.error(RxSimpleThrowable.wrap(holder));
                                } else {
                                    return Observable.just(query.getFirstItem());
                                }
                            }
                        }),
                needRefresh);
    }

    /**
     * The flow for each item is: check the setting, submit the sign-in, then let
     * handleSubmitResult show the result. A setting with hasError() stops the flow before the
     * sign-in request is sent.
     */
    private void submitRequest(Observable<AttendSummary2.AttendItem> observable, boolean needRefresh) {
        handleSubmitResult(observable
                .flatMap(mapToPair())
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return submitWithPair((Pair<AttendSummary2.AttendItem, AttendSetting>) o);
                    }

                    public Observable<ScheduleDetailResponse> submitWithPair(Pair<AttendSummary2.AttendItem, AttendSetting> pair) {
                        AttendSetting setting = pair.second;
                        if (setting.isError()) {
                            return Observable.error(RxSimpleThrowable.wrap(setting));
                        }

                        AttendSummary2.AttendItem item = pair.first;
                        // The location info that the setting check used is the one sent with the
                        // sign-in, so the submitted location matches what was checked.
                        LocationInfo info = pair.second.getRule();
                        AttendRequestParams params = new AttendRequestParams();
                        params.setExtraParams(info);
                        params.setAttendType(item.getCount());
                        params.setAttendDate(item.getDate());
                        params.setOrderId(item.getGroupId());
                        return repository.getSignResult(item.getUid(), params);
                    }
                }), needRefresh);
    }

    private Observable doCheckIn(AttendSummary2.AttendItem item) {
        // The item is zipped with its setting check. Because the item observable emits once, at
        // most one pair is produced.
        return Observable.zip(Observable.just(item),
                signInRequest(item.getUid(), new ExclusiveFlags(item.isLate(), item.isEarly()), view.getSignDate(), 0),
                Pair::new);
    }

    @NonNull
    private Func1<AttendSummary2.AttendItem, Observable<Pair<AttendSummary2.AttendItem, AttendSetting>>> mapToPair() {
        return item -> doCheckIn(item);
    }

    private void handleSubmitResult(Observable<ScheduleDetailResponse> observable, boolean needRefresh) {
        // With needRefresh set, the detail result is shown and then the summary is reloaded using
        // the response id. Without it, the flow stops after showing the detail.
        addSubscription(( needRefresh
                ? observable
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> recoverError(e))
                .doOnNext(detailResponse -> {
                    showSubmitResult((ScheduleDetailResponse) detailResponse);
                })
                .doOnNext(detailResponse -> {
                    showSubmitProgress((ScheduleDetailResponse) detailResponse);
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return loadSchedule((ScheduleDetailResponse) o);
                    }

                    public Observable<AttendSummary> loadSchedule(ScheduleDetailResponse detailResponse) {
                        return fetchAttendance(detailResponse.getPayload(), 0)
                                .map(AttendSummary::fromSchedule);

                    }
                })
                .compose(ioTransformer())
                .doOnSubscribe(() -> {
                    onRefreshCompleted();
                })
                .subscribe(summary -> {
                    onLoadFinished((AttendSummary) summary);
                }, submitErrorHandler(true))
                : observable
                .compose(ioTransformer())
                .doOnSubscribe(() -> {
                    onSubmitStarted();
                })
                .subscribe(detailResponse -> {
                    showSubmitDetail(detailResponse);
                }, submitErrorHandler(false))
        ));
    }

    /**
     * Returns an empty observable for a wrapped AttendSchedule, which the view has already
     * reported. For any other error it returns an error observable carrying the same throwable.
     */
    private Observable recoverError(Throwable e) {
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable != null && throwable instanceof AttendSchedule) {
            AttendSchedule schedule = (AttendSchedule) throwable;
            view.showSubmitLoading(false);
            view.showSubmitScheduleError(schedule.getCode(), schedule.getMessage(), schedule);
            view.onSubmitEnd();

            return Observable.empty();
        } else {
            return Observable.error(e);
        }
    }

    private void showSubmitResult(ScheduleDetailResponse detailResponse) {
        view.showSubmitLoading(false);
        view.showDetailResponse(detailResponse);
    }

    private void showSubmitProgress(ScheduleDetailResponse detailResponse) {
        view.showRefreshLoading(true);
    }

    private void onRefreshCompleted() {
        view.onSubmitStart();
        view.showSubmitLoading(true);
    }

    private void onLoadFinished(AttendSummary summary) {
        view.showRefreshLoading(false);
        view.showSummary(summary);
        view.onSubmitEnd();
    }

    private void onSubmitStarted() {
        view.onSubmitStart();
        view.showSubmitLoading(true);
    }

    private void showSubmitDetail(ScheduleDetailResponse detailResponse) {
        view.showSubmitLoading(false);
        view.showDetailResponse(detailResponse);
        view.onSubmitEnd();
    }

    @NonNull
    private Action1<Throwable> submitErrorHandler(boolean needRefresh) {
        return e -> handleSubmitError(needRefresh, e);
    }

    /**
     * Submit loading is always cleared and onSubmitEnd is always called, whatever the payload
     * type, so the view leaves its submitting state even for unknown errors. In refresh mode a
     * schedule error also clears the refresh loading state and uses the general schedule error
     * display.
     */
    private void handleSubmitError(boolean needRefresh, Throwable e) {
        view.showSubmitLoading(false);
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable instanceof AttendSchedule) {
            AttendSchedule schedule = (AttendSchedule) throwable;
            if (needRefresh) {
                view.showRefreshLoading(false);
                view.showScheduleError(schedule.getCode(), schedule.getMessage(), schedule);
            } else {
                view.showSubmitScheduleError(schedule.getCode(), schedule.getMessage(), schedule);
            }
        } else if (throwable instanceof AttendSetting) {
            AttendSetting setting = (AttendSetting) throwable;
            view.showSubmitSettingError(setting.getCode(), setting.getMessage(), setting);
        } else if (throwable instanceof ScheduleDetailResponse) {
            ScheduleDetailResponse detailResponse = (ScheduleDetailResponse) throwable;
            view.showSubmitError(detailResponse.getCode(), detailResponse.getMessage(), detailResponse);
        } else if (throwable instanceof AttendHolder) {
            AttendHolder holder = (AttendHolder) throwable;
            view.showAttendHolder(holder);
        }
        view.onSubmitEnd();
    }

    @Override
    public void loadStatus(String schedule, String status) {
        addSubscription(requestStatus(schedule, status)
                .compose(ioTransformer())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This clears setting loading on the sign-in side (the second argument is
                        // true), although this flow loads records.
                        view.showSettingLoading(false, true);
                        Object throwable = RxSimpleThrowable.unwrap(e);
                        if (throwable != null && throwable instanceof AttendRecordResponse) {
                            AttendRecordResponse response = (AttendRecordResponse) throwable;
                            view.showRecordError(response);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleRecord((AttendRecordResponse) o);
                    }

                    void handleRecord(AttendRecordResponse response) {
                        // A response that arrives normally can still be unsuccessful, and it is
                        // then shown as a record error.
                        if (response.isSuccess()) {
                            view.showRecord(response);
                        } else {
                            view.showRecordError(response);
                        }
                    }
                })
        );
    }

    private Observable<AttendRecordResponse> requestStatus(String schedule, String status) {
        return api.fetchSchedule(schedule, status);
    }

    @Override
    public Observable<LocationInfo> loadAttendanceQuery(boolean onDuty, boolean offDuty, String signDate) {
        Observable<LocationInfo> query;
        if (onDuty && offDuty) {
            query = Observable.zip(fetchLocation(signDate), fetchWifi(),
                    (data, checkInfo) -> buildQuery(data, checkInfo));
        } else if (offDuty) {
                query = fetchWifi()
                        .map(checkInfo -> buildWifiQuery(checkInfo));
        } else if (onDuty) {
            query = fetchLocation(signDate)
                    .map(data -> buildLocationQuery(data));
        } else {
            query = Observable.just(new LocationInfo());
        }

        return query.observeOn(Schedulers.io())
                .map(locationInfo -> saveQuery(locationInfo));
    }

    /**
     * Each part is copied only when its source is non-null and valid, and only then is its valid
     * flag set. A denied or failed location leaves isLocationEnabled false, which signInRequest
     * turns into a missing-location error.
     */
    private static LocationInfo buildQuery(LocationData data, CheckInfo checkInfo) {
        LocationInfo info  = new LocationInfo();

        if (data != null && data.isValid()) {
            info.setLatitude(data.getLatitude());
            info.setLongitude(data.getLongitude());
            info.setAddress(data.getAddress());
            info.setLocationEnabled(true);
        }

        if (checkInfo != null && checkInfo.isValid()) {
            info.setWifiName(checkInfo.getSsid());
            info.setWifiMac(checkInfo.getBssid());
            info.setWifiEnabled(true);
        }

        return info;
    }

    private static LocationInfo buildWifiQuery(CheckInfo checkInfo) {
        LocationInfo info = new LocationInfo();
        if (checkInfo != null && checkInfo.isValid()) {
            info.setWifiName(checkInfo.getSsid());
            info.setWifiMac(checkInfo.getBssid());
            info.setWifiEnabled(true);
        }

        return info;
    }

    private static LocationInfo buildLocationQuery(LocationData data) {
        LocationInfo info = new LocationInfo();
        if (data != null && data.isValid()) {
            info.setLatitude(data.getLatitude());
            info.setLongitude(data.getLongitude());
            info.setAddress(data.getAddress());
            info.setLocationEnabled(true);
        }

        return info;
    }

    /**
     * This changes the passed query in place and returns that same object.
     */
    private LocationInfo saveQuery(LocationInfo query) {
        repository.fillDeviceInfo(query);
        return query;
    }

    private Observable<LocationData> fetchLocation(String schedule) {
        // The permission result decides whether a real location is requested. A denial still emits
        // a LocationData, so zipping with Wi-Fi in loadAttendanceQuery still produces a result.
        return repository.checkPermission("android.permission.ACCESS_FINE_LOCATION", schedule)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return locate((Boolean) o);
                    }

                    public Observable<LocationData> locate(Boolean granted) {
                        if (granted) {
                            return repository.getLocation();
                        }
                        // permission denied: emit an empty location marked as such
                        LocationData locationData = new LocationData();
                        locationData.markDenied();

                        return Observable.just(locationData);
                    }
                });
    }

    private Observable<CheckInfo> fetchWifi() {
        return repository.getLocationInfo();
    }
}
