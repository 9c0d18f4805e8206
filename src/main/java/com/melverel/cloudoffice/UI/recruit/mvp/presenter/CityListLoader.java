package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PinyinItem;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the bundled raw city list on the io scheduler and emits it sorted by PinyinItem's natural
 * ordering.
 */
public class CityListLoader extends RxPresenter {

    private final Context context;

    public CityListLoader(Context context) {
        this.context = context;
    }

    /**
     * Parses the bundled raw JSON list into sorted items.
     *
     * @return Observable emits a list of {@link PinyinItem}.
     */
    public Observable<List<PinyinItem>> loadCityList() {
        MethodBeat.i(35825);
        // The list is created once for each call to loadCityList. Subscribing again to the same
        // Observable adds the items a second time.
        final List<PinyinItem> items = new ArrayList<>();
        Observable<List<PinyinItem>> observable = Observable.create(new Observable.OnSubscribe<List<PinyinItem>>() {
            @Override
            public void call(Subscriber<? super List<PinyinItem>> subscriber) {
                MethodBeat.i(35857);
                try {
                    // read the raw JSON list
                    String r = DisplayUtil.readRawFile(context, R.raw.a);
                    // An empty or missing file emits an empty list instead of failing.
                    if (!TextUtils.isEmpty(r)) {
                        JSONArray json = new JSONArray(r);
                        for (int i = 0; i < json.length(); i++) {
                            items.add(new PinyinItem(json.optJSONObject(i)));
                        }
                    }
                    Collections.sort(items);
                    // emit the sorted list
                    subscriber.onNext(items);
                } catch (JSONException e) {
                    e.printStackTrace();
                    subscriber.onError(RxSimpleThrowable.wrap(e.getMessage()));
                }
                // onCompleted is called even after onError when parsing fails; the subscriber
                // receives the error first.
                subscriber.onCompleted();
                MethodBeat.o(35857);
            }
        }).compose(this.<List<PinyinItem>>ioTransformer());
        MethodBeat.o(35825);
        return observable;
    }
}
