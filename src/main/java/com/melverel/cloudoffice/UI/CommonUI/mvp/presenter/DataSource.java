package com.melverel.cloudoffice.UI.CommonUI.mvp.presenter;

import com.melverel.cloudoffice.UI.CommonUI.Model.TrustInfo;

import rx.f_2;

/**
 * Both calls return a stream that yields one trust info.
 */
public interface DataSource {
    f_2<TrustInfo> loadDefault();

    f_2<TrustInfo> loadTrusted(boolean trusted);
}
