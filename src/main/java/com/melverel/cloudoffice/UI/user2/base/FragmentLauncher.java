package com.melverel.cloudoffice.UI.user2.base;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment 跳转builder
 */

public abstract class FragmentLauncher {

    /**
     * Builds a fragment with arguments from putArguments and commits it into containerId.
     */
    private FragmentActivity activity;

    @IdRes
    private int containerId;

    protected abstract void putArguments(Bundle bundle);

    public FragmentLauncher(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentLauncher setContainerId(@IdRes int containerId) {
        this.containerId = containerId;
        return this;
    }

    private Bundle buildArguments() {
        Bundle bundle = new Bundle();
        putArguments(bundle);
        return bundle;
    }


    /**
     * Replaces without back stack and with an empty tag suffix.
     */
    public <T extends Fragment> T showFragment(Class<T> clazz) {
        return showFragment(clazz, false);
    }

    public <T extends Fragment> T showFragment(Class<T> clazz, boolean addToBackStack) {
        return showFragment(clazz, addToBackStack, "");
    }

    public <T extends Fragment> T showFragment(Class<T> clazz, boolean addToBackStack, String tagExtra) {
        try {
            // Needs a public no-arg constructor. Every exception, including a missing containerId,
            // is caught and printed, and null is returned.
            T fragment = clazz.newInstance();
            if (fragment != null) {
                fragment.setArguments(buildArguments());
                // A container id of 0 is rejected after arguments are built but before any commit.
                if (containerId == 0) {
                    throw new RuntimeException("containerViewId not allow null");
                }
                commitFragment(addToBackStack, fragment, tagExtra);
            }
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private <T extends Fragment> void commitFragment(boolean addToBackStack, T fragment, String tagExtra) {
        if (activity == null) {
            throw new RuntimeException("activity not allow null");
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // The flag chooses add, which keeps earlier fragments, over replace. Nothing is pushed
        // onto the back stack either way.
        if (addToBackStack) {
            // The tag is the simple class name plus tagExtra, so repeated adds of one class with
            // the same suffix share a tag.
            fragmentTransaction.add(containerId, fragment, fragment.getClass().getSimpleName().concat(tagExtra));
        } else {
            fragmentTransaction.replace(containerId, fragment, fragment.getClass().getSimpleName().concat(tagExtra));
        }
        // Allows state loss, so a commit after onSaveInstanceState does not throw, but it may be
        // lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
