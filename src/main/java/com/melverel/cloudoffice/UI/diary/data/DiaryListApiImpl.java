package com.melverel.cloudoffice.UI.diary.data;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.request.DiaryTagListRequest;

import rx.Observable;

/**
 * Wraps DiaryTagListRequest; the request is built on each call and runs only when the returned
 * Observable is subscribed.
 */
public class DiaryListApiImpl implements DiaryListApi {
    Context context;

    public DiaryListApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<TopicTagList> fetchDiaryList(int tagId, String[] tags) {
        MethodBeat.i(88259);
        DiaryTagListRequest request = new DiaryTagListRequest(context, tagId, tags);
        Observable<TopicTagList> listObservable = request.toObservable();
        MethodBeat.o(88259);
        return listObservable;
    }
}
