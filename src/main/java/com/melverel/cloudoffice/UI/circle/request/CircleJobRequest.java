package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CityList;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 *  精英职场地区请求
 *
 */
public class CircleJobRequest extends RxHttpTask {

    /**
     * Asks for job areas with c=jianli and m=jobs_area.
     */
    public CircleJobRequest(Context context) {
        super(context);
        params.put("c", "jianli");
        params.put("m", "jobs_area");
    }

    /**
     * Here this override returns the HTTP method, GET, not a flag.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected CityList buildTextResult(int errorCode, String validResponse) {
        CityList circleResult = new CityList();
        circleResult.parseJson(validResponse);
        return circleResult;
    }

    @Override
    protected CityList buildStatusResult(int errorCode, String message) {
        CityList circleResult = new CityList();
        circleResult.setState(false);
        circleResult.setCode(errorCode);
        circleResult.setMessage(message);
        return circleResult;
    }

    /**
     * Same host rule as the recruit request: the iq address, with "office.example" replaced by
     * "rc.office.example" in the rc environment.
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
