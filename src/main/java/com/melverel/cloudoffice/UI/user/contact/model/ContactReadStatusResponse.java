package com.melverel.cloudoffice.UI.user.contact.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设置联系人邀请阅读状态的返回结果
 */

public class ContactReadStatusResponse extends JsonResponse implements Validatable {

    private String list;
    private String unread;
    private String read;

    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(66086);
        // Each array is stored as its JSON text. A field that is absent or not an array leaves the
        // stored value null.
        JSONArray list = json.optJSONArray("list");
        if (list != null) {
            this.list = list.toString();
        }
        JSONArray unread = json.optJSONArray("unread");
        if (unread != null) {
            this.setUnread(unread.toString());
        }
        JSONArray read = json.optJSONArray("read");
        if (read != null) {
            this.setRead(read.toString());
        }
        MethodBeat.o(66086);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
