package com.melverel.cloudoffice.Util.filelog;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 消息通知相关文件日志助手
 */
public class MessageFileLogHelper extends FileLogHelper {
    /**
     * 创建实例
     *
     * @param context application context
     * @return MessageFileLogHelper实例
     */
    public static MessageFileLogHelper create(Context context) {
        // Returns a new instance that has its own buffer.
        MethodBeat.i(89543);

        MessageFileLogHelper u = new MessageFileLogHelper(context);

        MethodBeat.o(89543);
        return u;
    }

    MessageFileLogHelper(Context context) {
        super(context);
    }

    @Override
    protected String getFolder() {
        // Entries are written under the "message" folder of the external cache dir.
        return "message";
    }

    /**
     * Not read by FileLogHelper; caller locations are recorded either way.
     */
    public boolean isCallerLocationEnabled() {
        return true;
    }

    @Override
    protected String getTag() {
        return "MessageFileLogHelper";
    }
}
