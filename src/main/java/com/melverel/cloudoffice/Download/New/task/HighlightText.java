/*
 * Builds a SpannableString in which the first case-insensitive match of a query is coloured.
 * highlight stores the result and getHighlighted returns it; before the first call it is null.
 */
package com.melverel.cloudoffice.Download.New.task;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tencent.matrix.trace.core.MethodBeat;

public class HighlightText {

    private SpannableString highlighted;

    public SpannableString getHighlighted() {
        return highlighted;
    }

    public void highlight(String source, String query, int hlColor) {
        MethodBeat.i(91874);

        highlighted = buildHighlight(source, query, hlColor);

        MethodBeat.o(91874);
    }


    /**
     * Both strings are lower-cased before indexOf, so "Report.PDF" with the query "pdf" matches at
     * index 7 and characters 7 to 10 are coloured. With no match, or an empty query, the text
     * comes back unstyled.
     */
    protected SpannableString buildHighlight(String source, String lowlight, int hlColor) {
        MethodBeat.i(91875);

        SpannableString ss = new SpannableString(source);
        if (TextUtils.isEmpty(lowlight)) {
            MethodBeat.o(91875);

            return ss;
        }

        String lowerCaseSource = source.toLowerCase();
        String highlight = lowlight.toLowerCase();

        int index = lowerCaseSource.indexOf(highlight);
        int indexEnd = index + lowlight.length();

        if (index > -1) {
            ss.setSpan(new ForegroundColorSpan(hlColor), index, indexEnd, 0);
        }

        MethodBeat.o(91875);

        return ss;
    }
}
