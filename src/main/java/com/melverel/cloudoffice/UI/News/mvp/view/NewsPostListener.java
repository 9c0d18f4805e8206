package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.model.NewsPostResult;

/**
 * Follows one news post: started, failed before reaching the server, answered with success or
 * with an error.
 */
public interface NewsPostListener extends NewsInputCallback {
}
