package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.Me.entity.CertifiedFounderInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;
import com.melverel.a.http.RequestParams;

import rx.Observable;

public class WrappedRecruitQuerySource implements RecruitQuerySource {
    private RecruitQuerySource source;
    public WrappedRecruitQuerySource(RecruitQuerySource source) {
        this.source = source;
    }
    @Override
    public rx.Observable<EnterpriseAuthInfo> queryByMember(CertifiedFounderInfo member, String info) {
        // Both arguments are forwarded unchanged; the inner source defines what a null member or
        // info means.
        rx.Observable<EnterpriseAuthInfo> enterpriseAuthInfoObservable = source.queryByMember(member,info);
        return enterpriseAuthInfoObservable;
    }

    @Override
    public rx.Observable<EnterpriseAuthInfo> queryByName(String qiyename) {
        // The same name goes to queryByName, queryStats and queryAll, but each returns a different
        // result.
        rx.Observable<EnterpriseAuthInfo> enterpriseAuthInfoObservable = source.queryByName(qiyename);
        return enterpriseAuthInfoObservable;
    }


    @Override
    public rx.Observable<IdCardVerify> queryStats(String qiyename) {
        Observable<IdCardVerify> idCardVerifyObservable = source.queryStats(qiyename);
        return idCardVerifyObservable;
    }

    @Override
    public Observable<IdCardVerify> queryPage(RequestParams requestParams,String username) {
        // The parameters and the username are passed through as given, with no merging here.
        Observable<IdCardVerify> idCardVerifyObservable = source.queryPage(requestParams,username);
        return idCardVerifyObservable;
    }

    @Override
    public rx.Observable<EnterpriseAuthInfo> queryAll(String qiyename) {
        // Forwarded as is; any filtering that sets this apart from queryByName lives in the inner
        // source.
        return source.queryAll(qiyename);
    }
}
