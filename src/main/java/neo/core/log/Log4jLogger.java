/*
 * Sends Logger calls to log4j 1.x without any cached setup, looking up each logger when the call
 * is made. Uncategorized calls go to the root logger. Every uncategorized error, and each
 * categorized error that carries a throwable, is also copied to the logger named "ERROR".
 */
package neo.core.log;

import org.apache.log4j.LogManager;

/**
 * log4j 기반 로깅 Logger 구현 객체 
 */
public class Log4jLogger extends Logger{
	
	@Override
	public void debug_(Object obj) {
		LogManager.getRootLogger().debug(obj.toString());
	}
	
	@Override
	public void info_(Object obj) {
		LogManager.getRootLogger().info(obj.toString());
	}
	
	@Override
	public void error_(Object obj) {
		LogManager.getRootLogger().error(obj.toString());
		// The second write goes to the "ERROR" logger, so its configured appenders receive every
		// uncategorized error as well.
		LogManager.getLogger("ERROR").error(obj.toString());
	}
	
	@Override
	public void error_(Object obj, Throwable t) {
		if(obj == null) obj = "null";
		LogManager.getRootLogger().error(obj.toString(), t);
		LogManager.getLogger("ERROR").error(obj.toString(), t);
	}
	
	@Override
	public void error_(Throwable t) {
		LogManager.getRootLogger().error(t.getMessage(), t);
		LogManager.getLogger("ERROR").error(t.getMessage(), t);
	}
	
	@Override
	public void debug_(String category, Object obj) {
		LogManager.getLogger(category).debug(obj.toString());
	}
	
	@Override
	public void info_(String category, Object obj) {
		LogManager.getLogger(category).info(obj.toString());
	}
	
	@Override
	public void error_(String category, Object obj) {
		// Unlike the throwable variants below, a categorized error without a throwable goes only
		// to its own category.
		LogManager.getLogger(category).error(obj.toString());
	}
	
	@Override
	public void error_(String category, Object obj, Throwable t) {
		if(obj == null) obj = "null";
		LogManager.getLogger(category).error(obj.toString(), t);
		LogManager.getLogger("ERROR").error(obj.toString(), t);
	}
	
	@Override
	public void error_(String category, Throwable t) {
		LogManager.getLogger(category).error(t.getMessage(), t);
		LogManager.getLogger("ERROR").error(t.getMessage(), t);
	}
}
