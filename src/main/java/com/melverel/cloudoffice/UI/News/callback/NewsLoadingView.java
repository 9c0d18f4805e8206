package com.melverel.cloudoffice.UI.News.callback;

/**
 * Adds no methods and serves only to type loading screens.
 */
public interface NewsLoadingView extends NewsBaseView {

}
