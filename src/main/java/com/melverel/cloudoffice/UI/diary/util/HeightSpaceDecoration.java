package com.melverel.cloudoffice.UI.diary.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Adds space pixels below every item; space is never set here, so it stays 0.
 */
public class HeightSpaceDecoration extends RecyclerView.ItemDecoration {
    int space;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        MethodBeat.i(88317);
        super.onDraw(canvas, parent, state);
        MethodBeat.o(88317);
    }
}
