package com.melverel.cloudoffice.UI.user2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

/**
 * 右下 浮窗
 */

public class FloatWindowLowerRightView extends FrameLayout {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    public FloatWindowLowerRightView(Context context) {
        this(context, null);
    }

    public FloatWindowLowerRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatWindowLowerRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(41909);
        // Binds to the inflated root, so tvText and rlContent exist before the attributes are
        // applied.
        ButterKnife.bind(inflate(getContext(), R.layout.a5n, this));

        TypedArray array = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.FloatWindowLowerRightView, defStyleAttr, 0);
        // Attribute indices: 0 is the background, 1 the top icon (with a default drawable), and 2
        // the text.
        Drawable background = array.getDrawable(0);
        int icon = array.getResourceId(1, R.drawable.a0r);
        String text = array.getString(2);
        array.recycle();

        if (background != null) rlContent.setBackground(background);
        tvText.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        // An empty or missing text attribute keeps the text from the layout.
        if (!TextUtils.isEmpty(text)) tvText.setText(text);
        MethodBeat.o(41909);
    }

    /**
     * Takes a drawable resource id; this overload sits next to View.setBackground(Drawable) and
     * changes only the content container.
     */
    public void setBackground(int background) {
        MethodBeat.i(41910);
        rlContent.setBackgroundResource(background);
        MethodBeat.o(41910);
    }

    public void setIcon(int icon) {
        MethodBeat.i(41911);
        tvText.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        MethodBeat.o(41911);
    }

    /**
     * Takes a string resource id.
     */
    public void setText(int text) {
        MethodBeat.i(41912);
        tvText.setText(text);
        MethodBeat.o(41912);
    }
}
