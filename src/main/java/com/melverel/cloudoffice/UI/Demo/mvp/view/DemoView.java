package com.melverel.cloudoffice.UI.Demo.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Demo.model.DemoInfo;

public interface DemoView extends MvpView {
    void showDemo(DemoInfo response);

    void showError(int code, String message);
}
