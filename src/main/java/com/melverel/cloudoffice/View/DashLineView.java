package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;

/**
* A custom horizontal dash line view
*/
public class DashLineView extends View {
    /**
     * Draws one horizontal dashed line through the vertical centre of the view, spanning its full
     * width.
     */
    private Paint paint;
    private int lineColor;
    private int dashLength;
    private int strokeWidth;
    private Path path;

    public DashLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(93632);
        init(context);
        MethodBeat.o(93632);
    }

    public DashLineView(Context context) {
        super(context);
        MethodBeat.i(93633);
        init(context);
        MethodBeat.o(93633);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(93634);
        init(context);
        MethodBeat.o(93634);
    }

    private void init(Context context) {
        MethodBeat.i(93635);
        Resources resources = context.getResources();
        lineColor = resources.getColor(R.color.ew);
        dashLength = DensityUtil.dp2px(context, 3);
        strokeWidth = DensityUtil.dp2px(context, 1);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(strokeWidth);
        // Equal on and off lengths give 3dp dashes separated by 3dp gaps, starting with a dash at
        // the left edge.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 0));
        path = new Path();
        MethodBeat.o(93635);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(93636);
        super.onDraw(canvas);
        // Integer division puts the line on the lower middle pixel for even heights; a 1dp stroke
        // is centred on this y.
        int y = getHeight() / 2;
        // The path is reused across draws, so it must be reset to avoid stacking lines from
        // earlier frames.
        path.reset();
        path.moveTo(0, y);
        path.lineTo(getWidth(), y);
        canvas.drawPath(path, paint);
        MethodBeat.o(93636);
    }
}
