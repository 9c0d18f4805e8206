package com.melverel.cloudoffice.UI.Attend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Inflates layout ig into itself. The two labels are loaded once and kept for callers to read.
 */
public class AttendPunchButton extends FrameLayout
{
    public String primaryLabel;
    public String secondaryLabel;
    public ImageView punchIcon;
    public TextView punchText;

    public AttendPunchButton(@NonNull Context context) {
        super(context);
        MethodBeat.i(70206);
        initViews(context);
        MethodBeat.o(70206);
    }
    public AttendPunchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(70207);
        initViews(context);
        MethodBeat.o(70207);
    }
    private void initViews(Context context) {
        MethodBeat.i(70208);
        // Loaded from resources when the view is built, so they follow the locale at that moment.
        primaryLabel = getResources().getString(R.string.cv7);
        secondaryLabel = getResources().getString(R.string.cv9);
        View rootView = inflate(context, R.layout.ig, this);
        punchIcon = rootView.findViewById(R.id.punch_btn);
        punchText = rootView.findViewById(R.id.punch_text);
        MethodBeat.o(70208);
    }
    /**
     * Takes a string resource id, not text. It also resets the icon to the themed my drawable on
     * every call.
     */
    public void setText(int stringId) {
        MethodBeat.i(70209);
        punchText.setText(getResources().getString(stringId));
        punchIcon.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(getContext(), R.mipmap.my));
        MethodBeat.o(70209);
    }
}
