/*
 * Shows the linked WeChat nickname from the SecurityInfo extra and a button that runs
 * DataRepository's fetchHistory call on the io scheduler. On success it posts a SyncEvent and
 * closes. On failure it stays open and shows a toast with the reason. The subscription is kept so
 * onDestroy can drop a pending callback.
 */
package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melverel.account.model.OperationResult;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cache.DataRepository;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 已绑定的微信帐号：显示微信昵称，可解除绑定；解绑成功后通知帐号安全页刷新。
 */
public class ThirdBindDetailActivity extends AppCompatActivity {
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecurityInfo info = getIntent().getParcelableExtra("security_info");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView name = new TextView(this);
        // A missing extra shows the label followed by an empty name instead of failing.
        name.setText("已绑定微信：" + (info != null ? info.getWeChatUserName() : ""));
        root.addView(name);
        Button unbind = new Button(this);
        unbind.setText("解除绑定");
        unbind.setOnClickListener(v -> unbind());
        root.addView(unbind);
        setContentView(root);
    }

    private void unbind() {
        // Each tap replaces the stored subscription, so only the latest call is unsubscribed in
        // onDestroy.
        subscription = new DataRepository(this).fetchHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnbound, this::onUnbindError);
    }

    private void onUnbound(OperationResult result) {
        // Listeners of SyncEvent, such as AccountSafeKeyValidateCodeActivity, react to this post.
        // It is sent before finish so the event goes out while this screen is still alive.
        SyncEvent.post();
        finish();
    }

    private void onUnbindError(Throwable e) {
        Object result = RxSimpleThrowable.unwrap(e);
        // The toast prefers the server message when the unwrapped error is an OperationResult.
        // Otherwise it falls back to the exception's own message.
        ToastUtils.show(this, result instanceof OperationResult ? ((OperationResult) result).getMessage() : e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public static void start(Context context, SecurityInfo info) {
        Intent intent = new Intent(context, ThirdBindDetailActivity.class);
        intent.putExtra("security_info", info);
        context.startActivity(intent);
    }
}
