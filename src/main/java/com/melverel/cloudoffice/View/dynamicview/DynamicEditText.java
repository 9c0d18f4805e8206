package com.melverel.cloudoffice.View.dynamicview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MemberInfo;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DynamicEditText extends MsgReplyEditText {

    StringBuffer buffer;

    public DynamicEditText(Context context) {
        super(context);
        MethodBeat.i(93413);
        buffer = new StringBuffer();
        MethodBeat.o(93413);
    }

    public DynamicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(93414);
        buffer = new StringBuffer();
        MethodBeat.o(93414);
    }

    public void insertText(String insertTxt) {

        MethodBeat.i(93415);

        int startLoc = getEditSelection();

        // Inserts at the cursor when it lies inside the text. A cursor at the end, or -1 for no
        // selection, appends instead.
        if (startLoc >= 0 && startLoc < getEditTextViewString().length()) {
            getEditableText().insert(startLoc, insertTxt);
        } else {
            append(insertTxt);
        }

        MethodBeat.o(93415);
    }

    /**
     * 在光标处插入 "@成员"，format 为 true 时按提及样式高亮
     */
    public void insertMember(MemberInfo member, boolean format) {
        addEntityKeepState(member, format);
    }

    public List<String> getSharpes() {
        MethodBeat.i(93416);

        // Matches #topic# spans whose inner text has no '#', '|' or '.'. Matches do not overlap,
        // so "#a#b#" yields only "#a#".
        Matcher matcher = Pattern.compile("#([^\\#|.]+)#").matcher(getText().toString());
        boolean result = matcher.find();
        List<String> sharpes = new ArrayList<>();
        while (result) {
            String str = matcher.group();
            // The length includes both '#' marks, so the inner text is at most 13 characters.
            // Example: "#abc#" has length 5.
            if (str.length() <= 15) {
                sharpes.add(str);
            }
            result = matcher.find();
        }

        MethodBeat.o(93416);
        return sharpes;
    }

    public int getEditSelection() {

        MethodBeat.i(93417);
        // Android reports -1 when there is no selection.
        int result = getSelectionStart();
        MethodBeat.o(93417);

        return result;
    }

    public String getEditTextViewString() {

        MethodBeat.i(93418);
        String showText = getText().toString();
        MethodBeat.o(93418);
        return showText;

    }

    public void setEditSelectionLoc(int select) {
        MethodBeat.i(93419);
        setSelection(select);
        MethodBeat.o(93419);
    }
}
