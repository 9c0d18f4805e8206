package com.melverel.cloudoffice.View.dragsortlist;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Forwards Checkable calls to child 0, so a list's choice mode reaches the wrapped row.
 */
public class CheckableGravityLayout extends GravityLayout implements Checkable {
    public CheckableGravityLayout(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        MethodBeat.i(92617);
        View v = getChildAt(0);
        if (v instanceof Checkable) {
            boolean z = ((Checkable) v).isChecked();
            MethodBeat.o(92617);
            return z;
        } else {
            MethodBeat.o(92617);
            // A child that is not Checkable always reads as unchecked, and setChecked and toggle
            // do nothing for it.
            return false;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        MethodBeat.i(92618);
        View v = getChildAt(0);
        if (v instanceof Checkable) {
            ((Checkable) v).setChecked(checked);
        }
        MethodBeat.o(92618);
    }

    @Override
    public void toggle() {
        MethodBeat.i(92619);
        View v = getChildAt(0);
        if (v instanceof Checkable) {
            ((Checkable) v).toggle();
        }
        MethodBeat.o(92619);
    }
}
