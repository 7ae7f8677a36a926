/*
 * Configures log4j 1.x once from an XML file and caches the resulting loggers by name in a static
 * map that every logging method reads. Until init has filled that map, getLogger sends every named
 * category to the root logger. Calls that give a category use the cached logger of that name;
 * unknown names fall back to the root logger with a printed warning. When console mode is on, each
 * message is also written to the "CONSOLE" category.
 */
package neo.core.log;

import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;

import org.apache.log4j.Appender;
import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * log4j 로깅 관리 
 */
public class Log4jManager {

	private static HashMap<String, Category> categoryHash;	// log category 해쉬  	
	static boolean isConsoleMode = false;						// log console mode
	
	static{
		categoryHash = new HashMap<String, Category>();
		isConsoleMode = false;
	}
	
	/**
	 * Log Manager를 초기화 한다 
	 */
	public static void init(){

		try{
			String logFilePath = null;
			// 로그 매니져 초기화 시점이므로 일괄 System.out 호출한다
			
			LogLog("	# Log4jManager loading...");

			// 컨피그 파일 경로
			String	config_home = System.getProperty("_CONFIG_HOME", "./config");
					LogLog("	# config_home::"+config_home);
			// With no _CONFIG_HOME set, the path is "./config/log/log_config.xml".
			logFilePath = config_home+"/log/log_config.xml";

			// 컨피그 설정
			URL logFileUrl = (Thread.currentThread().getContextClassLoader()).getResource(logFilePath);
			LogLog("	##############################################");
			LogLog("	#");
			LogLog("	# LOG_CONFIG_FILE_PATH = ["+logFilePath+"]");
			LogLog("	# LOG_CONFIG_URL = ["+logFileUrl+"]");
			LogLog("	#");
			LogLog("	##############################################\n");
			DOMConfigurator.configure(logFileUrl);

			// 카테고리 설정 가져오기.
			Enumeration catList = LogManager.getCurrentLoggers();
			while(catList.hasMoreElements()){
				Category category = (Category)catList.nextElement();
				String categoryName = category.getName();
				categoryHash.put(categoryName, category);
				LogLog("	# add log appender ::"+categoryName);
			}
			
			// Console mode turns on only for "y" or "true", in any case; any other value leaves it
			// off.
			String consoleMode = System.getProperty("_LOG_CONSOLE_MODE", "false");
			if("y".equalsIgnoreCase(consoleMode)){
				isConsoleMode = true;
			}else if("true".equalsIgnoreCase(consoleMode)){
				isConsoleMode = true;
			}
			LogLog("	# isConsoleMode::"+isConsoleMode);
			LogLog("	# ConsoleMode 변경은 system property '_LOG_CONSOLE_MODE' 를  수정 바랍니다");

		}catch(Exception e){
			// logger 설정을 가져오지 못할 경우 기본 console 로그 설정
			Appender consoleAppender = new ConsoleAppender(new PatternLayout("%m%n"));
			org.apache.log4j.Logger l = org.apache.log4j.Logger.getRootLogger();
			l.setLevel(Level.DEBUG);
			l.addAppender(consoleAppender);
			categoryHash.put("CONSOLE", l);
		}
	}

	public static void destroy(){
		LogManager.shutdown();
	}

	@Override
	public void finalize(){
		destroy();
	}

	/**
	 * logger를 반환한다 
	 * @param categoryName
	 * @return
	 */
	public static org.apache.log4j.Logger getLogger(String categoryName){
		
		// A null category returns the "DEBUG" logger straight from log4j without the cache. For
		// example, debug(msg) and error(Object) both arrive here with null.
		if(categoryName == null){
			return org.apache.log4j.Logger.getLogger("DEBUG");
		}else if(categoryHash == null){
			return org.apache.log4j.Logger.getLogger(System.out.getClass());
		}else{
			// 로그 설정에 등록되지 않은 로그 카테고리 값이 있으면 디버그 메시지를 출력합니다
			org.apache.log4j.Logger l = (org.apache.log4j.Logger)categoryHash.get(categoryName);
			// An unregistered name prints a warning and a stack trace to standard output on every
			// call, then falls back to the root logger.
			if(l == null){
				LogLog("log config file에 등록되지 않은 로그 정보 사용중 >>>"+categoryName);
				new Exception("log config file에 등록되지 않은 로그 정보 사용").printStackTrace();
				
				return org.apache.log4j.Logger.getRootLogger();	
			}else{
				return l;
			}
		}
	}

	/**
	 * console 로그를 출력한다 (콘솔 모드일때만 로깅한다) 
	 * @param level
	 * @param msg
	 */
	public static void console(Level level, String msg, Throwable e){

		// Each console write goes through getLogger("CONSOLE"), so "CONSOLE" must be a configured
		// category or the root logger receives the output.
		if(isConsoleMode==false) return;

		org.apache.log4j.Logger logger = null;

		try{
			logger = getLogger("CONSOLE");
			
			if(logger != null) logger.log("LogManager", level, msg, e);
			
		}catch(Exception ex){
			LogLog("logger 미존재::"+ex.toString());
		}
	}

	/**
	 * debug 로그를 출력한다 (로그설정을 바라보고 출력한다)
	 * @param categoryName
	 * @param msg
	 */
	public static void debug(String categoryName, String msg){

		try{
			if(isConsoleMode) console(Level.DEBUG, msg, null);				
			getLogger(categoryName).log("LogManager", Level.DEBUG, msg, null);			
		}catch(Exception ex){
			LogLog("logger 미존재::"+ex.toString());
		}
	}

	/**
	 * info 로그를 출력한다 (로그설정을 바라보고 출력한다) 
	 * @param categoryName
	 * @param msg
	 */
	public static void info(String categoryName, String msg){
		try{
			console(Level.INFO, msg, null);
			getLogger(categoryName).log("LogManager", Level.INFO, msg, null);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * error 로그를 출력한다 
	 * @param msg
	 */
	public static void error(String categoryName, String msg){
		console(Level.ERROR, msg, null);
		
		try{
			getLogger(categoryName).log("LogManager", Level.ERROR, msg, null);			
		}catch(Exception ex){
			LogLog("logger 미존재::"+ex.toString());
		}
	}

	/**
	 * error 로그를 출력한다   
	 * @param msg
	 * @param e
	 */
	public static void error(String categoryName, String msg, Throwable e){
		console(Level.ERROR, msg, e);
		// Only this throwable variant turns a null category into "ERROR". The two-argument error
		// with null goes to "DEBUG" through getLogger.
		String categoryNm = "ERROR";
		
		if(categoryName != null){
			categoryNm = categoryName;
		}
		
		try{
			getLogger(categoryNm).error(msg, e);
		}catch(Throwable tx){
			tx.printStackTrace();
		}
	}

	/**
	 * The short overloads all pass a null category, so their target is decided by the null
	 * handling in getLogger and in the three-argument error.
	 */
	public static void debug(Object msg){debug(null, getString(msg));}
	
	public static void debug(String msg){debug(null, msg!=null?msg:"null");}
	
	public static void info(Object msg){info(null, getString(msg));}
	
	public static void error(Object msg){error(null, getString(msg));}
	
	public static void error(Throwable e){error(null, e.getMessage(), e);}
	
	public static void error(Object msg, Throwable e){error(null, getString(msg), e);}
	
	/**
	 * Turns a null message into "null" so later concatenation and logging never receive null.
	 */
	public static String getString(Object msg){
		if(msg == null) return "null";
		else if(msg instanceof String) return (String)msg;
		else return msg.toString();
	}
	
	public static boolean isDebugEnabled(String categoryName){
		return getLogger(categoryName).isDebugEnabled();
	}
	
	public static boolean isDebugEnabled(){
		return org.apache.log4j.Logger.getRootLogger().isDebugEnabled();
	}
	
   static boolean stopMonitor = false;
	static int i = 1;
	static int checkCount = 0;
	
	
	
	/**
	 * 개발자용 콘솔 메시지 출력 
	 * @param message
	 */
	public static void LogLog(String message){
		try{
			// Each line carries a timestamp and the thread id, so output written during init can
			// be told apart by thread.
			System.out.println(new Date() +":"+ Thread.currentThread().getId() +":"+message) ;
		}catch(Throwable t){
			t.printStackTrace();
		}
	}
	
	public static void LogLog(Object obj){
		if(obj == null) LogLog("null");
		else LogLog(obj.toString());
	}
	

}
