package com.melverel.cloudoffice.UI.News.mvp.view;

import android.content.Context;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;

/**
 * A news input screen (the editor or its host activity) that the posting code reports to.
 */
public interface NewsInputCallback extends NewsBaseView {

    Context getHostContext();
}
