package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * List adapter for recruit candidates; every row's contents are rebuilt in getItemView because row
 * views are recycled, so each field must be set or hidden on every call.
 */
public class RecruitListAdapter2 extends BaseListAdapter<RecruitResult.RecruitCandidate> {
    private ScaleAnimation scaleAnimation;
    private OnMoreClickListener moreClickListener;
    private String keyword;

    /**
     * The keyword is only used to highlight matches in the name and the position; it is read at
     * bind time, so a change shows up after the list is refreshed.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public RecruitListAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39217);
        ImageView userImg = (ImageView) holder.findView(R.id.recurit_list_userimg);
        TextView mName = (TextView) holder.findView(R.id.recruit_list_name);
        TextView mMessage = (TextView) holder.findView(R.id.recruit_list_message);
        TextView mState = (TextView) holder.findView(R.id.recruit_list_state);
        TextView mJobState = (TextView) holder.findView(R.id.recruit_list_jobstate);
        TextView mCreateTime = (TextView) holder.findView(R.id.recruit_list_createtime);
        TextView mPosition = (TextView) holder.findView(R.id.recruit_list_position);
        TextView mCompomy = (TextView) holder.findView(R.id.recruit_list_company);
        TextView mLevel = (TextView) holder.findView(R.id.recruit_list_education);
        TextView union = (TextView) holder.findView(R.id.recruit_list_union);
        ImageView mNew = (ImageView) holder.findView(R.id.icon_isnew);//新简历标识
        ImageView recruitStart = (ImageView) holder.findView(R.id.recruit_start);
        ImageView mWatting = (ImageView) holder.findView(R.id.wating_recruit);
        ImageView moreIv = (ImageView) holder.findView(R.id.recruit_list_more);
        ImageView mView = (ImageView) holder.findView(R.id.recruit_view_history);//查看历史记录标识

        // A new animation is built on every bind and stored in the field, but nothing in this
        // class starts it.
        scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(280);

        RecruitResult.RecruitCandidate item = items.get(position);

        // Two loads target the same ImageView; Glide replaces the earlier request with the later
        // one for that view, so the resolved URL below is what ends up shown.
        GlideApp.with(context)
                .load(item.getAvatar())
                .placeholder(R.mipmap.ub)
                .error(R.mipmap.ub)
                .transform(new GlideRoundTransform(context))
                .into(userImg);
        Object url = ImageUrlHelper.getInstance().resolveUrl(item.getAvatar());

        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.ub)
                .error(R.mipmap.ub)
                .transform(new GlideRoundTransform(context))
                .into(userImg);
        // Names longer than 6 characters keep the first 5 plus "...", so "Alexander" (9 chars)
        // becomes "Alexa...". A null name leaves the recycled view's previous text in place.
        if (item.getName() != null) {
            String name;
            if (item.getName().length() > 6) {
                name = item.getName().substring(0, 5) + "...";
            } else {
                name = item.getName();
            }

            mName.setText(TaskTextSpans.highlightMatches(keyword, Color.RED, name));
        }

        mMessage.setText(item.getProfile());

        if (!TextUtils.isEmpty(item.getLastJob())) {
            mCompomy.setText(item.getLastJob());
            mCompomy.setVisibility(View.VISIBLE);
        } else {
            mCompomy.setVisibility(View.GONE);
        }

        mLevel.setText(item.getEducation());

        // Positions are cut to at most 15 characters with no ellipsis; the highlight runs on the
        // cut text, so a keyword that starts past that point is not marked.
        if (!TextUtils.isEmpty(item.getJobPosition())) {
            String _position = item.getJobPosition().length() > 15 ? item.getJobPosition().substring(0, 15) : item.getJobPosition();
            mPosition.setText(TaskTextSpans.highlightMatches(keyword, Color.RED, _position));
            mPosition.setVisibility(View.VISIBLE);
        } else {
            mPosition.setVisibility(View.GONE);
        }
        // A collect id above zero means the candidate is starred; zero or a negative id hides the
        // star.
        if (item.getCollectId() > 0) {
            recruitStart.setVisibility(View.VISIBLE);
        } else {
            recruitStart.setVisibility(View.GONE);
        }

        // The condition tests the last-active value, but the text shown comes from the create
        // time; that time is in seconds and is multiplied by 1000L, so the product is a long and
        // does not overflow int.
        if (item.getLastActive() + "" != null) {
            mCreateTime.setText(DateFormatUtil.getInstance().formatDateTimeSpan(item.getCreateTime() * 1000L));
        }

        int states = item.getStatus();

        // Defaults are reset first because a recycled row may still hold status 6's hidden label
        // and visible waiting icon.
        mState.setVisibility(View.VISIBLE);
        mWatting.setVisibility(View.GONE);

        if (states == 0) {
            mState.setText(R.string.cgr);
            mWatting.setVisibility(View.GONE);
        } else if (states == 1) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cai));
            mWatting.setVisibility(View.GONE);
        } else if (states == 2) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cch));
            mWatting.setVisibility(View.GONE);
        } else if (states == 3) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cf2));
            mWatting.setVisibility(View.GONE);
        } else if (states == 4) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cba));
            mWatting.setVisibility(View.GONE);
        } else if (states == 5) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.dfd));
            mWatting.setVisibility(View.GONE);
        } else if (states == -1) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cc7));
            mWatting.setVisibility(View.GONE);
        } else if (states == -2) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cet));
            mWatting.setVisibility(View.GONE);
        } else if (states == 6) {
            mState.setVisibility(View.GONE);
            mWatting.setVisibility(View.VISIBLE);
            mWatting.setBackgroundResource(R.mipmap.v9);

        }
        int jobStates = item.getWorkStatus();
        mJobState.setVisibility(View.VISIBLE);

        // Unknown work statuses, including 0, clear and hide the label so stale text from a
        // recycled row never shows.
        if (jobStates == 1) {
            mJobState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.c9y));
            mJobState.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.hy));
        } else if (jobStates == 2) {
            mJobState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.ccj));
            mJobState.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.dw));
        } else if (jobStates == 3) {
            mJobState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.ccc));
            mJobState.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.i0));
        } else if (jobStates == 4) {
            mJobState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cq5));
            mJobState.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.el));
        } else {
            mJobState.setText("");
            mJobState.setVisibility(View.GONE);
        }


        if (item.getIsNew() == 1) {
            mNew.setVisibility(View.VISIBLE);
            mNew.setBackgroundResource(R.mipmap.v_);

        } else {
            mNew.setVisibility(View.GONE);
        }
        // The click lambda captures this row's position at bind time; without a listener the old
        // click handler from a recycled row stays attached.
        if (moreClickListener != null) {
            moreIv.setOnClickListener(v -> onMoreButtonClick(position, v));
        }

        mView.setVisibility(item.getHasHistorySubmit() == 1 ? View.VISIBLE : View.GONE);

        union.setVisibility(item.isUnion() ? View.VISIBLE : View.GONE);

        MethodBeat.o(39217);
        return convertView;
    }

    private void onMoreButtonClick(int position, View v) {
        MethodBeat.i(39219);
        moreClickListener.onMoreClick(position);
        MethodBeat.o(39219);
    }

    /**
     * Sets the star by writing isStar into the collect id, so a value above zero shows the star.
     * The whole list is redrawn, and a position outside the items throws.
     */
    public void updateItemState(int position, int isStar) {
        MethodBeat.i(39218);
        RecruitResult.RecruitCandidate data = items.get(position);
        data.setCollectId(isStar);
        notifyDataSetChanged();
        MethodBeat.o(39218);
    }

    /**
     * True only for statuses 4, -1 and -2.
     */
    public boolean isSpecialState(int status) {
        if (status == 4 || status == -1 || status == -2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ang;
    }

    private AdapterCallback callback;

    /**
     * The screen's handler for starring the candidate at a position.
     */
    public void setCallback(AdapterCallback callback) {
        this.callback = callback;
    }


    public void setMoreClickListener(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(int position);
    }

    public interface AdapterCallback {
        void toggleStar(int position);
    }
}
