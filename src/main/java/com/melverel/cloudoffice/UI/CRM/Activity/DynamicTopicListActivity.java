package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.DynamicTopicListFragment;
import com.melverel.cloudoffice.UI.CRM.event.NamedEvent;
import com.melverel.cloudoffice.UI.Calendar.util.SearchLinkRouter;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Lists dynamics filtered by comma-separated topic tags and an optional keyword. Tags can be
 * removed by tapping them or added through NamedEvent, and each change re-runs the search.
 */
public class DynamicTopicListActivity extends AbsDynamicCloseActivity implements DynamicTopicListFragment.DynamicTopicListCallback {

    private static final String TOPIC_TOPIC_EXTRA = "TOPIC_TOPIC_EXTRA";
    private static final String TOPIC_KEYWORD_EXTRA = "TOPIC_KEYWORD_EXTRA";
    private static final String TOPIC_GID_EXTRA = "TOPIC_GID_EXTRA";

    private String topic;
    private String keyword;
    private String gid;
    private DynamicTopicListFragment listFragment;
    @BindView(R.id.tag_list)
    TagGroup tag_list;


    @BindView(R.id.search_view)
    YYWSearchView search_view;

    @BindView(R.id.tv_dynamic_count)
    TextView mDynamicCountTv;

    private int dynamicCount;


    public static void launch(Context context, String topic, String keyword, String gid) {
        MethodBeat.i(50747);
        Intent intent = new Intent(context, DynamicTopicListActivity.class);
        intent.putExtra(TOPIC_TOPIC_EXTRA, topic);
        // An empty keyword is left out, so the receiver reads it back as null.
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra(TOPIC_KEYWORD_EXTRA, keyword);
        }
        intent.putExtra(TOPIC_GID_EXTRA, gid);
        // NEW_TASK lets this be started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(50747);
    }

    public static void launchTopic(Context context, String topic, String gid) {
        MethodBeat.i(50748);
        launch(context, topic, "", gid);
        MethodBeat.o(50748);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(50749);
        super.onCreate(savedInstanceState);
        // Registered first so NamedEvent is delivered. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        closeEnabled = true;

        if (savedInstanceState != null) {
            // Only topic and gid are saved in onSaveInstanceState, so keyword is always null after
            // recreation. The search box text is restored by the view itself, if at all.
            topic = savedInstanceState.getString(TOPIC_TOPIC_EXTRA);
            keyword = savedInstanceState.getString(TOPIC_KEYWORD_EXTRA);
            gid = savedInstanceState.getString(TOPIC_GID_EXTRA);
            // The fragment manager re-adds the fragment on recreation, so it is looked up by tag
            // instead of being added twice.
            listFragment = (DynamicTopicListFragment) getSupportFragmentManager().findFragmentByTag("TAG_DynamicTopicListFragment");

        } else {
            topic = getIntent().getStringExtra(TOPIC_TOPIC_EXTRA);
            gid = getIntent().getStringExtra(TOPIC_GID_EXTRA);
            keyword = getIntent().getStringExtra(TOPIC_KEYWORD_EXTRA);
            listFragment = DynamicTopicListFragment.newInstance(topic, keyword, gid, false);

            getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment, "TAG_DynamicTopicListFragment").commit();
        }

        if (!TextUtils.isEmpty(topic)) {
            // For example, "a,b" becomes the two tags "a" and "b". The same comma is used to join
            // tags back in search().
            tag_list.setTags(topic.split(","));
        } else {
            tag_list.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(keyword)) {
            search_view.setText(keyword);
        }
        // Search mode is on only while at least one tag is shown.
        listFragment.setSearchMode(tag_list.getTagCount() <= 0 ? false : true);

        tag_list.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(View tagLayout, View v, Object state, String text, boolean isEdit) {
                MethodBeat.i(50950);
                // Tapping a tag removes it, then searches again with the remaining tags and the
                // current text.
                tag_list.removeTag(text);
                if (listFragment != null) {
                    listFragment.startSearch(TextUtils.join(",", tag_list.getTags()), search_view.getEditText().getText().toString());
                }
                if (tag_list.getTagCount() == 0) {
                    tag_list.setVisibility(View.GONE);
                } else {
                    tag_list.setVisibility(View.VISIBLE);
                }
                listFragment.setSearchMode(tag_list.getTagCount() <= 0 ? false : true);
                MethodBeat.o(50950);
            }
        });

        search_view.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(50769);
                // Clearing the box resets the keyword to empty straight away instead of waiting
                // for a submit.
                if (TextUtils.isEmpty(newText.trim())) {
                    listFragment.startSearch(TextUtils.join(",", tag_list.getTags()), "");
                    hideInput(search_view);
                }
                boolean handled = super.onQueryTextChange(newText);
                MethodBeat.o(50769);
                return handled;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(50770);
                // Blank submissions are ignored, so an all-space query never triggers a search.
                if (!TextUtils.isEmpty(query.trim())) {
                    listFragment.startSearch(TextUtils.join(",", tag_list.getTags()), query);
                    search_view.clearFocus();
                    hideInput(search_view);
                }
                boolean handled = super.onQueryTextSubmit(query);
                MethodBeat.o(50770);
                return handled;
            }
        });

        // Delayed so the focus the view takes during layout is cleared after it is granted. This
        // keeps the keyboard from opening on entry.
        search_view.postDelayed(() -> clearSearchFocus(), 100);
        search_view.setQueryHint(getString(R.string.cqn));
        MethodBeat.o(50749);
    }

    private void clearSearchFocus() {
        MethodBeat.i(50763);
        search_view.clearFocus();
        MethodBeat.o(50763);
    }

    @Override
    public void onListUpdated() {
        MethodBeat.i(50750);
        if (search_view != null) {
            search_view.clearFocus();
        }
        MethodBeat.o(50750);
    }

    @Override
    public void onCountChanged(int count) {
        MethodBeat.i(50751);
        this.dynamicCount = count;
        mDynamicCountTv.setText(getString(R.string.az5, count));
        // The count is hidden when there are zero results.
        mDynamicCountTv.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(50751);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(50752);
        super.onPause();
        onListUpdated();
        MethodBeat.o(50752);
    }

    public void onEventMainThread(NamedEvent namedEvent) {
        MethodBeat.i(50753);
        // Adds the named tag and searches again. The tag row is shown even if it was hidden.
        tag_list.addTag(namedEvent.getName());
        if (listFragment != null) {
            listFragment.startSearch(TextUtils.join(",", tag_list.getTags()), search_view.getEditText().getText().toString());
        }
        tag_list.setVisibility(View.VISIBLE);
        listFragment.setSearchMode(tag_list.getTagCount() > 0);
        MethodBeat.o(50753);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(50754);
        super.onPostCreate(savedInstanceState);
        setFitsSystemWindowsPadding(findViewById(R.id.root_layout), true);
        MethodBeat.o(50754);
    }

    @Override
    protected int getTitleResId() {
        return R.string.d5n;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(50755);
        super.onSaveInstanceState(outState);
        outState.putString(TOPIC_TOPIC_EXTRA, TextUtils.join(",", tag_list.getTags()));
        outState.putString(TOPIC_GID_EXTRA, gid);
        MethodBeat.o(50755);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(50756);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(50756);
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(50757);
        if (listFragment != null) {
            listFragment.scrollToAnchor();
        }
        MethodBeat.o(50757);
    }

    @Override
    public void onShare() {
        MethodBeat.i(50758);
        ArrayList<String> tags = getTagList();
        String title = SearchLinkRouter.buildDynamicTitle(tags, search_view.getEditText().getText().toString());
        String text = SearchLinkRouter.buildDynamicSearchUrl(gid, tags, search_view.getEditText().getText().toString());

        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getAccount().findGroup(gid);
        // Sharing is skipped silently if gid matches no group of the account.
        if (group == null) {
            MethodBeat.o(50758);
            return;
        }

        ShareHelper.shareToContactChoiceWithTitle(this, R.id.share_dynamic, R.string.d52, MessageCard.create(title, group.getUrl(), text), gid, false, true, false);
        MethodBeat.o(50758);
    }

    @Override
    public void onCopy() {
        MethodBeat.i(50759);
        ArrayList<String> tags = getTagList();
        String title = SearchLinkRouter.buildDynamicTitle(tags, search_view.getEditText().getText().toString());
        String text = SearchLinkRouter.buildDynamicSearchUrl(gid, tags, search_view.getEditText().getText().toString());
        // The clipboard gets the URL, then "#" and a newline, then the title.
        DisplayUtil.copyToClipboard(text + "#\n" + title, DynamicTopicListActivity.this);
        MethodBeat.o(50759);
    }

    private ArrayList<String> getTagList() {
        MethodBeat.i(50760);
        ArrayList<String> tags = new ArrayList<>();
        for (String tag : tag_list.getTags()) {
            tags.add(tag);
        }
        MethodBeat.o(50760);
        return tags;
    }

    @Override
    public void onInputShown() {
        MethodBeat.i(50761);
        // While the input shows the window resizes for the keyboard, and the count is hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDynamicCountTv.setVisibility(View.GONE);
        MethodBeat.o(50761);
    }

    @Override
    public void onInputHidden() {
        MethodBeat.i(50762);
        // Once the input hides the window pans instead, and the count is shown only if a positive
        // count was seen before.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mDynamicCountTv.setVisibility(dynamicCount > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(50762);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oc;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
