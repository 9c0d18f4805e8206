package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import org.json.JSONObject;

/**
 * Same parsing as the parent list, but the modified time comes from "sut" instead.
 */
public class TimedFileItem extends FileListResult3 {
    public TimedFileItem() {
    }

    public TimedFileItem(String str, int i2) {
        super(str, i2);
    }

    public TimedFileItem(boolean z, int i2, String str) {
        super(z, i2, str);
    }

    @Override // com.melverel.cloudoffice.UI.File.callback.FileListResult3
    public FileModel2 parseFile(JSONObject jSONObject) {
        MethodBeat.i(50304);
        FileModel2 parseFileItem = super.parseFile(jSONObject);
        // "sut" is in seconds and overrides the parent's value; a missing key gives 0.
        parseFileItem.setModifiedTime(jSONObject.optLong("sut") * 1000);
        MethodBeat.o(50304);
        return parseFileItem;
    }
}
