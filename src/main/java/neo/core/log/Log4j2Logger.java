/*
 * Adapts the static Logger front end to Log4j 2: each call fetches a Log4j 2 logger by name at
 * call time and passes the message's toString() at the matching level. Nothing is cached, so a
 * setDefaultLogger change takes effect on the very next uncategorized call. The throwable-only
 * variants use the throwable's own message and attach its stack trace.
 */
package neo.core.log;

import org.apache.logging.log4j.LogManager;

/**
 * Logger backend on Log4j 2. Uncategorized calls go to the default logger, "DEBUG" unless the
 * constructor or setDefaultLogger names another.
 */
public class Log4j2Logger extends Logger{
	
	private String defaultLogger = "DEBUG";
	
	public Log4j2Logger() {}
	
	public Log4j2Logger(String categoryName) {
		defaultLogger = categoryName;
	}
	
	public void setDefaultLogger(String categoryName) {
		this.defaultLogger = categoryName; 
	}
	
	@Override
	public void debug_(Object obj) {
		LogManager.getLogger(defaultLogger).debug(obj.toString());
	}
	
	@Override
	public void info_(Object obj) {
		LogManager.getLogger(defaultLogger).info(obj.toString());
	}
	
	@Override
	public void error_(Object obj) {
		LogManager.getLogger(defaultLogger).error(obj.toString());
	}
	
	@Override
	public void error_(Object obj, Throwable t) {
		// A null message becomes the text "null" so toString() cannot throw here; the one-argument
		// forms rely on Logger's static methods having already replaced null.
		if(obj == null) obj = "null";
		LogManager.getLogger(defaultLogger).error(obj.toString(), t);
	}
	
	@Override
	public void error_(Throwable t) {
		LogManager.getLogger(defaultLogger).error(t.getMessage(), t);
	}
	
	@Override
	public void debug_(String category, Object obj) {
		// The category is used directly as the Log4j 2 logger name, with no check that it is
		// configured.
		LogManager.getLogger(category).debug(obj.toString());
	}
	
	@Override
	public void info_(String category, Object obj) {
		LogManager.getLogger(category).info(obj.toString());
	}
	
	@Override
	public void error_(String category, Object obj) {
		LogManager.getLogger(category).error(obj.toString());
	}
	
	@Override
	public void error_(String category, Object obj, Throwable t) {
		if(obj == null) obj = "null";
		LogManager.getLogger(category).error(obj.toString(), t);
	}
	
	@Override
	public void error_(String category, Throwable t) {
		LogManager.getLogger(category).error(t.getMessage(), t);
	}
}
