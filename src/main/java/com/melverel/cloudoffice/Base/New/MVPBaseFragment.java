/*
 * Fragment base that creates its presenter after super.onCreate, attaches it when the fragment
 * implements MvpView, and detaches it in onDestroy before super.onDestroy.
 */
package com.melverel.cloudoffice.Base.New;

import android.content.Context;
import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseFragment;

/**
 * MVP 的 Fragment 基类：needsPresenter 为 true 时在 onCreate 里创建 Presenter 并绑定本界面
 */
public abstract class MVPBaseFragment<P extends MvpPresenter> extends BaseFragment {

    protected P presenter;

    protected abstract P createPresenter();

    protected boolean needsPresenter() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity base, the presenter is created only after the base fragment's
        // onCreate, so it is still null there.
        if (needsPresenter()) {
            presenter = createPresenter();
            if (presenter != null && this instanceof MvpView) {
                presenter.attachView((MvpView) this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDestroy() {
        if (presenter != null) {
            if (this instanceof MvpView) {
                presenter.detachView((MvpView) this);
            } else {
                presenter.detachView();
            }
        }
        super.onDestroy();
    }

    public Context getViewContext() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }
}
