package com.melverel.cloudoffice.UI.Me.api.remote;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.TransferApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;
import com.melverel.cloudoffice.UI.Me.request4.KeywordSearchRequest;

import rx.Observable;

/**
 * Transfer request where the target id sets the domain and the remaining fields become optional
 * parameters.
 */
public class RemoteTransferApi implements TransferApi {

    private Context context;

    public RemoteTransferApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<AccountStatusModel> transfer(String smsCode, String password, String id, String days, String gid) {
        MethodBeat.i(74619);
        KeywordSearchRequest request = new KeywordSearchRequest(context);
        // The id goes to the domain, not into the parameters; the gid argument is sent as
        // receive_gid.
        request.toTestDomain(id);
        // Each field is sent only when non-null and non-empty, so null and "" both leave the key
        // out.
        if (!TextUtils.isEmpty(smsCode)) {
            request.putParam("sms_code", smsCode);
        }

        if (!TextUtils.isEmpty(password)) {
            request.putParam("upwd", password);
        }

        if (!TextUtils.isEmpty(days)) {
            request.putParam("transfer_days", days);
        }

        if (!TextUtils.isEmpty(gid)) {
            request.putParam("receive_gid", gid);
        }
        Observable<AccountStatusModel> observable = request.toObservable();
        MethodBeat.o(74619);
        return observable;
    }
}
