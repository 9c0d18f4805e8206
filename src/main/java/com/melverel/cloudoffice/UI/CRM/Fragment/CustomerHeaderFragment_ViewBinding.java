package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MaterialFavoriteButton;

/**
 * Binds the header views and wires the face click to onFaceClick through a debouncing listener.
 */
public class CustomerHeaderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomerHeaderFragment target;

    private View faceClickView;

    @UiThread
    public CustomerHeaderFragment_ViewBinding(CustomerHeaderFragment target, View source) {
        super(target, source);
        MethodBeat.i(52560);
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.face, "field 'face' and method 'onFaceClick'");
        target.face = Utils.castView(view, R.id.face, "field 'face'", ImageView.class);
        // Keeps the clicked view so unbind can detach its listener.
        faceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(52253);
                target.onFaceClick();
                MethodBeat.o(52253);
            }
        });
        target.starButton = Utils.findRequiredViewAsType(source, R.id.star_button, "field 'starButton'", MaterialFavoriteButton.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
        target.group_layout = Utils.findRequiredViewAsType(source, R.id.lin_group, "field 'group_layout'", RelativeLayout.class);
        MethodBeat.o(52560);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52561);
        CustomerHeaderFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.company = null;
        target.position = null;
        target.face = null;
        target.starButton = null;
        target.group = null;
        target.group_layout = null;

        // The click listener is removed so the view no longer refers back to the fragment after
        // unbind.
        faceClickView.setOnClickListener(null);
        faceClickView = null;

        super.unbind();
        MethodBeat.o(52561);
    }
}
