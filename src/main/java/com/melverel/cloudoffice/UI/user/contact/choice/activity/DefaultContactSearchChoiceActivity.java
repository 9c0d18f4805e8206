package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsContactChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.DefaultContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactListEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPositionEvent;
import com.melverel.cloudoffice.UI.user.contact.event.KeywordEvent;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.RelativeLayoutThatDetectsSoftKeyboard;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * 通讯录内部好友查找
 */

public class DefaultContactSearchChoiceActivity extends AbsContactChoiceActivity implements SearchView.OnQueryTextListener, ContactCallbackView {
    /**
     * Added and looked up under the tag "DefaultContactSearchFragmentTAG". Both places must use
     * the same tag.
     */
    protected SearchFragmentV2 searchFragment;
    @BindView(R.id.search)
    YYWSearchView mSearchView;
    @BindView(R.id.root_layout)
    RelativeLayoutThatDetectsSoftKeyboard mKeyboardLayout;
    @BindView(R.id.ok)
    View mOkView;
    protected DefaultContactSearchChoiceFragment listFragment;
    /**
     * Last text typed, kept so that a ContactListEvent can rerun the same search. It stays null
     * until the first change.
     */
    private String queryText = null;


    @Override
    public int getLayoutId() {
        return R.layout.aab;
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(64037);
        super.onCreate(bundle);
        EventBusUtil.register(this);
        MethodBeat.o(64037);
    }

    @Override
    public void onContactChosen(CloudContact contact, String sign, int label) {
        MethodBeat.i(64038);
        // The result is posted rather than delivered directly. The picker that opened this screen
        // matches it by sign and delivers it itself.
        ContactPositionEvent.post(contact, sign, label);
        finish();
        MethodBeat.o(64038);
    }

    /**
     * When false, window animations are suppressed both on open and on pause, so this screen swaps
     * in and out without a transition.
     */
    protected boolean isSearchPersistent() {
        return false;
    }

    @Override
    protected void onInitView(Bundle savedInstance) {
        MethodBeat.i(64039);
        super.onInitView(savedInstance);
        initFragment(savedInstance);


        if (!isSearchPersistent()) {
            overridePendingTransition(0, 0);
        }


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mSearchView.setQueryHint(getString(R.string.bo5));
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.requestFocus();
        // The ok button exists only in mode 2, matching the confirm item in
        // DefaultContactChoiceActivity.
        mOkView.setVisibility(choiceMode == 2 ? View.VISIBLE : View.GONE);
        // This must follow the visibility change, because updateOkButton returns early while the
        // button is not visible.
        updateOkButton();

        mKeyboardLayout.setKeyboardListener((shown, heightDiff) -> onKeyboardVisibilityChanged(shown, heightDiff));


        MethodBeat.o(64039);
    }

    private void onKeyboardVisibilityChanged(int shown, boolean heightDiff) {
        MethodBeat.i(64055);
        // This acts only while showResults is set. The boolean argument hides adapter when true
        // and shows it when false.
        if (hasChoiceViewer) {
            if (heightDiff) {
                choiceContainer.setVisibility(View.GONE);
            } else {
                choiceContainer.setVisibility(View.VISIBLE);
            }
        }
        MethodBeat.o(64055);
    }

    protected void initFragment(Bundle savedInstance) {
        MethodBeat.i(64040);
        // On a fresh start the search fragment is created. After recreation the fragment manager
        // has already restored it, so it is looked up by tag instead of a second copy being added.
        if (savedInstance == null) {
            ensureSearchFragment();
        } else {
            searchFragment = (SearchFragmentV2) getSupportFragmentManager()
                    .findFragmentByTag("DefaultContactSearchFragmentTAG");
        }
        MethodBeat.o(64040);
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        MethodBeat.i(64041);
        ContactChoiceFragment.ChoiceFragmentBuilder builder = new ContactChoiceFragment.ChoiceFragmentBuilder();
        builder.setGid(gid)
                .setContactFrom(fromType)
                .setCateId(cateId)
                .setChoiceMode(choiceMode)
                .setChoiceCache(choiceParams);
        builder.setChoiceSign(choiceSign);
        // Kept so that onSearchResult can push results straight into this fragment.
        listFragment = builder.newFragment(DefaultContactSearchChoiceFragment.class);
        MethodBeat.o(64041);
        return listFragment;
    }

    @Override
    public void onSuccess(int flag, Object object) {

    }

    @Override
    protected void onPause() {
        MethodBeat.i(64042);
        super.onPause();
        if (!isSearchPersistent()) {
            overridePendingTransition(0, 0);
        }
        MethodBeat.o(64042);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView default, since a search already runs on
        // every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        MethodBeat.i(64043);
        queryText = query;
        // Every change runs a search, including the empty string left when the field is cleared.
        doSearch(query);
        MethodBeat.o(64043);
        return true;
    }

    @Override
    public void onProgress(int state) {
    }

    @Override
    public void onFailure(int flag, Object object) {
        MethodBeat.i(64044);
        // Only flag 985 carries a ContactSearchResult2, and other flags are ignored. Anything else
        // arriving under 985 fails the cast.
        if (flag == 985) {
            ContactSearchResult2 result = (ContactSearchResult2) object;
            listFragment.updateSearchResults(result.getContacts(), result.getCursor());
            // A null or empty cursor brings the search fragment back. A non-empty cursor is posted
            // as the new query and the fragment is hidden.
            if (TextUtils.isEmpty(result.getCursor())) {
                showSearchFragment();
            } else {
                QueryChangedEvent.post(result.getCursor());
                hideSearchFragment();
            }
        }
        MethodBeat.o(64044);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onMessage(int code, String error) {
    }

    @Override
    protected int getTitleResId() {
        // 0 means no title resource, because the search view takes the title area.
        return 0;
    }


    @Override
    protected void onDestroy() {
        MethodBeat.i(64045);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(64045);
    }

    @OnClick(R.id.ok)
    public void onOkBtnClick() {
        MethodBeat.i(64046);
        // The choice sign is posted so that the opening picker confirms its own selection. This
        // screen only closes.
        KeywordEvent.post(choiceSign);
        finish();
        MethodBeat.o(64046);
    }

    protected void doSearch(String query) {
        MethodBeat.i(64047);
        presenter.selectUser(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(),
                gid, cateId, query);
        MethodBeat.o(64047);
    }

    protected void ensureSearchFragment() {
        MethodBeat.i(64048);
        // The fragment is added only once. Later calls refresh the existing one rather than
        // stacking another under the same tag.
        if (searchFragment == null) {
            searchFragment = SearchFragmentV2.newInstance(9, gid);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, searchFragment, "DefaultContactSearchFragmentTAG")
                    .commit();
        } else {
            searchFragment.refresh();
        }
        MethodBeat.o(64048);
    }

    protected void hideSearchFragment() {
        MethodBeat.i(64049);
        // No transactions run once the screen is finishing. commitAllowingStateLoss lets results
        // that arrive after state was saved still toggle the fragment without throwing.
        if (isFinishing()) {
            MethodBeat.o(64049);
            return;
        }
        if (searchFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(searchFragment)
                    .commitAllowingStateLoss();
        }
        MethodBeat.o(64049);
    }

    protected void showSearchFragment() {
        MethodBeat.i(64050);
        if (isFinishing()) {
            MethodBeat.o(64050);
            return;
        }
        // show may run before any fragment exists, so ensure it first. If it already exists, this
        // also refreshes it.
        ensureSearchFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .show(searchFragment)
                .commitAllowingStateLoss();
        MethodBeat.o(64050);
    }

    protected void updateOkButton() {
        MethodBeat.i(64051);
        // Nothing to update while the button is hidden, which is every mode except 2.
        if (mOkView.getVisibility() != View.VISIBLE) {
            MethodBeat.o(64051);
            return;
        }
        ContactSelection viewerData = getChoiceParams();
        if (viewerData == null) {
            MethodBeat.o(64051);
            return;
        }
        // Enabled only with at least one choice, so an empty selection can't be confirmed.
        mOkView.setEnabled(viewerData.getChoices().size() > 0);
        MethodBeat.o(64051);
    }

    @Override
    public void onViewerUpdated(String choiceSign, int resId, ContactEntryList contactEntryList, ContactSelection defaultImplement) {
        MethodBeat.i(64052);
        updateOkButton();
        MethodBeat.o(64052);
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        return this;
    }


    public void onEventMainThread(SearchKeyword keyword) {
        MethodBeat.i(64053);
        if (keyword != null) {
            mSearchView.setText(keyword.getQuery());
        }
        MethodBeat.o(64053);
    }

    public void onEventMainThread(ContactListEvent event) {
        MethodBeat.i(64054);
        // The contact list changed, so the last query is rerun. This is skipped while the field is
        // null or empty.
        if (event != null && !TextUtils.isEmpty(queryText)) {
            doSearch(queryText);
        }
        MethodBeat.o(64054);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }
}
