package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VoteMessageView;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;
import com.melverel.cloudoffice.UI.Message.presenter.FavoriteContactsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语管理：列出常用语分类及其下的常用语。点分类在该分类下新建常用语，点常用语编辑它
 * （AddOrEditPhraseMessageActivity）。没有随 intent 传入分类时，从服务端加载分类（招聘话术或普通常用语）。
 */
public class PhraseCategoryAndMessageActivity extends BaseActivity implements VoteMessageView {

    private static final String KEY_PHRASES = "phrases";
    private static final String KEY_RECRUIT_TRICK = "is_recruit_trick";

    private final List<Row> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private FavoriteContactsPresenter presenter;
    private boolean recruitTrick;

    /** A category (phrase == false) or a phrase of the category above it. */
    private static class Row {
        final int id;
        final String text;
        final boolean phrase;

        Row(int id, String text, boolean phrase) {
            this.id = id;
            this.text = text;
            this.phrase = phrase;
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openRow(rows.get(position)));
        setContentView(listView);
        recruitTrick = getIntent().getBooleanExtra(KEY_RECRUIT_TRICK, false);
        ArrayList<MessageListResult.NestedItem> phrases = getIntent().getParcelableArrayListExtra(KEY_PHRASES);
        if (phrases != null && !phrases.isEmpty()) {
            showPhrases(phrases);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Categories come from the server when none were passed, and again after a phrase was added or edited.
        if (presenter == null) {
            presenter = new FavoriteContactsPresenter();
            presenter.attachView(this);
        }
        presenter.loadFavoriteContacts(recruitTrick);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    private void showPhrases(List<MessageListResult.NestedItem> categories) {
        rows.clear();
        for (MessageListResult.NestedItem category : categories) {
            rows.add(new Row(category.getId(), category.getName(), false));
            if (category.getShowItemBeans() != null) {
                for (MessageListResult.NestedItem phrase : category.getShowItemBeans()) {
                    rows.add(new Row(phrase.getId(), "    " + phrase.getName(), true));
                }
            }
        }
        refreshList();
    }

    private void refreshList() {
        adapter.clear();
        for (Row row : rows) {
            adapter.add(row.text);
        }
        adapter.notifyDataSetChanged();
    }

    private void openRow(Row row) {
        if (row.phrase) {
            AddOrEditPhraseMessageActivity.start(this, row.text.trim(), row.id, recruitTrick);
        } else {
            AddOrEditPhraseMessageActivity.start(this, null, row.id, recruitTrick);
        }
    }

    @Override
    public void onChatMemberLoaded(MessageListResult result) {
        if (result == null || !result.isSuccess() || result.getGroups() == null) {
            return;
        }
        // Phrases passed in the intent stay listed; only a screen opened without them shows the loaded categories.
        if (!rows.isEmpty() && getIntent().hasExtra(KEY_PHRASES)) {
            return;
        }
        rows.clear();
        for (MessageListResult.GroupItem item : result.getGroups()) {
            rows.add(new Row(item.getId(), item.getGroupName(), false));
        }
        refreshList();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Opens the screen with the phrase categories the caller already has.
     */
    public static class IntentBuilder {
        private final Context context;
        private ArrayList<MessageListResult.NestedItem> phrases;
        private Class<? extends Activity> activityClass = PhraseCategoryAndMessageActivity.class;

        public IntentBuilder(Context context) {
            this.context = context;
        }

        public IntentBuilder setPhrases(ArrayList<MessageListResult.NestedItem> phrases) {
            this.phrases = phrases;
            return this;
        }

        public IntentBuilder setActivityClass(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public void start() {
            Intent intent = new Intent(context, activityClass);
            if (phrases != null) {
                intent.putParcelableArrayListExtra(KEY_PHRASES, phrases);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Opens the screen for the recruiting phrases (recruitTrick) or the common ones; the categories are loaded.
     */
    public static class PhraseIntentBuilder {
        private final Context context;
        private boolean recruitTrick;
        private Class<? extends Activity> targetClass = PhraseCategoryAndMessageActivity.class;

        public PhraseIntentBuilder(Context context) {
            this.context = context;
        }

        public PhraseIntentBuilder setRecruitTrick(boolean recruitTrick) {
            this.recruitTrick = recruitTrick;
            return this;
        }

        public PhraseIntentBuilder setTargetClass(Class<? extends Activity> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public void start() {
            Intent intent = new Intent(context, targetClass);
            intent.putExtra(KEY_RECRUIT_TRICK, recruitTrick);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
