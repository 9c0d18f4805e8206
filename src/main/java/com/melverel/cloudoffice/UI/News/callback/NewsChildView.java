package com.melverel.cloudoffice.UI.News.callback;

/**
 * Adds no methods and serves only to type child screens.
 */
public interface NewsChildView extends NewsBaseView {
}
