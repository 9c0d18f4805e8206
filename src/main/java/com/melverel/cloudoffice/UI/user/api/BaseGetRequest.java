package com.melverel.cloudoffice.UI.user.api;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Base for GET requests; responses are never cached.
 */
public abstract class BaseGetRequest<T extends Validatable> extends RxHttpTask<T> {

    private String groupId;

    /**
     * A non-empty group id replaces the current user code in the URL.
     */
    public void toTestDomain (String groupId) {
        this.groupId = groupId;
    }

    public BaseGetRequest(Context context) {
        super(context);
        setCacheable(false);
    }

    /**
     * Falls back to the current user code when no group id is set or it is empty.
     */
    protected String getConfigAltHost() {
        String subKey = groupId;
        if (TextUtils.isEmpty(subKey)) {
            subKey = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return subKey;
    }

    @Override
    public String getUrl() {
        return formatString(getConfigAltHost(), getConfigHost());
    }

    protected abstract int getConfigHost();

    @Override
    protected String getBaseUrl() {
        // The setting picks both the scheme and which host string resource is used, so they always
        // change together.
        boolean useHttp = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder builder = new StringBuilder();
        builder.append(useHttp ? "http://" : "https://");
        // The prefix is put before the host with no separator; an empty prefix is skipped.
        String host = resolveIdc();
        if (!TextUtils.isEmpty(host)) {
            builder.append(host);
        }
        builder.append(getResString(useHttp ? R.string.bd9 : R.string.bd6));
        builder.append("/");
        return builder.toString();
    }
}
