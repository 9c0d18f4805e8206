package com.melverel.cloudoffice.UI.CRM.Adapter;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicCommentModel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicMyPageActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicSpanBuilder;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.View.DynamicTextView;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for the comments under one dynamic; it also records each row's measured height by
 * comment id.
 */
public class CrmCommentAdapter extends BaseListAdapter<DynamicCommentModel> {

    /**
     * Heights keyed by comment id; a later measurement of the same id overwrites the earlier one.
     */
    private HashMap<String, Integer> itemHeights;

    public CrmCommentAdapter(Context context) {
        super(context);
        MethodBeat.i(51811);
        itemHeights = new HashMap<>();
        MethodBeat.o(51811);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(51812);
        final DynamicCommentModel commentModel = getItem(position);
        // A null item leaves the recycled view as it was instead of binding it.
        if (commentModel == null) {
            Logger.d("error: commentModel is null!");
            MethodBeat.o(51812);
            return convertView;
        }
        final ImageView idntifier = (ImageView) holder.findView(R.id.comment_identifier);
        ImageView face = (ImageView) holder.findView(R.id.iv_avater);
        TextView userNameView = (TextView) holder.findView(R.id.tv_user_name);
        DynamicTextView contentView = (DynamicTextView) holder.findView(R.id.tv_content);
        TextView createTimeView = (TextView) holder.findView(R.id.tv_time);
        face.setVisibility(View.GONE);
        // The name line carries the reply target and content as spans, so both the face and
        // content views are hidden.
        userNameView.setText(new DynamicSpanBuilder(commentModel, commentModel.getSpannableContent(), commentModel.getReplyUserName(), commentModel.getReplyUserId(), String.valueOf(commentModel.getGid()), commentModel.getContent()));
        // Needed for the link spans in the name line to receive taps.
        userNameView.setMovementMethod(DynamicTextView.LinkClickMovement.getInstance());
        contentView.setVisibility(View.GONE);
        createTimeView.setText(DateFormatUtil.getInstance().formatDateTimeWithTime(new Date(commentModel.getUserPtime())));
        idntifier.setVisibility(View.GONE);

        com.jakewharton.rxbinding.view.RxView.clicks(face).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(click -> openUserPage(commentModel, click));
        convertView.setOnLongClickListener(v -> openDetailsOnLongClick(commentModel, v));
        convertView.setOnClickListener(v -> openDetailsAt(commentModel, position, convertView, v));
        // Delayed 150 ms so the row has been laid out and its measured height is not zero.
        convertView.postDelayed(() -> cacheItemHeight(commentModel, convertView), 150);
        MethodBeat.o(51812);
        return convertView;
    }

    private void openUserPage(DynamicCommentModel commentModel, Void click) {
        MethodBeat.i(51819);
        DynamicMyPageActivity.start(context, commentModel.getUserId(), String.valueOf(commentModel.getGid()), commentModel.getUserName());
        MethodBeat.o(51819);
    }

    /**
     * Assumes the adapter's context is a DynamicDetailsActivity; any other host throws
     * ClassCastException.
     */
    private boolean openDetailsOnLongClick(DynamicCommentModel commentModel, View v) {
        MethodBeat.i(51818);
        ((DynamicDetailsActivity) context).showFeedOptions(commentModel.getContent(), commentModel.getFeedId(), String.valueOf(commentModel.getCommentId()), commentModel.isDeleted());
        MethodBeat.o(51818);
        return true;
    }

    private void openDetailsAt(DynamicCommentModel commentModel, int position, View convertView, View v) {
        MethodBeat.i(51817);
        ((DynamicDetailsActivity) context).replyToComment(commentModel, position, convertView.getMeasuredHeight());
        MethodBeat.o(51817);
    }

    private void cacheItemHeight(DynamicCommentModel commentModel, View convertView) {
        MethodBeat.i(51816);
        Integer put = itemHeights.put(commentModel.getCommentId(), convertView.getMeasuredHeight());
        MethodBeat.o(51816);
    }

    public HashMap<String, Integer> getItemHeights() {
        return itemHeights;
    }

    /**
     * Removes the first comment with this id and reports whether one was found.
     */
    public synchronized boolean removeById(final String commentId) {
        MethodBeat.i(51813);
        boolean deleted = false;
        DynamicCommentModel model = com.annimon.stream.Stream.of(getItems()).filter(it -> isSameId(commentId, it)).findFirst().orElse(null);
        if (model != null) {
            getItems().remove(model);
            deleted = true;
            notifyDataSetChanged();
        }
        MethodBeat.o(51813);
        return deleted;
    }

    private static boolean isSameId(String commentId, DynamicCommentModel it) {
        MethodBeat.i(51815);
        boolean result = it.getCommentId().equals(commentId);
        MethodBeat.o(51815);
        return result;
    }

    /**
     * Returns -1 when no comment matches.
     */
    public int indexOfItem(DynamicCommentModel item) {
        MethodBeat.i(51814);
        int pos = -1;
        for (int i = 0; i < getItems().size(); i++) {
            DynamicCommentModel commentModel = getItems().get(i);
            if (!commentModel.getCommentId().equals(item.getCommentId())) {
                continue;
            }
            pos = i;
            break;
        }
        MethodBeat.o(51814);
        return pos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nt;
    }
}
