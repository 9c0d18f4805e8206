package com.melverel.cloudoffice.TedPermission;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One manager per context, cached by the context's hash code until removeInstance is called.
 */
public class PermissionManager {
    private static SparseArray<PermissionManager> instances;

    /**
     * 单例模式，不同上下文实例不同
     *
     * @param context 上下文
     */
    public static PermissionManager getInstance(Context context) {
        MethodBeat.i(89011);
        if (context == null) {
            IllegalArgumentException e = new IllegalArgumentException("context can't be null.");
            MethodBeat.o(89011);
            throw e;
        }
        // The key is only a hash code, so two different contexts with equal hashes share one
        // manager.
        Integer key = contextKey(context);
        PermissionManager instance = instances.get(key);
        if (instance == null) {
            instance = new PermissionManager(context);
            instances.put(key, instance);
        }
        MethodBeat.o(89011);
        return instance;
    }

    private static Integer contextKey(Context context) {
        MethodBeat.i(89012);
        Integer key = context.hashCode();
        MethodBeat.o(89012);
        return key;
    }

    public interface PermissionListener {
        void onPermissionResult(PermissionRequester requester, String[] permissions, boolean result);

        void onPermissionResultDetailed(PermissionRequester requester, String[] permissions, boolean always, boolean result);
    }

    public interface PermissionInterceptor {
        /**
         * 是否拦截被拒接后的提示
         *
         * @param requester   请求者
         * @param permissions 被拒绝的权限
         * @return 是否已经处理权限拒绝
         */
        boolean interceptPermissionDenied(PermissionRequester requester, String[] permissions);

        /**
         * 权限结果回调
         *
         * @param requester   请求者
         * @param permissions 被拒绝的权限
         * @param granted     是否授权
         * @return 是否已经处理（拦截）权限结果
         */
        boolean interceptPermissionResult(PermissionRequester requester, String[] permissions, boolean granted);
    }


    private Context context;
    private Handler handler;
    private List<PermissionListener> listeners;

    private Runnable pendingAction;

    /**
     * A first request is allowed only once until resetFirstRun sets this back to true.
     */
    private boolean canRequest = true;
    private boolean granted = false;
    private PermissionInterceptor interceptor;

    PermissionManager(Context context) {
        MethodBeat.i(89013);
        this.context = context;
        handler = new Handler();
        listeners = new ArrayList<>();
        MethodBeat.o(89013);
    }

    public void setInterceptor(PermissionInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void addListener(PermissionListener listener) {
        MethodBeat.i(89014);
        listeners.add(listener);
        MethodBeat.o(89014);
    }

    public void request() {
        MethodBeat.i(89015);
        requestIfFirst();
        MethodBeat.o(89015);
    }

    public void requestIfFirst() {
        MethodBeat.i(89016);
        // Repeated calls do nothing after the first, so a second request needs resetFirstRun
        // first.
        if (canRequest) {
            canRequest = false;
            granted = false;
            startRequest();
        }
        MethodBeat.o(89016);
    }

    public void resetFirstRun() {
        canRequest = true;
        granted = false;
    }

    /**
     * Asks again when the last request was not granted, e.g. after the user comes back from the
     * system settings.
     */
    public void recheck() {
        if (!isGranted()) {
            resetFirstRun();
            requestIfFirst();
        }
    }

    /**
     * Drops the posted callbacks while the screen is not visible; the pending action stays.
     */
    public void pause() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Ends this context's manager: callbacks, listeners and the cached instance are dropped.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        pendingAction = null;
        interceptor = null;
        removeInstance();
    }

    public void removeInstance() {
        MethodBeat.i(89017);
        instances.remove(contextKey(context));
        MethodBeat.o(89017);
    }

    public void startRequest() {
        MethodBeat.i(89018);
        requestStoragePermissions();
        MethodBeat.o(89018);
    }

    /**
     * 权限是否通过
     *
     * @return 权限状态
     */
    public boolean isGranted() {
        return granted;
    }

    /**
     * 单独发起权限请求，未授权时先挂起，授权后再执行
     *
     * @param listener 被拒绝的监听
     * @param tasks    请求的权限及提示
     */
    public void requestPermissions(PermissionRequester.PermissionDeniedListener listener, PermissionRequester.PermissionTask... tasks) {
        MethodBeat.i(89019);
        if (tasks == null || tasks.length == 0) {
            MethodBeat.o(89019);
            return;
        }
        // Deferred work runs only after the storage request reports granted; until then it waits
        // as the single pending action.
        Runnable action = () -> runRequest(tasks, listener);
        postOrRun(action);
        MethodBeat.o(89019);


    }

    private void runRequest(PermissionRequester.PermissionTask[] tasks, PermissionRequester.PermissionDeniedListener listener) {
        MethodBeat.i(89025);
        PermissionRequester requester = new PermissionRequester(context);
        for (PermissionRequester.PermissionTask task : tasks) {
            requester.addTask(task);
        }
        requester.setListener(listener);
        requester.start();
        MethodBeat.o(89025);
    }

    private void postOrRun(Runnable action) {
        MethodBeat.i(89020);
        if (action == null) {
            MethodBeat.o(89020);
            return;
        }
        if (isGranted()) {
            handler.post(action);
        } else {
            // Only one action is kept: a later call replaces an earlier pending one, which then
            // never runs.
            pendingAction = action;
        }
        MethodBeat.o(89020);
    }

    protected void requestStoragePermissions() {
        MethodBeat.i(89021);
        PermissionRequester requester = new PermissionRequester(context);
        // Asks for storage and phone-state permissions together with one shared rationale.
        PermissionRequester.PermissionTask task = new PermissionRequester.PermissionTask.PermissionTaskBuilder(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .setRationale(context.getString(R.string.c4s))
                .build();
        requester.addTask(task);
        requester.setListener(new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onDenied(PermissionRequester requester, String[] deniedPermissions, int reasonId, int requestCode, boolean alwaysDenied) {
                MethodBeat.i(88990);
                boolean onResult = onPermissionResult(requester, deniedPermissions, alwaysDenied);
                MethodBeat.o(88990);
                return onResult;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] deniedPermissions, int reasonId, int requestCode) {
                MethodBeat.i(88991);
                boolean denied = onPermissionNotified(requester, deniedPermissions);
                MethodBeat.o(88991);
                return denied;
            }
        });
        requester.start();
        MethodBeat.o(89021);
    }

    protected boolean onPermissionResult(PermissionRequester requester, String[] deniedPermissions, boolean alwaysDenied) {
        MethodBeat.i(89022);
        // The granted state is taken from the alwaysDenied flag the requester passes, and that
        // same flag is forwarded as the listeners' always argument.
        granted = alwaysDenied;
        if (isGranted()) {
            // Posted so the pending action runs after this callback returns; runPending posts
            // again through postOrRun since granted is now true.
            handler.post(PermissionManager.this::runPending);
        }
        boolean restricted = false;
        if (interceptor != null) {
            restricted = interceptor.interceptPermissionResult(requester, deniedPermissions, alwaysDenied);
        }
        for (PermissionListener listener : listeners) {
            // The interceptor's return value is forwarded as the listeners' result, so they hear
            // whether the result was handled, not whether it was granted.
            listener.onPermissionResultDetailed(requester, deniedPermissions, alwaysDenied, restricted);
        }
        MethodBeat.o(89022);
        return restricted;
    }

    private void runPending() {
        MethodBeat.i(89024);
        postOrRun(pendingAction);
        // Cleared after handing off, so the pending action is posted at most once per grant.
        pendingAction = null;
        MethodBeat.o(89024);
    }

    protected boolean onPermissionNotified(PermissionRequester requester, String[] deniedPermissions) {
        MethodBeat.i(89023);
        boolean used = false;
        if (interceptor != null) {
            used = interceptor.interceptPermissionDenied(requester, deniedPermissions);
        }
        for (PermissionListener listener : listeners) {
            // Listeners receive whether the interceptor handled the denial; false when there is no
            // interceptor.
            listener.onPermissionResult(requester, deniedPermissions, used);
        }
        MethodBeat.o(89023);
        return used;
    }

    static {
        MethodBeat.i(89026);
        // Created when the class loads, so getInstance can use the map without a null check.
        instances = new SparseArray<>(10);
        MethodBeat.o(89026);
    }
}
