package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * These fields hide the base class's state and message. The raw integer state is read through
 * getStateCode, while the base getState stays unset by parseJson.
 */
public class NewsDetailResult2 extends BaseResponse {
    private int state;
    private String message;


    public ItemModel mItemModel;

    public ItemModel getItemModel() {
        return mItemModel;
    }

    public void setItemModel(ItemModel mItemModel) {
        this.mItemModel = mItemModel;
    }

    public int getStateCode() {
        return state;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This fills this instance's fields but returns a new, empty object. Callers must read results
     * from the instance they called it on.
     */
    public NewsDetailResult2 parseJson(String json) {
        MethodBeat.i(72757);
        NewsDetailResult2 result = new NewsDetailResult2();
        try {
            JSONObject obj = new JSONObject(json);
            state = obj.optInt("state");
            message = obj.optString("message");
            if (obj.has("data")) {
                JSONObject data = obj.optJSONObject("data");
                if (data != null) {
                    ItemModel itmemodel = new ItemModel();
                    itmemodel.setReport(data.optInt("report"));
                    setItemModel(itmemodel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(72757);
        return result;
    }

    public class ItemModel implements Serializable {
        private int report;

        public int getReport() {
            return report;
        }

        public void setReport(int report) {
            this.report = report;
        }

    }
}
