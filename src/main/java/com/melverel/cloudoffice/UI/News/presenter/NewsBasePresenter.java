package com.melverel.cloudoffice.UI.News.presenter;

import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;

/**
 * An empty base, so every news presenter shares the RxWeakPresenter handling of its NewsBaseView.
 */
public abstract class NewsBasePresenter extends RxWeakPresenter<NewsBaseView> {

}
