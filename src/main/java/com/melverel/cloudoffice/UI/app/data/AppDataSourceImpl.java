package com.melverel.cloudoffice.UI.app.data;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.app.api.GetAppLoader;
import com.melverel.cloudoffice.UI.app.api.GetFilterLoader;
import com.melverel.cloudoffice.UI.app.api.PostAppLoader;
import com.melverel.cloudoffice.UI.app.model.AppItemList;
import com.melverel.cloudoffice.UI.app.model.BannerInfo;

import rx.Observable;

/**
 * Each call builds a new loader with the stored context, so no loader is shared between requests.
 */
public class AppDataSourceImpl implements AppDataSource {

    private final Context mContext;

    public AppDataSourceImpl(Context context) {
        mContext = context;
    }

    @Override
    public Observable<BannerInfo> getAppList() {
        MethodBeat.i(45775);
        // Banner data comes from the filter loader, not from the app loader.
        Observable<BannerInfo> of = new GetFilterLoader(mContext).toObservable();
        MethodBeat.o(45775);
        return of;
    }

    @Override
    public Observable<AppItemList> getCategories() {
        MethodBeat.i(45776);
        Observable<AppItemList> of = new GetAppLoader(mContext).toObservable();
        MethodBeat.o(45776);
        return of;
    }

    @Override
    public Observable<BannerInfo> fetchPicture(int type, String str) {
        MethodBeat.i(45777);
        PostAppLoader loader = new PostAppLoader(mContext);
        // The request parameter names pic_type and img_code are the keys sent with the post
        // loader.
        loader.putParam("pic_type", type);
        loader.putParam("img_code", str);
        // The returned Observable is built after both parameters are set.
        Observable<BannerInfo> of = loader.toObservable();
        MethodBeat.o(45777);
        return of;
    }
}
