package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Connects recyclerview_common to the inflated layout when the activity is bound.
 */
public class ClassifyCommonUseActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private ClassifyCommonUseActivity target;

    @UiThread
    public ClassifyCommonUseActivity_ViewBinding(ClassifyCommonUseActivity target, View source) {
        super(target, source);
        MethodBeat.i(55614);
        this.target = target;
        // This throws if the layout has no recyclerview_common view or the view is not a
        // RecyclerView.
        target.recyclerview_common = Utils.findRequiredViewAsType(source, R.id.recyclerview_common, "field 'recyclerview_common'", RecyclerView.class);
        MethodBeat.o(55614);
    }

    @Override
    public void unbind() {
        MethodBeat.i(55615);
        ClassifyCommonUseActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the target reference is cleared
        // the first time.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55615);
            throw illegalStateException;
        } else {
            this.target = null;
            target.recyclerview_common = null;
            super.unbind();
            MethodBeat.o(55615);
        }
    }
}
