package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitApplyContract.RecruitApplyPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitApplyContract.RecruitApplyView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitListApi;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for the resume filter screen. Both requests run on the io scheduler and deliver
 * results on the main scheduler, so view callbacks happen on the main thread.
 */
public class ResumeFilterPresenter extends RecruitApplyPresenter {

    public ResumeFilterPresenter(RecruitApplyView view, RecruitListApi dataSource) {
        super(view, dataSource);
    }

    @Override
    public void refresh() {
        MethodBeat.i(35889);
        // The subscription is registered with addSubscription, so it is tied to the presenter's
        // lifetime and is not left running on its own.
        addSubscription(dataSource.fetchAll(getContext())
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<RecruitUserSetting>() {
                    @Override
                    public void call(RecruitUserSetting userSetting) {
                        onRefreshSuccess(userSetting);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onRefreshError(throwable);
                    }
                }));
        MethodBeat.o(35889);
    }

    /**
     * The success result reaches the view only while one is attached; a result that arrives after
     * the view is gone is dropped.
     */
    private void onRefreshSuccess(RecruitUserSetting entity) {
        MethodBeat.i(35895);
        if (isViewAttached()) {
            getView().onSettingLoaded(entity);
        }
        MethodBeat.o(35895);
    }

    /**
     * An error only unwraps its payload and checks its type. The view is never told, so a failed
     * refresh gives the view no callback at all.
     */
    private void onRefreshError(Throwable throwable) {
        MethodBeat.i(35894);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(throwable);
            if (o != null && o instanceof RecruitUserSetting) {
                RecruitUserSetting result = (RecruitUserSetting) o;
            }
        }
        MethodBeat.o(35894);
    }

    /**
     * Integer filters use a negative value to mean "not set" and are then left out of the request.
     * The exceptions are job_id and status, which are always sent.
     */
    @Override
    public void searchResumes(int reserved, int work_exp, int edu, int work_place, int work_type, int expect_salary_month, int work_state, int age_min, int age_max, int marriage, int gender, int birthplace, int job_id, int status, String cond_cates, int is_manage, int only_show_allow_resume, int is_collect, int recruit_channel_id, String work_pay_min, String work_pay_max) {
        MethodBeat.i(35890);
        addSubscription(dataSource.fetchFiltered(getContext(),
                buildFilterParams(reserved, work_exp, edu, work_place, work_type, expect_salary_month, work_state, age_min, age_max, marriage, gender, birthplace, job_id, status, cond_cates, is_manage, only_show_allow_resume, is_collect, recruit_channel_id, work_pay_min, work_pay_max))
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<RecruitUserSetting>() {
                    @Override
                    public void call(RecruitUserSetting userSetting) {
                        onSearchSuccess(userSetting);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onSearchError(throwable);
                    }
                }));
        MethodBeat.o(35890);
    }

    private void onSearchSuccess(RecruitUserSetting entity) {
        MethodBeat.i(35893);
        if (isViewAttached()) {
            getView().onSettingUpdated(entity);
        }
        MethodBeat.o(35893);
    }

    /**
     * As with refresh errors, a failed search is unwrapped but never passed to the view.
     */
    private void onSearchError(Throwable throwable) {
        MethodBeat.i(35892);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(throwable);
            if (o != null && o instanceof RecruitUserSetting) {
                RecruitUserSetting result = (RecruitUserSetting) o;
            }
        }
        MethodBeat.o(35892);
    }

    private RequestParams buildFilterParams(int reserved, int work_exp, int edu, int work_place, int work_type, int expect_salary_month, int work_state, int age_min, int age_max, int marriage, int gender, int birthplace, int job_id, int status, String cond_cates, int is_manage, int only_show_allow_resume, int is_collect, int recruit_channel_id, String work_pay_min, String work_pay_max) {
        MethodBeat.i(35891);
        RequestParams params = new RequestParams();
        // The key is spelled "only_show_mange" here, and is_collect is sent as
        // "only_show_collect". The server reads these exact keys, so keep them unchanged.
        if (is_manage >= 0) {
            params.putInt("only_show_mange", is_manage);
        }
        if (only_show_allow_resume >= 0) {
            params.putInt("only_show_allow_resume", only_show_allow_resume);
        }
        if (is_collect >= 0) {
            params.putInt("only_show_collect", is_collect);
        }
        if (work_exp >= 0) {
            params.putInt("work_exp", work_exp);
        }
        if (edu >= 0) {
            params.putInt("edu", edu);
        }
        if (work_place >= 0) {
            params.putInt("work_place", work_place);
        }
        if (work_type >= 0) {
            params.putInt("work_type", work_type);
        }
        if (expect_salary_month >= 0) {
            params.putInt("expect_salary_month", expect_salary_month);
        }
        if (work_state >= 0) {
            params.putInt("work_status", work_state);
        }

        // "min,max", either side left empty when not set
        if (age_min > 0 || age_max > 0) {
            StringBuilder age = new StringBuilder();
            if (age_min > 0) {
                age.append(age_min);
            }
            age.append(",");
            if (age_max > 0) {
                age.append(age_max);
            }
            params.put("age_range", age.toString());
        }
        if (marriage >= 0) {
            params.putInt("marriage", marriage);
        }
        if (gender >= 0) {
            params.putInt("gender", gender);
        }
        if (birthplace >= 0) {
            params.putInt("birthplace", birthplace);
        }

        // Status 115 is the only value that turns on only_show_new_resume=1. Every other status
        // sends 0, and the status itself is sent in both cases.
        params.putInt("job_id", job_id);
        if (status == 115) {
            params.putInt("status", status);
            params.putInt("only_show_new_resume", 1);
        } else {
            params.putInt("status", status);
            params.putInt("only_show_new_resume", 0);
        }

        // These string fields are always put, with no empty check, so whatever the caller passes
        // goes into the request unchanged.
        params.put("condition_cates", cond_cates);
        if (recruit_channel_id >= 0) {
            params.putInt("recruit_channel_id", recruit_channel_id);
        }
        params.put("work_pay_min", work_pay_min);
        params.put("work_pay_max", work_pay_max);

        MethodBeat.o(35891);
        return params;
    }

}
