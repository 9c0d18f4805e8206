package com.melverel.cloudoffice.Base.presenter;

/**
 * Base presenter that keeps a reference to its view, which subclasses can access by
 * calling getView(). Detaching clears the view and unsubscribes subscriptions2.
 */
public class BasePresenter<T extends PresenterView> {

    private T view;
    /**
     * Detach unsubscribes everything held here, so subclasses should add their subscriptions to
     * this container rather than keeping their own.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions2 = new rx.subscriptions.CompositeSubscription();
    /**
     * Keeps a request's subscription so that detach cancels it.
     */
    protected void addSubscription(rx.Subscription subscription) {
        subscriptions2.add(subscription);
    }

    public void setView(T view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        subscriptions2.unsubscribe();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public T getView() {
        return view;
    }

    /**
     * Does nothing when the view is detached; it does not throw.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) {
        }
    }
}
