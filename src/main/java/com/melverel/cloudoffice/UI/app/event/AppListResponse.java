package com.melverel.cloudoffice.UI.app.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.app.model.AppModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListResponse extends JsonResponse {

    private List<AppModel> apps;

    public AppListResponse() {
        MethodBeat.i(46432);
        apps = new ArrayList<>();
        MethodBeat.o(46432);
    }

    /**
     * Seeds the list with a separator entry and then the default app, so those two come before
     * anything parsed later.
     */
    public AppListResponse(int keepAlive, String keepAliveInterval) {
        super(false, keepAlive, keepAliveInterval);
        MethodBeat.i(46433);
        apps = new ArrayList<>();
        apps.add(AppModel.createSeparatorApp());
        apps.add(AppModel.createDefaultApp());
        MethodBeat.o(46433);
    }

    @Override
    protected void parseObject(JSONObject content) {
    }

    @Override
    protected void parseArray(JSONArray content) {
        MethodBeat.i(46434);
        // A type-6 entry is always added first, even when the array is empty; entries that are not
        // objects are skipped.
        apps.add(new AppModel(6));
        if (content.length() > 0) {
            for (int i = 0; i < content.length(); i++) {
                JSONObject jsonObject = content.optJSONObject(i);
                if (jsonObject != null) {
                    AppModel appModel = new AppModel(jsonObject);
                    apps.add(appModel);
                }
            }
        }
        MethodBeat.o(46434);
    }

    public List<AppModel> getApps() {
        return apps;
    }
}
