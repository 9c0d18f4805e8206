package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;

public class CirclePrefs extends PreferenceStore {
    public CirclePrefs(String namespace) {
        super(namespace);
    }

    public void setCircleOneReplyContent(String content, String requestType) {
        MethodBeat.i(90246);
        // The request type is concatenated onto the key, so each request type keeps its own draft.
        editor.putString(isAdminOf("circle_one_reply_content" + requestType), content).commit();
        MethodBeat.o(90246);
    }

    public String getCircleOneReplyContent(String requestType) {
        MethodBeat.i(90247);
        String s = prefs.getString(isAdminOf("circle_one_reply_content" + requestType), "");
        MethodBeat.o(90247);
        return s;
    }

    public void setCircleTwoReplyContent(String content, String requestType, String position) {
        MethodBeat.i(90248);
        // Type and position are concatenated without separators, so "1"+"23" and "12"+"3" give the
        // same key.
        editor.putString(isAdminOf("circle_two_reply_content" + requestType + position), content).commit();
        MethodBeat.o(90248);
    }

    public String getCircleTwoReplyContent(String requestType, String position) {
        MethodBeat.i(90249);
        String s = prefs.getString(isAdminOf("circle_two_reply_content" + requestType + position), "");
        MethodBeat.o(90249);
        return s;
    }

    public void setCircleTwoReplyAtContent(String aturl, String requestType, String position, String comment) {
        MethodBeat.i(90250);
        // The at-content is stored under a key that also includes the comment text.
        editor.putString(isAdminOf("circle_two_reply_at_content" + requestType + position + comment), aturl).commit();
        MethodBeat.o(90250);
    }

    public String getCircleTwoReplyAtContent(String requestType, String position, String comment) {
        MethodBeat.i(90251);
        String s = prefs.getString(isAdminOf("circle_two_reply_at_content" + requestType + position + comment), "");
        MethodBeat.o(90251);
        return s;
    }
}
