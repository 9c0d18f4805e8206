package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity_ViewBinding;

public class CalendarSnapWebActivity_ViewBinding extends WebBrowserActivity_ViewBinding {
    private CalendarSnapWebActivity target;
    private View clickView;

    @UiThread
    public CalendarSnapWebActivity_ViewBinding(CalendarSnapWebActivity target, View source) {
        super(target, source);
        MethodBeat.i(43415);
        this.target = target;

        target.mRecorderInfoView = Utils.findRequiredViewAsType(source, R.id.msg_recorder_info_view, "field 'mRecorderInfoView'", RelativeLayout.class);
        target.mRecorderInfoTextView = Utils.findRequiredViewAsType(source, R.id.msg_recorder_info_textview, "field 'mRecorderInfoTextView'", TextView.class);
        target.earpiece_layout = Utils.findRequiredViewAsType(source, R.id.earpiece_layout, "field 'earpiece_layout'", RelativeLayout.class);

        // One view backs both the field and the click handler. It is kept so unbind can detach the
        // listener.
        View view = Utils.findRequiredView(source, R.id.ib_capture, "field 'mImageCapture' and method 'onClickCapture'");
        target.mImageCapture = Utils.castView(view, R.id.ib_capture, "field 'mImageCapture'", ImageButton.class);
        clickView = view;
        // The debouncing listener drops a second click that arrives too soon after the first.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(42744);
                target.onClickCapture();
                MethodBeat.o(42744);
            }
        });
        MethodBeat.o(43415);
    }

    @Override
    public void unbind() {
        MethodBeat.i(43416);
        CalendarSnapWebActivity target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(43416);
            throw exception;
        } else {
            this.target = null;
            target.mRecorderInfoView = null;
            target.mRecorderInfoTextView = null;
            target.earpiece_layout = null;
            target.mImageCapture = null;
            clickView.setOnClickListener(null);
            clickView = null;
            super.unbind();
            MethodBeat.o(43416);
        }
    }
}
