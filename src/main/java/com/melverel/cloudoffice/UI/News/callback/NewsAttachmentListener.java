package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsActionResponse;

/**
 * Not a NewsBaseView, so it can be attached to objects that are not MVP views.
 */
public interface NewsAttachmentListener {
    void attachShareInfo(NewsActionResponse newsActionResponse);

    void detachShareInfo(NewsActionResponse newsActionResponse);
}
