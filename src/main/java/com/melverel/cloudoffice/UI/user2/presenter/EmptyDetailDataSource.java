package com.melverel.cloudoffice.UI.user2.presenter;

import android.content.Context;

import com.melverel.cloudoffice.UI.user2.model.StatusResponse;

import rx.Observable;

/**
 * 空实现
 */
public class EmptyDetailDataSource implements DetailDataSource {

    private final Context context;

    public EmptyDetailDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<StatusResponse> fetchDetail(String param) {
        return null;
    }
}
