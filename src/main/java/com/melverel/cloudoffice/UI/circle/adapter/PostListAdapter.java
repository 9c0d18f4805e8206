package com.melverel.cloudoffice.UI.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ForumTopic;
import com.melverel.cloudoffice.UI.circle.model.MediaItem;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.LabelGifImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 帖子adapter
 */

public class PostListAdapter extends BaseListAdapter {
    /**
     * Mode passed in by the caller; only mode 0 gives pinned topics their own row type (3).
     */
    private int viewMode = 0;

    public PostListAdapter(Activity activity, int mode) {
        super(activity);
        viewMode = mode;
    }


    /**
     * Picks one of five row types, checked in order: a nonzero stat wins over pinning, pinning (in
     * mode 0) over images. No images gives 0; a null pics100 array or more than two entries gives
     * 2; otherwise 1. Every value must stay below getViewTypeCount().
     */
    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(86725);
        ForumTopic topic = items.get(position);

        if (topic.getStat() != 0) {
            MethodBeat.o(86725);
            return 4;
        } else if (topic.isTop() && viewMode == 0) {
            MethodBeat.o(86725);
            return 3;
        } else {
            if (topic.getImageList().isEmpty()) {
                MethodBeat.o(86725);
                return 0;
            } else {
                if(topic.getPics100() == null || topic.getPics100().length > 2){
                    MethodBeat.o(86725);
                    return 2;
                }
                MethodBeat.o(86725);
                return 1;
            }
        }
    }

    /**
     * Takes the index into items, not a post id, and refreshes the whole list.
     */
    public void removeItem(int index) {
        MethodBeat.i(86726);
        items.remove(index);
        notifyDataSetChanged();
        MethodBeat.o(86726);
    }

    /**
     * Matches on both tid and gid, removes only the first match and stops. A null post does
     * nothing.
     */
    public void removePost(ForumTopic post) {
        MethodBeat.i(86727);
        if (post == null) {
            MethodBeat.o(86727);
            return;
        }

        int count = items.size();
        ForumTopic topic;
        for (int i = 0; i < count; i++) {
            topic = items.get(i);
            if (topic.tid.equals(post.tid) && topic.gid.equals(post.gid)) {
                removeItem(i);
                break;
            }
        }
        MethodBeat.o(86727);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodBeat.i(86728);
        BaseListAdapter.BaseViewHolder viewHolder = null;

        // Holders are chosen per row type, because a recycled view can belong to another type.
        int itemViewType = getItemViewType(position);
        if (convertView == null) {
            switch (itemViewType) {
                case 0:
                    convertView = View.inflate(context, R.layout.a3a, null);
                    viewHolder = new EmptyViewHolder(convertView);
                    break;
                case 1:
                    convertView = View.inflate(context, R.layout.a3b, null);
                    viewHolder = new ViewHolderOneImage(convertView);
                    break;
                case 2:
                    convertView = View.inflate(context, R.layout.a3_, null);
                    viewHolder = new ViewHolderMoreImage(convertView);
                    break;
                case 3:
                    convertView = View.inflate(context, R.layout.a3c, null);
                    viewHolder = new SpacerViewHolder(convertView);
                    break;
                case 4:
                    convertView = View.inflate(context, R.layout.z1, null);
                    viewHolder = new ViewHolderTime(convertView);
                    break;
            }

            // An unknown type leaves convertView null, so there is no tag to set and null is
            // returned.
            if (convertView != null) {
                convertView.setTag(viewHolder);
            }
        } else {
            // A reused view whose tag holds another holder type gets a new holder, but the tag is
            // not updated, so the next reuse builds a holder again.
            Object tag = convertView.getTag();
            switch (itemViewType) {
                case 0:
                    if (tag instanceof EmptyViewHolder) {
                        viewHolder = (EmptyViewHolder) tag;
                    } else {
                        viewHolder = new EmptyViewHolder(convertView);
                    }
                    break;
                case 1:
                    if (tag instanceof ViewHolderOneImage) {
                        viewHolder = (ViewHolderOneImage) tag;
                    } else {
                        viewHolder = new ViewHolderOneImage(convertView);
                    }
                    break;
                case 2:
                    if (tag instanceof ViewHolderMoreImage) {
                        viewHolder = (ViewHolderMoreImage) tag;
                    } else {
                        viewHolder = new ViewHolderMoreImage(convertView);
                    }
                    break;
                case 3:
                    if (tag instanceof SpacerViewHolder) {
                        viewHolder = (SpacerViewHolder) tag;
                    } else {
                        viewHolder = new SpacerViewHolder(convertView);
                    }
                    break;
                case 4:
                    if (tag instanceof ViewHolderTime) {
                        viewHolder = (ViewHolderTime) tag;
                    } else {
                        viewHolder = new ViewHolderTime(convertView);
                    }
                    break;
            }
        }

        if (viewHolder != null) {
            viewHolder.bind(position, context, convertView);
        }

        MethodBeat.o(86728);
        return convertView;
    }

    /**
     * Loads through the app's URL helper with R.drawable.a35 as the fallback image.
     */
    public void loadImage(ImageView target, String url) {
        MethodBeat.i(86729);
        GlideApp.with(context).asBitmap()
                .load(ImageUrlHelper.getInstance().getUrl(url))
                .placeholder(R.drawable.a35)
                .into(target);
        MethodBeat.o(86729);
    }

    class EmptyViewHolder extends BaseListAdapter.BaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView, ViewHolderKind.DEFAULT);
        }

        @Override
        public void bind(int position, Context ctx, View view) {
            MethodBeat.i(86631);
            super.bindPost(position);
            MethodBeat.o(86631);
        }
    }

    class SpacerViewHolder extends BaseListAdapter.BaseViewHolder {

        public SpacerViewHolder(View view) {
            super(view, ViewHolderKind.DEFAULT);
        }

        @Override
        public void bind(int position, Context ctx, View view) {
            MethodBeat.i(86715);
            super.bindPost(position);
            MethodBeat.o(86715);
        }
    }

    class ViewHolderOneImage extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.iv_thumbnail)
        GifImageView oneImage;
        @BindView(R.id.iv_video)
        ImageView videoLabel;

        public ViewHolderOneImage(View view) {
            super(view, ViewHolderKind.DEFAULT);
            MethodBeat.i(86593);
            // videoLabel is read here, but this constructor never calls ButterKnife.bind, so the
            // field is only set if the base holder binds it.
            videoLabel.setVisibility(View.GONE);
            MethodBeat.o(86593);
        }

        @Override
        public void bind(int position, Context ctx, View view) {
            MethodBeat.i(86594);
            super.bindPost(position);
            ForumTopic post
                    =
                    getItem(position);
            // Only the first media item is shown. The title is forced to one line only when there
            // is an image, so a reused holder keeps the earlier setting.
            if (!post.getImageList().isEmpty()) {
                MediaItem item = post.getImageList().get(0);
                loadImage(oneImage, item.getSrc());
                videoLabel.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            MethodBeat.o(86594);
        }
    }

    class ViewHolderMoreImage extends BaseListAdapter.BaseViewHolder {
        @BindViews({R.id.iv_image1, R.id.iv_image2, R.id.iv_image3})
        List<LabelGifImageView> imageViewList;

        @BindViews({R.id.iv_video1, R.id.iv_video2, R.id.iv_video3})
        List<ImageView> videoLabels;

        public ViewHolderMoreImage(View view) {
            super(view, ViewHolderKind.DEFAULT);
            MethodBeat.i(86473);
            // Binding must run before the loop below, which reads videoLabels.
            ButterKnife.bind(this, view);
            for (int i = 0; i < videoLabels.size(); i++) {
                videoLabels.get(i).setVisibility(View.GONE);
            }
            MethodBeat.o(86473);
        }

        @Override
        public void bind(int position, Context ctx, View view) {
            MethodBeat.i(86474);
            super.bindPost(position);
            ForumTopic post = getItem(position);
            List<MediaItem> imageList
                    =
                    post.getImageList();
            if (imageList != null) {
                // At most three slots are filled. For example, 5 images give 3 slots and 2 images
                // give 2.
                int count = Math.min(imageList.size(), imageViewList.size());
                ImageView imageView;
                ImageView videoLabel;
                MediaItem currentItem;

                int i = 0;

                for (; i < count; i++) {
                    imageView = imageViewList.get(i);
                    imageView.setVisibility(View.VISIBLE);
                    currentItem = imageList.get(i);
                    loadImage(imageView, currentItem.getSrc());
                    videoLabel = videoLabels.get(i);
                    videoLabel.setVisibility(currentItem.isVideo() ? View.VISIBLE : View.GONE);
                }

                // Unused slots stay INVISIBLE rather than GONE, so the row keeps its width and
                // slot positions.
                for (; i < imageViewList.size(); i++) {
                    imageViewList.get(i).setVisibility(View.INVISIBLE);
                    videoLabels.get(i).setVisibility(View.GONE);
                }
            }
            MethodBeat.o(86474);
        }
    }

    class ViewHolderTime extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_renect_visit)
        TextView tv_renect_visit;

        public ViewHolderTime(View view) {
            super(view, ViewHolderKind.VISIT_TIME);
            MethodBeat.i(86559);
            ButterKnife.bind(this, view);
            MethodBeat.o(86559);
        }

        @Override
        public void bind(int position, Context ctx, View view) {
            MethodBeat.i(86560);
            ForumTopic post = getItem(position);
            // Timestamp is in seconds. The int is widened to long before multiplying by 1000 so it
            // cannot overflow, then 1000 ms is added. For example, 1,500,000,000 becomes
            // 1,500,000,001,000.
            Spanned timeStr = DateFormatUtil.getInstance().formatSmartDate(context, (post.getTimestamp() * 1000) + 1000);
            // The exact string "unknown" picks the message without a date. getVisitDate() must not
            // be null here.
            if (post.getVisitDate().equals("unknown")) {
                tv_renect_visit.setText(ctx.getString(R.string.c79, post.getStat()));
            } else {
                tv_renect_visit.setText(ctx.getString(R.string.c7_, timeStr, post.getStat()));
            }
            MethodBeat.o(86560);
        }
    }

    /**
     * Must match the highest type from getItemViewType plus one (0..4).
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }
}
