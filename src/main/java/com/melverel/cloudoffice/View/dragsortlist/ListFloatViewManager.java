package com.melverel.cloudoffice.View.dragsortlist;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Simple implementation of the FloatViewManager class. Uses list items as they
 * appear in the ListView to create the floating View.
 */
public class ListFloatViewManager implements DragSortListView.FloatViewManager {

    private Bitmap mFloatBitmap;

    private ImageView mImageView;

    private int mFloatBGColor = Color.BLACK;

    private ListView mListView;

    public ListFloatViewManager(ListView lv) {
        mListView = lv;
    }

    public void setBackgroundColor(int color) {
        mFloatBGColor = color;
    }

    /**
     * This simple implementation creates a Bitmap copy of the list item
     * currently shown at ListView <code>position</code>.
     */
    @Override
    public View createFloatView(int position) {
        MethodBeat.i(92580);
        // position excludes header rows and children are indexed from the first visible row.
        // Example: position 5, 1 header, first visible 3 gives child index 3.
        View v = mListView.getChildAt(position + mListView.getHeaderViewsCount() -
                mListView.getFirstVisiblePosition());

        // Returns null when the row is not currently on screen.
        if (v == null) {
            MethodBeat.o(92580);
            return null;
        }

        // Clears the pressed state so the highlight is not captured in the bitmap.
        v.setPressed(false);

        // Create a copy of the drawing cache so that it does not get recycled
        // by the framework when the list tries to clean up memory
        v.setDrawingCacheEnabled(true);
        mFloatBitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        // One ImageView is reused for every drag, so only one float view can be shown at a time.
        if (mImageView == null) {
            mImageView = new ImageView(mListView.getContext());
        }

        mImageView.setBackgroundColor(mFloatBGColor);
        mImageView.setPadding(0, 0, 0, 0);
        mImageView.setImageBitmap(mFloatBitmap);
        // Sized to the source row so the float matches the row it copies.
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(v.getWidth(), v.getHeight()));

        MethodBeat.o(92580);
        return mImageView;
    }

    /**
     * This does nothing
     */
    @Override
    public void dragFloatView(View floatView, Point position, Point touch) {

    }

    /**
     * Expects a view returned by createFloatView and a bitmap still held. Call it once per created
     * float.
     */
    @Override
    public void destroyFloatView(View floatView) {
        MethodBeat.i(92581);
        ((ImageView) floatView).setImageDrawable(null);

        // The image is detached first so the view never draws the recycled bitmap.
        mFloatBitmap.recycle();
        mFloatBitmap = null;
        MethodBeat.o(92581);
    }

}
