package com.melverel.cloudoffice.UI.Demo.Activity;

import android.content.Context;
import android.os.Bundle;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.Demo.mvp.presenter.DemoPresenter;
import com.melverel.cloudoffice.UI.Demo.mvp.view.DemoView;
import com.melverel.cloudoffice.UI.Demo.model.DemoInfo;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Sample screen for the MVP wiring. The base class creates the presenter, and results come back
 * through DemoView.
 */
public class DemoActivity extends MVPBaseActivity implements DemoView {
    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * A separate factory, so a subclass can supply a different DemoPresenter.
     */
    protected DemoPresenter newPresenter() {
        return new DemoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog opened here is closed in both showDemo and showError, so each outcome must
        // hide it.
        showLoadDialog();
        ((DemoPresenter)presenter).requestDemo(YYWCloudOfficeApplication.getInstance().getGroupId(),"demo");
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showDemo(DemoInfo info) {
        hideLoadDialog();
        // Shows loaded items over the reported total, for example get（10/25）.
        ToastUtils.show(this, "get（" + info.getNewsList().size() + "/" + info.getCount() + "）");
    }

    @Override
    public void showError(int code, String msg) {
        hideLoadDialog();
        ToastUtils.showError(this, code, msg);
    }
}
