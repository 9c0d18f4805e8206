package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the chooser's OK view and optional close button on top of the bindings of
 * FileSearchActivity.
 */
public class FileChoiceSearchActivity_ViewBinding extends FileSearchActivity_ViewBinding {
    private FileChoiceSearchActivity target;

    private View viewActionOk;
    private View viewToolbarClose;

    @UiThread
    public FileChoiceSearchActivity_ViewBinding(final FileChoiceSearchActivity target, View source) {
        super(target, source);
        MethodBeat.i(48294);
        this.target = target;

        View view;
        // The OK view is required and doubles as tvMenu, so one lookup serves both the field and
        // the click handler.
        view = Utils.findRequiredView(source, R.id.action_ok, "field 'tvMenu' and method 'onActionOkClick'");
        target.tvMenu = Utils.castView(view, R.id.action_ok, "field 'tvMenu'", TextView.class);
        viewActionOk = view;
        // The debouncing listener drops rapid repeat taps, so a double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(47491);

                target.onActionOkClick();

                MethodBeat.o(47491);
            }
        });
        target.llRoot = Utils.findRequiredView(source, R.id.ll_search, "field 'llRoot'");
        target.bar = Utils.findRequiredView(source, R.id.toolbar, "field 'bar'");
        // The close button is optional in this layout, so a plain lookup is used and a null result
        // skips the listener.
        view = source.findViewById(R.id.toolbar_close);
        if (view != null) {
            viewToolbarClose = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    MethodBeat.i(47559);

                    target.onToolbarCloseClick();

                    MethodBeat.o(47559);
                }
            });
        }
        MethodBeat.o(48294);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48295);
        FileChoiceSearchActivity target = this.target;
        if (target == null) {
            IllegalStateException exc  = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48295);
            throw exc;
        }
        this.target = null;

        target.tvMenu = null;
        target.llRoot = null;
        target.bar = null;

        // Listeners are detached so the views no longer hold the activity through their anonymous
        // handlers.
        viewActionOk.setOnClickListener(null);
        viewActionOk = null;
        if (viewToolbarClose != null) {
            viewToolbarClose.setOnClickListener(null);
            viewToolbarClose = null;
        }

        // The parent's bindings are cleared last, after this class's own fields.
        super.unbind();
        MethodBeat.o(48295);
    }
}
