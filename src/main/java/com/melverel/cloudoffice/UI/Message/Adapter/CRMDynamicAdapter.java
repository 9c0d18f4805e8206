package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;

/**
 * List adapter for CRM dynamic feed rows, showing the poster's rounded avatar with name and
 * content highlighted against the current search keyword.
 */
public class CRMDynamicAdapter extends BaseListAdapter<DynamicFeed> {

    private int screenWidth;

    /**
     * Search term used for highlighting; it is read on every bind, so call notifyDataSetChanged
     * after changing it to refresh rows already on screen.
     */
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CRMDynamicAdapter(Context context) {
        super(context);
        MethodBeat.i(57618);
        // Screen width is read once at construction and passed to the highlighter; it is not
        // refreshed if the width later changes.
        screenWidth = DisplayUtil.getScreenWidth(context);
        MethodBeat.o(57618);
    }

    @Override
    public View getItemView(int i, View view, ViewHolder holder) {
        MethodBeat.i(57619);
        DynamicFeed dynamicFeed = getItem(i);
        ImageView iconView = view.findViewById(R.id.user_icon);
        TextView nameView = view.findViewById(R.id.user_name);
        TextView contentView = view.findViewById(R.id.content);

        // The formatted face URL is both the load source and the value passed to c_2, so rows
        // sharing a user face resolve to the same image.
        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().getImageUrl(UrlUtils.formatUrl(dynamicFeed.getUserFace()))).placeholder(R.drawable.a08)
                .centerCrop()
                .transform(new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 6.0F), 0))
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.formatUrl(dynamicFeed.getUserFace())))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(iconView);

        // Name and content get the same keyword, so a match in either field is highlighted.
        nameView.setText(HighlightUtil.highlight(dynamicFeed.getUserName(), keyword, screenWidth));
        contentView.setText(HighlightUtil.highlight(dynamicFeed.getContent(), keyword, screenWidth));

        MethodBeat.o(57619);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aof;
    }

}
