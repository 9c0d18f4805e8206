package com.melverel.cloudoffice.TedPermission;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.util.PermissionChecker;
import com.melverel.cloudoffice.UI.File.video.common.ActivityHolder;
import com.melverel.cloudoffice.Util.PermissionUtil;
import com.melverel.cloudoffice.View.dialog.GlobalPermissionTipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Runs a queue of permission tasks one at a time; each task may first show a tips dialog, and the
 * next task only starts when the listener's onDenied returns false.
 */
public class PermissionRequester {

    private Context context;
    private final List<PermissionTask> tasks;
    private Handler handler;
    /**
     * Starts at -1 so the first requestNext() moves it to 0; it is never reset, so start() on a
     * used requester asks for nothing.
     */
    private int currentIndex = -1;
    private PermissionRequester.PermissionDeniedListener listener;

    public PermissionRequester(Context context) {
        this.context = context;
        this.tasks = new ArrayList();
        this.handler = new Handler();
    }

    public void setListener(PermissionRequester.PermissionDeniedListener listener) {
        this.listener = listener;
    }

    public PermissionRequester addPermission(String permission, String rationale) {
        PermissionTask task = new PermissionTask.PermissionTaskBuilder(this.context, permission).setRationale(rationale).build();
        this.tasks.add(task);
        return this;
    }

    public PermissionRequester addTask(PermissionTask task) {
        this.tasks.add(task);
        return this;
    }

    /**
     * With no tasks queued, nothing is requested and no listener is called.
     */
    public void start() {
        if(!this.tasks.isEmpty()) {
            this.requestNext();
        }

    }

    /**
     * Returns true when every permission of the task is already held. Otherwise it shrinks the
     * task's list to the missing ones, e.g. camera and audio with camera held leaves only audio,
     * and returns false.
     */
    protected boolean removeGrantedPermissions(PermissionTask task) {
        String[] waitingPermissions = task.getPermissions();
        // Copies into a new list because Arrays.asList is fixed-size and iterator.remove() would
        // throw on it.
        ArrayList permissions = new ArrayList(Arrays.asList(waitingPermissions));
        Iterator iterator = permissions.iterator();

        while(iterator.hasNext()) {
            String permission = (String)iterator.next();
            if(PermissionChecker.hasPermission(permission)) {
                iterator.remove();
            }
        }

        if(permissions.size() == 0) {
            return true;
        } else {
            task.setPermissions((String[])permissions.toArray(new String[permissions.size()]));
            return false;
        }
    }

    private void requestNext() {
        // Moves past the current task before the bounds check, so a call after the last task just
        // returns.
        ++this.currentIndex;
        if(this.currentIndex >= this.tasks.size()) {
            return;
        }
        final PermissionRequester.PermissionTask task = this.tasks.get(this.currentIndex);
        // The listener is set before any early return, so even an all-granted task reports back
        // through it.
        task.getHelper().setListener(new PermissionResultListener() {
            @Override
            public void onGranted() {
                // Even on grant, permissions are checked again here; the chain goes on only when
                // that passes and the listener returns false.
                if(PermissionUtil.requestPermissionsWithDialog(context, task.getPermissions(), task.getHelper().getRationale(), listener)) {
                    if(listener != null && !listener.onGranted(PermissionRequester.this, task.getPermissions(), currentIndex, tasks.size(),
                            currentIndex == tasks.size() - 1)) {
                        scheduleNext();
                    }
                }
            }

            @Override
            public void onDenied(ArrayList<String> permissions) {
                // With no listener set, a denial stops the chain because scheduleNext() is never
                // reached.
                if(listener != null && !listener.onDenied(PermissionRequester.this, task.getPermissions(), currentIndex, tasks.size())) {
                    scheduleNext();
                }
            }
        });
        // When all are granted the request still runs, with no tips dialog, so onGranted fires and
        // the chain goes on.
        if(this.removeGrantedPermissions(task)) {
            task.getHelper().request();
            return;
        }
        int message = 0;
        int buttonText = 0;
        int rationaleMsg = 0;
        int i;
        // A one-permission task picks its tips strings by that permission; unlisted ones leave
        // message at 0 and skip the dialog.
        if(task.getPermissions().length == 1) {
            switch(task.getPermissions()[0]) {
                case "android.permission.ACCESS_FINE_LOCATION":
                    i = 5;
                    break;
                case "android.permission.READ_CONTACTS":
                    i = 6;
                    break;
                case "android.permission.READ_CALENDAR":
                    i = 11;
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                    i = 2;
                    break;
                case "android.permission.ACCESS_COARSE_LOCATION":
                    i = 4;
                    break;
                case "android.permission.CALL_PHONE":
                    i = 1;
                    break;
                case "android.permission.CAMERA":
                    i = 9;
                    break;
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    i = 3;
                    break;
                case "android.permission.GET_ACCOUNTS":
                    i = 8;
                    break;
                case "android.permission.WRITE_CONTACTS":
                    i = 7;
                    break;
                case "android.permission.READ_PHONE_STATE":
                    i = 0;
                    break;
                case "android.permission.RECORD_AUDIO":
                    i = 10;
                    break;
                case "android.permission.WRITE_CALENDAR":
                    i = 12;
                    break;
                default:
                    i = -1;
                    break;
            }

            switch(i) {
                case 0:
                    message = R.string.c42;
                    buttonText = R.string.c4q;
                    rationaleMsg = R.string.c4s;
                    break;
                case 1:
                    message = R.string.c42;
                    buttonText = R.string.c4q;
                    rationaleMsg = R.string.c4s;
                    break;
                case 2:
                    message = R.string.c44;
                    buttonText = R.string.c56;
                    rationaleMsg = R.string.c57;
                    break;
                case 3:
                    message = R.string.c44;
                    buttonText = R.string.c56;
                    rationaleMsg = R.string.c57;
                    break;
                case 4:
                    message = R.string.c41;
                    buttonText = R.string.c4l;
                    rationaleMsg = R.string.c4n;
                    break;
                case 5:
                    message = R.string.c41;
                    buttonText = R.string.c4l;
                    rationaleMsg = R.string.c4n;
                    break;
                case 6:
                    message = R.string.c40;
                    buttonText = R.string.c4e;
                    rationaleMsg = R.string.c4f;
                    break;
                // No break, so this runs into case 8, which sets the same three values.
                case 7:
                    message = R.string.c40;
                    buttonText = R.string.c4e;
                    rationaleMsg = R.string.c4f;
                case 8:
                    message = R.string.c40;
                    buttonText = R.string.c4e;
                    rationaleMsg = R.string.c4f;
                    break;
                case 9:
                    message = R.string.c3z;
                    buttonText = R.string.c4a;
                    rationaleMsg = R.string.c4c;
                    break;
                case 10:
                    message = R.string.c3x;
                    buttonText = R.string.c46;
                    rationaleMsg = R.string.c47;
                    break;
                case 11:
                    message = R.string.c3y;
                    buttonText = R.string.c48;
                    rationaleMsg = R.string.c4_;
                    break;
                case 12:
                    message = R.string.c3y;
                    buttonText = R.string.c48;
                    rationaleMsg = R.string.c4_;
            }
        } else {
            // For more than one permission, only contacts read plus write, or storage plus phone
            // state, gets a tips dialog.
            List permissionList = Arrays.asList(task.getPermissions());
            if(!permissionList.contains("android.permission.READ_CONTACTS") || !permissionList.contains("android.permission.WRITE_CONTACTS")) {
                if((permissionList.contains("android.permission.READ_EXTERNAL_STORAGE") || permissionList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) && permissionList.contains("android.permission.READ_PHONE_STATE")) {
                    message = R.string.c45;
                    buttonText = R.string.c58;
                    rationaleMsg = R.string.c4s;
                }
            } else {
                message = R.string.c40;
                buttonText = R.string.c4e;
                rationaleMsg = R.string.c4f;
            }
        }

        // A non-zero message means a tips dialog comes first, and the request waits until it is
        // dismissed.
        if(message != 0) {
            Context activity;
            if(this.context instanceof Activity) {
                activity = this.context;
            } else {
                activity = ActivityHolder.getTopActivity();
            }
            // With no live Activity the task is neither shown nor requested, and the chain stops
            // here.
            if((activity == null) || ((Activity)activity).isFinishing()) {
                return;
            }
            // the same tips dialog is already showing
            if(message == YYWCloudOfficeApplication.stringRes) {
                return;
            }
            task.getHelper().setRationale(activity.getString(rationaleMsg));
            YYWCloudOfficeApplication.stringRes = message;
            // The dialog callback clears stringRes before requesting, so the same tips can show
            // again later.
            new GlobalPermissionTipsDialog(activity, message, buttonText, () -> skipTask(task));
        } else {
            task.getHelper().request();
        }
    }

    private static void skipTask(PermissionTask task) {
        YYWCloudOfficeApplication.stringRes = 0;
        task.getHelper().request();
    }

    /**
     * Posted instead of called directly so the next request starts after the current callback has
     * returned.
     */
    private void scheduleNext() {
        this.handler.post(new Runnable() {

            public void run() {
                PermissionRequester.this.requestNext();
            }
        });
    }

    public interface PermissionDeniedListener {

        /**
         * Return true to stop the chain, false to go on to the next task. This form is called on
         * denial.
         */
        boolean onDenied(PermissionRequester requester, String[] permissions, int index, int total);

        /**
         * Called after a grant; isLast is true when index is the last task's position. Listeners
         * written against the older name implement the five-argument onDenied instead.
         */
        default boolean onGranted(PermissionRequester requester, String[] permissions, int index, int total, boolean isLast) {
            return onDenied(requester, permissions, index, total, isLast);
        }

        default boolean onDenied(PermissionRequester requester, String[] permissions, int index, int total, boolean isLast) {
            return false;
        }
    }

    public static class PermissionTask {

        private final PermissionRequestHelper helper;
        private String[] permissions;

        public PermissionTask(String[] permissions, PermissionRequestHelper helper) {
            this.permissions = permissions;
            this.helper = helper;
        }

        public String[] getPermissions() {
            return this.permissions;
        }

        public void setPermissions(String[] permissions) {
            this.permissions = permissions;
        }

        public PermissionRequestHelper getHelper() {
            return this.helper;
        }

        public static class PermissionTaskBuilder {

            private String rationale;
            private String[] permissions;
            private Context context;

            public PermissionTaskBuilder(Context context, String... permissions) {
                this.context = context;
                this.permissions = permissions;
            }

            public PermissionRequester.PermissionTask.PermissionTaskBuilder setRationale(String rationale) {
                this.rationale = rationale;
                return this;
            }

            /**
             * The helper and the task share the same permissions array until
             * removeGrantedPermissions swaps in a new one on the task.
             */
            public PermissionRequester.PermissionTask build() {
                PermissionRequestHelper helper = new PermissionRequestHelper(this.context);
                helper.setPermissions(this.permissions);
                helper.setRationale(this.rationale);
                return new PermissionRequester.PermissionTask(this.permissions, helper);
            }
        }
    }
}
