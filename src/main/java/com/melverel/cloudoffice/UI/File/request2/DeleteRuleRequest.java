package com.melverel.cloudoffice.UI.File.request2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.NoopJsonModel;

public class DeleteRuleRequest extends RenameRequest {

    @Override
    protected Object onSuccess(int state, String string) {
        MethodBeat.i(50555);
        NoopJsonModel model = parseModel(state, string);
        MethodBeat.o(50555);
        return model;
    }

    @Override
    protected Object onFailureResult(int state, String string) {
        MethodBeat.i(50554);
        NoopJsonModel model = buildModel(state, string);
        MethodBeat.o(50554);
        return model;
    }

    public DeleteRuleRequest(Context context, String id) {
        super(context);
        MethodBeat.i(50551);
        this.params.put("action", "delete");
        this.params.put("", id);
        MethodBeat.o(50551);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected NoopJsonModel parseModel(int state, String string) {
        MethodBeat.i(50552);
        NoopJsonModel rxApsFileResult = (NoopJsonModel) new NoopJsonModel().parse(string);
        MethodBeat.o(50552);
        return rxApsFileResult;
    }

    protected NoopJsonModel buildModel(int state, String string) {
        MethodBeat.i(50553);
        NoopJsonModel rxApsFileResult = new NoopJsonModel();
        rxApsFileResult.setCode(state);
        rxApsFileResult.setMessage(string);
        rxApsFileResult.setState(false);
        MethodBeat.o(50553);
        return rxApsFileResult;
    }

    @Override
    protected int getConfigHost() {
        return R.string.b6a;
    }
}
