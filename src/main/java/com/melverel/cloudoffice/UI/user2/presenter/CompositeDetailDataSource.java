package com.melverel.cloudoffice.UI.user2.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user2.model.StatusResponse;

import rx.Observable;

/**
 * 组合实现，只委托给第一个实现
 */
public class CompositeDetailDataSource implements DetailDataSource {

    private final DetailDataSource primary;
    private final DetailDataSource fallback;

    public CompositeDetailDataSource(@NonNull DetailDataSource primary, @NonNull DetailDataSource fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Observable<StatusResponse> fetchDetail(String param) {
        MethodBeat.i(41281);
        Observable<StatusResponse> rx = primary.fetchDetail(param);
        MethodBeat.o(41281);
        return rx;
    }
}
