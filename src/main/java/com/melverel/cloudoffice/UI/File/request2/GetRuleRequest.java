package com.melverel.cloudoffice.UI.File.request2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.RuleListModel;

public class GetRuleRequest extends RenameRequest {

    @Override
    protected Object onSuccess(int state, String string) {
        MethodBeat.i(50569);
        RuleListModel model = parseModel(state, string);
        MethodBeat.o(50569);
        return model;
    }

    @Override
    protected Object onFailureResult(int state, String string) {
        MethodBeat.i(50568);
        RuleListModel model = buildModel(state, string);
        MethodBeat.o(50568);
        return model;
    }

    public GetRuleRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    protected RuleListModel parseModel(int state, String string) {
        MethodBeat.i(50566);
        RuleListModel rxApsFileResult = (RuleListModel) new RuleListModel().parse(string);
        MethodBeat.o(50566);
        return rxApsFileResult;
    }

    protected RuleListModel buildModel(int state, String string) {
        MethodBeat.i(50567);
        RuleListModel rxApsFileResult = new RuleListModel();
        rxApsFileResult.setCode(state);
        rxApsFileResult.setMessage(string);
        rxApsFileResult.setState(false);
        MethodBeat.o(50567);
        return rxApsFileResult;
    }

    @Override
    protected int getConfigHost() {
        return R.string.b6a;
    }
}
