package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Reply bar variant that also sets up the emotion panel once its view exists.
 */
public class CalendarReplyMainFragment extends CalendarReplyBaseFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(45159);
        super.onViewCreated(view, savedInstanceState);
        // This must run after super.onViewCreated, which sets up the base views it relies on.
        ensureEmotionFragment();
        MethodBeat.o(45159);
    }

    /** Clears the reply input back to its start state after the reply went out. */
    public void refresh() {
        resetInput();
    }
}
