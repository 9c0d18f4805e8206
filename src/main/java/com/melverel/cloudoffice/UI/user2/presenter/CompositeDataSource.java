package com.melverel.cloudoffice.UI.user2.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CodeResult;
import com.melverel.cloudoffice.UI.user2.model.PlainResponse;

import rx.Observable;

/**
 * Every call goes to the primary source; the fallback is stored but never consulted.
 */
public class CompositeDataSource implements ItemDataSource {
  private final ItemDataSource fallbackSource;
  private final ItemDataSource primarySource;

  public CompositeDataSource(@NonNull ItemDataSource primary, @NonNull ItemDataSource fallback) {
    this.primarySource = primary;
    this.fallbackSource = fallback;
  }

  @Override public Observable<CodeResult> fetchCurrentItem() {
    MethodBeat.i(41293);
    Observable<CodeResult> codeResultObservable = primarySource.fetchCurrentItem();
    MethodBeat.o(41293);
    return codeResultObservable;
  }

  @Override
  public Observable<PlainResponse> fetchItems(String phoneNumber, String identify, int size, String flag) {
    MethodBeat.i(41294);
    Observable<PlainResponse> responseObservable =
        primarySource.fetchItems(phoneNumber, identify, size, flag);
    MethodBeat.o(41294);
    return responseObservable;
  }

}
