package com.melverel.cloudoffice.UI.user2.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CodeResult;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user2.model.PlainResponse;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Drives the login flow: first obtains a CodeResult, then issues the item request, and reports
 * back to a weakly held view.
 */
public class LoginPresenter extends RxPresenter
    implements ItemContract.ItemPresenterApi {
  private final ItemDataSource dataSource;

  /**
   * Held weakly so a pending subscription does not keep a destroyed view alive; every view call is
   * guarded by isViewAttached().
   */
  private WeakReference<ItemContract.ItemView> viewRef;

  public LoginPresenter(ItemContract.ItemView view,
      @NonNull ItemDataSource dataSource) {
    MethodBeat.i(41329);
    this.dataSource = dataSource;
    attachView(view);
    MethodBeat.o(41329);
  }

  public void login(String phone, String pinCode, int type, String count) {
    MethodBeat.i(41330);
    // The item request is only built after fetchCurrentItem emits; the CodeResult itself is passed
    // on but not used by requestLogin.
    Observable<PlainResponse> observable =
        dataSource.fetchCurrentItem().flatMap(codeResult -> {
          return requestLogin(phone, pinCode, type, count, codeResult);
        });

    // Runs at termination, so loading is hidden on both success and error.
    Action0 action0 = new Action0() {
      @Override public void call() {
        MethodBeat.i(41297);
        if (isViewAttached()) {
          getView().hideLoading();
        }
        MethodBeat.o(41297);
      }
    };
    Action1<PlainResponse> action1 = new Action1<PlainResponse>() {
      @Override public void call(PlainResponse plainResponse) {
        MethodBeat.i(41306);
        deliverResult(plainResponse);
        MethodBeat.o(41306);
      }

      public void deliverResult(PlainResponse plainResponse) {
        MethodBeat.i(41305);
        if (isViewAttached()) {
          getView().showResult(plainResponse);
        }
        MethodBeat.o(41305);
      }
    };

    Action1<Throwable> act1 = new Action1<Throwable>() {
      @Override public void call(Throwable throwable) {
        MethodBeat.i(41299);
        handleError(throwable);
        MethodBeat.o(41299);
      }

      // Only errors that unwrap to a PlainResponse reach the view; any other throwable is dropped
      // silently.
      public void handleError(Throwable throwable) {
        MethodBeat.i(41298);
        Object serverError = RxSimpleThrowable.unwrap(throwable);
        if (serverError != null && serverError instanceof PlainResponse) {
          PlainResponse response = (PlainResponse) serverError;
          if (isViewAttached()) {
            getView().onFailure(response.getCode(), response.getMessage());
          }
        }
        MethodBeat.o(41298);
      }
    };
    // Work is subscribed on the io scheduler and observed on the main scheduler, so view callbacks
    // run on the UI thread; the subscription is tracked so the base presenter can release it.
    addSubscription(observable.subscribeOn(ioScheduler()).observeOn(mainScheduler()).doAfterTerminate(action0)
        .subscribe(action1, act1));
    MethodBeat.o(41330);
  }



  private Observable<PlainResponse> requestLogin(String phone, String pinCode, int type,
      String count, CodeResult codeResult) {
    MethodBeat.i(41334);
    Observable<PlainResponse> responseObservable =
        dataSource.fetchItems(phone, pinCode, type, count);
    MethodBeat.o(41334);
    return responseObservable;
  }

  /**
   * May return null if the view was collected; callers check isViewAttached() first.
   */
  public ItemContract.ItemView getView() {
    MethodBeat.i(41331);
    ItemContract.ItemView itemView = viewRef.get();
    MethodBeat.o(41331);
    return itemView;
  }

  public boolean isViewAttached() {
    MethodBeat.i(41332);
    boolean isAttached = (viewRef != null && viewRef.get() != null);
    MethodBeat.o(41332);
    return isAttached;
  }

  public void attachView(ItemContract.ItemView view) {
    MethodBeat.i(41333);
    viewRef = new WeakReference<>(view);
    MethodBeat.o(41333);
  }
}
