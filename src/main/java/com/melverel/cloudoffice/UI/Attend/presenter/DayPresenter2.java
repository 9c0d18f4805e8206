package com.melverel.cloudoffice.UI.Attend.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Attend.request.AttendRecordRequest;
import com.melverel.cloudoffice.UI.Attend.data.ScheduleSource;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecordResponse;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleListResponse;

import rx.Subscriber;

/**
 * The list comes from AttendRecordRequest built per call; the detail comes from the injected
 * ScheduleSource.
 */
public class DayPresenter2 extends RxPresenter implements DayContract2.Presenter {
    @NonNull
    DayContract2.View2 view;
    private Context context;
    private String groupId;
    private String userId;

    private AttendRecordRequest api;
    private ScheduleSource model;


    public DayPresenter2(Context context, @NonNull DayContract2.View2 view, String groupId, String userId, ScheduleSource model) {
        this.context = context;
        this.view = view;
        this.groupId = groupId;
        this.userId = userId;
        this.model = model;
    }

    /**
     *  加载日期列表
     * @param day
     */
    public void loadDayList(String day) {
        api = new AttendRecordRequest(context, groupId);
        api.putParam("date", day);
        api.putParam("user_id", userId);
        // is_sch=1 is sent on every list request.
        api.putParam("is_sch", 1);

        // Loading is cleared on completion or on error.
        view.setLoading(true);
        addSubscription(
                api.isConfigHostEnabled()
                        .compose(ioTransformer())
                        .subscribe(new Subscriber<ScheduleListResponse>() {
                            @Override
                            public void onCompleted() {
                                view.setLoading(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.showError(e);
                                view.setLoading(false);
                            }

                            @Override
                            public void onNext(ScheduleListResponse list) {
                                view.showDayList(list);
                            }
                        })

        );

    }

    /**
     *  加载日期详情
     * @param day
     * @param userId
     */
    public void loadDayDetail(String day, String userId) {
        addSubscription(
                model.fetchSchedule(day, userId)
                        .compose(ioTransformer())
                        .subscribe(new Subscriber<AttendRecordResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Object data = RxSimpleThrowable.unwrap(e);
                                // Errors without an AttendRecordResponse payload are shown
                                // as a general error, and loading is never touched here.
                                if (data != null && data instanceof AttendRecordResponse) {
                                    AttendRecordResponse result = (AttendRecordResponse) data;
                                    view.showDayDetailError(result);
                                } else {
                                    view.showError(e);
                                }
                            }

                            @Override
                            public void onNext(AttendRecordResponse s) {
                                // A response that is not successful is sent to the error callback
                                // instead of being dropped.
                                if (s.isSuccess()){
                                    view.showDayDetail(s);
                                }else {
                                    view.showDayDetailError(s);
                                }
                            }
                        })

        );
    }


}
