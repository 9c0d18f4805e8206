package com.melverel.cloudoffice.View;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.melverel.cloudoffice.R;

public class DialogEditText extends EditText {

    public DialogEditText(Context context) {
        super(context);

        // Single line with a Done action, so Enter finishes input instead of adding a new line.
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setSingleLine(true);
        setTextColor(getContext().getResources().getColor(R.color.black));
    }
}
