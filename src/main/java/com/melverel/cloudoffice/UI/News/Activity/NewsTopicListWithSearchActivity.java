/*
 * Lets the user build a list of topic tags and hands the list back to the screen that opened it.
 * The working TopicTagList comes from the saved state or the launch intent and is shown by an
 * AbsNewsTopicExistListFragment in layout_fragment_group. The first menu item opens a dialog whose
 * text goes through addTag, which edits the list and pushes it to the fragment. The save item runs
 * finishWithResult, which sets the result and, when an identity was passed, also posts the events.
 * Every static launcher builds its intent with buildIntent; they differ in type, request code and
 * identity.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.AbsNewsTopicExistListFragment;
import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicExistListForAddFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.event.ShareParams;
import com.melverel.cloudoffice.UI.diary.events.NewsListEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签（话题）选择页：列出已选标签，可删除、可输入新标签，完成后把结果交回。
 * 带请求码打开时以 setResult 返回（"key_topic_list"）；带调用方标识打开时以事件返回
 * （ShareParams 与 NewsListEvent，title 为该标识）。
 */
public class NewsTopicListWithSearchActivity extends NewsBaseActivity {

    /**
     * One key for the tag list in the launch intent, the saved instance state and the result
     * intent, so the three stay in step.
     */
    public static final String KEY_TOPIC_LIST = "key_topic_list";
    public static final String KEY_IDENTITY = "key_identity";
    public static final String KEY_TITLE_RES = "key_title_res";
    public static final String KEY_TYPE = "key_type";
    /**
     * Only startTagPicker sets this extra; every other launcher leaves single at its false
     * default.
     */
    public static final String KEY_SINGLE = "key_single";

    /** 以下为选择用途，决定标签列表来自哪个模块 */
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_NOTE = 1;
    public static final int TYPE_TASK = 2;
    public static final int TYPE_DIARY = 4;

    /**
     * Working list that addTag edits in place; onCreate makes sure it is never null afterwards.
     */
    private TopicTagList topic;
    /**
     * A non-empty identity makes finishWithResult post events in addition to setting the result.
     */
    private String identity;
    private boolean single;
    private AbsNewsTopicExistListFragment fragment;

    /**
     * A titleRes of 0 keeps the default title, because onCreate calls setTitle only for a non-zero
     * value.
     */
    private static Intent buildIntent(Context context, String gid, TopicTagList topic, int titleRes, String identity, int type) {
        Intent intent = new Intent(context, NewsTopicListWithSearchActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra(KEY_TOPIC_LIST, topic);
        intent.putExtra(KEY_TITLE_RES, titleRes);
        intent.putExtra(KEY_IDENTITY, identity);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    /**
     * Turns each name into one TopicTag in input order; a null list yields an empty TopicTagList
     * rather than null.
     */
    private static TopicTagList fromNames(List<String> names) {
        TopicTagList list = new TopicTagList();
        if (names != null) {
            for (String name : names) {
                list.addTag(new TopicTag(name));
            }
        }
        return list;
    }

    /**
     * 按名称带入已选标签，结果以事件返回给 identity 对应的页面
     */
    public static void start(Activity activity, List<String> tagNames, String gid, String identity, int titleRes) {
        // Started without a request code, so the caller gets the result only through the events
        // addressed to identity.
        activity.startActivity(buildIntent(activity, gid, fromNames(tagNames), titleRes, identity, TYPE_NEWS));
    }

    /**
     * The user id travels in the same "key_common_gid" slot that other launchers fill with a group
     * id.
     */
    public static void startNotePicker(Activity activity, List<String> tagNames, String userId, String identity, int titleRes) {
        activity.startActivity(buildIntent(activity, userId, fromNames(tagNames), titleRes, identity, TYPE_NOTE));
    }

    public static void startTaskPicker(Activity activity, List<String> tagNames, String gid, String identity, int titleRes) {
        activity.startActivity(buildIntent(activity, gid, fromNames(tagNames), titleRes, identity, TYPE_TASK));
    }

    /**
     * single 为 true 时只能选一个标签
     */
    public static void startTagPicker(Activity activity, List<String> tagNames, String userId, String identity, int titleRes, boolean single) {
        // Uses the same type as startTaskPicker; the two differ only in the KEY_SINGLE extra.
        Intent intent = buildIntent(activity, userId, fromNames(tagNames), titleRes, identity, TYPE_TASK);
        intent.putExtra(KEY_SINGLE, single);
        activity.startActivity(intent);
    }

    /**
     * 日记标签选择；结果同时以 NewsListEvent（title 为调用页标识）返回
     */
    public static void startDiaryPicker(Activity activity, Fragment fragment, int titleRes, String userId, TopicTagList tags, int requestCode) {
        // The identity comes from the fragment when one is given, otherwise from the activity,
        // matching whichever of them starts the activity for a result.
        String identity = com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils.identityString(fragment != null ? fragment : activity);
        Intent intent = buildIntent(activity, userId, tags, titleRes, identity, TYPE_DIARY);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Passes no identity and no title, so the result comes back only through onActivityResult. The
     * fragment must be attached, because its activity is used as the context.
     */
    public static void startFromFragment(Fragment fragment, String gid, TopicTagList tags, int requestCode) {
        fragment.startActivityForResult(buildIntent(fragment.getActivity(), gid, tags, 0, null, TYPE_NEWS), requestCode);
    }

    public static void startWithFragment(Activity activity, Fragment fragment, int titleRes, String gid, TopicTagList tags, int requestCode) {
        Intent intent = buildIntent(activity, gid, tags, titleRes, null, TYPE_NEWS);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * startWithType is this call with TYPE_NEWS fixed.
     */
    public static void startFromSettings(Activity activity, String gid, TopicTagList tags, int requestCode, int type) {
        activity.startActivityForResult(buildIntent(activity, gid, tags, 0, null, type), requestCode);
    }

    public static void startWithType(Activity activity, String gid, TopicTagList tags, int requestCode) {
        startFromSettings(activity, gid, tags, requestCode, TYPE_NEWS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The saved state wins over the intent, so tags added before the activity was recreated
        // are not lost.
        topic = savedInstanceState != null ? savedInstanceState.getParcelable(KEY_TOPIC_LIST) : intent.getParcelableExtra(KEY_TOPIC_LIST);
        // An empty list keeps addTag and finishWithResult away from null.
        if (topic == null) {
            topic = new TopicTagList();
        }
        identity = intent.getStringExtra(KEY_IDENTITY);
        single = intent.getBooleanExtra(KEY_SINGLE, false);
        int titleRes = intent.getIntExtra(KEY_TITLE_RES, 0);
        if (titleRes != 0) {
            setTitle(titleRes);
        }
        // After recreation the fragment manager restores the fragment, and this lookup stops a
        // second copy from being added. Only when none exists is a new fragment built from the
        // current list.
        fragment = (AbsNewsTopicExistListFragment) getSupportFragmentManager().findFragmentById(R.id.layout_fragment_group);
        if (fragment == null) {
            AbsNewsTopicExistListFragment.TopicFragmentArgsBuilder builder = new AbsNewsTopicExistListFragment.TopicFragmentArgsBuilder();
            builder.setTopicList(topic);
            builder.setGid(gid);
            fragment = builder.create(NewsTopicExistListForAddFragment.class);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_group, fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_TOPIC_LIST, topic);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item with id Menu.FIRST opens the add dialog, as onOptionsItemSelected checks.
        menu.add(0, Menu.FIRST, 0, R.string.dj).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        getMenuInflater().inflate(R.menu.bx, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            showAddDialog();
            return true;
        }
        if (item.getItemId() == R.id.action_save) {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 输入一个新标签名；重名的不再加入，单选时替换已选
     */
    private void showAddDialog() {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setView(input)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog, which) -> addTag(input.getText().toString().trim()))
                .show();
    }

    private void addTag(String name) {
        // Blank input, or a name already in the list, changes nothing. Adding "work" twice keeps a
        // single "work".
        if (TextUtils.isEmpty(name) || topic.containsName(name)) {
            return;
        }
        // In single mode the list is emptied before the add, so at most one tag remains: ["a"]
        // plus "b" gives ["b"]. Re-adding "a" returns earlier and keeps ["a"].
        if (single) {
            topic.setTags(new ArrayList<>());
        }
        topic.addTag(new TopicTag(name));
        fragment.setTopicList(topic);
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra(KEY_TOPIC_LIST, topic);
        // The result is set even when events are posted, so callers that use a request code get it
        // as well.
        setResult(RESULT_OK, data);
        if (!TextUtils.isEmpty(identity)) {
            // Both events share this one copy of the tags, so they do not hold topic's own list.
            List<TopicTag> tags = new ArrayList<>(topic.getTags());
            ShareParams params = new ShareParams(topic.getTagNames(), identity);
            params.setNewsList(tags);
            EventBus.getDefault().post(params);
            EventBus.getDefault().post(new NewsListEvent(tags, identity));
        }
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }
}
