package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.prefs.ThemeHelper;

public class StatusLabelUtils
{
    /**
     * 显示状态标签
     *
     * @param isTop 是否置顶
     * @param isNotify 是否提醒
     * @param statusLabel 状态标签
     */
    public static void applyStatusLabel(Context context, boolean isTop, boolean isNotify, TextView statusLabel)
    {
        MethodBeat.i(89082);
        if (statusLabel == null || context == null)
        {
            MethodBeat.o(89082);
            return;
        }

        statusLabel.setGravity(Gravity.CENTER);
        statusLabel.setVisibility(View.VISIBLE);
        if(isTop)
        {
            statusLabel.setCompoundDrawablePadding(DensityUtil.dipToPx(context, 2.0f));

            int backgroundColor;
            //标签为置顶样式
            Drawable iconPin = ContextCompat.getDrawable(context, R.mipmap.r_);
            // setCompoundDrawables needs explicit bounds, unlike the WithIntrinsicBounds variant.
            iconPin.setBounds(0, 0, iconPin.getMinimumWidth(), iconPin.getMinimumHeight());
            // With the orange theme the fixed color is used in place of the theme's primary color.
            if (ThemeHelper.isThemeSelected(context, ClearEvent.ThemeColor.ORANGE)) {
                backgroundColor = context.getResources().getColor(R.color.ds);
            }
            else {
                backgroundColor = ThemeDrawableUtils.themePrimaryColor(context);
            }
            Drawable alphaDrawable = ThemeDrawableUtils.loadTintedDrawableById(context, R.drawable.g_, backgroundColor);

            statusLabel.setBackground(alphaDrawable);
            statusLabel.setCompoundDrawables(iconPin, null, null, null);

            statusLabel.setTextColor(context.getResources().getColor(R.color.ug));
            statusLabel.setText(R.string.bnf);
        }
        else if(isNotify)
        {
            //标签为提醒样式
            Drawable alphaDrawable = ThemeDrawableUtils.loadTintedDrawableById(context, R.drawable.ga, context.getResources().getColor(R.color.ds));
            statusLabel.setBackground(alphaDrawable);
            // Clears the pin icon that an earlier top-style pass may have left on a reused label.
            statusLabel.setCompoundDrawables(null, null, null, null);

            statusLabel.setText(R.string.bag);
            statusLabel.setTextColor(context.getResources().getColor(R.color.ds));
        }
        else
        {
            statusLabel.setVisibility(View.GONE);
        }
        MethodBeat.o(89082);
    }
}
