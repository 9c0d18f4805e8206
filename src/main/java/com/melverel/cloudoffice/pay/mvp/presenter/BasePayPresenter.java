package com.melverel.cloudoffice.pay.mvp.presenter;

import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.pay.mvp.view.BasePayView;

/**
 * Holds its view weakly, so subclasses must check the view is still attached before using it.
 */
public abstract class BasePayPresenter extends RxWeakPresenter<BasePayView> {
}
