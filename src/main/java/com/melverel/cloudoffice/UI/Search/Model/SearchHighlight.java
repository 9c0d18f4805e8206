package com.melverel.cloudoffice.UI.Search.Model;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

/**
 * Holds a display copy of one text field with the search keyword coloured.
 */
public class SearchHighlight {

    private SpannableString spannableString;

    public SpannableString getSpannableString() {
        return this.spannableString;
    }

    /**
     * The int argument is accepted but buildHighlight never reads it.
     */
    public void applyHighlight(String str, String str2, int i) {
        MethodBeat.i(70627);
        this.spannableString = buildHighlight(str, str2, i);
        MethodBeat.o(70627);
    }

    // Colours the first case-insensitive occurrence of the keyword in the text.
    protected SpannableString buildHighlight(String str, String str2, int i) {
        MethodBeat.i(70628);
        // A null str throws here.
        SpannableString spannableString = new SpannableString(str);
        if (TextUtils.isEmpty(str2)) {
            MethodBeat.o(70628);
            return spannableString;
        }
        // Only the first match is coloured. For example, "Report report" with keyword "REP"
        // colours characters 0 to 3. The span end uses the keyword's original length, which
        // assumes lowercasing keeps lengths unchanged.
        int indexOf = str.toLowerCase().indexOf(str2.toLowerCase());
        int length = indexOf + str2.length();
        if (indexOf > -1) {
            spannableString.setSpan(new ForegroundColorSpan(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.nc)), indexOf, length, 0);
        }
        MethodBeat.o(70628);
        return spannableString;
    }
}
