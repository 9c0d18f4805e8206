package com.zbar.lib.result;

import android.app.Activity;

/**
 * Base for actions on a decoded scan; subclasses act on the activity and the content it was built
 * with.
 */
public abstract class ResultHandler {

	private final Activity activity;
	private final String content;

	public ResultHandler(Activity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	public abstract void handle();

	final Activity getActivity() {
		return activity;
	}

	final String getContent() {
		return content;
	}

	private static final String TAG = "c";

}
