package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay that shows a bar of string items in a RecyclerView. It auto-hides 2 s after scrolling
 * stops, and a tap on the surrounding area hides it.
 */
public class CharBarLayout extends FrameLayout implements View.OnClickListener {

    private int gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
    private int orientation = LinearLayoutManager.VERTICAL;
    private float marginLeft, marginTop, marginRight, marginBottom;
    private float itemSize;
    private float barWidth;
    private int showRows = 6;
    private int backgroundRes = R.drawable.aq;
    private int dividerColor = Color.parseColor("#19FFFFFF");
    private int dividerHeight = 1;
    private CharBarAdapter adapter;
    private RecyclerView recyclerView;
    private float density;
    private FrameLayout.LayoutParams layoutParams;
    private OnCharBarItemClickListener itemClickListener;
    private LinearLayoutManager layoutManager;
    private boolean canHide = true;

    public CharBarLayout(Context context) {
        this(context, null);
    }

    public CharBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        density = context.getResources().getDisplayMetrics().density;
        // Attributes are matched by styleable index. The defaults inside each getter apply only
        // when that attribute is present but unresolvable. Absent attributes keep the field
        // initial values, so itemSize, barWidth and the margins stay 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CharBarLayout);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int current = typedArray.getIndex(i);
            switch (current) {
                case 7:
                    orientation = typedArray.getInt(current, LinearLayoutManager.VERTICAL);
                    break;
                case 1:
                    backgroundRes = typedArray.getResourceId(current, R.drawable.aq);
                    break;
                case 3:
                    barWidth = typedArray.getDimensionPixelSize(current, (int) (50 * density));
                    break;
                case 2:
                    itemSize = typedArray.getDimensionPixelSize(current, (int) (350 * density));
                    break;
                case 4:
                    showRows = typedArray.getInteger(current, 6);
                    break;
                case 5:
                    dividerColor = typedArray.getInt(current, Color.parseColor("#19FFFFFF"));
                    break;
                case 6:
                    dividerHeight = typedArray.getDimensionPixelSize(current, 1);
                    break;
                case 0:
                    gravity = typedArray.getInt(current, Gravity.CENTER | Gravity.RIGHT);
                    break;
                case 9:
                    marginLeft = typedArray.getDimensionPixelSize(current, (int) (50 * density));
                    break;
                case 11:
                    marginTop = typedArray.getDimensionPixelSize(current, (int) (50 * density));
                    break;
                case 10:
                    marginRight = typedArray.getDimensionPixelSize(current, (int) (50 * density));
                    break;
                case 8:
                    marginBottom = typedArray.getDimensionPixelSize(current, (int) (50 * density));
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        setBackgroundColor(Color.TRANSPARENT);
        setClickable(true);
        setOnClickListener(this);
        // The adapter sizes each cell square from barWidth, not itemSize, so barWidth must be read
        // first.
        adapter = new CharBarAdapter((int) barWidth);
        recyclerView = new RecyclerView(getContext());
        layoutManager = new LinearLayoutManager(getContext(), orientation, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration2(dividerColor, dividerHeight, DividerItemDecoration2.VERTICAL_LIST, (int) (5 * density)));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(adapter);
        layoutParams = new FrameLayout.LayoutParams((int) barWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = gravity;
        layoutParams.rightMargin = (int) marginRight;
        layoutParams.leftMargin = (int) marginLeft;
        layoutParams.topMargin = (int) marginTop;
        layoutParams.bottomMargin = (int) marginBottom;
        recyclerView.setBackgroundResource(backgroundRes);
        addView(recyclerView, layoutParams);
        // The bar starts hidden, and showItems makes it visible.
        hideLayout();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Hiding is re-armed once scrolling stops. The 2 s delay restarts on each
                        // idle.
                        canHide = true;
                        hideDelayed(2000);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        canHide = false;
                        break;
                    default:
                        break;
                }
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE) {
                    // A touch on the list blocks the pending hide. Returning false still lets the
                    // RecyclerView handle the event.
                    canHide = false;
                }
                return false;
            }
        });
    }

    public void setCharBarOrientaion(int orientation) {
        if (recyclerView != null) {
            layoutManager.setOrientation(orientation);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * This only affects the next showItems call, because the height is computed there.
     */
    public void setCharBarShowRow(@IntRange(from = 1, to = 10) int i) {
        showRows = i;
    }

    /**
     * 显示items
     *
     * @param items   项
     * @param animate 是否需要显示动画
     */
    public void showItems(@NonNull List<String> items, boolean animate) {
        // It resets canHide so an earlier touch does not block the next delayed hide.
        canHide = true;
        setVisibility(VISIBLE);
        if (animate && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(recyclerView, new ChangeBounds());
        }
        adapter.setItems(items);
        // With more items than showRows, the height is capped, for example itemSize 40 and
        // showRows 6 gives 240 px. Otherwise it is (itemSize+1)*count, so 3 items give 123 px,
        // which allows 1 px per item for dividers.
        if (items.size() > showRows) {
            layoutParams.height = (int) itemSize * showRows;
        } else {
            layoutParams.height = (int) ((itemSize + 1) * items.size());
        }
        recyclerView.setLayoutParams(layoutParams);

    }

    public void hideLayout() {
        setVisibility(View.GONE);
        canHide = true;
    }

    /**
     * Only acts while attached and visible. Any earlier pending hide is replaced, so just the
     * latest delay counts.
     */
    public void hideDelayed(@IntRange(from = 1) long delayMillis) {
        if (getHandler() != null && getVisibility() == VISIBLE) {
            getHandler().removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, delayMillis);
        }
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // A hide that fires during a touch or scroll is dropped. The next idle state schedules
            // it again.
            if (canHide) {
                setVisibility(GONE);
            }
        }
    };

    @Override
    public void onClick(View v) {
        hideLayout();
    }

    public void setOnCharBarItemClickListener(OnCharBarItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnCharBarItemClickListener {
        void onItemClick(int position, String cur, String first);
    }

    private class CharBarAdapter extends RecyclerView.Adapter<CharBarAdapter.CharBarViewHolder> {

        private List<String> items = new ArrayList<>();
        private int itemSize;

        public CharBarAdapter(@IntRange(from = 0) int size) {
            itemSize = size;
        }

        /**
         * The list is copied into the adapter's own list, so later changes to the caller's list
         * have no effect until setItems is called again.
         */
        public void setItems(List<String> pots) {
            items.clear();
            items.addAll(pots);
            notifyDataSetChanged();
        }

        @Override
        public CharBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(19);
            textView.setWidth(itemSize);
            textView.setHeight(itemSize);
            textView.setGravity(Gravity.CENTER);
            return new CharBarViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(final CharBarViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
            Log.d("CharBarLayout", "onBindViewHolder: ");
            // Item 0 is drawn gray as a header. If it is "*" it is replaced by an icon. Every
            // branch resets the color and drawables, because holders are recycled.
            if (position == 0) {
                ((TextView) holder.itemView).setTextColor(Color.GRAY);
                if (!TextUtils.isEmpty(items.get(position)) && items.get(position).equals("*")) {
                    ((TextView) holder.itemView).setText("");
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.az);
                    // The icon gets fixed bounds in dp, 14 dp wide and from 20 to 34 dp
                    // vertically, scaled by the screen density.
                    drawable.setBounds(0, (int) (20 * density), (int) (14 * density), (int) (34 * density));
                    ((TextView) holder.itemView).setCompoundDrawables(null, drawable, null, null);
                } else {
                    ((TextView) holder.itemView).setTextColor(Color.GRAY);
                    ((TextView) holder.itemView).setCompoundDrawables(null, null, null, null);
                }
            } else {
                ((TextView) holder.itemView).setTextColor(Color.WHITE);
                ((TextView) holder.itemView).setCompoundDrawables(null, null, null, null);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class CharBarViewHolder extends RecyclerView.ViewHolder {
            public CharBarViewHolder(View view) {
                super(view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The layout position is read before hideLayout changes visibility.
                            // The listener gets the clicked item and item 0.
                            int pos = getLayoutPosition();
                            hideLayout();
                            itemClickListener.onItemClick(pos,
                                    items.get(pos),
                                    items.get(0));
                        }
                    }
                });
            }
        }

    }

    /**
     * Draws a colored line after every child except the last, inset from both edges. Offsets
     * always reserve dividerSize at the bottom, whatever the orientation.
     */
    private class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

        public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;
        public static final int VERTICAL_LIST = LinearLayout.VERTICAL;
        private final ColorDrawable divider;
        private int orientation;
        private float dividerSize;
        private int inset;

        /**
         * colorRes is used directly as a color value, not as a resource id.
         */
        public DividerItemDecoration2(int colorRes, float dSize, int orientation, int inset) {
            dividerSize = dSize;
            this.orientation = orientation;
            this.inset = inset;
            divider = new ColorDrawable(colorRes);

        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();
            if (orientation == VERTICAL_LIST) {
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = (int) (top + dividerSize);
                    divider.setBounds(inset, top, parent.getWidth() - inset, bottom);
                    divider.draw(c);
                }
            } else {
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int left = child.getRight() + params.rightMargin;
                    int right = (int) (left + dividerSize);
                    divider.setBounds(left, inset, right, parent.getHeight() - inset);
                    divider.draw(c);
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, (int) dividerSize);
        }
    }
}
