package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 多选, 单选 模型
 */
public class CheckModel {

    /**
     * 是否选中
     */
    public boolean checkable;

    public String name;

    /**
     * Used for debugging output. A null name prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        MethodBeat.i(87756);
        String ret = "CheckModel{" +
                "checkable=" + checkable +
                ", name='" + name + '\'' +
                '}';
        MethodBeat.o(87756);
        return ret;
    }
}
