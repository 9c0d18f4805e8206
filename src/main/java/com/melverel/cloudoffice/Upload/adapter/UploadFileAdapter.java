package com.melverel.cloudoffice.Upload.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.io.File;
import java.util.List;

/**
 * 多文件上传适配器
 **/
public class UploadFileAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Flat list adapter for upload items that shows icon, name, size, progress percent and a state
     * text per row.
     */
    protected Context context;
    private List<MessageItem> items;
    private LayoutInflater inflater;
    private String padding = "";

    public UploadFileAdapter(Context context, List<MessageItem> items) {
        MethodBeat.i(95649);
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // Builds a four-space string; it is never read in this class.
        padding += " ";
        padding += " ";
        padding += " ";
        padding += " ";
        MethodBeat.o(95649);
    }

    @Override
    public int getCount() {
        MethodBeat.i(95650);
        // A null list counts as empty; getItem still expects a non-null list.
        int count = items == null ? 0 : items.size();
        MethodBeat.o(95650);
        return count;
    }

    @Override
    public Object getItem(int position) {
        MethodBeat.i(95651);
        Object item = items.get(position);
        MethodBeat.o(95651);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodBeat.i(95652);
        ViewHolder viewHolder;
        // Row views are recycled, so every field set for one state must be reset in the other
        // branches.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.a30, null);
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.iconFrame = (FrameLayout) convertView.findViewById(R.id.icon_frame);
            viewHolder.defIcon = (ImageView) convertView.findViewById(R.id.def_icon);
            viewHolder.fileIcon = (ImageView) convertView.findViewById(R.id.file_icon);
            viewHolder.fileName = (TextView) convertView.findViewById(R.id.file_name);
            viewHolder.speedText = (TextView) convertView.findViewById(R.id.speed);
            viewHolder.sizeText = (TextView) convertView.findViewById(R.id.size);
            viewHolder.uploadText = (TextView) convertView.findViewById(R.id.upload);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Stored so onClick can find the item for a recycled row.
        viewHolder.position = position;

        MessageItem item = (MessageItem) getItem(position);

        // The holder is attached to the item layout, the view onClick expects to receive.
        viewHolder.itemLayout.setTag(viewHolder);
        if (null != item) {
            viewHolder.fileName.setText(item.getFileName());
            viewHolder.uploadText.setVisibility(View.GONE);
            // getFilePath must not be null here, since File rejects a null path.
            File f = new File(item.getFilePath());
            // Thumbnails are loaded only for image names whose file still exists on disk.
            if (isImageFile(item.getFileName()) && f.exists()) {
                //图片类型文件
                viewHolder.fileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.defIcon.setVisibility(View.VISIBLE);
                loadThumbnail("file://" + item.getFilePath(), FileUtils.getIconByExtension(item.getFileName()), viewHolder.fileIcon, viewHolder.iconFrame, viewHolder.defIcon, item);
            } else if (isUploadError(item)) {
                //上传失败的文件，设置文件图标为错误类型
                viewHolder.fileIcon.setImageResource(R.mipmap.v2);
            } else {
                //普通文件
                viewHolder.fileIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                viewHolder.fileIcon.setImageResource(FileUtils.getIconByExtension(item.getFileName()));
            }
            // Progress is taken as a fraction; 0.42 becomes 42, truncated rather than rounded.
            int progress = (int) (item.getProgress() * 100.0);
            viewHolder.sizeText.setText(item.getSizeText());
            viewHolder.speedText.setText(context.getResources().getString(R.string.d_w) + progress + "% " + item.getSpeedText());
            // 上传状态

            switch (item.getState()) {
                case 1:
                    // The text set just above always includes a percent sign, so this fallback is
                    // reached only when that text is empty.
                    if (TextUtils.isEmpty(viewHolder.speedText.getText())) {
                        viewHolder.speedText.setText(context.getString(R.string.d6u));
                    }
                    viewHolder.uploadText.setVisibility(View.INVISIBLE);
                    viewHolder.uploadText.setText("");
                    break;
                case 2:
                    viewHolder.speedText.setText(context.getString(R.string.d6s));
                    viewHolder.uploadText.setVisibility(View.INVISIBLE);
                    viewHolder.uploadText.setText("");
                    break;
                case 3:
                    viewHolder.speedText.setText(context.getString(R.string.d7k));
                    viewHolder.uploadText.setVisibility(View.INVISIBLE);
                    viewHolder.uploadText.setText("");
                    break;
                case 4:
                    // An empty info falls back to the default failure text.
                    viewHolder.speedText.setText(TextUtils.isEmpty(item.getInfo()) ? context.getString(R.string.d_j) : item.getInfo());
                    viewHolder.uploadText.setVisibility(View.VISIBLE);
                    viewHolder.uploadText.setText(item.getInfo());
                    // This overwrites the info text set on the line above.
                    viewHolder.uploadText.setText(context.getString(R.string.c9h));
                    break;
                default:
                    viewHolder.uploadText.setVisibility(View.INVISIBLE);
                    viewHolder.uploadText.setText("");
                    break;
            }
        }
        MethodBeat.o(95652);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        MethodBeat.i(95653);
        // Positions outside the current list are swallowed by the catch, leaving item null.
        ViewHolder holder = (ViewHolder) view.getTag();
        MessageItem item = null;
        try {
            item = items.get(holder.position);
        } catch (Exception ignored) {
        }
        MethodBeat.o(95653);
    }

    public void loadThumbnail(String path, int resId, ImageView fileIcon, FrameLayout iconFrame, ImageView defIcon, MessageItem item) {
        MethodBeat.i(95654);
        // Failed uploads get the error icon instead of a network or file load.
        if (isUploadError(item)) {
            fileIcon.setImageResource(R.mipmap.v2);
        } else {
            GlideApp.with(context)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().getUrl(path))
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.a32)
                    .error(R.drawable.a32)
                    .into(fileIcon);
        }
        MethodBeat.o(95654);
    }

    /**
     * 多文件上传失败的表现，仅看messageItem的info错误信息，判断
     **/
    private boolean isUploadError(MessageItem item) {
        MethodBeat.i(95655);
        // Counts as failed only when state is 4 and info contains the failure marker string;
        // either alone is not enough.
        boolean error = item != null && !TextUtils.isEmpty(item.getInfo()) && item.getInfo().contains(context.getString(R.string.b76)) && item.getState() == 4;
        MethodBeat.o(95655);
        return error;
    }

    public boolean isImageFile(String fileName) {
        MethodBeat.i(95656);
        boolean image = MimeTypes.isImage(fileName);
        MethodBeat.o(95656);
        return image;
    }

    class ViewHolder {
        RelativeLayout itemLayout;
        FrameLayout iconFrame;
        ImageView fileIcon;
        ImageView defIcon;
        TextView fileName;
        TextView speedText;
        TextView sizeText;
        TextView uploadText;
        int position;
    }

}
