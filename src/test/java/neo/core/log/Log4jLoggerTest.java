/*
 * Routes the static Logger through Log4jLogger, with a Log4jCapture on the Log4j 1 root logger,
 * and checks each call's events. Shared static state is reset around every test.
 */
package neo.core.log;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.apache.log4j.LogManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Log4jLoggerTest {

	private final Log4jCapture capture = new Log4jCapture();

	@Before
	public void setUp(){
		LoggerTest.reset();
		LogManager.getRootLogger().addAppender(capture);
		Logger.setLoggerImpl(new Log4jLogger());
	}

	@After
	public void tearDown(){
		LogManager.getRootLogger().removeAppender(capture);
		LoggerTest.reset();
	}

	@Test
	public void routesStaticCallsToLog4jLoggers(){
		LoggerTest.logEachCall("cat");

		// Uncategorized calls go to the root logger, and every error-level call is written a
		// second time to a logger named ERROR, right after the original event.
		assertEquals(Arrays.asList(
				"root:DEBUG:d", "root:INFO:i",
				"root:ERROR:e", "ERROR:ERROR:e",
				"root:ERROR:et:boom", "ERROR:ERROR:et:boom",
				"root:ERROR:boom:boom", "ERROR:ERROR:boom:boom",
				"cat:DEBUG:d", "cat:INFO:i", "cat:ERROR:e",
				"cat:ERROR:et:boom", "ERROR:ERROR:et:boom",
				"cat:ERROR:boom:boom", "ERROR:ERROR:boom:boom"), capture.events);
	}
}
