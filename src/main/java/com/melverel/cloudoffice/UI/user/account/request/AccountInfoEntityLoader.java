package com.melverel.cloudoffice.UI.user.account.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.request.CircleModelRequest;
import com.melverel.cloudoffice.UI.user.account.entity.SecurityKeyInfo;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * Requests a SecurityKeyInfo through CircleModelRequest; the HTTP method is whatever the parent
 * class uses.
 */
public class AccountInfoEntityLoader extends CircleModelRequest<SecurityKeyInfo> {

    public AccountInfoEntityLoader(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        MethodBeat.i(68906);

        HttpMethod httpMethod = super.getHttpMethod();

        MethodBeat.o(68906);

        return httpMethod;
    }

    @Override
    protected SecurityKeyInfo getConfigHost() {
        MethodBeat.i(68907);

        // A new, empty SecurityKeyInfo is returned on every call.
        SecurityKeyInfo parser = new SecurityKeyInfo();

        MethodBeat.o(68907);
        return parser;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(68908);
        // The URL is resolved through ApiUrls as a resource URL, not through buildUrl.
        String url = ApiUrls.getInstance().getResourceUrl(R.string.awr);
        MethodBeat.o(68908);
        return url;
    }
}
