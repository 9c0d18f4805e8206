package com.melverel.cloudoffice.UI.Note.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the five type filters and the background view into the fragment, and keeps each filter
 * view so its click listener can be detached again in unbind.
 */
public class NoteCategorySelectFragment_ViewBinding extends BaseFragment_ViewBinding {
    private NoteCategorySelectFragment target;
    private View tvAllView;
    private View tvPicView;
    private View tvTextView;
    private View tvLinkView;
    private View tvLocationView;

    @UiThread
    public NoteCategorySelectFragment_ViewBinding(NoteCategorySelectFragment fragment, View view) {
        super(fragment, view);
        MethodBeat.i(35326);
        this.target = fragment;
        // Throws if the layout lacks tv_all, so a missing or renamed id fails at bind time instead
        // of as a later null dereference.
        View tv_all = Utils.findRequiredView(view, R.id.tv_all, "field 'tv_all' and method 'onTypeClick'");
        fragment.tv_all = Utils.castView(tv_all, R.id.tv_all, "field 'tv_all'", TextView.class);
        this.tvAllView = tv_all;
        // All five filters route to the same onTypeClick; the fragment must tell them apart by the
        // clicked view. The debouncing listener drops repeat taps that arrive in quick succession.
        tv_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(35454);
                fragment.onTypeClick(view);
                MethodBeat.o(35454);
            }
        });
        View tv_pic = Utils.findRequiredView(view, R.id.tv_pic, "field 'tv_pic' and method 'onTypeClick'");
        fragment.tv_pic = Utils.castView(tv_pic, R.id.tv_pic, "field 'tv_pic'", TextView.class);
        this.tvPicView = tv_pic;
        tv_pic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(35418);
                fragment.onTypeClick(view);
                MethodBeat.o(35418);
            }
        });
        View tv_text = Utils.findRequiredView(view, R.id.tv_text, "field 'tv_text' and method 'onTypeClick'");
        fragment.tv_text = Utils.castView(tv_text, R.id.tv_text, "field 'tv_text'", TextView.class);
        this.tvTextView = tv_text;
        tv_text.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(35461);
                fragment.onTypeClick(view);
                MethodBeat.o(35461);
            }
        });
        View tv_link = Utils.findRequiredView(view, R.id.tv_link, "field 'tv_link' and method 'onTypeClick'");
        fragment.tv_link = Utils.castView(tv_link, R.id.tv_link, "field 'tv_link'", TextView.class);
        this.tvLinkView = tv_link;
        tv_link.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(35350);
                fragment.onTypeClick(view);
                MethodBeat.o(35350);
            }
        });
        View tv_location = Utils.findRequiredView(view, R.id.tv_location, "field 'tv_location' and method 'onTypeClick'");
        fragment.tv_location = Utils.castView(tv_location, R.id.tv_location, "field 'tv_location'", TextView.class);
        this.tvLocationView = tv_location;
        tv_location.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(35451);
                fragment.onTypeClick(view);
                MethodBeat.o(35451);
            }
        });
        // bg is bound as a plain View, so any view type under bg_layout is accepted.
        fragment.bg = Utils.findRequiredView(view, R.id.bg_layout, "field 'bg'");
        MethodBeat.o(35326);
    }

    @Override
    public void unbind() {
        MethodBeat.i(35327);
        NoteCategorySelectFragment fragment = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (fragment != null) {
            this.target = null;
            fragment.tv_all = null;
            fragment.tv_pic = null;
            fragment.tv_text = null;
            fragment.tv_link = null;
            fragment.tv_location = null;
            fragment.bg = null;
            this.tvAllView.setOnClickListener(null);
            this.tvAllView = null;
            this.tvPicView.setOnClickListener(null);
            this.tvPicView = null;
            this.tvTextView.setOnClickListener(null);
            this.tvTextView = null;
            this.tvLinkView.setOnClickListener(null);
            this.tvLinkView = null;
            this.tvLocationView.setOnClickListener(null);
            this.tvLocationView = null;
            super.unbind();
            MethodBeat.o(35327);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(35327);
        throw illegalStateException;
    }
}
