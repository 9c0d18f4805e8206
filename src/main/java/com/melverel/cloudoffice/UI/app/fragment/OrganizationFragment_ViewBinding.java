package com.melverel.cloudoffice.UI.app.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Binds OrganizationFragment's views; unbind may be called once only.
 */
public class OrganizationFragment_ViewBinding<T extends OrganizationFragment> implements Unbinder {
    protected T target;
    private View settingView;
    private View rightView;

    public OrganizationFragment_ViewBinding(final T t, View view) {
        this.target = t;
        t.viewPager = Utils.findRequiredViewAsType(view, R.id.message_list_fragment, "field 'viewPager'", ViewPager.class);
        t.sg_message_choose = Utils.findRequiredViewAsType(view, R.id.sg_message_choose, "field 'sg_message_choose'", PagerSlidingIndicator.class);
        View setting = Utils.findRequiredView(view, R.id.iv_setting, "field 'ivSetting' and method 'gotoSetting'");
        t.ivSetting = Utils.castView(setting, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        this.settingView = setting;
        setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.gotoSetting();
            }
        });
        // Method-only binding; the view reference exists only here for listener removal.
        View right = Utils.findRequiredView(view, R.id.rl_right, "method 'setClick'");
        this.rightView = right;
        right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.setClick();
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because target is set to null at the end of the first call.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.viewPager = null;
        t.sg_message_choose = null;
        t.ivSetting = null;
        this.settingView.setOnClickListener(null);
        this.settingView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
        this.target = null;
    }
}
