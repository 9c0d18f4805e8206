package com.melverel.cloudoffice.UI.News.api;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request.JsonResultLoader;
import com.melverel.cloudoffice.UI.Me.request.NewsDetailRequest;
import com.melverel.cloudoffice.UI.Me.request.NewsSummaryRequest;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 函数说明：新闻的api
 */

public class NewsApi {
    /**
     * The request is sent only on subscription, and each subscription sends a fresh request. Times
     * are in milliseconds.
     */
    public static Observable<NewsListResponse> listNews(final Context context, final String gid, final int start,
                                                        final int limit, final String keyword, final String talker_uids, final long startime,
                                                        final long endTime, final int is_mark) {
        MethodBeat.i(72939);
        Observable<NewsListResponse> observable = Observable.create(new Observable.OnSubscribe<NewsListResponse>() {
            @Override
            public void call(Subscriber<? super NewsListResponse> subscriber) {
                // The argument order differs from listNews: keyword is passed after the time
                // range.
                requestNewsList(gid, start, limit, talker_uids, startime, endTime, keyword, is_mark, context, subscriber);
            }
        });
        MethodBeat.o(72939);
        return observable;

    }

    private static void requestNewsList(String gid, int start, int limit, String talker_uids, long startime,
                                        long endTime, String keyword, final int is_mark, Context context,
                                        final Subscriber<? super NewsListResponse> subscriber) {
        MethodBeat.i(72946);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.putInt("start", start);
        params.putInt("limit", limit);
        params.put("search_uids", talker_uids);
        // The server receives seconds. A zero or negative time leaves the bound out, e.g. 1500 ms
        // becomes start_time=1.
        if (startime > 0) {
            params.putLong("start_time", startime / 1000);
        }
        if (endTime > 0) {
            params.putLong("end_time", endTime / 1000);
        }
        // An empty or null keyword sends no keyword filter at all.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }

        // is_mark is sent as "level", and only when it is positive; 0 means no level filter.
        if (is_mark > 0) {
            params.putInt("level", is_mark);
        }

        JsonResultLoader request = new JsonResultLoader(context, gid, params);
        // The callback emits one item and completes; nothing is emitted until the loader calls
        // onFinish.
        request.setCallback(new NetPresenter.FinishCallback<NewsListResponse>() {
            @Override
            public void onFinish(NewsListResponse baseResponse) {
                deliverNewsList(subscriber, baseResponse);
            }
        });
        request.execute(HttpMethod.Get);
        MethodBeat.o(72946);
    }

    /**
     * Emits exactly one value and then completes, so subscribers see a single-item stream.
     */
    private static void deliverNewsList(final Subscriber<? super NewsListResponse> subscriber, NewsListResponse baseResponse) {
        MethodBeat.i(72947);
        subscriber.onNext(baseResponse);
        subscriber.onCompleted();
        MethodBeat.o(72947);
    }

    /**
     * This also runs only on subscription. id is passed as news_ids, so it may carry one or more
     * ids in the server's format.
     */
    public static Observable<BaseResponse> getNewsInfo(final Context context, final String gid, final String id) {
        MethodBeat.i(72940);
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                requestNewsInfo(gid, id, context, subscriber);
            }
        });
        MethodBeat.o(72940);
        return observable;
    }

    private static void requestNewsInfo(String gid, String id, Context context,
                                        final Subscriber<? super BaseResponse> subscriber) {
        MethodBeat.i(72944);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("news_ids", id);
        NewsSummaryRequest newsSummaryRequest = new NewsSummaryRequest(context, gid, params);
        newsSummaryRequest.setCallback(new NetPresenter.FinishCallback<BaseResponse>() {
            @Override
            public void onFinish(BaseResponse baseResponse) {
                deliverNewsInfo(subscriber, baseResponse);
            }
        });
        // The summary is fetched with POST, unlike the news list, which uses GET.
        newsSummaryRequest.execute(HttpMethod.Post);
        MethodBeat.o(72944);
    }

    private static void deliverNewsInfo(final Subscriber<? super BaseResponse> subscriber, BaseResponse baseResponse) {
        MethodBeat.i(72945);
        subscriber.onNext(baseResponse);
        subscriber.onCompleted();
        MethodBeat.o(72945);
    }

    public static Observable<BaseResponse> readNews(Context context, String gid, String id, String pwd, boolean isClean,
                                                    boolean isPublic) {
        MethodBeat.i(72941);
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                requestReadNews(gid, id, isClean, isPublic, pwd, context, subscriber);
            }
        });
        MethodBeat.o(72941);
        return observable;
    }

    private static void requestReadNews(String gid, String id, boolean isClean, boolean isPublic, String pwd,
                                        Context context, final Subscriber<? super BaseResponse> subscriber) {
        MethodBeat.i(72942);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        // An empty id leaves news_ids out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(id)) {
            params.put("news_ids", id);
        }
        // pwd is sent only for a clean read. Public news sends it as upwd, otherwise it goes as
        // token; without isClean it is ignored.
        if (isClean) {
            params.putInt("is_clean", 1);
            if (isPublic) {
                params.put("upwd", pwd);
            } else {
                params.put("token", pwd);
            }
        }
        NewsDetailRequest newsDetailRequest = new NewsDetailRequest(context, gid, params);
        newsDetailRequest.setCallback(new NetPresenter.FinishCallback<BaseResponse>() {
            @Override
            public void onFinish(BaseResponse baseResponse) {
                deliverReadNews(subscriber, baseResponse);
            }
        });
        newsDetailRequest.execute(HttpMethod.Post);
        MethodBeat.o(72942);
    }

    private static void deliverReadNews(final Subscriber<? super BaseResponse> subscriber, BaseResponse baseResponse) {
        MethodBeat.i(72943);
        subscriber.onNext(baseResponse);
        subscriber.onCompleted();
        MethodBeat.o(72943);
    }
}
