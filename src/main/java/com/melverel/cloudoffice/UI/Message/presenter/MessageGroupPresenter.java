package com.melverel.cloudoffice.UI.Message.presenter;

import com.melverel.cloudoffice.Base.New.MvpPresenter;

/**
 * Plain subclass of MvpPresenter with no members of its own.
 */
public class MessageGroupPresenter extends MvpPresenter {
}
