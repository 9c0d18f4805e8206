package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;

import rx.Observable;

public interface DetailApi {

    /**
     * The order of the three string arguments must match what the implementation expects.
     */
    Observable<JobPermission> queryDetail(String token, String jobId, String branchId);

}
