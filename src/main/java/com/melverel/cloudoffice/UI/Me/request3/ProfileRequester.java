package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendancePermissions;
import com.melverel.cloudoffice.UI.Me.request.KeywordQueryRequest;
import com.melverel.cloudoffice.UI.Me.request.ProfileLoader;
import com.melverel.a.http.RequestParams;

/**
 * Sends profile queries. Both methods require the presenter to be a ProfilePresenter, or the cast
 * throws.
 */
public class ProfileRequester {
    private PresenterListener presenter;
    private Context context;

    public ProfileRequester(Context context, PresenterListener presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * 请求用户信息
     */
    public void requestUserInfo(int queryType, String queryValue) {
        MethodBeat.i(76928);
        RequestParams params = new RequestParams();
        // For a null or empty queryValue, "user_id" is left out, but the raw value still goes to
        // the request.
        if (!TextUtils.isEmpty(queryValue)) {
            params.put("user_id", queryValue);
        }
        new KeywordQueryRequest(params, context, queryType, (ProfilePresenter) presenter, queryValue).executeRequest(HttpMethod.Get);
        MethodBeat.o(76928);
    }

    public void updateFromEntity(int queryType, AttendancePermissions queryValue) {
        MethodBeat.i(76929);
        // queryValue must not be null, since its toParams() forms the body.
        new ProfileLoader(queryValue.toParams(), context, queryType, (ProfilePresenter) presenter).executeRequest(HttpMethod.Post);
        MethodBeat.o(76929);
    }
}
