/*
 * Checks RJMFConfig's registration of a package prefix with JMF's PackageManager, DebugOut's
 * console output and log file, and how Slider maps values to positions and drags to values. output
 * swaps System.out or System.err for a byte buffer while the Runnable runs, and restores the old
 * stream in finally even if it throws.
 */
package com.altarel.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.media.PackageManager;

import org.junit.jupiter.api.Test;

/**
 * Registering with JMF and the debug log.
 */
public class UtilTest
{
	static String output(Runnable r, boolean err)
	{
		PrintStream old = err ? System.err : System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (err) System.setErr(new PrintStream(bytes, true)); else System.setOut(new PrintStream(bytes, true));
		try
		{
			r.run();
		}
		finally
		{
			if (err) System.setErr(old); else System.setOut(old);
		}
		return bytes.toString();
	}

	@Test
	void registersThePrefixOnce() throws Exception
	{
		Vector content = PackageManager.getContentPrefixList();
		// The prefix is taken out of the content list first, so the first registration below
		// really adds it and the second finds it already there.
		content.remove("com.test.prefix");
		PackageManager.setContentPrefixList(content);

		assertTrue(output(() -> RJMFConfig.registerPackage("com.test.prefix"), false).contains("RMA JMF has been configured."));
		assertTrue(PackageManager.getContentPrefixList().contains("com.test.prefix"));
		assertTrue(PackageManager.getProtocolPrefixList().contains("com.test.prefix"));
		assertTrue(output(() -> RJMFConfig.registerPackage("com.test.prefix"), false).contains("RMA JMF already configured!"));

		// the lists were committed to the jmf.properties on the class path
		File saved = new File(ClassLoader.getSystemResource("jmf.properties").toURI());
		// The new prefix must also be written to the jmf.properties file on the class path.
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").contains("com.test.prefix"));
	}

	@Test
	void debugOutPrintsWhileOnAndLogs() throws Exception
	{
		File log = File.createTempFile("debugout", ".log");
		log.deleteOnExit();
		DebugOut.startLog(log.getPath());
		try
		{
			// With debugging off, println prints nothing to stderr but still writes to the log, so
			// both lines end up in the file, each followed by a newline.
			assertEquals("", output(() -> DebugOut.println("quiet"), true));
			DebugOut.setDebug(true);
			assertEquals("loud" + System.lineSeparator(), output(() -> DebugOut.println("loud"), true));
		}
		finally
		{
			DebugOut.setDebug(false);
		}
		String text = new String(Files.readAllBytes(log.toPath()), "ISO-8859-1");
		assertTrue(text.contains("quiet\n") && text.contains("loud\n"), text);
	}

	@Test
	void sliderAboveZeroReachesBothEnds()
	{
		Slider slider = new Slider(Slider.HORIZONTAL, Slider.BOTH);
		slider.setSize(112, 20);
		// On a 112-pixel track, value 100 sits at position 100 and value 1 at position 0, so the
		// lowest value reaches the start of the track.
		slider.setValue(100);
		assertEquals(100, slider.position);
		slider.setValue(1);
		assertEquals(0, slider.position);

		slider.onMouseDown(5, 10);
		// Drags past either end clamp the value to 100 and 1.
		slider.onMouseDrag(200, 10);
		assertEquals(100, slider.getValue());
		slider.onMouseDrag(-200, 10);
		assertEquals(1, slider.getValue());
	}
}
