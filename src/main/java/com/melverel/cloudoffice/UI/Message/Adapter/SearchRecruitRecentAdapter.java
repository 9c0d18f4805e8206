package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.ArrayList;

/**
 * Recent contacts in a search list, with the matching keyword highlighted in each name.
 */
public class SearchRecruitRecentAdapter extends BaseFilterAdapter<RecentContact> {

    private int screenWidth;

    private RecentClickListener listener;

    public interface RecentClickListener{
        void onChatClick(int position);
        void onPhoneClick(int position);
    }

    public void setListener(RecentClickListener listener) {
        this.listener = listener;
    }

    public SearchRecruitRecentAdapter(Context context) {
        super(context);
        MethodBeat.i(58142);
        // The screen width is read once at construction and passed to the highlighter for every
        // row.
        screenWidth = DisplayUtil.getScreenWidth(context);
        // Starting with an empty list means binding and counting never meet a null list.
        items = new ArrayList<>();
        MethodBeat.o(58142);
    }

    @Override
    public BindableViewHolder createHolder(View view, int type) {
        MethodBeat.i(58143);
        RecruitRecentHolder recentHolder=new RecruitRecentHolder(view);
        MethodBeat.o(58143);
        return recentHolder;
    }

    /**
     * This override returns the row layout id, not a count, and ignores its argument.
     */
    @Override
    public int setLoadedCount(int count) {
        return R.layout.a3g;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Non-static, because binding reads the adapter's items, keyword, context and listener.
     */
    public  class RecruitRecentHolder extends BindableViewHolder{
        @BindView(R.id.message_item_face)
        ImageView message_item_face;
        @BindView(R.id.message_item_name)
        TextView message_item_name;
        @BindView(R.id.message_item_content)
        TextView message_item_content;
        @BindView(R.id.txt_status)
        TextView txt_status;
        @BindView(R.id.ll_job_layout)
        RelativeLayout ll_job_layout;
        @BindView(R.id.chat_icon)
        ImageView chat_icon;
        @BindView(R.id.phone_image)
        ImageView phone_image;
         protected View rootView;

         public RecruitRecentHolder(View view) {
             super(view);
             rootView=view;
         }

         @Override
         public void bindData(int i) {
             MethodBeat.i(57799);
             // Every view is set on each bind in both branches, since recycled rows keep their
             // earlier state.
             RecentContact recentContact= items.get(i);
             message_item_name.setText(HighlightUtil.highlightKeyword(recentContact.getName(), filterKeyword, screenWidth));
             GlideApp.with(context)
                     .load(ImageUrlHelper.getInstance().getUrl(recentContact.getFace()))
                     .placeholder(R.drawable.a08)
                     .dontAnimate()
                     .signature(new com.bumptech.glide.signature.ObjectKey(recentContact.getFace()))
                     .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                     .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                             new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 50.0F), 0)}).into(message_item_face);
             // A resume status of 0 shows the status text; any other value shows the job name
             // instead.
             if (recentContact.getResumeStatus()==0){
                 ll_job_layout.setVisibility(View.GONE);
                 txt_status.setVisibility(View.VISIBLE);
                 txt_status.setText(R.string.ceq);
             }else {
                 ll_job_layout.setVisibility(View.VISIBLE);
                 txt_status.setVisibility(View.GONE);
                 message_item_content.setText(recentContact.getJobName());
             }
             // The phone icon appears only when the contact has a non-empty phone number.
             if (!TextUtils.isEmpty(recentContact.getPhone())){
                 phone_image.setVisibility(View.VISIBLE);
             }else {
                 phone_image.setVisibility(View.GONE);
             }

             // These listeners are set anew on each bind and capture this row's index. The
             // listener must be set before any tap, or the tap throws a null pointer exception.
             chat_icon.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     MethodBeat.i(57649);
                     listener.onChatClick(i);
                     MethodBeat.o(57649);
                 }
             });
             phone_image.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     MethodBeat.i(57942);
                     listener.onPhoneClick(i);
                     MethodBeat.o(57942);
                 }
             });
             MethodBeat.o(57799);
         }
     }
}
