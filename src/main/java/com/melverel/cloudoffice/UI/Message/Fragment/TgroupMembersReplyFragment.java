package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.TgroupMemberIndexAdapter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VideoView2;
import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event2.NoticeEvent;
import com.melverel.cloudoffice.UI.Message.model.AtMessageList;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Lets the user pick one group member, or everyone, and returns the choice to the calling activity
 * as a result under the "contact" key.
 */
public class TgroupMembersReplyFragment extends MVPBaseFragment implements VideoView2, RightCharacterListView.OnLetterChangedListener {
    @BindView(R.id.tv_letter_show)
    @Nullable
    TextView mLetterTv;

    @BindView(R.id.listView)
    @Nullable
    PinnedHeaderListView mListView;

    @BindView(R.id.quick_search_list)
    @Nullable
    RightCharacterListView mCharacterListView;

    @BindView(R.id.at_all_layout)
    View atAllLayout;
    private Tgroup group;

    private String tid;
    private TgroupMemberIndexAdapter adapter;
    PinnedHeaderListView.OnPinnedItemClickListener itemClickListener;

    public TgroupMembersReplyFragment() {
        MethodBeat.i(60275);
        itemClickListener = new PinnedHeaderListView.OnPinnedItemClickListener() {
            @Override
            public void onPinnedItemClick(AdapterView<?> adapterView, View view, int groupPosition, int childPosition, long id) {
                MethodBeat.i(59485);
                // A click can arrive while the activity is finishing; setting a result then would
                // be pointless, so it is skipped.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The adapter is created in onActivityCreated, so this listener relies on
                    // clicks only happening after that.
                    MemberContact contact = adapter.getItem(groupPosition, childPosition);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("contact", contact);
                    intent.putExtras(bundle);

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                MethodBeat.o(59485);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

            }
        };
        MethodBeat.o(60275);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(60289);
        TalkGroupPresenter talkGroupPresenter = createPresenterImpl();
        MethodBeat.o(60289);
        return talkGroupPresenter;
    }

    public static TgroupMembersReplyFragment newInstance(Tgroup group) {
        MethodBeat.i(60276);
        // The group goes through a shared memory cache under a fixed key rather than fragment
        // arguments, so only one such fragment can hold a group at a time; onDestroy removes the
        // entry.
        MemoryCache.getInstance().put("frag_group", group);
        TgroupMembersReplyFragment tgroupMembersReplyFragment = new TgroupMembersReplyFragment();
        MethodBeat.o(60276);
        return tgroupMembersReplyFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60277);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        // After process death the cache is empty; the saved tid is then used to look the group up
        // again.
        group = (Tgroup) MemoryCache.getInstance().get("frag_group");
        if (savedInstanceState != null) {
            tid = savedInstanceState.getString("tid");
        }
        // A group from the cache wins over the saved tid, and the tid is refreshed from it.
        if (group != null) {
            tid = group.getTid();
            refreshAtAllVisibility();
        } else {
            // The at-all row stays hidden when the group had to be recovered by tid.
            atAllLayout.setVisibility(View.GONE);
            if (tid != null) {
                group = TgroupManager.getInstance().getTgroupByTid(tid);
            }
            // Without a group there are no members to show, so the screen closes and the rest of
            // setup is skipped.
            if (group == null) {
                getActivity().finish();
                MethodBeat.o(60277);
                return;
            }
        }
        adapter = new TgroupMemberIndexAdapter(getActivity());
        mListView.setAdapter(adapter);
        ((TalkGroupPresenter) presenter).addGroupMembers(group.getGid(), group.getTid(), group.getMembers());
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        mListView.setOnItemClickListener(itemClickListener);
        refreshLetterList();
        MethodBeat.o(60277);
    }

    /**
     * With at-all restricted only the creator sees the row; either way it needs more than two
     * members, e.g. three members shows it, two hides it.
     */
    private void refreshAtAllVisibility() {
        MethodBeat.i(60278);
        if (group.isShowAtAllForbid()) {
            atAllLayout.setVisibility(MessageUtils.isCreator(tid) && group.getMembers().size() > 2 ? View.VISIBLE : View.GONE);
        } else {
            atAllLayout.setVisibility(group.getMembers().size() > 2 ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(60278);
    }

    public void onEventMainThread(NoticeEvent event) {
        MethodBeat.i(60279);
        if (event != null) {
            // Only events whose message equals this group's tid change the at-all flag;
            // getMessage() must not be null.
            if (event.getMessage().equals(tid)) {
                group.setShowAtAllForbid(event.isSuccess());
                refreshAtAllVisibility();
            }
        }
        MethodBeat.o(60279);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(60280);
        super.onSaveInstanceState(outState);
        outState.putString("tid", tid);
        MethodBeat.o(60280);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qg;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    public void refreshLetterList() {
        MethodBeat.i(60281);
        // A null or empty section list hides the side letter index instead of showing an empty
        // bar.
        if (adapter != null && adapter.getSectionNames() != null && adapter.getSectionNames().size() != 0) {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(adapter.getSectionNames());
        } else {
            mCharacterListView.setVisibility(View.GONE);
        }
        MethodBeat.o(60281);
    }

    @Override
    public void onLetterSelected(int position, String text) {
        MethodBeat.i(60282);
        mLetterTv.setVisibility(View.VISIBLE);
        mLetterTv.setText(text);
        // A section position of -1 means the letter has no section, so the list is not moved.
        int index = adapter.getSectionPosition(text);
        if (index != -1) {
            // List header rows come before adapter rows, so their count is added to get the list
            // position.
            index += mListView.getHeaderViewsCount();
            mListView.setSelectionFromTop(index, -10);
        }
        MethodBeat.o(60282);
    }

    @Override
    public void onTouchReleased() {
        MethodBeat.i(60283);
        // The selection is reset only while the letter overlay is showing, so repeated hide calls
        // do nothing.
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
        MethodBeat.o(60283);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(60284);
        super.onDestroy();
        MemoryCache.getInstance().remove("frag_group");
        EventBusUtil.unregister(this);
        MethodBeat.o(60284);
    }

    protected TalkGroupPresenter createPresenterImpl() {
        MethodBeat.i(60285);
        TalkGroupPresenter presenter = new TalkGroupPresenter();
        MethodBeat.o(60285);
        return presenter;
    }

    @Override
    public void onPollLoaded(AtMessageList messageList) {
        MethodBeat.i(60286);
        // New items change the sections, so the letter index is rebuilt after each load.
        adapter.setItems(messageList.getAtMessages());
        refreshLetterList();
        MethodBeat.o(60286);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(60287);
        Context context = getActivity();
        MethodBeat.o(60287);
        return context;
    }

    @OnClick(R.id.at_all_layout)
    public void onAtAllLayoutClick() {
        MethodBeat.i(60288);
        TgroupMember contact = new TgroupMember();
        // Integer.MAX_VALUE as the user id marks the "everyone" choice for the caller.
        contact.setUserId(String.valueOf(Integer.MAX_VALUE));
        MemberContact c = new MemberContact(contact);
        c.setRemark(getActivity().getString(R.string.fi));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", c);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        MethodBeat.o(60288);
    }
}
