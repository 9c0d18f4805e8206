package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.TransferListener;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;

/**
 * Filter menu with eight category tabs, action buttons and a download red dot. A category's index
 * in cateViews is its type string, with "" for the first tab.
 */
public class FileFilterMenuFragment extends BaseFragment implements TransferListener {
    @BindView(R.id.fake_bg)
    View fakeBg;

    //下载红点
    @BindView(R.id.tv_red_dot)
    TextView tDot;

    //文件分类view数组
    @BindViews({R.id.file_cate_all, R.id.file_cate_doc, R.id.file_cate_pic, R.id.file_cate_music, R.id.file_cate_video,
            R.id.file_cate_zip, R.id.file_cate_app, R.id.file_cate_fav})
    View[] cateViews;

    //分类Text
    @BindViews({R.id.tv_cate_all, R.id.tv_cate_doc, R.id.tv_cate_pic, R.id.tv_cate_music, R.id.tv_cate_video,
            R.id.tv_cate_zip, R.id.tv_cate_app, R.id.tv_cate_fav})
    TextView[] tvViews;

    private FilterActionListener listener;

    //下载任务数
    protected int dotCount;

    public interface FilterActionListener {

        void onCancel();

        void onSort();

        void onDownload();

        void onUpload();

        void onCategorySelected(String type);

    }

    /**
     * type is the category index as a decimal string; an empty or null value selects the first
     * tab.
     */
    public static FileFilterMenuFragment newInstance(String type, boolean isHideMode) {
        MethodBeat.i(49300);
        FileFilterMenuFragment fileFilterMenuFragment = new FileFilterMenuFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("isHideMode", isHideMode);
        fileFilterMenuFragment.setArguments(args);
        MethodBeat.o(49300);
        return fileFilterMenuFragment;
    }

    public void setListener(FilterActionListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.file_action_sort, R.id.file_action_download, R.id.file_action_upload, R.id.file_action_cancel, R.id.fake_bg})
    void onActionClick(View view) {
        MethodBeat.i(49301);
        // With no listener, action clicks do nothing, including hiding the grey overlay.
        if (listener == null) {
            MethodBeat.o(49301);
            return;
        }

        switch (view.getId()) {
            case R.id.file_action_cancel:
            case R.id.fake_bg:
                if (fakeBg != null)
                    fakeBg.setVisibility(View.GONE);
                listener.onCancel();
                break;
            case R.id.file_action_sort:
                listener.onSort();
                break;
            case R.id.file_action_download:
                listener.onDownload();
                break;
            case R.id.file_action_upload:
                listener.onUpload();
                break;

        }
        MethodBeat.o(49301);
    }

    @OnClick({R.id.file_cate_all, R.id.file_cate_doc, R.id.file_cate_pic, R.id.file_cate_music, R.id.file_cate_video,
            R.id.file_cate_zip, R.id.file_cate_app, R.id.file_cate_fav})
    void onClick(View view) {
        MethodBeat.i(49302);
        // The tab is highlighted even when no listener is set.
        selectCate(view);
        if (listener != null)
            listener.onCategorySelected(getCateType(view));
        MethodBeat.o(49302);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49303);
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectCate(findCateView(bundle.getString("type")));
            boolean isHideMode = bundle.getBoolean("isHideMode");
        } else {
            selectCate(cateViews[0]);
        }


        //延时显示灰覆盖层
        fakeBg.postDelayed(() -> showFakeBg(), 180);

        //监听下载
        TransferNotifier.addListener(this);
        MethodBeat.o(49303);
    }

    //显示灰覆盖层
    private void showFakeBg() {
        MethodBeat.i(49309);
        if (fakeBg != null)
            fakeBg.setVisibility(View.VISIBLE);
        MethodBeat.o(49309);
    }

    private void selectCate(View view) {
        MethodBeat.i(49304);
        // A view not found in cateViews falls back to position 0 for the text size, but the
        // selected state still goes to the passed view.
        int position = 0;

        for (int i = 0; i < cateViews.length; i++) {
            if (cateViews[i] == view)
                position = i;
        }

        for (int i = 0; i < tvViews.length; i++) {
            if (i == position) {
                // The selected tab gets the smaller text size, 12sp against 14sp for the others.
                tvViews[position].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                tvViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }

        for (View cateView : cateViews) {
            cateView.setSelected(false);
        }

        view.setSelected(true);

        MethodBeat.o(49304);
    }

    //获取文件分类view
    private View findCateView(String type) {
        MethodBeat.i(49305);
        int cate = 0;
        // Must parse as an integer from 0 to 7; anything else throws NumberFormatException or
        // ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(type))
            cate = Integer.parseInt(type);
        View view = cateViews[cate];
        MethodBeat.o(49305);
        return view;
    }

    //获取文件分类类型
    private String getCateType(View view) {
        MethodBeat.i(49306);
        String cate = "";
        // Starts at 1, so the first tab, or an unknown view, maps to "", which matches the empty
        // type that findCateView reads as index 0.
        for (int i = 1; i < cateViews.length; i++) {
            if (view == cateViews[i]) {
                cate = String.valueOf(i);
                break;
            }
        }
        MethodBeat.o(49306);
        return cate;
    }

    @Override
    public void onActiveTransferCountChanged(int count) {
        MethodBeat.i(49307);
        dotCount = count;
        if (tDot != null) {
            // Any positive count shows the dot; the number itself is not shown.
            tDot.setVisibility(dotCount > 0 ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(49307);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49308);
        super.onDestroy();

        //取消下载监听
        TransferNotifier.removeListener(this);
        MethodBeat.o(49308);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.nm;
    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> downloadItems) {

    }

    @Override
    public void onTaskAdded(TransferFile downloadFile) {

    }

    @Override
    public void onTaskRemoved(TransferFile downloadFile) {

    }
}
