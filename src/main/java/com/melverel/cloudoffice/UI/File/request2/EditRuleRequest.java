package com.melverel.cloudoffice.UI.File.request2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.EmptyResult;

public class EditRuleRequest extends RenameRequest {

    @Override
    protected Object onSuccess(int state, String string) {
        MethodBeat.i(50560);
        EmptyResult model = parseModel(state, string);
        MethodBeat.o(50560);
        return model;
    }

    @Override
    protected Object onFailureResult(int state, String string) {
        MethodBeat.i(50559);
        EmptyResult model = buildModel(state, string);
        MethodBeat.o(50559);
        return model;
    }

    public EditRuleRequest(Context context, String id, String name, String rule) {
        super(context);
        MethodBeat.i(50556);
        this.params.put("action", "edit");
        this.params.put("", id);
        this.params.put("rule_name", name);
        this.params.put("rules", rule);
        MethodBeat.o(50556);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected EmptyResult parseModel(int state, String string) {
        MethodBeat.i(50557);
        EmptyResult emptyResult = (EmptyResult) new EmptyResult().parse(string);
        MethodBeat.o(50557);
        return emptyResult;
    }

    protected EmptyResult buildModel(int state, String string) {
        MethodBeat.i(50558);
        EmptyResult emptyResult = new EmptyResult();
        emptyResult.setCode(state);
        emptyResult.setMessage(string);
        emptyResult.setState(false);
        MethodBeat.o(50558);
        return emptyResult;
    }


    @Override
    protected int getConfigHost() {
        return R.string.b6a;
    }
}
