package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.GlideRoundTransform;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * Binds ResumeSummary rows, where work status is a numeric code and job and education arrive as
 * ready-made strings.
 */
public class RecruitResumeAdapter extends BaseListAdapter<ResumeList.ResumeSummary> {

    private OnResumeMoreListener listener;

    public RecruitResumeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39547);
        ImageView userImage = (ImageView) holder.findView(R.id.recurit_list_userimg);
        TextView name = (TextView) holder.findView(R.id.recruit_list_name);
        TextView message = (TextView) holder.findView(R.id.recruit_list_message);
        TextView state = (TextView) holder.findView(R.id.recruit_list_state);
        TextView jobstate = (TextView) holder.findView(R.id.recruit_list_jobstate);
        TextView company = (TextView) holder.findView(R.id.recruit_list_company);
        ImageView star = (ImageView) holder.findView(R.id.recruit_start);
        TextView education = (TextView) holder.findView(R.id.recruit_list_education);
        TextView union = (TextView) holder.findView(R.id.recruit_list_union);
        ImageView wating = (ImageView) holder.findView(R.id.wating_recruit);
        ImageView more = (ImageView) holder.findView(R.id.recruit_list_more);
        ImageView viewHistory = (ImageView) holder.findView(R.id.recruit_view_history);
        TextView updateResumeTime = (TextView) holder.findView(R.id.update_resume);
        ResumeList.ResumeSummary resumeItem = items.get(position);
        // The avatar field is resolved through ImageUrlHelper before loading; the same placeholder
        // image is shown while loading and on failure.
        GlideApp.with(context).load(ImageUrlHelper.getInstance().getImageUrl(resumeItem.getHead())).placeholder(R.mipmap.ub).error(R.mipmap.ub).transform(new GlideRoundTransform(context)).into(userImage);

        name.setText(resumeItem.getName());

        // When the update time is null the text view is cleared, so a recycled row does not keep an
        // earlier value.
        if (resumeItem.getRecentlyUpdateTimeStr() != null) {
            updateResumeTime.setText(resumeItem.getRecentlyUpdateTimeStr());
        } else {
            updateResumeTime.setText("");
        }

        // The star is shown for any positive star count.
        if (resumeItem.getStar() > 0) {
            star.setVisibility(View.VISIBLE);
        } else {
            star.setVisibility(View.GONE);
        }

        // Codes 1 to 4 each map to their own label and color; any other code hides the status view
        // entirely.
        int statue = resumeItem.getWorkStatus();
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

        message.setText(resumeItem.getProfile());

        if (!TextUtils.isEmpty(resumeItem.getLastJob())) {
            company.setText(resumeItem.getLastJob());
            company.setVisibility(View.VISIBLE);
        } else {
            company.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(resumeItem.getHighestEducation())) {
            education.setText(resumeItem.getHighestEducation());
            education.setVisibility(View.VISIBLE);
        } else {
            education.setVisibility(View.GONE);
        }

        // Unread resumes show the name in bold, and read ones switch back to normal weight.
        if (resumeItem.getRead()) {
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            name.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (listener != null) {

            // The listener is read when the button is tapped, not when the row is bound.
            more.setOnClickListener(v -> onMoreClicked(position, v));

        }
        MethodBeat.o(39547);
        return convertView;
    }

    private void onMoreClicked(final int position, View v) {
        MethodBeat.i(39548);
        listener.onMoreClick(position);
        MethodBeat.o(39548);
    }


    public void setListener(OnResumeMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.apg;
    }

    /**
     * Receives the adapter position of the row whose "more" button was tapped.
     */
    public interface OnResumeMoreListener {
        void onMoreClick(int position);
    }
}
