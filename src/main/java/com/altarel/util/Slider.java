/*
 * Draws a horizontal or vertical slider on an AWT Canvas, with a track, a draggable hat, tick
 * marks and triangle pointers, and reports value changes to AdjustmentListeners. value and
 * position, the pixel offset of the hat along the track, are kept in step by valueToPosition and
 * positionToValue, both of which read the current size. Mouse input arrives through
 * SliderMouseAdapter. A press on the hat starts a drag, and a press elsewhere moves the value by
 * one block increment. Drawing goes through update, which paints into an offscreen image and
 * copies it to the screen.
 */
package com.altarel.util;

import java.awt.AWTEventMulticaster;
import java.awt.Adjustable;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class Slider extends Canvas implements Adjustable
{
  	public static final int  HORIZONTAL = 1;
  	public static final int  VERTICAL  = 2;
  	public static final int  LEFT   = 1;
  	public static final int  RIGHT   = 2;
	public static final int  TOP   = 1;
	public static final int  BOTTOM   = 2;
  	public static final int  BOTH    = 3;
  	public static final int  NONE    = 4;
  	public static final int  UP    = 3;
  	public static final int  DOWN    = 4;

	/**
	 * When false, no hat or triangles are drawn, and a horizontal slider instead shows a red track
	 * with a green fill up to position.
	 */
	boolean drawHat = true;

	public void setDrawHat(boolean Flag)
	{
		drawHat = Flag;
	}

	public boolean getDrawHat()
	{
		return(drawHat);
	}

	/**
	 * Set when a press lands on the hat and cleared by the adapter on mouse release; drags move
	 * the hat only while it is set.
	 */
	boolean dragFlag = false;

	public boolean getDragFlag()
	{
		return(dragFlag);
	}

	public void setDragFlag(boolean Flag)
	{
		dragFlag = Flag;
	}

	/**
	 * Pixel sizes: hat length along the track, triangle size, tick length and track thickness.
	 */
	public int nHatSize = 12;
	public int nTriSize = 3;
	public int nTickSize = 3;
	public int nLineWidth = 4;

  	public Color m_cLine = Color.lightGray;
	public Color m_cButton = Color.lightGray;
	public Color m_cTri = Color.black;
	public Color m_cTick = Color.black;
	public Color m_disabled = Color.lightGray;


	/**
	 * Pixel offset of the hat's leading edge along the track; for a vertical slider 0 is the top,
	 * which corresponds to Max.
	 */
	protected int position;
	/**
	 * Distance from the hat's edge to the press point, kept so the hat does not jump to the
	 * pointer during a drag.
	 */
	protected int hat_offset;
	protected int x_offset;
	protected int y_offset;

  	private  	AdjustmentListener adjustmentListener;
	/**
	 * The mouse handlers keep this within Min..Max, while setValue stores its argument as given.
	 */
	protected int value;

	public int getValue()
	{
		return(value);
	}

	protected  int lineIncrement = 1;

 	public void setUnitIncrement(int v)
 	{
   		lineIncrement = v;
 	}

	public int getUnitIncrement()
	{
   		return(lineIncrement);
	}

 	/**
 	 * Amount added or removed by a press on the track away from the hat.
 	 */
 	protected int pageIncrement = 10;

	public void setBlockIncrement(int v)
	{
		pageIncrement = v;
	}

	public int getBlockIncrement()
	{
		return(pageIncrement);
	}

 	/**
 	 * Tick spacing in value units, converted to pixels in the draw methods.
 	 */
 	protected int tickFrequency = 20;

 	public void setTickFrequency(int v)
 	{
   	tickFrequency = v;
 	}

	public int getTickFrequency()
 	{
   	return(tickFrequency);
 	}

 	protected int Max = 100;
 	protected int Min=0;

 	public void setMaximum(int v)
 	{
   	Max = v;
 	}

	public  int getMaximum()
 	{
   	return Max;
 	}

 	public void setMinimum(int v)
 	{
   	Min = v;
 	}

	public int getMinimum()
 	{
   	return(Min);
 	}

 	protected  int orient = HORIZONTAL;

 	public void setOrientation(int v)
 	{
   	orient = v;
 	}

	public int getOrientation()
 	{
   	return(orient);
 	}

 	/**
 	 * LEFT equals TOP and RIGHT equals BOTTOM, so for a horizontal slider LEFT draws top ticks
 	 * only and RIGHT draws bottom ticks only.
 	 */
 	protected int tickPos = BOTH;
  	/**
  	 * Reused across updates and recreated by reshape when the size changes.
  	 */
  	Image offscreen;

 	public void setTickPosition(int v)
 	{
   	tickPos = v;
 	}

	public int getTickPosition()
 	{
   	return(tickPos);
 	}

	/**
	 * The visible amount is not used: the setter ignores its argument and the getter always
	 * returns 0.
	 */
	public void setVisibleAmount(int v)
	{
	}

	public int getVisibleAmount()
	{
		return(0);
	}

	static Font defaultfont = new Font ("Dialog", Font.PLAIN, 16);

 	public Slider(int Min, int Max, int orient, int tickPos)
 	{
   	super();
   	this.Max = Max;
   	this.Min = Min;
	// position stays 0 until setValue runs; for a vertical slider that puts the hat at the top,
	// the Max end.
	this.value = Min;
   	this.tickPos = tickPos;
   	this.orient = orient;
	setFont (defaultfont);
   	// One adapter object handles both press and release events and drag events.
   	SliderMouseAdapter listener = new SliderMouseAdapter(this);
   	this.addMouseListener(listener);
   	this.addMouseMotionListener(listener);
 	}
 	public Slider(int Min, int Max, int orient)
 	{
   	this(Min, Max, orient, BOTH);
 	}

 	/**
 	 * Uses the fixed range 1..100 and registers no mouse listener, so this slider reacts to the
 	 * mouse only if the caller adds a listener.
 	 */
 	public Slider(int orient, int tickPos)
 	{
   	super();
   	this.Max = 100;
   	this.Min = 1;
	this.value = Min;
   	this.tickPos = tickPos;
   	this.orient = orient;
	setFont (defaultfont);
 	}

  	public synchronized void addAdjustmentListener (AdjustmentListener l) 
	{
    	// AWTEventMulticaster chains listeners and accepts a null chain on either side.
    	adjustmentListener = AWTEventMulticaster.add(adjustmentListener, l);
  	}

	public synchronized void removeAdjustmentListener (AdjustmentListener l) 
	{
    	adjustmentListener = AWTEventMulticaster.remove(adjustmentListener, l);
  	}

	public void setValue(int value)
	{
		this.value = value;
		// position comes from the current size, so a slider that has not been sized yet gets a
		// position computed from a zero size.
		position = valueToPosition(this.value);
		// Redraws at once through the offscreen image rather than queueing a repaint.
		update();
	}

	public void paint(Graphics g)
	{
		if(orient == HORIZONTAL)
			drawHSlider(g);
		else
			drawVSlider(g);
	}

	public void drawVSlider(Graphics g)
	{
		Dimension d = size();
		x_offset = ((d.width/2)-(nLineWidth/2));
		y_offset = 0;
		g.setColor(m_cLine);
		g.fill3DRect(x_offset,y_offset,nLineWidth,d.height-(2*y_offset),false);
		g.setColor (m_cLine.darker().darker());
		g.drawLine (x_offset+nLineWidth/4, y_offset+1, x_offset+nLineWidth/4, d.height-y_offset-2);
		if(drawHat == true)
		{
			g.setColor(m_cButton);
			g.fill3DRect(nTickSize+2,position,d.width-(2*(nTickSize+2)),nHatSize,true);
		}
		if(tickPos != NONE)
		{
			g.setColor(m_cTick);
			int y = 0;
			// Example: height 200, Max 100 and tickFrequency 20 give 40 px, so ticks fall at y 6,
			// 46, 86, 126 and 166, below the limit of 194. The space > 0 test stops the loop from
			// running forever when integer division yields 0.
			int space = tickFrequency * d.height/Max;
			y = nHatSize/2;
			while(space > 0 && y < (d.height-(nHatSize/2)))
			{
				if(tickPos == LEFT || tickPos == BOTH)
					g.drawLine(0,y,nTickSize,y);
				if(tickPos == RIGHT || tickPos == BOTH)
					g.drawLine(d.width-nTickSize,y,d.width,y);	
				y+= space;
			}
		}
		if(drawHat)
		{
			if(tickPos == LEFT || tickPos == BOTH)
			{
				// The tick at the far end is drawn separately, at half a hat length from the
				// bottom edge.
				g.drawLine(0,d.height-(nHatSize/2),nTickSize,d.height-(nHatSize/2));
				// The triangles are centered on the hat: position plus half the hat, minus the
				// triangle size.
				drawTriangle(g,nTickSize+nTriSize+3,position+(nHatSize/2)-nTriSize,nTriSize,LEFT,true);
			}
			if(tickPos == RIGHT || tickPos == BOTH)
			{
				g.drawLine(d.width-nTickSize,d.height-(nHatSize/2),d.width,d.height-(nHatSize/2));
				drawTriangle(g,d.width-nTickSize-nTriSize-4,position+(nHatSize/2)-nTriSize,nTriSize,RIGHT,true);
			}
		}
	}

	public void drawHSlider(Graphics g)
	{
		Dimension d = size();
		x_offset = 0;
		y_offset = ((d.height/2)-(nLineWidth/2));
		g.setColor(m_cLine);
		g.fill3DRect(x_offset,y_offset,d.width-(2*x_offset),nLineWidth,false);
		if (drawHat)
			g.setColor (m_cLine.darker().darker());
		else
			g.setColor (Color.red);
		g.drawLine (x_offset+1, y_offset+nLineWidth/4, d.width-x_offset-2, y_offset+nLineWidth/4);
		if(drawHat == true)
		{
			g.setColor(m_cButton);
			g.fill3DRect(position,nTickSize+1,nHatSize,d.height-(2*(nTickSize+1)),true);
		}
		if(tickPos != NONE)
		{
			g.setColor(m_cTick);
			int x = 0;
			int space = tickFrequency * d.width/Max;
			x = nHatSize/2;
			while(space > 0 && x < (d.width - (nHatSize/2)))
			{
				// Outside NONE, which the outer test already excludes, any tickPos other than
				// RIGHT draws the top ticks, and any other than LEFT draws the bottom ticks.
				if(tickPos != RIGHT)
					g.drawLine(x,0,x,nTickSize);
				if(tickPos != LEFT)
					g.drawLine(x,d.height-nTickSize,x,d.height);	
				x+= space;
			}
		}
		if(drawHat)
		{
			if(tickPos != RIGHT)
		   	g.drawLine(d.width-(nHatSize/2),0,d.width-(nHatSize/2),nTickSize);
			if(tickPos != LEFT)
		   	g.drawLine(d.width-(nHatSize/2),d.height-nTickSize,d.width-(nHatSize/2),d.height);
			if(tickPos != RIGHT)
				drawTriangle(g,position+(nHatSize/2)-nTriSize,nTickSize+nTriSize+3,nTriSize,UP,true);
			if(tickPos != LEFT)
				drawTriangle(g,position+(nHatSize/2)-nTriSize,d.height-nTickSize-nTriSize-4,nTriSize,DOWN,true);
		}
		else
		{
			g.setColor (Color.green);
			// Green segment from the track start to position, showing the filled part of the
			// range.
			g.drawLine (x_offset+1, y_offset+nLineWidth/4, position, y_offset+nLineWidth/4);
		}
	}

	/**
	 * Paints into the offscreen image first so the screen is replaced in one drawImage. The work
	 * is skipped while the slider is hidden or while no image can be made for a zero size.
	 */
	public void update()
	{
		if (isVisible())
		{
			Dimension d = size();
			try
			{
				if ((offscreen==null)&&(d.width>0)&&(d.height>0))
				{
					offscreen = createImage(d.width,d.height);
				}
				// createImage can return null, for example before the component has a peer, so
				// nothing is drawn then.
				if (offscreen==null) return;
				Graphics g;
				g = offscreen.getGraphics();
				g.clipRect(0,0,d.width,d.height);
				// The image is cleared with the background first because paint draws only the
				// track, hat, ticks and triangles.
				g.setColor(getBackground());
				g.fillRect(0,0,d.width,d.height);
				paint(g);
				g.dispose();
				Graphics gscreen = getGraphics();
				gscreen.clipRect(0,0,d.width,d.height);
				gscreen.drawImage(offscreen,0,0,this);
				gscreen.dispose();
			}
			catch(Exception e)
			{
				// drawing errors are ignored
			}
		}
	}

	public boolean onMouseDown(int x, int y)
	{
		Dimension d = size();
		int iDir;
		int oldvalue = value;
		// The bounds are strict, so a press exactly on the hat's edge pixel is handled as a track
		// press.
		if ( (orient == VERTICAL) && (y > position) && (y < position + nHatSize) )
		{
			hat_offset=y-position;
			dragFlag = true;
			return(true);
		}
		if ( (orient == HORIZONTAL) && (x > position) && (x < position + nHatSize) )
		{
			hat_offset=x-position;
			dragFlag = true;
			return(true);
		}
		if (orient == VERTICAL)
		{
			// On a vertical slider a press below the hat lowers the value. Example: value 50,
			// pageIncrement 10 and Min 0 give 40; from value 5 the result clamps to 0.
			if(y>position)
			{
				if ((value-pageIncrement)<Min)
					value=Min;
				else
					value-=pageIncrement;
			}
			else if (y<position)
			{
				if ((value+pageIncrement)>Max)
					value=Max;
				else
					value+= pageIncrement;
			}
		}
		else
		{
			if(x<position)
			{
				if ((value-pageIncrement)<Min)
					value=Min;
				else
					value-=pageIncrement;
			}
			else if (x>position)
			{
				if ((value+pageIncrement)>Max)
					value=Max;
				else
					value+=pageIncrement;
			}
		}
		// An event is sent only when the value changed. DOWN (4) and UP (3) equal
		// AdjustmentEvent.BLOCK_INCREMENT and BLOCK_DECREMENT, so the event type matches the
		// direction.
		if(oldvalue!=value)
		{
			position = valueToPosition(value);
			if(value > oldvalue)
				iDir = DOWN;
			else
				iDir = UP;
         AdjustmentEvent ev = new AdjustmentEvent (this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,iDir,value);
        	processAdjustmentEvent(ev);
		}
		// Redraws even when the value is unchanged, such as after a press that started a drag.
		update();
		return(true);
	}

	public boolean onMouseDrag(int x, int y)
	{
		Dimension d = size();
		if (dragFlag && (orient==VERTICAL))
		{
			position = (y - hat_offset);
			if(position < 0 ) position = 0;
			// Clamps the hat to 0..(height - nHatSize) so it stays inside the component.
			if(position > (d.height - nHatSize)) position = d.height - nHatSize;
			update();
		}
		if (dragFlag && (orient==HORIZONTAL))
		{
			position = (x - hat_offset);
			if(position < 0 ) position = 0;
			if(position > (d.width - nHatSize)) position = d.width - nHatSize;
			update();
		}
		// The value is recomputed from the clamped position, and a TRACK event goes out only when
		// the value actually changed.
		int val = positionToValue(position);
		if (value != val)
		{
			value = val;
         AdjustmentEvent ev = new AdjustmentEvent (this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,value);
        	processAdjustmentEvent(ev);			
		}
		return(true);
	}

	/**
	 * Min plus the range times the fraction of travel, clamped to Min and Max. Example: width 112,
	 * hat 12, pos 50, Min 0, Max 100 gives 50. Vertical is inverted, so pos 0 gives Max.
	 */
	protected int positionToValue(int pos)
	{
		int val = value;
		Dimension d = size();
		float div;
		int range = Max - Min;
		if(orient == VERTICAL)
		{
			div = (float)pos / (float)(d.height - nHatSize);
			val = Min + (int)(range * (1.0f-div));
		}
		else
		{
			div = (float)pos / (float)(d.width - nHatSize);
			val = Min + (int)(range * div);
		}
		if(val <Min)
			val=Min;
		else if(val>Max)
			val=Max;
		return(val);
	}

	/**
	 * Inverse of positionToValue. Example: width 112, hat 12, Min 0, Max 100 and value 25 give 25.
	 * A vertical slider of height 112 gives 100 - 25 = 75. Without the hat, the horizontal travel
	 * is width - 4.
	 */
	protected int valueToPosition(int val)
	{
		int pos = position;
		Dimension d = size();
		float div;
		float diff;
		diff = (float)(Max-Min);
		div = (float)(val - Min) / diff;	
		if(orient == VERTICAL)
		{
			if(drawHat)
				pos = (d.height-nHatSize)-(int)((d.height - nHatSize) * div);
			else
				pos = (d.height)-(int)((d.height)* div);
		}
		else
		{
			if(drawHat)
				pos =(int)((d.width - nHatSize) * div);
			else
				pos =(int)((d.width-4) * div);
		}	
		return(pos);
	}

	public void reshape(int x, int y, int width, int height)
	{
		// A new offscreen image is made at the new size so the old one is not reused, and then the
		// slider is redrawn.
		super.reshape(x, y, width, height);
		if ((width > 0) && (height > 0))
			offscreen = createImage( width, height);
		update();
	}

	/**
	 * Returns the current size once the layout has given one, and otherwise the 40x40 minimum.
	 */
	public java.awt.Dimension preferredSize ()
	{
		Dimension d = size();
		if ((d.width > 0) && (d.height > 0))
			return( d );
		else
			return( minimumSize() );
	}

	public Dimension minimumSize()
	{
		return(new Dimension(40,40));
	}

	/**
	 * Draws size lines, each one pixel shorter at both ends, so the narrowest line forms the tip.
	 * Example: size 3, UP draws rows y, y-1 and y-2 with lengths 6, 4 and 2. It uses the disabled
	 * color when the component is disabled, and gray when bFill is false.
	 */
	protected void drawTriangle(Graphics g, int x, int y,int size, int dir,boolean bFill)
	{
	int i;
		if(bFill) g.setColor(isEnabled()?m_cTri:m_disabled);
		else g.setColor (Color.gray);

		for (i=0;i<size;i++)
		{
			switch(dir)
			{
				case LEFT:
					g.drawLine(x-i,y+i,x-i,y+(2*size)-i-1);
					break;
				case RIGHT:
					g.drawLine(x+i,y+i,x+i,y+(2*size)-i-1);
					break;
				case UP:
					g.drawLine(x+i,y-i,x+(2*size)-i-1,y-i);
					break;
				case DOWN:
					g.drawLine(x+i,y+i,x+(2*size)-i-1,y+i);
					break;
			}
		}
	}

  	/**
  	 * Calls the listener chain directly, on the thread that is handling the mouse event.
  	 */
  	protected void processAdjustmentEvent (AdjustmentEvent e) 
	{
		if (adjustmentListener != null) 
			adjustmentListener.adjustmentValueChanged(e);
  	}

}
