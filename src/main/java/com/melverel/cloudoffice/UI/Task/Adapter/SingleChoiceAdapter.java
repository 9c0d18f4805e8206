package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckedTextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * description: 单选列表适配器
 */
public class SingleChoiceAdapter extends BaseListAdapter<String> {

    ColorStateList textColors;

    /**
     * Defaults to the first row checked; the layout-id constructor starts with none (-1).
     */
    int checkedPosition = 0;
    int layoutId = R.layout.yu;

    public SingleChoiceAdapter(Context context) {
        super(context);
        MethodBeat.i(81042);
        initTextColors();
        MethodBeat.o(81042);
    }

    public SingleChoiceAdapter(Context context, int layoutId) {
        super(context);
        MethodBeat.i(81044);
        this.layoutId = layoutId;
        this.checkedPosition = -1;
        initTextColors();
        MethodBeat.o(81044);
    }

    private void initTextColors() {
        MethodBeat.i(81043);
        // Colors pair with states by index: pressed and checked use the theme color, any other
        // enabled state uses the fixed color.
        int colors[] = {ThemeDrawableUtils.themeTextColor(context), ThemeDrawableUtils.themeTextColor(context), context.getResources().getColor(R.color.nl)};
        //这个是按下时的颜色
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                // 选择时候的颜色
                new int[]{android.R.attr.state_checked},
                // 未选择时候的颜色
                new int[]{android.R.attr.state_enabled}
        };
        //And a new ColorStateList will be created
        textColors = new ColorStateList(states, colors);
        MethodBeat.o(81043);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(81045);
        CheckedTextView textView = (CheckedTextView) holder.findView(android.R.id.text1);
        if (checkedPosition == position) {
            textView.setCompoundDrawablesWithIntrinsicBounds(ThemeDrawableUtils.loadThemedDrawableById(context, R.mipmap.h8), null, null, null);
        } else {
            // Unchecked rows show the same icon tinted white.
            textView.setCompoundDrawablesWithIntrinsicBounds(ThemeDrawableUtils.whiteTintDrawable(textView.getContext().getResources().getDrawable(R.mipmap.h8)), null, null, null);
        }
        textView.setTextColor(textColors);
        textView.setText(getItem(position));
        MethodBeat.o(81045);
        return convertView;
    }

    public void setCheckedPosition(int position) {
        MethodBeat.i(81046);
        checkedPosition = position;
        // Invalidates so every visible row redraws its icon.
        notifyDataSetInvalidated();
        MethodBeat.o(81046);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
