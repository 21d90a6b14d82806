package com.altarel.media.gui;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Vector;

/**
 *<p>
 * This class provides interface GUI components to image data.
 */

public class GUIImages
{
  // data
  protected static Vector cachedImageNames;
  /**
   * This list runs parallel to cachedImageNames: the name at index n belongs to the image at index
   * n, so both are always appended together.
   */
  protected static Vector cachedImages;

  // constructor
  public GUIImages()
  {}

  // functions
  public Image getImage(String name)
  {
    Image i = null;
    byte[] b = null;
    int index = findInCache(name);

    // if it's already in our cache, then just return it
    if (index>=0)
    {
      i = (Image)cachedImages.elementAt(index);
    }
    // else, we need to load it into our cache and return it
    else
    {
      b = getImageBytes(name);
      // The created image is cached whether or not it later loads, so each name is looked up
      // through getImageBytes at most once.
      i = Toolkit.getDefaultToolkit().createImage(b);

      // put it in the cache
      cachedImageNames.addElement(name);
      cachedImages.addElement(i);
    }

    // return what we got
    return i;
  }

  /**
   * Linear scan that returns the index of the first equal name, or -1 when it is absent. A null
   * name never matches and gives -1.
   */
  private int findInCache(String name)
  {
    int index = 0;
    boolean found = false;
    Enumeration e = cachedImageNames.elements();

    // loop through all of the elements in this Vector until we
    // find the right image or until we run out of elements
    while (e.hasMoreElements())
    {
      String s = (String)e.nextElement();
      if (s.equals(name) == true)
      {
        found = true;
        break;
      }
      index++;
    }

    if (found==false)
      index = -1;

    return index;
  }

  public byte[] getImageBytes(String name)
  {
    return null;
  }


  // this static initialization makes the cache shared by every
  // instance (hence the use of statics).
  static
  {
    cachedImageNames = new Vector(10);
    cachedImages = new Vector(10);

  }
}
