package com.melverel.cloudoffice.UI.CommonUI.mvp.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.TrustInfo;
import com.melverel.cloudoffice.UI.CommonUI.version.GetRequest;
import com.melverel.cloudoffice.UI.CommonUI.version.PostRequest;

import rx.Observable;

/**
 * Builds the trust requests on the given context.
 */
public class DataSourceImpl implements DataSource {

    @NonNull
    private final Context context;

    public DataSourceImpl(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public Observable<TrustInfo> loadDefault() {
        MethodBeat.i(73116);
        GetRequest request=new GetRequest(context);
        // A GET that names the setting to read.
        request.putParam("key", "tv_is_trusted");
        Observable<TrustInfo> observable = request.isConfigHostEnabled();
        MethodBeat.o(73116);
        return observable;
    }

    @Override
    public Observable<TrustInfo> loadTrusted(boolean trusted) {
        MethodBeat.i(73117);
        PostRequest request = new PostRequest(context);
        // A POST that writes the setting; true is sent as 1 and false as 0.
        request.putParam("asc_file", "0");
        request.putParam("tv_is_trusted", trusted ? 1 : 0);
        // The request is only built here; nothing is sent until the stream is subscribed.
        Observable<TrustInfo> observable = request.isConfigHostEnabled();
        MethodBeat.o(73117);
        return observable;
    }
}
