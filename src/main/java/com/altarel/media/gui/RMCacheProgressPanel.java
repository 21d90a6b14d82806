package com.altarel.media.gui;

import com.altarel.media.RMCachingControl;
import com.altarel.media.RMPlayer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *<p>
 * This class provides UI for the Caching Progress Panel.
 * Knows how to display a progress bar,
 * and optional cancel button
 *<p>
 */

public class RMCacheProgressPanel extends Panel implements ActionListener
{
  // components
  protected IButton     cancelButton;
  protected boolean			cancelEnabled = true;

  protected RMPlayer 	        player;
  protected RMCachingControl	cc;
  protected RMCacheProgressBar	progressBar;

  /**
   * cc and player must be stored before initComponents, which hands cc to the bar. loadImages has
   * to follow, because initComponents creates cancelButton.
   */
  public RMCacheProgressPanel(RMCachingControl cc, RMPlayer p)
  {
    // associated info
    this.cc = cc;
    player = p;

    // init the GUI and accoutrements
    initComponents();

    // assign image resources to components
    cancelButton.loadImages("stop");

    // components add listeners to us (panel) as 'notifiers'
    cancelButton.addActionListener(this);
  }

  // ActionListener implementation
  public void actionPerformed(ActionEvent e)
  {
    // button components
    if (e.getSource() == cancelButton)
    {
      cancelButtonClicked(e);
    }

  }

  private void cancelButtonClicked(ActionEvent event)
  {
    // cancel press, stop the thread
    player.threadStop(RMPlayer.STOP_BY_REQUEST);
  }


  public void setValue(int value)
  {
    progressBar.setValue(value);
  }

  // Panel overrides
  public void reshape(int x, int y, int width, int height)
  {
    // With a null layout, every bounds change, setSize included, lays the children out again here.
    super.reshape(x, y, width, height);
    placeComponents();
  }

  /**
   * Move and Size all of the components.
   * Uses <code>getSize()</code> to get the current dimensions.
   */
  private void placeComponents()
  {
    Dimension rpSize = getSize();

    // set up available dimensions for bar
    int barAdjust = rpSize.width - 2*2;		// available size for the bar
    int barY = 0;								// top of button

    // check for a cancel button
    if (cancelEnabled)
    {
      // cancel button vertical placement, relative to bar
      Dimension cbSize = cancelButton.getSize();
      // This centres the button vertically. For example, panel height 25 and button height 21 give
      // barY = 2.
      barY = (rpSize.height/2) - (cbSize.height/2);

      // reshape for width and new bar size
      cancelButton.reshape(rpSize.width - (cbSize.width+2), barY, 29, 21);

      // adjust for button
      barAdjust -= (cbSize.width+6);
    }

    // reshape the progress bar
    progressBar.reshape(2, 0,  barAdjust, getSize().height);
  }

  /**
   * Initialize the components, including the layout used to manage this
   * container.
   */
  private void initComponents()
  {
    setLayout(null);
		setVisible(true);
		setBackground(Color.lightGray);

    // cache progress bar
    progressBar = new RMCacheProgressBar(cc);
		add(progressBar);

    // create the STOP button
    cancelButton = new IButton("progressCancelButton", new ButtonImages());
    add(cancelButton);

    // This lays out with the size at this moment. reshape repeats the layout once real bounds
    // arrive.
    placeComponents();
  }

  /**
   * Turns the cancel button off/on. Must be called prior to the display of
   * the component!
   * @param cancelNeeded whether the cancel button is shown
   */
  public void setCancelEnabled(boolean cancelNeeded)
  {
    // this is gettin' sorta lame.

    // if turning OFF the cancel and what we currently have is ON
    if (cancelNeeded == false && cancelEnabled == true)
    {
      // just remove the button
      cancelButton.setVisible(false);
      cancelEnabled = false;
      placeComponents();

      invalidate();
    }
    else if (cancelNeeded == true && cancelEnabled == false)
    {
      cancelButton.setVisible(true);
      cancelEnabled = true;
      placeComponents();

      invalidate();
    }

  }

  /**
   * Sizes the panel to its preferred size once it is added to a parent.
   */
  public void addNotify()
  {
    super.addNotify();

    // The panel is sized only once a peer exists, and setSize reaches reshape, which places the
    // components.
    setSize(getPreferredSize());
  }

  public Component getProgressBar()
  {
    return progressBar;
  }


}
