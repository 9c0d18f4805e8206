package com.melverel.cloudoffice.UI.News.Fragment;

import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragment;

/**
 * Topic search panel of the news search screen; the host activity that hears of a picked topic
 * implements TopicSelectListener.
 */
public class NewsTopicSearchFragment extends TopicSearchFragment {

    public interface TopicSelectListener {
        void onTopicSelected(TopicTag topicTag);
    }
}
