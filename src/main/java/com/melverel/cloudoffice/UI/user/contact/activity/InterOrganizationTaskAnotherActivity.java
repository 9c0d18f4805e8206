package com.melverel.cloudoffice.UI.user.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.DefaultContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceViewerWithSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.adapter.CrossGroupContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CharBarLayout;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨团队群选择成员
 */
public class InterOrganizationTaskAnotherActivity extends BaseActivity implements AdapterView.OnItemClickListener, ContactChoiceViewerWithSearchFragment.SearchCallback, ContactChoiceFragment.OnContactChosenListener, RightCharacterListView.OnLetterChangedListener {

    @BindView(R.id.list)
    PinnedHeaderListView mListView;

    protected ContactChoiceViewerWithSearchFragment choiceViewerFragment;

    private String title;

    private String eventBusTag;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;

    /**
     * Optional binding, so this is null when the layout has no tv_letter_show. onTouchReleased
     * checks for that.
     */
    @BindView(R.id.tv_letter_show)
    @Nullable
    TextView mLetterTv;

    @BindView(R.id.charBar)
    CharBarLayout charBar;

    /**
     * Holds the members passed in the "list" extra. It is also the source for search filtering and
     * letter positions.
     */
    private CrossGroupContactAdapter contactAdapter;

    //是否显示去掉btn
    private boolean showUnSelect = false;

    @Override
    public int getLayoutResId() {
        return R.layout.a6v;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62889);
        super.onCreate(savedInstanceState);
        // Falls back to a string resource when the caller passed no title or an empty one.
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.c5n);
        }
        setTitle(title);

        contactAdapter = new CrossGroupContactAdapter(this);
        contactAdapter.setShowSubtitle(true);
        mListView.setAdapter(contactAdapter);
        mListView.setOnItemClickListener(this);
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        eventBusTag = getIntent().getStringExtra("eventBusTag");
        // Passed to the adapter as received, so it is null if the extra is absent.
        ArrayList<CrossGroupMember> contactList = getIntent().getParcelableArrayListExtra("list");
        showUnSelect = getIntent().getBooleanExtra("showUnSelect", false);
        contactAdapter.setData(contactList);
        autoScrollBackLayout.init();
        // Must run after setData, since the bar is built from the adapter's characters.
        updateCharacterBar();

        // Add the fragment only on a fresh start. After recreation the FragmentManager restores it
        // under the same tag, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder builder = new ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder();
            builder.setEventBusFlag((String) null);
            builder.setAutoSearch(true);
            builder.setShowChoiceViewer(true);
            builder.setAutoUpdateCache(true);
            builder.setShowPrior(true);
            choiceViewerFragment = builder.create(ContactChoiceViewerWithSearchFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_choice_container, choiceViewerFragment, "tag_choice_viewer_with_search").commit();
        } else {
            choiceViewerFragment = (ContactChoiceViewerWithSearchFragment) getSupportFragmentManager().findFragmentByTag("tag_choice_viewer_with_search");
        }

        MethodBeat.o(62889);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(62890);
        // The extra action appears only when the caller asked for it. Its icon is cleared so it
        // shows as a text title.
        if (showUnSelect) {
            getMenuInflater().inflate(R.menu.j, menu);
            MenuItem menuItem = menu.findItem(R.id.action_add);
            menuItem.setIcon(0);
            menuItem.setTitle(R.string.anr);
        }
        boolean b = super.onCreateOptionsMenu(menu);
        MethodBeat.o(62890);
        return b;
    }

    /**
     * The unselect action publishes a ContactSelection with no contact chosen under the caller's
     * eventBusTag, then closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(62891);
        if (item.getItemId() == R.id.action_add) {
            ContactSelection selection = new ContactSelection();
            selection.updateSignAndMode(eventBusTag, 64);
            finish();
        }
        boolean b = super.onOptionsItemSelected(item);
        MethodBeat.o(62891);
        return b;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(62892);
        super.onDestroy();
        MethodBeat.o(62892);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }


    public static void start(Activity activity, String title, ArrayList<CrossGroupMember> contactList) {
        MethodBeat.i(62893);
        startWithTag(activity, title, null, contactList);
        MethodBeat.o(62893);
    }

    public static void startWithTag(Activity activity, String title, String eventFlagTag, ArrayList<CrossGroupMember> contactList) {
        MethodBeat.i(62894);
        startWithOptions(activity, title, eventFlagTag, contactList, false);
        MethodBeat.o(62894);
    }

    /**
     * Extra keys written here must match the ones onCreate reads. contactList travels as a
     * parcelable list, so a large list counts against the Binder transaction size limit.
     */
    public static void startWithOptions(Activity activity, String title, String eventFlagTag, ArrayList<CrossGroupMember> contactList, boolean showUnSelect) {
        MethodBeat.i(62895);
        Intent intent = new Intent(activity, InterOrganizationTaskAnotherActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("eventBusTag", eventFlagTag);
        intent.putExtra("list", contactList);
        intent.putExtra("showUnSelect", showUnSelect);
        activity.startActivity(intent);
        MethodBeat.o(62895);
    }

    /**
     * Single pick: the tapped member's group and user fields are published under eventBusTag with
     * mode 64, and the screen closes at once.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(62896);
        final CrossGroupMember member = (CrossGroupMember) contactAdapter.getItem(position);
        ContactSelection selection = new ContactSelection();
        selection.selectContactWithDetails(member.getGid(), member.getUserId(), member.getUserName(), member.getUserFace(), member.getGpName(), member.getGpAvatar());
        selection.updateSignAndMode(eventBusTag, 64);
        finish();
        MethodBeat.o(62896);
    }

    protected void updateCharacterBar() {
        MethodBeat.i(62897);

        // Hidden when the adapter has no index letters, as with an empty or null member list.
        if (contactAdapter == null || contactAdapter.getCharacters() == null || contactAdapter.getCharacters().size() == 0) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(getCharacterList());
        }

        MethodBeat.o(62897);
    }

    protected List<String> getCharacterList() {
        MethodBeat.i(62898);
        List<String> characters = contactAdapter.getCharacters();
        MethodBeat.o(62898);
        return characters;
    }

    @Override
    public boolean onSearchQuery(String query) {
        MethodBeat.i(62899);
        List<CrossGroupMember> crossGroupMemberList;
        // Searches only the members already handed to this screen. Matching runs for every query,
        // the empty one included.
        crossGroupMemberList = Stream
                .of(contactAdapter.getItems())
                .filter(member -> matchesContact(query, member))
                .collect(Collectors.toList());

        // 更新搜索界面
        List<CloudContact> contactList = new ArrayList<>();
        // Each match is copied into a CloudContact, the type the search result fragment takes.
        // Remark fields are carried along with the identity fields.
        for (CrossGroupMember member : crossGroupMemberList) {
            CloudContact contact = new CloudContact();
            contact.setGid(member.getGid());
            contact.setUserId(member.getUserId());
            contact.setUserName(member.getUserName());
            contact.setFaceUrl(member.getUserFace());
            contact.setGroupName(member.getGpName());
            contact.setAvatar(member.getGpAvatar());
            contact.setFirstCharacter(member.getFirstCharacter());
            contact.setRemarkName(member.getRemarkName());
            contact.setRemarkPinYin(member.getRemarkPinYin());
            contactList.add(contact);
        }
        // An empty query hides the result panel instead of listing every member.
        if (TextUtils.isEmpty(query)) {
            hideSearchResult();
        } else {
            showSearchResult();
            // Results are pushed only when the result fragment is a
            // DefaultContactSearchChoiceFragment.
            if (contentFragment instanceof DefaultContactSearchChoiceFragment) {
                ((DefaultContactSearchChoiceFragment) contentFragment).updateSearchResults(contactList, query);
            }
        }


        MethodBeat.o(62899);
        return false;
    }

    /**
     * Plain substring match that is case-sensitive on name, id and remark. Null or empty fields
     * never match. Example: keyword "zh" fails against allCharacter "ZhangSan" directly but
     * matches through the lowercased "zhangsan".
     */
    private static boolean matchesContact(String keyword, CrossGroupMember member) {
        MethodBeat.i(62906);
        boolean matched = (!TextUtils.isEmpty((member.getUserName())) &&
                member.getUserName().contains(keyword))
                || (!TextUtils.isEmpty((member.getUserId())) &&
                member.getUserId().contains(keyword))
                || (!TextUtils.isEmpty((member.getRemarkName())) &&
                member.getRemarkName().contains(keyword))
                || (!TextUtils.isEmpty((member.getAllCharacter())) && member.getAllCharacter().contains(keyword))
                || (!TextUtils.isEmpty((member.getAllCharacter())) && member.getAllCharacter().toLowerCase().contains(keyword));

        MethodBeat.o(62906);
        return matched;

    }

    /**
     * Created on the first non-empty query, then shown and hidden rather than replaced.
     */
    protected Fragment contentFragment;

    protected void showSearchResult() {
        MethodBeat.i(62900);

        if (contentFragment != null) {
            if (!contentFragment.isVisible()) {
                // commitAllowingStateLoss keeps a query that arrives after onSaveInstanceState
                // from throwing. The show/hide change may then be lost on recreation.
                getSupportFragmentManager().beginTransaction().show(contentFragment).commitAllowingStateLoss();
            }
        } else {
            contentFragment = createSearchResultFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, contentFragment, getSearchResultTag()).commitAllowingStateLoss();
        }

        MethodBeat.o(62900);
    }

    protected void hideSearchResult() {
        MethodBeat.i(62901);
        if (contentFragment != null && contentFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(contentFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(62901);
    }


    /**
     * Choice mode 1. It uses the same eventBusTag as this
     * activity.
     */
    protected Fragment createSearchResultFragment() {
        MethodBeat.i(62902);
        FilterAccountContactSearchChoiceFragment.Builder builder = new FilterAccountContactSearchChoiceFragment.Builder();
        builder.setChoiceMode(1);
        builder.setChoiceSign(eventBusTag);
        AbsContactListFragment contentFragment = builder.newFragment(FilterAccountContactSearchChoiceFragment.class);
        MethodBeat.o(62902);
        return contentFragment;
    }


    @Override
    public void onContactChosen(CloudContact contact, String eventFlag, int checkStatus) {
        MethodBeat.i(62903);
        // A contact picked from search is published the same way as a list tap, with mode 64, and
        // then the screen closes.
        hideSearchResult();
        ContactSelection selection = new ContactSelection();
        selection.select(contact);
        selection.updateSignAndMode(eventBusTag, 64);
        finish();
        MethodBeat.o(62903);

    }

    /**
     * Nothing to track, because every pick finishes the activity immediately.
     */
    @Override
    public void onSelectedCountChanged(int selectCount) {

    }

    @Override
    public void onLetterSelected(int i, String s) {
        MethodBeat.i(62904);
        mLetterTv.setVisibility(View.VISIBLE);
        TextViewUtils.setSpannableText(mLetterTv, s);

        // -1 means no entry for that letter, so the list jumps to the top. Otherwise header views
        // are added because setSelection counts them. Example: letter at adapter position 5 with 1
        // header gives list position 6.
        int position = contactAdapter.getPositionForLetter(s);
        if (position != -1) {
            position += mListView.getHeaderViewsCount();
        } else {
            position = 0;
        }
        mListView.setSelection(position);
        MethodBeat.o(62904);
    }

    @Override
    public void onTouchReleased() {
        MethodBeat.i(62905);
        // Hides and resets only while the letter bubble is showing, so repeated releases do
        // nothing.
        if (mLetterTv != null && mCharacterListView != null) {
            if (mLetterTv.getVisibility() == View.VISIBLE) {
                mLetterTv.setVisibility(View.GONE);
                mCharacterListView.reset();
            }
        }
        MethodBeat.o(62905);
    }

    /**
     * Tag under which showSearchResult adds the result fragment.
     */
    protected String getSearchResultTag() {
        return "tag_search_result";
    }
}
