package com.melverel.cloudoffice.Base.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractJsonParser<ParcelableType> implements
		JsonParser<ParcelableType> {
	/**
	 * Parses the given JSON string.
	 * 
	 * @param response
	 * @return
	 * @throws JSONException
	 */
	public ParcelableType parse(String response) throws JSONException {
		return parseObject(new JSONObject(response));
	}

	@Override
	public ParcelableType parseItem(JSONObject jsonUser) {
		return parseObject(jsonUser);
	}

	@Override
	public ArrayList<ParcelableType> parseList(JSONObject jsonGroups, String key) {
		try {
			ArrayList<ParcelableType> list = new ArrayList<ParcelableType>();
			// A missing or non-array key throws JSONException, rethrown unchecked.
			JSONArray groups = jsonGroups.getJSONArray(key);
			for (int i = 0; i < groups.length(); i++) {
				// A non-object element gives null to parseObject, so subclasses must handle a null
				// argument or the loop fails.
				list.add(parseObject(groups.optJSONObject(i)));
			}
			return list;
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	protected abstract ParcelableType parseObject(JSONObject jsonObject);

	// Rethrows the checked exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
