package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.melverel.cloudoffice.Base.BaseRecyclerAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melverel.cloudoffice.Base.ViewFinder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CirclePost;
import com.melverel.cloudoffice.UI.circle.d.PostImage;
import com.melverel.cloudoffice.Util.ImageUrlBuilder;
import com.melverel.cloudoffice.Util.SpanHighlighter;
import com.melverel.cloudoffice.Util.TimeFormatter;
import com.melverel.cloudoffice.View.LabelGifImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Adapter for a grouped post list: each group has one header post and zero or more child posts,
 * with the child row layout chosen per post.
 */
public class BrowsePostListAdapter extends BaseRecyclerAdapter<CirclePost> {

    /**
     * Keyed by group key; holds the post that opened each group so bindHeaderView can read its
     * count and time.
     */
    private HashMap<String, CirclePost> headerPosts = new HashMap<>();
    private String keyword = "";
    private int viewMode = 0;

    public BrowsePostListAdapter(Context context, int viewMode) {
        super(context);
        this.viewMode = viewMode;
    }

    /**
     * Requests go through ImageUrlBuilder, and R.drawable.a1y is shown as the placeholder while an
     * image loads.
     */
    public void loadImage(ImageView imageView, String url) {
        Glide.with(context)
                .load(ImageUrlBuilder.getInstance().build(url))
                .j()
                .a(R.drawable.a1y)
                .into(imageView);
    }

    /**
     * Replaces the whole data set; all three collections are cleared together so header keys,
     * group lists and header posts stay aligned.
     */
    public void setPosts(List<CirclePost> posts) {
        headerKeys.clear();
        groupMap.clear();
        headerPosts.clear();
        groupPosts(posts);
    }

    /**
     * Appends to the current groups without clearing them. Input order matters: a post with a
     * group count of zero or less goes into the list of its key, so that key must already have a
     * header post earlier in the list. Otherwise groupMap.get returns null and add throws. A null
     * or empty list only triggers a refresh.
     */
    public void groupPosts(List<CirclePost> posts) {
        if (posts != null && posts.size() > 0) {
            for (CirclePost post : posts) {
                String key = post.getGroupKey();
                // A post with a positive group count starts a new group header
                if (post.getGroupCount() > 0) {
                    // A repeated header key is added to headerKeys a second time, and its earlier
                    // child list is replaced by a new empty one.
                    headerKeys.add(key);
                    groupMap.put(key, new ArrayList<>());
                    headerPosts.put(key, post);
                } else {
                    groupMap.get(key).add(post);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // The count covers types 0 to 4. Type 4 is never returned by getItemViewType, but
        // createViewHolder and getItemLayoutId still handle it.
        return 5;
    }

    @Override
    public int getItemViewType(int groupPostion, int postion) {
        CirclePost post = getItem(groupPostion, postion);
        if (post.isTop() && viewMode == 0) {
            return 3;
        } else if (post.getImages().isEmpty()) {
            return 0;
        } else if (post.getPictures() != null && post.getPictures().length <= 2) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void bindHeaderView(int groupPosition, View convertView, ViewGroup parent) {
        TextView textView = (TextView) ViewFinder.Holder.get(convertView, R.id.header_text);
        CirclePost post = headerPosts.get(headerKeys.get(groupPosition));
        String text;
        // "unknown" groups show only a count; every other group shows a formatted date together
        // with the count.
        if (post.getGroupKey().equals("unknown")) {
            text = context.getString(R.string.c2n, post.getGroupCount());
        } else {
            // The group time is read as seconds. One extra second is added before converting to
            // milliseconds, so a group time of 100 gives 101000.
            Spanned timeString = TimeFormatter.getInstance().formatDate(context, 1000L + post.getGroupTime() * 1000L);
            text = context.getString(R.string.c2o, timeString, post.getGroupCount());
        }
        textView.setText(text);
    }

    @Override
    protected BaseViewHolder createViewHolder(int groupPosition, int childPosition, View convertView, int viewType) {
        BaseViewHolder holder = null;
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    convertView = View.inflate(context, R.layout.a2j, null);
                    holder = new DefaultViewHolder(convertView);
                    break;
                case 1:
                    convertView = View.inflate(context, R.layout.a2k, null);
                    holder = new ViewHolderOneImage(convertView);
                    break;
                case 2:
                    convertView = View.inflate(context, R.layout.a2i, null);
                    holder = new ViewHolderMoreImage(convertView);
                    break;
                case 3:
                    convertView = View.inflate(context, R.layout.a2l, null);
                    holder = new TopPostViewHolder(convertView);
                    break;

                case 4:
                    convertView = View.inflate(context, R.layout.ye, null);
                    holder = new ViewHolderTime(convertView);
                    break;
            }

            // Every branch above inflates a view, so this check is false only for an unknown
            // viewType. In that case the method returns a null holder.
            if (convertView != null) {
                convertView.setTag(holder);
            }
        } else {
            Object tag = convertView.getTag();
            switch (viewType) {
                case 0:
                    holder = tag instanceof DefaultViewHolder ? (DefaultViewHolder) tag : new DefaultViewHolder(convertView);
                    break;
                case 1:
                    holder = tag instanceof ViewHolderOneImage ? (ViewHolderOneImage) tag : new ViewHolderOneImage(convertView);
                    break;
                case 2:
                    holder = tag instanceof ViewHolderMoreImage ? (ViewHolderMoreImage) tag : new ViewHolderMoreImage(convertView);
                    break;
                case 3:
                    holder = tag instanceof TopPostViewHolder ? (TopPostViewHolder) tag : new TopPostViewHolder(convertView);
                    break;
                case 4:
                    holder = tag instanceof ViewHolderTime ? (ViewHolderTime) tag : new ViewHolderTime(convertView);
                    break;
            }
        }

        return holder;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.acp;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.a2j;
            case 1:
                return R.layout.a2k;
            case 2:
                return R.layout.a2i;
            case 3:
                return R.layout.a2l;
            case 4:
                return R.layout.ye;
        }
        return R.layout.z8;
    }

    public enum PostViewType {
        DEFAULT,
        QIUSHI,
        TIEBA,
        MOMENT,
        SECRET,
        VISIT_TIME
    }

    public Spannable highlightKeyword(String text) {
        return SpanHighlighter.getInstance().highlight(keyword, text);
    }

    /**
     * Base holder for every post row. Fields found by id can be null when the layout lacks them,
     * so every bind step checks for null first.
     */
    public abstract class PostViewHolder extends BaseViewHolder {
        TextView titleText;
        TextView authorText;
        TextView timeText;
        TextView commentCountText;
        TextView iconView;
        TextView extraText;

        public PostViewType viewType;
        public Unbinder unbinder;

        public PostViewHolder(View itemView, PostViewType viewType) {
            super(itemView);
            // Binding here sets the @BindView fields of the subclass. Those fields are therefore
            // usable inside subclass constructors straight after this super call.
            this.unbinder = ButterKnife.bind(this, itemView);
            itemView.setTag(this);
            this.viewType = viewType;

            this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
            this.authorText = (TextView) itemView.findViewById(R.id.tv_author);
            this.timeText = (TextView) itemView.findViewById(R.id.tv_publish_time);

            if (this.viewType == PostViewType.TIEBA) {
                commentCountText = null;
                extraText = null;
                iconView = (TextView) itemView.findViewById(R.id.iv_icon);
            } else if (this.viewType == PostViewType.VISIT_TIME) {
                commentCountText = null;
                extraText = null;
                iconView = null;
                titleText = null;
                authorText = null;
                timeText = null;
            } else {
                this.commentCountText = (TextView) itemView.findViewById(R.id.tv_comment_count);
                this.iconView = (TextView) itemView.findViewById(R.id.iv_icon);
            }
            // Runs after the branches above, so iconView is looked up again here even for
            // VISIT_TIME rows, where it had just been set to null.
            this.iconView = (TextView) itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void bindItem(int groupPosition, int posotion) {
            CirclePost post = getItem(groupPosition, posotion);
            if (titleText != null) {
                // An empty keyword shows the plain title; otherwise the keyword matches in the
                // title are highlighted.
                if (TextUtils.isEmpty(keyword)) {
                    titleText.setText(post.getTitle());
                } else {
                    titleText.setText(highlightKeyword(post.getTitle()));
                }
                // The default color is set first, and setTitleColor overrides it when the post
                // carries its own color. This keeps a recycled row from keeping the previous
                // post's color.
                titleText.setTextColor(context.getResources().getColor(R.color.ci));
                setTitleColor(post, R.color.ci);
            }
            if (authorText != null) {
                this.authorText.setText(post.getAuthor());
            }
            if (timeText != null) {
                this.timeText.setText(TimeFormatter.getInstance().formatPublishTime(post.getPublishTime()));
            }
            if (commentCountText != null) {
                if (post.getCommentCount() > 0) {
                    // When there are no comments the text is cleared, so a recycled row never
                    // shows an old count.
                    this.commentCountText.setText(context.getString(R.string.cgn) + " " + post.getCommentCount());
                } else {
                    this.commentCountText.setText("");
                }
            }
            if (iconView != null) {
                // When several flags are set, the label follows the order of the checks below:
                // top, then post type 1, then post type 2, then activity, then vote, then
                // question.
                if (post.isTop() || post.isRecommended() || post.getPostType() == 1 || post.getPostType() == 2
                        || post.isActivity() || post.isVote() || post.isQuestion()) {
                    this.iconView.setVisibility(View.VISIBLE);
                    if (post.isTop()) {
                        this.iconView.setText(R.string.cn7);
                        this.iconView.setTextColor(Color.parseColor("#F88C20"));
                    } else if (post.getPostType() == 1) {
                        this.iconView.setText(R.string.b5n);
                        this.iconView.setTextColor(Color.parseColor("#B777C8"));
                    } else if (post.getPostType() == 2) {
                        this.iconView.setText(R.string.cv2);
                        this.iconView.setTextColor(Color.parseColor("#55B791"));
                    } else if (post.isActivity()) {
                        this.iconView.setText(R.string.acd);
                        this.iconView.setTextColor(Color.parseColor("#446399"));
                    } else if (post.isVote()) {
                        this.iconView.setText(R.string.acc);
                        this.iconView.setTextColor(Color.parseColor("#FFF000"));
                    } else if (post.isQuestion()) {
                        this.iconView.setText(R.string.bql);
                        this.iconView.setTextColor(Color.parseColor("#536BD4"));
                    } else {
                        this.iconView.setVisibility(View.GONE);
                    }
                } else {
                    this.iconView.setVisibility(View.GONE);
                }
            }
        }

        void setTitleColor(CirclePost post, int color) {
            // A title color that Color.parseColor rejects falls back to the given resource color.
            // An empty title color leaves the current color as it is.
            try {
                if (!TextUtils.isEmpty(post.titleColor)) {
                    titleText.setTextColor(Color.parseColor(post.titleColor));
                }
            } catch (IllegalArgumentException e) {
                titleText.setTextColor(context.getResources().getColor(color));
            }
        }
    }

    class DefaultViewHolder extends PostViewHolder {

        public DefaultViewHolder(View view) {
            super(view, PostViewType.DEFAULT);
        }

        @Override
        public void bindItem(int groupPosition, int posotion) {

            super.bindItem(groupPosition, posotion);
        }
    }

    class ViewHolderMoreImage extends PostViewHolder {

        @BindViews({R.id.iv_image1, R.id.iv_image2, R.id.iv_image3})
        List<LabelGifImageView> imageViewList;
        @BindViews({R.id.iv_video1, R.id.iv_video2, R.id.iv_video3})
        List<ImageView> videoLabels;

        public ViewHolderMoreImage(View view) {
            super(view, PostViewType.DEFAULT);
            // This binds a second time after the constructor of PostViewHolder has already bound
            // this holder.
            ButterKnife.bind(this, view);

            for (int i = 0; i < videoLabels.size(); i++) {
                videoLabels.get(i).setVisibility(View.GONE);
            }
        }

        @Override
        public void bindItem(int groupPosition, int posotion) {
            super.bindItem(groupPosition, posotion);
            CirclePost post = getItem(groupPosition, posotion);
            List<PostImage> images = post.getImages();
            // When the images list is null, the slots keep whatever the recycled row last showed.
            if (images != null) {
                // At most three slots are filled; any images beyond the slot count are ignored.
                // For example, 5 images fill 3 slots, and 1 image fills slot 1 and hides slots 2
                // and 3.
                int validImageCount = Math.min(images.size(), imageViewList.size());
                int index = 0;
                for (; index < validImageCount; index++) {
                    GifImageView iv = imageViewList.get(index);
                    iv.setVisibility(View.VISIBLE);
                    PostImage image = images.get(index);
                    loadImage(iv, image.getUrl());
                    ImageView videoLabel = videoLabels.get(index);
                    videoLabel.setVisibility(image.isVideo() ? View.VISIBLE : View.GONE);
                }

                // Hide the image slots that have no image to show
                for (; index < imageViewList.size(); index++) {
                    ((GifImageView) imageViewList.get(index)).setVisibility(View.INVISIBLE);
                    videoLabels.get(index).setVisibility(View.GONE);
                }
            }
        }
    }

    class ViewHolderOneImage extends PostViewHolder {

        @BindView(R.id.iv_thumbnail)
        GifImageView oneImage;

        @BindView(R.id.iv_video)
        ImageView videoLabel;

        public ViewHolderOneImage(View view) {
            super(view, PostViewType.DEFAULT);
            videoLabel.setVisibility(View.GONE);
        }

        @Override
        public void bindItem(int groupPosition, int posotion) {
            super.bindItem(groupPosition, posotion);
            CirclePost post = getItem(groupPosition, posotion);
            // With no images, the thumbnail and video label keep their state from earlier use of
            // this view.
            if (!post.getImages().isEmpty()) {
                PostImage image = post.getImages().get(0);
                loadImage(oneImage, image.getUrl());
                videoLabel.setVisibility(image.isVideo() ? View.VISIBLE : View.GONE);
            }

            // One-image rows always hide the type label that the base bind may have shown, and
            // keep the time visible.
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
                timeText.setVisibility(View.VISIBLE);
            }
        }
    }

    class TopPostViewHolder extends PostViewHolder {

        public TopPostViewHolder(View view) {
            super(view, PostViewType.DEFAULT);
        }

        @Override
        public void bindItem(int groupPosition, int posotion) {
            super.bindItem(groupPosition, posotion);
        }
    }

    class ViewHolderTime extends PostViewHolder {

        @BindView(R.id.tv_renect_visit)
        TextView tv_renect_visit;

        public ViewHolderTime(View view) {
            super(view, PostViewType.VISIT_TIME);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(int groupPosition, int posotion) {
            CirclePost post = getItem(groupPosition, posotion);
            Spanned timeString = TimeFormatter.getInstance().formatDate(context, 1000L + post.getGroupTime() * 1000L);
            if (post.getGroupKey().equals("unknown")) {
                tv_renect_visit.setText(context.getString(R.string.c2n, post.getGroupCount()));
            } else {
                tv_renect_visit.setText(context.getString(R.string.c2o, timeString, post.getGroupCount()));
            }
        }
    }
}
