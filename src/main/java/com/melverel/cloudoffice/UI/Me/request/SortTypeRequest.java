package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.UserSizeResult;
import com.melverel.a.http.RequestParams;

public class SortTypeRequest extends ListPresenter {

     /**
      * This sort type is set here but is not added to the request parameters.
      */
     private int sortType = 3 ;

    public SortTypeRequest(RequestParams params ,Context context) {
        super(params, context);
    }

    @Override
    protected UserSizeResult parseEntity(int code, String json) {
        return (UserSizeResult) new UserSizeResult().parse(json);
    }

    @Override
    protected UserSizeResult buildEntity(int code, String json) {
        return new UserSizeResult(false, code, json);
    }

    @Override
    public String getUrl() {
        return buildUrl(getKey(), new int[]{R.string.ma});
    }
}
