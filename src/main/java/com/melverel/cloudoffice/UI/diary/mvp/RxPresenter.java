package com.melverel.cloudoffice.UI.diary.mvp;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Destroyable;

import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter that owns a CompositeSubscription; view is marked NonNull but never set here.
 */
public class RxPresenter<T extends PresenterHost> implements Destroyable {

    @NonNull
    protected T view;

    @NonNull
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public RxPresenter() {
        MethodBeat.i(88226);
        // Runs from the constructor, before any subclass fields are set, so overrides must not use
        // them.
        init();
        MethodBeat.o(88226);
    }

    public void init() {
    }

    /**
     * Counts as detached when the host activity is gone or finishing, or when the subscriptions
     * report true; view must be set first.
     */
    public boolean isDetached() {
        MethodBeat.i(88227);
        if (view.getActivity() == null) {
            MethodBeat.o(88227);
            return true;
        }
        if (view.getActivity().isFinishing()) {
            MethodBeat.o(88227);
            return true;
        }
        if (subscriptions.isUnsubscribed()){
            MethodBeat.o(88227);
            return true;
        }
        MethodBeat.o(88227);
        return false;
    }

    @Override
    public void destroy() {
        MethodBeat.i(88228);
        // Clears the subscriptions, then makes the second call on the same composite.
        subscriptions.unsubscribe();
        subscriptions.clear();
        MethodBeat.o(88228);
    }

}
