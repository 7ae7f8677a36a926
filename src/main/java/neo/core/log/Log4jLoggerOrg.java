/*
 * Passes Logger calls to Log4jManager's static methods, so that class's category cache, console
 * mode and fallback rules apply. Uncategorized calls reach Log4jManager with a null category. For
 * example, error_(obj) ends at error(null, msg) and is written to the "DEBUG" logger.
 */
package neo.core.log;

/**
 * log4j 기반 로깅 Logger 구현 객체 
 */
public class Log4jLoggerOrg extends Logger{
	
	public Log4jLoggerOrg(){
		// Runs configuration before any call, because Log4jManager serves only the categories
		// cached by init; each new instance runs init again.
		Log4jManager.init();
	}
	
	@Override
	public void debug_(Object obj) {
		Log4jManager.debug(obj.toString());
	}
	
	@Override
	public void info_(Object obj) {
		Log4jManager.info(obj.toString());
	}
	
	@Override
	public void error_(Object obj) {
		Log4jManager.error(obj.toString());
	}
	
	@Override
	public void error_(Object obj, Throwable t) {
		if(obj == null) obj = "null";
		Log4jManager.error(obj.toString(), t);
	}
	
	@Override
	public void error_(Throwable t) {
		Log4jManager.error(t.getMessage(), t);
	}
	
	@Override
	public void debug_(String category, Object obj) {
		Log4jManager.debug(category, obj.toString());
	}
	
	@Override
	public void info_(String category, Object obj) {
		Log4jManager.info(category, obj.toString());
	}
	
	@Override
	public void error_(String category, Object obj) {
		Log4jManager.error(category, obj.toString());
	}
	
	@Override
	public void error_(String category, Object obj, Throwable t) {
		if(obj == null) obj = "null";
		Log4jManager.error(category, obj.toString(), t);
	}
	
	@Override
	public void error_(String category, Throwable t) {
		Log4jManager.error(category, t.getMessage(), t);
	}
}
