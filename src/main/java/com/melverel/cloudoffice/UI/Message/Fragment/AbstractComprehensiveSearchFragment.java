package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.AdaptiveHeightListView;

/**
 * 综合搜索 基类，统一处理定义 点击搜索关键字，和各个子类的footer视图
 */
public abstract class AbstractComprehensiveSearchFragment extends BaseFragment {
    @BindView(R.id.listView)
    protected AdaptiveHeightListView mListView;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.title_line)
    protected View titleLine;

    protected View footerView;
    protected String groupId;
    protected String keyword;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //restore group id
        if (savedInstanceState == null) {
            // On first creation the group id comes from the arguments, which must be set; after
            // recreation it comes from saved state.
            groupId = getArguments().getString("key_common_gid");
        } else {
            groupId = savedInstanceState.getString("key_common_gid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onActivityCreated reads back.
        outState.putString("key_common_gid", groupId);
    }

    /**
     * The host passes each new search keyword here; subclasses search again after calling super.
     */
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
    }


    protected void addFooter() {

        // Adds only when the list has no footer, so repeated calls add footerView at most once.
        if (mListView != null && mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(footerView);
        }
    }

    protected void removeFooter() {
        if (mListView != null) {
            // If footerView is not attached, ListView just returns false.
            mListView.removeFooterView(footerView);
        }
    }
}
