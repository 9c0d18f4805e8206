package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.GlideRequests;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.EllipsizeText;

import java.util.ArrayList;
import java.util.List;

public class AttachmentAdapter extends BaseListAdapter<AttachFile> {
    IndexClickListener itemClickListener;
    private RelativeLayout.LayoutParams thumbLayoutParams;
    private int thumbWidth = 0;

    public AttachmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3k;
    }


    @Override
    public View getItemView(int i, View view, ViewHolder vh) {
        MethodBeat.i(81080);
        EllipsizeText tv_item_title = (EllipsizeText) vh.findView(R.id.attchment_name);
        // Focus lets the ellipsizing title run its marquee-style display where the view supports
        // it.
        tv_item_title.requestFocus();
        TextView tv_item_size = (TextView) vh.findView(R.id.attchment_size);
        TextView tv_attchment_datetime = (TextView) vh.findView(R.id.attchment_datetime);
        TextView tv_play_time = (TextView) vh.findView(R.id.attchment_play_time);
        ImageView iv_status_icon = (ImageView) vh.findView(R.id.file_type_icon);
        TextView tv_mask = (TextView) vh.findView(R.id.file_type_tv_mask);
        TextView tv_order = (TextView) vh.findView(R.id.tv_order);
        TextView tv_video_time = (TextView) vh.findView(R.id.file_video_time);

        AttachFile item = items.get(i);
        tv_order.setText((i + 1) + ".");
        // Order numbers such as "1." appear only when there is more than one attachment.
        tv_order.setVisibility((getCount() > 1) ? View.VISIBLE : View.GONE);
        if (thumbWidth == 0) {
            // The width is computed once from the first bound row's text size, e.g. 16px text
            // gives 40px, and is reused for all rows.
            thumbWidth = (int) (tv_order.getTextSize() * 2.5);
        }
        thumbLayoutParams = (RelativeLayout.LayoutParams) tv_order.getLayoutParams();
        thumbLayoutParams.width = thumbWidth;
        tv_order.setLayoutParams(thumbLayoutParams);
        Logger.error("tvOrder textSize = " + tv_order.getTextSize());
        tv_item_title.setTextWithEllipsisMode(false, item.fileName);
        tv_item_size.setText(item.fileSizeStr);


        // Scale type and mask are reset each bind because recycled views may keep the crop or the
        // extension label from a previous row.
        iv_status_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tv_mask.setVisibility(View.GONE);

        // The small thumbnail is preferred; the full one is used only when the small one is empty.
        if (FileUtils.isImageFile(item.fileName) && (!TextUtils.isEmpty(item.getThumbS()) || !TextUtils.isEmpty(item.getThumb()))) {
            String url = !TextUtils.isEmpty(item.getThumbS()) ? item.getThumbS() : item.getThumb();
            // The plain tag records the source this view should show, so a late load result can be
            // compared against it.
            iv_status_icon.setTag(url);
            iv_status_icon.setTag(R.id.tag_first, item);
            loadThumbnail(iv_status_icon, item, url, tv_video_time);
        } else {
            int img_res;
            if (item.isVideo() && item.getDefinition() > 0) {
                img_res = FileUtils.getStatusIcon(item.getDefinition());
            } else if (FileUtils.isVideoFile(item.fileName)) {
                img_res = R.drawable.a3v;
                String extension = MimeTypes.getDotExtension(item.fileName);
                // The dot is removed, so the mask shows an extension like "mp4" instead of ".mp4".
                if (extension != null && extension.startsWith(".")) {
                    extension = extension.substring(1);
                }
                tv_mask.setVisibility(View.VISIBLE);
                tv_mask.setText(extension);
            } else {
                img_res = FileUtils.getIconByExtension(item.fileName);
            }
            iv_status_icon.setTag(img_res);
            iv_status_icon.setTag(R.id.tag_first, item);
            loadThumbnail(iv_status_icon, item, img_res, tv_video_time);
        }

        // Without a time the field is hidden, but a non-empty timeStr below overrides both the
        // text and the visibility.
        if (item.atime == 0) {
            tv_attchment_datetime.setVisibility(View.GONE);
        } else {
            tv_attchment_datetime.setVisibility(View.VISIBLE);
        }
        tv_attchment_datetime.setText(DateFormatUtil.getInstance().formatTimeAgo(context, item.atime, false));

        if (!TextUtils.isEmpty(item.timeStr)) {
            tv_attchment_datetime.setText(item.timeStr);
            tv_attchment_datetime.setVisibility(View.VISIBLE);
        }

        view.setOnClickListener((v)-> onItemClick(i, v));
        MethodBeat.o(81080);
        return view;
    }

    private void onItemClick(int i, View v) {
        MethodBeat.i(81083);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(i);
        }
        MethodBeat.o(81083);
    }


    private void loadThumbnail(ImageView iv_item, AttachFile item, Object object, TextView tv_video_time) {
        MethodBeat.i(81081);
        GlideRequests glideRequests = GlideApp.with(context);
        TypedRequest<Drawable> drawable = null;
        if (object instanceof String) {
            drawable = glideRequests.loadDrawable(ImageUrlHelper.getInstance().buildUrl(object.toString()));
        } else if (object instanceof Integer) {
            drawable = glideRequests.loadDrawable((Integer) object);
        }

        if (drawable != null) {
            // On a failed load the extension icon replaces the error drawable, and the play time
            // is still shown.
            drawable.setErrorIdCopy(R.drawable.ahn).addRequestListenerTyped(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    MethodBeat.i(81071);
                    iv_item.setImageResource(FileUtils.getIconByExtension(item.fileName));
                    DisplayUtil.showPlayTime(item.getPlaySeconds(), tv_video_time);
                    MethodBeat.o(81071);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    MethodBeat.i(81072);
                    if (target instanceof DrawableImageViewTarget && model instanceof GlideUrl) {
                        ImageView imageView = ((DrawableImageViewTarget) target).getView();
                        String urlStr = ((GlideUrl) model).toStringUrl();
                        AttachFile _item = null;
                        if (imageView.getTag(R.id.tag_first) != null) {
                            _item = (AttachFile) imageView.getTag(R.id.tag_first);
                        }
                        if (_item != null && FileUtils.isImageFile(_item.fileName)
                                && !TextUtils.isEmpty(urlStr) && urlStr.startsWith("http")) {
                            iv_item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        // The view was rebound to another source meanwhile: load that one instead
                        if (imageView.getTag() != null && !imageView.getTag().equals(urlStr) && _item != null) {
                            // The retry passes the view's current tag, which can be an Integer
                            // icon id or a URL string, so either kind of source reloads.
                            loadThumbnail(imageView, _item, imageView.getTag(), tv_video_time);
                        }
                    }
                    // The play time is shown on every successful load, whatever the source.
                    DisplayUtil.showPlayTime(item.getPlaySeconds(), tv_video_time);
                    MethodBeat.o(81072);
                    return false;
                }
            }).into(iv_item);
        }
        MethodBeat.o(81081);
    }

    /**
     * One FileModel2 per attachment, in list order, built from its pick code, sha1 and name.
     */
    public ArrayList<FileModel2> getAttachmentItems() {
        MethodBeat.i(81082);
        ArrayList<FileModel2> models = new ArrayList<>();
        List<AttachFile> files = getItems();
        for (AttachFile file : files) {
            FileModel2 model = FileModel2.newInstance(file.getPickCode(), file.getSha1(), file.getFileName());
            models.add(model);
        }
        MethodBeat.o(81082);
        return models;
    }

    public void setItemClickListener(IndexClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
