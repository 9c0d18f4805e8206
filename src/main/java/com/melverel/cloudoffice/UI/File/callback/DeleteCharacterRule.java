package com.melverel.cloudoffice.UI.File.callback;

import android.util.SparseBooleanArray;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * @annotation 删除字符
 */
public class DeleteCharacterRule extends NamedFileBase {

    /**
     * Options 1 to 8 correspond to the server's delFunc codes "1" to "8" and to indexes 0 to 7 in
     * setOption and toSparseArray.
     */
    public boolean getDeleteOption1() {
        return deleteOption1;
    }

    public void setDeleteOption1(boolean deleteOption1) {
        this.deleteOption1 = deleteOption1;
    }

    public boolean getDeleteOption2() {
        return deleteOption2;
    }

    public void setDeleteOption2(boolean deleteOption2) {
        this.deleteOption2 = deleteOption2;
    }

    public boolean getDeleteOption3() {
        return deleteOption3;
    }

    public void setDeleteOption3(boolean deleteOption3) {
        this.deleteOption3 = deleteOption3;
    }

    public boolean getDeleteOption4() {
        return deleteOption4;
    }

    public void setDeleteOption4(boolean deleteOption4) {
        this.deleteOption4 = deleteOption4;
    }

    public boolean getDeleteOption5() {
        return deleteOption5;
    }

    public void setDeleteOption5(boolean deleteOption5) {
        this.deleteOption5 = deleteOption5;
    }

    public boolean getDeleteOption6() {
        return deleteOption6;
    }

    public void setDeleteOption6(boolean deleteOption6) {
        this.deleteOption6 = deleteOption6;
    }

    public boolean getDeleteOption7() {
        return deleteOption7;
    }

    public void setDeleteOption7(boolean deleteOption7) {
        this.deleteOption7 = deleteOption7;
    }

    public boolean getDeleteOption8() {
        return deleteOption8;
    }

    public void setDeleteOption8(boolean deleteOption8) {
        this.deleteOption8 = deleteOption8;
    }

    public String getDeleteText() {
        return deleteText;
    }

    public void setDeleteText(String deleteText) {
        this.deleteText = deleteText;
    }

    private boolean deleteOption1;
    private boolean deleteOption2;
    private boolean deleteOption3;
    private boolean deleteOption4;
    private boolean deleteOption5;
    private boolean deleteOption6;
    private boolean deleteOption7;
    private boolean deleteOption8;
    private String deleteText; //自定义内容

    /**
     * The keys are zero-based: option 1 is stored at key 0 and option 8 at key 7.
     */
    public SparseBooleanArray toSparseArray() {
        MethodBeat.i(50215);
        SparseBooleanArray array = new SparseBooleanArray();
        array.put(0, deleteOption1);
        array.put(1, deleteOption2);
        array.put(2, deleteOption3);
        array.put(3, deleteOption4);
        array.put(4, deleteOption5);
        array.put(5, deleteOption6);
        array.put(6, deleteOption7);
        array.put(7, deleteOption8);
        MethodBeat.o(50215);
        return array;
    }

    /**
     * Builds the delFunc string that setJsonRules parses. Options 1 and 4 give "1,4", and no
     * options give "".
     */
    public String toOptionString() {
        MethodBeat.i(50216);
        StringBuilder builder = new StringBuilder();
        if (getDeleteOption1()) {
            builder.append("1,");
        }
        if (getDeleteOption2()) {
            builder.append("2,");
        }
        if (getDeleteOption3()) {
            builder.append("3,");
        }
        if (getDeleteOption4()) {
            builder.append("4,");
        }
        if (getDeleteOption5()) {
            builder.append("5,");
        }
        if (getDeleteOption6()) {
            builder.append("6,");
        }
        if (getDeleteOption7()) {
            builder.append("7,");
        }
        if (getDeleteOption8()) {
            builder.append("8,");
        }
        // Removes the trailing comma, but only when at least one option was appended.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        String options = builder.toString();
        MethodBeat.o(50216);
        return options;
    }

    /**
     * position is zero-based from 0 to 7; any other value is ignored.
     */
    public void setOption(int position, boolean checked) {
        MethodBeat.i(50217);
        switch (position) {
            case 0:
                setDeleteOption1(checked);
                break;
            case 1:
                setDeleteOption2(checked);
                break;
            case 2:
                setDeleteOption3(checked);
                break;
            case 3:
                setDeleteOption4(checked);
                break;
            case 4:
                setDeleteOption5(checked);
                break;
            case 5:
                setDeleteOption6(checked);
                break;
            case 6:
                setDeleteOption7(checked);
                break;
            case 7:
                setDeleteOption8(checked);
                break;
        }
        MethodBeat.o(50217);
    }
}
