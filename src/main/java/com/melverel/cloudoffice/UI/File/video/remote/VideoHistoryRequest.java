package com.melverel.cloudoffice.UI.File.video.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.File.video.model.SelectableItem;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reports watch progress and wraps the reply in a SelectableItem: selected holds the state, tag
 * holds data or error.
 */
public class VideoHistoryRequest extends NetPresenter {

    public VideoHistoryRequest(Context context) {
        super(context);
    }

    @Override
    protected SelectableItem parseJsonResult(int statusCode, String responseString) {
        MethodBeat.i(46745);
        SelectableItem selectableItem = new SelectableItem();

        // On a parse error the item stays at its defaults and is still returned.
        try {
            JSONObject json = new JSONObject(responseString);
            boolean status = json.optBoolean("state");
            selectableItem.setSelected(status);
            if (status) {
                selectableItem.setTag(json.optString("data"));
            } else {
                selectableItem.setTag(json.optString("error"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(46745);
        return selectableItem;
    }

    @Override
    protected SelectableItem buildRawResult(int statusCode, String responseString) {
        MethodBeat.i(46746);
        SelectableItem selectableItem = new SelectableItem();
        selectableItem.setTag(responseString);
        MethodBeat.o(46746);
        return selectableItem;
    }


    /**
     * The progress value is sent as "category", "from" is fixed to "3", and watch_end is sent only
     * when watchEnd is true.
     */
    public void reportProgress(int progress, String pickCode, int time, boolean watchEnd) {
        MethodBeat.i(46747);
        String user_id = AccountUtil.getCurrentUid();

        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("action", "update");
        params.put("category", String.valueOf(progress));
        params.put("pick_code", pickCode);
        params.put("time", String.valueOf(time));
        params.put("from", "3");
        if (watchEnd) {
            params.put("watch_end", "1");
        }

        // The map always holds at least six entries here, so the copy loop always runs.
        if (!params.isEmpty()) {
            for (Map.Entry<String, String> entries : params.entrySet()) {
                addParam(entries.getKey(), entries.getValue());
            }
        }
        super.executeRequest(HttpMethod.Post);

        MethodBeat.o(46747);
    }

    @Override
    public String detach() {
        return "https://proapi.videohost.example/android/history";
    }
}
