package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.EllipsizeText;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 附件列表适配器
 */

public class AttachmentListAdapter extends BaseListAdapter<NewsAttachmentList.NewsAttachment> {

    OnAttachmentClickListener listener;
    boolean timestampInMillis;

    public AttachmentListAdapter(Context context) {
        super(context);
    }


    public void loadIcon(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            GlideApp.with(context).asBitmap().load(ImageUrlHelper.getInstance().resolve(url)).placeholder(R.drawable.a35).into(view);
        }

    }

    @Override
    public View getItemView(int position, View convertView, final ViewHolder holder) {
        EllipsizeText attchment_name = (EllipsizeText) holder.findView(R.id.attchment_name);

        attchment_name.requestFocus();

        TextView attchment_size = (TextView) holder.findView(R.id.attchment_size);
        TextView attchment_datetime = (TextView) holder.findView(R.id.attchment_datetime);
        ImageView file_type_icon = (ImageView) holder.findView(R.id.file_type_icon);
        TextView file_type_tv_mask = (TextView) holder.findView(R.id.file_type_tv_mask);
        TextView tvOrder = (TextView) holder.findView(R.id.tv_order);
        TextView file_video_time = (TextView) holder.findView(R.id.file_video_time);
        TextView tv_play_time = (TextView) holder.findView(R.id.attchment_play_time);

        // The number is one-based, so position 0 shows "1."; it is hidden when there is only one
        // attachment.
        tvOrder.setText((position + 1) + ".");
        tvOrder.setVisibility(getCount() > 1 ? View.VISIBLE : View.GONE);

        NewsAttachmentList.NewsAttachment item = items.get(position);
        attchment_name.setTextWithEllipsisMode(false, item.getFileName());
        attchment_name.setText(item.getFileName());
        file_type_tv_mask.setVisibility(View.GONE);
        // For images: no thumb loads the extra value directly; a thumb with a small thumb loads
        // the small one; otherwise the extension icon.
        if (MimeTypes.isImage(item.getFileName())) {
            if (TextUtils.isEmpty(item.getThumb())) {
                GlideApp.with(context).asBitmap().load(item.getExtra()).placeholder(R.drawable.a35).into(file_type_icon);
            } else if (!TextUtils.isEmpty(item.getThumbSmall())) {
                loadIcon(file_type_icon, item.getThumbSmall());
            } else {
                file_type_icon.setImageResource(FileUtils.getIconByExtension(item.getFileName()));
            }

        } else {
            // A positive vdi picks a status icon; without one the generic icon carries the
            // extension text overlaid, with its leading dot removed.
            if (item.isIvFlag() && item.getVdi() > 0) {
                file_type_icon.setImageResource(FileUtils.getStatusIcon(item.getVdi()));
            } else if (item.isIvFlag()) {
                file_type_icon.setImageResource(R.drawable.a3v);

                String extat = MimeTypes.getDotExtension(item.getFileName());
                if (extat != null && extat.startsWith(".")) {
                    extat = extat.substring(1);
                }
                file_type_tv_mask.setVisibility(View.VISIBLE);
                file_type_tv_mask.setText(extat);
            } else {
                file_type_icon.setImageResource(FileUtils.getIconByExtension(item.getFileName()));
            }

        }

        // A zero time hides the row; any other time shows it again, so a recycled view is
        // restored for later items.
        if (item.getAtime() == 0) {
            attchment_datetime.setVisibility(View.GONE);
        } else {
            attchment_datetime.setVisibility(View.VISIBLE);
        }

        if (timestampInMillis) {
            attchment_datetime.setText(DateFormatUtil.getInstance().formatShortDateTime(new Date(item.getAtime())).toString());
        } else {
            // Without the flag the time is in seconds, for example 1700000000 becomes
            // 1700000000000 ms.
            attchment_datetime.setText(DateFormatUtil.getInstance().formatShortDateTime(new Date(item.getAtime() * 1000L)).toString());
        }

        attchment_size.setText(item.getSizeText());

        DisplayUtil.showPlayLength(item.getPlayLength(), file_video_time);

        // click events are throttled to one per second
        com.jakewharton.rxbinding.view.RxView.clicks(convertView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> onClickThrottled(position, aVoid));
        convertView.setOnLongClickListener(view -> onLongClick(position, view));

        return convertView;
    }

    private void onClickThrottled(int position, Void aVoid) {
        if (listener != null)
            listener.onAttachmentClick(position);
    }


    private boolean onLongClick(int position, View view) {
        if (listener != null)
            listener.onAttachmentLongClick(position);
        // Returning true consumes the long press even with no listener, so no normal click follows
        // it.
        return true;
    }

    public void setListener(OnAttachmentClickListener listener) {
        this.listener = listener;
    }

    public void setTimestampInMillis(boolean timestampInMillis) {
        this.timestampInMillis = timestampInMillis;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zr;
    }


    public interface OnAttachmentClickListener {
        void onAttachmentClick(int position);

        void onAttachmentLongClick(int position);
    }

}
