package com.melverel.cloudoffice.UI.Message.Model;

import android.text.SpannableStringBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The msg spannable string builder of the chat part: a SpannableStringBuilder that can be cached
 * with Java serialization. Only the text survives serialization; spans are rebuilt by the parser.
 */
public class MsgSpannableStringBuilder extends SpannableStringBuilder implements Serializable {

    private static final long serialVersionUID = 1L;

    public MsgSpannableStringBuilder() {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeUTF(toString());
    }

    private void readObject(ObjectInputStream in) throws IOException {
        append(in.readUTF());
    }
}
