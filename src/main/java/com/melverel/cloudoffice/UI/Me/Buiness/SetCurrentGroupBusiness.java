package com.melverel.cloudoffice.UI.Me.Buiness;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * 设置组织业务类
 */
public class SetCurrentGroupBusiness extends BaseBusiness {

    public SetCurrentGroupBusiness(Context c) {
        super(c);
    }

    /**
     * Responses and failures are both ignored, so callers never get a result from this class.
     */
    @Override
    public void handleResponse(int what, String json) {
    }

    @Override
    public void handleFailure(int what, String url) {
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildAccountUrl(R.string.api_account_update_url);
    }
}
