package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONException;

public class CircleJobParamsRequest extends RxHttpTask {
    public CircleJobParamsRequest(Context context) {
        super(context);
        // Unencrypted (no k_ec), so only ver and platform are sent; ver must match the version in
        // the address.
        setEncrypted(false);
        params.put("ver", "26.0.0");
        params.put("platform", "1");
    }

    /**
     * Here this override returns the HTTP method, GET, not a flag.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    /**
     * Keeps the raw reply in json on success. On bad JSON the server message is dropped and the
     * c26 string is used instead.
     */
    @Override
    protected ResumeOptions buildTextResult(int errorCode, String validResponse) {
        ResumeOptions options;
        try {
            options = new ResumeOptions(validResponse);
            options.json = validResponse;
        } catch (JSONException e) {
            options = new ResumeOptions();
            options.setState(false);
            options.setCode(errorCode);
            options.setMessage(context.getResources().getString(R.string.c26));
        }
        return options;
    }

    @Override
    protected ResumeOptions buildStatusResult(int errorCode, String message) {
        ResumeOptions options = new ResumeOptions();
        options.setState(false);
        options.setCode(errorCode);
        options.setMessage(message);
        return options;
    }

    @Override
    public String detach() {
        // Formats q7 with version 26.0.0 and adds "job_params"; the rc environment swaps the host
        // as in the other job requests.
        String urlString = context.getResources().getString(R.string.q7, "26.0.0") + "job_params";

        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            urlString = urlString.replaceAll("office.example", "rc.office.example");
        }
        return urlString;
    }
}
