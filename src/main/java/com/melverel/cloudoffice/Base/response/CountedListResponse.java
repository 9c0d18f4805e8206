package com.melverel.cloudoffice.Base.response;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * SUCCESS返回的json解析基类
 */
public abstract class CountedListResponse<ParcelableType extends JsonParser> extends AbstractJsonParser {
	private int count;// 总条数
	private List<ParcelableType> items = Collections.emptyList();

	@Override
	protected Object parseObject(JSONObject obj) {

		return parseResponse(obj);
	}

	protected CountedListResponse parseResponse(JSONObject obj) {
		// Parsing fills a fresh instance from newInstance(), not this one, so callers use the
		// returned object.
		CountedListResponse instance = newInstance();
		// A missing "count" becomes 0 rather than an error.
		instance.setCount(obj.optInt("count"));
		// A missing or empty "list" leaves items as the shared immutable empty list, never null.
		if (obj.optJSONArray("list") != null && obj.optJSONArray("list").length() > 0) {
			instance.setItems(getItemParser().parseList(obj, "list"));
		}
		return instance;
	}

	
	/*
	 * 	"count"  => $count,//总记录数
		"list" => array
	 */
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 列表
	 */
	public List<ParcelableType> getItems() {
		return items;
	}

	public void setItems(List<ParcelableType> items) {
		this.items = items;
	}


	protected abstract CountedListResponse newInstance();

	protected abstract ParcelableType getItemParser();
}
