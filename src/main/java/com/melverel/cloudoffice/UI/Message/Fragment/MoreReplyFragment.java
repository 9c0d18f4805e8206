package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.RefreshRequest;
import com.melverel.cloudoffice.UI.Message.Adapter.MsgBottomMoreAdapter;
import com.melverel.cloudoffice.UI.Message.presenter.ChatMenuItems;
import com.melverel.cloudoffice.UI.Message.b.callbacks.PlaceholderView;
import com.melverel.cloudoffice.UI.Message.api.response.PermissionResponse;
import com.melverel.cloudoffice.UI.Message.presenter3.MessageSendPresenter;
import com.melverel.cloudoffice.UI.Message.api.proxy.ChatTargetForwarder;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatTargetApi;
import com.melverel.cloudoffice.UI.Message.presenter2.NoticeContract;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.entity.ToggleIcon;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.event.MessageEvent2;
import com.melverel.cloudoffice.UI.Message.event.TextEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Grid of extra reply actions; which items show depends on fromType and on the permission flags
 * returned by the server.
 */
public class MoreReplyFragment extends AbsReplyFragment implements PlaceholderView {
    private String groupId;
    private String threadId;
    private RelativeLayout detailLayout;
    MsgBottomMoreAdapter adapter;
    private boolean hasMoreReplies, hasMoreBefore, hasMoreAfter;
    private ChatMenuItems bottomHelper;
    private RecyclerView moreList;
    private MessageSendPresenter replyPresenter;
    private int fromType;
    private int resumeId;
    private int resumeType;

    public static MoreReplyFragment newInstance(String gid, String tid, int fromType) {
        MethodBeat.i(60245);
        MoreReplyFragment f = new MoreReplyFragment();
        Bundle args = new Bundle();
        args.putString("tid", tid);
        args.putString("gid", gid);
        args.putInt("from_type", fromType);
        f.setArguments(args);
        MethodBeat.o(60245);
        return f;
    }

    /**
     * Also stores a resume id and type, which are passed on with each send request.
     */
    public static MoreReplyFragment newInstance(String gid, String tid, int fromType, int resumeId, int resumeType) {
        MethodBeat.i(60246);
        MoreReplyFragment f = new MoreReplyFragment();
        Bundle args = new Bundle();
        args.putString("tid", tid);
        args.putString("gid", gid);
        args.putInt("from_type", fromType);
        args.putInt("resume_id", resumeId);
        args.putInt("resume_type", resumeType);
        f.setArguments(args);
        MethodBeat.o(60246);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(60247);
        super.onAttach(context);
        if (context instanceof ReplyItemListener) {
            listener = (ReplyItemListener) context;
        }
        MethodBeat.o(60247);
    }

    @Override
    public int getLayoutId() {
        return R.layout.q7;
    }

    private ReplyItemListener listener;

    public interface ReplyItemListener {
        void onItemSelected(ToggleIcon item);
    }

    /**
     * On success the three flags come from the permission response; on error all three are
     * cleared, so only the items that need no permission are listed.
     */
    NoticeContract.NoticeView replyCallback = new NoticeContract.NoticeProxy() {
        @Override
        public void showNoticeItem(PermissionResponse response) {
            MethodBeat.i(60862);
            hasMoreReplies = response.isSendPersonFile();
            hasMoreBefore = response.isAllowSendSchedule();
            hasMoreAfter = response.isAllowSendPositionTest();
            ArrayList<ToggleIcon> replyItems = buildReplyItems();
            adapter.setItems(replyItems);
            MethodBeat.o(60862);
        }

        @Override
        public void showNotice(int code, String message) {
            MethodBeat.i(60863);
            hasMoreReplies = false;
            hasMoreBefore = false;
            hasMoreAfter = false;
            ArrayList<ToggleIcon> replyItems = buildReplyItems();
            adapter.setItems(replyItems);
            MethodBeat.o(60863);
        }
    };

    /**
     * fromType 3 uses the chat-mode menu; any other value uses the group/thread menu. The titles
     * and icons arrays are paired by index, so both must have the same length.
     */
    private ArrayList<ToggleIcon> buildReplyItems() {
        MethodBeat.i(60248);
        Integer[] titles, icons;
        if (fromType == 3) {
            titles = bottomHelper.getChatModeTitles(fromType, hasMoreReplies, hasMoreBefore, hasMoreAfter);
            icons = bottomHelper.getChatModeIcons(fromType, hasMoreReplies, hasMoreBefore, hasMoreAfter);
        } else {
            titles = bottomHelper.getMenuTitles(groupId, threadId, hasMoreReplies);
            icons = bottomHelper.getMenuIcons(groupId, threadId, hasMoreReplies);
        }
        ArrayList<ToggleIcon> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new ToggleIcon(icons[i], titles[i]));
        }
        MethodBeat.o(60248);
        return items;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60249);
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        bottomHelper = new ChatMenuItems();
        bottomHelper.attachView(this);
        replyPresenter = new MessageSendPresenter(replyCallback, new ChatTargetForwarder(new ChatTargetApi()));
        if (savedInstanceState == null) {
            groupId = getArguments().getString("gid");
            threadId = getArguments().getString("tid");
            fromType = getArguments().getInt("from_type", 0);
            resumeId = getArguments().getInt("resume_id", 0);
            resumeType = getArguments().getInt("resume_type", 0);
        } else {
            // fromType is read from the arguments even on restore, while the other values come
            // from the saved state.
            groupId = savedInstanceState.getString("gid");
            threadId = savedInstanceState.getString("tid");
            fromType = getArguments().getInt("from_type", 0);
            resumeId = savedInstanceState.getInt("resume_id", 0);
            resumeType = savedInstanceState.getInt("resume_type", 0);
        }
        moreList = (RecyclerView) getView().findViewById(R.id.gv);
        adapter = new MsgBottomMoreAdapter(getActivity());
        adapter.setItems(buildReplyItems());
        // With more than three items the grid is centred in its parent.
        if (adapter.getItems().size() > 3) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) moreList.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            moreList.setLayoutParams(layoutParams);
        }
        detailLayout = (RelativeLayout) getView().findViewById(R.id.reply_more_detail_layout);
        // Span count 4 matches the divisor used in GridViewManager.onMeasure.
        GridLayoutManager layoutManager = new GridViewManager(getActivity(), 4, adapter.getItemCount());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        moreList.setLayoutManager(layoutManager);
        moreList.setAdapter(adapter);
        adapter.setListener(this::dispatchItemSelected);
        // Called after detailLayout is found; before that, setReplyHeight leaves the detail
        // layout alone.
        setReplyHeight(SettingManager.getInstance().getGlobalSettings().getReplyPanelHeight());
        fetchReplies(threadId);
        MethodBeat.o(60249);
    }

    private void dispatchItemSelected(ToggleIcon item) {
        MethodBeat.i(60259);
        if (null != listener) {
            listener.onItemSelected(item);
        }
        MethodBeat.o(60259);
    }

    /**
     * True if any item uses the R.string.di1 title.
     */
    public boolean containsSpecialItem() {
        MethodBeat.i(60250);
        boolean specialFlag = false;
        for (ToggleIcon item : adapter.getItems()) {
            if (item.getText() == R.string.di1) {
                specialFlag = true;
                break;
            }
        }
        MethodBeat.o(60250);
        return specialFlag;
    }

    /**
     * Friend chats send the request with the tid itself. For a cross group of exactly two members,
     * it sends the uid of the member who is not the current user. In any other case nothing is
     * sent.
     */
    private void fetchReplies(String tid) {
        MethodBeat.i(60251);
        String userId = AccountUtil.getCurrentUid();
        if (MessageUtils.getMessageType(tid) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            replyPresenter.sendMessage(groupId, fromType, tid, resumeId, resumeType);
        } else {
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(tid);

            if (group != null && group.isCross && group.getMembers().size() == 2) {
                for (TgroupMember member : group.getMembers()) {
                    if (!member.getUid().equals(userId)) {
                        replyPresenter.sendMessage(groupId, fromType, member.getUid(), resumeId, resumeType);
                    }
                }
            }
        }
        MethodBeat.o(60251);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(60252);
        outState.putString("gid", groupId);
        outState.putString("tid", threadId);
        outState.putInt("from_type", fromType);
        outState.putInt("resume_id", resumeId);
        outState.putInt("resume_type", resumeType);
        super.onSaveInstanceState(outState);
        MethodBeat.o(60252);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(60253);
        super.onDestroy();
        if (replyPresenter != null) {
            replyPresenter.destroy();
        }
        if (bottomHelper != null) {
            bottomHelper.detachView(this);
        }
        EventBus.getDefault().unregister(this);
        MethodBeat.o(60253);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(60254);
        FragmentActivity context = getActivity();
        MethodBeat.o(60254);
        return context;
    }

    /**
     * Rebuilds the menu only when the event is for this thread; getMessage() must not be null.
     */
    public void onEventMainThread(MessageEvent2 event) {
        MethodBeat.i(60255);
        if (event.getMessage().equals(threadId)) {
            adapter.setItems(buildReplyItems());
        }
        MethodBeat.o(60255);
    }

    public void onEventMainThread(RefreshRequest event) {
        MethodBeat.i(60256);
        if (event != null) {
            adapter.setItems(buildReplyItems());
        }
        MethodBeat.o(60256);
    }

    public void onEventMainThread(TextEvent event) {
        MethodBeat.i(60257);
        if (event.getText().equals(threadId)) {
            adapter.setItems(buildReplyItems());
        }
        MethodBeat.o(60257);
    }

    @Override
    public void setReplyHeight(int height) {
        MethodBeat.i(60258);
        super.setReplyHeight(height);
        if (detailLayout != null) {
            ViewGroup.LayoutParams layoutParams = detailLayout.getLayoutParams();
            // For example, a content height of 1400 gives the detail layout a height of 400.
            layoutParams.height = height - 1000;
            detailLayout.setLayoutParams(layoutParams);
        }
        MethodBeat.o(60258);
    }

    /**
     * Fixed-height grid: each row's height is taken from the first child's measured height and
     * padding, added twice.
     */
    public static class GridViewManager extends GridLayoutManager {
        private int itemCount;

        public GridViewManager(Context context, int spanCount, int count) {
            super(context, spanCount);
            itemCount = count;
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            MethodBeat.i(58932);
            // Needs at least one item, since position 0 is fetched without checking the item
            // count.
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                measureChild(view, widthSpec, heightSpec);
                int height = view.getMeasuredHeight() + view.getPaddingTop() + view.getPaddingBottom() + view.getMeasuredHeight() + view.getPaddingTop() + view.getPaddingBottom();
                int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                // Rounds up to whole rows of 4, e.g. 5 items give (5-1)/4+1 = 2 rows and 4 items
                // give 1 row.
                int factor = (itemCount - 1) / 4 + 1;
                setMeasuredDimension(measuredWidth, height * factor);
            }
            MethodBeat.o(58932);
        }

        /**
         * Auto-measure is off so that the onMeasure override above sets the size.
         */
        @Override
        public boolean isAutoMeasureEnabled() {
            return false;
        }
    }
}
