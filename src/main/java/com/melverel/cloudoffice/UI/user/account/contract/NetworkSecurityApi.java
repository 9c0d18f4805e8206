package com.melverel.cloudoffice.UI.user.account.contract;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.circle.request.CircleModelRequest;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.account.request.AccountInfoEntityLoader;
import com.melverel.cloudoffice.UI.user.account.entity.SecurityKeyInfo;

import rx.Observable;

/**
 * Makes the security option requests through AccountInfoEntityLoader, with each call building its
 * own loader.
 */
public class NetworkSecurityApi implements SecurityApi {

    @NonNull
    Context context;

    public NetworkSecurityApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SecurityKeyInfo> getSecurityOptions(String userPass, String appVersioncode) {
        AccountInfoEntityLoader loader = new AccountInfoEntityLoader(context);
        loader.addParam("method", "get_security_options");
        loader.addParam("passwd", userPass);
        loader.addParam("app_ver", appVersioncode);
        // The group id is sent only when the current user code is non-empty; otherwise the
        // parameter is left out.
        String groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (!TextUtils.isEmpty(groupId)) {
            loader.addParam("group_id", groupId);
        }
        // Work runs through the io-to-main transformer, so results reach subscribers on the main
        // thread.
        Observable<SecurityKeyInfo> observable = loader.toObservable();
        return observable.compose(CalendarUtils.ioToMainTransformer());
    }

    @Override
    public Observable<SecurityKeyInfo> setSecurityOptions(String userPass, String column, int newSecurityState) {
        AccountInfoEntityLoader loader = new AccountInfoEntityLoader(context);
        loader.addParam("method", "set_security_options");
        loader.addParam("passwd", userPass);
        loader.addParam("column", column);
        // the "open" flag sent to the server is the inverse of the given state
        loader.putParam("open", newSecurityState == 1 ? 0 : 1);
        // Only the set request changes the loader mode; the get request uses the loader's default
        // mode.
        loader.setRequestMethod(CircleModelRequest.pageStart);
        Observable<SecurityKeyInfo> observable = loader.toObservable();
        return observable.compose(CalendarUtils.ioToMainTransformer());
    }

}
