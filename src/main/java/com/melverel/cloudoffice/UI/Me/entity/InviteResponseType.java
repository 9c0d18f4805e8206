package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.CountResponse;

/**
 * Result of an invite action. actionType records which of the ACTION constants was sent.
 */
public class InviteResponseType extends CountResponse {
    public static final int ACTION_AGREE = 1;
    public static final int ACTION_CANCEL = 2;
    public static final int ACTION_REFUSE = 3;
    public static final int ACTION_FREVERY_REFUSE = 4;
    public static final int ACTOIN_IGNORE = 5;

    private int actionType;

    public InviteResponseType(int actionType) {
        this.actionType = actionType;
    }

    public InviteResponseType(int actionType, boolean state, int code, String message) {
        super(state, code, message);
        this.actionType = actionType;
    }

    /**
     * Maps an action constant to the name used in the request; for example, 4 becomes
     * "forever_refuse".
     */
    public static String toActionName(int type) {
        MethodBeat.i(76723);
        switch (type) {
            case ACTION_AGREE:
                MethodBeat.o(76723);
                return "agree";
            case ACTION_CANCEL:
                MethodBeat.o(76723);
                return "cancel";
            case ACTION_REFUSE:
                MethodBeat.o(76723);
                return "refuse";
            case ACTION_FREVERY_REFUSE:
                MethodBeat.o(76723);
                return "forever_refuse";
            case ACTOIN_IGNORE:
                MethodBeat.o(76723);
                return "ignore";
            // Any value outside 1 to 5 throws instead of sending an unknown action.
            default:
                MethodBeat.o(76723);
                throw new IllegalArgumentException("不存在该类型");
        }
    }
}
