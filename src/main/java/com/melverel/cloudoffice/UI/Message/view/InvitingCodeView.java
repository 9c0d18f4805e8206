package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.TextUtil;

/**
 * Shows a code one character per TextView, across three cells.
 */
public class InvitingCodeView extends LinearLayout {
    private View inviteCodeView;
    private TextView[] codeTextViews;

    public InvitingCodeView(Context context) {
        super(context);
        init(context);
    }

    public InvitingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inviteCodeView = LayoutInflater.from(context).inflate(R.layout.l1, null);
        codeTextViews = new TextView[]{
                (TextView) inviteCodeView.findViewById(R.id.invite_code1),
                (TextView) inviteCodeView.findViewById(R.id.invite_code2),
                (TextView) inviteCodeView.findViewById(R.id.invite_code3)
        };
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(inviteCodeView, params);
    }

    public void setValue(String value) {
        // Blank input, or input shorter than the number of cells, leaves the previous text as it
        // is. Extra characters beyond the third are ignored.
        if (TextUtil.isBlank(value) || codeTextViews == null) {
            return;
        }

        if (value.length() < codeTextViews.length) {
            return;
        }

        for (int i = 0; i < codeTextViews.length; i++) {
            // charAt gives a char, which %s formats as a one-character string.
            codeTextViews[i].setText(String.format("%s", value.charAt(i)));
        }
    }

}
