/*
 * Checks the static Logger with no backend, where each call prints to System.out prefixed by the
 * thread id. It also covers level filtering, level parsing from ints, strings and the LOG_LEVEL
 * property, and backend installation. stdout and stderr are swapped for UTF-8 buffers per test and
 * restored afterwards. reset and logEachCall are shared with the backend tests in this package, so
 * every suite starts with no backend at DEBUG level.
 */
package neo.core.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 정적 Logger API: backend 없는 console 출력, 레벨 규칙, backend 선택
 */
public class LoggerTest {

	private final PrintStream out = System.out;
	private final PrintStream err = System.err;
	private final ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
	private final ByteArrayOutputStream errBytes = new ByteArrayOutputStream();

	@Before
	public void setUp() throws UnsupportedEncodingException{
		reset();
		System.setOut(new PrintStream(outBytes, true, "UTF-8"));
		System.setErr(new PrintStream(errBytes, true, "UTF-8"));
	}

	@After
	public void tearDown(){
		System.setOut(out);
		System.setErr(err);
		reset();
	}

	/**
	 * Clears the installed backend, the level and the LOG_LEVEL property; without it, the next
	 * test would inherit whatever backend the last one set.
	 */
	static void reset(){
		Logger.impl = null;
		Logger.LOG_LEVEL = Logger.LOG_LEVEL_DEBUG;
		System.clearProperty("LOG_LEVEL");
	}

	/**
	 * DEBUG 레벨에서 정적 API 의 각 호출을 한 번씩: 카테고리 없이, 그리고 category 로
	 */
	static void logEachCall(String category){
		Logger.setLogLevel(Logger.LOG_LEVEL_DEBUG);
		Exception e = new Exception("boom");
		Logger.debug("d");
		Logger.info("i");
		Logger.error("e");
		// The cast selects the message-plus-throwable overload rather than treating "et" as a
		// category.
		Logger.error((Object)"et", e);
		Logger.error(e);
		Logger.debug(category, "d");
		Logger.info(category, "i");
		Logger.error(category, "e");
		Logger.error(category, "et", e);
		Logger.error(category, e);
	}

	private String printed(ByteArrayOutputStream bytes) throws UnsupportedEncodingException{
		return bytes.toString("UTF-8");
	}

	@Test
	public void printsEachCallToConsoleWithoutBackend() throws Exception{
		logEachCall("cat");
		Logger.info(null);

		long id = Thread.currentThread().getId();
		StringBuilder expected = new StringBuilder();
		// Each line reads threadId:category[level]message. For error(Throwable) the exception
		// message is the text, a null message prints as null, and stack traces go to stderr.
		for(String line : new String[]{"[debug]d", "[info]i", "[error]e", "[error]et", "[error]boom",
				"cat[debug]d", "cat[info]i", "cat[error]e", "cat[error]et", "cat[error]boom", "[info]null"}){
			expected.append(id).append(':').append(line).append(System.lineSeparator());
		}
		assertEquals(expected.toString(), printed(outBytes));
		assertTrue(printed(errBytes).contains("java.lang.Exception: boom"));
	}

	private String shownAt(int level) throws UnsupportedEncodingException{
		Logger.LOG_LEVEL = level;
		outBytes.reset();
		Logger.debug("D");
		Logger.info("I");
		Logger.error("E");
		Logger.debug("c", "D");
		Logger.info("c", "I");
		Logger.error("c", "E");
		return printed(outBytes).replaceAll("[^DIE]", "");
	}

	@Test
	public void levelDecidesWhatIsPrinted() throws Exception{
		assertEquals("DIEDIE", shownAt(Logger.LOG_LEVEL_DEBUG));
		assertEquals("IEIE", shownAt(Logger.LOG_LEVEL_INFO));
		assertEquals("EE", shownAt(Logger.LOG_LEVEL_ERROR));
		assertEquals("", shownAt(Logger.LOG_LEVEL_OFF));
		// After the OFF round, isDebugMode reports false.
		assertFalse(Logger.isDebugMode());
	}

	@Test
	public void setLogLevelKeepsOnlyKnownLevels(){
		Logger.setLogLevel(Logger.LOG_LEVEL_INFO);
		// Out-of-range values 4 and -1 are ignored, leaving INFO, while 0 is accepted as OFF.
		Logger.setLogLevel(4);
		Logger.setLogLevel(-1);
		assertEquals(Logger.LOG_LEVEL_INFO, Logger.LOG_LEVEL);
		Logger.setLogLevel(0);
		assertEquals(Logger.LOG_LEVEL_OFF, Logger.LOG_LEVEL);

		// Level names match regardless of case; a numeric string such as 3, or an unknown name,
		// yields 0, which is OFF.
		String[][] cases = {{"error", "3"}, {"Debug", "1"}, {"INFO", "2"}, {"oFF", "0"}, {"3", "0"}, {"verbose", "0"}};
		for(String[] c : cases){
			Logger.setLogLevel(c[0]);
			assertEquals(c[0], Integer.parseInt(c[1]), Logger.LOG_LEVEL);
		}
	}

	@Test
	public void setLoggerImplRejectsNull(){
		try{
			Logger.setLoggerImpl(null);
			fail();
		}catch(RuntimeException e){
			assertEquals("can not set null LoggerImpl instance...", e.getMessage());
		}
	}

	@Test
	public void setLoggerImplAppliesLogLevelProperty(){
		// {property, level before, level after}; null leaves the property unset
		String[][] cases = {{"info", "1", "2"}, {"Error", "1", "3"}, {"debug", "3", "1"}, {"OFF", "1", "0"},
				{"2", "1", "2"}, {"3", "1", "3"}, {"0", "1", "0"}, {"1", "3", "1"},
				{"verbose", "3", "3"}, {null, "3", "2"}};
		for(String[] c : cases){
			Logger.impl = null;
			if(c[0] == null) System.clearProperty("LOG_LEVEL");
			else System.setProperty("LOG_LEVEL", c[0]);
			Logger.LOG_LEVEL = Integer.parseInt(c[1]);
			Logger.setLoggerImpl(new Logger());
			assertEquals(c[0], Integer.parseInt(c[2]), Logger.LOG_LEVEL);
		}
	}

	@Test
	public void backendWithoutOverrideThrows(){
		// A bare Logger can be installed as the backend, but its categorized info throws the
		// not-implemented RuntimeException.
		Logger.setLoggerImpl(new Logger());
		try{
			Logger.info("cat", "x");
			fail();
		}catch(RuntimeException e){
			assertEquals("구현되지 않은 메소드 입니다", e.getMessage());
		}
	}

	@Test
	public void testLoggerRunsThroughConsole() throws Exception{
		Logger.testLogger();
		long id = Thread.currentThread().getId();
		String n = System.lineSeparator();
		// Without a backend, testLogger prints one debug, one info and one error line and sends an
		// exception trace to stderr.
		assertEquals(id+":[debug]test"+n+id+":[info]test info"+n+id+":[error]test error"+n, printed(outBytes));
		assertTrue(printed(errBytes).contains("logger exception logging test"));
	}
}
