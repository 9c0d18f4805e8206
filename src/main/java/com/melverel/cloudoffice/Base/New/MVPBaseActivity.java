/*
 * Activity base that creates its presenter in onCreate, attaches it when the activity implements
 * MvpView, and detaches it in onDestroy before the rest of teardown.
 */
package com.melverel.cloudoffice.Base.New;

import android.content.Context;
import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseActivity;

/**
 * MVP 页面基类：needsPresenter 为 true 时在 onCreate 里创建 Presenter 并绑定本页面
 */
public abstract class MVPBaseActivity<P extends MvpPresenter> extends BaseActivity {

    protected P presenter;

    protected abstract P createPresenter();

    protected boolean needsPresenter() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the presenter is already set while the base activity's
        // onCreate runs.
        if (needsPresenter()) {
            presenter = createPresenter();
        }
        super.onCreate(savedInstanceState);
        // Activities that do not implement MvpView keep an unattached presenter.
        if (presenter != null && this instanceof MvpView) {
            presenter.attachView((MvpView) this);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            if (this instanceof MvpView) {
                presenter.detachView((MvpView) this);
            } else {
                presenter.detachView();
            }
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Also serves as the MvpView getContext when a subclass implements that interface.
     */
    public Context getContext() {
        return this;
    }

    public Context getViewContext() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }
}
