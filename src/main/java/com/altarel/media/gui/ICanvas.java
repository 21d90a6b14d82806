/*
 * Shows one image in a canvas and turns mouse clicks into action events. loadImage fetches the
 * image from the GUIImages source and blocks on a MediaTracker until it has loaded or failed,
 * recording failure in isErr. paint draws the image only when it exists and loaded without error.
 */
package com.altarel.media.gui;

import com.altarel.util.DebugOut;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class ICanvas extends Canvas implements MouseListener
{
  private MediaTracker	m_tracker;
  private String			m_imageName = "";
  private Color			bgColor;
  private Image			m_image;
  /**
   * Set by loadImage when the tracker reports a failure; paint draws nothing while it is true.
   */
  private boolean				isErr;

  // event listener info
  private ActionListener actionListener;
  /**
   * Must be set before loadImage runs, because loadImage asks it for the image.
   */
  private GUIImages imageSource;

  public void setImageSource(GUIImages imageSource)
  {
    this.imageSource = imageSource;
  }

  public boolean isError()
  {
    return isErr;
  }

  public ICanvas(String imageName, GUIImages imageSource)
  {
    this();
    // The source is set before loading because loadImage reads it.
    setImageSource(imageSource);
    loadImage(imageName);
  }

  public ICanvas()
  {
    super();

    // initialize importants
    m_tracker = null;
    m_image = null;
    isErr =	false;
    bgColor = null;

    // use ourself for mouse events
    addMouseListener(this);
  }

  /**
   * Blocks the calling thread until the image is done.
   */
  public void loadImage(String imageName)
  {
    m_imageName = imageName;
    // Cleared first so that a failure from an earlier image does not hide a later good one.
    isErr = false;

    // load image
    m_image = imageSource.getImage(m_imageName);

    // create image tracker
    m_tracker = new MediaTracker(this);
    m_tracker.addImage(m_image,0);

    // load all images
    if (!m_tracker.checkAll(true))
    {
      try
      {
        m_tracker.waitForAll();
      }
      catch(Exception e)
      {
        System.err.println("ICanvas: error waiting for media tracker.");
      }
    }

    // ID 0 is the only image added to this tracker.
    if (m_tracker.isErrorID(0))
    {
      DebugOut.println("ICanvas: Error loading image " +m_imageName);
      isErr = true;
    }
  }

  // event listening
  public synchronized void addActionListener(ActionListener l)
  {
    actionListener = AWTEventMulticaster.add(actionListener,l);
  }

  public synchronized void removeActionListener(ActionListener l)
  {
    actionListener = AWTEventMulticaster.remove(actionListener,l);
  }

  protected void processActionEvent( ActionEvent actionEvent )
  {
    if ( actionListener != null )
    {
      actionListener.actionPerformed(actionEvent);
    }

  }

	// MouseListener impl
  public void mouseClicked(MouseEvent press)
  {
    // an action event
    processActionEvent(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""));
  }

  public void mousePressed(MouseEvent press)
  {
  }

  public void mouseReleased(MouseEvent release)
  {
  }

  public void mouseEntered(MouseEvent enter)
  {
  }

  public void mouseExited(MouseEvent exit)
  {

  }

  /**
   * Skips the background clear that Component.update does before paint.
   */
  public void update(Graphics g)
  {
    // just involve paint() directly
    paint(g);
  }

  public void paint(Graphics g)
  {
    if (m_image!=null && !isErr)
    {
      g.drawImage(m_image, 1, 1, bgColor, this);
    }
  }
};
