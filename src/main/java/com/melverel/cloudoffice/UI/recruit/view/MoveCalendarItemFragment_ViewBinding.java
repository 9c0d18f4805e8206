package com.melverel.cloudoffice.UI.recruit.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.QuickClearEditText;

/**
 * Binds views and debounced clicks. DebouncingOnClickListener ignores a second click posted in the
 * same frame, which prevents a double finish or a double remove.
 */
public class MoveCalendarItemFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MoveCalendarItemFragment target;

    private View cancelView;
    private View okView;

    @UiThread
    public MoveCalendarItemFragment_ViewBinding(MoveCalendarItemFragment target, View source) {
        super(target, source);
        MethodBeat.i(41133);
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_cancel_btn, "field 'ivCancelBtn' and method 'onDismissClick'");
        target.ivCancelBtn = Utils.castView(view, R.id.iv_cancel_btn, "field 'ivCancelBtn'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(41135);
                target.onDismissClick();
                MethodBeat.o(41135);
            }
        });
        target.edtInputNumber = Utils.findRequiredViewAsType(source, R.id.edt_input_number, "field 'edtInputNumber'", QuickClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkBtnClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(41155);
                target.onOkBtnClick();
                MethodBeat.o(41155);
            }
        });
        MethodBeat.o(41133);
    }

    @Override
    public void unbind() {
        MethodBeat.i(41134);
        MoveCalendarItemFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41134);
            throw e;
        }
        this.target = null;

        target.tvTitle = null;
        target.ivCancelBtn = null;
        target.edtInputNumber = null;
        target.btnOk = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;

        super.unbind();
        MethodBeat.o(41134);
    }
}
