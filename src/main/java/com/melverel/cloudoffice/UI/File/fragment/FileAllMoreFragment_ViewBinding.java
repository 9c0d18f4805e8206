package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the fragment's fake background and the eight category views, routing every category click
 * to the fragment's single onClick.
 */
public class FileAllMoreFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FileAllMoreFragment target;
    private View viewCateFav;
    private View viewCateAll;
    private View viewCateDoc;
    private View viewCatePic;
    private View viewCateMusic;
    private View viewCateVideo;
    private View viewCateZip;
    private View viewCateApp;

    @UiThread
    public FileAllMoreFragment_ViewBinding(FileAllMoreFragment fileAllMoreFragment, View view) {
        super(fileAllMoreFragment, view);
        MethodBeat.i(49191);
        this.target = fileAllMoreFragment;
        // Required lookup: a layout without fake_bg makes binding fail at once, not later with a
        // null field.
        fileAllMoreFragment.fakeBg = Utils.findRequiredView(view, R.id.fake_bg, "field 'fakeBg'");
        View findRequiredView = Utils.findRequiredView(view, R.id.file_cate_all, "method 'onClick'");
        this.viewCateAll = findRequiredView;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap opens one category, not two.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(49484);
                fileAllMoreFragment.onClick(view2);
                MethodBeat.o(49484);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.file_cate_doc, "method 'onClick'");
        this.viewCateDoc = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(50104);
                fileAllMoreFragment.onClick(view2);
                MethodBeat.o(50104);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.file_cate_pic, "method 'onClick'");
        this.viewCatePic = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(49715);
                fileAllMoreFragment.onClick(view2);
                MethodBeat.o(49715);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.file_cate_music, "method 'onClick'");
        this.viewCateMusic = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(50126);
                fileAllMoreFragment.onClick(view2);
                MethodBeat.o(50126);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.file_cate_video, "method 'onClick'");
        this.viewCateVideo = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(49786);
                fileAllMoreFragment.onClick(view2);
                MethodBeat.o(49786);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.file_cate_zip, "method 'onClick'");
        this.viewCateZip = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(50166);
                fileAllMoreFragment.onClick(view2);
                MethodBeat.o(50166);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.file_cate_app, "method 'onClick'");
        this.viewCateApp = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(49739);
                fileAllMoreFragment.onClick(view2);
                MethodBeat.o(49739);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.file_cate_fav, "method 'onClick'");
        this.viewCateFav = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(49196);
                fileAllMoreFragment.onClick(view2);
                MethodBeat.o(49196);
            }
        });
        // The same eight views are looked up again to fill cateViews in the order all, doc, pic,
        // music, video, zip, app, fav; code that indexes cateViews depends on this order, not on
        // the order the listeners were attached.
        fileAllMoreFragment.cateViews = Utils.arrayFilteringNull(new View[]{Utils.findRequiredView(view, R.id.file_cate_all, "field 'cateViews'"), Utils.findRequiredView(view, R.id.file_cate_doc, "field 'cateViews'"), Utils.findRequiredView(view, R.id.file_cate_pic, "field 'cateViews'"), Utils.findRequiredView(view, R.id.file_cate_music, "field 'cateViews'"), Utils.findRequiredView(view, R.id.file_cate_video, "field 'cateViews'"), Utils.findRequiredView(view, R.id.file_cate_zip, "field 'cateViews'"), Utils.findRequiredView(view, R.id.file_cate_app, "field 'cateViews'"), Utils.findRequiredView(view, R.id.file_cate_fav, "field 'cateViews'")});
        MethodBeat.o(49191);
    }

    /**
     * Clears the bound fields and detaches every click listener so the views no longer hold the
     * fragment after unbinding.
     */
    @Override
    public void unbind() {
        MethodBeat.i(49192);
        FileAllMoreFragment fileAllMoreFragment = this.target;
        // A second unbind finds target null and throws, so unbind must run only once per binding.
        if (fileAllMoreFragment != null) {
            this.target = null;
            fileAllMoreFragment.fakeBg = null;
            fileAllMoreFragment.cateViews = null;
            this.viewCateAll.setOnClickListener(null);
            this.viewCateAll = null;
            this.viewCateDoc.setOnClickListener(null);
            this.viewCateDoc = null;
            this.viewCatePic.setOnClickListener(null);
            this.viewCatePic = null;
            this.viewCateMusic.setOnClickListener(null);
            this.viewCateMusic = null;
            this.viewCateVideo.setOnClickListener(null);
            this.viewCateVideo = null;
            this.viewCateZip.setOnClickListener(null);
            this.viewCateZip = null;
            this.viewCateApp.setOnClickListener(null);
            this.viewCateApp = null;
            this.viewCateFav.setOnClickListener(null);
            this.viewCateFav = null;
            // The base class unbinds after this subclass has cleared its own fields.
            super.unbind();
            MethodBeat.o(49192);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(49192);
        throw illegalStateException;
    }
}
