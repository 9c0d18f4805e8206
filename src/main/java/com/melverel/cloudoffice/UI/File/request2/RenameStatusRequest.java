package com.melverel.cloudoffice.UI.File.request2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.PlaceholderJsonModel;

public class RenameStatusRequest extends RenameRequest {

    @Override
    protected Object onSuccess(int state, String string) {
        MethodBeat.i(50574);
        PlaceholderJsonModel model = parseModel(state, string);
        MethodBeat.o(50574);
        return model;
    }

    @Override
    protected Object onFailureResult(int state, String string) {
        MethodBeat.i(50573);
        PlaceholderJsonModel model = buildModel(state, string);
        MethodBeat.o(50573);
        return model;
    }

    public RenameStatusRequest(Context context, String rid) {
        super(context);
        MethodBeat.i(50570);
        encrypted = false;
        this.params.put("req_id", rid);
        MethodBeat.o(50570);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected PlaceholderJsonModel parseModel(int state, String string) {
        MethodBeat.i(50571);
        PlaceholderJsonModel rxApsFileResult = (PlaceholderJsonModel) new PlaceholderJsonModel().parse(string);
        MethodBeat.o(50571);
        return rxApsFileResult;
    }

    protected PlaceholderJsonModel buildModel(int state, String string) {
        MethodBeat.i(50572);
        PlaceholderJsonModel rxApsFileResult = new PlaceholderJsonModel();
        rxApsFileResult.setCode(state);
        rxApsFileResult.setMessage(string);
        rxApsFileResult.setState(false);
        MethodBeat.o(50572);
        return rxApsFileResult;
    }

    @Override
    protected int getConfigHost() {
        return R.string.b6b;
    }
}
