package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.AbsNewsTopicExistListFragment;
import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicExistListForAddFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.TintedBitmapDrawable;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * @ 添加主题列表
 */

public class NewsTopicExistListForAddActivity extends AbsNewsTopicExistListActivity {

    @Override
    protected AbsNewsTopicExistListFragment createFragment() {
        MethodBeat.i(71328);
        AbsNewsTopicExistListFragment.TopicFragmentArgsBuilder builder = new AbsNewsTopicExistListFragment.TopicFragmentArgsBuilder();
        builder.setGid(topicGroupId);
        builder.setTopicList(topic);
        AbsNewsTopicExistListFragment fragment = builder.create(NewsTopicExistListForAddFragment.class);
        MethodBeat.o(71328);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(71329);
        // Menu.FIRST is the id that onOptionsItemSelected checks to start the topic search.
        MenuItem menuItem = menu.add(0, Menu.FIRST, 0, R.string.dj);
        menuItem.setIcon(new TintedBitmapDrawable(getResources(), R.drawable.a5n, ThemeDrawableUtils.themePrimaryColor(this),
                ThemeDrawableUtils.themeTertiaryColor(this), ThemeDrawableUtils.themeQuaternaryColor(this)));
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        boolean created = super.onCreateOptionsMenu(menu);
        MethodBeat.o(71329);
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(71330);
        if (item.getItemId() == Menu.FIRST) {
            startTopicSearch();
        }
        // The parent still receives every item, including the search item handled just above.
        boolean selected = super.onOptionsItemSelected(item);
        MethodBeat.o(71330);
        return selected;
    }

    @Override
    protected void startTopicSearch() {
        MethodBeat.i(71331);
        // Search is refused once 9 or more tags are held, which caps how many topics can be added
        // through search.
        if (topic != null && topic.getTagCount() >= 9) {
            ToastUtils.showResString(this, R.string.bvu, new Object[0]);
            MethodBeat.o(71331);
            return;
        }
        super.startTopicSearch();
        MethodBeat.o(71331);
    }

    @Override
    protected void onTopicSelected(TopicTagList topicTagList) {
        MethodBeat.i(71332);
        if (topicTagList == null) {
            MethodBeat.o(71332);
            return;
        }
        // The first selection is adopted as-is. Later selections are merged by id, so duplicates
        // are skipped and existing tags keep their order.
        if (topic == null) {
            topic = topicTagList;
        } else {
            for (TopicTag tag : topicTagList.getTags()) {
                if (!topic.containsId(tag.getId())) {
                    topic.addTag(tag);
                }
            }
            // The fragment is refreshed only after a merge, not when the first list is adopted.
            if (fragment != null) {
                fragment.setTopicList(topic);
            }
        }
        MethodBeat.o(71332);
    }

    @Override
    protected boolean onFinishRequested() {
        MethodBeat.i(71333);
        // The result is set before the parent finishes, so the caller receives the current list on
        // every way out: finish, back, and done.
        returnResult();
        boolean finishRequested = super.onFinishRequested();
        MethodBeat.o(71333);
        return finishRequested;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(71334);
        returnResult();
        super.onBackPressed();
        MethodBeat.o(71334);
    }

    @Override
    protected void onDoneAction() {
        MethodBeat.i(71335);
        returnResult();
        MethodBeat.o(71335);
    }

    private void returnResult() {
        MethodBeat.i(71336);
        Intent intent = new Intent();
        // topic may be null here if nothing was ever selected; RESULT_OK is still returned.
        intent.putExtra("key_topic_list", topic);
        setResult(RESULT_OK, intent);
        MethodBeat.o(71336);
    }

    @Override
    protected int getTitleRes() {
        return R.string.bvt;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
