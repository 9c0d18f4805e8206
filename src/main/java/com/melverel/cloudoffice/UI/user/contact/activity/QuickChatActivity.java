package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.MsgSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactListNormalShowFragment;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Screen that shows the contact list and swaps to a message search fragment while the search box
 * holds text.
 */
public class QuickChatActivity extends BaseActivity {

    private ContactListNormalShowFragment contactFragment;

    private MsgSearchFragment msgSearchFragment;

    private InputMethodManager inputMethodManager;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.iv_close)
    ImageView iv_close;


    @OnClick(R.id.iv_close)
    public void onExitClick() {
        MethodBeat.i(62787);
        finish();
        MethodBeat.o(62787);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62788);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // On a fresh start both fragments are built here, but only the contact list is added; the
        // search fragment is added later by the query listener.
        if (savedInstanceState == null) {
            AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
            builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                    .setContactFrom(0)
                    .setShowCallChat(false)
                    .setShowAddMemberEnter(false)
                    .setGotoInfo(false);
            contactFragment = builder.newFragment(ContactListNormalShowFragment.class);
            msgSearchFragment = new MsgSearchFragment.Builder()
                    .setShowChatCall(false)
                    .build();
            getSupportFragmentManager().beginTransaction().add(R.id.container, contactFragment).commitAllowingStateLoss();
        } else {
            // After recreation the fragments come back from the saved bundle; either may be null
            // if it was not added when state was saved.
            restoreFragments(savedInstanceState);
        }
        // Runs on both paths; it does nothing when no contact fragment was restored.
        refreshContactList();
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(62844);
                hideInput(searchView);
                searchView.clearFocus();
                boolean result = super.onQueryTextSubmit(query);
                MethodBeat.o(62844);
                return result;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(62845);
                if (isFinishing()) {
                    MethodBeat.o(62845);
                    return false;
                }
                // Trimmed text drives the choice, so a query of only spaces counts as empty and
                // shows the contact list.
                String keyword = newText.trim();
                if (msgSearchFragment == null) {
                    MsgSearchFragment.Builder builder = new MsgSearchFragment.Builder()
                            .setShowChatCall(false);
                    msgSearchFragment = builder.build();
                }
                // A contact fragment is built only when none exists, so the field keeps referring
                // to the one already on screen.
                if (contactFragment == null) {
                    AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
                    builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                            .setContactFrom(0)
                            .setShowCallChat(false)
                            .setShowAddMemberEnter(false)
                            .setGotoInfo(false);
                    contactFragment = builder.newFragment(ContactListNormalShowFragment.class);
                }
                // Empty keyword: reset the search fragment if it is showing and put the contact
                // list back in the container.
                if (TextUtils.isEmpty(keyword)) {
                    if (msgSearchFragment.isAdded()) {
                        msgSearchFragment.refreshEmptyState();
                    }
                    // The contact fragment is never null here, as it is built above when missing,
                    // for example when it was not restored from state.
                    if (!contactFragment.isAdded()) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, contactFragment).commitAllowingStateLoss();
                        refreshContactList();
                    }
                } else {
                    // First non-empty keyword: the keyword is set before the replace so the
                    // fragment has it when it is attached; later keystrokes search inside the
                    // fragment already added.
                    if (!msgSearchFragment.isAdded()) {
                        msgSearchFragment.setKeyword(keyword);
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, msgSearchFragment).commitAllowingStateLoss();
                    } else {
                        msgSearchFragment.search(keyword);
                    }
                }
                // The trimmed keyword, not the raw text, is passed on to the base listener.
                boolean result = super.onQueryTextChange(keyword);
                MethodBeat.o(62845);
                return result;
            }
        });
        iv_close.setImageDrawable(ThemeDrawableUtils.tintDarkGrayCopy(iv_close.getDrawable()));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        MethodBeat.o(62788);
    }

    @Override
    public void hideInput(View from) {
        MethodBeat.i(62789);
        // Does nothing before the input manager is fetched at the end of onCreate, when the
        // manager reports inactive, or when no view is given.
        if (inputMethodManager != null && inputMethodManager.isActive() && (from != null))
            inputMethodManager.hideSoftInputFromWindow(from.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        MethodBeat.o(62789);
    }

    public void hideSearchInput() {
        MethodBeat.i(62790);
        hideInput(searchView);
        MethodBeat.o(62790);
    }

    public void saveFragments(Bundle outState) {
        MethodBeat.i(62791);
        // A fragment that is not added makes putFragment throw; the exception is swallowed. If the
        // contact fragment fails first, the search fragment is never saved.
        try {
            getSupportFragmentManager().putFragment(outState, "QuickChatActivity0", contactFragment);
            getSupportFragmentManager().putFragment(outState, "QuickChatActivity1", msgSearchFragment);
        } catch (IllegalStateException e) {
            // putFragment fails for a fragment that is not currently added
        }
        MethodBeat.o(62791);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(62792);
        saveFragments(outState);
        super.onSaveInstanceState(outState);
        MethodBeat.o(62792);
    }

    public void restoreFragments(Bundle savedInstanceState) {
        MethodBeat.i(62793);
        contactFragment = (ContactListNormalShowFragment) getSupportFragmentManager().getFragment(savedInstanceState, "QuickChatActivity0");
        msgSearchFragment = (MsgSearchFragment) getSupportFragmentManager().getFragment(savedInstanceState, "QuickChatActivity1");
        MethodBeat.o(62793);
    }

    /**
     * 刷新联系人列表
     */
    private void refreshContactList() {
        MethodBeat.i(62794);
        // The instanceof test only fails when the field is null, so it adds nothing to the null
        // check.
        if (contactFragment != null && contactFragment instanceof ContactListNormalShowFragment) {
            contactFragment.reloadLater();
        }
        MethodBeat.o(62794);
    }

    public static void start(Context context) {
        MethodBeat.i(62795);
        Intent intent = new Intent(context, QuickChatActivity.class);
        context.startActivity(intent);
        MethodBeat.o(62795);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(62796);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(62796);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(62797);
        // Back leaves the screen when the contact fragment returns true, or when no contact
        // fragment exists.
        if (contactFragment == null || contactFragment.onBackPressed()) {
            super.onBackPressed();
        }
        MethodBeat.o(62797);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bj;
    }

    @Override
    protected int getTitleResId() {
        return R.string.ei;
    }

    @Override
    public void onThemeChanged() {
        MethodBeat.i(62798);
        super.onThemeChanged();
        if (contactFragment != null && contactFragment instanceof ContactListNormalShowFragment) {
            contactFragment.finishRefresh();
        }
        MethodBeat.o(62798);
    }
}
