package com.melverel.cloudoffice.Base;

/**
 * RxPresenter (subscriptions and schedulers) under the name some presenters extend.
 */
public class BaseRxPresenter extends RxPresenter {
}
