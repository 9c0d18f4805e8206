package com.melverel.cloudoffice.UI.circle.presenter;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Holds the view and one subscription container; refresh drops both, so a presenter is not
 * reusable after it.
 */
public class BasePresenter<T extends LoadingView> implements Refreshable {
    public T view;
    public rx.subscriptions.CompositeSubscription subscriptions;

    public BasePresenter(T view) {
        MethodBeat.i(84722);
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        this.view = view;
        init();
        MethodBeat.o(84722);
    }

    public void init() {
    }


    Activity getActivity() {
        MethodBeat.i(84723);
        Activity activity = view.getContainerActivity();
        MethodBeat.o(84723);
        return activity;
    }

    /**
     * Ends every running request of this presenter and drops the view; isDetached is true after.
     */
    public void detach() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        view = null;
    }

    /**
     * Callbacks check this before touching the view, since the view may be cleared, its activity
     * gone or finishing, or the subscriptions ended.
     */
    public boolean isDetached() {
        MethodBeat.i(84724);
        if (view == null) {
            MethodBeat.o(84724);
            return true;
        }
        if (view.getContainerActivity() == null) {
            MethodBeat.o(84724);
            return true;

        }
        if (view.getContainerActivity().isFinishing()) {
            MethodBeat.o(84724);
            return true;

        }
        if (subscriptions == null) {
            MethodBeat.o(84724);
            return true;
        }
        if (subscriptions.isUnsubscribed()) {
            MethodBeat.o(84724);
            return true;
        }
        MethodBeat.o(84724);
        return false;
    }

    /**
     * Calls view.getViewActivity() without a null check, so call it only after isDetached has
     * returned false.
     */
    public String getErrorMessage() {
        MethodBeat.i(84725);
        String string = view.getContainerActivity().getString(R.string.bt_);
        MethodBeat.o(84725);
        return string;
    }

    /**
     * Nulls the view before ending the subscriptions, so a callback that still arrives finds
     * isDetached true.
     */
    @Override
    public void refresh() {
        MethodBeat.i(84726);
        view = null;
        subscriptions.unsubscribe();
        MethodBeat.o(84726);
    }
}
