package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeModel;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 任务模块
 *
 */

public class TaskNoticeAdapter extends BaseListAdapter<TaskNoticeModel> {

    /**
     * Static and public, so every instance and any other class share this one list.
     */
    public static List<String> cachedStrings = new ArrayList<>();

    //是否在列表中显示group头像
    boolean containAccountGroups;
    String selfId;
    private int normarlColor;
    private int errorColor;

    /**
     * Reads the current account once, at construction. If there is no account, selfId stays null
     * and containAccountGroups stays false, so no row ever shows a group avatar.
     */
    public TaskNoticeAdapter(Context context) {
        super(context);
        AccountManager2 accountInfo = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountInfo != null) {
            selfId = accountInfo.resolveCurrentGid();
            List<AccountManager2.AccountGroup> list = accountInfo.getGroups();
            containAccountGroups = list != null && !(list.isEmpty());
        }
        // Both colors come from the same resource, so the action-required highlight in getItemView
        // looks the same as normal text.
        normarlColor = ContextCompat.getColor(context, R.color.cz);
        errorColor = ContextCompat.getColor(context, R.color.cz);
    }

    /**
     * Positions outside the list are ignored. The list is refreshed even when the item was already
     * read.
     */
    public void markReadAt(int position){
        if(position >=0 && position < items.size()){
            items.get(position).schUnRead = false;
            notifyDataSetChanged();
        }
    }


    /**
     * Unlike markReadAt, this only refreshes when the item actually changes from unread to read.
     * The view argument is not used.
     */
    public void clearUnreadMark(View view, int position) {
        if(position >=0 && position < items.size()){
            TaskNoticeModel notice = items.get(position);
            if(notice.schUnRead){
                notice.schUnRead = false;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks only the first notice that matches gid, schId and schType; the ids are compared
     * ignoring case. notice.gid and notice.schId must not be null, or the comparison throws.
     */
    public void markReadByKey(String gid, String schId, int schType){
        int len = getCount();
        for(int i =0; i < len; i++){
            TaskNoticeModel notice = getItem(i);
            if(notice.gid.equalsIgnoreCase(gid) && notice.schType == schType
                    && notice.schId.equalsIgnoreCase(schId)){
                markReadAt(i);
                break;
            }
        }
    }


    /**
     * Matches are collected into a set first and removed afterwards, so removing does not shift
     * the indices still being scanned by the loop. Every matching notice is removed, not just the
     * first.
     */
    public void removeMatchingItems(TaskDetail detail) {
        int len = getCount();
        Set<TaskNoticeModel> removeList = new HashSet<>();
        for (int i = 0; i < len; i++) {
            TaskNoticeModel notice = getItem(i);
            if (notice.gid.equalsIgnoreCase(detail.gid) && notice.schType == detail.scheduleType
                    && notice.schId.equalsIgnoreCase(detail.schId)) {
                removeList.add(notice);
            }
        }

        for (TaskNoticeModel notice : removeList) {
            removeItem(notice);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3r;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder viewHolder) {
        TextView tvTitle = (TextView) viewHolder.findView(R.id.tv_user_name);
        TextView tvTime = (TextView) viewHolder.findView(R.id.tv_update_time);
        TextView tvContent = (TextView) viewHolder.findView(R.id.tv_content);
        TextView tvOperation = (TextView) viewHolder.findView(R.id.tv_notice_operation);
        TextView msgUnreads = (TextView) viewHolder.findView(R.id.tv_msg_unreads);
        TextView tvFloor = (TextView) viewHolder.findView(R.id.tv_floor);
        TextView tvLabel = (TextView) viewHolder.findView(R.id.ic_task_label);
        View labelContainerView = viewHolder.findView(R.id.task_label_layout);
        CircleImageView ivGroupAvatar = (CircleImageView) viewHolder.findView(R.id.iv_group_avatar);
        ImageView ivUnread = (ImageView) viewHolder.findView(R.id.iv_unread);

        TaskNoticeModel notice = getItem(position);

        // Cross notices always get the fixed icon, whatever the account's groups. Other notices
        // show the group avatar only when the user belongs to groups and the notice is from a gid
        // other than the current one.
        if (notice.getBodyData().is_cross) {
            ivGroupAvatar.setVisibility(View.VISIBLE);
            ivGroupAvatar.setImageResource(R.mipmap.g_);
        } else {
            boolean isSelf = notice.getGid().equals(selfId);
            if (containAccountGroups && !isSelf) {
                String groupUrl = UrlUtils.resolveUrl(notice.gidAvator);
                ImageLoader.loadImage(context, groupUrl, ivGroupAvatar);
                ivGroupAvatar.setVisibility(View.VISIBLE);
            } else {
                //存在群 但是显示是个人的的时候
                ivGroupAvatar.setVisibility(View.GONE);
            }
        }


        // Builds "userName  content  timeUsed", skipping empty parts. A trailing double space can
        // remain, for example when timeUsed is empty.
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(notice.bodyData.userName)){
            builder.append(notice.bodyData.userName).append("  ");
        }
        if(!TextUtils.isEmpty(notice.bodyData.content)){
            builder.append(notice.bodyData.content).append("  ");
        }
        if(!TextUtils.isEmpty(notice.timeUsed)){
            builder.append(notice.timeUsed);
        }
        String tmpStrTitle = builder.toString();
        // For tag 3, every "@" in the whole title is replaced with a space, including any inside
        // the user name.
        if(notice.tagId == 3){
            tmpStrTitle = tmpStrTitle.replace("@", " ");
        }
        tvTitle.setText(tmpStrTitle);

        tvTime.setText(DateFormatUtil.getInstance().formatTimeAgoShort(notice.updateTime));
        // A floor is shown as "12#" only when floorId is positive; otherwise the text is cleared
        // and the view hidden, because a recycled row may still hold an old value.
        if(notice.bodyData.floorId > 0){
            tvFloor.setText(notice.bodyData.floorId + "#");
            tvFloor.setVisibility(View.VISIBLE);
        }else{
            tvFloor.setText("");
            tvFloor.setVisibility(View.GONE);
        }

        applyLabelStyle(labelContainerView, tvLabel, notice);

        tvContent.setText(notice.bodyData.subject);
        // The color is reset on every bind, before the action-required check, so a recycled row
        // does not keep the highlight.
        tvContent.setTextColor(normarlColor);


        // 未读状态
        if (notice.schUnRead) {
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            ivUnread.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivUnread.setVisibility(View.INVISIBLE);
        }

        // 点亮
        if (notice.isActionRequired()) {
            tvContent.setTextColor(errorColor);
        }

        return convertView;
    }


    /**
     * The level sets the default color and background (-4 and -8 each have their own). A known
     * tagId then overrides both, and also sets the label text.
     */
    private void applyLabelStyle(View container, TextView tvLabel, TaskNoticeModel model) {

        int backgroudRes = R.drawable.sz;
        int labelTextColor = R.color.f2;
        int labelText;
        if(model.bodyData.level == -4){
            labelTextColor = R.color.hg;
            backgroudRes = R.drawable.t5;
        }else if(model.bodyData.level == -8){
            labelTextColor = R.color.j7;
            backgroudRes = R.drawable.t7;
        }

        switch (model.tagId){
            case 1:
                labelTextColor = R.color.he;
                labelText = R.string.bzh;
                backgroudRes = R.drawable.t9;
                break;
            case 2:
                labelTextColor = R.color.he;
                labelText = R.string.bzj;
                backgroudRes = R.drawable.t9;
                break;
            case 3:
                labelTextColor = 2131099811;
                labelText = R.string.bzf;
                backgroudRes = R.drawable.sv;
                break;
            case 4:
                labelTextColor = 2131099811;
                labelText = R.string.bzn;
                backgroudRes = R.drawable.sv;
                break;
            case 5:
                labelTextColor = R.color.fq;
                labelText = R.string.bzd;
                backgroudRes = R.drawable.sx;
                break;
            case 6:
                labelTextColor = R.color.fq;
                labelText = R.string.bzi;
                backgroudRes = R.drawable.sx;
                break;
            case 7:
                labelTextColor = R.color.fq;
                labelText = R.string.cz3;
                backgroudRes = R.drawable.sx;
                break;
            case 8:
                labelTextColor = 2131099811;
                labelText = R.string.bzl;
                backgroudRes = R.drawable.sv;
                break;
            case 9:
                labelTextColor = R.color.es;
                labelText = R.string.cz1;
                backgroudRes = R.drawable.sw;
                break;
            case 10:
                labelTextColor = R.color.eb;
                labelText = R.string.bze;
                backgroudRes = R.drawable.su;
                break;
            case 11:
                labelTextColor = R.color.fp;
                labelText = R.string.cht;
                backgroudRes = R.drawable.t0;
                break;
            case 12:
                labelTextColor = R.color.hs;
                labelText = R.string.cmh;
                backgroudRes = R.drawable.t4;
                break;
            case 15:
                labelTextColor = R.color.eb;
                labelText = R.string.tu;
                backgroudRes = R.drawable.su;
                break;
            case 16:
                labelTextColor = R.color.eb;
                labelText = R.string.cwm;
                backgroudRes = R.drawable.su;
                break;
            case 17:
                labelTextColor = R.color.i0;
                labelText = R.string.c2w;
                backgroudRes = R.drawable.t4;
                break;
            case 18:
                labelTextColor = R.color.eb;
                labelText = R.string.ap1;
                backgroudRes = R.drawable.su;
                break;
            // For tag 0 or an unknown tag, only the text is set, so the level-based color and
            // background stay.
            case 0:
            default:
                labelText = R.string.cyx;
                break;
        }

        tvLabel.setText(labelText);
        // labelTextColor holds a color resource id, not a color value, so it is resolved against
        // the context here.
        tvLabel.setTextColor(ContextCompat.getColor(context, labelTextColor));
        container.setBackgroundResource(backgroudRes);
    }

}
