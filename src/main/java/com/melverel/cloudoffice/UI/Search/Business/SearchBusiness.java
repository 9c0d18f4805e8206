package com.melverel.cloudoffice.UI.Search.Business;

import android.content.Context;
import android.util.TypedValue;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Search.event.SearchGetDataEvent;
import com.melverel.cloudoffice.UI.Search.Model.SearchItem;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索业务
 * 
 * 
 */
public class SearchBusiness extends BaseBusiness {
	String keyword;
    public SearchBusiness(RequestParams params,String keyword,Context c){
        super(params,c);
		// The keyword is kept beside the request params so the parser can highlight it in the
		// results.
		this.keyword=keyword;
    }
	@Override
	public void onSuccess(int code, String response) {
			try {
				
				//根据主题色修改颜色值
				 TypedValue typedValue = new TypedValue();    
				 // The highlight colour comes from the current theme attribute, so it follows
				 // whatever theme the context is using.
				 context.getTheme().resolveAttribute(R.attr.search_txt_color, typedValue, true);
				 int keycolor = context.getResources().getColor(typedValue.resourceId); 
				
				SearchGetDataEvent event= SearchGetDataEvent.parse(new JSONObject(response),keyword,keycolor);
				EventBus.getDefault().post(event);

			} catch (JSONException e) {
				e.printStackTrace();
				// A malformed response is reported through onFailure, so subscribers always get
				// one event with state 0 and an empty list instead of nothing.
				onFailure(0, "");
			}
	}

	@Override
	public void onFailure(int code, String response) {
		SearchGetDataEvent event = new SearchGetDataEvent();
		event.setState(0);
		event.setModels(new ArrayList<SearchItem>());
		// An empty list rather than null lets subscribers render an empty result without a null
		// check.
		EventBus.getDefault().post(event);
	}

	@Override
	public String getUrl() {
		return  HttpUtils.buildAccountUrl(R.string.account_data4);
	}

}
