package com.melverel.cloudoffice.UI.Me.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

/**
 * Event describing the outcome of an invite; handled starts false and is flipped by whoever
 * consumes it.
 */
public class InviteMessage {
    public static final String CODE_AGREE = "agree";
    public static final String CODE_REFUSE = "refuse";
    public static final String CODE_FOREVER_REFUSE = "forever_refuse";

    public static final String CODE_CANCEL = "cancel";

    private String status;
    private int code;
    private String message;
    // 是否已被处理
    private boolean handled = false;
    private boolean showMessage;
    private String inviteId;

    private String extra;

    /**
     * @param status 状态  一般是 agree, refuse, cancel
     */
    public InviteMessage(boolean showMessage, String status, int code, String message, String inviteId) {
        this(showMessage, status, code, message, inviteId, null);
    }

    /**
     * status is compared against the CODE_ constants; any other value makes every isX() check
     * false.
     */
    public InviteMessage(boolean showMessage, String status, int code, String message, String inviteId, String extra) {
        MethodBeat.i(78208);
        this.status = status;
        this.code = code;
        this.message = message;
        this.showMessage = showMessage;
        this.inviteId = inviteId;
        this.extra = extra;

        // A blank message is filled with a default text for the status only when showMessage is
        // set; an unknown status leaves it empty.
        if (showMessage && TextUtils.isEmpty(this.message)) {
            if (isAgree()) {
                this.message = YYWCloudOfficeApplication.getInstance().getString(R.string.bhx);
            } else if (isRefuse()) {
                this.message = YYWCloudOfficeApplication.getInstance().getString(R.string.c9c);
            } else if (isForeverRefuse()) {
                this.message = YYWCloudOfficeApplication.getInstance().getString(R.string.c9d);
            } else if (isCancel()) {
                this.message = YYWCloudOfficeApplication.getInstance().getString(R.string.bhq);
            }
        }
        MethodBeat.o(78208);
    }

    public boolean getHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isShowMessage() {
        return showMessage;
    }

    /**
     * Null-safe: the constant is the receiver, so a null status yields false.
     */
    public boolean isAgree() {
        MethodBeat.i(78209);
        boolean equals = CODE_AGREE.equals(status);
        MethodBeat.o(78209);
        return equals;
    }

    public boolean isRefuse() {
        MethodBeat.i(78210);
        boolean equals = CODE_REFUSE.equals(status);
        MethodBeat.o(78210);
        return equals;
    }

    public boolean isForeverRefuse() {
        MethodBeat.i(78211);
        boolean equals = CODE_FOREVER_REFUSE.equals(status);
        MethodBeat.o(78211);
        return equals;
    }

    public boolean isCancel() {
        MethodBeat.i(78212);
        boolean equals = CODE_CANCEL.equals(status);
        MethodBeat.o(78212);
        return equals;
    }

    /**
     * Never returns null: a missing invite id comes back as an empty string.
     */
    public String getInviteId() {
        if (inviteId == null) {
            return "";
        }
        return inviteId;
    }

    public String getExtra() {
        return extra;
    }
}
