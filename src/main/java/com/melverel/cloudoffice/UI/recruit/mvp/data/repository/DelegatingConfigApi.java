package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CategoryList;

import rx.Observable;

/**
 * ==============================================
 * <p/>
 * Description: 数据层代理模式
 * <p/>
 * ==============================================
 */
public class DelegatingConfigApi implements ConfigApi {
    /**
     * getConfig always reads from primary.
     */
    @NonNull
    private final ConfigApi primary;
    @NonNull
    private final ConfigApi secondary;

    public DelegatingConfigApi(@NonNull ConfigApi primary, @NonNull ConfigApi secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Observable<CategoryList> getConfig() {
        MethodBeat.i(36546);
        Observable<CategoryList> o = primary.getConfig();
        MethodBeat.o(36546);
        return o;
    }

}
