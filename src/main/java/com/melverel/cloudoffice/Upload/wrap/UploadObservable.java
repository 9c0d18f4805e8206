/*
 * Broadcasts progress totals as Long values; setChanged runs first because notifyObservers
 * otherwise skips observers.
 */
package com.melverel.cloudoffice.Upload.wrap;

import java.util.Observable;

public class UploadObservable extends Observable {
    public UploadObservable() {
    }

    public void notifyProgress(long progress) {
        this.setChanged();
        this.notifyObservers(Long.valueOf(progress));
    }
}
