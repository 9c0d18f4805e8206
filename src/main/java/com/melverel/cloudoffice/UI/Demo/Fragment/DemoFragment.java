package com.melverel.cloudoffice.UI.Demo.Fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Demo.mvp.presenter.DemoPresenter;
import com.melverel.cloudoffice.UI.Demo.mvp.view.DemoView;
import com.melverel.cloudoffice.UI.Demo.model.DemoInfo;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Fragment version of the sample. It starts the request once the host activity exists and shows
 * results as toasts.
 */
public class DemoFragment extends MVPBaseFragment implements DemoView {


    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    protected DemoPresenter newPresenter() {
        return new DemoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ab9;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is hidden in both showDemo and showError, so each outcome ends it.
        showLoading();
        ((DemoPresenter)presenter).requestDemo(YYWCloudOfficeApplication.getInstance().getGroupId(),"demo");
    }

    @Override
    public Context getViewContext() {
        // getActivity() is null while the fragment is detached, so toasts from late results get no
        // context.
        return getActivity();
    }

    @Override
    public void showDemo(DemoInfo info) {
        hideLoading();
        // Shows loaded items over the reported total, for example get（3/8）.
        ToastUtils.show(getActivity(), "get（" + info.getNewsList().size() + "/" + info.getCount() + "）");
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        ToastUtils.showError(getActivity(), code, msg);
    }
}
