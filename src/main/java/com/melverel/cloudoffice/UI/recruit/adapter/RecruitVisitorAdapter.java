package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.GlideRoundTransform;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * Binds delivery and visitor rows from each delivery's resume, with the name highlighted in red
 * wherever it matches the keyword.
 */
public class RecruitVisitorAdapter extends BaseListAdapter<DeliveryList.Delivery> {
    private ScaleAnimation scaleAnimation;

    public RecruitVisitorAdapter(Context context) {
        super(context);
    }

    private String keyword;

    /**
     * Changing the keyword only affects rows bound afterwards.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39171);
        ImageView userImage = holder.findView(R.id.recurit_list_userimg);
        TextView name = holder.findView(R.id.recruit_list_name);
        TextView message = holder.findView(R.id.recruit_list_message);
        TextView state = holder.findView(R.id.recruit_list_state);
        TextView jobstate = holder.findView(R.id.recruit_list_jobstate);
        TextView createtime = holder.findView(R.id.recruit_list_createtime);
        TextView positionText = holder.findView(R.id.recruit_list_position);
        TextView company = holder.findView(R.id.recruit_list_company);
        TextView education = holder.findView(R.id.recruit_list_education);
        ImageView isNew = holder.findView(R.id.icon_isnew);
        ImageView star = holder.findView(R.id.recruit_start);
        ImageView wating = holder.findView(R.id.wating_recruit);
        ImageView viewHistory = holder.findView(R.id.recruit_view_history);
        TextView visitingTime = holder.findView(R.id.visiting_time);

        // A new 1.0 to 1.5 scale animation around the view centre, lasting 280 ms, is built on
        // every bind and replaces the previous one.
        scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(280);

        DeliveryList.Delivery item = items.get(position);


        // getResume is dereferenced without a check, so every delivery must carry a resume. Null
        // fields leave the recycled view's old content in place.
        if (item.getResume().getAvatar() != null) {
            GlideApp.with(context).load(ImageUrlHelper.getInstance().getImageUrl(item.getResume().getAvatar())).placeholder(R.mipmap.ub).error(R.mipmap.ub).transform(new GlideRoundTransform(context)).into(userImage);
        }
        if (item.getResume().getName() != null) {
            // Matches of the keyword in the name are colored red; the null checks cover the name
            // only.
            name.setText(TaskTextSpans.highlightMatches(keyword, Color.RED, item.getResume().getName()));
        }
        if (item.getResume().getMessage() != null) {
            message.setText(item.getResume().getMessage());
        }
        if (!TextUtils.isEmpty(item.getResume().getCompany())) {
            company.setText(item.getResume().getCompany());
            company.setVisibility(View.VISIBLE);
        } else {
            company.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getResume().getEducation())) {
            education.setVisibility(View.VISIBLE);
            education.setText(item.getResume().getEducation());
        } else {
            education.setVisibility(View.GONE);
        }
        // Status codes 1 to 4 use the same labels and colors as the resume adapters; any other
        // value hides the status view.
        int statue = item.getResume().getStatus();
        jobstate.setVisibility(View.VISIBLE);
        if (statue == 1) {
            jobstate.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.c9y));
            jobstate.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.hy));
        } else if (statue == 2) {
            jobstate.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.ccj));
            jobstate.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.dw));
        } else if (statue == 3) {
            jobstate.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.ccc));
            jobstate.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.i0));
        } else if (statue == 4) {
            jobstate.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cq5));
            jobstate.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.el));
        } else {
            jobstate.setText("");
            jobstate.setVisibility(View.GONE);
        }

        // Unread resumes show the name in bold.
        if (item.getResume().isRead()) {
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            name.setTypeface(Typeface.DEFAULT_BOLD);
        }

        MethodBeat.o(39171);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.apj;
    }

}
