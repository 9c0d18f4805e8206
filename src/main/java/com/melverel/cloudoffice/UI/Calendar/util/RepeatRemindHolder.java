package com.melverel.cloudoffice.UI.Calendar.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.Util.EventBusUtil;

import de.greenrobot.event.EventBus;

/**
 * Holds the current repeat and remind choices, together with snapshots of their previous values,
 * so listeners receive both the old and the new value when an EventBus update arrives.
 */
public class RepeatRemindHolder {
    private RepeatRule repeatChoice;
    private RemindChoice remindChoice;

    private RepeatRule repeatSnapshot;
    private RemindChoice remindSnapshot;

    public void setRepeatChoice(RepeatRule repeat) {
        MethodBeat.i(42446);
        this.repeatChoice = repeat;
        // The snapshot is a copy, so later in-place edits to the choice do not change it.
        this.repeatSnapshot = new RepeatRule(repeat);
        MethodBeat.o(42446);
    }

    public void setRemindChoice(RemindChoice remind) {
        MethodBeat.i(42447);
        this.remindChoice = remind;
        this.remindSnapshot = new RemindChoice(remind);
        MethodBeat.o(42447);
    }

    public RepeatRule getRepeatChoice() {
        return repeatChoice;
    }

    public RemindChoice getRemindChoice() {
        return remindChoice;
    }

    private RepeatChangeListener repeatChangeListener;
    private RemindChangeListener remindChangeListener;

    public void setRepeatChangeListener(RepeatChangeListener listener) {
        this.repeatChangeListener = listener;
    }

    public void setRemindChangeListener(RemindChangeListener listener) {
        this.remindChangeListener = listener;
    }

    public void initFromFragment(Fragment fragment, Bundle savedInstanceState) {
        MethodBeat.i(42448);
        // Registers before reading the arguments. The caller must call unregister, or the bus
        // keeps this object alive.
        register();
        if (fragment.getArguments() != null) {
            setRepeatChoice((RepeatRule) fragment.getArguments().getParcelable("key_repeat_choice"));
            setRemindChoice((RemindChoice) fragment.getArguments().getParcelable("key_remind_choice"));
        }
        MethodBeat.o(42448);
    }

    public void register() {
        MethodBeat.i(42449);
        EventBusUtil.register(this);
        MethodBeat.o(42449);
    }

    public void unregister() {
        MethodBeat.i(42450);
        EventBusUtil.unregister(this);
        MethodBeat.o(42450);
    }

    public void dispatchRepeat(RepeatRule repeat) {
        MethodBeat.i(42451);
        RepeatChangeEvent.postRepeat(repeat);
        MethodBeat.o(42451);
    }

    public void dispatchRemind(RemindChoice remind) {
        MethodBeat.i(42452);
        RemindChangeEvent.postRemind(remind);
        MethodBeat.o(42452);
    }

    public void onEventMainThread(RepeatChangeEvent event) {
        MethodBeat.i(42453);
        if (event != null && repeatChoice != null && repeatSnapshot != null) {
            // The old value is taken from the snapshot, because the line below mutates
            // repeatChoice in place. A null snapshot or choice from unset arguments skips the
            // update.
            RepeatRule oldRepeat = new RepeatRule(repeatSnapshot);
            // copyFrom keeps the same object identity, so anyone holding the reference returned by
            // getRepeatChoice sees the update.
            repeatChoice.copyFrom(event.repeat);
            if (repeatChangeListener != null) {
                repeatChangeListener.onRepeatChanged(oldRepeat, repeatChoice);
            }
            // The snapshot is refreshed after notifying, so the next event reports this value as
            // the old one.
            repeatSnapshot = new RepeatRule(repeatChoice);
        }
        MethodBeat.o(42453);
    }

    public void onEventMainThread(RemindChangeEvent event) {
        MethodBeat.i(42454);
        if (event != null && remindChoice != null && remindSnapshot != null) {
            RemindChoice oldRemind = new RemindChoice(remindSnapshot);
            // Same in-place update and snapshot order as the repeat handler.
            remindChoice.copyFrom(event.remind);
            if (remindChangeListener != null) {
                remindChangeListener.onRemindChanged(oldRemind, remindChoice);
            }
            remindSnapshot = new RemindChoice(remindChoice);
        }
        MethodBeat.o(42454);
    }

    public interface RepeatChangeListener {

        void onRepeatChanged(RepeatRule oldValue, RepeatRule newValue);
    }

    public interface RemindChangeListener {
        void onRemindChanged(RemindChoice oldValue, RemindChoice newValue);
    }

    public static class RepeatChangeEvent {
        RepeatRule repeat;

        public static void postRepeat(RepeatRule repeat) {
            MethodBeat.i(42457);
            RepeatChangeEvent event = new RepeatChangeEvent();
            event.repeat = repeat;
            // Posted globally: every registered holder receives it, not only the one that
            // dispatched it.
            EventBus.getDefault().post(event);
            MethodBeat.o(42457);
        }
    }

    public static class RemindChangeEvent {
        RemindChoice remind;

        public static void postRemind(RemindChoice remind) {
            MethodBeat.i(42405);
            RemindChangeEvent event = new RemindChangeEvent();
            event.remind = remind;
            EventBus.getDefault().post(event);
            MethodBeat.o(42405);
        }
    }
}
