package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.GlideRequests;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.attachment.CalendarFileItem;
import com.melverel.cloudoffice.UI.Task.Adapter.IndexClickListener;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.EllipsizeText;

/**
 * List adapter for calendar attachments: each row shows a number, name, size, time and a type icon
 * or image thumbnail. Clicks go to listener by row position.
 */
public class AttachmentAdapter extends BaseListAdapter<CalendarFileItem> {
    IndexClickListener listener;
    private int orderWidth = 0;
    private RelativeLayout.LayoutParams orderLayoutParams;

    public AttachmentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(43772);
        EllipsizeText filename = (EllipsizeText) holder.findView(R.id.attchment_name);
        filename.requestFocus();
        TextView fileSize = (TextView) holder.findView(R.id.attchment_size);
        TextView atTime = (TextView) holder.findView(R.id.attchment_datetime);
        ImageView fileImg = (ImageView) holder.findView(R.id.file_type_icon);
        TextView fileTypeText = (TextView) holder.findView(R.id.file_type_tv_mask);
        TextView tvOrder = (TextView) holder.findView(R.id.tv_order);
        TextView tvPlayTime = (TextView) holder.findView(R.id.attchment_play_time);
        TextView tvTime = (TextView) holder.findView(R.id.file_video_time);
        final CalendarFileItem item = getItem(position);
        tvOrder.setText((position + 1) + ".");
        tvOrder.setVisibility(getCount() > 1 ? View.VISIBLE : View.GONE);
        // The order column width is computed once, from the first row's text size, then reused for
        // every row. For a 16px text size it is 40px.
        if (orderWidth == 0) {
            orderWidth = (int) (2.5 * tvOrder.getTextSize());
        }
        // The width is set again on every row because recycled views keep the layout params of
        // whatever row they last held.
        orderLayoutParams = (RelativeLayout.LayoutParams) tvOrder.getLayoutParams();
        orderLayoutParams.width = orderWidth;
        tvOrder.setLayoutParams(orderLayoutParams);
        Logger.error("tvOrder textSize = " + tvOrder.getTextSize());
        filename.setTextWithEllipsisMode(false, item.filename);
        // The formatted size is cached on the item, so later binds of the same item skip
        // formatting.
        if (TextUtils.isEmpty(item.fileSizeStr)) {
            item.fileSizeStr = FileUtils.formatFileSize(item.fileSize);
        }
        fileSize.setText(item.fileSizeStr);
        fileImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        fileTypeText.setVisibility(View.GONE);
        Object icon;
        // A remote image is shown only when the file is an image and has a thumb or preview URL.
        // The thumb URL wins when both exist.
        if (FileUtils.isImageFile(item.filename) && (!TextUtils.isEmpty(item.getThumbUrl()) || !TextUtils.isEmpty(item.getPreviewUrl()))) {
            icon = !TextUtils.isEmpty(item.getThumbUrl()) ? item.getThumbUrl() : item.getPreviewUrl();
            // The view tag holds the model requested last. The load listener compares it with the
            // finished URL to detect a recycled view.
            fileImg.setTag(icon);
            fileImg.setTag(R.id.tag_first, item);
            loadThumbnail(fileImg, item, icon);
        } else {
            int typeIcon;
            // A video with a positive definition gets a status icon. Other video files get the
            // generic icon with the extension, without its dot, printed over it.
            if (item.isVideo() && item.getDefinition() > 0) {
                typeIcon = FileUtils.getStatusIcon(item.getDefinition());
            } else if (FileUtils.isVideoFile(item.filename)) {
                typeIcon = R.drawable.a3v;
                String ext = MimeTypes.getDotExtension(item.filename);

                if (ext != null && ext.startsWith(".")) {
                    ext = ext.substring(1);
                }
                fileTypeText.setVisibility(View.VISIBLE);
                fileTypeText.setText(ext);
            } else {
                typeIcon = FileUtils.getIconByExtension(item.filename);
            }
            fileImg.setTag(typeIcon);
            fileImg.setTag(R.id.tag_first, item);
            loadThumbnail(fileImg, item, typeIcon);
        }

        // A zero time hides the time view; any other time shows it, so a recycled row does not
        // keep the visibility it had before.
        if (item.atime == 0L) {
            atTime.setVisibility(View.GONE);
        } else {
            atTime.setVisibility(View.VISIBLE);
        }
        // 秒级时间戳转为毫秒
        if (("" + item.atime).length() == 10)
            item.atime *= 1000L;
        atTime.setText(DateFormatUtil.getInstance().formatTimeAgoShort(item.atime));

        // A non-empty timeStr replaces the relative time text and forces the view visible.
        if (!TextUtils.isEmpty(item.timeStr)) {
            atTime.setText(item.timeStr);
            atTime.setVisibility(View.VISIBLE);
        }
        DisplayUtil.showDuration(item.getPlaySeconds(), tvTime);
        // The listener is replaced on every bind, so the position captured here always matches the
        // row now shown.
        convertView.setOnClickListener(view -> onItemClick(position, view));
        MethodBeat.o(43772);
        return convertView;
    }

    private void onItemClick(int position, View view) {
        MethodBeat.i(43774);
        if (listener != null) {
            listener.onItemClick(position);
        }
        MethodBeat.o(43774);
    }


    /**
     * Loads a URL string or drawable resource id into the view. Any other resource type loads
     * nothing.
     */
    private void loadThumbnail(final ImageView imageView, final CalendarFileItem item, Object resource) {
        MethodBeat.i(43773);
        GlideRequests glideRequests = GlideApp.with(context);
        TypedRequest<Drawable> drawableTypedRequest = null;
        if (resource instanceof String) {
            drawableTypedRequest = glideRequests.loadDrawable(
                    ImageUrlHelper.getInstance().resolve(resource.toString()));
        } else if (resource instanceof Integer) {
            drawableTypedRequest = glideRequests.loadDrawable(
                    ((Integer) resource).intValue());
        }

        if (drawableTypedRequest != null) {
            drawableTypedRequest
                    .setErrorIdCopy(R.drawable.ahn)
                    .addRequestListenerTyped(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                com.bumptech.glide.load.DataSource source, boolean isFirstResource) {
                            MethodBeat.i(43797);
                            // Only URL-based loads into view targets are checked. Resource-id
                            // loads fall through unchanged.
                            if (target instanceof com.bumptech.glide.request.target.ViewTarget && model instanceof com.bumptech.glide.load.model.GlideUrl) {
                                ImageView iv = (ImageView) ((com.bumptech.glide.request.target.ViewTarget) target).getView();
                                String url = ((com.bumptech.glide.load.model.GlideUrl) model).toStringUrl();
                                CalendarFileItem item = null;
                                if (iv.getTag(R.id.tag_first) != null) {
                                    item = (CalendarFileItem) iv.getTag(R.id.tag_first);
                                }

                                if (item != null && FileUtils.isImageFile(item.fileName)
                                        && !TextUtils.isEmpty(url) && url.startsWith("http")) {
                                    //只有网络图片才使用此缩放方式
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }

                                // If the view's tag no longer matches the URL that finished, the
                                // view was recycled for another item, so the tagged model is
                                // loaded again. The cast assumes that tag is a String.
                                if (iv.getTag() != null && !iv.getTag().equals(url)) {
                                    if (item != null) {
                                        loadThumbnail(iv, item, (String) iv.getTag());
                                    }
                                }
                            }
                            MethodBeat.o(43797);
                            // Returning false lets Glide still set the drawable on the target.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            MethodBeat.i(43796);
                            // On failure the icon is chosen from the file name of the item
                            // captured when the load began, not the view's current tag.
                            imageView.setImageResource(FileUtils.getIconByExtension(item.fileName));
                            MethodBeat.o(43796);
                            return false;
                        }
                    }).into(imageView);
        }
        MethodBeat.o(43773);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3k;
    }
}
