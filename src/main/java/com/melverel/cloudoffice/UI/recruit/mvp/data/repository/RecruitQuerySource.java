package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.Me.entity.CertifiedFounderInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Lookup contract for company and identity checks, returning EnterpriseAuthInfo or IdCardVerify.
 */
public interface RecruitQuerySource {
    rx.Observable<EnterpriseAuthInfo> queryByMember(CertifiedFounderInfo member,String info);

    rx.Observable<EnterpriseAuthInfo> queryByName(String qiyename);

    rx.Observable<IdCardVerify> queryStats(String qiyename);

    /**
     * The only query that takes both request parameters and a separate username.
     */
    Observable<IdCardVerify> queryPage(RequestParams requestParams,String username);

    rx.Observable<EnterpriseAuthInfo> queryAll(String qiyename);
}
