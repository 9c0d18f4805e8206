package com.melverel.cloudoffice.UI.circle.presenter;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.circle.model.GroupSelection;
import com.melverel.cloudoffice.UI.circle.request.CircleSettingsLoader;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import rx.Observable;

/**
 * Loads group selection data from the server, using only the supplied bundle as request
 * parameters.
 */
public class CircleRemoteSource implements CircleDataSource {
    Context context;

    public CircleRemoteSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<GroupSelection> loadCircleData(ParamBundle paramBundle) {
        RequestParams params = new RequestParams();
        paramBundle.copyParamsTo(params);
        // The transformer sets the threads, so callers receive results on the main thread without
        // scheduling anything themselves.
        return new CircleSettingsLoader(params, context).observe().compose(CalendarUtils.ioToMainTransformer());

    }

}
