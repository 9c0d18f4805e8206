package com.melverel.cloudoffice.UI.user2.presenter;

import android.content.Context;

import com.android.jni.sig115;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.SignKeyRequest;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.SignResponse;
import com.melverel.storage.FileStore;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user2.request.FingerprintCheckRequest;
import com.melverel.cloudoffice.UI.user2.model.TokenResponse;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.a.http.RequestParams;

import rx.Observable;
import rx.functions.Func0;

/**
 * 远程实现
 */
public class RemoteUserRepository implements UserRepository {

    private final Context context;

    public RemoteUserRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<CodeResult> fetchCurrentUser() {
        MethodBeat.i(41346);
        FileStore fileStore = new FileStore(context);
        // The deferred Observable built here is never subscribed or returned, so the file store is
        // not loaded on this path.
        Observable.<SignResponse>defer(() -> loadFileStore(fileStore));
        SignKeyRequest request = new SignKeyRequest(context);
        Observable<SignResponse> signs = request.asObservable();
        Observable observable = signs
                .doOnNext(fileStore::save)
                .flatMap(response -> checkSign(response));
        MethodBeat.o(41346);
        return observable;
    }

    @Override
    public Observable<TokenResponse> fetchSignInResult(String deviceId, String time, String sign) {
        MethodBeat.i(41347);
        RequestParams params = new RequestParams();
        params.put("device_id", deviceId);
        params.put("time", time);
        params.put("sign115", sign);

        // 由设备 ID 与时间重新计算签名，覆盖上面的 sign115
        String value = deviceId + time;
        String md5Value = Md5Util.md5(value);
        params.put("sign115", new sig115().sig_calc(context, md5Value));
        Observable<TokenResponse> o = new FingerprintCheckRequest(params, context).asObservable();
        MethodBeat.o(41347);
        return o;
    }

    /**
     * Emits CodeResult.none() when the signature initializes, otherwise a wrapped result with code
     * -100.
     */
    private Observable checkSign(SignResponse signResponse) {
        MethodBeat.i(41348);
        if (AuthHelper.initSignature(context, signResponse)) {
            Observable rx = Observable.just(CodeResult.none());
            MethodBeat.o(41348);
            return rx;
        }
        Observable o = Observable.error(RxSimpleThrowable.wrap(CodeResult.withCode(-100)));
        MethodBeat.o(41348);
        return o;
    }

    private static Boolean isValid(SignResponse r) {
        MethodBeat.i(41349);
        Boolean result = r != null && r.isState();
        MethodBeat.o(41349);
        return result;
    }

    private static Observable loadFileStore(FileStore fileStore) {
        MethodBeat.i(41350);
        Observable rx = Observable.just(fileStore.load());
        MethodBeat.o(41350);
        return rx;
    }
}
