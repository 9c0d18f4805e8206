package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.response.StateResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.DataStringResultProvider;
import com.melverel.cloudoffice.UI.Me.request3.ProfilePresenter;

import org.json.JSONException;

/**
 * Request task whose parsed result is a DataStringResultProvider, handed to the attached
 * ProfilePresenter through onDataLoaded.
 */
public class ProfileLoader extends JsonApiTask<DataStringResultProvider, ProfilePresenter> {

    @Override
    public DataStringResultProvider parseJson(int flag, String json) throws JSONException {
        MethodBeat.i(77121);
        DataStringResultProvider result = buildEntity(flag, json);
        MethodBeat.o(77121);
        return result;
    }

    public ProfileLoader(RequestParams params, Context context, int what, ProfilePresenter view) {
        super(params, context, what, view);
    }

    /**
     * Both arguments are ignored for routing; the body is parsed as-is and any JSONException
     * propagates to parseJson's caller.
     */
    public DataStringResultProvider buildEntity(int flag, String json) throws JSONException {
        MethodBeat.i(77118);
        DataStringResultProvider result = (DataStringResultProvider) new DataStringResultProvider().parse(json);
        MethodBeat.o(77118);
        return result;
    }

    @Override
    public void postResult(Object entity) {
        MethodBeat.i(77119);
        // The listener is the ProfilePresenter given to the constructor; the cast assumes entity
        // came from buildEntity.
        ((ProfilePresenter) listener).onDataLoaded(((ProfilePresenter) listener).getAttachedView(), resultHolder, (DataStringResultProvider) entity);
        MethodBeat.o(77119);
    }

    @Override
    public String detach() {
        MethodBeat.i(77120);
        String result = buildKey(new int[]{R.string.j9});
        MethodBeat.o(77120);
        return result;
    }
}
