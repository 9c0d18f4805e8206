package com.melverel.cloudoffice.pay.mvp.view;

import com.melverel.cloudoffice.Base.ContextProvider;

/**
 * Views only need to supply a context to the presenters.
 */
public interface BasePayView extends ContextProvider {
}
