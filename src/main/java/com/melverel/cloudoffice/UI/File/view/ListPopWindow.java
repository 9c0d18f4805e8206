package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.SortCheckAdapter;

/**
 * Popup listing the adapter's items, with an optional header and bottom text. It animates in and
 * out, and taps below the list area dismiss it.
 */
public class ListPopWindow extends PopupWindow {
    private View contentRoot;
    private View contentLayout;

    private Context context;

    private SortCheckAdapter adapter;
    private ListView listView;
    private TextView headerText2;
    private TextView bottomText;
    /**
     * Always false, so initView always takes the full-screen, dimmed branch.
     */
    private boolean wide = false;
    private String headerText, bottomTextValue;

    private View headerLine, noHeaderLine;
    private BottomClickListener bottomListener;
    private PopupItemListener popItemListener;


    /**
     * 是否正在退出动画中...
     */
    private boolean dismissing;


    public ListPopWindow(Context context, SortCheckAdapter adapter,  String bottomTextValue, String headerText) {
        MethodBeat.i(50441);
        this.context = context;
        this.adapter = adapter;
        this.headerText = headerText;
        this.bottomTextValue = bottomTextValue;
        // Everything is built once here; headerText and bottomTextValue are read only at this
        // point, so changing them later has no effect.
        initView();
        MethodBeat.o(50441);
    }

    public void setPopItemListener(PopupItemListener listener){
        this.popItemListener = listener;
    }


    public void setBottomListener(BottomClickListener listener){
        this.bottomListener = listener;
    }

    @Override
    public void dismiss() {
        MethodBeat.i(50442);
        // Repeat calls during the exit animation are ignored, so super.dismiss runs once per show.
        if (!isShowing() || dismissing) {
            MethodBeat.o(50442);
            return;
        }
        dismissing = true;
        // The first child of the content view is animated; the window closes only when its
        // animation ends.
        View viewRoot = ((ViewGroup) getContentView()).getChildAt(0);

        //内容区退出动画，结束后再真正关闭
        Animation bottomUp = AnimationUtils.loadAnimation(context, R.anim.b1);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodBeat.i(50471);
                // dismissing is reset before the real close so that a later show can be dismissed
                // again.
                animation.cancel();
                dismissing = false;
                // The real dismiss is posted instead of run inside the animation callback.
                // Removing the window while its animation is ending could otherwise clash with the
                // draw in progress.
                viewRoot.post(this::runDismissAfterAnimation);
                MethodBeat.o(50471);
            }

            private void runDismissAfterAnimation() {
                MethodBeat.i(50472);
                ListPopWindow.super.dismiss();
                MethodBeat.o(50472);
            }

        });

        // Here contentLayout is null-checked, but showAtLocation uses it without a check.
        if (contentLayout != null) {
            Animation bottomDown = AnimationUtils.loadAnimation(context, getAnimId(Gravity.BOTTOM, false));
            contentLayout.startAnimation(bottomDown);
        }
        viewRoot.startAnimation(bottomUp);

        //背景渐隐
        Animation bLessAlpha = new AlphaAnimation(1.0f, 0.0f);
        // The background fade takes 300 ms; the real close waits for bottomUp, not for this fade.
        bLessAlpha.setDuration(300);
        getContentView().startAnimation(bLessAlpha);

        MethodBeat.o(50442);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        MethodBeat.i(50443);
        // A call while already showing does nothing, which avoids adding the window twice.
        if (!isShowing()) {
            super.showAtLocation(parent, gravity, x, y);

            ((ViewGroup) getContentView()).getChildAt(0).startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.ax));

            //背景渐现
            Animation bLessAlpha = new AlphaAnimation(0.0f, 1.0f);
            bLessAlpha.setDuration(300);
            getContentView().startAnimation(bLessAlpha);

            //内容区渐现
            contentLayout.startAnimation(
                    AnimationUtils.loadAnimation(context, getAnimId(Gravity.BOTTOM, true)));
        }
        MethodBeat.o(50443);
    }


    private void initView() {
        MethodBeat.i(50444);
        // Inflated with no parent, so root layout params are dropped; the size comes from setWidth
        // and setHeight instead.
        contentRoot = LayoutInflater.from(context).inflate(R.layout.ajy,null);
        setContentView(contentRoot);
        listView= (ListView)contentRoot.findViewById(R.id.lv_pop_window);
        contentLayout = contentRoot.findViewById(R.id.ll_content);
        if (wide) {
            setWidth(400);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // Dims the area behind the popup with a translucent black fill.
            setBackgroundDrawable(new ColorDrawable(0x66000000));
        }
        // Focusable, so the popup takes the key events, including Back.
        setFocusable(true); // 设置PopupWindow可获得焦点
        contentRoot.setOnTouchListener(this::onTouch);
        update();

        headerText2= (TextView)contentRoot.findViewById(R.id.tv_pop_window_header);
        headerLine = contentRoot.findViewById(R.id.view_line1_header);
        noHeaderLine = contentRoot.findViewById(R.id.view_no_header);
        bottomText= (TextView)contentRoot.findViewById(R.id.tv_pop_window_bottom);
        listView.setAdapter(adapter);
        // If there is no header text, the header and its line are hidden and the no-header spacer
        // is shown in their place.
        if(!TextUtils.isEmpty(headerText)){
            headerText2.setVisibility(View.VISIBLE);
            headerText2.setText(headerText);
            headerLine.setVisibility(View.VISIBLE);
            noHeaderLine.setVisibility(View.GONE);
        }else{
            headerText2.setVisibility(View.GONE);
            headerLine.setVisibility(View.GONE);
            noHeaderLine.setVisibility(View.VISIBLE);
        }

        // If the bottom text is null or empty, the bottom row is hidden.
        if(!TextUtils.isEmpty(bottomTextValue)){
            bottomText.setVisibility(View.VISIBLE);
            bottomText.setText(bottomTextValue);
        }else{
            bottomText.setVisibility(View.GONE);
        }

        listView.setOnItemClickListener(this::onItemClick);
        bottomText.setOnClickListener(this::onBottomClick2);
        MethodBeat.o(50444);
    }

    /**
     * Consumes every touch. A release below the top of ll_bottom dismisses the popup; for example,
     * with ll_bottom top at 600, a release at y=650 closes it.
     */
    private boolean onTouch(View v, MotionEvent event) {
        MethodBeat.i(50447);
        int height = contentRoot.findViewById(R.id.ll_bottom).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y > height) {
                dismiss();
            }
        }
        MethodBeat.o(50447);
        return true;
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(50446);
        if (popItemListener != null) {
            popItemListener.onPopItemClick(view, position);
        }
        MethodBeat.o(50446);
    }

    private void onBottomClick2(View v) {
        MethodBeat.i(50445);
        if (bottomListener != null) {
            bottomListener.onBottomClick();
        }
        MethodBeat.o(50445);
    }

    /**
     * Returns -1 for any gravity other than TOP, BOTTOM or CENTER; callers in this class pass only
     * BOTTOM.
     */
    static int getAnimId(int gravity, boolean show) {
        int animId;
        switch (gravity) {
            case Gravity.TOP:
                animId = show ? R.anim.b0 : R.anim.b3;
                break;
            case Gravity.BOTTOM:
                animId = show ? R.anim.ax : R.anim.b1;
                break;
            case Gravity.CENTER:
                animId = show ? R.anim.ag : R.anim.ah;
                break;
            default:
                animId = -1;
        }

        return animId;
    }
    public interface PopupItemListener{
        void onPopItemClick (View view,int position);
    }


    public interface BottomClickListener{
        void onBottomClick();
    }
}
