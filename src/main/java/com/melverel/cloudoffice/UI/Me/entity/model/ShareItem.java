package com.melverel.cloudoffice.UI.Me.entity.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * One entry in the nearby-share list. The type is 1, 2 or 3 (set by the parser), and it defaults
 * to 1.
 */
public class ShareItem {
	private String id;
	private String title;
	private ShareInfo info;
	private int type = 1;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ShareInfo getInfo() {
		return info;
	}

	public void setInfo(ShareInfo info) {
		this.info = info;
	}

	/**
	 * Two items are equal only when both types are the same value in 1..3 and the id is non-empty
	 * and matches. An item with an empty id is not even equal to itself. Passing a non-ShareItem
	 * throws ClassCastException, and null throws NullPointerException.
	 */
	@Override
	public boolean equals (Object o) {
		MethodBeat.i(76769);

		boolean flag = false;
		if (1 == getType() && getType() == ((ShareItem) o).getType()) {
			flag = true;
		} else if (2 == getType() && getType() == ((ShareItem) o).getType()) {
			flag = true;
		} else if (3 == getType() && getType() == ((ShareItem) o).getType()) {
			flag = true;
		}

		if (flag && !TextUtils.isEmpty(getId()) && getId().equals(((ShareItem) o).getId())) {
			flag = true;
		} else {
			flag = false;
		}

		MethodBeat.o(76769);
		return flag;
	}

	/**
	 * Uses only the id, so items equal by equals() always share a hash. Items with an empty or
	 * null id all hash to -1.
	 */
	@Override
	public int hashCode() {
		MethodBeat.i(76770);

		int code = -1;
		if (TextUtils.isEmpty(getId())) {
			code = -1;
		} else {
			code = getId().hashCode();
		}

		MethodBeat.o(76770);
		return code;
	}
}
