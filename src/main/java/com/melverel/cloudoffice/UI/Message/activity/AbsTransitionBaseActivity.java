package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;

import java.util.List;
import java.util.Map;

public abstract class AbsTransitionBaseActivity extends BaseActivity {
    /**
     * Set on reenter and consumed by the next shared element mapping, so each return remaps at
     * most once.
     */
    private Bundle reenterState;

    /**
     * Registers an exit shared element callback that, on return, remaps the shared element
     * to the view of the current item when it differs from the starting item.
     */
    protected void setupExitSharedElementCallback() {
        // Must be called by subclasses, typically during creation, before any transition back into
        // this activity.
        ActivityCompat.setExitSharedElementCallback(this,
                new SharedElementCallback() {
                    @Override
                    public void onMapSharedElements(List<String> names,
                                                    Map<String, View> sharedElements) {
                        MethodBeat.i(55306);
                        // Null on a normal exit, so the default mapping is left untouched.
                        if (reenterState != null) {
                            int startingPosition = reenterState.getInt("extra_starting_item_position");
                            int currentPosition = reenterState.getInt("extra_current_item_position");

                            // Lets a subclass with nested lists find the view inside the right
                            // parent row.
                            int recyclerViewParentPosition = reenterState.getInt("extra_current_item_parent_position");

                            if (startingPosition != currentPosition) {
                                // 如果当前视图位置在“调用Activity”中的视图位置不同，则替换共享的元素View
                                String newTransitionName = reenterState.getString("extra_current_transition_name");
                                View newSharedElement = findTransitionView(recyclerViewParentPosition, newTransitionName);
                                // A detached or missing view keeps the default mapping rather than
                                // animating to nothing.
                                if (newSharedElement != null && newSharedElement.getParent() != null) {
                                    names.clear();
                                    names.add(newTransitionName);
                                    sharedElements.clear();
                                    sharedElements.put(newTransitionName, newSharedElement);
                                }
                            }

                            // Cleared whether or not the element was replaced, so a later exit
                            // does not reuse stale positions.
                            reenterState = null;
                        }
                        MethodBeat.o(55306);
                    }
                });
    }

    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
        // Copied into a fresh Bundle; data is assumed non-null with extras, since a null here
        // would throw.
        reenterState = new Bundle(data.getExtras());
    }

    /**
     * Returns the view carrying transitionName, or null when it is not on screen.
     */
    public abstract View findTransitionView(int recyclerViewParentPosition, String transitionName);

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        MethodBeat.at(this, hasWindowFocus);
    }
}
