package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * View binding for ScanLoginTVActivity. It fills the bound fields from the inflated layout and
 * wires the OK button to onLoginClick.
 */
public class ScanLoginTVActivity_ViewBinding<T extends ScanLoginTVActivity> implements Unbinder {

    protected T target;

    private View okButtonView;

    public ScanLoginTVActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
        target.mTipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'mTipText'", TextView.class);
        target.mTipText1 = Utils.findRequiredViewAsType(source, R.id.tip_text1, "field 'mTipText1'", TextView.class);

        View view;
        // The OK view is kept so unbind can detach its click listener.
        view = Utils.findRequiredView(source, R.id.button_ok,
                "field 'mButtonOk' and method 'onLoginClick'");
        target.mButtonOk = Utils.castView(view, R.id.button_ok,
                "field 'mButtonOk'", RoundedButton.class);
        okButtonView = view;
        // The debouncing listener drops rapid repeat taps, so one burst sends one confirm request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLoginClick();
            }
        });

        target.mButtonKnow = Utils.findRequiredViewAsType(source, R.id.button_know, "field 'mButtonKnow'", RoundedButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageView = null;
        target.mTipText = null;
        target.mTipText1 = null;
        target.mButtonOk = null;
        target.mButtonKnow = null;

        // Clearing the listener releases the reference to the target held by the anonymous
        // listener.
        okButtonView.setOnClickListener(null);
        okButtonView = null;

        this.target = null;
    }
}
