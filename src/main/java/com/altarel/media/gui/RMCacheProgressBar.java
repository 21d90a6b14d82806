package com.altarel.media.gui;

import com.altarel.media.RMCachingControl;
import com.altarel.util.Slider;

import javax.media.CachingControl;

/**
*<p>
* Caching Progress Bar class. Desendant from Slider class. Knows
* how to display cache progress; a dependent of an existing caching
* control instance.
*<p>
*/
public class RMCacheProgressBar extends Slider
{
  // data
  private RMCachingControl cc;

  // methods
  public CachingControl getCachingControl()
  {
    // Returns the control given to the constructor, seen through the javax.media CachingControl
    // interface.
    return cc;
  }

  public RMCacheProgressBar(RMCachingControl cc)
  {
    super(HORIZONTAL, NONE);

    // remember the associated caching control
    this.cc = cc;

    // give me a name
    this.setName("ProgressBar");

    // don't want to draw the "hat" of the slider
    setDrawHat(false);
  }

  public void setValue(int value)
  {
    // This is the entry point RMCacheProgressPanel.setValue uses to move the bar.
    super.setValue(value);
  }
}
