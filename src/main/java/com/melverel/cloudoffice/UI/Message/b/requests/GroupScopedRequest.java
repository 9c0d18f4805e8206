package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Base for requests under a group path; subclasses only supply the endpoint resource.
 */
public abstract class GroupScopedRequest<T extends Validatable> extends RxHttpTask<T> {
    private String groupId;

    /**
     * Overrides the group used in the path; empty or null keeps the current-user fallback.
     */
    public void toTestDomain(String groupId) {
        this.groupId = groupId;
    }

    public GroupScopedRequest(Context context) {
        super(context);
        // These requests are never served from the cache.
        this.setCacheable(false);
    }


    protected String getGroupId() {
        return TextUtils.isEmpty(groupId) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : groupId;
    }

    @Override
    public String getUrl() {
        return buildPath(getGroupId(), new int[]{getTitleResId()});
    }

    protected abstract int getTitleResId();

    @Override
    protected String getBaseUrl() {
        final boolean http = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();

        StringBuilder sb = new StringBuilder();
        sb.append(http ? "http://" : "https://");
        String idcStr = resolveIdc();
        if (!TextUtils.isEmpty(idcStr)) {
            sb.append(idcStr);
        }
        // Uses the bd_ and bd7 host pair, not the bd9 and bd6 pair used by the standalone request
        // classes.
        return sb.append(getString(http ? R.string.bd_ : R.string.bd7)).append("/").toString();
    }
}
