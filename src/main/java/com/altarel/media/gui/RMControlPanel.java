package com.altarel.media.gui;

import com.altarel.media.DeferEventThread;
import com.altarel.media.RMOnPosChangedEvent;
import com.altarel.media.RMPauseEvent;
import com.altarel.media.RMPlayer;
import com.altarel.media.RMStatsControl;
import com.altarel.util.DebugOut;
import com.altarel.util.Slider;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DeallocateEvent;
import javax.media.Duration;
import javax.media.DurationUpdateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.ResourceUnavailableEvent;
import javax.media.RestartingEvent;
import javax.media.StartEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.media.TransitionEvent;

/**
 * 
 * The Control Panel for media playback.
 */
public class RMControlPanel extends PlayerPanel implements ActionListener,
		AdjustmentListener, MouseListener, ControllerListener, Runnable {

	/* IVARS */
	private Time duration;

	// current position in file, from RM POS_CHANGED event
	private Time position;

	/**
	 * Decides whether play resumes from the pause point or restarts from 0.
	 */
	private boolean isPaused;

	// in percent
	private int lastScrollPos;

	// the slider is enabled lazily on the first position update
	private boolean firstSetPos;

	private boolean seekInProgress;

	/**
	 * Set when a seek paused live playback. It is cleared once run() restarts the player.
	 */
	private boolean reStartAfterSeek;

	private boolean sliderMouseDown;

	/**
	 * Our status icon is currently idle
	 */
	private static final int STATUS_IDLE = 0;
	/**
	 * Our status icon is currently buffering
	 */
	private static final int STATUS_BUFFERING = 1;
	/**
	 * Our status icon is currently playing
	 */
	private static final int STATUS_PLAYING = 2;
	/**
	 * Currently enabled status icon
	 */
	private int statusIcon;

	/**
	 * Indicates whether we know the duration of the item or not
	 */
	private boolean isBounded;

	/**
	 * Seek target in ns, written by doChangeValue and read by the seek thread.
	 */
	private long newNanos;

	private Thread seekThread;
	private int threadOp;
	private static final int THREADOP_IDLE = 0;
	private static final int THREADOP_SETMEDIATIME = 1;

	private IButton playButton;

	private IButton pauseButton;

	private IButton stopButton;

	private IButton logoButton;

	private TriButton rrButton;

	private TriButton ffButton;

	private Slider slider;

	/**
	 * Stats entry point
	 */
	private RMStatsControl statsControl;

	/**
	 * The stats dialog
	 */
	private RMStatsDialog statsDialog;

	/**
	 * Create a new control panel. It has to get its player from somewhere else
	 */
	public RMControlPanel() {
		// Components must exist before the resize listener can lay them out.
		commonInit();
		addComponentListener(new CPComponentAdapter(this));
	}

	/**
	 * Create a control panel for the given player
	 * 
	 * @param p
	 *            The player to create the control panel for
	 */
	public RMControlPanel(RMPlayer p) {
		this();
		setPlayer(p);
	}

	/**
	 * Init all of our instance variables and create/arrange our GUI components
	 */
	private void commonInit() {
		// Layout the components
		initComponents();
		loadImages();

		// Add us to the various event broadcasters
		slider.setTickFrequency(10);
		slider.addMouseListener(this);
		pauseButton.addActionListener(this);
		playButton.addActionListener(this);
		stopButton.addActionListener(this);
		logoButton.addActionListener(this);
		slider.addAdjustmentListener(this);
		rrButton.addActionListener(this);
		ffButton.addActionListener(this);

		// Init the various ivars
		duration = Duration.DURATION_UNKNOWN;
		position = null;
		firstSetPos = true;
		isPaused = false;
		lastScrollPos = 0;
		seekInProgress = false;
		statusIcon = STATUS_BUFFERING;
		isBounded = true;
		reStartAfterSeek = false;
		sliderMouseDown = false;
		newNanos = 0;
	}

	/**
	 * Disables buttons and disposes the stats dialog. No harm in doing this
	 * twice.
	 */
	public void deallocate() {
		// disable buttons, slider bar, etc.
		enableButtons(false);

		if (statsDialog != null) {
			statsDialog.dispose();
		}
	}

	/**
	 * Loads the necessary images for this window
	 */
	public void loadImages() {
		stopButton.loadImages("stop");
		playButton.loadImages("play");
		pauseButton.loadImages("pause");
		logoButton.loadImages("rastill");

		// wait for all the images to arrive...
		try {
			// Blocks, polling every 20 ms, until the play, stop and pause images are ready. The
			// logo is not waited for. On interrupt it stops waiting and continues.
			while (!playButton.isReady() || !stopButton.isReady()
					|| !pauseButton.isReady()) {
				Thread.currentThread().sleep(20);
			}
		} catch (InterruptedException ie) {
			DebugOut
					.println("RMControlPanel: loadImages - interrupted while waiting for images to load.");
		}
	}

	/**
	 * MouseListener method.
	 * 
	 * Mouse-button pressed on a Component.
	 */
	public void mousePressed(MouseEvent e) {
	}

	/**
	 * MouseListener method.
	 * 
	 * Mouse-button released on a Component, the last mouse event in a click
	 * sequence.
	 */
	public void mouseReleased(MouseEvent e) {
		if (e.getSource() == slider) {
			// this is the last mouse event in a click sequence on the
			// slider...e.g.,
			// the last known value for the user's click.

			// Don't perform any seek operations unless and until
			// we receive a slider mouse UP event.
			if (sliderMouseDown && seekInProgress) {
				DebugOut
						.println("RMControlpanel: mouseReleased - player state = "
								+ player.getState());
				// When playing, the panel announces a restart and pauses first. reStartAfterSeek
				// then makes run() resume after setMediaTime. When not playing, nothing will clear
				// seekInProgress later, so it is cleared here.
				if (player.getState() == Controller.Started) {
					// Pause to force the player to rebuffer starting at
					// our new time...
					System.out
							.println("RMControlPanel: mouseReleased - pausing playback before seek.");
					RestartingEvent rse = new RestartingEvent(player,
							Controller.Started, Controller.Prefetching,
							Controller.Started, player.getMediaTime());
					player.dispatchEvent(rse);
					player.pausePlay();
					isPaused = true;
					reStartAfterSeek = true;
				} else {
					seekInProgress = false;
				}
				doChangeValue(slider.getValue());
			}
			sliderMouseDown = false;
		}
	}

	/**
	 * A no-op.
	 */
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * A no-op.
	 */
	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * A no-op.
	 */
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * AdjustmentListener method.
	 * 
	 * Called whenever the value of a scrollbar changes, either in response to
	 * user input or to a change in the scrollbar's value property. Used only for
	 * user input, since the scrollbar's value will likely change in a
	 * synchronous way as playback progresses.
	 * 
	 * @param ae
	 *            The AdjustmentEvent
	 */
	public void adjustmentValueChanged(AdjustmentEvent ae) {
		if (player != null && ae.getSource() == slider && isBounded) {
			if (ae.getAdjustmentType() == AdjustmentEvent.TRACK) {
				// the user is dragging on the slider--a succession of "drag by
				// one tick" events is generated
				// start tracking mouse events and wait until button release to
				// seek--no action, yet.

				// Force the player's cache to reset for the coming seek
				if (!seekInProgress) {
					// Only the first TRACK event of a drag arms the seek. Later drag events are
					// ignored until mouseReleased.
					player.setForceCacheReset(true);
					sliderMouseDown = true;
					seekInProgress = true;
				}
			} else {
				// Clicks on the slider track act like the rr/ff buttons and seek at once. The
				// seekInProgress guard drops repeats until the seek finishes.
				if ((ae.getAdjustmentType() == AdjustmentEvent.BLOCK_DECREMENT || ae
						.getAdjustmentType() == AdjustmentEvent.BLOCK_INCREMENT)) {
					if (!seekInProgress) {
						seekInProgress = true;
						// simulate clicking on the two 'triButtons' and not
						// waiting for the mouseUp.
						moveButtonClicked(ae.getAdjustmentType() == AdjustmentEvent.BLOCK_DECREMENT ? rrButton
								: ffButton);
					}
				}
			}

		}
	}

	/**
	 * Perform the actual RealMedia logic for a scroll event.
	 * 
	 * @param percentage
	 *            The new percentage to seek to.
	 */
	public void doChangeValue(int percentage) {
		fyi("doChangeValue", "entered.");
		if (!isBounded) {
			return;
		}

		// Example: percentage 25 with a duration of 200,000,000,000 ns gives 50,000,000,000 ns.
		// The product is computed in float, so large durations are rounded.
		float percent = ((float) percentage / 100F);
		float nanos = (percent * duration.getNanoseconds());
		newNanos = (long) nanos; // strip the decimal

		// make sure we don't overflow/underflow the file end points
		if (newNanos >= duration.getNanoseconds()) {
			newNanos = duration.getNanoseconds() - (1 * 1000L); // 1 microsecond
																// arb. value
																// (as long)
		} else if (newNanos == 0) {
			newNanos = 1 * 1000L; // 1 microsecond arb. value (as long)
		}

		// The following code performs an actual seek operation...
		if (player != null) {
			// disable buttons, sliderbar, etc.
			enableButtons(false);
			// The seek runs off the event thread because setMediaTime may block. Buttons stay
			// disabled until run() re-enables them. threadOp is set before start(), so run()
			// always sees the op.
			seekThread = new Thread(this);
			threadOp = THREADOP_SETMEDIATIME;
			seekThread.start();
		}
		// players will throw events, player will enable buttons, etc.
	}

	/**
	 * Runnable method.
	 */
	public void run() {
		// Here's where we do our thread op's
		if (threadOp == THREADOP_SETMEDIATIME) {
			// Reset at once, so a seek started after the buttons are re-enabled below keeps its op.
			threadOp = THREADOP_IDLE;
			DebugOut
					.println("RMControlPanel: THREADOP_SETMEDIATIME - new time = "
							+ newNanos);
			player.setMediaTime(new Time(newNanos));
			// Playback restarts only if this seek paused it and the player has reached at least
			// Prefetched. Otherwise the panel is left in the stopped/paused layout.
			if (reStartAfterSeek && player.getState() >= Controller.Prefetched) {
				reStartAfterSeek = false;
				player.syncStart(new Time(0));
				isPaused = false;
				enableStartedButtons();
			} else {
				enableStoppedButtons();
			}
		}

		seekThread = null;
	}

	/**
	 * ActionListener Method.
	 * 
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent cmd) {
		if (cmd.getSource() == playButton) {
			playButtonClicked(cmd);
		} else if (cmd.getSource() == pauseButton) {
			// Both buttons share one handler, which decides between play and pause from the player
			// state.
			playButtonClicked(cmd);
		} else if (cmd.getSource() == stopButton) {
			stopButtonClicked(cmd);
		} else if (cmd.getSource() == rrButton) {
			// Set before seeking so setScrollPos stops moving the slider to the old playback
			// position.
			seekInProgress = true;
			moveButtonClicked((TriButton) cmd.getSource());
		} else if (cmd.getSource() == ffButton) {
			seekInProgress = true;
			moveButtonClicked((TriButton) cmd.getSource());
		} else if (cmd.getSource() == logoButton) {
			realLogoClicked();
		}
	}

	/**
	 * The RealMedia logo was clicked on. Show the playback statistics dialog.
	 */
	protected void realLogoClicked() {
		fyi("realLogoClicked", "entered");
		if (player != null) {
			// Do some lazy inits
			if (statsDialog == null) {
				// Created once. Later clicks reuse the same control and dialog.
				statsControl = (RMStatsControl) player
						.getControl("com.altarel.media.RMStatsControl");
				statsDialog = RMStatsDialog.makeStatsDialog(
						getTopFrame(this), statsControl);
			}

			// Make sure that stats is enabled
			if (statsControl.getEnabled() != true) {
				statsControl.setEnabled(true);
			}

			// Everything is inited, so show the dialog
			statsDialog.show();
		}
	}

	/**
	 * Get the top-level Frame for the given container
	 */
	private Frame getTopFrame(Container c) {
		Component t = null;

		if (c instanceof Frame) {
			return ((Frame) c);
		}

		t = c.getParent();

		while (t != null && !(t instanceof Frame)) {
			t = t.getParent();
		}

		// With no Frame ancestor, a new Frame is used so the dialog always has an owner.
		if (t == null) {
			DebugOut
					.println("RMControlPanel: getTopFrame - unable to find frame. Creating dummy.");
			t = new Frame();
		}

		return ((Frame) t);
	}

	/**
	 * The given triButton was clicked. Handle it
	 * 
	 * @param tb
	 *            The button that was clicked
	 */
	protected void moveButtonClicked(TriButton tb) {
		DebugOut.println("RMControlPanel: moveButtonClicked - entered.");

		int bm = slider.getBlockIncrement();
		int cval = slider.getValue();

		// determine new value....
		int newVal = 0;
		if (tb == rrButton) {
			// rewind (backwards, to the beginning)
			if (cval - bm < slider.getMinimum()) {
				newVal = slider.getMinimum();
			} else {
				newVal = cval - bm;
			}
		} else if (tb == ffButton) {
			// fast-forward (towards the end of the clip)
			if ((cval + bm) >= slider.getMaximum()) {
				newVal = slider.getMaximum() - 1;
			} else {
				newVal = cval + bm;
			}
		}

		// perform the actual update
		if (cval != newVal) {
			if (player != null) {
				// Pauses only if playing. reStartAfterSeek lets run() resume afterwards. Unlike
				// mouseReleased, the RestartingEvent is delivered through DeferEventThread.
				if (isPaused == false) {
					// Pause playback only if actively playing
					player.pausePlay();
					isPaused = true;
					reStartAfterSeek = true;
					player.setForceCacheReset(true);
					RestartingEvent rse = new RestartingEvent(player,
							Controller.Started, Controller.Prefetching,
							Controller.Started, player.getMediaTime());
					new DeferEventThread(player, rse).start();
				}
			}
			slider.setValue(newVal);
			doChangeValue(newVal);
		} else {
			// nothing to seek, so setScrollPos may follow playback again
			seekInProgress = false;
		}
	}

	/**
	 * The stop button has been clicked. Deal with it!
	 */
	protected void stopButtonClicked(ActionEvent cmd) {
		fyi("stopButtonClicked", "entered.");
		if (player != null) {
			player.threadStop(RMPlayer.STOP_BY_REQUEST);
			stopButton.setEnabled(false);
		}
		isPaused = false;
	}

	/**
	 * The play button has been clicked. Deal with it! This button has alternate
	 * labels (play -> pause, vice-versa..Handle this!)
	 * 
	 * @param cmd
	 *            The actionEvent that caused this to be called
	 */
	protected void playButtonClicked(ActionEvent cmd) {
		fyi("playButtonClicked", "entered.");

		if (player != null) {
			// Started means pause. At or below Prefetched, the player resumes from the pause point
			// if paused, or otherwise rewinds to 0 and starts.
			if (player.getState() == Controller.Started) {
				isPaused = true;
				pauseButton.setEnabled(false);
				player.pausePlay();
			} else if (player.getState() <= Controller.Prefetched) {
				playButton.setEnabled(false);
				if (isPaused == false) {
					player.setMediaTime(new Time(0));
					bufferingStatusEnable();
					player.start();
				} else {
					player.beginPlay();
					isPaused = false;
				}
			}
		}
	}

	/**
	 * Set the slider value to reflect position in file.
	 */
	protected void setScrollPos() {
		// make sure a user-initiated event is NOT active
		if (!seekInProgress && !sliderMouseDown) {
			if (!isBounded)
				return;
			if (position == null || position.getNanoseconds() < 0)
				return;
			if (duration.getNanoseconds() <= 0)
				return;

			// Integer percent, truncated. Example: 30 s of 120 s gives 25.
			int pos = (int) (100 * ((float) position.getNanoseconds() / (float) duration
					.getNanoseconds()));

			if (firstSetPos) {
				slider.setEnabled(true); // lazy init,
				firstSetPos = false;
			}

			// Skips setValue when the percent has not changed.
			if (pos != lastScrollPos) {
				slider.setValue(pos);
				lastScrollPos = pos;
			}
		}
	}

	/**
	 *Change icon : player idle state
	 */
	private void idleStatusEnable() {
		// These only record the state. Nothing here draws an icon.
		if (statusIcon == STATUS_IDLE)
			return;
		statusIcon = STATUS_IDLE;
	}

	/**
	 *Change icon : player started state
	 */
	private void playingStatusEnable() {
		if (statusIcon == STATUS_PLAYING)
			return;

		statusIcon = STATUS_PLAYING;
	}

	/**
	 *Change icon : player buffering state
	 */
	private void bufferingStatusEnable() {
		if (statusIcon == STATUS_BUFFERING)
			return;

		statusIcon = STATUS_BUFFERING;
	}

	/**
	 * enables/disables buttons and the slider: on/off
	 */
	private void enableButtons(boolean onOff) {
		playButton.setEnabled(onOff);
		pauseButton.setEnabled(onOff);
		stopButton.setEnabled(onOff);
		rrButton.setEnabled(onOff);
		ffButton.setEnabled(onOff);
		slider.setEnabled(onOff);
	}

	/**
	 * Adjust button states to aid in the support of re-position/seeking
	 */
	private void enableStoppedButtons() {
		// Paused means stop and seeking are allowed. Stopped means only play is allowed.
		playButton.setEnabled(true);
		pauseButton.setEnabled(false);
		stopButton.setEnabled(isPaused);
		rrButton.setEnabled(isPaused);
		ffButton.setEnabled(isPaused);
		slider.setEnabled(isPaused);
	}

	private void enableStartedButtons() {
		playButton.setEnabled(false);
		stopButton.setEnabled(true);
		// Unbounded streams can only be stopped, never paused or seeked.
		pauseButton.setEnabled(isBounded);
		slider.setEnabled(isBounded);
		rrButton.setEnabled(isBounded);
		ffButton.setEnabled(isBounded);
	}

	/**
	 * Respond to events from this playback's "controller"
	 * 
	 * @param cevent
	 *            The event that was just received.
	 */
	public synchronized void controllerUpdate(ControllerEvent cevent) {

		// This test is separate from the else-if chain below. In JMF, EndOfMediaEvent,
		// DeallocateEvent and RestartingEvent are all StopEvents, so they also reset the slider to
		// 0 here, unless a user seek is active.
		if (cevent instanceof StopEvent && !(cevent instanceof RMPauseEvent)) {
			DebugOut
					.println("RMControlPanel: controllerUpdate - StopEvent received.");
			if (!seekInProgress && !sliderMouseDown) {
				DebugOut.println("SeekInProgress = " + seekInProgress
						+ " SliderMouseDown = " + sliderMouseDown);
				slider.setValue(0);
			}
		}

		// RestartingEvent, StartEvent and PrefetchCompleteEvent are JMF TransitionEvents, so each
		// must be tested before the generic TransitionEvent branch.
		if (cevent instanceof RestartingEvent) {
			DebugOut
					.println("RMControlPanel: controllerUpdate - RestartingEvent event.");
			bufferingStatusEnable();
		}

		// duration is unknown when stream starts; this tells us how long
		// the stream is
		else if (cevent instanceof DurationUpdateEvent) {
			duration = ((DurationUpdateEvent) cevent).getDuration();
			DebugOut
					.println("RMControlPanel: controllerUpdate - DurationUpdate event. New duration is: "
							+ duration.getNanoseconds());
			// Without a known, bounded duration there is nothing to seek in,
			// so the slider is reset and seeking stays disabled.

			if (duration == Duration.DURATION_UNKNOWN
					|| duration == Duration.DURATION_UNBOUNDED) {
				DebugOut
						.println("RMControlPanel: controllerUpdate - duration unknown/unbounded.");
				isBounded = false;
				slider.setValue(0);
				if (player.getState() == Controller.Started) {
					enableStartedButtons();
				}
			} else {
				setScrollPos();
			}
		}

		else if (cevent instanceof PrefetchCompleteEvent) {
			System.out
					.println("RMControlPanel: PrefetchCompleteEvent received.");
			playButton.setEnabled(true);
			// Clearing this lets setScrollPos track playback again after a seek.
			seekInProgress = false; // Allow player to generate standard "state"
									// change events
		}

		else if (cevent instanceof StartEvent) {
			DebugOut.println("RMControlPanel: StartEvent received.");
			isPaused = false;
			enableStartedButtons();
		} else if (cevent instanceof EndOfMediaEvent) {
			DebugOut.println("RMControlPanel: EndOfMediaEvent received. ");
			isPaused = false;
			enableStoppedButtons();
		} else if (cevent instanceof RMPauseEvent) {
			DebugOut.println("RMControlPanel: RMPauseEvent received.");
			// A pause issued for a seek leaves the button layout to run().
			if (!seekInProgress)
				enableStoppedButtons();
			isPaused = true;
		} else if (cevent instanceof DeallocateEvent) {
			DebugOut.println("RMControlPanel: DeallocateEvent received.");
		} else if (cevent instanceof StopEvent) {
			DebugOut.println("RMControlPanel: StopEvent received.");
			isPaused = false;
			enableStoppedButtons();
		} else if (cevent instanceof TransitionEvent) {
			// transition to a different state
			bufferingStatusEnable();
		} else if (cevent instanceof ResourceUnavailableEvent) {
			DebugOut
					.println("RMControlPanel: ResourceUnavailableEvent received.");
			isPaused = false;
			enableStoppedButtons();
		} else if (cevent instanceof RMOnPosChangedEvent) {
			RMOnPosChangedEvent posevent = (RMOnPosChangedEvent) cevent;
			long positionInNanos = posevent.getPositionInNanos();

			position = new Time(positionInNanos);

			// synch the SeekBar to the player position
			setScrollPos();
		}
	}

	public Dimension getMinimumSize() {
		return new Dimension(75, 33);
	}

	public Dimension getPreferredSize() {
		return new Dimension(75, 33);
	}

	/**
	 * Called whenever the panel is resized
	 */
	public void componentResized(ComponentEvent e) {
		// Handle the layout automatically whenever we are resized
		Rectangle r = this.getBounds();

		// Lays out from the right edge. Example: width 375 puts the logo at 331, sets
		// endOfSliderBar to 313 and gives the slider a width of 193.
		logoButton.reshape(insets().left + (r.width - 38 - 6),
				insets().top + 1, 38, 33);

		int endOfSliderBar = (r.width - 38 - 6) - 6 - 12;
		ffButton.reshape(insets().left + endOfSliderBar, insets().top + 8, 12,
				17);

		int beginningOfSliderBar = 118;
		int sliderBarWidth = endOfSliderBar - 2 - beginningOfSliderBar;
		slider.reshape(insets().left + beginningOfSliderBar, insets().top + 7,
				sliderBarWidth, 20);
	}

	/**
	 * Create all of our GUI components
	 */
	protected void initComponents() {
		// No layout manager, so every component uses fixed pixel bounds.
		setLayout(null);

		setVisible(true);
		setSize(insets().left + insets().right + 375, insets().top
				+ insets().bottom + 33);

		setBackground(java.awt.Color.lightGray);

		playButton = new IButton("playButton", new ButtonImages());
		playButton.reshape(insets().left + 7, insets().top + 6, 29, 21);
		playButton.setEnabled(false);
		add(playButton);

		pauseButton = new IButton("pauseButton", new ButtonImages());
		pauseButton.reshape(insets().left + 38, insets().top + 6, 29, 21);
		pauseButton.setEnabled(false);
		add(pauseButton);

		stopButton = new IButton("stopButton", new ButtonImages());
		stopButton.reshape(insets().left + 69, insets().top + 6, 29, 21);
		stopButton.setEnabled(false);
		add(stopButton);

		rrButton = new TriButton("rrButton", TriButton.LEFT_FACE);
		rrButton.reshape(insets().left + 104, insets().top + 8, 12, 17);
		rrButton.setEnabled(false);
		add(rrButton);

		// The 0..100 range matches the percent scale used by doChangeValue and setScrollPos.
		slider = new Slider(0, 100, Slider.HORIZONTAL, Slider.BOTH);
		slider.setName("SeekBar");
		slider.reshape(insets().left + 118, insets().top + 7, 178, 20);
		slider.setEnabled(false);
		add(slider);

		ffButton = new TriButton("ffButton", TriButton.RIGHT_FACE);
		ffButton.reshape(insets().left + 300, insets().top + 8, 12, 17);
		ffButton.setEnabled(false);
		add(ffButton);

		logoButton = new IButton("logoButton", new MiscImages());
		logoButton.setVisible(true);
		logoButton.reshape(insets().left + 318, insets().top + 1, 38, 33);
		add(logoButton);
	}

	public void fyi(String method, String msg) {
		DebugOut.println(getClass().getName() + "." + method + " - " + msg);
	}

}
