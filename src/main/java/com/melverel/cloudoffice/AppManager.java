/*
 * Keeps a process-wide record of open activities in a stack, oldest at the bottom and newest on
 * top. It can finish them one at a time, by class, above a target, all except some, or all at
 * once. Class lookups compare exact classes with equals, so subclasses never match. Each finishing
 * method also removes the activity from the stack, keeping the record in step. Separately it keeps
 * a stack of classes recorded by push, holding each class once with the latest on top.
 */
package com.melverel.cloudoffice;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.account.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 * 
 */
public class AppManager {
    /**
     * Created lazily by getInstance.
     */
    private static AppManager instance;
    private Stack<Activity> activityStack;
    /**
     * Holds classes rather than activities, so a class can be recorded before its activity exists.
     */
    private final Stack<Class<?>> screenStack = new Stack<>();

    /**
     * 实现AppManager的单实例功能
     */
    private AppManager() {
        MethodBeat.i(90565);
        activityStack = new Stack<Activity>();
        MethodBeat.o(90565);
    }

    /**
     * 单一实例，双重验证
     */
    public static AppManager getInstance() {
        MethodBeat.i(90566);
        // The unlocked check skips locking once the instance exists. The second check inside the
        // lock stops two threads from both creating one.
        if (instance == null) {
            System.out.println("====AppManager====new instance...");
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        MethodBeat.o(90566);
        return instance;
    }

    /**
     * 将活动添加到栈顶
     */
    public void addActivity(Activity activity) {
        MethodBeat.i(90567);
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // 页面由 Application 的生命周期回调加入，个别页面自己再加一次时不重复入栈
        if (!activityStack.contains(activity)) {
            activityStack.push(activity);
        }
        MethodBeat.o(90567);
    }

    /**
     * 将Activity移除栈中
     */
    public void removeActivity(Activity activity) {
        MethodBeat.i(90568);
        // Null is ignored. Removing an activity that is not recorded leaves the stack unchanged.
        if (activity != null) {
            activityStack.remove(activity);
        }
        MethodBeat.o(90568);
    }

    /**
     * 获取栈顶的Activity
     * 
     * @return 栈顶的Activity
     */
    public Activity getTopActivity() {
        MethodBeat.i(90569);
        if (activityStack.isEmpty()) {
            MethodBeat.o(90569);
            return null;
        }
        // The last element of the Stack is its top, the most recently added activity; an empty
        // stack gives null.
        Activity activity = activityStack.lastElement();
        MethodBeat.o(90569);
        return activity;
    }

    /**
     * 当前（栈顶）页面，没有时为 null
     */
    public Activity currentActivity() {
        return getTopActivity();
    }

    /**
     * 得到前一个Activity
     */
    public Activity getPreviousActivity() {
        MethodBeat.i(90570);
        if (activityStack.size() > 1) {
            // Index size - 2 is the entry just below the top. With fewer than two entries there is
            // none, so null is returned.
            Activity activity = activityStack.elementAt(activityStack.size() - 2);
            MethodBeat.o(90570);
            return activity;
        }
        MethodBeat.o(90570);
        return null;
    }

    /**
     * 结束当前的Top Activity
     */
    public void finishTopActivity() {
        MethodBeat.i(90571);
        if (!activityStack.isEmpty()) {
            // finishActivity removes the activity from the stack before finishing it.
            finishActivity(activityStack.lastElement());
        }
        MethodBeat.o(90571);
    }

    /**
     * 结束指定的Activity
     * 
     * @param activity
     *            Activity for finish
     */
    public void finishActivity(Activity activity) {
        MethodBeat.i(90572);
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
        MethodBeat.o(90572);
    }

    /**
     * 按照Activity的Class结束所有指定的Activity
     * 
     * @param cls
     *            Activity的Class
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        MethodBeat.i(90573);
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext();) {
            Activity activity = it.next();
            if (activity != null && activity.getClass().equals(cls)) {
                // Removing through the iterator keeps the loop valid while the stack shrinks.
                // Every instance of the class is finished, not only the first.
                it.remove();
                activity.finish();
            }
        }
        MethodBeat.o(90573);
    }

    /**
     * 按照Activity的Class查找Activity
     * 
     * @param cls
     *            Activity的Class
     */
    public Activity findActivity(Class<?> cls) {
        MethodBeat.i(90574);
        // Iteration runs from the bottom, so the oldest matching instance is returned.
        for (final Activity activity : activityStack)
            if (activity.getClass().equals(cls)) {
                MethodBeat.o(90574);
                return activity;
            }

        MethodBeat.o(90574);
        return null;
    }

    /**
     * 统计Activity数量
     * 
     * @param cls
     *            Activity的Class
     */
    public int countActivities(Class<?> cls) {
        MethodBeat.i(90575);
        int count = 0;
        for (final Activity activity : activityStack)
            if (activity.getClass().equals(cls)) {
                count++;
            }

        MethodBeat.o(90575);
        return count;
    }

    /**
     * 结束指定目标Activity之上的所有Activity
     */
    public void finishActivitiesAbove(Class<?> cls) {
        MethodBeat.i(90576);
        final int size = activityStack.size() - 1;
        int first = size;
        int i;
        // Walking down from the top and overwriting first leaves it at the lowest matching index,
        // so the oldest instance is the one kept. With stack [A, B, C, D] and target B, first is 1
        // and size is 3, so D then C are popped and finished. If nothing matches, first stays at
        // the top and nothing is finished.
        for (i = size; i >= 0; i--)
            if (activityStack.get(i).getClass().equals(cls)) {
                first = i;
            }

        /** 如果目标不在栈顶 */
        if (first < size) {
            for (i = size - first; i > 0; i--) {
                activityStack.pop().finish();
            }
        }
        MethodBeat.o(90576);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        MethodBeat.i(90577);
        // Null entries are skipped by the loop but dropped by the clear that follows, so the stack
        // always ends empty.
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext();) {
            Activity activity = it.next();
            if (activity != null) {
                it.remove();
                activity.finish();
            }
        }
        activityStack.clear();
        MethodBeat.o(90577);
    }

    /**
     * 结束其他Activity（只留下这个Activity）除了main
     */
    public void finishOthers(Class<?> cls) {
        MethodBeat.i(90578);
        Iterator<Activity> it = activityStack.iterator();
        List<Activity> tmpList = new ArrayList<Activity>();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Instances of MainActivity and of cls are both kept. Every other non-null entry is
            // removed and finished.
            if (activity != null && activity.getClass().equals(MainActivity.class)) {
                continue;
            } else if (activity != null && !activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
                tmpList.add(activity);
            }
        }
        activityStack.removeAll(tmpList);
        MethodBeat.o(90578);
    }

    public Iterator<Activity> getActivityIterator() {
        MethodBeat.i(90579);
        // The iterator runs over the live stack, so removing through it removes the activity from
        // the record.
        Iterator<Activity> iterator = activityStack.iterator();
        MethodBeat.o(90579);
        return iterator;
    }

    public Stack<Activity> getActivityStack() {
        // Returns the live stack itself, so changes made by a caller alter the manager's record.
        return activityStack;
    }

    /**
     * finishAllActivities() except 0,1,more 个class
     */
    public synchronized void finishAllExcept(Class<?>... excepts) {
        MethodBeat.i(90580);
        try {
            Iterator<Activity> acts = getInstance().getActivityIterator();
            while (acts.hasNext()) {
                Activity act = acts.next();
                if (act != null) {
                    boolean finish = true;
                    // Null or no classes means nothing is excepted, and every non-null activity is
                    // finished. An exception during the walk is printed, and the activities not
                    // yet reached are left as they are.
                    if (excepts != null && excepts.length > 0) {
                        for (Class<?> except : excepts) {
                            if (except.equals(act.getClass())) {
                                finish = false;
                                break;
                            }
                        }
                    }

                    if (finish) {
                        // 移除之
                        acts.remove();
                        act.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(90580);
    }

    /**
     * 判断某Activity是否是此类中最早入栈的一个（或唯一一个）
     */
    public boolean isFirstOfClass(Activity act) {
        MethodBeat.i(90581);
        boolean result = false;
        // With several instances, only the bottom-most one, compared by reference, counts as
        // first. With exactly one recorded instance the answer is true without comparing it to
        // act; with none it is false.
        final int size = countActivities(act.getClass());
        if (size > 1) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(act.getClass())) {
                    result = activity == act;
                    break;
                }
            }
        } else if (size == 1) {
            result = true;
        }

        MethodBeat.o(90581);
        return result;
    }

    // 重置此app,使回到SplashActivity
    public static void restartToSplash(Context ctx) {
        MethodBeat.i(90582);
        // Every activity is removed and finished before the splash screen is started and the delay
        // lock is set.
        Iterator<Activity> acts = getInstance().getActivityIterator();
        while (acts.hasNext()) {
            Activity act = acts.next();
            if (act != null) {
                // 移除之
                acts.remove();
                act.finish();
            }
        }

        SplashActivity.start(ctx, null);

        YYWCloudOfficeApplication.getInstance().setDelayLock(true);
        MethodBeat.o(90582);
    }

    /**
     * 退出应用程序
     */
    public void exitProcess(Context context) {
        MethodBeat.i(90583);
        finishAllActivities();
        ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Activities are finished first, then the package restart is requested and the process
        // ends through System.exit, so the code after it in this method does not run.
        activityMgr.restartPackage(context.getPackageName());
        System.exit(0);
        MethodBeat.o(90583);
    }

    public void restartApp(Context ctx) {
        MethodBeat.i(90584);
        finishAllActivities();
        ActivityManager activityMgr = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Does the same as exitProcess but without System.exit, so the process keeps running after
        // the call.
        activityMgr.restartPackage(ctx.getPackageName());
        MethodBeat.o(90584);
    }


    /**
     * 记录即将创建的页面类，在其 Activity 入栈之前就可查到；已记录过的类移到栈顶
     */
    public synchronized void push(Class<?> cls) {
        // Removing before pushing keeps each class once and moves a repeated class to the top.
        // Pushing A, B, then A again leaves [B, A].
        screenStack.remove(cls);
        screenStack.push(cls);
    }
}
