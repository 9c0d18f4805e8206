package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceActivityV2;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FilePublicChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceActivity;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.ListPair;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.Util.toast.MessageUtils;

import java.util.ArrayList;

/**
 * Choice list with a horizontal breadcrumb bar. items holds the folders below rootPath, in
 * order, ending with the current folder.
 */
public class FilelistPathBarBaseFragment extends FileListChoiceBaseFragment {
    @BindView(R.id.change_edit_view)
    ImageView change_edit_view;
    @BindView(R.id.divider)
    View divider;
    FileListParams pathHelper;
    /** The root folder of the bar, the first entry of the server path. */
    protected FilePathModel rootPath;
    /** Set when the user goes back one folder. */
    protected boolean backPressed;
    /** Set when the home crumb was tapped. */
    protected boolean homeClicked;
    /** A checked list is stale: its saved scroll position is not restored. */
    protected boolean checked;

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(49623);
        super.onActivityCreated(bundle);
        // pathHelper is a copy of the params taken when the activity is created and is used as the
        // scroll target later.
        this.pathHelper = new FileListParams(this.fileParams);
        initPathBar();
        MethodBeat.o(49623);
    }

    public boolean navigateBack() {
        MethodBeat.i(49624);
        this.backPressed = true;
        // With two or more entries it opens the second-to-last one. For a size of 2 the truncate
        // index becomes 0, which clears the bar; for size 3 it is 1, so items ends as [0].
        if (this.items.size() > 1) {
            setChecked(false);
            openFolderAt(this.items.get(this.items.size() - 2), this.items.size() > 2 ? this.items.size() - 2 : 0);
            MethodBeat.o(49624);
            return true;
        } else if (this.items.size() != 1) {
            MethodBeat.o(49624);
            return false;
        } else {
            setChecked(false);
            openFolderAt(this.rootPath, 0);
            MethodBeat.o(49624);
            return true;
        }
    }

    protected boolean isChoiceActivity() {
        MethodBeat.i(49625);
        if (getActivity() != null && ((getActivity() instanceof FileListChoiceActivityV2) || (getActivity() instanceof FileListChoicePagerActivity) || (getActivity() instanceof FilePublicChoicePagerActivity))) {
            MethodBeat.o(49625);
            return true;
        }
        MethodBeat.o(49625);
        return false;
    }

    protected void onPathBarReady(FileListParams fileListParams) {
    }

    @Override
    public void onRenameStart(FileListResult3 fileListResult3) {
        MethodBeat.i(49626);
        super.onRenameStart(fileListResult3);
        // A single path entry means the list is at root; posting false or true tells the choice
        // activity whether it is inside a subfolder.
        if (fileListResult3.getPaths().size() > 0) {
            if (fileListResult3.getPaths().size() == 1) {
                YywFileListChoiceActivity.SelectionEvent.postSelection(false);
            } else if (fileListResult3.getPaths().size() > 1) {
                YywFileListChoiceActivity.SelectionEvent.postSelection(true);
            }
            if (!fileListResult3.getListParams().hasGroup()) {
                // Without a group the server path is used as it is: entry 0 becomes rootPath and
                // the rest become the bar.
                this.items.clear();
                this.rootPath = fileListResult3.getPaths().get(0);
                fileListResult3.getPaths().remove(0);
                onItemsLoaded(fileListResult3);
                this.items.addAll(fileListResult3.getPaths());
                this.pathAdapter.notifyDataSetChanged();
                this.mRecyclerView.scrollToPosition(this.items.size() - 1);
            } else if (TextUtils.isEmpty(fileListResult3.getListParams().getCid())) {
                fileListResult3.getPaths().clear();
                // A group list with no cid adds its folder only when the bar does not hold exactly
                // two entries; the guard keeps a reload from adding it twice.
                if (this.items.size() != 2) {
                    FilePathModel filePathModel = new FilePathModel();
                    filePathModel.setCid(fileListResult3.getListParams().getCid());
                    filePathModel.setName(fileListResult3.getListParams().getFolderName());
                    filePathModel.setGrid(fileListResult3.getListParams().getGroupId());
                    this.items.add(filePathModel);
                }
            } else if (this.items.size() > 1) {
                FilePathModel filePathModel2 = fileListResult3.getPaths().get(fileListResult3.getPaths().size() - 1);
                filePathModel2.setGrid(fileListResult3.getListParams().getGroupId());
                if (!TextUtils.isEmpty(filePathModel2.getCid())) {
                    // If the loaded folder is already in the bar, entries after it are dropped;
                    // otherwise it is added as a new last entry.
                    if (Stream.of(this.items).filter((Predicate<FilePathModel>) path -> isSameCid(filePathModel2, path)).findFirst().orElse(null) != null) {
                        if (!filePathModel2.getCid().equals(this.items.get(this.items.size() - 1).getCid())) {
                            // Drop trailing path entries until the loaded folder is the last one
                            int size = this.items.size() - 1;
                            // Index 0 is never removed, even when no entry matches.
                            while (size > 0) {
                                FilePathModel filePathModel3 = this.items.get(size);
                                if (filePathModel2.getCid().equals(filePathModel3.getCid())) {
                                    break;
                                }
                                this.items.remove(size);
                                size--;
                            }
                        }
                    } else {
                        this.items.add(filePathModel2);
                    }
                }
            }
        } else if (this.fileParams.isSysdirOnlyGroup()) {
            FilePathModel filePathModel4 = new FilePathModel();
            filePathModel4.setCid(fileListResult3.getListParams().getCid());
            filePathModel4.setName(fileListResult3.getListParams().getFolderName());
            filePathModel4.setSysdir(3);
            this.items.clear();
            this.items.add(filePathModel4);
        }
        if (this.items.size() > 0) {
            this.ivArrow.setVisibility(View.VISIBLE);
            this.mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // Both branches show the path list; only the arrow depends on there being entries.
            this.mRecyclerView.setVisibility(View.VISIBLE);
        }
        this.pathAdapter.notifyDataSetChanged();
        scrollToCurrent(this.pathHelper);
        MethodBeat.o(49626);
    }

    private static boolean isSameCid(FilePathModel filePathModel, FilePathModel filePathModel2) {
        MethodBeat.i(49638);
        boolean equals = filePathModel.getCid().equals(filePathModel2.getCid());
        MethodBeat.o(49638);
        return equals;
    }

    protected boolean isChecked() {
        return this.checked;
    }

    protected void setChecked(boolean checked) {
        this.checked = checked;
    }

    protected void scrollToCurrent(FileListParams fileListParams) {
        MethodBeat.i(49627);
        // size() < 0 is never true. An empty bar looks for the saved position of folder id "0".
        boolean hasText = (this.items == null || this.items.size() < 0) ? false : this.items.size() == 0 ? hasText("0") : hasText(this.items.get(this.items.size() - 1).getCid());
        // Unless a saved position for the current folder exists and the list is not checked, the
        // list goes to the top, but only on the first page (offset 0).
        if (this.items == null || this.items.size() < 0 || !hasText || this.checked) {
            if (this.fileParams != null && this.fileParams.getOffset() == 0 && this.mListView != null) {
                this.mListView.setSelection(0);
            }
            MethodBeat.o(49627);
            return;
        }
        final ListPair pair = this.pathStack.peek();
        // A saved position past the end of the new list is not restored, to avoid jumping beyond
        // the data.
        if (this.adapter == null || pair == null || pair.getPosition() >= this.adapter.getCount() || this.mListView == null) {
            if (!(this.fileParams == null || this.fileParams.getOffset() != 0 || this.mListView == null)) {
                this.mListView.setSelectionFromTop(0, 0);
            }
            MethodBeat.o(49627);
            return;
        }
        // Posted so the position is restored after the list has laid out its new items.
        this.mListView.postDelayed(() -> restoreScrollPosition(pair), 0L);
        MethodBeat.o(49627);
    }

    private void restoreScrollPosition(ListPair listPair) {
        MethodBeat.i(49637);
        if (!(this.mListView == null || listPair == null)) {
            this.mListView.setSelectionFromTop(listPair.getPosition(), listPair.getTop());
        }
        MethodBeat.o(49637);
    }

    // Pops saved list positions until the top one belongs to the given folder id.
    boolean hasText(String str) {
        // Despite its name this changes the stack: entries for other folders are popped and lost
        // even when no match is found. Recursion depth equals the number of popped entries.
        MethodBeat.i(49628);
        if (this.pathStack == null || this.pathStack.empty()) {
            MethodBeat.o(49628);
            return false;
        } else if (this.pathStack.peek().getListParams().getCid().equals(str)) {
            MethodBeat.o(49628);
            return true;
        } else {
            this.pathStack.pop();
            boolean hasText = hasText(str);
            MethodBeat.o(49628);
            return hasText;
        }
    }

    @Override
    public void navigateToRoot() {
        MethodBeat.i(49629);
        // The bar is cleared before the base class loads the root list.
        trimPathTo(0);
        super.navigateToRoot();
        MethodBeat.o(49629);
    }

    @Override
    void initPathBar() {
        MethodBeat.i(49630);
        this.change_edit_view.setVisibility(View.GONE);
        this.divider.setVisibility(View.GONE);
        this.common_path_bar.setVisibility(View.VISIBLE);
        this.tvFile.setText(getString(R.string.b3_));
        this.ivArrow.setVisibility(View.GONE);
        this.tvFile.setOnClickListener(view -> onHomeClick(view));
        if (this.ivArrow != null) {
            this.ivArrow.setImageResource(R.mipmap.aq);
        }
        this.pathAdapter = new FilePathAdapter(getActivity(), this.items);
        this.pathLayoutManager = new LinearLayoutManager(getActivity());
        this.pathLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mRecyclerView.setLayoutManager(this.pathLayoutManager);
        this.mRecyclerView.setAdapter(this.pathAdapter);
        this.pathAdapter.setOnItemClickListener((view, i) -> onPathItemClick(view, i));
        if (this.items.size() > 0) {
            this.pathLayoutManager.scrollToPosition(this.items.size() - 1);
        }
        MethodBeat.o(49630);
    }

    private void onHomeClick(View view) {
        MethodBeat.i(49636);
        this.homeClicked = true;
        setChecked(false);
        openFolderAt(this.rootPath, 0);
        MethodBeat.o(49636);
    }

    private void onPathItemClick(View view, int i) {
        MethodBeat.i(49635);
        // Tapping the last crumb does nothing, since that folder is already open.
        if (this.items == null || i == this.items.size() - 1) {
            MethodBeat.o(49635);
            return;
        }
        this.homeClicked = false;
        setChecked(false);
        // Keeps entries 0..i, so the tapped folder stays as the last crumb.
        trimPathTo(i + 1);
        FilePathModel filePathModel = this.items.get(i);
        FileModel2 fileModel2 = new FileModel2(0);
        fileModel2.setCid(filePathModel.getCid());
        fileModel2.setName(filePathModel.getName());
        fileModel2.setGridId(filePathModel.getGrid());
        // Type -1 means the crumb has no type; the new FileModel2 then keeps its default type.
        if (filePathModel.getSysdir() != -1) {
            fileModel2.setSystemDir(filePathModel.getSysdir());
        }
        openItem(fileModel2);
        MethodBeat.o(49635);
    }

    protected void showCreateFolderDialog() {
        MethodBeat.i(49631);
        new InputDialog.Builder(getActivity()).setInputType(1).setText(getString(R.string.cxd)).setHint(R.string.cxe).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.c0_, (dialogInterface, str) -> onFolderNameInput(dialogInterface, str)).setCancelable(true).create().show();
        MethodBeat.o(49631);
    }

    private void onFolderNameInput(DialogInterface dialogInterface, String str) {
        MethodBeat.i(49634);
        // A blank name shows the message and opens the dialog again; a null str would throw here.
        String folderName = str.trim();
        if (TextUtils.isEmpty(folderName)) {
            MessageUtils.show(getActivity(), getString(R.string.cxc));
            showCreateFolderDialog();
            MethodBeat.o(49634);
            return;
        }
        // The "-1" parent id and the true flag are passed through to createFolder, which
        // subclasses implement.
        createFolder("-1", folderName, true);
        MethodBeat.o(49634);
    }

    protected void createFolder(String str, String str2, boolean z) {
    }

    @Override
    void trimPathTo(int i) {
        MethodBeat.i(49632);
        // Keeps the first i entries. Removal is by value, so of two equal entries the earlier one
        // is removed; a negative i changes nothing and only refreshes the bar.
        if (i > 0) {
            ArrayList arrayList = new ArrayList();
            for (int i2 = i; i2 < this.items.size(); i2++) {
                arrayList.add(this.items.get(i2));
            }
            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                FilePathModel filePathModel = (FilePathModel) arrayList.get(i3);
                if (this.items.contains(arrayList.get(i3))) {
                    this.items.remove(filePathModel);
                }
            }
        } else if (i == 0) {
            this.items.clear();
        }
        this.pathAdapter.notifyDataSetChanged();
        if (this.items.size() > 0) {
            this.pathLayoutManager.scrollToPosition(this.items.size() - 1);
            this.ivArrow.setVisibility(View.VISIBLE);
        } else {
            this.ivArrow.setVisibility(View.GONE);
        }
        MethodBeat.o(49632);
    }

    @Override
    void openFolderAt(FilePathModel filePathModel, int i) {
        MethodBeat.i(49633);
        if (filePathModel != null) {
            // The bar is cut before openItem, so the load that follows adds the folder back as the
            // last crumb.
            trimPathTo(i);
            FileModel2 fileModel2 = new FileModel2(0);
            fileModel2.setCid(filePathModel.getCid());
            fileModel2.setName(filePathModel.getName());
            fileModel2.setSystemDir(filePathModel.getSysdir());
            fileModel2.setGridId(filePathModel.getGrid());
            openItem(fileModel2);
        }
        MethodBeat.o(49633);
    }

    protected void onItemsLoaded(FileListResult3 fileListResult3) {
    }
}
