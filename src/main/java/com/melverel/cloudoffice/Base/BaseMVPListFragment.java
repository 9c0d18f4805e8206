package com.melverel.cloudoffice.Base;

import android.os.Bundle;

import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * List fragment with a presenter: created by createPresenter() when usesPresenter() says so,
 * attached to this fragment when it is an MvpView, and detached in onDestroy.
 */
public abstract class BaseMVPListFragment<T> extends BaseListFragment<T> {

    protected MvpPresenter presenter;

    protected abstract MvpPresenter createPresenter();

    protected boolean usesPresenter() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (usesPresenter()) {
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
}
