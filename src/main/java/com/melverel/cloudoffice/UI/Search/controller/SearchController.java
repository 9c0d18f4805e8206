package com.melverel.cloudoffice.UI.Search.controller;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Search.Business.SaveSearchHistoryBusiness;
import com.melverel.cloudoffice.UI.Search.Business.SearchBusiness;
import com.melverel.cloudoffice.UI.Search.Business.SearchCategoryBusiness;
import com.melverel.cloudoffice.UI.Search.Business.SearchHistoryBusiness;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;

/**
 * 搜索模块的控制器，负责调度搜索模块中的业务，根据需求来调用不同业务
 * 
 * 
 */
public class SearchController {

	public Context context;
    private Handler handler;

	public SearchController(Context ctx) {
		this.context = ctx;
	}

    /**
     * Only this constructor sets the handler; searchCategory passes it on, and with the
     * single-argument constructor it stays null.
     */
    public SearchController(Context ctx, Handler handler){
        this.context=ctx;
        this.handler=handler;
    }

    /**加载搜索历史数据*/
    public void loadHistory(){
        new SearchHistoryBusiness().execute();
    }

    /**
     * 保存历史模型
     */
    public void saveHistory(SearchHistory model){
        // Saving runs on an AsyncTask off the UI thread; loadHistory called right after may run
        // before this save is committed.
        new SaveSearchHistoryBusiness().execute(model);
    }


	/**
	 * 根据搜索文字来查询,全部搜索查询
	 * @param keyword 搜索内容
	 */
    public void search(String keyword){
        RequestParams params=new RequestParams();
        params.put("keyword", keyword);
        new SearchBusiness(params,keyword,context).request(BaseBusiness.HttpRequestType.Get);

    }
	/** 类别搜索 */
    public void searchCategory(String keyword,String start,String categoryId,int type){
         RequestParams params=new RequestParams();
        params.put("keyword", keyword);
        // start is sent only when non-empty, so an empty or null value asks for the first page.
        if(!TextUtils.isEmpty(start)){
	        params.put("start", start);
        }
        SearchCategoryBusiness business=new SearchCategoryBusiness(params,keyword,context,handler);
        business.setCategoryId(categoryId);
        business.setCategoryType(type);
        business.request(BaseBusiness.HttpRequestType.Get);

    }



}
