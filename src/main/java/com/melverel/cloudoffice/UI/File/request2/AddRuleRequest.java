package com.melverel.cloudoffice.UI.File.request2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.EmptyFileResult;

public class AddRuleRequest extends RenameRequest {

    @Override
    protected Object onSuccess(int state, String string) {
        MethodBeat.i(50565);
        EmptyFileResult model = parseModel(state, string);
        MethodBeat.o(50565);
        return model;
    }

    @Override
    protected Object onFailureResult(int state, String string) {
        MethodBeat.i(50564);
        EmptyFileResult model = buildModel(state, string);
        MethodBeat.o(50564);
        return model;
    }

    public AddRuleRequest(Context context, String name, String rule) {
        super(context);
        MethodBeat.i(50561);
        this.params.put("action", "add");
        this.params.put("rule_name", name);
        this.params.put("rules", rule);
        MethodBeat.o(50561);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected EmptyFileResult parseModel(int state, String string) {
        MethodBeat.i(50562);
        EmptyFileResult rxApsFileResult = (EmptyFileResult) new EmptyFileResult().parse(string);
        MethodBeat.o(50562);
        return rxApsFileResult;
    }

    protected EmptyFileResult buildModel(int state, String string) {
        MethodBeat.i(50563);
        EmptyFileResult rxApsFileResult = new EmptyFileResult();
        rxApsFileResult.setCode(state);
        rxApsFileResult.setMessage(string);
        rxApsFileResult.setState(false);
        MethodBeat.o(50563);
        return rxApsFileResult;
    }

    @Override
    protected int getConfigHost() {
        return R.string.b6a;
    }
}
