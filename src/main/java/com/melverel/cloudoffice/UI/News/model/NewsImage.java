package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a news image or favourite request. The ids are read from "data" whenever data is
 * present, even when state is false.
 */
public class NewsImage extends BaseResponse{
     String userId;
     String newsId;
     /**
      * This constructor never sets the flag, so it stays false unless set by a caller.
      */
     public boolean isFavOp;

    public NewsImage(boolean state, int errorCode, String message) {
        super(state, errorCode, message);
    }

    public NewsImage(String json) throws JSONException {
        MethodBeat.i(72918);
        JSONObject jsonObj=new JSONObject(json);
        this.state = jsonObj.optInt("state")==1;
        this.errorCode=jsonObj.optInt("code");
        this.message=jsonObj.optString("message");
        JSONObject dataObj=jsonObj.optJSONObject("data");
        if (dataObj!=null)
        {
            this.userId=dataObj.optString("user_id");
            this.newsId=dataObj.optString("news_id");
        }
        MethodBeat.o(72918);
    }

    public String getNewsId() {
        return newsId;
    }
}
