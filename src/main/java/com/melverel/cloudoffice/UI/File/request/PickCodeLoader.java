package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.setting.SettingManager;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取提取码
 */

public class PickCodeLoader extends SyncApiTask {
    private String ownerId;

    public PickCodeLoader(Context context) {
        super(context);
    }

    public String fetchPickCodeJson(String pickCode, String cid, int gsid, String ownerId) {
        MethodBeat.i(48441);
        this.ownerId = ownerId;
        this.params.put("pick_code", pickCode);
        if (!TextUtils.isEmpty(cid)) this.params.put("group_id", cid);
        HttpResponse2 re = executeSync(HttpMethod.Get);
        if (re.getBody() == null || "".equals(re.getBody())) {
            MethodBeat.o(48441);
            return "";
        }
        try {
            AnrTraceCopier.log(13, "" + re.getBody());
            JSONObject jsonObject = new JSONObject(re.getBody());
            String jsonObject1 = jsonObject.toString();
            MethodBeat.o(48441);
            return jsonObject1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(48441);
        return "";

    }

    private String getView() {
        MethodBeat.i(48442);
        String ownerId = this.ownerId;
        if (TextUtils.isEmpty(ownerId)) {
            ownerId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        MethodBeat.o(48442);
        return ownerId;
    }

    @Override
    public String detach() {
        MethodBeat.i(48443);
        String str = buildApiUrl(R.string.b4d);
        MethodBeat.o(48443);
        return str;
    }

    protected String buildApiUrl(int... subUrlId) {
        MethodBeat.i(48444);
        String str = buildPath(getView(), subUrlId);
        MethodBeat.o(48444);
        return str;
    }


    @Override
    protected String getBaseUrl() {
        MethodBeat.i(48445);
        boolean isTmpProtocol = SettingManager.getInstance().getConfigureSettings().isHttpMode();
        StringBuilder sb = new StringBuilder();
        sb.append(isTmpProtocol ? "http://" : "https://");
        String n = resolveIdc();
        if (!TextUtils.isEmpty(n)) {
            sb.append(n);
        }

        sb.append(getResString(isTmpProtocol ? R.string.bd9 : R.string.bd6)).append("/");
        String url = sb.toString();
        MethodBeat.o(48445);
        return url;
    }

}
