/*
 * Full-screen view that paints a translucent mask and erases one shape per highlight from it, so
 * the screen beneath shows through those holes, with the step's tip layout on top. Clicks on the
 * configured ids, or anywhere when the step is cancelable, call the next action.
 */
package com.melverel.cloudoffice.UI.CommonUI.utils.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.config.GuideConfig;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.config.GuideHighlightOptions;

/**
 * 引导的一页：半透明蒙层上挖出高亮区域，并铺上页面的提示布局
 */
public class GuidePage extends FrameLayout {

    /**
     * ARGB color painted over the whole page before the holes are cut.
     */
    private static final int MASK_COLOR = 0xb2000000;

    private final GuideConfig config;
    private final View anchor;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param anchor 高亮区域位置的参照（页面所在的内容区）
     * @param next   点击关闭控件（或可取消时点击蒙层）后执行
     */
    public GuidePage(Context context, View anchor, GuideConfig config, final Runnable next) {
        super(context);
        this.config = config;
        this.anchor = anchor;
        // ViewGroups skip onDraw by default; this turns it on so that the mask is painted.
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so CLEAR erases only the mask pixels to
        // transparency.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clickable so the page consumes touches and nothing beneath it reacts while it shows.
        setClickable(true);
        if (config.getLayoutRes() != 0) {
            View tip = LayoutInflater.from(context).inflate(config.getLayoutRes(), this, false);
            addView(tip);
            for (int id : config.getClickIds()) {
                View button = tip.findViewById(id);
                // Ids missing from the tip layout are skipped.
                if (button != null) {
                    button.setOnClickListener(v -> next.run());
                }
            }
        }
        if (config.isCancelable()) {
            setOnClickListener(v -> next.run());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(MASK_COLOR);
        for (GuideHighlightOptions options : config.getHighlights()) {
            // Rects are recomputed on each draw from the anchor's current layout.
            RectF rect = options.getRect(anchor);
            switch (options.getShapeKind()) {
                case CIRCLE:
                    // Circle radius is half the longer side: a 100 x 60 rect gives a radius of 50,
                    // so the circle spills past the shorter sides.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, options.getRound(), options.getRound(), clearPaint);
                    break;
                default:
                    canvas.drawRect(rect, clearPaint);
                    break;
            }
        }
    }
}
