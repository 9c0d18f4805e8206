package com.melverel.cloudoffice.UI.diary.data;

import android.os.Bundle;

import com.melverel.cloudoffice.UI.diary.model.DiaryDetail;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;

import rx.Observable;

/**
 * Every call returns a cold Observable; nothing is sent until it is subscribed.
 */
public interface DiaryApi {
    Observable<DiaryListResponse> loadDiary(int id);

    Observable<DiaryListResponse> updateDiary(int id, String text, String[] tags, Bundle location);

    Observable<DiaryListResponse> fetchList(String keyword, int tagId, boolean showLoading);

    /**
     * The detail presenter calls this with a calendar date and an empty version to load a day.
     */
    Observable<DiaryListResponse> deleteDiary(String date, String ver);

    Observable<DiaryListResponse> searchDiaries(String text, String tags, int page, int limit, int count);

    Observable<DiaryListResponse> createDiary(String text, String[] tags, Bundle location);

    Observable<DiaryDetail> fetchDiaryDetail(int id);
}
