package com.melverel.cloudoffice.View;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.GroupCheckColorLayout;

/**
 * Keeps a view binding for H5EditorMenuViewReplce: the constructor stores views in the target's
 * fields and sets click listeners, and unbind() takes all of them down again. One instance binds
 * one target, once.
 */
public class H5EditorMenuViewReplce_ViewBinding implements Unbinder {
    /**
     * The target is set in the constructor and set to null in unbind(). A null value here means
     * the bindings are already cleared, and a second unbind() throws.
     */
    private H5EditorMenuViewReplce target;

    /**
     * This field and the ones below keep each view that got a click listener, so unbind() can
     * remove the listener. That includes views with no field on the target, such as the color
     * swatches.
     */
    private View boldView;
    private View fontView;
    private View justifyView;
    private View lineView;
    private View listView;
    private View linkView;
    private View paiView;
    private View replaceView;
    private View keyboardView;
    private View settingView;
    private View colorSelectView;
    private View blackView;
    private View blueView;
    private View orangeView;
    private View redView;
    private View eggplantView;
    private View greenView;
    private View yellowView;
    private View grayView;
    private View navyView;
    private View redGreatView;
    private View redGrayView;
    private View blueGrayView;
    private View clearColorView;

    @UiThread
    public H5EditorMenuViewReplce_ViewBinding(H5EditorMenuViewReplce target, View source) {
        // Every MethodBeat.i call is paired with a MethodBeat.o that uses the same number, on
        // every way out of the method. Each method and listener has its own number.
        MethodBeat.i(94148);
        this.target = target;

        View view;
        target.mGroupCheckColorLayout = Utils.findRequiredViewAsType(source, R.id.linear_group_check, "field 'mGroupCheckColorLayout'", GroupCheckColorLayout.class);
        target.mScrollColorSelect = Utils.findRequiredViewAsType(source, R.id.scroll_color_select, "field 'mScrollColorSelect'", HorizontalScrollView.class);
        target.mTextColorIv = Utils.findRequiredViewAsType(source, R.id.tv_text_color, "field 'mTextColorIv'", TextView.class);
        // For views that have both a field and a handler, this finds the view once and then casts
        // it. That way the field and the listener always point at the same view object.
        view = Utils.findRequiredView(source, R.id.iv_bold, "field 'mBoldIv' and method 'setEditHtml'");
        target.mBoldIv = Utils.castView(view, R.id.iv_bold, "field 'mBoldIv'", ImageView.class);
        boldView = view;
        // DebouncingOnClickListener drops taps that arrive right after an earlier one, so a fast
        // double tap calls setEditHtml only once. Most buttons send the clicked view to the same
        // setEditHtml, and the target has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94451);
                target.setEditHtml(v);
                MethodBeat.o(94451);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_a, "field 'mFontIv' and method 'setEditHtml'");
        target.mFontIv = Utils.castView(view, R.id.iv_a, "field 'mFontIv'", ImageView.class);
        fontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(95068);
                target.setEditHtml(v);
                MethodBeat.o(95068);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_center, "field 'mJustifyIv' and method 'setEditHtml'");
        target.mJustifyIv = Utils.castView(view, R.id.iv_center, "field 'mJustifyIv'", ImageView.class);
        justifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94257);
                target.setEditHtml(v);
                MethodBeat.o(94257);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_line, "field 'mlineIv' and method 'setEditHtml'");
        target.mlineIv = Utils.castView(view, R.id.iv_line, "field 'mlineIv'", ImageView.class);
        lineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94573);
                target.setEditHtml(v);
                MethodBeat.o(94573);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list02, "field 'mlistIv' and method 'setEditHtml'");
        target.mlistIv = Utils.castView(view, R.id.iv_list02, "field 'mlistIv'", ImageView.class);
        listView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(93986);
                target.setEditHtml(v);
                MethodBeat.o(93986);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_link, "field 'mLinkIv' and method 'setEditHtml'");
        target.mLinkIv = Utils.castView(view, R.id.iv_link, "field 'mLinkIv'", ImageView.class);
        linkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94572);
                target.setEditHtml(v);
                MethodBeat.o(94572);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pai, "field 'mPaiIv' and method 'setEditHtml'");
        target.mPaiIv = Utils.castView(view, R.id.iv_pai, "field 'mPaiIv'", ImageView.class);
        paiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94221);
                target.setEditHtml(v);
                MethodBeat.o(94221);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_replace, "field 'iv_replace' and method 'setEditHtml'");
        target.iv_replace = Utils.castView(view, R.id.iv_replace, "field 'iv_replace'", ImageView.class);
        replaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(92774);
                target.setEditHtml(v);
                MethodBeat.o(92774);
            }
        });
        // Unlike the formatting buttons, the keyboard and setting buttons call their own methods
        // with no arguments, so those handlers never see the clicked view.
        view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'mKeyboardIv' and method 'onClickKeyboardBtn'");
        target.mKeyboardIv = Utils.castView(view, R.id.iv_keyboard, "field 'mKeyboardIv'", ImageView.class);
        keyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(93925);
                target.onClickKeyboardBtn();
                MethodBeat.o(93925);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mSetting' and method 'onClickSetting'");
        target.mSetting = Utils.castView(view, R.id.iv_setting, "field 'mSetting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(92350);
                target.onClickSetting();
                MethodBeat.o(92350);
            }
        });
        // iv_icon is a field only, with no listener, so no local field keeps it and unbind() only
        // sets the target's field to null.
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        // From here to the end, the views only get a listener and are not stored on the target.
        // They are kept only in this class's fields. Their ids must still be in the layout, or the
        // constructor throws.
        view = Utils.findRequiredView(source, R.id.linear_color_select, "method 'setEditHtml'");
        colorSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(93631);
                target.setEditHtml(v);
                MethodBeat.o(93631);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_black, "method 'setEditHtml'");
        blackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(92562);
                target.setEditHtml(v);
                MethodBeat.o(92562);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_blue, "method 'setEditHtml'");
        blueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(93321);
                target.setEditHtml(v);
                MethodBeat.o(93321);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_orange, "method 'setEditHtml'");
        orangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(93254);
                target.setEditHtml(v);
                MethodBeat.o(93254);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red, "method 'setEditHtml'");
        redView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(93811);
                target.setEditHtml(v);
                MethodBeat.o(93811);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eggplant, "method 'setEditHtml'");
        eggplantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(92752);
                target.setEditHtml(v);
                MethodBeat.o(92752);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_green, "method 'setEditHtml'");
        greenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(93849);
                target.setEditHtml(v);
                MethodBeat.o(93849);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yellow, "method 'setEditHtml'");
        yellowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94489);
                target.setEditHtml(v);
                MethodBeat.o(94489);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gray, "method 'setEditHtml'");
        grayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94142);
                target.setEditHtml(v);
                MethodBeat.o(94142);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navy, "method 'setEditHtml'");
        navyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94376);
                target.setEditHtml(v);
                MethodBeat.o(94376);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red_great, "method 'setEditHtml'");
        redGreatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(95106);
                target.setEditHtml(v);
                MethodBeat.o(95106);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red_gray, "method 'setEditHtml'");
        redGrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94399);
                target.setEditHtml(v);
                MethodBeat.o(94399);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_blue_gray, "method 'setEditHtml'");
        blueGrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94867);
                target.setEditHtml(v);
                MethodBeat.o(94867);
            }
        });
        // The clear-color view goes to the same setEditHtml as the color swatches, so the handler
        // tells them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_clear_color, "method 'setEditHtml'");
        clearColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(94201);
                target.setEditHtml(v);
                MethodBeat.o(94201);
            }
        });
        // This closing MethodBeat.o is reached only when every lookup succeeded. If a lookup
        // throws, the matching exit call is skipped.
        MethodBeat.o(94148);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(94149);
        H5EditorMenuViewReplce target = this.target;
        // A second call throws instead of doing nothing. The exit trace call runs before the throw
        // so the pair stays balanced.
        if (target == null) {
            IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(94149);
            throw exc;
        }
        // The target is cleared before the fields are, so even if a later line throws, the next
        // call is still treated as already unbound.
        this.target = null;

        // Only fields assigned in the constructor are cleared here. mGroupCheckColorLayout,
        // mScrollColorSelect and mTextColorIv had no listener, so they have no matching local field.
        target.mGroupCheckColorLayout = null;
        target.mScrollColorSelect = null;
        target.mTextColorIv = null;
        target.mBoldIv = null;
        target.mFontIv = null;
        target.mJustifyIv = null;
        target.mlineIv = null;
        target.mlistIv = null;
        target.mLinkIv = null;
        target.mPaiIv = null;
        target.iv_replace = null;
        target.mKeyboardIv = null;
        target.mSetting = null;
        target.iv_icon = null;

        // Each listener is removed before its local field is set to null. The view may live longer
        // than this binding, and otherwise it would keep a reference to the old target. These
        // calls expect the constructor to have finished, because any field it never set is still
        // null here.
        boldView.setOnClickListener(null);
        boldView = null;
        fontView.setOnClickListener(null);
        fontView = null;
        justifyView.setOnClickListener(null);
        justifyView = null;
        lineView.setOnClickListener(null);
        lineView = null;
        listView.setOnClickListener(null);
        listView = null;
        linkView.setOnClickListener(null);
        linkView = null;
        paiView.setOnClickListener(null);
        paiView = null;
        replaceView.setOnClickListener(null);
        replaceView = null;
        keyboardView.setOnClickListener(null);
        keyboardView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        colorSelectView.setOnClickListener(null);
        colorSelectView = null;
        blackView.setOnClickListener(null);
        blackView = null;
        blueView.setOnClickListener(null);
        blueView = null;
        orangeView.setOnClickListener(null);
        orangeView = null;
        redView.setOnClickListener(null);
        redView = null;
        eggplantView.setOnClickListener(null);
        eggplantView = null;
        greenView.setOnClickListener(null);
        greenView = null;
        yellowView.setOnClickListener(null);
        yellowView = null;
        grayView.setOnClickListener(null);
        grayView = null;
        navyView.setOnClickListener(null);
        navyView = null;
        redGreatView.setOnClickListener(null);
        redGreatView = null;
        redGrayView.setOnClickListener(null);
        redGrayView = null;
        blueGrayView.setOnClickListener(null);
        blueGrayView = null;
        clearColorView.setOnClickListener(null);
        clearColorView = null;

        MethodBeat.o(94149);
    }
}
