package com.melverel.cloudoffice.UI.user.api;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Base for POST requests; responses are never cached.
 */
public abstract class BasePostRequest<T extends Validatable>  extends RxHttpTask<T> {

    private String groupId;

    public void toTestDomain (String groupId) {
        this.groupId = groupId;
    }

    public BasePostRequest(Context context) {
        super(context);
        setCacheable(false);
    }

    /**
     * Returns the group id, or the current user code when it is empty.
     */
    protected String getConfigHost() {
        String subKey = groupId;
        if (TextUtils.isEmpty(subKey)) {
            subKey = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return subKey;
    }


    @Override
    public String getUrl() {
        // The string key comes first and the resource id second, matching the GET base.
        return formatString(getConfigHost(), getConfigAltHost());
    }

    protected abstract int getConfigAltHost();

    @Override
    protected String getBaseUrl() {
        // The setting picks both the scheme and which host string resource is used.
        boolean useHttp = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder builder = new StringBuilder();
        builder.append(useHttp ? "http://" : "https://");
        String host = resolveIdc();
        if (!TextUtils.isEmpty(host)) {
            builder.append(host);
        }
        builder.append(getResString(useHttp ? R.string.bd9 : R.string.bd6));
        builder.append("/");
        return builder.toString();
    }
}
