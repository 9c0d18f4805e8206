package com.melverel.cloudoffice.UI.CommonUI.Widget;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

public class CommonTypeViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    /**
     * This constructor leaves textView null; only the mode constructor looks it up.
     */
    public CommonTypeViewHolder(View itemView) {
        super(itemView);
    }

    public CommonTypeViewHolder(View itemView, int mode) {
        super(itemView);
        MethodBeat.i(73006);
        this.textView = itemView.findViewById(R.id.text);
        // Mode 1 uses the theme colour normally and white when pressed or selected. Modes 0 and 2
        // use the R.color.rh state list. Any other mode keeps the layout's own styling.
        if (mode == 1) {
            textView.setTextColor(createColorStateList(ThemeDrawableUtils.themePrimaryColor(textView.getContext()), 0xFFFFFFFF, 0xFFFFFFFF));
            ThemeDrawableUtils.setViewBackground(
                    textView,
                    ThemeDrawableUtils.createOutlinedStateDrawable(textView.getContext())
            );
        } else if (mode == 0){
            textView.setTextColor(textView.getResources().getColorStateList(R.color.rh));
            ThemeDrawableUtils.setViewBackground(
                    textView,
                    ThemeDrawableUtils.createPressedStateDrawable(textView.getContext())
            );
        } else if (mode == 2) {
            textView.setTextColor(textView.getResources().getColorStateList(R.color.rh));
            ThemeDrawableUtils.setViewBackground(
                    textView,
                    ThemeDrawableUtils.createImageStateDrawable(textView.getContext())
            );
        }
        MethodBeat.o(73006);
    }

    /**
     * ColorStateList takes the first matching state set, so pressed wins over selected. The empty
     * set must stay last as the fallback.
     */
    protected ColorStateList createColorStateList(int normal, int pressed, int selected) {
        MethodBeat.i(73007);
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        final int[] colors = new int[]{
                pressed,
                selected,
                normal
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        MethodBeat.o(73007);
        return colorStateList;
    }
}
