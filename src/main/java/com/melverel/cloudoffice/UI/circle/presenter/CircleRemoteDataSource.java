package com.melverel.cloudoffice.UI.circle.presenter;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.circle.model.ResumeItem;
import com.melverel.cloudoffice.UI.circle.request.CircleNoticeLoader;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import rx.Observable;

/**
 * Remote source that sends the bundle's parameters to the circle notice loader.
 */
public class CircleRemoteDataSource implements CircleDataSource {

    Context context;

    public CircleRemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ResumeItem> loadCircleData(ParamBundle bundle) {
        RequestParams params = new RequestParams();
        bundle.copyParamsTo(params);

        return new CircleNoticeLoader(params, context).toObservable().compose(CalendarUtils.ioToMainTransformer());
    }
}
