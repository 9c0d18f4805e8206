package com.melverel.cloudoffice.UI.diary.data;

import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import rx.Observable;

/**
 * Loads the diary tag list rather than diary entries.
 */
public interface DiaryListApi {
    Observable<TopicTagList> fetchDiaryList(int tagId, String[] tags);
}
