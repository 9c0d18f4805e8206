package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.Base.ContextProvider;

/**
 * Root of the contact views; it adds nothing beyond ContextProvider.
 */
public interface ContactBaseView extends ContextProvider {
}
