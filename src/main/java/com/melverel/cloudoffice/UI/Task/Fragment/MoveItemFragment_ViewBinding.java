package com.melverel.cloudoffice.UI.Task.Fragment;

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
 * Wires the views and both click handlers into MoveItemFragment. unbind() undoes all of it.
 */
public class MoveItemFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MoveItemFragment target;
    private View cancelBtnView;
    private View okBtnView;

    @UiThread
    public MoveItemFragment_ViewBinding(final MoveItemFragment target, View source) {
        super(target, source);
        MethodBeat.i(81417);

        this.target = target;

        View view;
        // findRequired* throws if the layout lacks the id or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel_btn, "field 'ivCancelBtn' and method 'onDismissClick'");
        target.ivCancelBtn = Utils.castView(view, R.id.iv_cancel_btn, "field 'ivCancelBtn'", ImageView.class);
        // The view is kept so unbind() can remove its listener.
        cancelBtnView = view;
        // Debouncing stops a quick double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82724);

                target.onDismissClick();

                MethodBeat.o(82724);
            }
        });
        target.edtInputNumber = Utils.findRequiredViewAsType(source, R.id.edt_input_number, "field 'edtInputNumber'", QuickClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkBtnClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82273);

                target.onOkBtnClick();

                MethodBeat.o(82273);
            }
        });

        MethodBeat.o(81417);
    }

    @Override
    public void unbind() {
        MethodBeat.i(81418);

        MoveItemFragment target = this.target;
        // Calling unbind() a second time throws.
        if (target == null) {
            MethodBeat.o(81418);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivCancelBtn = null;
        target.edtInputNumber = null;
        target.btnOk = null;

        // Clearing the listeners drops the views' references to target.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        okBtnView.setOnClickListener(null);
        okBtnView = null;

        super.unbind();

        MethodBeat.o(81418);
    }
}
