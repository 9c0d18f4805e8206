/*
 * Receives progress totals from UploadObservable and stores each one as its wrapper's offset, so
 * getOffset reports the latest byte position sent.
 */
package com.melverel.cloudoffice.Upload.wrap;

import java.util.Observable;
import java.util.Observer;

/**
 * 上传监听
 */
public class UploadObserver implements Observer {

    private UploadFileWrapper wrapper;

    public UploadObserver(){

    }

    public UploadObserver(UploadFileWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void update(Observable observable, Object data) {

        Long offset = (Long) data;
        wrapper.setOffset(offset);
    }

}
