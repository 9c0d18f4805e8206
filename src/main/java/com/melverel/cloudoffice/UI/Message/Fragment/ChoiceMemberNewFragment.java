package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.TgroupMemberAdapter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VideoView2;
import com.melverel.cloudoffice.UI.Message.event.MentionEvent;
import com.melverel.cloudoffice.UI.Message.model.AtMessageList;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.DefaultContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.XQuickClearLayout;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick-one member chooser for a talk group; tapping a row or a search hit posts a MentionEvent and
 * finishes the host activity.
 */
public class ChoiceMemberNewFragment extends MVPBaseFragment implements VideoView2,
        RightCharacterListView.OnLetterChangedListener {
    @Nullable
    @BindView(R.id.listView)
    PinnedHeaderListView mListView;

    @Nullable
    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;

    @Nullable
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;

    @Nullable
    @BindView(R.id.empty)
    CommonEmptyView mEmpty;

    @BindView(R.id.search_input)
    EditText mSearchEt;

    @BindView(R.id.layout_quick_clear)
    XQuickClearLayout layout_quick_clear;

    private InputMethodManager inputMethodManager;
    private Tgroup group;
    private TgroupMemberAdapter adapter;
    private boolean adminManage;
    private String groupId12;
    private ArrayList<MemberContact> searchResults = new ArrayList<>();
    private ArrayList<MemberContact> allMembers = new ArrayList<>();
    protected Fragment searchFragment;


    public ChoiceMemberNewFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pt;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }



    private class ItemClickListener extends PinnedHeaderListView.PinnedItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> av, View view, int groupPosition,
                                int position, long id) {
            MentionEvent.post(
                    adapter.getItem(groupPosition, position));
            getActivity().finish();
        }

        public void onItemSelected(AdapterView<?> parent, View view, int section, long id) {
        }
    }

    /**
     * The group goes through the memory cache under "frag_group", so a recreated fragment only
     * finds it while that entry survives; onDestroy removes it unless the activity is changing
     * configurations. Any failure while storing is swallowed, which leaves group null and makes
     * onActivityCreated finish the host activity.
     */
    public static ChoiceMemberNewFragment newInstance(Tgroup g, boolean adminManage) {
        ChoiceMemberNewFragment fragment = new ChoiceMemberNewFragment();
        // The group is handed over through the memory cache instead of the arguments
        try {
            MemoryCache.getInstance().put("frag_group", DisplayUtil.deepCopy(g));
        } catch (Exception e) {
        }
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("admin_manage", adminManage);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the adapter is built, since the adapter constructor and the presenter
        // call both dereference group.
        this.group = (Tgroup) MemoryCache.getInstance().get("frag_group");
        if (this.group == null) {
            getActivity().finish();
            return;
        }
        this.groupId12 = this.group.getGid();
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the field only resets the list to the full member set; typing never filters
            // by itself, because searching runs on the IME search action.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mSearchEt.getText().toString())) {
                    searchResults.clear();
                    adapter.setHighlightKeyword("");
                    showMembers(allMembers);
                }
            }
        });
        adapter = new TgroupMemberAdapter(getActivity(), this.group.getTid(), this.group.isCross());
        adapter.setManagerOnly(isAdminManage());
        adapter.setReadOnly(true);
        mListView.setAdapter(adapter);
        ((TalkGroupPresenter) presenter).addGroupMembersOption(group.getGid(), group.getTid(), group.getMembers(), adminManage);
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        mListView.setOnItemClickListener(new ItemClickListener());

        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mSearchEt.getText().toString());
                hideKeyboard(mSearchEt);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search.
            return false;
        });
        // The quick-clear button only hides the search overlay; the list is restored by the text
        // watcher once the text becomes empty.
        layout_quick_clear.setQuickClearBtnClickListener(v -> {
            hideSearchFragment();
        });
    }

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }
    public void hideKeyboard(View v) {
        if (inputMethodManager != null && inputMethodManager.isActive() && v != null)
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected TalkGroupPresenter buildPresenter() {
        return new TalkGroupPresenter();
    }

    /**
     * Manager-only mode follows the group's own flag, not the "admin_manage" argument passed to
     * newInstance.
     */
    private boolean isAdminManage() {
        if (this.group != null) {
            return this.group.isShowDictator();
        }
        return false;
    }

    @Override
    public void onLetterSelected(int section, final String letter) {
        mLetterTv.setVisibility(View.VISIBLE);
        TextViewUtils.setSpannableText(mLetterTv, letter);
        // A letter with no section in the adapter (-1) changes the overlay but never scrolls. List
        // headers shift adapter positions, so their count is added before selecting.
        final int position0 = adapter.getSectionPosition(letter);
        if (position0 != -1) {
            int position = position0 + mListView.getHeaderViewsCount();
            mListView.setSelectionFromTop(position, -10);
        }
    }

    @Override
    public void onTouchReleased() {
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
    }

    /**
     * A null member list keeps the previous allMembers for searching, but is still passed on to
     * the adapter.
     */
    @Override
    public void onPollLoaded(AtMessageList result) {
        if (result.getAtMessages() != null) {
            allMembers.clear();
            allMembers.addAll(result.getAtMessages());
        }
        showMembers(result.getAtMessages());
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            MemoryCache.getInstance().remove("frag_group");
        }
    }

    /**
     * The side index is rebuilt from the adapter's section names on every refresh, so it only ever
     * offers letters that have rows.
     */
    private void showMembers(List<MemberContact> models) {
        adapter.setMembers(models);
        List<String> selectedNames = new ArrayList<>();
        selectedNames.addAll(adapter.getSectionNames());
        mCharacterListView.setVisibility(View.VISIBLE);
        mCharacterListView.setCharacter(selectedNames);
        updateEmptyView3();
    }

    /**
     * mEmpty is optional in the layout; the non-empty branch dereferences it without a check.
     */
    public void updateEmptyView3() {
        if (adapter.isEmpty()) {
            mListView.setVisibility(View.GONE);
            if (mEmpty != null) {
                mEmpty.setVisibility(View.VISIBLE);
                mEmpty.setText(R.string.bxc);
                mEmpty.setIcon(R.mipmap.gn);
            }
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Matches on sort key, on user id, or on pinyin initials against the upper-cased filter; an
     * empty filter matches every member, but then the overlay is only hidden. Members whose
     * getMember() is null are skipped.
     */
    public void search(String filter) {
        List<CloudContact> cloudContacts = new ArrayList<>();
        for (MemberContact c : allMembers) {
            if (c.getMember() != null && (c.getSortKey3().contains(filter)
                    || c.getMember().getUserId().contains(filter) || c.getMember()
                            .getPinyinInitials().contains(filter.toUpperCase()))) {
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(this.groupId12, c.getMember().getUserId());
                // Members not known to the contact helper get a contact built from member data,
                // named by the member's user name.
                if (contact == null) {
                    contact = new CloudContact();
                    contact.setGid(c.getMember().getGroupId());
                    contact.setUserId(c.getMember().getUserId());
                    contact.setPinyinOrder(c.getSortKey3());
                    contact.setFaceUrl(c.getMember().getFaceUrl());
                    contact.setUserName(c.getMember().getUserName());
                }
                cloudContacts.add(contact);
            }
        }
        if (TextUtils.isEmpty(filter)) {
            hideSearchFragment();
        } else {
            showSearchFragment();
            // Results are pushed only when the overlay is a DefaultContactSearchChoiceFragment;
            // any other type is shown but not updated.
            if (searchFragment instanceof DefaultContactSearchChoiceFragment) {
                ((DefaultContactSearchChoiceFragment) searchFragment).updateSearchResults(cloudContacts, filter);
            }
        }
    }

    protected String getSearchFragmentTag() {
        return "tag_search_result";
    }

    /**
     * The overlay is created once and kept afterwards, only toggled between show and hide. Commits
     * allow state loss, so calls made after state saving are not rejected.
     */
    protected void showSearchFragment() {
        if (searchFragment != null) {
            if (!searchFragment.isVisible()) {
                getChildFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
            }
            return;
        }
        searchFragment = createSearchFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fragment_content, searchFragment, getSearchFragmentTag()).commitAllowingStateLoss();
    }

    protected void hideSearchFragment() {
        if (searchFragment != null && searchFragment.isVisible()) {
            getChildFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Single choice (mode 1), scoped to groupId12.
     */
    protected Fragment createSearchFragment() {
        FilterAccountContactSearchChoiceFragment.Builder builder = new FilterAccountContactSearchChoiceFragment.Builder();
        builder.setChoiceMode(1);
        builder.setGid(groupId12);
        return builder.newFragment(FilterAccountContactSearchChoiceFragment.class);
    }

    /**
     * Maps the picked contact back to a group member by user id and posts that member, so a
     * contact with no matching member in the adapter posts nothing.
     */
    public void onContactSelected(CloudContact contact, String mode, int totalSelected) {
        MemberContact memberContact = Stream.of(adapter.getAllMembers()).filter(
                (com.annimon.stream.function.Predicate<MemberContact>) c -> matchesContact(contact, c)
        ).findFirst().orElse(null);
        if (memberContact != null) {
            MentionEvent.post(memberContact);
        }
        getActivity().finish();
    }

    private static boolean matchesContact(CloudContact contact, MemberContact candidate) {
        return candidate.getMember() != null && candidate.getMember().getUserId().equals(contact.getUserId());
    }

}
