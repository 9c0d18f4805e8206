package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.View.BaseGifImageView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.List;

/**
 * List adapter for starred news items; each row picks one of three holder layouts by how many
 * media entries the item has.
 */
public class NewsStarAdapter extends SolidListAdapter<NewsDetailResult.NewsItem> {
    public void loadImage(ImageView view, String url) {
        MethodBeat.i(72075);
        ImageLoader.loadImage(context, url, view);
        MethodBeat.o(72075);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps media count to a view type: 0 media gives 0, 1 or 2 media give 1, 3 or more give 2.
        // Example: an item with 5 media entries is type 2. A null media list throws here.
        MethodBeat.i(72077);
        NewsDetailResult.NewsItem item = getItem(position);
        int size = item.getMediaList().size();
        int type = 0;// 0:无图  1：一张图或者两张图  2：多张图
        if (item.getMediaList().size() == 1 || item.getMediaList().size() == 2) {
            type = 1;
        }
        if (item.getMediaList().size() > 2) {
            type = 2;
        }
        MethodBeat.o(72077);
        return type;
    }

    @Override
    public BindableViewHolder createHolder(View view, int i) {
        MethodBeat.i(72078);
        BindableViewHolder holder = null;
        switch (i) {
            case 0:
                holder = new ViewHolderNoImage(view);
                break;
            case 1:
                holder = new ViewHolderOneImage(view);
                break;
            case 2:
                holder = new ViewHolderMoreImage(view);
                break;
            default:
                holder = new ViewHolderNoImage(view);
                break;

        }

        MethodBeat.o(72078);


        return holder;
    }

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The decode options built here stay local to the constructor, so the sample size of 4 has no
     * effect on image loading.
     */
    public NewsStarAdapter(Context context) {
        super(context);
        MethodBeat.i(72076);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        MethodBeat.o(72076);
    }


    @Override
    public void replaceItems(List<NewsDetailResult.NewsItem> items) {
        MethodBeat.i(72079);
        this.items.clear();
        addAll(items);
        MethodBeat.o(72079);
    }

    public void addAll(List<NewsDetailResult.NewsItem> items) {
        MethodBeat.i(72080);
        this.items.addAll(items);
        notifyDataSetChanged();
        MethodBeat.o(72080);
    }

    @Override
    public int setLoadedCount(int count) {
        int loadedRes = 0;
        switch (count) {
            case 0:
                loadedRes = R.layout.item_news_star_no_image;
                break;
            case 1:
                loadedRes = R.layout.item_news_star_one_image;
                break;
            case 2:
                loadedRes = R.layout.item_news_star_more_image;
                break;
            case 3:
                loadedRes = R.layout.item_news_star_alternate;
                break;
            default:
                loadedRes = R.layout.item_news_star_default;
        }
        return loadedRes;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    class ViewHolderNoImage extends BindableViewHolder {


        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_publish_time)
        TextView datetimeTv;

        @BindView(R.id.tv_space_occupy)
        Space occupy;

        @BindView(R.id.iv_organization_icon)
        CircleImageView iv_organization_icon;


        @BindView(R.id.check)
        ThemeCheckView checkView;

        NewsDetailResult.NewsItem item;

        private ViewHolderNoImage(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(71934);
            item = getItem(position);
            tv_title.setText((item.getTitle()));
            String name = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            boolean result = name.equals(item.getGroupId());
            AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(String.valueOf(item.getGroupId()));
            if (group != null) {
                if (group.getName().equals(name)) {
                    iv_organization_icon.setVisibility(View.GONE);
                } else {
                    loadImage(iv_organization_icon, group.getUrl());
                    iv_organization_icon.setVisibility(View.VISIBLE);
                }
            }
            // The publish time is always hidden because formatMeta already puts the time span in
            // the user name line.
            datetimeTv.setVisibility(View.GONE);
            formatMeta(tv_user_name, item);
            MethodBeat.o(71934);
        }
    }

    class ViewHolderOneImage extends BindableViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.iv_thumbnail)
        BaseGifImageView imageView;
        @BindView(R.id.tv_publish_time)
        TextView datetimeTv;

        @BindView(R.id.tv_space_occupy)
        Space occupy;

        @BindView(R.id.iv_organization_icon)
        CircleImageView iv_organization_icon;


        @BindView(R.id.video_duration)
        TextView videoDuration;


        @BindView(R.id.top_linear)
        LinearLayout bgLayout;
        @BindView(R.id.check)
        ThemeCheckView checkView;

        NewsDetailResult.NewsItem item;

        public ViewHolderOneImage(View view) {
            super(view);
        }


        @Override
        public void bindData(int position) {
            MethodBeat.i(71924);
            item = getItem(position);
            tv_title.setText(item.getTitle());
            String name = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            boolean result = name.equals(item.getGroupId());
            AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(String.valueOf(item.getGroupId()));
            if (group != null) {
                if (group.getName().equals(name)) {
                    iv_organization_icon.setVisibility(View.GONE);
                } else {
                    loadImage(iv_organization_icon, group.getUrl());
                    iv_organization_icon.setVisibility(View.VISIBLE);
                }
            }
            // Only the first media entry is shown; an empty list leaves the thumbnail and duration
            // as set by the previous bind.
            NewsDetailResult.NewsMediaEntity item2 = item.getMediaList().isEmpty() ? null : item.getMediaList().get(0);

            if (item2 != null) {
                imageView.setIsGif(item2.isGif());
                // A duration is shown only for videos with a non-empty duration string, and is
                // otherwise hidden so a recycled row does not keep an old one.
                if (item2.isVideo() && !TextUtils.isEmpty(item2.getDuration())) {
                    videoDuration.setVisibility(View.VISIBLE);
                    videoDuration.setText(item2.getDuration());
                } else {
                    videoDuration.setVisibility(View.GONE);
                }
                loadImage(imageView, item2.getUrl());
            }

            datetimeTv.setVisibility(View.GONE);
            formatMeta(tv_user_name, item);
            MethodBeat.o(71924);
        }
    }

    class ViewHolderMoreImage extends BindableViewHolder {

        @BindViews({R.id.iv_image1, R.id.iv_image2, R.id.iv_image3})
        List<BaseGifImageView> iv_image;

        @BindViews({R.id.video_duration1, R.id.video_duration2, R.id.video_duration3})
        List<TextView> video_duration;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_space_occupy)
        Space occupy;
        @BindView(R.id.iv_organization_icon)
        CircleImageView iv_organization_icon;
        @BindView(R.id.tv_publish_time)
        TextView datetimeTv;

        @BindView(R.id.check)
        ThemeCheckView checkView;

        NewsDetailResult.NewsItem item;

        public ViewHolderMoreImage(View view) {
            super(view);

        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(71912);
            item = getItem(position);
            tv_title.setText((item.getTitle()));
            // Hides every slot first so slots beyond the media count stay hidden when a recycled
            // row had more images.
            for (ImageView imageView : iv_image) {
                imageView.setVisibility(View.GONE);
            }
            int size = item.getMediaList().size();
            // Caps the loop at the three bound slots. Example: 5 media entries fill 3 slots, and 2
            // entries fill 2 with the third left hidden.
            int end = Math.min(size, iv_image.size());

            String name = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(String.valueOf(item.getGroupId()));
            if (group != null) {
                if (group.getName().equals(name)) {
                    iv_organization_icon.setVisibility(View.GONE);
                } else {
                    loadImage(iv_organization_icon, group.getUrl());
                    iv_organization_icon.setVisibility(View.VISIBLE);
                }
            }
            for (int i = 0; i < end; i++) {
                NewsDetailResult.NewsMediaEntity item2 = item.getMediaList().get(i);
                // Always true because end is at most size, so the INVISIBLE branch is never taken.
                if (i < size) {
                    iv_image.get(i).setVisibility(View.VISIBLE);
                    iv_image.get(i).setIsGif(item2.isGif());
                    if (item2.isVideo() && !TextUtils.isEmpty(item2.getDuration())) {
                        video_duration.get(i).setVisibility(View.VISIBLE);
                        video_duration.get(i).setText(item2.getDuration());
                    } else {
                        video_duration.get(i).setVisibility(View.GONE);
                    }
                    loadImage(iv_image.get(i), item2.getUrl());
                } else {
                    iv_image.get(i).setVisibility(View.INVISIBLE);
                }
            }
            datetimeTv.setVisibility(View.GONE);
            formatMeta(tv_user_name, item);
            MethodBeat.o(71912);
        }
    }

    /**
     * Builds "source·comment name·time span", leaving out empty parts. The creation time is in
     * seconds and is multiplied by 1000 to get milliseconds. Example: 1,700,000,000 s becomes
     * 1,700,000,000,000 ms.
     */
    protected void formatMeta(TextView textView, NewsDetailResult.NewsItem item) {
        MethodBeat.i(72081);
        StringBuilder builder = new StringBuilder();
        if (item.getSourceName() != null && !TextUtils.isEmpty(item.getSourceName())) {
            builder.append(item.getSourceName());
            builder.append("·");
        }


        String commentName = item.getCommentName();
        long datetime = item.getCreateTime() * 1000L;
        if (!TextUtils.isEmpty(commentName)) {
            builder.append(commentName);
            builder.append("·");
        }
        builder.append(DateFormatUtil.getInstance().formatDateTimeSpan((datetime)));
        textView.setText(builder.toString());
        MethodBeat.o(72081);
    }
}
