package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;

import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceRecordLoader;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class ListEntityRequest extends JsonApiTask {


    public ListEntityRequest(RequestParams params, Context context, int type, PresenterListener listener) {
        super(params, context, type, listener);
    }

    @Override
    public AttendanceRecordLoader parseJson(int statusCode, String responseString) throws JSONException {
        return (AttendanceRecordLoader) new AttendanceRecordLoader().parse(responseString);
    }

    @Override
    public String detach() {
        return getMessage(new int[]{R.string.gx});
    }

}
