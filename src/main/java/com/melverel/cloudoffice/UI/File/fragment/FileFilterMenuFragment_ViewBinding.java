package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds views and click handlers for FileFilterMenuFragment. Each clickable view is kept in its
 * own field so unbind can remove its listener.
 */
public class FileFilterMenuFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FileFilterMenuFragment target;

    private View fakeBgView;
    private View sortView;
    private View downloadView;
    private View uploadView;
    private View cancelView;
    private View cateAllView;
    private View cateDocView;
    private View catePicView;
    private View cateMusicView;
    private View cateVideoView;
    private View cateZipView;
    private View cateAppView;
    private View cateFavView;

    @UiThread
    public FileFilterMenuFragment_ViewBinding(FileFilterMenuFragment target, View source) {
        super(target, source);
        MethodBeat.i(49650);

        this.target = target;

        View view;
        // fake_bg is both a bound field and a click target that routes to onActionClick.
        view = Utils.findRequiredView(source, R.id.fake_bg, "field 'fakeBg' and method 'onActionClick'");
        target.fakeBg = view;
        fakeBgView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after another, so rapid taps
        // start only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49475);

                target.onActionClick(clickedView);

                MethodBeat.o(49475);
            }
        });
        target.tDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tDot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.file_action_sort, "method 'onActionClick'");
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49293);

                target.onActionClick(clickedView);

                MethodBeat.o(49293);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_action_download, "method 'onActionClick'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49429);

                target.onActionClick(clickedView);

                MethodBeat.o(49429);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_action_upload, "method 'onActionClick'");
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49197);

                target.onActionClick(clickedView);

                MethodBeat.o(49197);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_action_cancel, "method 'onActionClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49312);

                target.onActionClick(clickedView);

                MethodBeat.o(49312);
            }
        });
        // The category views are looked up twice: once here for the click handlers and again below
        // to fill the cateViews array.
        view = Utils.findRequiredView(source, R.id.file_cate_all, "method 'onClick'");
        cateAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49169);

                target.onClick(clickedView);

                MethodBeat.o(49169);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_doc, "method 'onClick'");
        cateDocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49424);

                target.onClick(clickedView);

                MethodBeat.o(49424);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_pic, "method 'onClick'");
        catePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(50125);

                target.onClick(clickedView);

                MethodBeat.o(50125);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_music, "method 'onClick'");
        cateMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49787);

                target.onClick(clickedView);

                MethodBeat.o(49787);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_video, "method 'onClick'");
        cateVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(50115);

                target.onClick(clickedView);

                MethodBeat.o(50115);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_zip, "method 'onClick'");
        cateZipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49643);

                target.onClick(clickedView);

                MethodBeat.o(49643);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_app, "method 'onClick'");
        cateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49796);

                target.onClick(clickedView);

                MethodBeat.o(49796);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_cate_fav, "method 'onClick'");
        cateFavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(49699);

                target.onClick(clickedView);

                MethodBeat.o(49699);
            }
        });
        // The order of ids sets each category's index, and so its type string in getCateType and
        // findCateView; tvViews must keep the same order.
        target.cateViews = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.file_cate_all, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_doc, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_pic, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_music, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_video, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_zip, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_app, "field 'cateViews'"), Utils.findRequiredView(source, R.id.file_cate_fav, "field 'cateViews'"));
        target.tvViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_cate_all, "field 'tvViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_cate_doc, "field 'tvViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_cate_pic, "field 'tvViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_cate_music, "field 'tvViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_cate_video, "field 'tvViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_cate_zip, "field 'tvViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_cate_app, "field 'tvViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_cate_fav, "field 'tvViews'", TextView.class));

        MethodBeat.o(49650);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49651);

        FileFilterMenuFragment target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49651);
            throw localIllegalStateException;
        }
        // Cleared first so a second unbind throws instead of running twice.
        this.target = null;

        target.fakeBg = null;
        target.tDot = null;
        target.cateViews = null;
        target.tvViews = null;

        // Removing the listeners stops clicks after unbind from reaching the fragment whose fields
        // are now null.
        fakeBgView.setOnClickListener(null);
        fakeBgView = null;
        sortView.setOnClickListener(null);
        sortView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        cateAllView.setOnClickListener(null);
        cateAllView = null;
        cateDocView.setOnClickListener(null);
        cateDocView = null;
        catePicView.setOnClickListener(null);
        catePicView = null;
        cateMusicView.setOnClickListener(null);
        cateMusicView = null;
        cateVideoView.setOnClickListener(null);
        cateVideoView = null;
        cateZipView.setOnClickListener(null);
        cateZipView = null;
        cateAppView.setOnClickListener(null);
        cateAppView = null;
        cateFavView.setOnClickListener(null);
        cateFavView = null;

        super.unbind();

        MethodBeat.o(49651);
    }
}
