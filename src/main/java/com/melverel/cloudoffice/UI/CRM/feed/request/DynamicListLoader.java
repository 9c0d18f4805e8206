package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicListLoader extends DynamicBaseLoader {

    /**
     * The list is a field that is never cleared, so reusing one loader adds to its earlier
     * results.
     */
    private List<DynamicAtModel> dynamicList = new ArrayList<>();

    public DynamicListLoader(Context context, CRMViewCallback callback) {
        super(new RequestParams(), context, callback);
        MethodBeat.i(51621);
        MethodBeat.o(51621);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(51622);
        try {
            JSONObject root = new JSONObject(response);
            int state = root.optInt("state");
            // Any state other than 1, or malformed JSON, returns null, and then onResult skips the
            // callback.
            if (state == 1) {
                JSONObject data = root.optJSONObject("data");
                if (data != null) {
                    JSONArray list = data.optJSONArray("list");
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            // Entries that are not objects pass null to parseAt.
                            dynamicList.add(DynamicAtModel.parseAt(list.optJSONObject(i)));
                        }
                    }
                }
                MethodBeat.o(51622);
                return dynamicList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(51622);
        return null;
    }

    @Override
    public int getView() {
        return R.string.l0;
    }

    @Override
    public void onResult(Object o) {
        MethodBeat.i(51623);
        super.onResult(o);
        if (o != null) {
            // This passes the field rather than o; on success they are the same list.
            uiCallback.onItemsLoaded(dynamicList);
        }
        MethodBeat.o(51623);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        //NoOP
    }
}
