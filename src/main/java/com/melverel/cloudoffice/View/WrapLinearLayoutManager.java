package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.Field;

/**
 * 限制最大尺寸的 {@link LinearLayoutManager} 实现
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {
    
    /**
     * UNSPECIFIED 模式的 measureSpec
     * @return UNSPECIFIED(0)
     */
    public static int unspecifiedMeasureSpec() {
        MethodBeat.i(93247);
        // Under UNSPECIFIED the size of 0 is ignored, and children take the size they want along
        // that axis.
        int mThis = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        MethodBeat.o(93247);
        return mThis;
    }
    
    private final int[] childSize = new int[2];
    /**
     * Seeds childSize before the first measure. It is used for every child only once
     * setEstimatedSize has been called.
     */
    private int estimatedSize = 100;
    private boolean useEstimatedSize;
    
    /**
     * 为 OVER_SCROLL_IF_CONTENT_SCROLLS 时，按内容是否填满来设置 {@link RecyclerView} 的 overScroll 模式，
     * 当 {@link RecyclerView} 尺寸小于父布局时，关闭 overScroll
     */
    private int overScrollMode = View.OVER_SCROLL_ALWAYS;
    private final Rect decorationRect = new Rect();
    /**
     * Any value of 0 or less means no cap.
     */
    private int maxSize = -1;
    private final RecyclerView recyclerView;
    
    public WrapLinearLayoutManager(Context context, int orientation, boolean reverse) {
        super(context, orientation, reverse);
        MethodBeat.i(93246);
        recyclerView = null;
        MethodBeat.o(93246);
    }
    
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        MethodBeat.i(93248);
        final boolean isVertical = getOrientation() == VERTICAL;
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // The cap applies only along the scroll axis. For example, maxSize 600 in a vertical list
        // offered 1000 px measures against 600.
        boolean limitMaxSize = maxSize > 0;
        if (isVertical) {
            if (limitMaxSize) {
                height = Math.min(height, maxSize);
            }
        } else {
            if (limitMaxSize) {
                width = Math.min(width, maxSize);
            }
        }
        
        // Any bounded mode (AT_MOST or EXACTLY) ends the loop early and caps the result.
        // UNSPECIFIED measures every item.
        final boolean widthWrap = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean heightWarp = heightMode != View.MeasureSpec.UNSPECIFIED;
        
        final boolean exactlyWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean exactlyHeight = heightMode == View.MeasureSpec.EXACTLY;
        
        final int unspecified = unspecifiedMeasureSpec();
        
        // When both sides are exact there is nothing to wrap, so the default measurement is used.
        if (exactlyWidth && exactlyHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            MethodBeat.o(93248);
            return;
        }
        
        // Seeds childSize only while both entries are 0, that is, on the first measure or after an
        // orientation change. Later passes start from the last measured child.
        fillEstimatedSize(width, height, isVertical);
        
        recycler.clear();
        
        // Positions at or past the state's count are not measured, and they add the previous
        // child's size.
        final int stateCount = state.getItemCount();
        final int adapterCount = getItemCount();
        
        int maxHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < adapterCount; i++) {
            if (isVertical) {
                if (!useEstimatedSize) {
                    if (i < stateCount) {
                        measureChild(recycler, i, width, unspecified, childSize);
                    } else {
                        skipPosition(i);
                    }
                }
                
                // Sizes add up along the scroll axis, while the cross size comes from item 0 only.
                // For example, 120 px items with a 500 px bound stop after 5 items (600 ≥ 500),
                // and the result is then capped to 500.
                maxHeight += childSize[1];
                if (i == 0) {
                    maxWidth = childSize[0];
                }
                
                if (heightWarp && maxHeight >= height) {
                    break;
                }
            } else {
                if (!useEstimatedSize) {
                    if (i < stateCount) {
                        measureChild(recycler, i, unspecified, height, childSize);
                    } else {
                        skipPosition(i);
                    }
                }
                
                maxWidth += childSize[0];
                if (i == 0) {
                    maxHeight = childSize[1];
                }
                
                if (widthWrap && maxWidth >= width) {
                    break;
                }
            }
        }
        
        int xWidth, xHeight;
        if (exactlyWidth) {
            /* Only the height dimension was wrapped, so now we need to fill the width. */
            xWidth = width;
        } else {
            /* Width is wrapped. */
            xWidth = maxWidth;
            xWidth += getPaddingLeft() + getPaddingRight(); // Increase for padding
            
            if (widthWrap) {
                // Child span is scrollable, cap at the desired width
                xWidth = Math.min(xWidth, width);
            }
        }
        if (exactlyHeight) {
            /* Only the width dimension was wrapped, so now we need to fill the height. */
            xHeight = height;
        } else {
            /* Height is wrapped. */
            xHeight = maxHeight;
            xHeight += getPaddingTop() + getPaddingBottom(); // Increase for padding
            
            if (heightWarp) {
                // Child span is scrollable, cap at the desired height
                xHeight = Math.min(xHeight, height);
            }
        }
        setMeasuredDimension(xWidth, xHeight);
        
        if (recyclerView != null && overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            boolean shouldScroll = true;
            if (isVertical) {
                shouldScroll = heightWarp && xHeight >= height;
            } else {
                shouldScroll = widthWrap && xWidth >= width;
            }
            int mode = shouldScroll ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER;
            ViewCompat.setOverScrollMode(recyclerView, mode);
        }
        MethodBeat.o(93248);
    }
    
    private void fillEstimatedSize(int width, int height, boolean isVertical) {
        if (childSize[0] == 0 && childSize[1] == 0) {
            if (isVertical) {
                childSize[0] = width;
                childSize[1] = estimatedSize;
            } else {
                childSize[0] = estimatedSize;
                childSize[1] = height;
            }
        }
    }
    
    @Override
    public void setOrientation(int orientation) {
        MethodBeat.i(93249);
        // The super constructor calls setOrientation before this class's fields are assigned, so
        // childSize can still be null here.
        if (childSize != null) {
            if (getOrientation() != orientation) {
                // Cleared so the next measure re-seeds from estimatedSize with the axes swapped.
                childSize[0] = 0;
                childSize[1] = 0;
            }
        }
        super.setOrientation(orientation);
        MethodBeat.o(93249);
    }
    
    /**
     * 在 onMeasure 方法 WRAP 模式下，将所有 child View 大小都设置为一样的经验值。
     * 而不用逐个 child 去测量它的大小
     *
     * @param estimatedSize 经验值（像素）
     * @see {@link #setMaxSize(int)}
     */
    public void setEstimatedSize(int estimatedSize) {
        MethodBeat.i(93250);
        // Nothing sets this back to false, so once called, children are never measured one by one
        // again.
        useEstimatedSize = true;
        if (this.estimatedSize != estimatedSize) {
            this.estimatedSize = estimatedSize;
            requestLayout();
        }
        MethodBeat.o(93250);
    }
    
    /**
     * 限制最大尺寸 {@link RecyclerView RecyclerView} 的长度或宽度
     *
     * @param maxSize 最大值（像素）
     */
    public void setMaxSize(int maxSize) {
        MethodBeat.i(93251);
        // Triggers a relayout only when the cap actually changes.
        if (this.maxSize != maxSize) {
            this.maxSize = maxSize;
            requestLayout();
        }
        MethodBeat.o(93251);
    }
    
    private void skipPosition(int position) {
    
    }
    
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
            int[] measured) {
        MethodBeat.i(93252);
        final View view;
        try {
            // If a view cannot be obtained for the position, measured keeps the previous child's
            // size.
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            // 位置越界时不测量该 child
            MethodBeat.o(93252);
            return;
        }
        
        final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        
        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();
        
        final int hMargin = p.leftMargin + p.rightMargin;
        final int vMargin = p.topMargin + p.bottomMargin;
        
        // Marks the insets dirty so that decorations are recomputed rather than read from cache.
        // The call is repeated after measuring so the real layout pass recomputes them too.
        setInsetsDirty(p);
        calculateItemDecorationsForChild(view, decorationRect);
        final int hDecoration = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        final int vDecoration = getTopDecorationHeight(view) + getBottomDecorationHeight(view);
        
        final int childWidthSpec = getChildMeasureSpec(widthSpec,
                hPadding + hMargin + hDecoration,
                p.width, canScrollHorizontally());
        final int childHeightSpec = getChildMeasureSpec(heightSpec,
                vPadding + vMargin + vDecoration,
                p.height, canScrollVertically());
        view.measure(childWidthSpec, childHeightSpec);
        // Decorated size plus margins, written into the caller's array.
        measured[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
        measured[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;
        setInsetsDirty(p);
        
        recycler.recycleView(view);
        MethodBeat.o(93252);
    }
    
    /**
     * Static and shared by all instances. After one failed lookup, reflection stays off for the
     * process, and decoration insets come from whatever RecyclerView cached.
     */
    private static boolean reflectionEnabled = true;
    private static Field insetsDirtyField = null;
    
    private static void setInsetsDirty(RecyclerView.LayoutParams lp) {
        MethodBeat.i(93253);
        if (!reflectionEnabled) {
            MethodBeat.o(93253);
            return;
        }
        try {
            if (insetsDirtyField == null) {
                // mInsetsDirty is a private RecyclerView field; it is looked up once and cached.
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(lp, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableReflection();
        }
        MethodBeat.o(93253);
    }
    
    private static void disableReflection() {
        reflectionEnabled = false;
    }
}
