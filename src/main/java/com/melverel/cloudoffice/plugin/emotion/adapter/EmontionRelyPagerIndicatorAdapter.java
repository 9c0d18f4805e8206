package com.melverel.cloudoffice.plugin.emotion.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

/**
 * List-view version of the pack indicator, built on SolidListAdapter with a single item layout.
 */
public class EmontionRelyPagerIndicatorAdapter extends SolidListAdapter<EmojiPack> {

    public class ViewHolder extends BindableViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivCon;

        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        @BindView(R.id.tv_item_name)
        TextView tvname;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void bindData(final int position) {
            // Both branches set the background because views are reused between positions.
            if(selectedPosition==position){
                rlMain.setBackgroundResource(R.color.hl);

            }
            else{
                rlMain.setBackgroundResource(R.color.i1);

            }
            EmojiPack item=items.get(position);

            //show title
            tvname.setText(item.getTitle());
            //show icon
            Log.e("PicUrl",item.getIcon());
            // Same icon rules as the recycler indicator, except faceCustom uses a different
            // placeholder image.
            if(item.getIcon().equals("xiaowu")){
                GlideApp.with(context)
                        .load(ImageUrlHelper.getInstance().getImageUrl(item.getIcon()))
                        .placeholder(R.mipmap.a14)
                        .into(ivCon);
            }else if(item.getIcon().equals("faceCustom")){
                GlideApp.with(context)
                        .load(ImageUrlHelper.getInstance().getImageUrl(item.getIcon()))
                        .placeholder(R.mipmap.gn)
                        .into(ivCon);
            }else{
                GlideApp.with(context)
                        .load(ImageUrlHelper.getInstance().getImageUrl(item.getIcon()))
                        .placeholder(R.mipmap.cx)
                        .error(R.mipmap.cx)
                        .into(ivCon);
            }

        }
    }

    /**
     * Never changed in this class, so only row 0 is ever highlighted.
     */
    private int selectedPosition=0;
    protected EmontionRelyPagerIndicatorAdapter() {
        // Passes null to the base adapter; the context used for image loading comes from the base
        // class.
        super(null);
    }


    @Override
    public BindableViewHolder createHolder(View view, int position) {
        return new ViewHolder(view);
    }

    // Layout resource used for every item.
    @Override
    public int setLoadedCount(int position) {
        return R.layout.oj;
    }

    /**
     * One view type only, matching getViewTypeCount so every row can reuse any converted view.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

}
