package com.melverel.cloudoffice.UI.Message.presenter;

import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Presenter that keeps its MvpView through RxWeakPresenter and adds no members of its own.
 */
public class MessageListPresenter extends RxWeakPresenter<MvpView> {
}
