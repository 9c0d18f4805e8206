package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * @annotation 全半角转换
 */
public class HalfWidthRule extends NamedFileBase {

    private int halfWidthType;


    public int getHalfWidthType() {
        return halfWidthType;
    }

    public void setHalfWidthType(int halfWidthType) {
        this.halfWidthType = halfWidthType;
    }

    /**
     * Maps the internal types back to server codes: 10 gives "1", 12 "2", 13 "3" and 14 "4". Type
     * 0 or any unknown value gives "".
     */
    public String getCodeString() {
        MethodBeat.i(50242);
        if (getHalfWidthType() == 10) {
            MethodBeat.o(50242);
            return "1";
        } else if (getHalfWidthType() == 12) {
            MethodBeat.o(50242);
            return "2";
        } else if (getHalfWidthType() == 13) {
            MethodBeat.o(50242);
            return "3";
        } else if (getHalfWidthType() == 14) {
            MethodBeat.o(50242);
            return "4";
        }
        MethodBeat.o(50242);
        return "";
    }
}
