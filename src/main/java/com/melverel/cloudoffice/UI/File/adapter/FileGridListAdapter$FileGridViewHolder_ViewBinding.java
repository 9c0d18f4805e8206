package com.melverel.cloudoffice.UI.File.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the holder's views from an inflated row. Views marked required fail if they are missing.
 * Optional views, whether found through findOptionalViewAsType or findViewById, are left null when
 * the layout does not contain them.
 */
public class FileGridListAdapter$FileGridViewHolder_ViewBinding implements Unbinder {
    private FileGridListAdapter.FileGridViewHolder target;

    @UiThread
    public FileGridListAdapter$FileGridViewHolder_ViewBinding(FileGridListAdapter.FileGridViewHolder target, View source) {
        MethodBeat.i(49068);

        this.target = target;

        target.fileLock_1 = Utils.findOptionalViewAsType(source, R.id.ic_commons_lock_1, "field 'fileLock_1'", ImageView.class);
        target.fileLock_2 = Utils.findOptionalViewAsType(source, R.id.ic_commons_lock_2, "field 'fileLock_2'", ImageView.class);
        target.fileLock_3 = Utils.findOptionalViewAsType(source, R.id.ic_commons_lock_3, "field 'fileLock_3'", ImageView.class);
        target.fileIcon_1 = Utils.findRequiredViewAsType(source, R.id.file_icon_1, "field 'fileIcon_1'", ImageView.class);
        target.fileIcon_2 = Utils.findRequiredViewAsType(source, R.id.file_icon_2, "field 'fileIcon_2'", ImageView.class);
        target.fileIcon_3 = Utils.findRequiredViewAsType(source, R.id.file_icon_3, "field 'fileIcon_3'", ImageView.class);
        target.fileNameTv_1 = Utils.findRequiredViewAsType(source, R.id.file_name_1, "field 'fileNameTv_1'", TextView.class);
        target.fileNameTv_2 = Utils.findRequiredViewAsType(source, R.id.file_name_2, "field 'fileNameTv_2'", TextView.class);
        target.fileNameTv_3 = Utils.findRequiredViewAsType(source, R.id.file_name_3, "field 'fileNameTv_3'", TextView.class);
        target.file_video_time_1 = Utils.findOptionalViewAsType(source, R.id.file_video_time_1, "field 'file_video_time_1'", TextView.class);
        target.file_video_time_2 = Utils.findOptionalViewAsType(source, R.id.file_video_time_2, "field 'file_video_time_2'", TextView.class);
        target.file_video_time_3 = Utils.findOptionalViewAsType(source, R.id.file_video_time_3, "field 'file_video_time_3'", TextView.class);
        target.fileInfoTv_1 = Utils.findRequiredViewAsType(source, R.id.file_info_1, "field 'fileInfoTv_1'", TextView.class);
        target.fileInfoTv_2 = Utils.findRequiredViewAsType(source, R.id.file_info_2, "field 'fileInfoTv_2'", TextView.class);
        target.fileInfoTv_3 = Utils.findRequiredViewAsType(source, R.id.file_info_3, "field 'fileInfoTv_3'", TextView.class);
        target.shareMark_1 = source.findViewById(R.id.file_share_mark_1);
        target.shareMark_2 = source.findViewById(R.id.file_share_mark_2);
        target.shareMark_3 = source.findViewById(R.id.file_share_mark_3);
        target.redCircle_1 = source.findViewById(R.id.red_circle_1);
        target.redCircle_2 = source.findViewById(R.id.red_circle_2);
        target.redCircle_3 = source.findViewById(R.id.red_circle_3);
        target.iv_image_1 = Utils.findOptionalViewAsType(source, R.id.iv_image_1, "field 'iv_image_1'", ImageView.class);
        target.iv_image_2 = Utils.findOptionalViewAsType(source, R.id.iv_image_2, "field 'iv_image_2'", ImageView.class);
        target.iv_image_3 = Utils.findOptionalViewAsType(source, R.id.iv_image_3, "field 'iv_image_3'", ImageView.class);
        target.ivGroup_1 = Utils.findOptionalViewAsType(source, R.id.iv_group_1, "field 'ivGroup_1'", ImageView.class);
        target.ivGroup_2 = Utils.findOptionalViewAsType(source, R.id.iv_group_2, "field 'ivGroup_2'", ImageView.class);
        target.ivGroup_3 = Utils.findOptionalViewAsType(source, R.id.iv_group_3, "field 'ivGroup_3'", ImageView.class);
        target.llRoot_1 = source.findViewById(R.id.ll_root_1);
        target.llRoot_2 = source.findViewById(R.id.ll_root_2);
        target.llRoot_3 = source.findViewById(R.id.ll_root_3);
        target.ivDownload_1 = source.findViewById(R.id.ic_commons_tick_1);
        target.ivDownload_2 = source.findViewById(R.id.ic_commons_tick_2);
        target.ivDownload_3 = source.findViewById(R.id.ic_commons_tick_3);
        target.ivStar_1 = source.findViewById(R.id.iv_star_1);
        target.ivStar_2 = source.findViewById(R.id.iv_star_2);
        target.ivStar_3 = source.findViewById(R.id.iv_star_3);
        target.tvVideoIco_1 = Utils.findOptionalViewAsType(source, R.id.video_ico_text_1, "field 'tvVideoIco_1'", TextView.class);
        target.tvVideoIco_2 = Utils.findOptionalViewAsType(source, R.id.video_ico_text_2, "field 'tvVideoIco_2'", TextView.class);
        target.tvVideoIco_3 = Utils.findOptionalViewAsType(source, R.id.video_ico_text_3, "field 'tvVideoIco_3'", TextView.class);

        MethodBeat.o(49068);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(49069);

        FileGridListAdapter.FileGridViewHolder target = this.target;
        // target is nulled on the first unbind, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49069);
            throw e;
        }
        this.target = null;

        target.fileLock_1 = null;
        target.fileLock_2 = null;
        target.fileLock_3 = null;
        target.fileIcon_1 = null;
        target.fileIcon_2 = null;
        target.fileIcon_3 = null;
        target.fileNameTv_1 = null;
        target.fileNameTv_2 = null;
        target.fileNameTv_3 = null;
        target.file_video_time_1 = null;
        target.file_video_time_2 = null;
        target.file_video_time_3 = null;
        target.fileInfoTv_1 = null;
        target.fileInfoTv_2 = null;
        target.fileInfoTv_3 = null;
        target.shareMark_1 = null;
        target.shareMark_2 = null;
        target.shareMark_3 = null;
        target.redCircle_1 = null;
        target.redCircle_2 = null;
        target.redCircle_3 = null;
        target.iv_image_1 = null;
        target.iv_image_2 = null;
        target.iv_image_3 = null;
        target.ivGroup_1 = null;
        target.ivGroup_2 = null;
        target.ivGroup_3 = null;
        target.llRoot_1 = null;
        target.llRoot_2 = null;
        target.llRoot_3 = null;
        target.ivDownload_1 = null;
        target.ivDownload_2 = null;
        target.ivDownload_3 = null;
        target.ivStar_1 = null;
        target.ivStar_2 = null;
        target.ivStar_3 = null;
        target.tvVideoIco_1 = null;
        target.tvVideoIco_2 = null;
        target.tvVideoIco_3 = null;

        MethodBeat.o(49069);
    }
}
