package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

public class CalendarSearchWithTagFragment_ViewBinding extends CalendarSearchFragment_ViewBinding {
    private CalendarSearchWithTagFragment target;

    public CalendarSearchWithTagFragment_ViewBinding(CalendarSearchWithTagFragment target, View source) {
        super(target, source);
        this.target = target;

        // Binding fails at once if the layout has no tv_search_count view of type TextView.
        target.tvSearchCount = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tvSearchCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CalendarSearchWithTagFragment target = this.target;

        // The base unbind runs first, then this class clears its own field.
        super.unbind();

        target.tvSearchCount = null;
    }
}
