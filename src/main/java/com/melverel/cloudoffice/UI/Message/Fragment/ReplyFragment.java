/*
 * A reply area for one conversation that adds a "+" key to the input row and a single panel below
 * it. newInstance stores gid and tid. onActivityCreated fills visibleRect and screenHeight before
 * the base class runs. getInputView makes the "+" view. initPanels builds the panel from the
 * arguments and gives it that view as its controller, so moreView is set only if getInputView ran
 * first.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.ChatInputBar;
import com.melverel.cloudoffice.UI.Message.view.KeyboardLayout;

import java.util.ArrayList;

/**
 * 会话的回复面板：输入行上的"更多"键，切换下方的面板（表情与更多功能，ReplyPanelFragment）和键盘。
 */
public class ReplyFragment extends BaseReplyFragment {
    KeyboardLayout keyboardLayout;
    private TextView moreView;

    /**
     * Only gid and tid are stored. initPanels also reads from_type, resume_id and resume_type,
     * which are 0 when absent because Bundle.getInt defaults to 0.
     */
    public static ReplyFragment newInstance(String gid, String tid) {
        ReplyFragment fragment = new ReplyFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putString("tid", tid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new BaseReplyFragment_ViewBinding(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both are set before super.onActivityCreated, so base-class code run from there finds
        // them.
        visibleRect = new Rect();
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View getInputView() {
        moreView = new TextView(getActivity());
        moreView.setId(R.id.more);
        moreView.setText("+");
        return moreView;
    }

    @Override
    public void initPanels(FrameLayout bottomLayout, int containerId, ArrayList<ReplyPanelFragment> panels) {
        // initPanels expects the arguments Bundle to exist, as newInstance leaves it.
        ReplyPanelFragment panel = new ReplyPanelFragment.Builder()
                .setGid(getArguments().getString("gid"))
                .setTid(getArguments().getString("tid"))
                .setFromType(getArguments().getInt("from_type"))
                .setResumeId(getArguments().getInt("resume_id"))
                .setResumeType(getArguments().getInt("resume_type"))
                .build();
        panel.setControllerView(moreView);
        // commit is asynchronous, so the panel is listed in panels before its transaction has run.
        getChildFragmentManager().beginTransaction().add(containerId, panel).commit();
        panels.add(panel);
    }

    @Override
    public View getInputEditText() {
        // The input bar is found in the activity, not in this fragment; a layout without it yields
        // null.
        ChatInputBar inputBar = getActivity().findViewById(R.id.bottom_reply_layout);
        return inputBar == null ? null : inputBar.getEditText();
    }
}
