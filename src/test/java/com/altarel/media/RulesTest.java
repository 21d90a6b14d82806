/*
 * Checks the state rules of RMPlayer on one player per test, which is opened on the video clip
 * before the test and closed after it. Several tests skip the engine and call the core's
 * callbacks, onBuffering and onPosLength, by hand through the CommonCore that getCore returns. The
 * start helper marks before it starts, so each await for StartEvent waits for a new start and not
 * an earlier one.
 */
package com.altarel.media;

import static org.junit.jupiter.api.Assertions.*;

import com.altarel.media.core.CommonCore;

import javax.media.ClockStoppedException;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.DeallocateEvent;
import javax.media.Duration;
import javax.media.DurationUpdateEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.ResourceUnavailableEvent;
import javax.media.RestartingEvent;
import javax.media.StartEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.media.TransitionEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules playback rests on: how stopping ends each state, the core's rebuffer branch
 * and its position reports.
 */
public class RulesTest
{
	Events events = new Events();
	RMPlayer player;

	@BeforeEach
	void open() throws Exception
	{
		player = (RMPlayer) Events.player(Events.clip("video.rm"), events);
	}

	@AfterEach
	void close() throws Exception
	{
		player.close();
		events.await(ControllerClosedEvent.class);
	}

	void start() throws Exception
	{
		events.mark();
		player.start();
		events.await(StartEvent.class);
	}

	@Test
	void stopEndsEachStateWithItsEvent() throws Exception
	{
		// prefetched and not paused: back to Realized with no event
		player.prefetch();
		// The first await runs with no mark, so it sees every event this player has sent.
		events.await(PrefetchCompleteEvent.class);
		events.mark();
		// A Prefetched player that is not paused drops to Realized and sends no StopEvent; with
		// the clock stopped, mapToTimeBase throws ClockStoppedException.
		player.stop();
		assertEquals(Controller.Realized, player.getState());
		assertTrue(events.since(StopEvent.class).isEmpty());
		assertThrows(ClockStoppedException.class, () -> player.mapToTimeBase(new Time(0)));

		// paused: a stop by request
		start();
		player.pausePlay();
		// Marked after pausePlay, so only the events caused by stop count.
		events.mark();
		player.stop();
		assertTrue(events.await(StopEvent.class) instanceof javax.media.StopByRequestEvent);
		assertEquals(Controller.Realized, player.getState());

		// started, on error: the player is interrupted
		start();
		events.mark();
		// While Started, stopOnError sends ResourceUnavailableEvent with exactly "Player
		// interrupted." and leaves the player Realized.
		player.stopOnError();
		assertEquals("Player interrupted.", events.await(ResourceUnavailableEvent.class).getMessage());
		assertEquals(Controller.Realized, player.getState());

		// realized, on error: nothing to interrupt
		events.mark();
		player.stopOnError();
		// The 100 ms give a late event time to arrive before its absence is checked.
		Thread.sleep(100);
		assertTrue(events.since(ResourceUnavailableEvent.class).isEmpty());
		assertEquals(Controller.Realized, player.getState());
	}

	@Test
	void realizeWhileRealizingDoesNothing() throws Exception
	{
		player.realize();
		// The second realize comes while the first is still running.
		player.realize();
		events.await(RealizeCompleteEvent.class);
		Thread.sleep(300);
		// Only events whose class is exactly TransitionEvent are counted, leaving out subclasses
		// such as RealizeCompleteEvent; after the 300 ms wait there must be one.
		assertEquals(1, events.all.stream().filter(e -> e.getClass() == TransitionEvent.class).count());
	}

	@Test
	void deallocateWhilePrefetchingEndsThePrefetch() throws Exception
	{
		// The player from the before-each is closed so this one can be made with a lower
		// bandwidth, which keeps the prefetch running 300 ms later.
		player.close();
		events.await(ControllerClosedEvent.class);
		System.setProperty("rjjn3260.bandwidth", "20000");
		try
		{
			player = (RMPlayer) Events.player(Events.clip("video.rm"), events);
		}
		finally
		{
			System.clearProperty("rjjn3260.bandwidth");
		}
		// The mark also keeps the first player's ControllerClosedEvent out of the after-each
		// close's await, so that await waits for this player's close.
		events.mark();
		player.realize();
		events.await(RealizeCompleteEvent.class);
		player.prefetch();
		Thread.sleep(300);
		assertEquals(Controller.Prefetching, player.getState());
		// Deallocating in Prefetching ends the prefetch: for 500 ms after the stop, neither a
		// failure nor a PrefetchCompleteEvent may follow, and the player stays Realized.
		player.deallocate();
		events.await(DeallocateEvent.class);
		player.stop();
		Thread.sleep(500);
		assertTrue(events.since(ResourceUnavailableEvent.class).isEmpty(), "the prefetch went on: " + events.since(ResourceUnavailableEvent.class));
		assertTrue(events.since(PrefetchCompleteEvent.class).isEmpty());
		assertEquals(Controller.Realized, player.getState());
	}

	@Test
	void onlyADropWhileStartedRebuffers() throws Exception
	{
		start();
		CommonCore core = (CommonCore) player.getCore();
		// A report of 0 followed by one of 100 is not taken as a drop and causes no rebuffer; only
		// the fall from 100 to 40 below does.
		core.onBuffering(0);
		core.onBuffering(100);
		assertTrue(events.since(RestartingEvent.class).isEmpty());
		assertEquals(Controller.Started, player.getState());

		core.onBuffering(40);
		RestartingEvent restart = events.await(RestartingEvent.class);
		// The RestartingEvent reports Realized as the current state while the player rebuffers.
		assertEquals(Controller.Realized, restart.getCurrentState());
		// Marked so the StartEvent awaited after the 100 is the one from the restart, not the one
		// from start().
		events.mark();
		core.onBuffering(100);
		events.await(StartEvent.class);
		assertEquals(Controller.Started, player.getState());
	}

	@Test
	void onPosLengthReportsOnlyChanges() throws Exception
	{
		player.realize();
		events.await(RealizeCompleteEvent.class);
		CommonCore core = (CommonCore) player.getCore();
		// The 100 ms let the reports from realizing settle before the mark.
		Thread.sleep(100);
		events.mark();
		core.onPosLength(500, 2016);
		// A repeat of the same position and length sends nothing new; the position is in
		// milliseconds, so 500 reads back as 0.5 s, and a length of 2016 matches the clip's known
		// duration, so no DurationUpdateEvent follows.
		core.onPosLength(500, 2016);
		assertEquals(1, events.since(RMOnPosChangedEvent.class).size());
		assertEquals(0.5, player.getPositionInNanos() / 1e9, 0.0);
		assertTrue(events.since(DurationUpdateEvent.class).isEmpty());

		// Only the length changes, to 3000 ms, so a 3.0 s DurationUpdateEvent comes and the
		// position event count stays at one.
		core.onPosLength(500, 3000);
		assertEquals(3.0, events.await(DurationUpdateEvent.class).getDuration().getSeconds(), 0.0);
		assertEquals(1, events.since(RMOnPosChangedEvent.class).size());
		events.mark();
		// A length of 0 is reported as DURATION_UNBOUNDED, the same object and not just an equal
		// value.
		core.onPosLength(500, 0);
		assertSame(Duration.DURATION_UNBOUNDED, events.await(DurationUpdateEvent.class).getDuration());
	}
}
