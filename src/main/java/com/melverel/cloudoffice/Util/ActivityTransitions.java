package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ActivityTransitions {

    /**
     * Returns null below Android M, and callers must accept that result.
     */
    public static Pair[] makeTransitionPairs(Activity activity, boolean includeDecorStatusBar, Pair...pairs) {
        MethodBeat.i(89612);
        final View decor = activity.getWindow().getDecorView();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View statusBar = includeDecorStatusBar ? decor.findViewById(android.R.id.statusBarBackground) : null;
            View navigationBar = decor.findViewById(android.R.id.navigationBarBackground);

            // The status and navigation bar backgrounds go first, followed by the given pairs.

            List<Pair> newPairs = new ArrayList<>(3);

            addTransitionPair(statusBar, newPairs);
            addTransitionPair(navigationBar, newPairs);

            // A single null pair, or a single pair built from a null view by the caller, is left out
            // rather than copied into the array.
            if (pairs != null && (pairs.length != 1 || (pairs[0] != null && pairs[0].first != null))) {
                newPairs.addAll(Arrays.asList(pairs));
            }

            Pair[] result = newPairs.toArray(new Pair[newPairs.size()]);
            MethodBeat.o(89612);
            return result;
        } else {
            MethodBeat.o(89612);
            return null;
        }

    }

    private static void addTransitionPair(View v, List<Pair> newPairs) {
        MethodBeat.i(89613);
        if (v == null) {
            MethodBeat.o(89613);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            newPairs.add(new Pair<>(v, v.getTransitionName()));
        }
        MethodBeat.o(89613);

    }

    /**
     * Builds the shared-element pair from the view and name, then starts with decor bar
     * backgrounds added.
     */
    public static void startActivityWithTransition(Activity activity, Class dsClss, View view, String transitionSharedName, Map<String, Object> newIntentParams, boolean includeDecorStatusBar) {
        MethodBeat.i(89614);
        startActivityWithExtras(activity, dsClss, makeTransitionPairs(activity, includeDecorStatusBar, new Pair<>(view, transitionSharedName)), newIntentParams);
        MethodBeat.o(89614);
    }

    public static void startActivityWithExtras(Activity activity, Class dsClss, Pair<View, String>[] transitionViews, Map<String, Object> newIntentParams) {
        MethodBeat.i(89615);
        final Intent intent = new Intent(activity, dsClss);
        if (newIntentParams != null) {
            for (Map.Entry<String, Object> item : newIntentParams.entrySet()) {
                String key = item.getKey();
                Object value = item.getValue();
                // Null values and values whose text is blank are skipped, so that key is absent
                // from the intent.
                if (value == null || TextUtil.isBlank(value.toString())) {
                    continue;
                }
                if (value instanceof String) {
                    intent.putExtra(key, value.toString());
                } else if (value instanceof Integer) {
                    intent.putExtra(key, Integer.valueOf(value.toString()));
                } else if (value instanceof Long) {
                    intent.putExtra(key, Long.valueOf(value.toString()));
                } else if (value instanceof Double) {
                    intent.putExtra(key, Double.valueOf(value.toString()));
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, Boolean.valueOf(value.toString()));
                } else if (value instanceof Serializable) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(key, (Serializable) value);
                    intent.putExtras(bundle);

                }

            }
        }

        // The transition options are used only on M and later, which is also where
        // makeTransitionPairs returns a non-null array.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.getWindow() != null) {
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    transitionViews).toBundle());
        } else {
            activity.startActivity(intent);
        }

        MethodBeat.o(89615);
    }

    public static String joinKeyValue(String key, Object value) {
        MethodBeat.i(89616);
        // Plain concatenation: key "a" and value 3 give "a,3"; a null value becomes "null".
        String result = key + "," + value;
        MethodBeat.o(89616);
        return result;
    }
}
