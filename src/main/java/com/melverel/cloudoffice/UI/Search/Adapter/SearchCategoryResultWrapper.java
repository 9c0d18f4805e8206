package com.melverel.cloudoffice.UI.Search.Adapter;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseTaskAdapter;

/**
 * 根据类别创建对应的Adapter：-1 为全部搜索结果，其他为分类搜索结果。
 */
public class SearchCategoryResultWrapper {

    private SearchCategoryResultAdapter categoryResultAdapter;
    private SearchAllResultAdapter allResultAdapter;
    private Context context;
    private int categoryId;

	public SearchCategoryResultWrapper(Context ctx, int categoryId) {
		this.context = ctx;
		this.categoryId = categoryId;

		if (categoryId == -1) {// 全部
			allResultAdapter = new SearchAllResultAdapter(ctx);
		} else {
			categoryResultAdapter = new SearchCategoryResultAdapter(ctx);
		}

	}

	/** 根据类别返回对应的adapter */
	public BaseTaskAdapter getAdapter() {
		// Only the adapter matching categoryId was built in the constructor, so the other field is
		// always null here.
		return categoryId == -1 ? allResultAdapter : categoryResultAdapter;
	}
}
