package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;

import rx.Observable;

/**
 * ==============================================
 * <p/>
 * Description: 代理转发
 * <p/>
 * ==============================================
 */
public class DelegatingDetailApi implements DetailApi {
    /**
     * All queries go to primary. secondary is not used.
     */
    @NonNull
    private final DetailApi primary;
    @NonNull
    private final DetailApi secondary;

    public DelegatingDetailApi(@NonNull DetailApi primary, @NonNull DetailApi secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Observable<JobPermission> queryDetail(String token, String managerId, String jobId) {
        MethodBeat.i(36542);
        // Arguments are passed in order. The interface names the second and third parameters jobId
        // and branchId, not managerId and jobId.
        Observable<JobPermission> o = primary.queryDetail(token, managerId, jobId);
        MethodBeat.o(36542);
        return o;
    }
}
