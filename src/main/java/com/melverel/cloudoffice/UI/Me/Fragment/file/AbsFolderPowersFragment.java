package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.file.UpdateFolderPowersActivity;
import com.melverel.cloudoffice.UI.Me.Adapter.FolderPowersAdapter;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPower;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.cloudoffice.util.CharacterUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.util.PtrUtils;

import java.util.List;

/**
 * Alphabetical list of folder permissions with a letter index. Edits and reloads go to the host
 * activity only when it is an UpdateFolderPowersActivity.
 */
public abstract class AbsFolderPowersFragment extends BaseFragment
        implements RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.SwipeRefreshListener {


    /**
     * Returns null if reflection fails, for example when there is no public no-arg constructor;
     * callers must check for null.
     */
    public static <F extends AbsFolderPowersFragment> F newInstanceWithGid(Class<F> fClass, String gid) {
        F fragment = null;
        try {
            fragment = fClass.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("key_common_gid", gid);
            fragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    @InjectView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;

    @InjectView(R.id.listView)
    PinnedHeaderListView listView;

    @InjectView(R.id.quick_search_list)
    RightCharacterListView characterListView;

    @InjectView(R.id.tv_letter_show)
    TextView letter;

    @InjectView(R.id.rl_empty)
    RelativeLayout emptyView;

    @InjectView(android.R.id.empty)
    protected TextView empty;

    private FolderPowersAdapter adapter;
    private String gid;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_folder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is not null-checked, so the fragment must be created through
        // newInstanceWithGid.
        gid = getArguments().getString("key_common_gid");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new FolderPowersAdapter(getActivity(), gid);
        listView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        characterListView.setOnTouchingLetterChangedListener(this);
        listView.setOnItemLongClickListener(new ItemLongClickListener());
    }

    /*
    * 更新组织人员权限
    * **/
    private void updatePower(FolderPower power) {
        if (getActivity() != null && getActivity() instanceof UpdateFolderPowersActivity) {
            ((UpdateFolderPowersActivity) getActivity()).editPower(power);
        }
    }

    @Override
    public void onRefresh() {
        // With any other host nothing will load, so the spinner is stopped at once instead of
        // spinning forever.
        if (getActivity() != null && getActivity() instanceof UpdateFolderPowersActivity) {
            ((UpdateFolderPowersActivity) getActivity()).loadPowers();
        } else {
            PtrUtils.setRefreshing(false, mRefreshLayout);
        }
    }

    @Override
    public void onLetterSelected(int index, String character) {
        letter.setVisibility(View.VISIBLE);
        CharacterUtils.showLetter(letter, character);
        int section = adapter.getSectionPosition(character);
        // A value of -1 means the letter has no section, and the list is left where it is.
        if (section != -1) {
            // List headers shift the positions, except for the top index character, which maps to
            // position 0 as it is.
            if (!CharacterUtils.isTopCharacter(character)) {
                section = section + listView.getHeaderViewsCount();
            }
            listView.setSelection(section);
        }
    }

    @Override
    public void onTouchReleased() {
        if (letter.getVisibility() == View.VISIBLE) {
            letter.setVisibility(View.GONE);
            characterListView.reset();
        }
    }

    public void showPowers(final List<FolderPower> list) {
        PtrUtils.setRefreshing(false, mRefreshLayout);
        // A new adapter is built on each call rather than reusing the old one, so no section state
        // carries over from the previous list.
        adapter = new FolderPowersAdapter(getActivity(), gid);
        listView.setAdapter(adapter);
        adapter.setItems(list);
        updateCharacterList();
        // list must not be null; an empty list swaps the list for the empty view.
        if (list.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private class ItemLongClickListener extends PinnedHeaderListView.PinnedItemListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, int row, long id) {
            updatePower(adapter.getSectionItem(position, row));
            return true;
        }

        @Override
        public boolean onSectionLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Header long clicks are consumed without doing anything.
            return true;
        }
    }

    private void updateCharacterList() {
        // With no characters the index bar is hidden, and setCharacter is not called.
        if (adapter == null || adapter.getCharacters() == null || adapter.getCharacters().size() == 0) {
            characterListView.setVisibility(View.GONE);
            return;
        }

        characterListView.setVisibility(View.VISIBLE);
        characterListView.setCharacter(adapter.getCharacters());
    }


}
