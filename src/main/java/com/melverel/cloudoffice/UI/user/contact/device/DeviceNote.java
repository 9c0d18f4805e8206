package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;

/**
 * 笔记信息
 */

public class DeviceNote extends DeviceItem implements ContactItem {

    /**
     * Empty or null content produces no note row in toNoteValues.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        MethodBeat.i(63443);
        String str = "DeviceNote{" +
                "content='" + content + '\'' +
                '}';
        MethodBeat.o(63443);
        return str;
    }

    @Override
    public String getLabel() {
        // Returns the raw content; the kind label comes from getValue.
        MethodBeat.i(63444);
        String content = getContent();
        MethodBeat.o(63444);
        return content;
    }

    @Override
    public String getValue() {
        MethodBeat.i(63445);
        String str = ContactConverter.noteLabel(this);
        MethodBeat.o(63445);
        return str;
    }

    @Override
    public int getTypeCode() {
        // Type code 9 identifies notes among ContactItem kinds.
        return 9;
    }
}
