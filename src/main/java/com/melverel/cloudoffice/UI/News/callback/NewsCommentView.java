package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsTopicList;

/**
 * Both calls take the whole topic list, not a single comment.
 */
public interface NewsCommentView extends NewsBaseView {
    void addComment(NewsTopicList newsTopicList);

    void removeComment(NewsTopicList newsTopicList);
}
