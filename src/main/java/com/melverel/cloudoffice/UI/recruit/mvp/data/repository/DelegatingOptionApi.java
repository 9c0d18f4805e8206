package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AdminInfo;

import rx.Observable;

/**
 * ==============================================
 * <p/>
 *
 * Description: 代理访问类
 *
 * ==============================================
 */
public class DelegatingOptionApi implements OptionApi {
    /**
     * getOption uses primary only.
     */
    @NonNull
    private final OptionApi primary;
    @NonNull
    private final OptionApi secondary;

    public DelegatingOptionApi(@NonNull OptionApi primary, @NonNull OptionApi secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Observable<AdminInfo> getOption(int type) {
        MethodBeat.i(36494);
        Observable<AdminInfo> o = primary.getOption(type);
        MethodBeat.o(36494);
        return o;
    }
}
