package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.ServiceRecordList;

/**
 * Request task that loads one page of ServiceRecordList for a group.
 */
public class PagedLoader extends ListPresenter {

    @Override
    protected Object parseFailureResponse(int flag, String json) {
        MethodBeat.i(77300);
        ServiceRecordList result = buildError(flag, json);
        MethodBeat.o(77300);
        return result;
    }

    @Override
    protected Object parseSuccessResponse(int flag, String json) {
        MethodBeat.i(77301);
        ServiceRecordList result = parseJson(flag, json);
        MethodBeat.o(77301);
        return result;
    }

    public PagedLoader(Context context) {
        super(context);
    }


    protected ServiceRecordList parseJson(int flag, String json) {
        MethodBeat.i(77296);
        ServiceRecordList result = (ServiceRecordList) new ServiceRecordList().parse(json);
        MethodBeat.o(77296);
        return result;
    }

    protected ServiceRecordList buildError(int flag, String json) {
        MethodBeat.i(77297);
        // The false flag marks this as a failed result carrying the code and message.
        ServiceRecordList result = new ServiceRecordList(false, flag, json);
        MethodBeat.o(77297);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(77298);
        String result = buildPath(groupId, new int[]{R.string.mx});
        MethodBeat.o(77298);
        return result;
    }

    /**
     * groupId must be set before executeRequest, because detach builds the path from it. With pos
     * 20 and limit 10 the request sends start=20, limit=10.
     */
    public void loadPage(String uid, int pos, int limit) {
        MethodBeat.i(77299);
        this.groupId = uid;
        params.put("start", String.valueOf(pos));
        params.put("limit", String.valueOf(limit));
        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(77299);
    }
}
