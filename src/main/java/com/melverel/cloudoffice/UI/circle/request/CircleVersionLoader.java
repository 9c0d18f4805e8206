package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.circle.entity.CircleDetail;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.a.http.RequestParams;

import rx.Observable;
import rx.Subscriber;

public class CircleVersionLoader {
    Context context;

    public CircleVersionLoader(Context context) {
        this.context = context;
    }

    /**
     * Builds the request on a fresh CircleDetailLoader each call; an empty or null version is left
     * out of the params, not sent blank.
     */
    public void requestVersion(String version, NetPresenter.FinishCallback<ResumeOptions> callback) {
        RequestParams p = new RequestParams();
        if (!TextUtils.isEmpty(version)) {
            p.put("version", version);
        }
        CircleDetailLoader m = new CircleDetailLoader(p, context);
        m.setDownloadListener(callback);
        m.executeRequest(HttpMethod.Get);

    }

    /**
     * 加载完成后发出一次结果并结束
     */
    public Observable<CircleDetail> createObservable() {
        // Each subscription runs its own cache load, so two subscribers trigger two loads.
        return Observable.create((Observable.OnSubscribe<CircleDetail>) subscriber -> {
            loadAndEmit(subscriber);
        });
    }

    /**
     * Emits on whatever thread the cache callback runs on; nothing here switches threads or checks
     * for unsubscription.
     */
    private void loadAndEmit(Subscriber<? super CircleDetail> subscriber) {

        CircleCacheLoader circleCacheLoader = new CircleCacheLoader(context);
        circleCacheLoader.setCallback(circleDetail -> {
            emitResult(subscriber, circleDetail);
        });
        circleCacheLoader.load();
    }

    /**
     * Exactly one onNext then onCompleted per callback; a second callback would emit after
     * completion.
     */
    private static void emitResult(Subscriber<? super CircleDetail> subscriber, CircleDetail circleDetail) {
        subscriber.onNext(circleDetail);
        subscriber.onCompleted();
    }
}
