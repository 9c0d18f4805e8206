package com.melverel.cloudoffice.UI.Message.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each observer once and notifies them only when a change has been marked pending.
 */
public abstract class Subject<T extends Observer> {


    List<T> observers = new ArrayList<>();

    boolean pending = false;

    /**
     * Nulls are rejected before locking, so the list never holds null.
     */
    public void addObserver(T observer) {
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        synchronized (this) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    protected void resetPending() {
        pending = false;
    }


    public synchronized void removeObserver(Observer observer) {

        observers.remove(observer);
    }


    public synchronized boolean isPending() {
        return pending;
    }

    /**
     * Does nothing unless pending is set; clearing it under the lock means two racing calls notify
     * only once.
     */
    public void notifyObservers(Object... args) {
        T[] tempObservers = null;
        // Snapshot under the lock; observers are called outside it
        synchronized (this) {
            if (isPending()) {
                resetPending();
                tempObservers = (T[]) new Observer[observers.size()];
                observers.toArray(tempObservers);
            }
        }
        if (tempObservers != null) {
            // Iterates the copy, so observers may add or remove themselves during dispatch.
            for (T t : tempObservers) {
                dispatch(t, args);
            }
        }

    }

    /**
     * Always notifies, whether or not a change was marked pending, and clears pending.
     */
    public void notifyChanged(Object... args) {
        T[] tempObservers;
        synchronized (this) {
            resetPending();
            tempObservers = (T[]) new Observer[observers.size()];
            observers.toArray(tempObservers);
        }
        for (T t : tempObservers) {
            dispatch(t, args);
        }
    }

    public synchronized void markPending() {
        pending = true;
    }

    public abstract void dispatch(T observer, Object... args);
}
