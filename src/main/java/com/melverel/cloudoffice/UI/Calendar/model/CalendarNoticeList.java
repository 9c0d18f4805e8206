package com.melverel.cloudoffice.UI.Calendar.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarNoticeList extends ApiResponse {
	public int page;
	public int pageSize;
	public String tag;
	private int count;
	private List<CalendarNotice> notices;

	/**
	 * Created on first access, so callers never receive null.
	 */
	public List<CalendarNotice> getNotices() {
		MethodBeat.i(45583);
		if (notices == null) {
			notices = new ArrayList<>();
		}
		List<CalendarNotice> list = notices;
		MethodBeat.o(45583);
		return list;
	}

	public CalendarNoticeList() {
		super();
	}

	/**
	 * Malformed JSON is only logged; the caller still gets a list, possibly empty. Null entries
	 * are skipped, and a non-empty keyword fills each notice's highlighted text.
	 */
	static public CalendarNoticeList parse(String json, String keyword) {
		MethodBeat.i(45584);
		CalendarNoticeList cal = new CalendarNoticeList();
		try {
			JSONObject object = new JSONObject(json);
			fillFromJson(cal, object);
			JSONObject data = object.optJSONObject("data");
			if (data != null) {
				cal.count = data.optInt("count");
				JSONArray list = data.optJSONArray("list");
				if (list != null) {
					for (int i = 0; i < list.length(); ++i) {
						JSONObject noticedData = list.optJSONObject(i);
						if (noticedData == null) {
							continue;
						}
						CalendarNotice notice = new CalendarNotice(noticedData);
						if (!TextUtils.isEmpty(keyword)) {
							notice.text = KeywordHighlighter.getInstance().highlight(null, notice.subject, notice.groupId, 0, keyword, null, 0, null);
						}
						cal.getNotices().add(notice);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MethodBeat.o(45584);
		return cal;
	}
}
