package com.melverel.cloudoffice.Base.response;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * SUCCESS返回的json解析基类
 */
public abstract class TotalListResponse<ParcelableType extends JsonParser> extends AbstractJsonParser {
	private int total;// 总条数
	private List<ParcelableType> items = Collections.emptyList();

	@Override
	protected Object parseObject(JSONObject obj) {

		return parseResponse(obj);
	}

	protected TotalListResponse parseResponse(JSONObject obj) {
		// Same rules as CountedListResponse, except the count is read from "total".
		TotalListResponse instance = newInstance();
		// A missing "total" becomes 0.
		instance.setTotal(obj.optInt("total"));
		// Items stay the immutable empty list when "list" is absent or empty.
		if (obj.optJSONArray("list") != null && obj.optJSONArray("list").length() > 0) {
			instance.setItems(getItemParser().parseList(obj, "list"));
		}
		return instance;
	}

	
	/*
	 * 	"total"  => $total,//总记录数
		"list" => 任意(数组 JSON)
	 */
	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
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


	protected abstract TotalListResponse newInstance();

	protected abstract ParcelableType getItemParser();
}
