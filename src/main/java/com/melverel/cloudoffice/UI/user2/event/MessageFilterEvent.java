package com.melverel.cloudoffice.UI.user2.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageFilterEvent {

    private String title;
    private String owner;
    private String content;
    private List<String> except;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setOwner(String owner) {
        this.owner = owner;
    }

    public List<String> getExcept() {
        return except;
    }

    public void setExcept(List<String> except) {
        this.except = except;
    }

    public MessageFilterEvent(JSONObject object) {
        MethodBeat.i(42067);
        setContent(object.optString("content"));
        setOwner(object.optString("owner"));
        setTitle(object.optString("title"));
        JSONArray array = object.optJSONArray("except");
        // Copies the except array in its own order and length; Arrays.asList gives a fixed-size
        // list, so callers cannot add to or remove from it.
        String[] strings = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.optString(i);
        }
        setExcept(Arrays.asList(strings));
        MethodBeat.o(42067);
    }

    /**
     * Posts only when there is a current user whose cookies contain SEID and the 40 characters
     * after "SEID=" are not in except; in every other case nothing is posted.
     */
    public static void checkSeidAndPost(JSONObject object) {
        MethodBeat.i(42068);
        MessageFilterEvent event = new MessageFilterEvent(object);
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (currentUser != null) {
            String cookies = currentUser.getCookies();
            if (!TextUtils.isEmpty(cookies)) {
                // skip "SEID=" and read the 40-character session id
                int length = "SEID".length() + 1;
                int start = cookies.indexOf("SEID");
                if (start != -1) {
                    // For cookies starting with "SEID=", start is 0 and length is 5, so the id
                    // spans indices 5 to 45.
                    String seid = cookies.substring(start + length, start + length + 40);
                    if (!event.getExcept().contains(seid))
                        EventBusUtil.post(event);
                }

            }
        }
        MethodBeat.o(42068);
    }
}
