package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;

/**
 * The view is typed as ContactBaseView. Holding it is left to RxWeakPresenter.
 */
public class ChoicePresenter extends RxWeakPresenter<ContactBaseView> {

}
