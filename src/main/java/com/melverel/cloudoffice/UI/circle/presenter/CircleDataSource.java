package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;

import rx.Observable;

/**
 * Source of circle data built from a ParamBundle, so presenters do not depend on how it is
 * fetched.
 */
public interface CircleDataSource {


    Observable<? extends ListResponse> loadCircleData(ParamBundle paramBundle);
}
