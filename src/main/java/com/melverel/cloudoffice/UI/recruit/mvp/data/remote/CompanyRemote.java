package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.entity.CertifiedFounderInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitQuerySource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.IdCardVerifyGetRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.IdCardVerifyPostRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.JobPostRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OpenRecruitUrlRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitUrlRequest;

import rx.Observable;

/**
 * Remote source for RecruitQuerySource; every query sets its domain from the key passed to that
 * method, and the key field stored at construction is not read by these methods.
 */
public class CompanyRemote implements RecruitQuerySource {
    private Context context;
    private String key;

    public CompanyRemote(Context context, String mKey) {
        this.context = context;
        this.key = mKey;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitQuerySource
    public Observable<EnterpriseAuthInfo> queryByMember(CertifiedFounderInfo certifiedFounderInfo, String key) {
        MethodBeat.i(36551);
        JobPostRequest request = new JobPostRequest(this.context);
        if (certifiedFounderInfo != null) {
            request.putParam("group_name", certifiedFounderInfo.getCompanyName());
            request.putParam("society_code", certifiedFounderInfo.getSocietyCode());
            request.putParam("legal_person_name", certifiedFounderInfo.getLegalPersonName());
            request.putParam("legal_person_id_card", certifiedFounderInfo.getLegalPersonCode());
            // The two image fields carry the local SHA-1 values, not the images themselves.
            request.putParam("legal_person_id_card_img", certifiedFounderInfo.getLocalCompanyPersonCodeImageSha1());
            request.putParam("commercial_instrument", certifiedFounderInfo.getLocalCompanyImageSha1());
            // name, area, location and trade are added only when getIsRecruit() is 0; any other
            // value sends just the company and legal person fields.
            if (certifiedFounderInfo.getIsRecruit() == 0) {
                request.putParam("name", certifiedFounderInfo.getCompany());
                request.putParam("area_id", certifiedFounderInfo.getInitCode());
                request.putParam("location", certifiedFounderInfo.getLocation());
                request.putParam("trade_id", certifiedFounderInfo.getIndustryId());
            }
        }
        // Domain is set after all params so the request goes out with the complete form.
        request.toTestDomain(key);
        Observable<EnterpriseAuthInfo> isConfigHostEnabled = request.isConfigHostEnabled();
        MethodBeat.o(36551);
        return isConfigHostEnabled;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitQuerySource
    public Observable<EnterpriseAuthInfo> queryByName(String key) {
        MethodBeat.i(36552);
        RecruitUrlRequest recruitUrlRequest = new RecruitUrlRequest(this.context);
        recruitUrlRequest.toTestDomain(key);
        Observable<EnterpriseAuthInfo> isConfigHostEnabled = recruitUrlRequest.isConfigHostEnabled();
        MethodBeat.o(36552);
        return isConfigHostEnabled;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitQuerySource
    public Observable<IdCardVerify> queryPage(RequestParams params, String key) {
        MethodBeat.i(36554);
        IdCardVerifyPostRequest request = new IdCardVerifyPostRequest(params, this.context);
        request.toTestDomain(key);
        Observable<IdCardVerify> isConfigHostEnabled = request.isConfigHostEnabled();
        MethodBeat.o(36554);
        return isConfigHostEnabled;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitQuerySource
    public Observable<IdCardVerify> queryStats(String key) {
        MethodBeat.i(36553);
        IdCardVerifyGetRequest request = new IdCardVerifyGetRequest(this.context);
        request.toTestDomain(key);
        Observable<IdCardVerify> isConfigHostEnabled = request.isConfigHostEnabled();
        MethodBeat.o(36553);
        return isConfigHostEnabled;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitQuerySource
    public Observable<EnterpriseAuthInfo> queryAll(String key) {
        MethodBeat.i(36555);
        OpenRecruitUrlRequest urlRequest = new OpenRecruitUrlRequest(this.context);
        urlRequest.toTestDomain(key);
        Observable<EnterpriseAuthInfo> isConfigHostEnabled = urlRequest.isConfigHostEnabled();
        MethodBeat.o(36555);
        return isConfigHostEnabled;
    }
}
