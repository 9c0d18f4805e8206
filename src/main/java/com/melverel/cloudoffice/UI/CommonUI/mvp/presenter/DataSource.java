package com.melverel.cloudoffice.UI.CommonUI.mvp.presenter;

import com.melverel.cloudoffice.UI.CommonUI.Model.TrustInfo;

import rx.Observable;

/**
 * Both calls return a stream that yields one trust info.
 */
public interface DataSource {
    Observable<TrustInfo> loadDefault();

    Observable<TrustInfo> loadTrusted(boolean trusted);
}
