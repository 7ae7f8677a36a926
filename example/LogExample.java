/*
 * Picks a logging backend from the first argument, defaulting to console output, and installs it
 * into the static Logger. It then sends one message at each level, one categorized call and one
 * error with an exception, and finishes with testLogger.
 */
import neo.core.log.Log4j2Logger;
import neo.core.log.Log4jLogger;
import neo.core.log.Log4jLoggerOrg;
import neo.core.log.Log4jManager;
import neo.core.log.Logger;

/**
 * neo.core.log 사용 예: 인자로 backend 를 고른다 (console, log4j, log4j2, org)
 */
public class LogExample {

	public static void main(String[] args){
		String backend = args.length > 0 ? args[0] : "console";
		if("log4j".equals(backend)){
			// The log4j branch is the only one that initializes Log4jManager before installing its
			// implementation.
			Log4jManager.init();
			Logger.setLoggerImpl(new Log4jLogger());
		}else if("log4j2".equals(backend)){
			Logger.setLoggerImpl(new Log4j2Logger());
		}else if("org".equals(backend)){
			Logger.setLoggerImpl(new Log4jLoggerOrg());
		}else if(!"console".equals(backend)){
			System.err.println("usage: LogExample console|log4j|log4j2|org");
			System.exit(1);
		}

		Logger.debug("debug message");
		Logger.info("info message");
		// org 는 log_config.xml 에 선언된 카테고리만 안다
		Logger.info("CONSOLE", "categorized message");
		// Casting to Object picks the uncategorized message-plus-throwable overload; a String here
		// would match the category-plus-throwable overload instead.
		Logger.error((Object)"error message", new Exception("example exception"));
		Logger.testLogger();
	}
}
