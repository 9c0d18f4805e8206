package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

import android.text.TextUtils;

/**
 * Resume summary list that shows the recently viewed time and uses the same row layout as
 * RecruitResumeAdapter.
 */
public class RecruitResumeListAdapter extends BaseListAdapter<ResumeList.ResumeSummary> {

    private OnResumeMoreClickListener listener;

    public RecruitResumeListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39279);
        ImageView userImage = (ImageView) holder.findView(R.id.recurit_list_userimg);
        TextView name = (TextView) holder.findView(R.id.recruit_list_name);
        TextView message = (TextView) holder.findView(R.id.recruit_list_message);
        TextView state = (TextView) holder.findView(R.id.recruit_list_state);
        TextView jobstate = (TextView) holder.findView(R.id.recruit_list_jobstate);
        TextView company = (TextView) holder.findView(R.id.recruit_list_company);
        TextView education = (TextView) holder.findView(R.id.recruit_list_education);
        TextView union = (TextView) holder.findView(R.id.recruit_list_union);
        ImageView wating = (ImageView) holder.findView(R.id.wating_recruit);
        ImageView star = (ImageView) holder.findView(R.id.recruit_start);
        ImageView more = (ImageView) holder.findView(R.id.recruit_list_more);
        ImageView history = (ImageView) holder.findView(R.id.recruit_view_history);
        TextView updataTime = (TextView) holder.findView(R.id.update_resume);
        ResumeList.ResumeSummary resumeItem = items.get(position);
        // The avatar field is resolved through ImageUrlHelper; the same placeholder image is shown
        // while loading and on failure.
        GlideApp.with(context).load(ImageUrlHelper.getInstance().getImageUrl(resumeItem.getHead())).placeholder(R.mipmap.ub).error(R.mipmap.ub).transform(new GlideRoundTransform(context)).into(userImage);

        name.setText(resumeItem.getName());


        // The view time row is hidden when the string is empty, so recycled rows never keep an
        // earlier time.
        if (!TextUtils.isEmpty(resumeItem.getRecentlyViewTimeStr())) {
            updataTime.setText(resumeItem.getRecentlyViewTimeStr());
            updataTime.setVisibility(View.VISIBLE);
        } else {
            updataTime.setVisibility(View.GONE);
        }

        // The star is shown for any positive star count.
        if (resumeItem.getStar() > 0) {
            star.setVisibility(View.VISIBLE);
        } else {
            star.setVisibility(View.GONE);
        }

        // Codes 1 to 4 each map to their own label and color; other codes hide the status view.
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

        // Last job and education each hide their view when empty, so no blank line is left in the
        // row.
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

        // Unread resumes show the name in bold.
        if (resumeItem.getRead()) {
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            name.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // Without a listener no click handler is set, so a recycled view keeps any handler it
        // already had.
        if (listener != null) {
            more.setOnClickListener(v -> onMoreClicked(position, v));
        }
        MethodBeat.o(39279);
        return convertView;
    }

    private void onMoreClicked(final int position, View v) {
        MethodBeat.i(39280);
        listener.onMoreClick(position);
        MethodBeat.o(39280);
    }


    public void setListener(OnResumeMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.apg;
    }

    /**
     * Receives the adapter position of the row whose "more" button was tapped.
     */
    public interface OnResumeMoreClickListener {
        void onMoreClick(int position);
    }
}
