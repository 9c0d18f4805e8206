package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.model.ContactPinyinInfo;
import com.melverel.cloudoffice.UI.user.contact.model.LetterGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  拼音输入法页面索引区域
 */
public class PinyinIndexAdapter extends BaseListAdapter<LetterGroup> implements PinyinItemAdapter.OnItemSelectListener {

    private Map<Integer, PinyinItemAdapter> adapters;
    private Map<Integer, ContactPinyinInfo> selectedItems;

    public PinyinIndexAdapter(Context context) {
        super(context);
        MethodBeat.i(64572);

        adapters = new HashMap<>();
        selectedItems = new HashMap<>();

        MethodBeat.o(64572);
    }

    @Override
    public void replaceItems(List<LetterGroup> list) {
        MethodBeat.i(64573);

        super.replaceItems(list);
        // Selection is rebuilt from the flags in the new list; if several items in a group are
        // flagged, the last one wins.
        selectedItems.clear();

        // A null list is passed to super before this loop, which would then fail on list.size().
        for (int i = 0; i < list.size(); i++) {
            List<ContactPinyinInfo> itemList = list.get(i).getInfos();
            for (ContactPinyinInfo info : itemList) {
                if (info.isSetFlag()) {
                    selectedItems.put(i, info);
                }
            }
        }

        MethodBeat.o(64573);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aif;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(64574);
        LetterGroup item = getItem(position);
        TextView tvWord = (TextView) holder.findView(R.id.tv_word);
        RecyclerView recyclerViewPinYin = (RecyclerView) holder.findView(R.id.recycler_view_pin_yin);
        tvWord.setText(item.getWord());
        PinyinItemAdapter adapter;
        // Inner adapters are cached by row position and never cleared, so a row reuses its adapter
        // even after replaceItems.
        if (adapters.containsKey(position) && adapters.get(position) != null) {
            adapter = adapters.get(position);
        } else {
            adapter = new PinyinItemAdapter();
            adapters.put(position, adapter);
        }
        // The inner adapter is told its letter row, which comes back as letterPosition in
        // onPinyinItemChanged.
        adapter.setSelectedPosition(position);
        adapter.setOnItemSelectListener(this);
        // A new three-column grid manager is created on every bind, since a RecyclerView cannot
        // share one manager between views.
        GridLayoutManager layoutManager = createLayoutManager();
        recyclerViewPinYin.setLayoutManager(layoutManager);
        recyclerViewPinYin.setAdapter(adapter);
        adapter.setItems(item.getInfos());

        MethodBeat.o(64574);
        return convertView;
    }

    private GridLayoutManager createLayoutManager() {
        MethodBeat.i(64575);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        MethodBeat.o(64575);
        return layoutManager;
    }

    @Override
    public void onItemSelect(int letterPosition, ContactPinyinInfo info) {
        MethodBeat.i(64576);
        // Keeps one selection per letter row; a new pick replaces the previous one for that row.
        selectedItems.put(letterPosition, info);
        MethodBeat.o(64576);
    }

    /**
     * Returns the live map, so callers see later changes and can modify it.
     */
    public Map<Integer, ContactPinyinInfo> getSelectedItems() {
        return selectedItems;
    }
}
