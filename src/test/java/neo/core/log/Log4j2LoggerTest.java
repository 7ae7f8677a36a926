/*
 * Attaches a capturing appender to the Log4j 2 root logger config and routes the static Logger
 * through Log4j2Logger. Each recorded event becomes a "logger:LEVEL:message[:thrown message]"
 * string, and the tests compare the whole list in order. setUp raises the root level to ALL and
 * tearDown restores the saved level. Both clear the shared static Logger state so no backend or
 * level leaks between tests.
 */
package neo.core.log;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Log4j2LoggerTest {

	private final List<String> events = new ArrayList<String>();
	/**
	 * Events are appended to the events list in arrival order; the appender is started in setUp
	 * before it is attached to root.
	 */
	private final AbstractAppender capture = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY){
		@Override
		public void append(LogEvent e){
			String line = e.getLoggerName()+":"+e.getLevel()+":"+e.getMessage().getFormattedMessage();
			if(e.getThrown() != null) line += ":"+e.getThrown().getMessage();
			events.add(line);
		}
	};
	private final LoggerContext context = (LoggerContext)LogManager.getContext(false);
	private final LoggerConfig root = context.getConfiguration().getRootLogger();
	private Level rootLevel;

	@Before
	public void setUp(){
		LoggerTest.reset();
		capture.start();
		rootLevel = root.getLevel();
		root.setLevel(Level.ALL);
		root.addAppender(capture, Level.ALL, null);
		// updateLoggers pushes the changed LoggerConfig to the live loggers; without it, the new
		// level and appender would not reach them.
		context.updateLoggers();
	}

	@After
	public void tearDown(){
		root.removeAppender("capture");
		root.setLevel(rootLevel);
		context.updateLoggers();
		LoggerTest.reset();
	}

	@Test
	public void routesStaticCallsToLog4j2Loggers(){
		Logger.setLoggerImpl(new Log4j2Logger());
		LoggerTest.logEachCall("cat");
		// Uncategorized calls land on a logger named DEBUG and categorized ones on a logger named
		// after the category; error(Throwable) uses the exception message as its text.
		assertEquals(Arrays.asList(
				"DEBUG:DEBUG:d", "DEBUG:INFO:i", "DEBUG:ERROR:e", "DEBUG:ERROR:et:boom", "DEBUG:ERROR:boom:boom",
				"cat:DEBUG:d", "cat:INFO:i", "cat:ERROR:e", "cat:ERROR:et:boom", "cat:ERROR:boom:boom"), events);
	}

	@Test
	public void namedDefaultLoggerTakesUncategorizedCalls(){
		Logger.setLoggerImpl(new Log4j2Logger("APP"));
		Logger.info("i");
		Log4j2Logger log = new Log4j2Logger();
		log.setDefaultLogger("OTHER");
		Logger.setLoggerImpl(log);
		Logger.error("e");
		Logger.info("cat", "c");
		// The second setLoggerImpl logs an INFO notice through the still-installed APP logger
		// before switching, so that notice sits between the two calls.
		assertEquals(Arrays.asList("APP:INFO:i", "APP:INFO:logging 객체가 이미 할당 되어 있습니다. 할당된 객체를 변경합니다",
				"OTHER:ERROR:e", "cat:INFO:c"), events);
	}
}
