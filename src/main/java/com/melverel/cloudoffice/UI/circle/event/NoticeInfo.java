package com.melverel.cloudoffice.UI.circle.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONObject;

/**
 * Notice payload parsed from JSON; it posts itself on the event bus.
 */
public class NoticeInfo {

    public String authorId;
    public String gid;
    public int jianliSnap;
    public String qid;
    public long sendTime;
    public String subject;
    public int unreadCount;
    private String noticeId;

    public void post() {
        MethodBeat.i(88086);
        EventBusUtil.post(this);
        MethodBeat.o(88086);
    }

    /**
     * Missing keys give "" or 0 from the opt getters, so string fields are never null; a null
     * objJson throws.
     */
    public static NoticeInfo fromJson(JSONObject objJson) {
        MethodBeat.i(88087);
        NoticeInfo info = new NoticeInfo();
        info.authorId = objJson.optString("author_id");
        info.gid = objJson.optString("gid");
        info.jianliSnap = objJson.optInt("jianli_snap");
        info.qid = objJson.optString("qid");
        info.sendTime = objJson.optLong("send_time");
        info.subject = objJson.optString("subject");
        info.unreadCount = objJson.optInt("unreads");
        info.setNoticeId(objJson.optString("notice_id"));
        MethodBeat.o(88087);
        return info;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    /**
     * Empty or missing notice ids all share one fixed resource id, so such notices replace each
     * other.
     */
    public int getNotificationId() {
        MethodBeat.i(88088);
        if (TextUtils.isEmpty(noticeId)) {
            MethodBeat.o(88088);
            return R.id.resume_notice_id;
        }

        // The int sum may overflow and wrap, which is harmless, but different ids can still
        // collide.
        int id = "news_".hashCode() + noticeId.hashCode();
        MethodBeat.o(88088);
        return id;
    }
}
