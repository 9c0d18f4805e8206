/*
 * Starts from the typesetting config saved in the chat reply settings, or an empty one when
 * nothing usable is saved, overwrites its auto typesetting and message option, and sends it with a
 * TypesettingRequest on an IO thread. Replies are handled on the main thread: a passed reply with
 * post set stores both modes in the chat settings, and failures show a toast only when showError
 * is set. Nothing is returned; callers learn the outcome only through the settings and toasts.
 */
package com.melverel.cloudoffice.UI.user.account.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.UI.user.setting.request.TypesettingRequest;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改聊天排版方式：在已保存的排版配置上改自动排版(聊天类型)和消息排版选项(子类型)，
 * 提交到服务器，成功后写入本地缓存。
 */
public class ChatTypeUpdater {

    /**
     * @param post         true 时提交修改；false 时只从服务器重新读取排版配置
     * @param showError    失败时是否提示
     * @param typeMode     聊天类型(自动排版)
     * @param viewTypeMode 聊天子类型(消息排版选项)
     */
    @SuppressWarnings("unchecked")
    public static void update(boolean post, final boolean showError, final int typeMode, final int viewTypeMode) {
        final Context context = YYWCloudOfficeApplication.getInstance();
        String savedJson = SettingManager.getInstance().getChatReplySettings().getReplyTypeSettingJson();
        TypesettingResponse.TypesettingConfig config = null;
        if (!TextUtils.isEmpty(savedJson)) {
            // If the saved JSON yields no data, config stays null and the fallback below builds a
            // new one.
            config = TypesettingResponse.fromJson(savedJson).getData();
        }
        if (config == null) {
            config = new TypesettingResponse.TypesettingConfig();
        }
        config.setAutoTypesetting(typeMode);
        config.setMsgTypesettingOption(viewTypeMode);
        // The post flag is carried inside the config handed to the request.
        config.setPost(post);
        ((Observable<TypesettingResponse>) new TypesettingRequest(context, config).toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.isState()) {
                        // When only reading back, a passed reply leaves the local modes untouched.
                        if (post) {
                            SettingManager.getInstance().getChatSettings().setChatTypeMode(typeMode);
                            SettingManager.getInstance().getChatSettings().setChatViewTypeMode(viewTypeMode);
                        }
                    } else if (showError && response != null) {
                        ToastUtils.showError(context, response.getCode(), response.getMessage());
                    }
                }, throwable -> {
                    if (!showError) {
                        return;
                    }
                    // 服务器回复失败时结果被包装在异常里
                    Object value = RxSimpleThrowable.unwrap(throwable);
                    if (value instanceof TypesettingResponse) {
                        TypesettingResponse response = (TypesettingResponse) value;
                        ToastUtils.showError(context, response.getCode(), response.getMessage());
                    } else {
                        // Anything other than a wrapped server reply is shown as a network
                        // problem.
                        ToastUtils.showNoNetwork(context);
                    }
                });
    }
}
