package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Base for the clock-in requests: each subclass supplies only the resource id of its path through
 * getConfigHost, and the host prefix and scheme come from here.
 */
public abstract class BaseClockInRequest<T extends Validatable> extends RxHttpTask<T> {

    private String host2;

    public BaseClockInRequest(Context context) {
        super(context);
    }

    public BaseClockInRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    public void toTestDomain(String host) {
        this.host2 = host;
    }

    protected String getConfigAltHost() {
        // An empty or null override falls back to the current user code, so toTestDomain("")
        // behaves as if it was never called.
        return TextUtils.isEmpty(host2) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : host2;
    }


    @Override
    public String getUrl() {
        // The alternate host goes first, followed by the single path resource of the subclass.
        return buildPath(getConfigAltHost(), new int[]{getConfigHost()});
    }

    @Override
    protected String getBaseUrl() {
        boolean isHttp = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        // Whether the scheme is plain http or https follows the global setting, and the same flag
        // selects which domain string is appended below.
        StringBuilder sb = new StringBuilder().append(isHttp ? "http://" : "https://");
        String idc = resolveIdc();
        // The idc prefix is only added when present; it is joined straight onto the domain with no
        // separator.
        if (!TextUtils.isEmpty(idc)) sb.append(idc);
        return sb.append(getString(isHttp ? R.string.bcw : R.string.bcv))
                .append("/")
                .toString();
    }

    protected abstract int getConfigHost();


}
