package com.altarel.media;

import javax.media.GainChangeEvent;
import javax.media.GainControl;

public class RMMuteChangeEvent extends GainChangeEvent {

   /**
    * Construct a RMMuteChangeEvent, signalling
    * a mute state change.
    */
   public RMMuteChangeEvent(GainControl source, boolean mute, float dB, float level) { 
   		// Carries the same fields as GainChangeEvent. Only the class marks it as a mute change.
   		super(source, mute, dB, level); 
   }
   
}
