package com.melverel.cloudoffice.UI.user2.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Activity 跳转 builder
 */

public abstract class ActivityLauncher {

    /**
     * Must be set via setTargetClass before start; otherwise the Intent has no component.
     */
    private Class targetClass;
    protected Context context;

    public ActivityLauncher(Context context) {
        this.context = context;
    }

    public ActivityLauncher setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    protected abstract void putExtras(Intent intent);

    /**
     * Returns null with no context, and start then does nothing.
     */
    private Intent buildIntent() {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, targetClass);
        putExtras(intent);
        return intent;
    }

    public void start(){
        Intent intent = buildIntent();
        if (intent == null)return ;
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK or the framework
        // throws.
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
