package com.altarel.media.gui;

import com.altarel.util.DebugOut;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.MediaTracker;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
*<p>
* An ImageButton class.<p>
*<p>
* A standard ImageButton uses 2 or 3 "images" to make up the appearance
* of the button: 1 image used when the button is not pressed,
* another when it is pressed, and (optionally) another when it is
* disabled (i.e. greyed). Even though the arguments to the constructor
* take in a label, an image will be created with that name and
* an extended name to represent the different states of the button.
* Until all of the images are loaded, the button will not display
* itself (e.g. it will appear invisible).<p>
* Required File Naming Convention:<p>
* Idle state - label+"i.gif"<p>
* Up and pressed states - label+"u.gif"<p>
* Disabled state - label+"x.gif"<p>
*<p>
* Toggle ImageButtons use 2 images for its different states:
* "isDown/selected" state and "unselected" state. Applications
* should use setState() to set the state explicitly.
*<p>
* Each specific button image should be different enough so that
* the bounding rectangle is different with each specific image,
* but small enough to look uniform when displayed together.
*<p>
* When an ImageButton is pressed, an ActionListener is sent.
* ImageButton classes don't have client data, so applications
* that use more than one button and want to differentiate
* between the buttons should use ImageButton.getName() to
* find out which button sent the ActionListener. Therefore,
* the constructor takes a String argument that will be used
* as the name of the button.
* This event is sent on 'mouse up' when the ImageButton
* is operating in STANDARD style. This allows the user to drag
* the mouse away from the button to cancel being pressed.
* When operating in TOGGLE style, an ItemListener will be notified
* of state changes.
* Note: applications should not send enable()/disable() messages
* to IButton components. Use setEnabled() instead. From javadoc
* on Component: "Enables or disables this component, depending
* on the value of the parameter b. An enabled component can respond
* to user input and generate events. Components are enabled
* initially by default. A component must be enabled in order to
* receive input events such as mouse clicks or keystrokes."
* Disabling a IButton may make it stop receiving mouse events.
*/

public class IButton extends Canvas implements Runnable,
                                               MouseListener,
                                               ItemSelectable
{
  // constants indicating style of button
  public static final int STANDARD = 0;
  public static final int TOGGLE = 1;

  // constants indicating STATE of button
  public static final int DOWN = -1;
  public static final int IDLE = 0;
  public static final int UP = 1;
  /**
   * DOWN is -1 and cannot index m_images. paint maps it to UP, so images are read as 0 idle, 1
   * up/down, 2 disabled.
   */
  public static final int DISABLED = 2;          // only used for STANDARD style button

  // control variable indicating the operating style of this class
  private int mode = STANDARD;

  // state variables
  private int state;
  private boolean mouseDown;

  // event listeners
  private ActionListener actionListener;
  private ItemListener itemListener;

  // resource object for loading images
  private GUIImages imageSource;

  // background color of component
  private Color bgColor;

  // media tracker and user thread
  private MediaTracker	m_tracker;
  private Thread				t;

  // image objects loaded for button
  private Image[]				m_images;

  // names of images to load
  private String[]			m_imageNames;
  private int						m_imageCount;

  // if IButton is done loading images
  private boolean				ready;

  // if IButton had an error loading images
  private boolean       isErr;

  // public methods
  public int getMode()
  {
    return mode;
  }

  public void setImageSource(GUIImages imageSource)
  {
    this.imageSource = imageSource;
  }

  /**
   * ready becomes true only in run, after every image has loaded without error.
   */
  public synchronized boolean isReady()
  {
    return ready;
  }

  public boolean isError()
  {
    return isErr;
  }

  /**
  * IButton constructor
  *
  * @param name name of current object
  * @param imageSource source of resources to load images from
  * @param style style of button's operation: <code>STANDARD</code>, <code>TOGGLE</code>
  */
  public IButton(String name, GUIImages imageSource, int style)
  {
    this(name, imageSource);
    // This runs after the other constructor has set state to IDLE. TOGGLE then replaces that with
    // UP.
    setMode(style);
  }

  /**
  * IButton constructor
  * TOGGLE ImageButtons use 2 images for its different states:
  * "isDown/selected" state and "unsselected" state.
  *
  * @param name name of current object
  * @param imageSource source of resources to load images from
  */
  public IButton(String name, GUIImages imageSource)
  {
    super();

    setName(name);
    setImageSource(imageSource);

    // initialize data
    m_tracker = null;
    isErr =	false;
    ready =	false;
    t = null;
    m_images = null;
    m_imageNames = null;
    state = IDLE;
    m_imageCount = 0;
    mouseDown = false;
    bgColor = null;

    // add a MouseListener to ourself
    addMouseListener(this);
  }

  /**
  * Overrides <code>java.awt.Component</code> method.
  * Note: enabled/disabled state really matters for STANDARD ImageButton
  * (where the isDisabled state will be shown) but not for TOGGLE
  * ImageButton. Developers can use STANDARD ImageButton and setEnabled(true)
  * to ALWAYS make the button displayed as undepressed/unhighlighted.
  * This feature may or may not be used by developers.
  */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    if (mode==STANDARD)
    {
      // Only STANDARD buttons change state here. paint picks the disabled image only for STANDARD
      // buttons while disabled.
      state = (enabled==true) ? IDLE : DISABLED;
      invalidate();
      repaint();
    }
  }

  public void setMode(int style)
  {
    mode = style;					// master mode style
    // The state changes only when entering TOGGLE. Switching back to STANDARD leaves the current
    // state untouched.
    if (mode==TOGGLE)		// initially, mode==TOGGLE is false
      state = UP;						// set default down/up state
  }

  /**
  * Used ONLY when using TOGGLE style for this button.
  * Returns TRUE if button is in a DOWN state; false if UP state.
  *
  * @return state of button
  */
  public boolean getState()
  {
    if (mode!=TOGGLE)
    {
      DebugOut.println("IButton: getState - illegal use of getState() on STANDARD button style. Use TOGGLE style.");
      return false;
    }
    else
    {
      return state==DOWN;
    }
  }

  /**
  * Used ONLY when using TOGGLE style for this button.
  * Sets state of button to DOWN - if b is true - or UP if false.
  *
  * @param b state of button
  */
  public void setState(boolean b)
  {
    if (mode!=TOGGLE)
    {
      DebugOut.println("IButton: setState - illegal use of setState() on STANDARD button style. Use TOGGLE style.");
    }
    else
    {
      state = (b==true) ? DOWN : UP;
      invalidate();
      repaint();
    }
  }

  public Object[] getSelectedObjects()
  {
    // Always returns an empty array, never null.
    Object[] objs = {};

    return objs;
  }

 // MouseListener implementation
  public void mouseClicked(MouseEvent press)
  {
    // either an action event or toggle display
    if (mode==STANDARD)
      processActionEvent(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""));
    else
    {
      // Each click flips between UP and DOWN and then notifies item listeners, with a null item;
      // DOWN is reported as selected.
      state = (state==UP) ? DOWN : UP;
      invalidate();
      repaint();

      processItemEvent(new ItemEvent(this,ItemEvent.ITEM_STATE_CHANGED,null,(state==DOWN) ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }
  }

  public void mousePressed(MouseEvent press)
  {
    // standard press
    if (mode==STANDARD)
    {
      mouseDown = true;
      state = DOWN;
      invalidate();
      repaint();
    }
  }

  public void mouseReleased(MouseEvent release)
  {
    // only standard release
    if (mode==STANDARD)
    {
      mouseDown = false;
      state = UP;
      invalidate();
      repaint();
    }
  }

  public void mouseEntered(MouseEvent enter)
  {
    // standard repaint
    if (mode==STANDARD)
    {
      // If the mouse is still held from an earlier press, dragging back over the button shows it
      // pressed again.
      state = (mouseDown==true) ? DOWN : UP;
      invalidate();
      repaint();
    }
  }

  public void mouseExited(MouseEvent exit)
  {
    // only non-TOGGLE buttons reset to IDLE
    if (mode!=TOGGLE)
    {
      // mouseDown is kept as it is, so re-entering while held restores DOWN in mouseEntered.
      state = IDLE;

      invalidate();
      repaint();
    }
  }


  public void paint(Graphics g)
  {
    if (ready && !isErr)
    {
      boolean showShading  = false;
      Dimension d = size();

      SystemColor whiteColor = SystemColor.controlLtHighlight;
      SystemColor shadeColor = SystemColor.controlDkShadow;

      // resolve which image to use for the button to display; a TOGGLE button has no disabled image
      int drawState = (isEnabled() || mode==TOGGLE) ? state : DISABLED;
      // DOWN is drawn with the UP image, so the images run IDLE 0, UP 1 and DISABLED 2, and a
      // STANDARD button needs three images and a TOGGLE button two.
      drawState = (drawState == DOWN) ? UP : drawState;

      // center the button image
      int imageW = m_images[drawState].getWidth(this);
      int imageH = m_images[drawState].getHeight(this);

      // This centres the image. For example, a 30-pixel width with a 20-pixel image gives x1 = 15
      // - 10 = 5.
      int x1 = (d.width/2) - (imageW/2);
      int y1 = (d.height/2) - (imageH/2);

      // shift the button image for DOWN state
      if (state==DOWN)
      {
        // The pressed image is drawn one pixel right and one pixel down, which gives a sunken
        // look.
        x1 += RIGHT_SHIFT_FACTOR;
        y1 += DOWN_SHIFT_FACTOR;
      }

      // paint the appropriate image
      if (bgColor != null)
      {
        g.drawImage(m_images[drawState], x1, y1, bgColor, this);
      }
      else
      {
        g.drawImage(m_images[drawState], x1, y1, this);
      }

      // don't do shadows/shading for a disabled button
      if (!isEnabled())
        return;

      // select 'light' reference color
      whiteColor = SystemColor.controlLtHighlight;
      shadeColor = SystemColor.controlDkShadow;

      SystemColor upperLight = whiteColor;
      SystemColor lowerDark = shadeColor;

      // IDLE draws no border. UP is lit on the top-left edge, and DOWN swaps the colours.
      if (state == UP)
      {
        upperLight = whiteColor;
        lowerDark = shadeColor;
        showShading = true;
      }
      else if (state == DOWN)
      {
        upperLight = shadeColor;
        lowerDark = whiteColor;
        showShading = true;
      }

      // draw a dropshadow
      if (showShading)
      {
        // Each edge is two pixels wide: the outer line plus one line inset by a pixel.
        g.setColor(upperLight);
        g.drawLine(0, 0, d.width, 0);
        g.drawLine(0, 1, d.width - 1, 1);
        g.drawLine(0, 0, 0, d.height);
        g.drawLine(1, 1, 1, d.height - 1);

    	// use dark color, for a bottom-right edge line
        g.setColor(lowerDark);
        g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
        g.drawLine(d.width - 2, 1, d.width - 2, d.height - 2);
        g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
        g.drawLine(1, d.height - 2, d.width - 2, d.height - 2);
      }
    }

  }

  // event listening
  public synchronized void addActionListener(ActionListener l)
  {
    // The multicaster chains listeners, so adding several of them notifies them all.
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


  public synchronized void addItemListener(ItemListener l)
  {
    itemListener = AWTEventMulticaster.add(itemListener, l);
  }

  public synchronized void removeItemListener(ItemListener l)
  {
    itemListener = AWTEventMulticaster.remove(itemListener, l);
  }

  protected void processItemEvent( ItemEvent itemEvent )
  {
    if (itemListener != null)
    {
      itemListener.itemStateChanged(itemEvent);
    }
  }


  // Runnable methods
  public void run()
  {
    // create image tracker
    m_tracker = new MediaTracker(this);

    // This runs on the thread started by loadImages. Image i uses tracker ID i, in the same order
    // as m_imageNames.
    m_images = new Image[m_imageCount];

    // create and enter images to media tracker
    for (int i=0; i<m_imageCount; i++)
    {
      m_images[i] = imageSource.getImage(m_imageNames[i]);
      m_tracker.addImage(m_images[i],i);
    }

    // load all images
    if (!m_tracker.checkAll(true))
    {
      try
      {
        m_tracker.waitForAll();
      }
      catch(Exception e)
      {
        System.err.println("IButton: error waiting for media tracker.");
      }
    }

    // Any failed image sets isErr and returns before ready is set, so paint never draws this
    // button.
    if (m_tracker.isErrorAny())
    {
      DebugOut.println("IButton: Error loading an image for " + this.getName());
      isErr = true;
      return;
    }
    else
    {
      ready = true;
      DebugOut.println("IButton: run - button \'"+this.getName()+"\' is now ready.");
    }

    // reset state if needed
    if (mode==STANDARD)
      state = isEnabled() ? IDLE : DISABLED;

    // repaint the button
    invalidate();
    repaint();

    // the thread ends when run returns
    t = null;
  }

  private void threadSleep()
  {
    try
    {
      Thread.sleep(75);
    }
    catch(InterruptedException ie)
    {}
  }

  // creation/construction methods
  public void loadImages(String label)
  {
    // The three names must stay in this order, because paint indexes the images as 0 idle, 1
    // up/down, 2 disabled.
    m_imageCount = 3;		// 3 image - could generalize later

    m_imageNames = new String[m_imageCount];
    m_imageNames[0] = label+"i"+".gif";			// idle state
    m_imageNames[1] = label+"u"+".gif";			// up and down states
    m_imageNames[2] = label+"x"+".gif";			// disabled state

    // load resources and create the button
    t = new Thread(this);
    t.setName("IButton:"+label);
    t.start();
  }

  public void loadImages(String[] names)
  {
    // The image count follows the array length, and the names are copied, so later changes to the
    // caller's array have no effect.
    m_imageCount = names.length;	// set images count

    // set image names
    m_imageNames = new String[m_imageCount];
    for (int i=0; i<m_imageCount; i++)
    {
      m_imageNames[i] = names[i];
    }

    // load resources and create the button
    t = new Thread(this);
    t.setName("IButton");
    t.start();
  }

  public static final int RIGHT_SHIFT_FACTOR = 1;
  public static final int DOWN_SHIFT_FACTOR = 1;
};
