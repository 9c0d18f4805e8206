package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader;

import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicBaseView;

/**
 * Base for presenters that hold a CRMDynamicBaseView.
 */
public abstract class BaseDynamicPresenter extends RxWeakPresenter<CRMDynamicBaseView> {
}
