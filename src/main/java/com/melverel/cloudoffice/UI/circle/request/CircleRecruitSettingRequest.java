package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 开启招聘选项接口
 */
public class CircleRecruitSettingRequest extends RxHttpTask {

    /**
     * Sets only allow_recruit to 1 in the q_setting form; other settings are not sent.
     */
    public CircleRecruitSettingRequest(Context context, String gid) {
        super(context);
        params.put("c", "misc");
        params.put("m", "q_setting");
        params.put("gid", gid);
        params.putInt("form[allow_recruit]", 1);
    }

    /**
     * Here this override returns the HTTP method, POST, not a flag.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected ListResponse buildTextResult(int errorCode, String validResponse) {
        ListResponse circleResult = new ListResponse();
        circleResult.parseJson(validResponse);
        return circleResult;
    }

    @Override
    protected ListResponse buildStatusResult(int errorCode, String message) {
        ListResponse circleResult = new ListResponse();
        circleResult.setCode(errorCode);
        circleResult.setState(false);
        circleResult.setMessage(message);
        return circleResult;
    }

    /**
     * Uses the iq address; in the rc environment every "office.example" in it becomes
     * "rc.office.example". replaceAll reads the first argument as a regex, so its dot matches any
     * character.
     */
    @Override
    public String detach() {
        String urlString = context.getString(R.string.iq);
        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            urlString = urlString.replaceAll("office.example", "rc.office.example");
        }
        return urlString;
    }
}
