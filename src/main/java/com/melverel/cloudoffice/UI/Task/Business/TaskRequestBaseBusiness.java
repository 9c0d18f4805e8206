package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;

public abstract class TaskRequestBaseBusiness extends BaseBusiness {

  /**
   * A no-argument Handler binds to the constructing thread's Looper, so subclasses must be built
   * on a Looper thread or construction throws.
   */
  protected Handler handler = new Handler();
  TaskRequestListener listener;
  protected String groupId;

  protected TaskRequestBaseBusiness(RequestParams params, Context context, TaskRequestListener listener) {
    super(params, context);
    this.listener = listener;
    // gid 用于拼接地址，不作为请求参数发送
    groupId = String.valueOf(getParam(params, "gid"));
    // groupId is read before gid is removed from params.
    params.remove("gid");
  }

    /**
     * 请求失败，将错误信息传出
     */
  protected void reportError(final Exception exception) {
    // Errors are dropped without notice once the listener is null or cancelled.
    if (listener != null && !listener.isCancelled()) {
      handler.post(() -> deliverError(exception));
    }
  }


    private void deliverError(final Exception exception) {
      listener.onError(exception);
  }

  @Override public void onSuccess(int statusCode, String json) {
    // This URL comes from params that no longer hold gid.
    Logger.debug("TaskRequestBaseBusiness", "url->" + AsyncHttpClient.getUrlWithQueryString(true, getUrl(), params));
    Logger.json("TaskRequestBaseBusiness", json);
  }

  @Override public void onFailure(int statusCode, String json) {

    // Other failures carry the response body as the message. Callers tell network errors apart
    // only by the IOException type.
    Exception exception = new Exception(json);
    // statusCode 为 0 时视为网络错误
    reportError(statusCode == 0 ? new IOException(json) : exception);
    Logger.debug("TaskRequestBaseBusiness", "url->" + getUrl());
    Logger.debug("TaskRequestBaseBusiness", "json->" + json);
  }

  @Override public String getUrl() {
    return HttpUtils.buildVersionUrl(groupId);
  }
}
