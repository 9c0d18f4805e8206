package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AdminInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.OptionApi;

import rx.Observable;

/**
 * getOption returns null for every code.
 */
public class StubAuditSource implements OptionApi {

    private Context context;

    public StubAuditSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<AdminInfo> getOption(int code) {
        return null;
    }
}
