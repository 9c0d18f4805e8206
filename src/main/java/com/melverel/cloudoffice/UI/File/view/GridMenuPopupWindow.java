package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.dialog.MenuGridAdapter;
import com.melverel.cloudoffice.Util.menu.MenuItem2;

import java.util.ArrayList;
import java.util.List;

/**
 *   菜单的popupWindow
 */
public class GridMenuPopupWindow extends PopupWindow {
    /**
     * Root child that slides in and out with the bottom enter and exit animations.
     */
    protected View contentLayout;
    protected View rootView;
    private MenuGridAdapter adapter;
    /**
     * Header title view of this window.
     */
    private TextView titleView;
    private GridView gridView;

    protected Context context;
    /**
     * True while the exit animation runs. It blocks repeated dismiss() calls until the animation
     * ends.
     */
    protected boolean dismissing;

    private OnClickItemListener itemClickListener;

    public GridMenuPopupWindow(Builder builder) {
        super(builder.context);
        MethodBeat.i(50490);
        context = builder.context;
        setupViews(builder);
        MethodBeat.o(50490);
    }

    public void setOnClickItemListener(OnClickItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Does nothing if the window is already showing. A null parent falls back to contentLayout.
     * Child 0 gets R.anim.ax, the same resource getAnimRes(Gravity.BOTTOM, true) returns for
     * contentLayout, and the whole content also fades in over 300 ms.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        MethodBeat.i(50491);
        if (!isShowing()) {
            super.showAtLocation(parent == null ? contentLayout : parent, gravity, x, y);
            ViewGroup contentChild = (ViewGroup) getContentView();
            contentChild.getChildAt(0).startAnimation(AnimationUtils.loadAnimation(context, R.anim.ax));
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            getContentView().startAnimation(alphaAnimation);
            contentLayout.startAnimation(AnimationUtils.loadAnimation(context, getAnimRes(Gravity.BOTTOM, true)));

        }
        MethodBeat.o(50491);
    }

    private void setupViews(Builder builder) {
        MethodBeat.i(50492);
        rootView = LayoutInflater.from(context).inflate(R.layout.ajz, null);
        setContentView(rootView);
        contentLayout = rootView.findViewById(R.id.ll_content);
        titleView = (TextView) rootView.findViewById(R.id.header_title);
        gridView = (GridView) rootView.findViewById(R.id.gv_pop_window);

        adapter = new MenuGridAdapter(context, builder.items, builder.numColumns);
        gridView.setNumColumns(builder.numColumns);
        gridView.setAdapter(adapter);
        // -1 is MATCH_PARENT, so the window covers the whole screen and the translucent background
        // dims everything behind it.
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);

        // Alpha 0x66 is 102/255, about 40% black.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        rootView.setOnTouchListener((v, event) -> onRootTouch(v, event));
        // Positions index builder.items, the same list handed to the adapter, so both must stay in
        // the same order.
        gridView.setOnItemClickListener((parent, view, position, id) -> onItemClick(builder, parent, view, position, id));
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        update();
        MethodBeat.o(50492);
    }

    /**
     * Dismisses only on ACTION_UP below the top of ll_bottom. getTop() is relative to ll_bottom's
     * parent, so this compares correctly only while that parent shares rootView's origin. Always
     * returns true, so every touch on the root is consumed.
     */
    private boolean onRootTouch(View v, MotionEvent event) {
        MethodBeat.i(50495);
        int height = rootView.findViewById(R.id.ll_bottom).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP && y > height) {
            dismiss();
        }

        MethodBeat.o(50495);
        return true;
    }

    /**
     * With no listener set, a tap does nothing and the window stays open.
     */
    private void onItemClick(Builder builder, AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(50494);
        if (itemClickListener != null) {
            itemClickListener.onClickItem(builder.items.get(position).getId());
            dismiss();
        }
        MethodBeat.o(50494);
    }

    /**
     * Plays the exit animations, and the real dismissal happens only after R.anim.b1 ends on child
     * 0.
     */
    @Override
    public void dismiss() {
        MethodBeat.i(50493);
        if (isShowing() && !dismissing) {
            dismissing = true;
            final View contentChild = ((ViewGroup) getContentView()).getChildAt(0);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.b1);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MethodBeat.i(50434);
                    animation.cancel();
                    dismissing = false;
                    // Posted rather than called directly, so the window is not removed from inside
                    // the animation callback.
                    contentChild.post(() -> finishDismiss());
                    MethodBeat.o(50434);
                }

                private void finishDismiss() {
                    MethodBeat.i(50435);
                    GridMenuPopupWindow.super.dismiss();
                    MethodBeat.o(50435);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            if (contentLayout != null) {
                contentLayout.startAnimation(AnimationUtils.loadAnimation(context, getAnimRes(Gravity.BOTTOM, false)));
            }
            contentChild.startAnimation(animation);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(300);
            getContentView().startAnimation(alphaAnimation);
        }
        MethodBeat.o(50493);
    }

    /**
     * Gravities other than TOP, CENTER and BOTTOM return -1, which is not a valid animation
     * resource for loadAnimation.
     */
    static int getAnimRes(int gravity, boolean showAnim) {
        int anim = -1;
        switch (gravity) {
            case Gravity.TOP:
                anim = showAnim ? R.anim.b0 : R.anim.b3;
                break;
            case Gravity.CENTER:
                anim = showAnim ? R.anim.ag : R.anim.ah;
                break;
            case Gravity.BOTTOM:
                anim = showAnim ? R.anim.ax : R.anim.b1;
                break;
        }
        return anim;
    }

    public static class Builder {
        public Context context;
        public List<MenuItem2> items;
        public String title;
        public int numColumns;

        public Builder(Context context) {
            MethodBeat.i(50463);
            this.context = context;
            this.items = new ArrayList<>();
            MethodBeat.o(50463);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNumColumns(int numColumns) {
            this.numColumns = numColumns;
            return this;
        }

        /**
         * The text is resolved right away with the builder's context. The items null check matters
         * because items is a public field that callers can replace.
         */
        public Builder addItem(int id, @DrawableRes int iconRes, @StringRes int textRes) {
            MethodBeat.i(50464);
            if (items != null) {
                items.add(new MenuItem2(id, iconRes, context.getString(textRes)));
            }
            MethodBeat.o(50464);
            return this;
        }

        public GridMenuPopupWindow build() {
            MethodBeat.i(50465);
            GridMenuPopupWindow popupWindow = new GridMenuPopupWindow(this);
            MethodBeat.o(50465);
            return popupWindow;
        }
    }

    /**
     * Receives the id given to addItem, not the grid position.
     */
    public interface OnClickItemListener {
        void onClickItem(int type);
    }
}
