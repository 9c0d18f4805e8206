package com.melverel.cloudoffice.UI.circle.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;

/**
 * Base for circle backend screens; subclasses render the circle data handed to showCircle.
 */
public abstract class AbsCircleBackendFragment<Presenter extends MvpPresenter> extends MVPBaseFragment<Presenter> {

    /**
     * Creates a backend tab of the given class with the circle id under "key_common_gid", the key
     * the tabs read in onCreate.
     */
    public static <F extends Fragment> F newInstance(Class<F> fragmentClass, String gid) {
        try {
            F fragment = fragmentClass.newInstance();
            Bundle args = new Bundle();
            args.putString("key_common_gid", gid);
            fragment.setArguments(args);
            return fragment;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new IllegalArgumentException(fragmentClass.getName() + " needs a public no-argument constructor", e);
        }
    }

    public abstract void showCircle(GroupInfo info);
}
