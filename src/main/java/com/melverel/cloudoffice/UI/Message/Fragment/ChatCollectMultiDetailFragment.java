package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatCollectListAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatCollectMultiDetailListAdapter;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.api.proxy.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.presenter.MessageSharePresenter;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.Date;
import java.util.List;

/**
 * 合并转发 收藏详情页 Fragment
 */
public class ChatCollectMultiDetailFragment extends AbsChatCollectListFragment {
    TextView timeText;
    TextView fromText;
    View headerView;
    private DetailedMessage messageModel;

    /**
     * The message travels as a Serializable argument and is read back in onActivityCreated.
     */
    public static ChatCollectMultiDetailFragment newInstance(DetailedMessage messageModel) {
        MethodBeat.i(59996);
        ChatCollectMultiDetailFragment fragment = new ChatCollectMultiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_message_model", messageModel);
        fragment.setArguments(bundle);
        MethodBeat.o(59996);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59997);
        if (getArguments() != null) {
            messageModel = (DetailedMessage) getArguments().getSerializable("key_message_model");
        }
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(59997);
    }

    /**
     * The header is added before super.initViews so it sits above the list rows. Pull-to-refresh
     * is disabled because this is a fixed detail list.
     */
    @Override
    protected void initViews() {
        MethodBeat.i(59998);
        swipeRefreshLayout.setEnabled(false);
        headerView = getActivity().getLayoutInflater().inflate(R.layout.x1, null);
        timeText = (TextView) headerView.findViewById(R.id.tv_time_collect);
        fromText = (TextView) headerView.findViewById(R.id.tv_from);
        listView.addHeaderView(headerView);
        listView.setBackgroundColor(getActivity().getResources().getColor(R.color.ug));
        super.initViews();
        // Timestamps are in seconds. A status-2 message with no timestamp is given the current
        // time so the header does not show the epoch, and the value is then multiplied by 1000 for
        // Date.
        if (messageModel.getTimestamp() == 0 && messageModel.getStatus() == 2)
            messageModel.setTimestamp(System.currentTimeMillis() / 1000);
        timeText.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(messageModel.getTimestamp() * 1000)));
        if (MessageUtils.getMessageType(messageModel.getThumbnailUrl()) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            fromText.setVisibility(View.GONE);
        }
        // The "from" line is filled in but kept hidden in all cases, whatever the message type.
        fromText.setText(getActivity().getString(R.string.a7o, messageModel.getLocalPath()));
        fromText.setVisibility(View.GONE);
        // The header stays hidden until the first response arrives in showMessageWithState.
        headerView.setVisibility(View.GONE);
        MethodBeat.o(59998);
    }

    @Override
    protected MessageContract.MessageActions createPresenter(MessageContract.MessageView view) {
        MethodBeat.i(59999);
        MessageSharePresenter presenter = new MessageSharePresenter(view, new MessageApiForwarder(new ChatMessageApi()));
        MethodBeat.o(59999);
        return presenter;
    }

    @Override
    protected void loadData() {
        MethodBeat.i(60000);
        // Loads the members of the merged message, starting from cursor 0. Paging continues from
        // the last item's type in loadMoreItems.
        presenter.loadMessages(messageModel.getType(), 0, 0, -1);
        MethodBeat.o(60000);
    }

    @Override
    protected void loadMoreItems() {
        MethodBeat.i(60001);
        if (adapter.getCount() > 0 && adapter.getItem(adapter.getCount() - 1) != null)
            presenter.loadMessages(messageModel.getType(), adapter.getItem(adapter.getCount() - 1).getType(), 0, -1);
        MethodBeat.o(60001);
    }

    @Override
    protected ChatCollectListAdapter createAdapter() {
        MethodBeat.i(60002);
        ChatCollectMultiDetailListAdapter adapter = new ChatCollectMultiDetailListAdapter(getActivity());
        MethodBeat.o(60002);
        return adapter;
    }

    /**
     * Returns the items currently in the adapter, or null if the adapter has not been created yet.
     */
    public List<DetailedMessage> refreshData() {
        MethodBeat.i(60003);
        if (adapter != null) {
            List<DetailedMessage> items1 = adapter.getItems();
            MethodBeat.o(60003);
            return items1;
        }
        MethodBeat.o(60003);
        return null;

    }

    @Override
    public void showMessageWithState(MessageListResponse2 obj, boolean isOut) {
        MethodBeat.i(60004);
        super.showMessageWithState(obj, isOut);
        // Shows a start~end range only when both times are positive seconds. Otherwise the collect
        // time set in initViews stays in place.
        if (obj.getStartTime() > 0 && obj.getEndTime() > 0)
            timeText.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(obj.getStartTime() * 1000)) + "~" +
                    DateFormatUtil.getInstance().formatDateSmartText(new Date(obj.getEndTime() * 1000)));
        headerView.setVisibility(View.VISIBLE);
        MethodBeat.o(60004);
    }
}
