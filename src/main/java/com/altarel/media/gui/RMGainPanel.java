package com.altarel.media.gui;

import com.altarel.media.RMGainControl;
import com.altarel.media.RMPlayer;
import com.altarel.util.DebugOut;
import com.altarel.util.Slider;

import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.media.GainChangeEvent;
import javax.media.GainChangeListener;

/**
 *Gain Panel associated with standard user interface.
 */
public class RMGainPanel extends java.awt.Panel implements ItemListener,
		AdjustmentListener, GainChangeListener, MouseListener {

	private RMGainControl gainControl;

	private IButton muteButton;

	private Slider slider;

	private boolean muteFlag = false;

	private boolean sliderMouseDown;

	private boolean gainChangeInProgress;

	private RMPlayer player;

	/**
	 * Gets the player.
	 */
	public RMPlayer getPlayer() {
		return player;
	}

	/**
	 * Sets the player.
	 */
	public void setPlayer(RMPlayer p) {
		player = p;
	}

	/**
	 * Constructor associates control to this Panel.
	 *        
	 * @param gaincontrol
	 * @param level
	 */
	public RMGainPanel(RMGainControl gaincontrol, float level) {
		this.gainControl = gaincontrol;
		muteButton = null;
		slider = null;
		muteFlag = false;
		sliderMouseDown = false;
		gainChangeInProgress = false;

		// The fields are reset before initComponents, which creates the slider and button used
		// just below.
		initComponents();

		// listen for the buttons
		slider.setTickFrequency(15);
		slider.addAdjustmentListener(this);
		slider.addMouseListener(this);
		muteButton.addItemListener(this);
		// Level is 0.0 to 1.0 on a 0 to 100 slider. Example: 0.75 gives 75.
		slider.setValue((int) (level * 100));
		loadImages();
	}

	/**
	 * Loads all images associated with Gain Panel.
	 */
	public void loadImages() {
		String imgs[] = { "muteu.gif", "muted.gif" };
		muteButton.loadImages(imgs);
	}

	public void mousePressed(MouseEvent e) {
	}

	/**
	 * Method to handle mouse release events on slider.
	 * @param e
	 */
	public void mouseReleased(MouseEvent e) {
		if (e.getSource() == slider) {
			// Applies only if a drag was armed, so plain clicks do nothing here.
			if (sliderMouseDown && gainChangeInProgress) {
				/* Now change to the new value! */
				doChangeValue(slider.getValue());
			}
			sliderMouseDown = false;
		}
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void gainChange(GainChangeEvent gce) {
		int value = (int) (gce.getLevel() * 100);
		boolean bMute = gce.getMute();

		// Mirrors the control's state and skips redundant updates.
		if (muteButton.getState() != bMute)
			muteButton.setState(bMute);
		if (slider.getValue() != value)
			slider.setValue(value);
	}

	public void itemStateChanged(ItemEvent e) {
		// if event was from audio mute button.
		if (e.getSource() == muteButton) {
			gainControl.setMute(muteButton.getState());
		}
	}

	public void actionPerformed(ActionEvent e) {
		// if event was from audio mute button.
		if (e.getSource() == muteButton) {
			this.muteFlag = !this.muteFlag;
			gainControl.setMute(muteFlag);
		}
	}

	/**
	 * Method to handle change in slider.
	 * 
	 * @param evt
	 */
	public void adjustmentValueChanged(AdjustmentEvent evt) {
		if (evt.getSource() == slider) {
			// if this is a 'tracking event', don't do anything yet.
			if (evt.getAdjustmentType() == AdjustmentEvent.TRACK) {
				gainChangeInProgress = true;
				sliderMouseDown = true;
				return;
			}

			// Non-drag adjustments, such as block clicks, apply at once.
			doChangeValue(evt.getValue());
		}
	}

	public void doChangeValue(int val) {
		// Example: 40 gives a level of 0.4.
		gainControl.setLevel((float) val / 100F);
		gainChangeInProgress = false;
	}

	/**
	 * Initialize user interface components.
	 */
	protected void initComponents() {
		setLayout(null);

		// Hidden until a caller shows it.
		setVisible(false);
		setSize(insets().left + insets().right + 40, insets().top
				+ insets().bottom + 188);

		setBackground(java.awt.Color.lightGray);

		muteButton = new IButton("muteButton", new ButtonImages(), IButton.TOGGLE);
		muteButton.reshape(insets().left + 5, insets().top + 144, 30, 33);
		muteButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		add(muteButton);

		slider = new Slider(0, 100, Slider.VERTICAL, Slider.BOTH);
		slider.setName("GainSlider");
		slider.reshape(insets().left + 5, insets().top + 10, 30, 121);
		add(slider);

	}

	public void fyi(String method, String msg) {
		DebugOut.println(getClass().getName() + "." + method + " - " + msg);
	}

}
