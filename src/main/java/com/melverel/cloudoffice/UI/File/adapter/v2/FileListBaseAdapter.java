package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.GlideCookieUrl;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 类的作用：普通文件列表的适配器
 */

public class FileListBaseAdapter extends SolidListAdapter<FileModel2> {


    public FileListBaseAdapter(Context context){
        super(context);

    }
    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(48994);
        FileBaseViewHolder fileBaseViewHolder =new FileBaseViewHolder(view);
        MethodBeat.o(48994);
        return  fileBaseViewHolder;
    }

    /**
     * Returns the row layout resource for this adapter rather than a count.
     */
    @Override
    public int setLoadedCount(int nextCount) {
        return R.layout.oq;
    }


    @Override
    public int getViewTypeCount() {
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class FileBaseViewHolder extends BindableViewHolder {
        @BindView(R.id.group_icon)
        ImageView groupIcon;

        @BindView(R.id.file_icon)
        ImageView fileIcon;

        @BindView(R.id.file_name)
        TextView fileNameTv;

        @BindView(R.id.file_info)
        TextView fileInfoTv;

        public FileBaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Optional views: layouts without them leave these fields null, so every use checks for
         * null.
         */
        @BindView(R.id.video_ico_text)
        @Nullable
        TextView tvVideoIco;

        @BindView(R.id.file_video_time)
        @Nullable
        TextView file_video_time;




        @Override
        public void bindData(int position) {
            MethodBeat.i(49037);
            FileModel2 file = FileListBaseAdapter.this.getItem(position);
            bindFile(file);
            MethodBeat.o(49037);
        }

        public void bindFile(FileModel2 file) {
            MethodBeat.i(49038);

            // Rows are reused, so every view state changed below is reset first; otherwise a
            // recycled row would keep the previous file's marker, group icon or video text.
            fileIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The display name wins when present; the file name is used only when it is null.
            fileNameTv.setText(file.getDisplayName() == null ? file.getFileName() : file.getDisplayName());

            fileInfoTv.setVisibility(View.VISIBLE);
            fileInfoTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            groupIcon.setVisibility(View.GONE);
            groupIcon.setImageResource(0);

            // The file is stored on the icon view so other code can read which file the row shows.
            fileIcon.setTag(file);
            if (tvVideoIco != null) {
                tvVideoIco.setText("");
            }

            // A mark flag of 1 puts a left drawable on the info line; any other value leaves it
            // cleared.
            if(file.getCategoryMark()==1){
                fileInfoTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a0a,0,0,0);
            }
            DisplayUtil.showVideoTime(file.getPlaySeconds(),file_video_time);

            if (file.isFolder()) {
                fileInfoTv.setText(buildSizeText(file));
                fileIcon.setImageResource(file.getIconResId());
                // Photo and video folders show no info line at all.
                if (file.isSystemDirType2() || file.isSystemDirType3()) {
                    fileInfoTv.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(file.getIconUrl())) {
                    groupIcon.setVisibility(View.VISIBLE);
                    Logger.debug("url:" + file.getIconUrl());
                    ImageLoader.loadIcon(context, file.getIconUrl(), groupIcon);
                }


            } else {
                fileInfoTv.setText(buildFileInfo(file));
                // Thumbnails are loaded only for image files that have an icon URL; the extension
                // icon serves as placeholder and error image.
                if (FileUtils.isImageFile("." + file.getExtension()) && !TextUtils.isEmpty(file.getIconUrl())) {
                    GlideApp.with(context)
                            .load(new GlideCookieUrl(file.getIconUrl(), GlideCookieUrl.buildCookieHeaders(),file.getCacheKey()))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(FileUtils.getIconByExtension("." + file.getExtension())).error(FileUtils.getIconByExtension("." + file.getExtension()))
                            .into(fileIcon);
                } else if (file.isVideo() && file.getDefinition() > 0) {
                    fileIcon.setImageResource(FileUtils.getStatusIcon(file.getDefinition()));
                } else if (file.isVideo() && tvVideoIco != null) {
                    fileIcon.setImageResource(R.drawable.a3v);

                    if (tvVideoIco != null) {
                        // With no extension on the model, the label takes the one from the file
                        // name.
                        if (TextUtils.isEmpty(file.getExtension())) {
                            tvVideoIco.setText(FileUtils.getFileExtension(file.getFileName()));
                        } else {
                            tvVideoIco.setText(file.getExtension());
                        }
                    }
                } else {
                    fileIcon.setImageResource(FileUtils.getIconByExtension("." + file.getExtension()));
                }
            }
            MethodBeat.o(49038);
        }

        protected CharSequence buildSizeText(FileModel2 file) {
            MethodBeat.i(49039);
            String text;
            // The owner name is shown only for a user id that is non-empty and not "0", e.g. name
            // "A" and size "2MB" give "A  2MB".
            if (!TextUtils.isEmpty(file.getUserId()) && !"0".equals(file.getUserId())) {
                if (TextUtils.isEmpty(file.getUserName())) {
                    text = file.getSizeText();
                } else {
                    text = file.getUserName() + "  " + file.getSizeText();
                }
            } else {
                text = file.getSizeText();
            }
            MethodBeat.o(49039);
            return text;
        }

        protected CharSequence buildFileInfo(FileModel2 file) {
            MethodBeat.i(49040);
            // Time then size, separated by two spaces; the owner name goes in front under the same
            // user id rule.
            String info = file.getTimeText() + "  " + file.getSizeText();
            if (!TextUtils.isEmpty(file.getUserId()) && !"0".equals(file.getUserId()) && !TextUtils.isEmpty(file.getUserName()))
                info = file.getUserName() + "  " + info;
            MethodBeat.o(49040);
            return info;
        }

    }
}
