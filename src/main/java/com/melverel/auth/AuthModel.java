/*
 * Presenter type for the account screens; adds nothing to RxPresenter.
 */
package com.melverel.auth;

import com.melverel.cloudoffice.Base.RxPresenter;

public class AuthModel extends RxPresenter {
}
