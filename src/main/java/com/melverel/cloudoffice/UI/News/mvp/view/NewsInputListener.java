package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.model.NewsTypeResult;

/**
 * The news editor: receives the news types to choose from and text to insert.
 */
public interface NewsInputListener extends NewsInputCallback {
}
