package com.melverel.cloudoffice.UI.CRM.Adapter;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicImageModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.Cache;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.ShareLinkLayout;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.GlideCookieUrl;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.DynamicTextView;

import java.util.Date;
import java.util.List;

/**
 * Adapter for the dynamic feed list; row clicks go to an optional OnItemActionListener.
 */
public class CrmDynamicFeedAdapter extends BaseListAdapter<DynamicFeed> {

    private String currentUserId;
    private OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public CrmDynamicFeedAdapter(Context context) {
        super(context);
        MethodBeat.i(51827);
        currentUserId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(51827);
    }

    @Override
    public View getItemView(final int pos, View convertView, ViewHolder holder) {
        MethodBeat.i(51828);
        DynamicFeed item = getItem(pos);
        View line = holder.findView(R.id.line);
        ImageView avatar = (ImageView) holder.findView(R.id.iv_avatar);
        TextView userName = (TextView) holder.findView(R.id.tv_user_name);
        TextView postTime = (TextView) holder.findView(R.id.tv_post_time);
        ImageView pic = (ImageView) holder.findView(R.id.iv_dynamic_pic);
        DynamicTextView personalContent = (DynamicTextView) holder.findView(R.id.tv_content);
        ShareLinkLayout shareLinkLayout = (ShareLinkLayout) holder.findView(R.id.sl_share_link);

        CircleImageView groupAvatar = (CircleImageView) holder.findView(R.id.iv_group_avatar);
        TextView groupName = (TextView) holder.findView(R.id.tv_group_name);
        View groupLayout = holder.findView(R.id.group_layout);


        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().buildUrl(UrlUtils.resolveUrl(item.getUserFace())))
                .placeholder(R.drawable.a08)
                .centerCrop()
                .transform(new AvatarTransform(Cache.getContext()))
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(item.getUserFace())))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .dontAnimate()
                .into(avatar);

        userName.setText(item.getUserName());
        postTime.setText(DateFormatUtil.getInstance().formatDateTimeWithTime(new Date(item.getUserPtime())));
        // The top row has no separator line above it.
        line.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);

        personalContent.setText(item.getRichContent());
        List<DynamicImageModel> images = item.getImages();
        if (images.size() > 0) {
            // With a picture the text may take three lines; without one, two.
            personalContent.setMaxLines(3);
            pic.setVisibility(View.VISIBLE);
            GlideApp.with(Cache.getContext())
                    .asBitmap()
                    .load((Object) new GlideCookieUrl(UrlUtils.resolveImageUrl(images.get(0).getUrl480()), GlideCookieUrl.buildCookieHeaders(), images.get(0).getThumbUrl()))
                    .centerCrop()
                    .thumbnail(0.1F)
                    .placeholder(R.drawable.a35)
                    .into(pic);
        } else {
            personalContent.setMaxLines(2);
            personalContent.setLine(true);

            pic.setVisibility(View.GONE);
        }
        // Visibility follows the rich text, while the parent below follows the plain content and
        // the images.
        if (!TextUtils.isEmpty(item.getRichContent().toString())) {
            personalContent.setVisibility(View.VISIBLE);
        } else {
            personalContent.setVisibility(View.GONE);
        }

        // Hides the whole content block only when there is neither a picture nor text.
        if (images.size() == 0 && TextUtils.isEmpty(item.getContent())) {
            ((View) personalContent.getParent()).setVisibility(View.GONE);
        } else {
            ((View) personalContent.getParent()).setVisibility(View.VISIBLE);
        }

        if (item.getUrlInfo() != null) {
            shareLinkLayout.bind(item.getUrlInfo(), true);
            shareLinkLayout.setVisibility(View.VISIBLE);
        } else {
            shareLinkLayout.setVisibility(View.GONE);
        }

        // The feed's group may be missing from the user's groups; then group is null and no group
        // row is shown.
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(String.valueOf(item.getGid()));
        // A group named by the current user code means a personal feed, which shows no group row.
        if (group == null || group.getName().equals(currentUserId)) {
            groupLayout.setVisibility(View.GONE);
        } else {
            ImageLoader.loadAvatar(context, group.getUrl(), groupAvatar);
            groupName.setText(group.getTitle());
            groupLayout.setVisibility(View.VISIBLE);
        }
        convertView.setOnLongClickListener((v) -> onItemLongPress(pos, v));
        convertView.setOnClickListener((v) -> onItemClick(pos, v));
        MethodBeat.o(51828);
        return convertView;
    }

    private boolean onItemLongPress(int pos, View v) {
        MethodBeat.i(51831);
        if (listener != null) {
            listener.onItemLongClick(pos);
        }
        MethodBeat.o(51831);
        // Returning true consumes the long press so the view's normal click does not also fire.
        return true;
    }

    private void onItemClick(int pos, View v) {
        MethodBeat.i(51830);
        if (listener != null) {
            listener.onItemClick(pos);
        }
        MethodBeat.o(51830);
    }

    public void onDynamicChanged(String dynamicId) {

    }

    /**
     * Removes the first matching feed and refreshes even when none matched.
     */
    public void removeByDynamicId(String dynamicId) {
        MethodBeat.i(51829);
        for (int i = 0; i < getItems().size(); i++) {
            DynamicFeed feed = getItem(i);
            if (feed.getFeedId().equals(dynamicId)) {
                getItems().remove(i);
                break;
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(51829);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa;
    }

    public interface OnItemActionListener {
        void onItemLongClick(int pos);

        void onItemClick(int pos);
    }
}
