package com.melverel.cloudoffice.UI.News.Fragment;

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
 * Wires the views of NewsAttachmentMoveItemFragment and routes the cancel and OK clicks to it;
 * unbind releases both so the fragment and its views can be collected.
 */
public class NewsAttachmentMoveItemFragment_ViewBinding extends BaseFragment_ViewBinding {

    private com.melverel.cloudoffice.UI.News.Fragment.NewsAttachmentMoveItemFragment target;

    private View viewCancelBtn;

    private View viewOkBtn;

    @UiThread
    public NewsAttachmentMoveItemFragment_ViewBinding(final com.melverel.cloudoffice.UI.News.Fragment.NewsAttachmentMoveItemFragment target, View source) {
        super(target, source);
        MethodBeat.i(72651);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The cancel view is kept in viewCancelBtn so unbind can clear its listener after the
        // target fields are nulled.
        view = Utils.findRequiredView(source, R.id.iv_cancel_btn, "field 'ivCancelBtn' and method 'onDismissClick'");
        target.ivCancelBtn = Utils.castView(view, R.id.iv_cancel_btn, "field 'ivCancelBtn'", ImageView.class);
        viewCancelBtn = view;
        // Debouncing listeners drop rapid repeat taps, so a double tap calls onDismissClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72411);
                target.onDismissClick();
                MethodBeat.o(72411);
            }
        });
        target.edtInputNumber = Utils.findRequiredViewAsType(source, R.id.edt_input_number, "field 'edtInputNumber'", QuickClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkBtnClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        viewOkBtn = view;
        // Same debouncing applies to OK, so onOkBtnClick is not run twice from one quick double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72147);
                target.onOkBtnClick();
                MethodBeat.o(72147);
            }
        });

        MethodBeat.o(72651);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72652);

        // A second unbind throws instead of silently passing, because target is set to null on the
        // first call.
        com.melverel.cloudoffice.UI.News.Fragment.NewsAttachmentMoveItemFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72652);
            throw e;
        }
        this.target = null;

        target.tvTitle = null;
        target.ivCancelBtn = null;
        target.edtInputNumber = null;
        target.btnOk = null;

        // Listeners are cleared on the stored views, not the target fields, since those fields
        // were nulled just above.
        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;
        viewOkBtn.setOnClickListener(null);
        viewOkBtn = null;

        super.unbind();

        MethodBeat.o(72652);
    }
}
