package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Draws a rectangle outline around each visible child, so neighbouring cells share lines drawn
 * twice.
 */
public class CalendarRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;

    public CalendarRecyclerViewItemDecoration(int color, float width) {
        MethodBeat.i(43776);
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(width);
        MethodBeat.o(43776);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        MethodBeat.i(43777);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);

            // getX and getY include any translation, so the outline follows animated items.
            float viewX = view.getX();
            float viewY = view.getY();
            float w = view.getWidth();
            float h = view.getHeight();

            float toX = viewX + w;

            c.drawLine(viewX, viewY, toX, viewY, paint);

            float toY = viewY + h;
            c.drawLine(viewX, viewY, viewX, toY, paint);
            c.drawLine(toX, viewY, toX, toY, paint);

            c.drawLine(viewX, toY, toX, toY, paint);
        }
        super.onDraw(c, parent, state);
        MethodBeat.o(43777);
    }


}
