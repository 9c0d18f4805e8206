package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Reduced reply bar: only the at button remains visible.
 */
public class CalendarReplySecondFragment extends CalendarReplyBaseFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(44949);
        super.onViewCreated(view, savedInstanceState);
        // Hiding the image, emotion and location buttons with GONE frees their space, so the at
        // button moves to the front of the row.
        this.calendar_input_choose_image.setVisibility(View.GONE);
        this.calendar_input_choose_emotion.setVisibility(View.GONE);
        this.calendar_input_choose_location.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) this.calendar_input_choose_at.getLayoutParams()).setMargins((int) getResources().getDimension(R.dimen.io), 0, 0, 0);
        MethodBeat.o(44949);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44950);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(44950);
    }
}
