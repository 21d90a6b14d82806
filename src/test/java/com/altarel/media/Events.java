package com.altarel.media;

import static org.junit.jupiter.api.Assertions.fail;

import com.altarel.util.RJMFConfig;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;

/**
 * Records a player's events for the tests; makes players the way a JMF program does.
 */
public class Events implements ControllerListener
{
	static
	{
		RJMFConfig.registerPackage("com.altarel");
	}

	public final List<ControllerEvent> all = new CopyOnWriteArrayList<>();
	private int from = 0;

	public static String clip(String name)
	{
		return "file:" + new File("src/test/resources/clips/" + name).getAbsolutePath();
	}

	/** A player from Manager.createPlayer, with a recorder listening to it. */
	public static Player player(String url, Events events) throws Exception
	{
		Player p = Manager.createPlayer(new MediaLocator(url));
		p.addControllerListener(events);
		return p;
	}

	public synchronized void controllerUpdate(ControllerEvent e)
	{
		all.add(e);
		notifyAll();
	}

	/** Later awaits look only at events that come after this call. */
	public void mark()
	{
		from = all.size();
	}

	public <T> List<T> since(Class<T> type)
	{
		return all.subList(from, all.size()).stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	/** The first event of the type since the mark, waiting up to ten seconds for it. */
	public synchronized <T> T await(Class<T> type) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (since(type).isEmpty())
		{
			long left = end - System.currentTimeMillis();
			if (left <= 0)
				fail("no " + type.getSimpleName() + " among " + all);
			wait(left);
		}
		return since(type).get(0);
	}
}
