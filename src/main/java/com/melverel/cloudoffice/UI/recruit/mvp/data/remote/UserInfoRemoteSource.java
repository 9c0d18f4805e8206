package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AdminInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.OptionApi;
import com.melverel.cloudoffice.UI.recruit.mvp.request.AdminInfoRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * 描述：按用户 ID 远程获取信息
 */
public class UserInfoRemoteSource implements OptionApi {
    /**
     * Only passed on to each request; this class sends no user state of its own.
     */
    private Context context;

    public UserInfoRemoteSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<AdminInfo> getOption(int id) {

        RequestParams params = new RequestParams();
        // The id goes out as the user_id form field. The returned stream carries the admin info
        // for that user.
        params.putInt("user_id", id);
        AdminInfoRequest request = new AdminInfoRequest(params, context);

        return request.toObservable();
    }
}
