package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.RecruitInfo;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * @Class: ResumeStatusLoader*
 * @Description: 简历状态信息加载*
 *******************************
 */
public class ResumeStatusLoader extends RxHttpTask<RecruitInfo> {
    /**
     * This task uses the same endpoint and RC host switch as CircleFilterLoader. Only m differs:
     * get_resume_status.
     */
    public ResumeStatusLoader(Context context, String gid) {
        super(context);

        params.put("c", "jianli");
        params.put("m", "get_resume_status");
        params.put("gid", gid);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    /**
     * The body is parsed into the allow_recruit and has_resume flags.
     */
    @Override
    protected RecruitInfo createStatusResult(int stateCode, String data) {
        RecruitInfo info = new RecruitInfo();
        info.parseJson(data);
        return info;
    }

    /**
     * An error result always has state false. It carries the error code and message as given.
     */
    @Override
    protected RecruitInfo createErrorResult(int errorCode, String error) {
        RecruitInfo info = new RecruitInfo();
        info.setCode(errorCode);
        info.setState(false);
        info.setMessage(error);
        return info;
    }

    @Override
    public String getUrl() {
        String url = context.getString(R.string.iq);
        if (SettingManager.getInstance().getConfigureSettings().isRcEnv()) {
            url = url.replaceAll("service.example", "service-rc.example");
        }
        return url;
    }
}
