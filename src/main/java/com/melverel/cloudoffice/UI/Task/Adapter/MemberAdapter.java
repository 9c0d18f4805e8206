package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.signature.ObjectKey;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryListModel;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * 任务模块-参与人
 * <p>
 */

public class MemberAdapter extends BaseListAdapter<TaskCategoryListModel.CategoryItem> {

    /**
     * Participant list; a personal item shows the user's face and name, anything else shows a
     * group drawable and the category name.
     */
    public MemberAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ajv;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder viewHolder) {
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_face);
        TextView mTextView = (TextView) viewHolder.findView(R.id.tv_name);
        TaskCategoryListModel.CategoryItem categoryItem = getItem(position);

        if (categoryItem.isPersonal()) {
            loadFace(imageView, categoryItem.getAvatarUrl());
            mTextView.setText(categoryItem.getUserName());
        } else {
            Drawable drawable = ContactHelper.getInstance().createGroupIcon(categoryItem.getGroup());

            imageView.setImageDrawable(drawable);

            mTextView.setText(categoryItem.getCateName());
        }

        return convertView;
    }

    /**
     * Loads the avatar with the placeholder, the transformations and rounded corners. The raw path
     * is used as the cache signature, so the cache entry follows fullPath even when the resolved
     * URL changes. An empty path shows the placeholder directly.
     */
    protected void loadFace(ImageView imageView, String fullPath) {
        if (!TextUtils.isEmpty(fullPath)) {
            String realUrl = ImageUrlHelper.getInstance().getRealUrl(fullPath);

            GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .load(realUrl)
                    .placeholder(R.drawable.a08)
                    .dontAnimate()
                    .signature(new ObjectKey(fullPath))
                    .transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransform(context, DisplayUtil.dipToPx(context, 4.0F), 0)})
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.a08);
        }
    }

    /**
     * Removes at most one item: gid is compared with getUserId() and userId with getCateId(), with
     * gid checked first. The loop breaks right after remove, so the for-each iterator is not
     * advanced again. The list is refreshed even when nothing matched.
     */
    public void removeMember(String gid, String userId){

        for(TaskCategoryListModel.CategoryItem item : items){
            if(!TextUtils.isEmpty(gid) && gid.equals(item.getUserId())){
                items.remove(item);
                break;
            }else if(!TextUtils.isEmpty(userId) && userId.equals(item.getCateId())){
                items.remove(item);
                break;
            }
        }
        notifyDataSetChanged();
    }

}
