package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ClassCommonAdapter;
import com.melverel.cloudoffice.UI.Message.presenter.MessageGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ArchiveMessageView;
import com.melverel.cloudoffice.UI.Message.view.RecycleItemTouchHelper;
import com.melverel.cloudoffice.UI.Message.view.SwipeItemLayout;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists phrase categories at level 1 and the phrases of one category at level 2. The level, passed
 * in through start, decides whether rows swipe and click or drag to reorder.
 */
public class ClassifyCommonUseActivity extends MVPBaseActivity implements ClassCommonAdapter.ClassCommonActionListener, ArchiveMessageView {
    @BindView(R.id.recyclerview_common)
    RecyclerView recyclerview_common;

    private ClassCommonAdapter adapter;
    private List<String> items;
    private MenuItem addMenuItem;
    private RecycleItemTouchHelper swipeHelper;
    private MessageDialog.MessageDialogBuilder deleteDialog;
    private ItemTouchHelper itemTouchHelper;
    private MenuItem manageMenuItem;
    private SwipeItemLayout.OnSwipeItemTouchListener swipeListener;
    private int level;

    public ClassifyCommonUseActivity() {
        MethodBeat.i(55291);
        items = new ArrayList<>();
        MethodBeat.o(55291);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(55305);
        MessageGroupPresenter presenter = newPresenter();
        MethodBeat.o(55305);
        return presenter;
    }

    /**
     * The extras travel inside one Bundle stored under "bundle", because initData reads them only
     * from there. A null list leaves the items list unchanged.
     */
    public static void start(Context context, String title, ArrayList<String> list, int level) {
        MethodBeat.i(55292);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("level", level);
        bundle.putStringArrayList("list", list);
        Intent i = new Intent(context, ClassifyCommonUseActivity.class);
        i.putExtra("bundle", bundle);
        context.startActivity(i);
        MethodBeat.o(55292);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55293);
        super.onCreate(savedInstanceState);
        setTitle(R.string.add);
        ButterKnife.bind(this);
        initData();
        // This runs after initData, so at level 1 the default entries are appended after any list
        // passed in. A level-2 screen does not add them again.
        if (level == 1) {
            addDefaultItems();
        }
        initViews();
        MethodBeat.o(55293);
    }

    private void initData() {
        MethodBeat.i(55294);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String title = bundle.getString("title", "");
        // A missing level reads as 1, the category view.
        level = bundle.getInt("level", 1);
        ArrayList<String> list = bundle.getStringArrayList("list");
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        setTitle(title);
        MethodBeat.o(55294);
    }

    /**
     * The saved state gets nothing extra; the list is rebuilt from the intent on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55295);
        super.onSaveInstanceState(outState);
        MethodBeat.o(55295);
    }

    private void addDefaultItems() {
        MethodBeat.i(55296);
        items.add("常用语");
        items.add("Acme");
        items.add("Acme组织");
        items.add("恶搞");
        items.add("流行");
        items.add("怼人专辑");
        items.add("遂愿");
        MethodBeat.o(55296);
    }

    private void initViews() {
        MethodBeat.i(55297);
        recyclerview_common.setLayoutManager(new LinearLayoutManager(this));
        // This adds a second swipe listener on top of swipeListener below. Only swipeListener gets
        // the level settings, so this one keeps its own defaults.
        recyclerview_common.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapter = new ClassCommonAdapter(this, items);
        adapter.setOnItemActionListener(this);
        recyclerview_common.setAdapter(adapter);
        swipeHelper = new RecycleItemTouchHelper(this, adapter);
        swipeListener = new SwipeItemLayout.OnSwipeItemTouchListener(this);

        // Level 1 opens rows with swipe and taps, with drag off. Any other level turns those off
        // and lets rows be reordered by long-press drag instead. The two ways of handling touch
        // never run at once.
        if (level == 1) {
            swipeListener.setSwipeEnabled(true);
            swipeListener.setClickEnabled(true);
            swipeHelper.setLongPressDragEnabled(false);
        } else {
            swipeListener.setSwipeEnabled(false);
            swipeListener.setClickEnabled(false);
            swipeHelper.setLongPressDragEnabled(true);
        }
        recyclerview_common.addOnItemTouchListener(swipeListener);
        // ItemTouchHelper drives the drag with swipeHelper's callback, so setLongPressDragEnabled
        // on swipeHelper takes effect right away.
        itemTouchHelper = new ItemTouchHelper(swipeHelper);
        itemTouchHelper.attachToRecyclerView(recyclerview_common);
        MethodBeat.o(55297);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55298);
        getMenuInflater().inflate(R.menu.ab, menu);

        addMenuItem = menu.findItem(R.id.action_add_common);
        manageMenuItem = menu.findItem(R.id.action_manage);

        // At level 2, edit mode is always on and cannot be left, so the manage item is hidden.
        // This runs after initViews has already created the adapter.
        if (level == 2) {
            adapter.setEditMode(true);
            manageMenuItem.setVisible(false);
        }

        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(55298);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55299);
        switch (item.getItemId()) {
            case R.id.action_add_common:
                if (level == 2) {
                    EditCommonUseActivity.start(this, "添加常用短语", false, "");
                } else {
                    showInputDialog("");
                }
                MethodBeat.o(55299);
                return true;
            case R.id.action_manage:
                // The current title tells which mode is active, so these literal titles must match
                // the ones set here. Entering manage mode turns on edit mode and drag and turns
                // off swipe and click; leaving it reverses all four.
                if (manageMenuItem.getTitle().equals("管理")) {
                    manageMenuItem.setTitle("完成");
                    adapter.setEditMode(true);
                    swipeHelper.setLongPressDragEnabled(true);
                    swipeListener.setSwipeEnabled(false);
                    swipeListener.setClickEnabled(false);
                } else {
                    manageMenuItem.setTitle("管理");
                    adapter.setEditMode(false);
                    swipeHelper.setLongPressDragEnabled(false);
                    swipeListener.setSwipeEnabled(true);
                    swipeListener.setClickEnabled(true);
                }

                MethodBeat.o(55299);
                return true;
            default:
                break;
        }
        boolean result=super.onOptionsItemSelected(item);
        MethodBeat.o(55299);
        return result;
    }

    
    protected MessageGroupPresenter newPresenter() {
        MethodBeat.i(55300);
        MessageGroupPresenter messageGroupPresenter = new MessageGroupPresenter();
        MethodBeat.o(55300);
        return messageGroupPresenter;
    }

    @Override
    public void onItemClick(int position) {
        MethodBeat.i(55301);
        if (level == 1) {
            if (adapter.isEditMode()) {//编辑模式
                showInputDialog(items.get(position));
            } else {//非编辑模式
                // This opens the same screen at level 2 for the tapped category. It passes the
                // current list, which already includes the defaults; the new screen does not
                // append them again. The cast is valid because items is always an ArrayList.
                start(this, items.get(position), (ArrayList<String>) items, 2);
            }

        } else {
            EditCommonUseActivity.start(this, "编辑", false, items.get(position));
        }
        MethodBeat.o(55301);
    }

    @Override
    public void onDeleteClick(int position) {
        MethodBeat.i(55302);
        // The dialog builder is created once and reused for every row, so it does not hold the
        // position that was tapped.
        if (deleteDialog == null) {
            deleteDialog = new MessageDialog.MessageDialogBuilder()
                    .setActivity(this)
                    .setTitle("确定要删除吗？")
                    .setCancelText(getResources().getString(R.string.bwo))
                    .setConfirmText(getResources().getString(R.string.c0_))
                    .setOutsideTouchable(false)
                    .setFocusable(true)
                    .setListener(new MessageDialog.MessageDialogButtonListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
        deleteDialog.show(recyclerview_common);
        MethodBeat.o(55302);
    }

    @Override
    public void onEditClick(int position) {
        MethodBeat.i(55303);
        // Only a level-1 list in manage mode edits inline. Everything else opens the edit screen
        // with the row text as both title and content.
        if (level == 1 && adapter.isEditMode()) {
            showInputDialog(items.get(position));
        } else {
            EditCommonUseActivity.start(this, items.get(position), false, items.get(position));
        }
        MethodBeat.o(55303);
    }

    private void showInputDialog(String content) {
        MethodBeat.i(55304);
        InputDialog.Builder builder = new InputDialog.Builder(this)
                .setMessage(R.string.adc)
                .setText(getString(R.string.adc))
                .setText(content)
                .setNegativeButton(R.string.a6l, new InputDialog.InputCallback() {
                    @Override
                    public void onClick(DialogInterface dialog, String input) {
                    }
                })
                .setPositiveButton(R.string.c0_, (dialog, input) -> onInputConfirmed(dialog, input));
        builder.setCanceledOnTouchOutside(false)
                .setCancelable(true).create().show();

        MethodBeat.o(55304);
    }

    private static void onInputConfirmed(DialogInterface dialog, String input) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.b9;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This hands the focus change to the method tracer after the normal handling.
        MethodBeat.at(this, hasFocus);
    }
}
