/*
 * Builds in code a drop-down of five note types over a dimmed backdrop, highlights the current
 * choice, and reports a pick or a backdrop tap to a NoteCategoryListener. selectedType holds the
 * last pick and lastType the last pick other than pictures; markSelected colours the row for
 * whichever of the two applies.
 */
package com.melverel.cloudoffice.UI.Note.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * 笔记类型下拉选择：全部、图片、文字、链接、位置；点击背景时取消
 */
public class NoteCategorySelectFragment extends BaseFragment {

    /**
     * Order matters: markSelected pairs values()[i] with the i-th row, so the constants must stay
     * in the same order as tv_all through tv_location.
     */
    public enum NoteCategoryItem {
        TYPE_ALL, TYPE_PIC, TYPE_TEXT, TYPE_LINK, TYPE_LOCATION
    }

    public interface NoteCategoryListener {
        void onCategorySelected(NoteCategoryItem item);

        void onCancel();
    }

    TextView tv_all;
    TextView tv_pic;
    TextView tv_text;
    TextView tv_link;
    TextView tv_location;
    View bg;

    /**
     * The listener is held only in this field, not in the arguments, so a fragment the system
     * recreates has no listener; onTypeClick and cancel check for null.
     */
    private NoteCategoryListener listener;
    private NoteCategoryItem selectedType = NoteCategoryItem.TYPE_ALL;
    private NoteCategoryItem lastType = NoteCategoryItem.TYPE_ALL;

    public static NoteCategorySelectFragment newInstance(NoteCategoryListener listener) {
        NoteCategorySelectFragment fragment = new NoteCategorySelectFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Null falls back to TYPE_ALL. The new value shows only at the next markSelected, which runs
     * when the view is created or on a click.
     */
    public void setSelectedType(NoteCategoryItem selectedType) {
        this.selectedType = selectedType == null ? NoteCategoryItem.TYPE_ALL : selectedType;
    }

    public void setLastType(NoteCategoryItem lastType) {
        this.lastType = lastType == null ? NoteCategoryItem.TYPE_ALL : lastType;
    }

    /**
     * 下拉框由代码搭建：半透明背景上一列类型项，各项的 id 与绑定类一致
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        View background = new View(inflater.getContext());
        background.setId(R.id.bg_layout);
        background.setBackgroundColor(Color.parseColor("#66000000"));
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.addView(createItem(inflater, R.id.tv_all, R.string.cyq));
        list.addView(createItem(inflater, R.id.tv_pic, R.string.bz4));
        list.addView(createItem(inflater, R.id.tv_text, R.string.d1i));
        list.addView(createItem(inflater, R.id.tv_link, R.string.bjd));
        list.addView(createItem(inflater, R.id.tv_location, R.string.bk8));
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding fills bg and the row fields from the ids set above, so it must run before bg
        // gets its listener and before markSelected colours the rows.
        ButterKnife.bind(this, root);
        bg.setOnClickListener(v -> cancel());
        markSelected();
        return root;
    }

    private TextView createItem(LayoutInflater inflater, int id, int textRes) {
        TextView item = new TextView(inflater.getContext());
        item.setId(id);
        item.setText(textRes);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 14 dp to pixels; at density 2.0 that is 28 px on each side.
        int padding = (int) (14 * inflater.getContext().getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        return item;
    }

    private void markSelected() {
        int themeColor = DisplayUtil.getThemeColor(getActivity());
        // Picking pictures keeps the highlight on the previous non-picture type. After TEXT then
        // PIC, selectedType is PIC and lastType stays TEXT, so the text row is coloured.
        NoteCategoryItem marked = selectedType == NoteCategoryItem.TYPE_PIC ? lastType : selectedType;
        TextView[] items = {tv_all, tv_pic, tv_text, tv_link, tv_location};
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(NoteCategoryItem.values()[i] == marked ? themeColor : Color.DKGRAY);
        }
    }

    public void onTypeClick(View view) {
        NoteCategoryItem item;
        int id = view.getId();
        if (id == R.id.tv_pic) {
            item = NoteCategoryItem.TYPE_PIC;
        } else if (id == R.id.tv_text) {
            item = NoteCategoryItem.TYPE_TEXT;
        } else if (id == R.id.tv_link) {
            item = NoteCategoryItem.TYPE_LINK;
        } else if (id == R.id.tv_location) {
            item = NoteCategoryItem.TYPE_LOCATION;
        } else {
            // Any other id, including tv_all, maps to TYPE_ALL.
            item = NoteCategoryItem.TYPE_ALL;
        }
        // lastType follows every pick except pictures, which lets markSelected fall back to it.
        selectedType = item;
        if (item != NoteCategoryItem.TYPE_PIC) {
            lastType = item;
        }
        markSelected();
        if (listener != null) {
            listener.onCategorySelected(item);
        }
    }

    private void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
