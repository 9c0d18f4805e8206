package com.melverel.cloudoffice.UI.Message.Model;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.entity.MsgPic;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Builds the picture list of a message from the reply of the picture request. Each picture
 * carries the same attributes as a "{/:source ...}" tag of a message: sh, host, pic_thumb,
 * pic_src, pic_middle, pic_raw, gif_thumb, gif_middle, width, height and type; "data" may be a
 * list of such objects or an object keyed by hash.
 */
public class MsgPicListBuilder {

    private BaseMessage message;

    public MsgPicListBuilder() {
    }

    public MsgPicListBuilder(BaseMessage message) {
        this.message = message;
    }

    /**
     * The server order is kept unless ascending asks for it turned round; offset and a positive
     * pageSize cut one page out of the list. The result counts as selected (and successful) when
     * the reply's state is true.
     */
    public BaseModelList parsePicList(JSONObject json, boolean ascending, int pageSize, int offset) {
        BaseModelList result = new BaseModelList();
        boolean state = json.optBoolean("state", false);
        result.setSelected(state);
        result.setSuccess(state);
        ArrayList<MsgPic> pics = new ArrayList<>();
        Object data = json.opt("data");
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    pics.add(parsePic(item, null));
                }
            }
        } else if (data instanceof JSONObject) {
            JSONObject object = (JSONObject) data;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject item = object.optJSONObject(key);
                if (item != null) {
                    pics.add(parsePic(item, key));
                }
            }
        }
        if (ascending) {
            Collections.reverse(pics);
        }
        int from = Math.max(0, Math.min(offset, pics.size()));
        int to = pageSize > 0 ? Math.min(pics.size(), from + pageSize) : pics.size();
        result.setItems(new ArrayList<>(pics.subList(from, to)));
        return result;
    }

    private MsgPic parsePic(JSONObject item, String hash) {
        String host = item.optString("host");
        boolean gif = "gif".equals(item.optString("type"));
        MsgPic pic = new MsgPic();
        pic.setName(TextUtils.isEmpty(item.optString("sh")) ? hash : item.optString("sh"));
        pic.setThumbUrl(host + item.optString(gif ? "gif_thumb" : "pic_thumb"));
        pic.setSmallUrl(host + item.optString("pic_thumb"));
        pic.setMiddleUrl(host + item.optString(gif ? "gif_middle" : "pic_middle"));
        pic.setLargeUrl(host + item.optString("pic_raw"));
        pic.setOriginalUrl(host + item.optString("pic_src"));
        // Sizes may arrive as decimals, for example "120.5" gives 120.
        pic.setWidth((int) item.optDouble("width", 0));
        pic.setHeight((int) item.optDouble("height", 0));
        if (message != null) {
            pic.setSourceId(message.getSourceId());
            pic.setMessageId(message.getLocalId());
            pic.setTime(message.getTimeOrNow());
        }
        return pic;
    }
}
