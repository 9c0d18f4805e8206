package com.melverel.cloudoffice.UI.Demo.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Demo.model.DemoInfo;

public class DemoRequest extends ListPresenter {

    @Override
    protected Object parseFailureResponse(int state, String string) {
        MethodBeat.i(34707);
        DemoInfo demoInfo = newModel(state, string);
        MethodBeat.o(34707);
        return demoInfo;
    }

    @Override
    protected Object parseError(int state, String string) {
        MethodBeat.i(34708);
        DemoInfo demoInfo = parseModel(state, string);
        MethodBeat.o(34708);
        return demoInfo;
    }

    public DemoRequest(Context context) {
        super(context);
    }

    protected DemoInfo parseModel(int state, String string) {
        MethodBeat.i(34703);
        DemoInfo rxDemoInfo = (DemoInfo) new DemoInfo().parse(string);
        MethodBeat.o(34703);
        return rxDemoInfo;
    }

    protected DemoInfo newModel(int state, String string) {
        MethodBeat.i(34704);
        DemoInfo rxDemoInfo = new DemoInfo(false, state, string);
        MethodBeat.o(34704);
        return rxDemoInfo;
    }

    @Override
    public String detach() {
        MethodBeat.i(34705);
        String url = buildKey();
        MethodBeat.o(34705);
        return url;
    }

    public void submit(String cid, String ssid) {
        MethodBeat.i(34706);
        this.groupId = cid;
        params.put("type", ssid);
        super.setMethod(HttpMethod.Get);
        MethodBeat.o(34706);
    }

}
