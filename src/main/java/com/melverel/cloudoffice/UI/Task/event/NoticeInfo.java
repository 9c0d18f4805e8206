package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class NoticeInfo
{
    com.melverel.cloudoffice.UI.Message.event.MessageSendState message;

    private int noticeType;

    private int unreadCount;

    /**
     * Maps a JSON notice onto a MessageSendState, so missing keys fall back to the optX defaults
     * of 0 or "".
     */
    public NoticeInfo(JSONObject obj)
    {
        MethodBeat.i(84095);
        com.melverel.cloudoffice.UI.Message.event.MessageSendState message = new com.melverel.cloudoffice.UI.Message.event.MessageSendState();
        message.setTime(obj.optLong("send_time"));
        message.setClientId(obj.optString("user_name"));
        message.setContent(obj.optString("message"));
        message.setStatusCode(obj.optInt("category"));
        message.setPath(obj.optString("gid"));
        message.setProgress(obj.optInt("floor_id"));

        // Only the first present key of task_id, report_id or apply_id sets the file id; with none
        // of them it stays unset.
        if (obj.has("task_id"))
        {
            message.setFileId(obj.optString("task_id"));
        }
        else if (obj.has("report_id"))
        {
            message.setFileId(obj.optString("report_id"));
        }
        else if (obj.has("apply_id"))
        {
            message.setFileId(obj.optString("apply_id"));
        }
        message.setResult(obj.optInt("role"));//借用result保存role
        message.setVisible(false);

        // Type 3 and the thumb code are fixed for every notice built here.
        message.setType(3);
        message.setThumb("N801001");//消息图标

        // noticeType and unreadCount come from the same object and are 0 when absent.
        noticeType = obj.optInt("notice_type");
        unreadCount = obj.optInt("unreads");
        this.message = message;
        MethodBeat.o(84095);
    }

    public int getNoticeType()
    {
        return noticeType;
    }

    public int getUnreadCount()
    {
        return unreadCount;
    }
}
