package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.AdaptiveHeightListView;

/**
 * Sets the list, title and title line fields of the base search fragment.
 */
public class AbstractComprehensiveSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbstractComprehensiveSearchFragment target;


    @UiThread
    public AbstractComprehensiveSearchFragment_ViewBinding(AbstractComprehensiveSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(59803);
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", AdaptiveHeightListView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // titleLine is looked up as a plain View, so no type check applies.
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        MethodBeat.o(59803);
    }

    @Override
    public void unbind() {
        MethodBeat.i(59804);
        AbstractComprehensiveSearchFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(59804);
            throw e;
        }
        this.target = null;


        target.mListView = null;
        target.title = null;
        target.titleLine = null;

        // The parent's bindings are released after these fields are cleared.
        super.unbind();
        MethodBeat.o(59804);
    }
}
