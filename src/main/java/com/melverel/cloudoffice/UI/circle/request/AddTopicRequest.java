package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.TopicStatusResult;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that posts a new topic. Fixed fields are set first, then bundle fields, then the extra
 * JSON fields.
 */
public class AddTopicRequest extends CircleModelRequest<TopicStatusResult> {
    public AddTopicRequest(Context context, String str, ParamBundle paramBundle, String str2) {
        super(context);
        MethodBeat.i(87847);
        this.params.put("c", "topics");
        this.params.put("m", "add_topic");
        this.params.put("gid", str);
        String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        this.params.put("yun_gid", currentUserCode);
        this.params.put("platform", "1");
        this.params.put("ver", "26.0.0");
        this.params.put("client", "Android");
        this.params.putInt("private", 0);
        this.params.putInt("is_activity", 60);
        this.params.putInt("post_from", 4);
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // user_id is left out when no user is signed in.
        if (currentUser != null) {
            this.params.put("user_id", currentUser.getAccountName());
        }
        // Copied after the fixed values, so bundle entries with the same keys replace them.
        paramBundle.copyParamsTo(this.params);
        // Extra fields given as a JSON object are added as plain parameters
        try {
            JSONObject jSONObject = new JSONObject(str2);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                this.params.put(next, jSONObject.optString(next));
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        MethodBeat.o(87847);
    }

    /**
     * Despite the name, this returns the HTTP method: topics are sent by POST.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected TopicStatusResult getConfigAltHost() {
        MethodBeat.i(87848);
        TopicStatusResult topicStatusResult = new TopicStatusResult();
        MethodBeat.o(87848);
        return topicStatusResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(87849);
        String string = this.context.getString(R.string.iq);
        // Use the RC host when it is enabled in the settings
        if (SettingManager.getInstance().getConfigureSettings().isRcHostEnabled()) {
            // replaceAll takes a regular expression, so each dot in the pattern matches any
            // character.
            string = string.replaceAll("office.example", "office-rc.example");
        }
        MethodBeat.o(87849);
        return string;
    }

    @Override
    protected TopicStatusResult getConfigHost() {
        MethodBeat.i(87850);
        TopicStatusResult configAltHost = getConfigAltHost();
        MethodBeat.o(87850);
        return configAltHost;
    }
}
