/*
 * Exercises Log4jManager initialization and name lookup, plus console mode through Log4jLoggerOrg.
 * System.out is captured as UTF-8 so the tests can detect the warning for an unregistered logger.
 * tearDown clears the two system properties, the console flag and the Log4j 1 configuration, so
 * each test starts from defaults.
 */
package neo.core.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.apache.log4j.LogManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Log4jManagerTest {

	/**
	 * Prefix of the warning printed to System.out for a logger name missing from the config;
	 * getLoggerResolvesNames expects the name to follow it after ">>>".
	 */
	private static final String WARNING = "log config file에 등록되지 않은 로그 정보 사용중";

	private final PrintStream out = System.out;
	private final ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
	private final Log4jCapture capture = new Log4jCapture();

	@Before
	public void setUp() throws Exception{
		LoggerTest.reset();
		System.setOut(new PrintStream(outBytes, true, "UTF-8"));
	}

	@After
	public void tearDown(){
		System.setOut(out);
		System.clearProperty("_CONFIG_HOME");
		System.clearProperty("_LOG_CONSOLE_MODE");
		Log4jManager.isConsoleMode = false;
		// resetConfiguration drops the loggers and appenders added by init and by the tests,
		// including the capture appender on root.
		LogManager.resetConfiguration();
		LoggerTest.reset();
	}

	private String printed() throws Exception{
		return outBytes.toString("UTF-8");
	}

	@Test
	public void initRegistersConfiguredLoggers() throws Exception{
		Log4jManager.init();
		for(String name : new String[]{"DEBUG", "ERROR", "CONSOLE"}){
			assertEquals(name, Log4jManager.getLogger(name).getName());
		}
		assertFalse(printed().contains(WARNING));
	}

	@Test
	public void initWithoutConfigFallsBackToConsoleRoot(){
		// Pointing _CONFIG_HOME at a missing directory leaves init with no config, so CONSOLE
		// resolves to the root logger itself.
		System.setProperty("_CONFIG_HOME", "./no-such-config");
		Log4jManager.init();
		assertSame(LogManager.getRootLogger(), Log4jManager.getLogger("CONSOLE"));
	}

	@Test
	public void getLoggerResolvesNames() throws Exception{
		Log4jManager.init();
		// A null name resolves to the DEBUG logger, while an unknown name falls back to the root
		// logger and prints the warning.
		assertEquals("DEBUG", Log4jManager.getLogger(null).getName());
		assertEquals("ERROR", Log4jManager.getLogger("ERROR").getName());
		assertFalse(printed().contains(WARNING));
		assertSame(LogManager.getRootLogger(), Log4jManager.getLogger("unknown"));
		assertTrue(printed().contains(WARNING+" >>>unknown"));
	}

	@Test
	public void consoleModeAlsoWritesToConsoleLogger(){
		// Only y, Y, true and TRUE turn console mode on; yes and 1 leave it off.
		String[][] cases = {{"y", "true"}, {"Y", "true"}, {"TRUE", "true"}, {"true", "true"}, {"yes", "false"}, {"1", "false"}};
		for(String[] c : cases){
			// The flag is cleared each round so that a value meant to leave it off is not masked
			// by an earlier round.
			Log4jManager.isConsoleMode = false;
			System.setProperty("_LOG_CONSOLE_MODE", c[0]);
			Log4jManager.init();
			assertEquals(c[0], Boolean.parseBoolean(c[1]), Log4jManager.isConsoleMode);
		}
		Log4jManager.isConsoleMode = false;
		System.setProperty("_LOG_CONSOLE_MODE", "y");
		Logger.setLoggerImpl(new Log4jLoggerOrg());
		LogManager.getRootLogger().addAppender(capture);
		Logger.info("m");
		Logger.error((Object)"e", new Exception("boom"));
		// In console mode each message goes to CONSOLE first and then to its normal target: DEBUG
		// for info, ERROR for errors.
		assertEquals(Arrays.asList("CONSOLE:INFO:m", "DEBUG:INFO:m", "CONSOLE:ERROR:e:boom", "ERROR:ERROR:e:boom"), capture.events);
	}

	@Test
	public void log4jLoggerOrgRoutesStaticCalls() throws Exception{
		Logger.setLoggerImpl(new Log4jLoggerOrg());
		LogManager.getRootLogger().addAppender(capture);
		LoggerTest.logEachCall("CONSOLE");

		// Plain uncategorized error text goes to DEBUG, but errors carrying a throwable go to
		// ERROR; CONSOLE is a configured category, so no warning is printed.
		assertEquals(Arrays.asList(
				"DEBUG:DEBUG:d", "DEBUG:INFO:i", "DEBUG:ERROR:e", "ERROR:ERROR:et:boom", "ERROR:ERROR:boom:boom",
				"CONSOLE:DEBUG:d", "CONSOLE:INFO:i", "CONSOLE:ERROR:e", "CONSOLE:ERROR:et:boom", "CONSOLE:ERROR:boom:boom"),
				capture.events);
		assertFalse(printed().contains(WARNING));
	}
}
