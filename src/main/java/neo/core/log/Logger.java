package neo.core.log;

/**
 * Log 구현할 때 사용하는 클래스 
 */
public class Logger{
	
	public static int LOG_LEVEL_DEBUG 	= 1;
	public static int LOG_LEVEL_INFO	= 2;
	public static int LOG_LEVEL_ERROR 	= 3;
	public static int LOG_LEVEL_OFF		= 0;
	
	/**
	 * Levels are compared by equality, not order: OFF is 0, yet it disables everything.
	 */
	public static int LOG_LEVEL = LOG_LEVEL_DEBUG;
	
	public static void setLogLevel(int level){
		// Values outside 0..3 are ignored.
		if((level >= LOG_LEVEL_OFF) && (level <= LOG_LEVEL_ERROR)){
			LOG_LEVEL = level;
		}
	}
	
	/**
	 * Shared backend for all static calls. While null, messages go to stdout through console().
	 */
	static Logger impl = null;
	
	public static void setLoggerImpl(Logger log){
		if(log == null){
			throw new RuntimeException("can not set null LoggerImpl instance...");
		}else if(impl != null){
			// This goes through the old impl, since impl is replaced only on the next line.
			info("logging 객체가 이미 할당 되어 있습니다. 할당된 객체를 변경합니다");
		}
		impl = log;
		console("logging 객체가 변경되었습니다:"+log);
		
		
		try{
	      	 // Accepts level names in any case or the digits 0 to 3. A missing property sets INFO;
	      	 // any other value leaves LOG_LEVEL as it was.
	      	 String level = System.getProperty("LOG_LEVEL");
	    		if(level == null) level = "INFO";
	        	if("DEBUG".equalsIgnoreCase(level) || "1".equals(level)){
	        		LOG_LEVEL = LOG_LEVEL_DEBUG;
	        	}else if("INFO".equalsIgnoreCase(level) || "2".equals(level)){
	        		LOG_LEVEL = LOG_LEVEL_INFO;
	        	}else if("ERROR".equalsIgnoreCase(level) || "3".equals(level)){
	        		LOG_LEVEL = LOG_LEVEL_ERROR;
	        	}else if("OFF".equalsIgnoreCase(level) || "0".equals(level)){
	        		LOG_LEVEL = LOG_LEVEL_OFF;
	        	}
		  	 }catch(Exception e){
		  		LOG_LEVEL = LOG_LEVEL_INFO;
		  	 }
		  	 
		 console("현재 설정된 로그 레벨 :"+LOG_LEVEL);
	}
	
	/**
	 * debug 레벨 로그 
	 * @param obj
	 */
	public static void debug(Object obj){
		// Debug output only when LOG_LEVEL is exactly 1.
		if(isDebugMode()== false) return;
		
		// A null message reaches impl as "null", so implementations can call toString on it.
		if(  impl == null) console("[debug]"+obj);
		else 					impl.debug_(obj==null?"null":obj);
	}
	
	/**
	 * info 레벨 로그 
	 * @param obj
	 */
	public static void info(Object obj){
		// INFO and DEBUG both pass here; ERROR and OFF suppress info.
		if(LOG_LEVEL == LOG_LEVEL_OFF || LOG_LEVEL == LOG_LEVEL_ERROR) return;
		
		if(impl == null) console("[info]"+obj);
		else 				impl.info_(obj==null?"null":obj);
	}
	
	/**
	 * error 로그 
	 * @param obj
	 */
	public static void error(Object obj){
		if(LOG_LEVEL == LOG_LEVEL_OFF) return;
		
		if(impl == null) console("[error]"+obj);
		else 				impl.error_(obj==null?"null":obj);
	}
	
	/**
	 * 익셉션 포함 로그 
	 * @param obj
	 * @param t
	 */
	public static void error(Object obj, Throwable t){
		if(LOG_LEVEL == LOG_LEVEL_OFF) return;
		
		if(impl == null){
			console("[error]"+obj);
			// With no impl the message goes to stdout and the stack trace to stderr.
			t.printStackTrace();
		}else{
			impl.error_(obj==null?"null":obj, t);
		}
	}
	
	/**
	 * 메시지없는 익셉션 로그
	 * @param t
	 */
	public static void error(Throwable t){
		if(LOG_LEVEL == LOG_LEVEL_OFF) return;
		
		if(impl == null){
			console("[error]"+t.getMessage());
			t.printStackTrace();
		}else{
			impl.error_(t);
		}
	}
	
	/**
	 * 카테고리 정보가 있는 debug 로그 
	 * @param category
	 * @param obj
	 */
	public static void debug(String category, Object obj){
		if(isDebugMode()== false) return;
		if(impl == null) console(category+"[debug]"+obj);
		else				impl.debug_(category, obj==null?"null":obj);
	}
	/**
	 * 카테고리 정보가 있는 info 로그 
	 * @param category
	 * @param obj
	 */
	public static void info(String category, Object obj){
		if(LOG_LEVEL == LOG_LEVEL_OFF || LOG_LEVEL == LOG_LEVEL_ERROR) return;
		
		if(impl == null) console(category+"[info]"+obj);
		else				impl.info_(category, obj==null?"null":obj);
	}
	
	/**
	 * 카테고리 정보가 있는 error 로그 
	 * @param category
	 * @param obj
	 */
	public static void error(String category, Object obj){
		if(LOG_LEVEL == LOG_LEVEL_OFF) return;
		
		if(impl == null) console(category+"[error]"+obj);
		else				impl.error_(category, obj==null?"null":obj);
	}
	
	/**
	 * 카테고리 정보가 있는 Exception 로그 
	 * @param category
	 * @param obj
	 * @param t
	 */
	public static void error(String category, Object obj, Throwable t){
		if(LOG_LEVEL == LOG_LEVEL_OFF) return;
		if(impl == null){
			console(category+"[error]"+obj);
			t.printStackTrace();
		}else{
			impl.error_(category, obj==null?"null":obj, t);
		}
	}
	
	/**
	 * 카테고리 정보가 있는 메시지없는 Exception 로그 
	 * @param category
	 * @param t
	 */
	public static void error(String category, Throwable t){
		if(LOG_LEVEL == LOG_LEVEL_OFF) return;
		if(impl == null){
			console(category+"[error]"+t.getMessage());
			t.printStackTrace();
		}else{
			impl.error_(category, t);
		}
	}
	
	/**
	 * Unlike the property parsing in setLoggerImpl, digits are not accepted here. Unknown strings
	 * are ignored.
	 */
	public static void setLogLevel(String level){
		if("DEBUG".equalsIgnoreCase(level)){
			LOG_LEVEL = LOG_LEVEL_DEBUG;
		}else if("INFO".equalsIgnoreCase(level)){
			LOG_LEVEL = LOG_LEVEL_INFO;
		}else if("ERROR".equalsIgnoreCase(level)){
			LOG_LEVEL = LOG_LEVEL_ERROR;
		}else if("OFF".equalsIgnoreCase(level)){
			LOG_LEVEL = LOG_LEVEL_OFF;
		}
	}
	
	/**
	 * debug 레벨 로그를 사용할 수 있나?
	 */
	public static boolean isDebugMode(){
		if(LOG_LEVEL == LOG_LEVEL_DEBUG) return true;
		else return false;
	}
	
	
	/**
	 * The base methods throw, so a subclass set as impl must override every variant the static API
	 * can reach.
	 */
	public void debug_(Object obj){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}
	
	/**
	 * info 레벨 로그 
	 * @param obj
	 */
	public void info_(Object obj){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}
	
	/**
	 * error 레벨 로그
	 * @param obj
	 */
	public void error_(Object obj){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}
	
	/**
	 * error 레벨 로그
	 * @param t
	 */
	public void error_(Throwable t){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}
	
	/**
	 * error 레벨 로그
	 * @param obj
	 */
	public void error_(Object obj, Throwable t){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}
	
	/**
	 * 카테고리 로그 debug
	 * @param category
	 * @param obj
	 */
	public void debug_(String category, Object obj){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}
	
	/**
	 * 카테고리 로그 info
	 * @param category
	 * @param obj
	 */
	public void info_(String category, Object obj){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}
	
	/**
	 * 카테고리 로그 error
	 * @param category
	 * @param obj
	 */
	public void error_(String category, Object obj){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}
	
	public void error_(String category, Throwable t){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}
	
	public void error_(String category, Object obj, Throwable t){
		throw new RuntimeException("구현되지 않은 메소드 입니다");
	}

	
	/**
	 * 콘솔 로그  
	 * @param text
	 */
	public static void console(String text){
		// Prefixed with the thread id only, with no timestamp, unlike LogLog.
		System.out.println(Thread.currentThread().getId() +":"+ text);
	}
	
	/**
	 * 에러 , 디버그 콘솔 로그 테스트 
	 */
	public static void testLogger(){
		Logger.debug("test");
		Logger.info("test info");
		Logger.error((Object)"test error", new Exception("logger exception logging test"));
	}
}
