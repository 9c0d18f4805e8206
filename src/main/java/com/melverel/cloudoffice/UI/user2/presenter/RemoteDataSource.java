package com.melverel.cloudoffice.UI.user2.presenter;

import android.content.Context;

import com.android.jni.sig115;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.account.SignKeyRequest;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.SignResponse;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user2.request.FingerprintToggleRequest;
import com.melverel.cloudoffice.UI.user2.model.PlainResponse;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.storage.FileStore;
import com.melverel.util2.AuthHelper;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Fetches a sign key from the network, persists it, and initialises the signature before any item
 * request is sent.
 */
public class RemoteDataSource implements ItemDataSource {
  private final Context context;

  public RemoteDataSource(Context context) {
    this.context = context;
  }

  @Override public Observable<CodeResult> fetchCurrentItem() {
    MethodBeat.i(41308);
    FileStore store = new FileStore(context);
    // Deferred cached read; it is built here but not combined into the returned chain, and
    // validCheck is likewise not applied.
    Observable<SignResponse> signResponseObservable = Observable.defer((Func0<Observable<SignResponse>>)() -> {
      return loadFromStore(store);
    });
    SignKeyRequest request = new SignKeyRequest(context);

    Func1<SignResponse, Boolean> validCheck = response -> isValidResult(response);
    Observable<CodeResult> codeResultObservable = request.asObservable().doOnNext(new Action1<SignResponse>() {
      @Override public void call(SignResponse signResponse) {

        // Each fresh sign response is written to the store before it is resolved.
        store.save(signResponse);
      }
    }).flatMap(new Func1<SignResponse, Observable<CodeResult>>() {

      @Override public Observable<CodeResult> call(SignResponse signResponse) {

        return resolveResult(signResponse);
      }
    });
    MethodBeat.o(41308);
    return codeResultObservable;
  }

  private static Observable<SignResponse> loadFromStore(FileStore store) {
    MethodBeat.i(41312);
    Observable<SignResponse> responseObservable = Observable.just(store.load());
    MethodBeat.o(41312);
    return responseObservable;
  }

  private static Boolean isValidResult(SignResponse response) {
    MethodBeat.i(41311);
    Boolean valid = response != null && response.isState();
    MethodBeat.o(41311);
    return valid;
  }

  /**
   * Emits CodeResult.none() when the signature initialises; otherwise emits a wrapped CodeResult
   * with code -100 as an item, not as an onError.
   */
  private Observable<CodeResult> resolveResult(SignResponse signResponse) {
    MethodBeat.i(41310);
    if (AuthHelper.initSignature(context, signResponse)) {
      Observable<CodeResult> resultObservable = Observable.just(CodeResult.none());
      MethodBeat.o(41310);
      return resultObservable;
    }
    Observable<CodeResult> resultObservable =
        Observable.error(RxSimpleThrowable.wrap(CodeResult.withCode(-100)));
    MethodBeat.o(41310);
    return resultObservable;

  }

  @Override
  public Observable<PlainResponse> fetchItems(String deviceID, String time, int status, String sign) {
    MethodBeat.i(41309);
    RequestParams params = new RequestParams();
    params.put("device_id", deviceID);
    params.put("time", time);
    params.putInt("status", status);
    // The hash input order is deviceID, then status, then time, which differs from the parameter
    // order; e.g. "d1", 1, "t" hashes "d11t".
    String newSign = Md5Util.md5(deviceID + status + time);
    sig115 mSig115 = new sig115();
    params.put("sign115", mSig115.sig_calc(context, newSign));
    FingerprintToggleRequest request = new FingerprintToggleRequest(params, context);
    Observable<PlainResponse> plainResponseObservable = request.asObservable();
    MethodBeat.o(41309);
    return plainResponseObservable;
  }
}
