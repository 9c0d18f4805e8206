package com.melverel.cloudoffice.plugin.emotion.result;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import java.util.ArrayList;

/**
 * Same parsing as EmojiPackResponse; only the response type differs for the pack detail request.
 */
public class EmojiPackDetailResponse extends EmojiPackResponse {
    public EmojiPackDetailResponse() {

    }

    public EmojiPackDetailResponse(boolean state, int code, String msg) {
        super(state, code, msg);
        MethodBeat.i(91154);
        // Resets the list and pack info the superclass constructor already created, so both start
        // fresh and non-null.
        items = new ArrayList<>();
        catalog = new EmojiPack();
        MethodBeat.o(91154);
    }

}
