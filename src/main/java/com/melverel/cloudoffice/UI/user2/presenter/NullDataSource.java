package com.melverel.cloudoffice.UI.user2.presenter;

import android.content.Context;

import com.melverel.account.model.CodeResult;
import com.melverel.cloudoffice.UI.user2.model.PlainResponse;

import rx.Observable;

/**
 * Placeholder source: both fetch methods return null rather than an Observable, so a caller that
 * chains on the result gets a NullPointerException.
 */
public class NullDataSource implements ItemDataSource {
  private final Context context;

  public NullDataSource(Context context) {
    this.context = context;
  }

  @Override public Observable<CodeResult> fetchCurrentItem() {
    return null;
  }

  @Override
  public Observable<PlainResponse> fetchItems(String phone, String pinCode, int type, String count) {
    return null;
  }
}
