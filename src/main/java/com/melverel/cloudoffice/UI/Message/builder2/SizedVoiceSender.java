package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.presenter4.ContactMessageSender;

/**
 * Voice sender that swaps in a ContactMessageSender sized by the given width and height.
 */
public class SizedVoiceSender extends QuickSender {

    public SizedVoiceSender(Context context, int nWidth, int nHeight){
        super(context);
        MethodBeat.i(58601);
        sender = new ContactMessageSender(context,nWidth,nHeight);
        MethodBeat.o(58601);
    }
}
