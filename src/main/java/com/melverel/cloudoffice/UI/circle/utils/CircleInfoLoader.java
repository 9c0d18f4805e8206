package com.melverel.cloudoffice.UI.circle.utils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.request.CircleDataRequest;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import rx.Observable;

public class CircleInfoLoader {
    private volatile static CircleInfoLoader instance;
    /**
     * Double-checked locking; the volatile field makes sure no thread sees a partly built
     * instance.
     */
    public static CircleInfoLoader getInstance() {
        if (instance == null) {
            synchronized (CircleInfoLoader.class) {
                if (instance == null) {
                    instance = new CircleInfoLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the request through the io-to-main transformer, so results are delivered after the work
     * is moved off the main thread.
     */
    public Observable<String> loadCircleString() {
        return new CircleDataRequest(YYWCloudOfficeApplication.getInstance().getApplicationContext()).toObservable().
                compose(CalendarUtils.ioToMainTransformer()).
                flatMap(listResponse -> toStringObservable((ListResponse) listResponse));
    }

    /**
     * A failed response or null data becomes an empty string rather than an error.
     */
    private static Observable<String> toStringObservable(ListResponse listResponse) {
        return (listResponse.isSuccess() && listResponse.getData() != null) ? Observable.just((String) listResponse.getData()) :
                Observable.just("");
    }
}
