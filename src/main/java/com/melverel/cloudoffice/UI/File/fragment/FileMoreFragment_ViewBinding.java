package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the views of FileMoreFragment's layout to its fields and routes their clicks to its
 * handlers, and undoes all of it in unbind.
 */
public class FileMoreFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FileMoreFragment target;

    /**
     * Every view that gets a click listener is kept here so unbind can clear that listener; the
     * array fields on the target do not serve this.
     */
    private View viewActionCancel;
    private View viewCateAll;
    private View viewCateDoc;
    private View viewCatePic;
    private View viewCateMusic;
    private View viewCateVideo;
    private View viewCateZip;
    private View viewCateApp;
    private View viewCateFav;

    private View viewSortAz;
    private View viewSortNew;
    private View viewSortBefore;
    private View viewSortZa;
    private View viewSortBig;
    private View viewSortSmall;

    private View viewModeList;
    private View viewModeThumb;
    @UiThread
    public FileMoreFragment_ViewBinding(FileMoreFragment target, View source) {
        // The base binding runs first, so anything it binds is in place before the views below are
        // looked up.
        super(target, source);
        MethodBeat.i(49334);
        // Kept so unbind can null the fields it filled; a null target later means the bindings are
        // already cleared.
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so every id here must
        // exist in the inflated view, and the text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.file_action_cancel, "field 'cancel' and method 'cancelFragment'");
        target.cancel = Utils.castView(view, R.id.file_action_cancel, "field 'cancel'", ImageView.class);
        viewActionCancel = view;
        // DebouncingOnClickListener drops a second click that comes before the first one is
        // handled, so a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50119);
                target.cancelFragment(v);
                MethodBeat.o(50119);
            }
        });
        target.fakeBg = Utils.findRequiredView(source, R.id.fake_bg, "field 'fakeBg'");
        // All eight category views share one onClick handler, which must tell them apart by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.file_cate_all, "method 'onClick'");
        viewCateAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49751);
                target.onClick(v);
                MethodBeat.o(49751);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_doc, "method 'onClick'");
        viewCateDoc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50190);
                target.onClick(v);
                MethodBeat.o(50190);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_pic, "method 'onClick'");
        viewCatePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49641);
                target.onClick(v);
                MethodBeat.o(49641);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_music, "method 'onClick'");
        viewCateMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50116);
                target.onClick(v);
                MethodBeat.o(50116);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_video, "method 'onClick'");
        viewCateVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49665);
                target.onClick(v);
                MethodBeat.o(49665);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_zip, "method 'onClick'");
        viewCateZip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49798);
                target.onClick(v);
                MethodBeat.o(49798);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_app, "method 'onClick'");
        viewCateApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49440);
                target.onClick(v);
                MethodBeat.o(49440);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_fav, "method 'onClick'");
        viewCateFav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49208);
                target.onClick(v);
                MethodBeat.o(49208);
            }
        });
        // The six sort views share onSortClick, and the two mode views below share onModeClick,
        // each told apart by view id.
        view = Utils.findRequiredView(source, R.id.file_sort_az, "method 'onSortClick'");
        viewSortAz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49785);
                target.onSortClick(v);
                MethodBeat.o(49785);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_sort_new, "method 'onSortClick'");
        viewSortNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50123);
                target.onSortClick(v);
                MethodBeat.o(50123);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_sort_before, "method 'onSortClick'");
        viewSortBefore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49740);
                target.onSortClick(v);
                MethodBeat.o(49740);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_sort_za, "method 'onSortClick'");
        viewSortZa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50169);
                target.onSortClick(v);
                MethodBeat.o(50169);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_sort_big, "method 'onSortClick'");
        viewSortBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49483);
                target.onSortClick(v);
                MethodBeat.o(49483);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_sort_small, "method 'onSortClick'");
        viewSortSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50111);
                target.onSortClick(v);
                MethodBeat.o(50111);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_mode_list, "method 'onModeClick'");
        viewModeList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49716);
                target.onModeClick(v);
                MethodBeat.o(49716);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_mode_thumb, "method 'onModeClick'");
        viewModeThumb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50105);
                target.onModeClick(v);
                MethodBeat.o(50105);
            }
        });
        // The array order follows the argument order: index 0 is file_cate_all and index 7 is
        // file_cate_fav, so code that indexes cateViews depends on this order.
        target.cateViews = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.file_cate_all, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_doc, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_pic, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_music, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_video, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_zip, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_app, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_fav, "field 'cateViews'"));
        // Index 0 is file_sort_az and index 5 is file_sort_small, in the order listed.
        target.sortViews = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.file_sort_az, "field 'sortViews'"), Utils.findRequiredView(source, R.id.file_sort_new, "field 'sortViews'"), Utils.findRequiredView(source, R.id.file_sort_before, "field 'sortViews'"), Utils.findRequiredView(source, R.id.file_sort_za, "field 'sortViews'"), Utils.findRequiredView(source, R.id.file_sort_big, "field 'sortViews'"), Utils.findRequiredView(source, R.id.file_sort_small, "field 'sortViews'"));
        // Index 0 is list mode and index 1 is thumb mode, which lines up with tvModelViews and
        // ivModelViews below.
        target.modelViews = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.file_mode_list, "field 'modelViews'"), Utils.findRequiredView(source, R.id.file_mode_thumb, "field 'modelViews'"));
        // findRequiredViewAsType also fails if the view is not a TextView, not only if it is
        // missing.
        target.tvModelViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tvList, "field 'tvModelViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvThumb, "field 'tvModelViews'", TextView.class));
        target.ivModelViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.ivList, "field 'ivModelViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivModelViews'", ImageView.class));
        MethodBeat.o(49334);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49335);
        FileMoreFragment fileMoreFragment = target;
        // A second unbind throws instead of quietly doing nothing.
        if (fileMoreFragment == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49335);
            throw exception;
        } else {
            // The target reference is cleared first, so a later unbind hits the check above even
            // though the rest of this block follows.
            target = null;
            fileMoreFragment.cancel = null;
            fileMoreFragment.fakeBg = null;
            fileMoreFragment.cateViews = null;
            fileMoreFragment.sortViews = null;
            fileMoreFragment.modelViews = null;
            fileMoreFragment.tvModelViews = null;
            fileMoreFragment.ivModelViews = null;

            // Removing the listeners drops the anonymous classes, which hold the target, so the
            // views no longer keep the fragment alive.
            viewActionCancel.setOnClickListener(null);
            viewActionCancel = null;
            viewCateAll.setOnClickListener(null);
            viewCateAll = null;
            viewCateDoc.setOnClickListener(null);
            viewCateDoc = null;
            viewCatePic.setOnClickListener(null);
            viewCatePic = null;
            viewCateMusic.setOnClickListener(null);
            viewCateMusic = null;
            viewCateVideo.setOnClickListener(null);
            viewCateVideo = null;
            viewCateZip.setOnClickListener(null);
            viewCateZip = null;
            viewCateApp.setOnClickListener(null);
            viewCateApp = null;
            viewCateFav.setOnClickListener(null);
            viewCateFav = null;
            viewSortAz.setOnClickListener(null);
            viewSortAz = null;
            viewSortNew.setOnClickListener(null);
            viewSortNew = null;
            viewSortBefore.setOnClickListener(null);
            viewSortBefore = null;
            viewSortZa.setOnClickListener(null);
            viewSortZa = null;
            viewSortBig.setOnClickListener(null);
            viewSortBig = null;
            viewSortSmall.setOnClickListener(null);
            viewSortSmall = null;
            viewModeList.setOnClickListener(null);
            viewModeList = null;
            viewModeThumb.setOnClickListener(null);
            viewModeThumb = null;
            // The base binding is cleared last, after this class's own fields are released.
            super.unbind();
            MethodBeat.o(49335);
        }

    }
}
