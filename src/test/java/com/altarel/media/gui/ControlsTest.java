package com.altarel.media.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.altarel.media.Events;
import com.altarel.media.RMGainControl;
import com.altarel.media.RMPauseEvent;
import com.altarel.media.RMPlayer;
import com.altarel.media.RMSizeChangingEvent;
import com.altarel.media.RMStatInfo;
import com.altarel.media.RMStatsChangedEvent;
import com.altarel.media.RMStatsControl;
import com.altarel.media.RMTACChangedEvent;
import com.altarel.media.RMTACControl;
import com.altarel.media.core.CommonCore;
import com.altarel.util.Slider;

import com.sun.jna.Native;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.media.CachingControl;
import javax.media.ControllerClosedEvent;
import javax.media.DurationUpdateEvent;
import javax.media.GainChangeEvent;
import javax.media.GainChangeListener;
import javax.media.GainControl;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.ResourceUnavailableEvent;
import javax.media.StartEvent;
import javax.media.StopByRequestEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Volume, clip information, statistics, the video site, sign-in and the progress components,
 * through JMF and their own make methods.
 */
public class ControlsTest
{
	Events events = new Events();
	RMPlayer player;
	Frame frame = new Frame();

	@AfterEach
	void close() throws Exception
	{
		// Every test sets the field before this runs.
		player.close();
		events.await(ControllerClosedEvent.class);
		// getWindows also returns the dialogs that controls open themselves, such as the
		// statistics and sign-in dialogs.
		for (Window w : Window.getWindows())
			w.dispose();
		System.clearProperty("rjjn3260.user");
		System.clearProperty("rjjn3260.password");
	}

	RMPlayer realized(String url) throws Exception
	{
		player = (RMPlayer) Events.player(url, events);
		player.realize();
		events.await(RealizeCompleteEvent.class);
		return player;
	}

	static <T> List<T> children(Container c, Class<T> type)
	{
		// Only direct children are searched, so parts inside nested containers are not found.
		return Arrays.stream(c.getComponents()).filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	@Test
	void gainFollowsTheEngineVolumeAndMute() throws Exception
	{
		GainControl gain = realized(Events.clip("audio.ra")).getGainControl();
		CommonCore core = (CommonCore) player.getCore();
		// The gain level is the core's volume divided by 100, so volume 40 matches level 0.4.
		assertEquals(core.getVolume() / 100f, gain.getLevel(), 0.0);
		// A one-element array lets the listener lambda hand out the last event it received.
		GainChangeEvent[] last = new GainChangeEvent[1];
		gain.addGainChangeListener(e -> last[0] = e);
		Slider slider = children((Container) gain.getControlComponent(), Slider.class).get(0);

		// Setting the level pushes 40 to the core and to the slider and sends a GainChangeEvent;
		// 20 times log10 of 0.4 gives the -7.96 dB checked below.
		gain.setLevel(0.4f);
		assertEquals(40, core.getVolume());
		assertEquals(40, slider.getValue());
		assertEquals(0.4f, last[0].getLevel(), 0.0);
		assertEquals(-7.96, gain.getDB(), 0.01);

		// -6 dB is a level of 10 to the power -6/20, about 0.501, which the core takes as volume
		// 50; in reverse, a control made at 50 reports 20 times log10 of 0.5, which is -6.02 dB.
		gain.setDB(-6f);
		assertEquals(0.501, gain.getLevel(), 0.001);
		assertEquals(50, core.getVolume());

		last[0] = null;
		// The level is already at -6 dB, so no event is sent; a mute change does send one.
		gain.setDB(-6f);
		assertNull(last[0], "an unchanged gain sends no event");
		gain.setMute(true);
		assertTrue(last[0].getMute());
		assertTrue(gain.getMute());

		// a control made at half volume reports its gain in dB; the disabled mute button still paints
		assertEquals(-6.02, new RMGainControl(player, 50).getDB(), 0.01);
		IButton mute = children((Container) gain.getControlComponent(), IButton.class).get(0);
		// Polls up to 100 times at 20 ms, about two seconds, until the button reports ready,
		// before it is disabled and painted off screen.
		for (int i = 0; i < 100 && !mute.isReady(); i++)
			Thread.sleep(20);
		mute.setEnabled(false);
		mute.paint(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	@Test
	void clipInformationReachesControlDialogAndCore() throws Exception
	{
		realized(Events.clip("video.rm"));
		// Realizing sends the clip's information as an RMTACChangedEvent.
		RMTACChangedEvent changed = events.await(RMTACChangedEvent.class);
		assertEquals("Two seconds of colour bars and a tone", changed.getAbstract());
		RMTACControl tac = (RMTACControl) player.getControl("com.altarel.media.RMTACControl");
		assertEquals("Test Pattern", tac.getTitle());
		assertEquals("Clip Maker", tac.getAuthor());
		assertEquals("(c) 2026 Clip Maker", tac.getCopyright());
		assertEquals("Two seconds of colour bars and a tone", tac.getAbstract());

		RMTACDlg dialog = RMTACDlg.makeTACDialog(frame, "Clip", tac);
		List<String> shown = children(dialog, TextField.class).stream().map(TextField::getText).collect(Collectors.toList());
		assertEquals(Arrays.asList("Test Pattern", "Clip Maker", "(c) 2026 Clip Maker"), shown);

		tac.setTitle("changed");
		// Asking the core again puts back the clip's title, so a setTitle on the control does not
		// last past the next getTAC.
		player.getCore().getTAC();
		assertEquals("Test Pattern", tac.getTitle());
	}

	@Test
	void logoButtonShowsStatisticsUntilTheDialogCloses() throws Exception
	{
		realized(Events.clip("video.rm"));
		RMControlPanel panel = (RMControlPanel) player.getControlPanelComponent();
		frame.add(panel);
		player.start();
		events.await(StartEvent.class);
		// Clicking the logo turns statistics on and opens the statistics dialog; a second enable
		// leaves them on.
		panel.realLogoClicked();
		RMStatsControl stats = (RMStatsControl) player.getControl("com.altarel.media.RMStatsControl");
		assertTrue(stats.getEnabled());
		stats.setEnabled(true);
		assertTrue(stats.getEnabled(), "enabling twice leaves statistics on");
		events.await(RMStatsChangedEvent.class);
		// The wait lets a few statistics updates come in; the clip's 56000 is shown in thousands
		// with one decimal as 56.0 Kbps.
		Thread.sleep(300);
		assertEquals(56000, stats.getClipBandwidth());
		assertEquals("56.0 Kbps", stats.getClipBandwidthStr());
		assertTrue(stats.getPacketsReceived() > 0);
		assertTrue(stats.getAverageBandwidth() > 0);

		Window dialog = Arrays.stream(Window.getWindows()).filter(w -> w instanceof RMStatsDialog && w.isVisible()).findFirst().get();
		// Closing the dialog turns statistics off; the 200 ms let any update already under way
		// arrive before the mark, and the next 300 ms must bring none.
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		assertFalse(stats.getEnabled());
		Thread.sleep(200);
		events.mark();
		Thread.sleep(300);
		assertTrue(events.since(RMStatsChangedEvent.class).isEmpty());
	}

	@Test
	void statisticsFiguresAndStrings() throws Exception
	{
		RMStatsControl stats = new RMStatsControl(realized(Events.clip("audio.ra")));
		// The second update's counts replace the first's: the totals add 95 and 10 to 105 and 3
		// and 1 to 4, and the percentages are cut, not rounded, so 95 of 105, which is 90.476
		// percent, shows as 90.47.
		stats.updateStatistics(new RMStatInfo(90, 10, 90, 3, 1, 56000, 48000, 40000));
		stats.updateStatistics(new RMStatInfo(95, 10, 95, 3, 1, 56000, 48000, 60000));
		assertEquals("95 (90.47%)", stats.getPacketsReceivedStr());
		assertEquals("10 (9.52%)", stats.getPacketsRecoveredStr());
		assertEquals("105 (100.00%)", stats.getTotalPacketsReceivedStr());
		assertEquals("3 (75.00%)", stats.getPacketsLostStr());
		assertEquals("4 (100.00%)", stats.getTotalPacketsLostOrLateStr());
		// The minimum and maximum cover both updates, 40000 and 60000, and each figure is shown in
		// thousands with one decimal.
		assertEquals("40.0 Kbps", stats.getMinBandwidthStr());
		assertEquals("60.0 Kbps", stats.getMaxBandwidthStr());
		assertEquals("48.0 Kbps", stats.getAvgBandwidthStr());

		// a new session after a stop keeps its own minimum and maximum
		stats.reset();
		// After reset only 50000 has been seen, so it is both the minimum and the maximum.
		stats.updateStatistics(new RMStatInfo(95, 10, 95, 3, 1, 56000, 48000, 50000));
		assertEquals("50.0 Kbps", stats.getMinBandwidthStr());
		assertEquals("50.0 Kbps", stats.getMaxBandwidthStr());
		assertEquals(50000f, stats.getMinBandwidth(), 0f);
	}

	@Test
	void rewindAtTheStartLeavesTheSliderFollowingPlayback() throws Exception
	{
		realized(Events.clip("video.rm"));
		RMControlPanel panel = (RMControlPanel) player.getControlPanelComponent();
		frame.add(panel);
		// the clip's length came before the panel was made
		panel.controllerUpdate(new DurationUpdateEvent(player, player.getDuration()));
		// The rewind button is found by its component name, rrButton.
		Slider slider = children(panel, Slider.class).get(0);
		TriButton rr = children(panel, TriButton.class).stream().filter(b -> b.getName().equals("rrButton")).findFirst().get();
		ActionEvent rewind = new ActionEvent(rr, ActionEvent.ACTION_PERFORMED, "");
		player.start();
		events.await(StartEvent.class);
		Thread.sleep(400);
		player.pausePlay();
		events.await(RMPauseEvent.class);
		// Each rewind seeks back and prefetches again, so the loop waits for a new
		// PrefetchCompleteEvent each time until the slider reaches 0.
		while (slider.getValue() > 0)
		{
			events.mark();
			panel.actionPerformed(rewind);
			events.await(PrefetchCompleteEvent.class);
			Thread.sleep(200);
		}

		// a rewind with the slider at its start has nothing to seek
		panel.actionPerformed(rewind);
		// The mark comes after the last rewind, so the StartEvent awaited is the one from
		// beginPlay; 800 ms later the slider must have moved off 0.
		events.mark();
		player.beginPlay();
		events.await(StartEvent.class);
		Thread.sleep(800);
		assertTrue(slider.getValue() > 0, "the slider stands at " + slider.getValue());
	}

	@Test
	void videoSiteSizeAndStickyFlagReachTheEngine() throws Exception
	{
		realized(Events.clip("video.rm"));
		Component video = player.getVisualComponent();
		// With a null layout the frame keeps the component at the size the test sets; showing the
		// frame makes it displayable, so it has a native window.
		frame.setLayout(null);
		frame.add(video);
		frame.setSize(400, 300);
		frame.setVisible(true);
		player.prefetch();
		events.await(PrefetchCompleteEvent.class);
		Thread.sleep(200);
		// After prefetch, the core's window holds the video component's native ID, which
		// Native.getComponentID returns for the same component.
		assertEquals(Native.getComponentID(video), ((CommonCore) player.getCore()).getPNWindow().window);

		// a resized site goes back to the clip's size when the engine opens the clip again
		video.setSize(200, 150);
		// Without a sticky size, the stop and a new prefetch bring an RMSizeChangingEvent back to
		// the clip's width of 160, and the component returns to 160 by 120.
		Thread.sleep(200);
		events.mark();
		player.stop();
		player.prefetch();
		assertEquals(160, events.await(RMSizeChangingEvent.class).getBounds().width);
		events.await(PrefetchCompleteEvent.class);
		assertEquals(new Dimension(160, 120), video.getSize());

		// with a sticky size the engine keeps the site's size
		player.setStickySize(true);
		// With a sticky size, the site keeps the 200 by 150 the test set after the engine opens
		// the clip again.
		video.setSize(200, 150);
		Thread.sleep(200);
		events.mark();
		player.stop();
		player.prefetch();
		events.await(PrefetchCompleteEvent.class);
		assertEquals(new Dimension(200, 150), video.getSize());
	}

	@Test
	void signInWithRightAndWrongCredentials() throws Exception
	{
		// The two properties set the user and password the sign-in is checked against, and the
		// after-each close clears them.
		System.setProperty("rjjn3260.user", "viewer");
		System.setProperty("rjjn3260.password", "secret");
		player = (RMPlayer) Events.player("pnm://localhost/audio.ra", events);
		player.setAuthenticationInfo("viewer", "wrong");
		// The wrong password makes realize fail with a message containing "denied".
		player.realize();
		assertTrue(events.await(ResourceUnavailableEvent.class).getMessage().contains("denied"));

		player.setPassword("secret");
		// Prefetching an Unrealized player realizes it again, this time with the right password.
		player.prefetch();
		events.await(PrefetchCompleteEvent.class);
	}

	@Test
	void authDialogAsksWhenNoUserIsSet() throws Exception
	{
		System.setProperty("rjjn3260.user", "viewer");
		System.setProperty("rjjn3260.password", "secret");
		player = (RMPlayer) Events.player("pnm://localhost/audio.ra", events);
		player.realize();
		// With no user set on the player, realize opens a sign-in dialog, found by polling the
		// open windows.
		AuthDialog dialog = null;
		// Up to 100 tries, with a 50 ms sleep after each miss, about five seconds.
		for (int i = 0; i < 100 && dialog == null; i++, Thread.sleep(50))
			dialog = (AuthDialog) Arrays.stream(Window.getWindows()).filter(w -> w instanceof AuthDialog && w.isVisible()).findFirst().orElse(null);
		assertNotNull(dialog, "no sign-in dialog");
		List<TextField> fields = children(dialog, TextField.class);
		// The first text field takes the user and the second the password.
		fields.get(0).setText("viewer");
		fields.get(1).setText("secret");
		Button ok = children(dialog, Button.class).stream().filter(b -> b.getLabel().equals("Ok")).findFirst().get();
		// The Ok press is sent straight to the dialog's actionPerformed with the Ok button as the
		// source.
		dialog.actionPerformed(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "Ok"));
		events.await(RealizeCompleteEvent.class);
	}

	@Test
	void progressBarStopButtonAndProgressWindow() throws Exception
	{
		realized(Events.clip("video.rm"));
		CachingControl cc = (CachingControl) player.getControl("com.altarel.media.RMCachingControl");
		RMCacheProgressPanel bar = (RMCacheProgressPanel) cc.getProgressBarComponent();
		RMProgressWindow window = RMProgressWindow.makeProgressWindow(frame, player, cc);
		window.showAt(10, 10);
		assertTrue(window.isVisible());
		// The progress window shows the very panel the caching control handed out, not a copy.
		assertSame(bar, window.progPanel);

		player.start();
		events.await(StartEvent.class);
		// Content progress is already 100 by the time playback starts.
		assertEquals(100, cc.getContentProgress());
		// Pressing the panel's cancel button stops the player, which sends a StopByRequestEvent.
		bar.actionPerformed(new ActionEvent(bar.cancelButton, ActionEvent.ACTION_PERFORMED, ""));
		events.await(StopByRequestEvent.class);
	}
}
