package com.melverel.cloudoffice.UI.News.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single comment parsed from a reply envelope. The payload is read only when state is true.
 */
public class NewsComment extends BaseResponse {
    private String newsId;
    private String userName;
    private int vip;
    private String content;
    private String gid;
    private long postTime;
    private String userId;
    private List<String> atIdList;
    private String authorId;
    private String commentId;
    private String userFace;
    private String parentId;
    private int status;

    public String json;

    public NewsComment() {
        MethodBeat.i(72821);
        // The list is created before any parsing, so getters and the at-id loop never see null.
        this.atIdList = new ArrayList<>(3);
        MethodBeat.o(72821);
    }

    public NewsComment(String json) throws JSONException{
        MethodBeat.i(72822);
        this.atIdList = new ArrayList<>(3);
        this.json = json;
        JSONObject obj = new JSONObject(json);
        this.state =  obj.optInt("state")==1;
        this.message = obj.optString("message");
        this.errorCode = obj.optInt("code");
        if(this.state){
            JSONObject data = obj.optJSONObject("data");
            // The data object may be absent. parseComment returns early on null and leaves every
            // field unset.
            parseComment(data);
        }

        MethodBeat.o(72822);
    }

    public void parseComment(JSONObject data) {
        MethodBeat.i(72823);
        if (data == null) {
            MethodBeat.o(72823);
            return;
        }

        this.newsId = data.optString("news_id");
        this.userName = data.optString("user_name");
        this.vip = data.optInt("is_vip");
        this.content = data.optString("content");
        this.gid = data.optString("gid");
        // The server sends seconds and this field holds milliseconds, so 1500000000 becomes
        // 1500000000000.
        this.postTime = data.optLong("post_time") * 1000;
        this.userId = data.optString("user_id");

        JSONArray atArgsJson = data.optJSONArray("at_uids");
        if (atArgsJson != null) {
            int count = atArgsJson.length();

            for (int i = 0; i < count; i++) {
                String uid = atArgsJson.optString(i);

                // Empty or missing entries in at_uids are dropped. Duplicates are kept as sent.
                if (!TextUtils.isEmpty(uid))
                    this.atIdList.add(uid);
            }
        }

        this.authorId = data.optString("author_id");
        this.commentId = data.optString("comment_id");
        this.userFace = data.optString("user_face");
        this.parentId = data.optString("parent_id");
        this.status = data.optInt("status");
        MethodBeat.o(72823);
    }




}
