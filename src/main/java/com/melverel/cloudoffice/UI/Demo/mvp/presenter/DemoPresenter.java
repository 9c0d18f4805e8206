package com.melverel.cloudoffice.UI.Demo.mvp.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.Demo.request.DemoRequest;
import com.melverel.cloudoffice.UI.Demo.model.DemoInfo;
import com.melverel.cloudoffice.UI.Demo.mvp.view.DemoView;

public class DemoPresenter extends MvpPresenter {

    public void requestDemo(String cid, String type) {
        MethodBeat.i(34694);
        DemoRequest request = new DemoRequest(getContext());
        request.setCallback(demoInfo -> {
            onDemoLoaded((DemoInfo) demoInfo);
        });
        request.submit(cid, type);
        MethodBeat.o(34694);
    }

    private void onDemoLoaded(DemoInfo response) {
        MethodBeat.i(34695);
        DemoView view = (DemoView) getView();
        if (view == null) {
            MethodBeat.o(34695);
            return;
        }
        if (response.isSuccess()) {
            view.showDemo(response);
        } else {
            view.showError(response.getCode(), response.getMessage());
        }
        MethodBeat.o(34695);
    }
}
