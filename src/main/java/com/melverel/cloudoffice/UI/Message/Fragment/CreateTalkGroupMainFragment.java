package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.activity.CrossOrganizationInvitingActivity;
import com.melverel.cloudoffice.UI.Message.activity.JoinTalkGroupActivity;
import com.melverel.cloudoffice.UI.Message.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageListView;

import java.util.List;

/**
 * 创建对话组的入口，加入或者创建讨论组
 */

public class CreateTalkGroupMainFragment extends MVPBaseFragment implements MessageListView {
    @BindView(R.id.create_talk_group_btn)
    RelativeLayout createTalkGroupBtn;
    @BindView(R.id.join_talk_group_btn)
    RelativeLayout joinTalkGroupBtn;

    /**
     * 创建讨论组
     */
    @OnClick(R.id.create_talk_group_btn)
    public void onCreateTalkGroupClick() {
        MethodBeat.i(60924);
        CrossOrganizationInvitingActivity.start(getActivity(), true);
        MethodBeat.o(60924);
    }

    /**
     * 加入讨论组
     */
    @OnClick(R.id.join_talk_group_btn)
    public void onJoinTalkGroupClick() {
        MethodBeat.i(60925);
        JoinTalkGroupActivity.start(getActivity(), "");
        MethodBeat.o(60925);
    }

    /**
     * Adds nothing beyond the superclass call apart from tracing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60926);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(60926);
    }

    /**
     * Delegates to newPresenter so a subclass can change the presenter type by overriding that one
     * method.
     */
    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(60930);
        ContactSelectPresenter contactSelectPresenter = newPresenter();
        MethodBeat.o(60930);
        return contactSelectPresenter;
    }

    protected ContactSelectPresenter newPresenter() {
        MethodBeat.i(60927);
        ContactSelectPresenter contactSelectPresenter = new ContactSelectPresenter();
        MethodBeat.o(60927);
        return contactSelectPresenter;
    }

    /**
     * The view callbacks below do nothing. This screen reacts only to its two button clicks.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading9() {
    }

    @Override
    public void onCrmListLoaded(List<ContactCard> list) {
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    @Override
    public Context getHostContext() {
        MethodBeat.i(60928);
        FragmentActivity activity = getActivity();
        MethodBeat.o(60928);
        return activity;
    }

    @Override
    public void showMessage(String s) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.aam;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    /**
     * No arguments are passed because the fragment needs no state to build.
     */
    public static CreateTalkGroupMainFragment newInstance() {
        MethodBeat.i(60929);
        CreateTalkGroupMainFragment fragment = new CreateTalkGroupMainFragment();
        MethodBeat.o(60929);
        return fragment;
    }
}
