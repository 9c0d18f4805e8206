package com.melverel.cloudoffice.UI.Search.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Search.Model.SearchResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索分类，获取相应的数据并返回到指定handler
 * 
 * 
 */
public class SearchCategoryBusiness extends BaseBusiness {

    private int categoryType;

    private Handler handler;

    private String categoryId;
    String keyword;
    public SearchCategoryBusiness(RequestParams params,String keyword,Context context,Handler handler){
        super(params,context);
        this.handler=handler;
		this.keyword=keyword;
    }

    public void setCategoryId(String id){
        categoryId=id;
    }
    public void setCategoryType(int type){
        categoryType=type;
    }


    @Override
    public void onSuccess(int code, String response) {
 try {
     //根据主题色修改颜色值
     TypedValue typedValue = new TypedValue();
     context.getTheme().resolveAttribute(R.attr.search_txt_color, typedValue, true);
     int keycolor = context.getResources().getColor(typedValue.resourceId);

     SearchResult data = SearchResult.parse(new JSONObject(response), categoryType,keyword,keycolor);
     // A message goes to the handler only when the state is 1; a parse error or any other state
     // sends nothing.
     if (data.getState() == 1 ) {
                Message msg = handler.obtainMessage();
                // Receivers on the handler must match this what code to take the
                // SearchResult from obj.
                msg.what = 273;
                msg.obj = data;
                msg.sendToTarget();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int code, String response) {

    }

    @Override
    public String getUrl() {
        // The category id set by the caller is used directly as the request URL, so setCategoryId
        // must be called before request.
        return categoryId;
    }
}
