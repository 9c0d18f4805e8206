package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.MultiPlePicLinearLayout;
import com.melverel.cloudoffice.UI.CRM.Activity.View.ShareLinkLayout;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.Util.ImageLoader;

/**
 * List adapter for a personal page's feed items, choosing one of five row layouts per item by
 * whether it has pictures, a share link, and how long its text is.
 */
public class FriendCirclePersonalPageCategoryListAdapter extends SolidListAdapter<DynamicFeed> {

    public FriendCirclePersonalPageCategoryListAdapter(Context context) {
        super(context);
    }

    /**
     * Order matters: pictures plus a share link is checked first, so type 4 wins over 0 and 3.
     * Type 1 needs non-empty text under 255 chars; 255 or more gives type 2. A feed with no
     * pictures, no link and empty text falls through to 0.
     */
    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(52064);
        DynamicFeed dynamicFeed = getItem(position);
        if (dynamicFeed.getImages().size() > 0 && dynamicFeed.getUrlInfo() != null) {
            MethodBeat.o(52064);
            return 4;
        } else if (dynamicFeed.getImages().size() > 0) {
            MethodBeat.o(52064);
            return 0;
        } else if (dynamicFeed.getUrlInfo() != null) {
            MethodBeat.o(52064);
            return 3;
        } else if (!TextUtils.isEmpty(dynamicFeed.getContent()) && dynamicFeed.getImages().size() == 0 && dynamicFeed.getContent().length() < 255) {
            MethodBeat.o(52064);
            return 1;
        } else if (dynamicFeed.getContent().length() >= 255) {
            MethodBeat.o(52064);
            return 2;
        }

        MethodBeat.o(52064);
        return 0;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(52065);
        // Any type outside 0 to 4 yields a null holder, so getItemViewType must only return values
        // in that range.
        BindableViewHolder holder = viewType == 0 ? new PicTextViewHolder(view) : viewType == 1 ? new TextViewHolder(view) : viewType == 2 ? new HasMoreViewHolder(view) : viewType == 3 ? new shareLinkType(view) : viewType == 4 ? new PicTextShareViewHolder(view) : null;
        MethodBeat.o(52065);
        return holder;
    }

    /**
     * Maps each view type to its row layout; the layout must carry the views the matching holder
     * binds, and unknown types fall back to the type 0 layout.
     */
    @Override
    public int setLoadedCount(int viewType) {
        return viewType == 0 ? R.layout.a17 : viewType == 1 ? R.layout.a19 : viewType == 2 ? R.layout.a16 : viewType == 3 ? R.layout.a1_ : viewType == 4 ? R.layout.a18 : R.layout.a17;
    }


    /**
     * Must stay equal to the number of distinct values getItemViewType returns, 0 through 4.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }


    /**
     * Row for feeds with pictures: one picture shows in the single image view, two or more in the
     * multi-picture layout, switched by the ViewSwitcher.
     */
    public class PicTextViewHolder extends BindableViewHolder {
        @BindView(R.id.friend_circle_page_pic)
        ImageView mBaseImageView;

        @BindView(R.id.friend_circle_page_layout)
        MultiPlePicLinearLayout layout;

        @BindView(R.id.text_content)
        TextView textContent;

        @BindView(R.id.pic_count)
        TextView picCount;

        @BindView(R.id.sw)
        ViewSwitcher mViewSwitcher;

        private View itemView;

        public PicTextViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(52019);
            DynamicFeed model = getItem(position);
            // Guards get(0) below; with an empty picture list nothing is bound and the recycled
            // row keeps its old content and click listener.
            if (model.getImages().size() > 0) {
                if (model.getImages().size() >= 2) {
                    // Child 1 of the switcher is the multi-picture layout and child 0 the single
                    // image, so this index must match the layout's child order.
                    mViewSwitcher.setDisplayedChild(1);
                    layout.setList(model.getImages());
                } else {
                    mViewSwitcher.setDisplayedChild(0);
                    ImageLoader.displayImage(mBaseImageView, model.getImages().get(0).getThumbUrl(), ImageLoader.ImageRoundType.mRoundRadius_3, R.drawable.a35);
                }
                textContent.setText(model.getContent());
                if (model.getImages().size() >= 1) {
                    picCount.setVisibility(View.VISIBLE);
                    // The string resource is formatted with the picture count, e.g. 3 pictures
                    // passes 3.
                    picCount.setText(YYWCloudOfficeApplication.getInstance().getString(R.string.bbm, model.getImages().size()));
                } else {
                    picCount.setVisibility(View.GONE);
                }

                // The listener is rebuilt on every bind so a recycled row opens the item at its
                // current position.
                itemView.setOnClickListener(new ItemClickListener(position));
            }
            MethodBeat.o(52019);
        }

    }

    /**
     * Same as the picture row, plus a share link layout under the pictures; used when a feed has
     * both.
     */
    public class PicTextShareViewHolder extends BindableViewHolder {
        @BindView(R.id.friend_circle_page_pic_m)
        ImageView mBaseImageView;

        @BindView(R.id.friend_circle_page_layout_m)
        MultiPlePicLinearLayout layout;

        @BindView(R.id.text_content_m)
        TextView textContent;

        @BindView(R.id.pic_count_m)
        TextView picCount;

        @BindView(R.id.sw_m)
        ViewSwitcher mViewSwitcher;

        @BindView(R.id.sl_share_link_m)
        ShareLinkLayout mShareLinkLayout;

        private View itemView;

        public PicTextShareViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(52025);
            DynamicFeed model = getItem(position);
            if (model.getImages().size() > 0) {
                if (model.getImages().size() >= 2) {
                    mViewSwitcher.setDisplayedChild(1);
                    layout.setList(model.getImages());
                } else {
                    mViewSwitcher.setDisplayedChild(0);
                    ImageLoader.displayImage(mBaseImageView, model.getImages().get(0).getThumbUrl(), ImageLoader.ImageRoundType.mRoundRadius_3, R.drawable.a35);
                }
                textContent.setText(model.getContent());
                if (model.getImages().size() >= 1) {
                    picCount.setVisibility(View.VISIBLE);
                    picCount.setText(YYWCloudOfficeApplication.getInstance().getString(R.string.bbm, model.getImages().size()));
                } else {
                    picCount.setVisibility(View.GONE);
                }
                // Type 4 is only chosen when getShareLink() is non-null, so the link passed here
                // is set for rows of this type.
                mShareLinkLayout.bind(model.getUrlInfo(), false);
                itemView.setOnClickListener(new ItemClickListener(position));
            }
            MethodBeat.o(52025);
        }

    }

    /**
     * Row for text-only feeds whose content is under 255 characters.
     */
    public class TextViewHolder extends BindableViewHolder {
        @BindView(R.id.firend_circle_text)
        TextView firend_circle_text;
        private View itemView;

        public TextViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51822);
            DynamicFeed model = getItem(position);
            firend_circle_text.setText(model.getContent());
            itemView.setOnClickListener(new ItemClickListener(position));
            MethodBeat.o(51822);
        }

    }

    /**
     * Row for feeds with a share link and no pictures; the text line is hidden when the content is
     * empty.
     */
    public class shareLinkType extends BindableViewHolder {
        @BindView(R.id.sl_share_link)
        ShareLinkLayout shareLinkLayout;
        @BindView(R.id.tv_content)
        TextView tv_content;
        private View itemView;

        public shareLinkType(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51805);
            DynamicFeed model = getItem(position);
            if (!TextUtils.isEmpty(model.getContent())) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(model.getContent());
            } else {
                tv_content.setVisibility(View.GONE);
            }

            shareLinkLayout.bind(model.getUrlInfo(), false);
            itemView.setOnClickListener(new ItemClickListener(position));
            MethodBeat.o(51805);

        }

    }

    /**
     * Row for text-only feeds with 255 or more characters; binds the same text view id as the
     * short-text row, differing only in its layout.
     */
    public class HasMoreViewHolder extends BindableViewHolder {
        @BindView(R.id.firend_circle_text)
        TextView firend_circle_text;
        private View itemView;

        public HasMoreViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51845);
            DynamicFeed model = getItem(position);
            firend_circle_text.setText(model.getContent());
            itemView.setOnClickListener(new ItemClickListener(position));
            MethodBeat.o(51845);
        }

    }

    /**
     * Holds the adapter position, not the item, so the item is looked up again at click time.
     */
    class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            MethodBeat.i(51851);
            DynamicFeed feed = getItem(position);
            // Feeds with no group id (0) do nothing on click, since the details screen needs it.
            if (feed.getGid() != 0) {
                DynamicDetailsActivity.startWithSelectComment(context, feed.getFeedId(), String.valueOf(feed.getGid()));
            }
            MethodBeat.o(51851);
        }
    }
}
