package com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.adapter.AbsCrossContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.events.CrossContactEvent;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMemberList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.List;

/**
 * Base list of another group's members with a pinned-header list, a side letter index and pull to
 * refresh. Subclasses supply the adapter and click handling.
 */
public abstract class AbsCrossContactListFragment extends ContactBaseFragment implements ContactCallbackView,
        RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.OnRefreshListener {

    @Nullable
    @BindView(android.R.id.list)
    protected PinnedHeaderListView mListView;
    @Nullable
    @BindView(R.id.loading_view)
    View mLoadingView;

    @Nullable
    @BindView(android.R.id.empty)
    protected CommonEmptyView mEmptyView;

    @Nullable
    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;


    @Nullable
    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;
    @Nullable
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;

    protected AbsCrossContactAdapter adapter;
    protected CrossGroupMemberList memberList;

    /**
     * Packs the arguments that parseArguments reads back. The bundle keys in both places must
     * match.
     */
    public static class Builder {
        private String gid;
        private int from;
        private String cateId;
        private String crossCalendarId;
        private int choiceMode;
        private ContactSelection choiceCache;
        private String sourceUserId;


        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setCrossCalendarId(String calendarId) {
            this.crossCalendarId = calendarId;
            return this;
        }

        public Builder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public Builder setChoiceCache(ContactSelection choiceCache) {
            this.choiceCache = choiceCache;
            return this;
        }

        public Builder setSourceUserId(String sourceUserId) {
            this.sourceUserId = sourceUserId;
            return this;
        }

        protected Bundle buildArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("contact_gid", gid);
            // from and cateId have no setters here, so from is 0 and cateId is null unless a
            // subclass sets them.
            bundle.putInt("contact_from", from);
            bundle.putString("contact_cate_id", cateId);
            bundle.putString("source_user_id", sourceUserId);
            bundle.putString("contact_cross_calendar_id", crossCalendarId);
            bundle.putInt("contact_choice_mode", choiceMode);
            bundle.putParcelable("contact_choice_cache", choiceCache);
            return bundle;
        }

        /**
         * Returns null when the class cannot be instantiated, for example when it has no public
         * no-arg constructor.
         */
        public final <T extends AbsCrossContactListFragment> T newFragment(Class<T> clazz) {
            AbsCrossContactListFragment fragment = null;
            try {
                fragment = clazz.newInstance();
                fragment.setArguments(buildArguments());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return (T) fragment;
        }
    }


    protected int choiceMode = 0;//联系人选择模式
    protected String gid;
    protected String cateId;
    private String crossCalendarId;
    protected ContactSelection choiceCache;
    private String sourceUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments(savedInstanceState, getArguments());
    }

    /**
     * Arguments are read from the creation bundle only; savedInstanceState is not used here.
     */
    protected void parseArguments(Bundle savedInstanceState, Bundle args) {
        if (args != null) {
            gid = args.getString("contact_gid");
            cateId = args.getString("contact_cate_id");
            sourceUserId = args.getString("source_user_id");
            crossCalendarId = args.getString("contact_cross_calendar_id");
            choiceMode = args.getInt("contact_choice_mode");
            choiceCache = args.getParcelable("contact_choice_cache");
        }

        // If the logged-in user is not in the requested group, gid falls back to the current
        // user's own code. This runs even when there are no arguments and gid is null.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null && !YYWCloudOfficeApplication.getInstance().getCurrentUser().isMemberOfGroup(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }


    }

    protected int getListViewId() {
        return android.R.id.list;
    }

    /**
     * Only modes 0 to 3 are accepted. Any other value fails fast when the layout is requested.
     */
    protected void validateChoiceMode() {
        switch (choiceMode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                throw new IllegalArgumentException("联系人页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
        }
    }

    @Override
    public int getLayoutId() {
        validateChoiceMode();
        return R.layout.aa3;
    }

    /**
     * Assumes the refresh layout, index and list views all exist in the layout, although they are
     * marked Nullable.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                AbsCrossContactListFragment.this.onRefresh();
            }
        });

        mCharacterListView.setOnTouchingLetterChangedListener(this);

        mListView.setOnItemClickListener(new ItemClickListener());
        mListView.setOnItemLongClickListener(new ItemLongClickListener());
        hideLoading();
    }

    private class ItemLongClickListener extends PinnedHeaderListView.PinnedItemLongClickListener {

        @Override
        public boolean onSectionLongClick(AdapterView<?> parent, View view, int position, long id) {
            return true;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, int internalPosition, long id) {
            CrossGroupMember item = adapter.getItem(position, internalPosition);
            return AbsCrossContactListFragment.this.onItemLongClick(parent, view, position, internalPosition, item, choiceMode);
        }
    }

    private class ItemClickListener extends PinnedHeaderListView.PinnedItemClickListener {

        @Override
        public void onHeaderClick(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, int internalPosition, long id) {
            CrossGroupMember item = adapter.getItem(position, internalPosition);
            AbsCrossContactListFragment.this.onItemClick(parent, view, position, internalPosition, item, choiceMode);
        }


    }

    protected abstract boolean onItemLongClick(AdapterView<?> parent, View view, int position, int internalPosition, CrossGroupMember item, int choiceMode);

    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, int internalPosition, CrossGroupMember item, int choiceMode);

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactCallbackView createPresenter() {
        return this;
    }

    /**
     * The adapter is created here rather than in onViewCreated. It must exist before
     * setChoiceCache so that the selection reaches it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = createAdapter();
        if (adapter == null) {
            throw new RuntimeException("adapter is null，gao mao xian.");
        }
        adapter.setMode(choiceMode);
        setChoiceCache(choiceCache);
        mListView.setAdapter(adapter);

        loadList();

    }

    protected void loadList() {
        loadMembers();
    }

    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 为空的业务判断
     */
    protected void updateEmptyView() {
        if (adapter == null || adapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    protected abstract AbsCrossContactAdapter createAdapter();

    /**
     * 加载当前分组群成员
     */
    public void loadMembers() {
        requestMembers(gid, crossCalendarId);
    }

    protected boolean isRequestAllowed() {
        return true;
    }

    /**
     * Nothing is requested without a source user id, so the list stays empty and the loading state
     * is unchanged.
     */
    protected void requestMembers(String gid, String calendarId) {
        if (TextUtils.isEmpty(sourceUserId)) {
            return;
        }
        if (isRequestAllowed()) {
            presenter.updateUser(gid, sourceUserId, calendarId);
        }
    }


    /**
     * The index maps a letter to its section and offsets by any list header views. A letter with
     * no section jumps to the top.
     */
    @Override
    public void onLetterSelected(int i, String cha) {
        mLetterTv.setVisibility(View.VISIBLE);
        TextViewUtils.setSpannableText(mLetterTv, cha);
        int charPos = adapter.getSectionPosition(cha);
        if (charPos != -1) {
            charPos += mListView.getHeaderViewsCount();
        } else {
            charPos = 0;
        }
        mListView.setSelection(charPos);
    }


    @Override
    public void onTouchReleased() {
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
    }

    @Override
    public void onProgress(int size) {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * For the member request (997) this shows the loading view unless a pull-to-refresh is already
     * showing its own indicator.
     */
    @Override
    public void onMessage(int reqType, String param) {
        if (reqType == 997) {
            if (!PtrUtil.isRefreshing(mRefreshLayout)) {
                showLoading();
            }
        }
    }

    /**
     * Responses whose signature does not match this fragment are dropped. The loading view is
     * hidden first, so a stale reply still ends the spinner.
     */
    @Override
    public void onSuccess(int reqType, Object object) {
        if (reqType == 997) {
            hideLoading();
            CrossGroupMemberList l = (CrossGroupMemberList) object;
            if (!IdentityUtils.matchesSignature(this, l)) {
                return;
            }

            memberList = l;
            PtrUtil.setRefreshing(false, mRefreshLayout);
            bindMembers(l);
            // 成功之后上报数据更新
            CrossContactEvent.postResult(l);

            updateCharacterList();
            updateEmptyView();

        }
    }

    protected void bindMembers(CrossGroupMemberList l) {
        adapter.setResult(l);
    }

    /**
     * The side index is hidden when the adapter has no sections.
     */
    protected void updateCharacterList() {
        if (adapter != null && adapter.getSectionNames() != null && adapter.getSectionNames().size() != 0) {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(getCharacters());
        } else {
            mCharacterListView.setVisibility(View.GONE);
        }
    }

    protected List<String> getCharacters(){
        return adapter.getSectionNames();
    }

    /**
     * The empty view is updated only for a response that belongs to this fragment.
     */
    @Override
    public void onFailure(int reqType, Object object) {
        if (reqType == 997) {
            PtrUtil.setRefreshing(false, mRefreshLayout);
            hideLoading();
            if (IdentityUtils.matchesSignature(this, (CrossGroupMemberList) object)) {
                PtrUtil.setRefreshing(false, mRefreshLayout);
                updateEmptyView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.stopLoading();
        }
    }

    /**
     * Returns true when it popped a child fragment, so the host should not handle the back press
     * itself.
     */
    public boolean onBackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * May be called before the adapter exists; the cache is kept and applied in onActivityCreated.
     */
    public ContactSelection getChoiceCache() {
        return choiceCache;
    }

    public void setChoiceCache(ContactSelection cache) {
        this.choiceCache = cache;
        if (adapter != null) {
            adapter.applySelection(transformChoiceCache(cache));
        }
    }

    protected ContactSelection transformChoiceCache(ContactSelection cache) {
        return cache;
    }

    /**
     * Shows the refresh indicator before requesting. If sourceUserId is empty, no request is made
     * and the indicator is not turned off here.
     */
    @Override
    public void onRefresh() {
        PtrUtil.setRefreshing(true, mRefreshLayout);
        requestMembers(gid, crossCalendarId);
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

}
