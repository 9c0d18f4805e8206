package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel;

import rx.Observable;

/**
 * ==============================================
 * <p/>
 * Description: 数据代理层
 * <p/>
 * ==============================================
 */
public class DelegatingSessionApi implements SessionApi {
    /**
     * getSession reads from primary, but refreshSession writes through secondary. The two calls
     * use different sources.
     */
    @NonNull
    private final SessionApi primary;
    @NonNull
    private final SessionApi secondary;

    public DelegatingSessionApi(@NonNull SessionApi primary, @NonNull SessionApi secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Observable<JobCategoryModel> getSession() {
        MethodBeat.i(36507);
        Observable<JobCategoryModel> o = primary.getSession();
        MethodBeat.o(36507);
        return o;
    }

    @Override
    public Observable<SimpleOptionModel> refreshSession(String token, JobCategoryModel model) {
        MethodBeat.i(36508);
        Observable<SimpleOptionModel> o = secondary.refreshSession(token, model);
        MethodBeat.o(36508);
        return o;
    }
}
