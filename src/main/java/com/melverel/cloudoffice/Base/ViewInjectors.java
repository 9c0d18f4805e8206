package com.melverel.cloudoffice.Base;

import butterknife.internal.Finder;

/**
 * Runs the old-style {@code X$$ViewInjector} that stands beside a screen class, as the old ButterKnife.inject did:
 * looked up by name from the class up through its superclasses (an injector calls its parent's itself). The
 * ButterKnife 10 bind that the base screens call only runs {@code X_ViewBinding} classes.
 */
final class ViewInjectors {

    private ViewInjectors() {
    }

    static void inject(Object target, Object source, Finder finder) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            Class<?> injector;
            try {
                injector = Class.forName(c.getName() + "$$ViewInjector", true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                injector.getMethod("inject", Finder.class, c, Object.class).invoke(null, finder, target, source);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to inject views for " + c.getName(), e);
            }
            return;
        }
    }
}
