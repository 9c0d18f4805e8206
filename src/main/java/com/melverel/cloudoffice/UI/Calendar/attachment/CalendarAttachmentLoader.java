/*
 * Fetches attachment data exactly as AttachmentFetchRequest does, changing only the attachment
 * type it sets on construction.
 */
package com.melverel.cloudoffice.UI.Calendar.attachment;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.request.AttachmentFetchRequest;

/**
 * 日程附件编辑请求: 与任务附件编辑同一解析, 地址取日程类型 (7).
 */
public class CalendarAttachmentLoader extends AttachmentFetchRequest {

    public CalendarAttachmentLoader(Context context, RequestParams params) {
        super(context, params);
        setAttachmentType(7);
    }
}
