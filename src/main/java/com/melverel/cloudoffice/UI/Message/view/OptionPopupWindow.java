package com.melverel.cloudoffice.UI.Message.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.UI.File.adapter.SortCheckAdapter;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Full-screen popup holding an optional header, an option list and an optional bottom button, with
 * animations on show and dismiss.
 */
public class OptionPopupWindow extends PopupWindow {
    private Context context;
    private String headerTitle, bottomTitle;
    private ListView lv_PopWindow;
    private TextView tv_PopWindowBottom, tv_PopWindowHeader;
    private boolean initialized = false;
    private View contentView, contentLayout, v_line;
    private View layout_black_background, v_no_header;
    private SortCheckAdapter adapter;
    private ListPopWindow.PopupItemListener itemListener;
    private ListPopWindow.BottomClickListener bottomListener;
    private boolean dismissing;

    public OptionPopupWindow(Context context, SortCheckAdapter adapter, String bottomTitle,
                             String headerTitle) {
        MethodBeat.i(61598);
        this.context = context;
        this.adapter = adapter;
        this.headerTitle = headerTitle;
        this.bottomTitle = bottomTitle;
        initView();
        MethodBeat.o(61598);
    }

    public void setPopItemListener(ListPopWindow.PopupItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setBottomListener(ListPopWindow.BottomClickListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    /**
     * Plays the exit animations first and dismisses the window only when the main one ends.
     */
    @Override
    public void dismiss() {
        MethodBeat.i(61599);

        // The dismissing flag stops repeat calls during the animation from starting it again.
        if (isShowing() && !dismissing) {
            dismissing = true;
            final LinearLayout layout = (LinearLayout) getContentView().findViewById(R.id.ll_content);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.b3);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MethodBeat.i(61428);
                    // The flag is cleared before the posted dismiss runs, so a dismiss call in
                    // between can start a second animation.
                    animation.cancel();
                    dismissing = false;
                    // Posted so the window is removed after the animation callback returns, not
                    // while it is still running.
                    layout.post(this::finishDismiss);
                    MethodBeat.o(61428);
                }

                private void finishDismiss() {
                    MethodBeat.i(61429);
                    // Calls the superclass directly, because this class's dismiss would only
                    // animate again.
                    OptionPopupWindow.super.dismiss();
                    MethodBeat.o(61429);
                }


                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (contentLayout != null) {
                Animation item_anim = AnimationUtils.loadAnimation(context, getAnimRes(Gravity.TOP, false));
                contentLayout.startAnimation(item_anim);
            }

            layout.startAnimation(animation);

            Animation alphaAnim = new AlphaAnimation(1, 0);
            alphaAnim.setDuration(300);
            getContentView().startAnimation(alphaAnim);

        }
        MethodBeat.o(61599);
    }


    /**
     * Shows only when not already showing, so repeat calls do not restart the animations.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        MethodBeat.i(61600);

        if (!isShowing()) {
            super.showAtLocation(parent, gravity, x, y);

            // The first child of the content view is assumed to be a ViewGroup that holds the
            // animated layout.
            View layout = ((ViewGroup) getContentView()).getChildAt(0);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.ay);
            layout.startAnimation(animation);
            Animation alphaAnim = new AlphaAnimation(0, 1);
            alphaAnim.setDuration(300);
            getContentView().startAnimation(alphaAnim);
            Animation item_anim = AnimationUtils.loadAnimation(context, getAnimRes(Gravity.TOP, true));
            // contentLayout is set in initView and is assumed to be non-null here.
            contentLayout.startAnimation(item_anim);
        }

        MethodBeat.o(61600);
    }

    @Override
    public void showAsDropDown(View anchor) {
        MethodBeat.i(61601);

        if (!isShowing()) {
            // On Android N and later the popup height is cut to the space below the anchor, e.g. a
            // 1920 px screen with the anchor bottom at 300 gives 1620 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect avoidRect = new Rect();
                anchor.getGlobalVisibleRect(avoidRect);
                // This cast needs the anchor's context to be an Activity.
                setHeight(DisplayUtil.getScreenHeight((Activity) anchor.getContext()) -
                        avoidRect.bottom);
            }
            super.showAsDropDown(anchor);
            LinearLayout layout = (LinearLayout) getContentView().findViewById(R.id.ll_content);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.ay);
            layout.startAnimation(animation);
            Animation alphaAnim = new AlphaAnimation(0, 1);
            alphaAnim.setDuration(300);
            getContentView().startAnimation(alphaAnim);
            Animation item_anim = AnimationUtils.loadAnimation(context, getAnimRes(Gravity.TOP, true));
            contentLayout.startAnimation(item_anim);
        }

        MethodBeat.o(61601);
    }

    /**
     * Inflates the layout and sets the popup to fill the screen with a transparent background.
     */
    private void initView() {
        MethodBeat.i(61602);
        contentView = LayoutInflater.from(context).inflate(R.layout.ak0, null);
        layout_black_background = contentView.findViewById(R.id.layout_black_background);
        setContentView(contentView);
        lv_PopWindow = (ListView) contentView.findViewById(R.id.lv_pop_window);
        contentLayout = contentView.findViewById(R.id.ll_content);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A background drawable must be set for outside touches and the back key to reach the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        // Touches on the content go to onOutsideTouch, which handles every touch itself.
        contentView.setOnTouchListener((v, event) -> OptionPopupWindow.this.onOutsideTouch(v, event));


        update();
        tv_PopWindowHeader = (TextView) contentView.findViewById(R.id.tv_pop_window_header);
        v_line = contentView.findViewById(R.id.view_line1_header);
        v_no_header = contentView.findViewById(R.id.view_no_header);
        tv_PopWindowBottom = (TextView) contentView.findViewById(R.id.tv_pop_window_bottom);


        lv_PopWindow.setAdapter(adapter);

        // With no header text, the header and its divider are hidden and a spacer view is shown in
        // their place.
        if (!TextUtils.isEmpty(headerTitle)) {
            tv_PopWindowHeader.setVisibility(View.VISIBLE);
            tv_PopWindowHeader.setText(headerTitle);
            v_line.setVisibility(View.VISIBLE);
            v_no_header.setVisibility(View.GONE);
        } else {
            tv_PopWindowHeader.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
            v_no_header.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bottomTitle)) {
            tv_PopWindowBottom.setVisibility(View.VISIBLE);
            tv_PopWindowBottom.setText(bottomTitle);
        } else {
            tv_PopWindowBottom.setVisibility(View.GONE);
        }

        lv_PopWindow.setOnItemClickListener((adapterView, view, i, l) -> OptionPopupWindow.this.onItemClick(adapterView, view, i, l));

        tv_PopWindowBottom.setOnClickListener(view -> OptionPopupWindow.this.onBottomClick(view));


        MethodBeat.o(61602);
    }

    /**
     * Dismisses on a finger lift below the top of the bottom area, and always returns true so no
     * touch passes through.
     */
    private boolean onOutsideTouch(View v, MotionEvent event) {
        MethodBeat.i(61608);

        int bottomTop = contentView.findViewById(R.id.ll_bottom).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP && y > bottomTop) {
            dismiss();
        }
        MethodBeat.o(61608);
        return true;
    }


    private void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MethodBeat.i(61607);

        if (itemListener != null) {
            itemListener.onPopItemClick(view, i);
        }

        MethodBeat.o(61607);
    }

    private void onBottomClick(View view) {
        MethodBeat.i(61606);

        if (bottomListener != null) {
            bottomListener.onBottomClick();
        }

        MethodBeat.o(61606);
    }

    /**
     * Grows the background by the given pixels and sets every ancestor to that same height.
     */
    public void growContentHeight(int heightGrow) {
        MethodBeat.i(61603);

        // getHeight is only non-zero after layout, so this is meant to run while the popup is
        // shown.
        layout_black_background.getLayoutParams().height = layout_black_background.getHeight() + heightGrow;
        propagateHeight((ViewGroup) layout_black_background, heightGrow);
        layout_black_background.requestLayout();

        MethodBeat.o(61603);
    }

    private void propagateHeight(ViewGroup parent, int heightGrow) {
        MethodBeat.i(61604);
        com.annimon.stream.Optional.ofNullable(parent).ifPresent(view1 -> OptionPopupWindow.this.applyHeight(heightGrow, view1));
        MethodBeat.o(61604);
    }

    int clipCount = 0;

    private void applyHeight(int heightGrow, ViewGroup parent) {
        MethodBeat.i(61605);

        // Each ancestor gets the background's new height, not its own height plus the growth.
        parent.getLayoutParams().height = layout_black_background.getHeight() + heightGrow;
        parent.requestLayout();
        // The counter logs how many levels up the walk has gone and goes back to zero at the root.
        Logger.error("setParentClipChildrenFalse", "count = " + (++clipCount));

        // walk up the hierarchy until the root; the counter restarts there
        if (parent.getParent() instanceof ViewGroup) {
            propagateHeight((ViewGroup) parent.getParent(), heightGrow);
        } else {
            clipCount = 0;
        }
        MethodBeat.o(61605);
    }

    /**
     * Maps a gravity and a direction to an animation resource; any other gravity gives -1, which
     * is not a valid resource.
     */
    static int getAnimRes(int direction, boolean isIn) {
        switch (direction) {
            case Gravity.TOP:
                return isIn ? R.anim.b0 : R.anim.b3;
            case Gravity.BOTTOM:
                return isIn ? R.anim.ax : R.anim.b1;
            case Gravity.CENTER:
                return isIn ? R.anim.ag : R.anim.ah;
        }
        return -1;
    }

}
