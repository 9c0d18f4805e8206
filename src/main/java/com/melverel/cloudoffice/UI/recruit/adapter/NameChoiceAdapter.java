package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FileReference;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PinyinItem;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

import java.util.Set;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * List of names that highlights the search keyword and shows a check mark for selected keys.
 */
public class NameChoiceAdapter extends BaseListAdapter<PinyinItem> {
    private Set<String> selectedNames;
    private String keyword;
     /**
      * The new keyword is only used at the next bind. This method does not trigger a redraw.
      */
     public void setKeyword(String keyword) {
         this.keyword = keyword;
     }
    public NameChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a08;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39275);
        final FileReference item = items.get(position);
        TextView tvName = (TextView) holder.findView(R.id.tv_name);
        TextView tvChoice = (TextView) holder.findView(R.id.tv_choice);
        // Visibility is set in both branches because rows are recycled.
        if (isSelected(item.getThumbnailUrl())){
            tvChoice.setVisibility(View.VISIBLE);
        }else {
            tvChoice.setVisibility(View.GONE);
        }
        tvName.setText(KeywordHighlighter.getInstance().highlight(item.getImageUrl(),keyword));
        MethodBeat.o(39275);
         return convertView;
    }
    /**
     * 设置已选名称列表
     */
    public void setSelectedNames(Set<String> selectedNames) {
        // Keeps a reference to the caller's set rather than a copy. No redraw is triggered here.
        this.selectedNames = selectedNames;
    }

    /**
     *  判断是否已选
     */
    private boolean isSelected(String key) {
        MethodBeat.i(39276);
        boolean result =  selectedNames != null && selectedNames.contains(key);
        MethodBeat.o(39276);
         return result;
    }
}
