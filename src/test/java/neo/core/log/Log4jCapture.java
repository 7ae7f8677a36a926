/*
 * Log4j 1 appender for the tests that records each event as a string in events, in arrival order,
 * adding the throwable's message when one is attached.
 */
package neo.core.log;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Log4j 1 root logger에 붙여 "logger:LEVEL:message[:throwable message]" 로 이벤트를 모은다
 */
class Log4jCapture extends AppenderSkeleton{

	final List<String> events = new ArrayList<String>();

	@Override
	protected void append(LoggingEvent e){
		String line = e.getLoggerName()+":"+e.getLevel()+":"+e.getRenderedMessage();
		if(e.getThrowableInformation() != null) line += ":"+e.getThrowableInformation().getThrowable().getMessage();
		events.add(line);
	}

	@Override
	public void close(){}

	@Override
	public boolean requiresLayout(){
		// No layout is needed because append builds the line itself.
		return false;
	}
}
