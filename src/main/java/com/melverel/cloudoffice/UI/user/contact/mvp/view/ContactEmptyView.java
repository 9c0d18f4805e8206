package com.melverel.cloudoffice.UI.user.contact.mvp.view;

/**
 * Marker view with no methods of its own.
 */
public interface ContactEmptyView extends ContactBaseView {
}
