/*
 * Gain change event whose values go unchanged to GainChangeEvent's constructor.
 */
package com.altarel.media;

import javax.media.GainChangeEvent;
import javax.media.GainControl;

public class RMVolumeChangeEvent extends GainChangeEvent {

    public RMVolumeChangeEvent(GainControl source, boolean mute,
				float dB, float level) {
        super(source, mute, dB, level);
    }
}
