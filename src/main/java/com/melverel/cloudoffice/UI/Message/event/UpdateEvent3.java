package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.UI.Message.audio.AudioManager;

import de.greenrobot.event.EventBus;

/**
 * Marker event posted only while audio is active.
 */
public class UpdateEvent3 {


    public static void post()
    {
        MethodBeat.i(61978);

        // When AudioManager reports inactive nothing is posted, so subscribers get no update event
        // at all.
        if (AudioManager.isActive()) {
            EventBus.getDefault().post(new UpdateEvent3());
        }

        MethodBeat.o(61978);
    }

}
