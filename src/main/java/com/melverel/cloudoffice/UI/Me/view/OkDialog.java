package com.melverel.cloudoffice.UI.Me.view;

import android.content.Context;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * One-button dialog that is shown as soon as it is constructed.
 */
public class OkDialog extends ScreenWidthDialog {

    public OkDialog(Context context) {
        super(context);
        MethodBeat.i(78118);
        init();
        MethodBeat.o(78118);
    }

    private void init() {
        MethodBeat.i(78119);
        View contentView = View.inflate(getContext(), R.layout.n4, null);
        setContentView(contentView);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(this::onOkClick);
        // Showing happens inside the constructor, so callers must not call show again.
        show();
        MethodBeat.o(78119);
    }

    private void onOkClick(View v) {
        MethodBeat.i(78120);
        dismiss();
        MethodBeat.o(78120);
    }

}
