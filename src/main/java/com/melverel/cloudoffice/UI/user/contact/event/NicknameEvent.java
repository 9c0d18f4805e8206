package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CategoryMoveResult;

public class NicknameEvent extends ContactEventBase {
    public static void send(CategoryMoveResult result, String signature) {
        MethodBeat.i(66467);
        NicknameEvent event = new NicknameEvent();
        event.contact = result;
        // Overwrites the result signature before emit(). A null result throws a
        // NullPointerException at this line.
        event.contact.setSignature(signature);
        event.signature = signature;
        event.emit();
        MethodBeat.o(66467);
    }
}
