/*
 * Drives whole players through JMF: each test opens a clip with Events.player, which goes through
 * Manager.createPlayer, moves the player through realize, prefetch and start, and then checks the
 * events the shared recorder collected along with the player's state and media time. The player a
 * test opens is kept in the player field, so the after-each close can shut it and wait for its
 * ControllerClosedEvent. The timing checks pair Thread.sleep with loose bounds against the video
 * clip's 2.016 seconds, and every await gives up after ten seconds.
 */
package com.altarel.media;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.media.CachingControl;
import javax.media.CachingControlEvent;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.DeallocateEvent;
import javax.media.DurationUpdateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.IncompatibleSourceException;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.MediaTimeSetEvent;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.ResourceUnavailableEvent;
import javax.media.RestartingEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopByRequestEvent;
import javax.media.StopTimeChangeEvent;
import javax.media.Time;
import javax.media.protocol.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Opening and playing clips, through JMF and the engine stand-in.
 */
public class PlaybackTest
{
	/**
	 * JUnit makes a new instance for each test method, so each test gets a fresh recorder whose
	 * mark starts at zero, and since() sees every event that player sent.
	 */
	Events events = new Events();
	/**
	 * Set by open, or directly by a test, because the after-each close only reaches the player
	 * held here.
	 */
	Player player;

	@AfterEach
	void close() throws Exception
	{
		// Waiting for ControllerClosedEvent keeps one test's shutdown from running into the next
		// test's player.
		if (player != null)
		{
			player.close();
			events.await(ControllerClosedEvent.class);
		}
	}

	Player open(String url) throws Exception
	{
		// Each call replaces the field, so a test that opens several players closes the earlier
		// ones itself and leaves only the last for the after-each close.
		player = Events.player(url, events);
		return player;
	}

	/** A player prefetched and started on the video clip. */
	RMPlayer started(String url) throws Exception
	{
		// Calling start on an Unrealized player makes JMF realize and prefetch it first, so the
		// awaited StartEvent comes after the whole chain; the cast throws ClassCastException if
		// the url's handler is not an RMPlayer.
		open(url).start();
		events.await(StartEvent.class);
		return (RMPlayer) player;
	}

	/**
	 * Media time in seconds: for example, 2.016 once the video clip has played to its end.
	 */
	static double seconds(Player p)
	{
		return p.getMediaTime().getSeconds();
	}

	@Test
	void locatorsReachTheHandlerOfTheirContentType() throws Exception
	{
		// The static block in Events registers the com.altarel prefix, so JMF looks for
		// com.altarel.media.content.<type>.Handler; a file locator ends at the unknown handler and
		// a pnm locator at the rma handler.
		assertEquals("com.altarel.media.content.unknown.Handler", open(Events.clip("video.rm")).getClass().getName());
		// Closed here because the next open overwrites the field, and the after-each close would
		// miss this player.
		player.close();
		assertEquals("com.altarel.media.content.rma.Handler", open("pnm://localhost/video.rm").getClass().getName());
		player.close();
		// The source is connected by hand and given to Manager.createPlayer(DataSource), which
		// picks the handler from the source's content type rather than from a locator.
		DataSource rtsp = new com.altarel.media.protocol.rtsp.DataSource(new MediaLocator("rtsp://localhost/video.rm"));
		rtsp.connect();
		Player rtspPlayer = Manager.createPlayer(rtsp);
		assertEquals("com.altarel.media.content.rma.Handler", rtspPlayer.getClass().getName());
		rtspPlayer.close();

		// Port 0 lets the system pick a free port, which is read back from getAddress to build the
		// URLs; every path is sent the same audio.ra bytes, and only the Content-Type header
		// depends on whether the path ends in .ra.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		byte[] clip = Files.readAllBytes(new File("src/test/resources/clips/audio.ra").toPath());
		server.createContext("/", x -> {
			x.getResponseHeaders().set("Content-Type", x.getRequestURI().getPath().endsWith(".ra") ? "audio/x-pn-realaudio" : "application/x-pn-realmedia");
			x.sendResponseHeaders(200, clip.length);
			x.getResponseBody().write(clip);
			x.close();
		});
		server.start();
		try
		{
			String base = "http://localhost:" + server.getAddress().getPort();
			// JMF turns the type audio/x-pn-realaudio into the package audio.x_pn_realaudio, with
			// the slash becoming a dot and each dash an underscore, so the handler here follows
			// the header and not the bytes.
			assertEquals("com.altarel.media.content.audio.x_pn_realaudio.Handler", open(base + "/audio.ra").getClass().getName());
			player.close();
			assertEquals("com.altarel.media.content.application.x_pn_realmedia.Handler", open(base + "/video.rm").getClass().getName());
			player.realize();
			assertEquals(2.016, events.await(DurationUpdateEvent.class).getDuration().getSeconds(), 0.001);
		}
		finally
		{
			// Inside finally, so a failed assertion still stops the server, and stop(0) waits for
			// no open exchanges.
			server.stop(0);
		}
	}

	@Test
	void rmaHandlerRefusesOtherContent() throws Exception
	{
		DataSource source = new com.altarel.media.protocol.file.DataSource(new MediaLocator(Events.clip("video.rm")));
		source.connect();
		// The handler is made directly, without Manager, and stored in the field so the after-each
		// close still shuts it after setSource refuses the file source.
		player = new com.altarel.media.content.rma.Handler();
		player.addControllerListener(events);
		assertThrows(IncompatibleSourceException.class, () -> player.setSource(source));
	}

	@Test
	void realizeGivesDurationVideoComponentPanelAndControls() throws Exception
	{
		open(Events.clip("video.rm")).realize();
		events.await(RealizeCompleteEvent.class);
		assertEquals(2.016, events.await(DurationUpdateEvent.class).getDuration().getSeconds(), 0.001);
		// The visual component starts at the clip's 160 by 120; shrinking it to 10 by 10 leaves
		// the preferred size at the clip's size.
		Component video = player.getVisualComponent();
		assertEquals(new Dimension(160, 120), video.getSize());
		video.setSize(10, 10);
		assertEquals(new Dimension(160, 120), video.getPreferredSize());
		assertNotNull(player.getControlPanelComponent());
		// The controls are found by their class name strings, the form getControl takes.
		assertTrue(player.getControl("com.altarel.media.RMCachingControl") instanceof CachingControl);
		assertNotNull(player.getControl("com.altarel.media.RMTACControl"));
		assertNotNull(player.getControl("com.altarel.media.RMStatsControl"));
	}

	@Test
	void audioClipHasNoVisualComponent() throws Exception
	{
		open(Events.clip("audio.ra")).realize();
		events.await(RealizeCompleteEvent.class);
		// A clip with no video gives no visual component, so callers must handle null here.
		assertNull(player.getVisualComponent());
	}

	@Test
	void realizeFailureCarriesTheEnginesError() throws Exception
	{
		open("pnm://localhost/missing.rm").realize();
		String message = events.await(ResourceUnavailableEvent.class).getMessage();
		// The start and end of the message are checked apart because the part between them holds
		// the clip's path, which depends on where the engine looks.
		assertTrue(message.startsWith("Unable to Realize Player: Unable to open "), message);
		assertTrue(message.endsWith("missing.rm: No such file or directory"), message);
		// A failed realize leaves the player back in Unrealized, so a later realize can try again.
		assertEquals(Controller.Unrealized, player.getState());
	}

	@Test
	void prefetchBuffersToHundred() throws Exception
	{
		open(Events.clip("video.rm")).prefetch();
		events.await(PrefetchCompleteEvent.class);
		// Starting below zero lets the first report pass whatever its value; if no
		// CachingControlEvent came at all, last stays -1 and the check for 100 fails.
		long last = -1;
		for (CachingControlEvent e : events.since(CachingControlEvent.class))
		{
			assertTrue(e.getContentProgress() >= last, "progress falls back");
			last = e.getContentProgress();
		}
		assertEquals(100, last);
		assertEquals(Controller.Prefetched, player.getState());
	}

	@Test
	void playsToTheEnd() throws Exception
	{
		started(Events.clip("video.rm"));
		Thread.sleep(500);
		// 500 ms into play the media time must be past 0.2 s, and position reports must have come
		// while it played.
		assertTrue(seconds(player) > 0.2, "time stands still");
		assertFalse(events.since(RMOnPosChangedEvent.class).isEmpty());
		events.await(EndOfMediaEvent.class);
		// At the end, the media time stands at the full duration of 2.016 s.
		assertEquals(2.016, seconds(player), 0.001);
	}

	@Test
	void pauseHoldsTimeAndResumeGoesOn() throws Exception
	{
		RMPlayer p = started(Events.clip("video.rm"));
		Thread.sleep(400);
		// The mark comes after the first StartEvent, so the StartEvent awaited after beginPlay is
		// the one from resuming and not the one from the first start.
		events.mark();
		p.pausePlay();
		events.await(RMPauseEvent.class);
		// The extra 100 ms lets the clock settle after the pause before the held time is sampled;
		// over the next 400 ms it must not move at all.
		Thread.sleep(100);
		double held = seconds(p);
		Thread.sleep(400);
		assertEquals(held, seconds(p), 0.0);
		// A paused player reports Prefetched, not Started.
		assertEquals(Controller.Prefetched, p.getState());
		p.beginPlay();
		events.await(StartEvent.class);
		Thread.sleep(400);
		assertTrue(seconds(p) > held + 0.2, "time stands still after resume");
	}

	@Test
	void stopThenStartPlaysFromTheBeginning() throws Exception
	{
		RMPlayer p = started(Events.clip("video.rm"));
		Thread.sleep(600);
		events.mark();
		p.stop();
		events.await(StopByRequestEvent.class);
		// Unlike a pause, stop drops the player to Realized, and the next start plays from under
		// 0.3 s.
		assertEquals(Controller.Realized, p.getState());
		p.start();
		events.await(StartEvent.class);
		assertTrue(seconds(p) < 0.3, "starts at " + seconds(p));
	}

	@Test
	void seekGoesOnFromTheNewTime() throws Exception
	{
		RMPlayer p = started(Events.clip("video.rm"));
		events.mark();
		p.setMediaTime(new Time(1.2));
		// A seek while started sends MediaTimeSetEvent with the new time and then a new
		// StartEvent, so the player is Started again; 300 ms later it is past 1.3 s, and it still
		// plays to the end.
		assertEquals(1.2, events.await(MediaTimeSetEvent.class).getMediaTime().getSeconds(), 0.001);
		events.await(StartEvent.class);
		assertEquals(Controller.Started, p.getState());
		Thread.sleep(300);
		assertTrue(seconds(p) > 1.3, "at " + seconds(p));
		events.await(EndOfMediaEvent.class);
	}

	@Test
	void stopTimeStopsThere() throws Exception
	{
		open(Events.clip("video.rm")).realize();
		events.await(RealizeCompleteEvent.class);
		// The stop time is set while Realized; reaching it ends with StopAtTimeEvent within 0.1 s
		// of 0.8 and the player back in Realized.
		player.setStopTime(new Time(0.8));
		assertEquals(0.8, events.await(StopTimeChangeEvent.class).getStopTime().getSeconds(), 0.001);
		player.start();
		events.await(StopAtTimeEvent.class);
		assertEquals(0.8, seconds(player), 0.1);
		assertEquals(Controller.Realized, player.getState());
	}

	@Test
	void errorWhilePlayingStopsThePlayer() throws Exception
	{
		started(Events.clip("cut.rm"));
		String message = events.await(ResourceUnavailableEvent.class).getMessage();
		// The cut clip's early end arrives as a ResourceUnavailableEvent with the engine's reason
		// after the prefix, and it leaves the player Realized.
		assertTrue(message.startsWith("Player interrupted: The clip's data ended at "), message);
		assertEquals(Controller.Realized, player.getState());
	}

	@Test
	void drainedBufferRebuffersAndPlayGoesOn() throws Exception
	{
		// The lower rjjn3260.bandwidth value is set only while the player is made and started, and
		// it is cleared in finally so later tests don't see it.
		System.setProperty("rjjn3260.bandwidth", "40000");
		try
		{
			started(Events.clip("video.rm"));
		}
		finally
		{
			System.clearProperty("rjjn3260.bandwidth");
		}
		// Marked after the first start, so the StartEvent awaited next is the one that follows the
		// RestartingEvent.
		events.mark();
		events.await(RestartingEvent.class);
		events.await(StartEvent.class);
		events.await(EndOfMediaEvent.class);
	}

	@Test
	void deallocateThenStartPlaysAgain() throws Exception
	{
		open(Events.clip("video.rm")).prefetch();
		events.await(PrefetchCompleteEvent.class);
		Component video = player.getVisualComponent();
		java.awt.Frame frame = new java.awt.Frame();
		// pack makes the frame displayable, so the video component has a native window before
		// deallocate.
		frame.add(video);
		frame.pack();
		try
		{
			player.deallocate();
			events.await(DeallocateEvent.class);
			// Deallocating a Prefetched player returns it to Realized, and the following start
			// prefetches again and plays through to the end.
			assertEquals(Controller.Realized, player.getState());
			events.mark();
			player.start();
			events.await(StartEvent.class);
			events.await(EndOfMediaEvent.class);
		}
		finally
		{
			frame.dispose();
		}
	}

	@Test
	void closeClosesTheCore() throws Exception
	{
		RMPlayer p = (RMPlayer) open(Events.clip("audio.ra"));
		p.realize();
		events.await(RealizeCompleteEvent.class);
		p.close();
		events.await(ControllerClosedEvent.class);
		// Closing releases the core, so getCore returns null afterwards.
		assertNull(p.getCore());
		// Cleared so the after-each close does not close this player a second time.
		player = null;
	}
}
