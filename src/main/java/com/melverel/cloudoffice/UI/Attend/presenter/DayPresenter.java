package com.melverel.cloudoffice.UI.Attend.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Attend.data.AttendApi;
import com.melverel.cloudoffice.UI.Attend.model.AttendPair;
import com.melverel.cloudoffice.UI.Attend.model.OutsidePowerSetting;
import com.melverel.cloudoffice.UI.Attend.model.PunchStatus;

import rx.Observable;
import rx.Subscriber;

/**
 * 当前天时间
 *
 */

public class DayPresenter extends RxPresenter implements DayContract.Presenter {

    @NonNull
    private final DayContract.View2 view;
    @NonNull
    private final AttendApi attendApi;

    public DayPresenter(@NonNull DayContract.View2 view, @NonNull AttendApi api) {
        MethodBeat.i(69330);
        this.view = view;
        this.attendApi = api;
        view.setPresenter(this);
        MethodBeat.o(69330);
    }

    /**
     * 同时加载考勤信息与当天统计
     *
     * @param date  日期
     * @param force 强制执行
     */
    @Override
    public void loadDayInfo(String date, boolean force) {
        MethodBeat.i(69331);
        // Observable.a with a combiner zips the two streams into one AttendPair. Either source
        // failing fails the whole load.
        addSubscription(Observable.zip(
                this.attendApi.getAttendInfo(date),
                this.attendApi.getDayStat(date), AttendPair::new)
                .compose(ioTransformer())
                .doOnSubscribe(() -> DayPresenter.this.showDayInfoLoading(force))
                .subscribe(new Subscriber<AttendPair>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MethodBeat.i(69381);
                        // Loading is turned off before the error is inspected, so it also clears
                        // for errors that are not forwarded.
                        DayPresenter.this.view.showLoading(false, force);
                        Object object = RxSimpleThrowable.unwrap(throwable);
                        // Only a PunchStatus error reaches the view; a failure carrying an
                        // OutsidePowerSetting, or any other type, ends with just loading hidden.
                        if (object != null && object instanceof PunchStatus) {
                            PunchStatus e = (PunchStatus) object;
                            DayPresenter.this.view.onDayInfoError(e.getCode(), e.getMessage(), e);
                        }
                        MethodBeat.o(69381);
                    }

                    @Override
                    public void onNext(AttendPair attendPair) {
                        MethodBeat.i(69382);
                        // Hide loading before delivering, so the view is not busy when it renders
                        // the pair.
                        DayPresenter.this.view.showLoading(false, force);
                        DayPresenter.this.view.onDayInfoLoaded(attendPair);
                        MethodBeat.o(69382);
                    }
                }));
        MethodBeat.o(69331);
    }

    private void showDayInfoLoading(boolean force) {
        MethodBeat.i(69334);
        this.view.showLoading(true, force);
        MethodBeat.o(69334);
    }

    /**
     * 加载当天统计
     *
     * @param date 日期
     */
    @Override
    public void loadDayStat(String date, boolean force) {
        MethodBeat.i(69332);
        // Uses the same day stat call as loadDayInfo, but alone; errors unwrap to
        // OutsidePowerSetting.
        Observable<OutsidePowerSetting> stat = this.attendApi.getDayStat(date);
        addSubscription(stat.compose(ioTransformer())
                .doOnSubscribe(() -> DayPresenter.this.showDayStatLoading(force))
                .subscribe(new Subscriber<OutsidePowerSetting>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        MethodBeat.i(69348);
                        // Cleared on every error path, even when the error is not forwarded.
                        DayPresenter.this.view.showLoading(false, force);
                        Object object = RxSimpleThrowable.unwrap(error);
                        if (object != null && object instanceof OutsidePowerSetting) {
                            OutsidePowerSetting e = (OutsidePowerSetting) object;
                            DayPresenter.this.view.onDayStatError(e.getCode(), e.getMessage(), e);
                        }
                        MethodBeat.o(69348);
                    }

                    @Override
                    public void onNext(OutsidePowerSetting info) {
                        MethodBeat.i(69349);
                        DayPresenter.this.view.showLoading(false, force);
                        DayPresenter.this.view.onDayStatLoaded(info);
                        MethodBeat.o(69349);
                    }
                }));
        MethodBeat.o(69332);
    }

    /**
     * 处理加载数据前的准备工作
     *
     * @param force 加载类型
     */
    private void showDayStatLoading(boolean force) {
        MethodBeat.i(69333);
        view.showLoading(true, force);
        MethodBeat.o(69333);
    }
}
