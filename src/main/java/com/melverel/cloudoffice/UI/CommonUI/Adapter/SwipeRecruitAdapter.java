package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.CommonUI.Widget.RecruitSwipeMenuLayout;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import java.util.List;

/**
 * Contact list whose rows open a swipe menu with setting and delete buttons; at most one row is
 * tracked as open through openPosition, which is -1 when none is.
 */
@Deprecated
public class SwipeRecruitAdapter extends TaggedContactAdapter {
    boolean swipeOpen;
    private SwipeActionListener actionListener;
    int openPosition = -1;
    ListView listView;
    public SwipeRecruitAdapter(Context context, List<MemberPower> originDataList, PowerList tagGroup, ListView listView) {
        super(context, originDataList, tagGroup);
        this.listView = listView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.akh;
    }


    public void setActionListener(SwipeActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSwipeOpen(boolean swipeOpen) {
        this.swipeOpen = swipeOpen;
    }

    public interface SwipeActionListener {
        void onItemLongPress(int position);

        void onSettingClick(MemberPower item);

        void onDeleteClick(MemberPower item);

        void onContentClick(MemberPower item);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {

        final MemberPower item = getItem(position);
        RecruitSwipeMenuLayout swipeMenuLayout = (RecruitSwipeMenuLayout) holder.findView(R.id.root_layout);
        // Swiping by touch is off; rows open or close only from the open flag stored on each item.
        swipeMenuLayout.setSwipeEnable(false);
        RelativeLayout recruitContainer = (RelativeLayout) holder.findView(R.id.content);

        // A recycled view must be forced to match its item's flag, or it keeps the state of the
        // row it showed before.
        if (!item.isOpen()) {
            swipeMenuLayout.close();
            swipeOpen = false;
        } else {
            swipeMenuLayout.open();
        }
        Button setting = (Button) holder.findView(R.id.setting_btn);
        Button delete = (Button) holder.findView(R.id.delete_btn);

        CalendarUtils.onThrottledClick(recruitContainer, act -> onContentClicked(item, act));
        CalendarUtils.onThrottledClick(setting, v -> onSettingClicked(swipeMenuLayout, item, v));

        recruitContainer.setOnLongClickListener(v -> onItemLongClicked(position, v));

        swipeMenuLayout.setCallBack(new RecruitSwipeMenuLayout.SwipeMenuCallback() {
            @Override
            public void onOpen() {
                item.setOpen(true);

                // Opening a row clears the flag on the previous open row and rebinds it so it
                // closes on screen.
                if(openPosition !=-1) {
                    getItem(openPosition).setOpen(false);
                }
                // With openPosition at -1, refreshItem finds no visible row at that index and does
                // nothing.
                refreshItem(openPosition);

                openPosition = position;
            }

            @Override
            public void onClose() {
                item.setOpen(false);
                // Only clear the tracked position when this row is the open one, so closing a
                // stale row does not forget another open row.
                if (openPosition == position) {
                    openPosition = -1;
                }
            }
        });

        CalendarUtils.onThrottledClick(delete, v -> onDeleteClicked(swipeMenuLayout, item, v));
        // The parent binds name, tag, face and buttons after the swipe state is set.
        return super.getItemView(position, convertView, holder);
    }

    private void onContentClicked(MemberPower item, Void v) {
        if (actionListener != null) {
            actionListener.onContentClick(item);
        }
    }

    private void onSettingClicked(RecruitSwipeMenuLayout swipeMenuLayout, MemberPower item, Void v) {
        // The menu closes before the listener runs, so the listener sees the row closed.
        swipeMenuLayout.close();
        if (actionListener != null) {
            actionListener.onSettingClick(item);
        }
    }


    private boolean onItemLongClicked(int position, View v) {
        if (actionListener != null) {
            actionListener.onItemLongPress(position);
        }
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

    private void onDeleteClicked(RecruitSwipeMenuLayout swipeMenuLayout, final MemberPower item, Void v) {
        swipeMenuLayout.close();
        if (actionListener != null) {
            actionListener.onDeleteClick(item);
        }
    }

    // Rebinds the row at the given position if it is currently visible
    private void refreshItem(int index) {
        if (listView == null) {
            return;
        }
        int firstItemIndex = listView.getFirstVisiblePosition();
        int lastItemIndex = listView.getLastVisiblePosition();
        if (index >= firstItemIndex && index <= lastItemIndex) {
            // getChildAt takes an index among visible children; for example, with row 3 first
            // visible, item 5 is child 2.
            View view = listView.getChildAt(index - firstItemIndex);
            getView(index, view, listView);
        }
    }

    @Override
    protected void bindItem(MemberPower item, TextView name, TextView group, TextView tag) {
        // The group line is hidden and reset on each bind because recycled rows may have shown it.
        group.setVisibility(View.GONE);
        name.setText(item.getCloudContact().getUserName());
        tag.setText(item.getCloudContact().getCateName());
    }
}
