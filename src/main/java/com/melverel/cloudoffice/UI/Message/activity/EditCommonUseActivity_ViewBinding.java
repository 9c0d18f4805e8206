package com.melverel.cloudoffice.UI.Message.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Connects the layout views of EditCommonUseActivity and forwards the text watcher callbacks of
 * edit_common_txt to its two handlers.
 */
public class EditCommonUseActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private EditCommonUseActivity target;
    private View editCommonTxtView;
    private TextWatcher editCommonTxtTextWatcher;

    @UiThread
    public EditCommonUseActivity_ViewBinding(final EditCommonUseActivity target, View source) {
        super(target, source);
        MethodBeat.i(55204);
        this.target = target;

        View view;
        // The view must exist in the layout; the message names the field and both methods that
        // depend on it.
        view = Utils.findRequiredView(source, R.id.edit_common_txt, "field 'edit_common_txt', method 'afterTextChanged', and method 'onTextChanged'");
        target.edit_common_txt = Utils.castView(view, R.id.edit_common_txt, "field 'edit_common_txt'", EditText.class);
        editCommonTxtView = view;
        // One watcher feeds both handlers; beforeTextChanged is left empty because no handler uses
        // it.
        editCommonTxtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(54658);
                target.onTextChanged(s, start, before, count);
                MethodBeat.o(54658);
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(54659);
                target.afterTextChanged(s);
                MethodBeat.o(54659);
            }
        };
        ((TextView) view).addTextChangedListener(editCommonTxtTextWatcher);
        target.editor_detail_font_count = Utils.findRequiredViewAsType(source, R.id.editor_detail_font_count, "field 'editor_detail_font_count'", TextView.class);
        MethodBeat.o(55204);
    }

    @Override
    public void unbind() {
        MethodBeat.i(55205);
        EditCommonUseActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55205);
            throw illegalStateException;
        } else {
            this.target = null;

            target.edit_common_txt = null;
            target.editor_detail_font_count = null;

            ((TextView) editCommonTxtView).removeTextChangedListener(editCommonTxtTextWatcher);
            editCommonTxtTextWatcher = null;
            editCommonTxtView = null;

            super.unbind();
            MethodBeat.o(55205);
        }
    }
}
