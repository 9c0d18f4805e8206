package com.melverel.cloudoffice.UI.Me.settings.links;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

import org.json.JSONObject;

public class DinnerUrlLoader extends SyncApiTask {
    public DinnerUrlLoader(Context context) {
        super(context);
    }

    /**
     * Returns data.dinner.url. A missing data or dinner object is caught as an exception, so it
     * gives "" like an empty response or a null url.
     */
    public String getView() {
        String jsonString = executeSync(HttpMethod.Post).getBody();
        if (TextUtils.isEmpty(jsonString)) {
            return "";
        }
        try {
            JSONObject dinnerObj = new JSONObject(jsonString).optJSONObject("data").optJSONObject("dinner");

            // isNull is true both for an absent key and for an explicit JSON null.
            if (dinnerObj.isNull("url")) {
                return "";
            } else {
                return dinnerObj.optString("url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String detach() {
        return buildPathFromIds(R.string.qo);
    }
}
