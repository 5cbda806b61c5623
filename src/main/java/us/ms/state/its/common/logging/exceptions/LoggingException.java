/*
 * Unchecked exception thrown by LoggingMonitor when log4j setup fails; the wrapped cause is stored
 * privately and surfaces only through getMessage.
 */
package us.ms.state.its.common.logging.exceptions;

public class LoggingException extends RuntimeException {
	private java.lang.Throwable cause;

	public LoggingException(String message, Throwable cause) {
		super(message);
		this.cause = cause;
	}
	
	public LoggingException(String message) {
		super(message);
	}
	
	// appends the cause's message, if there is a cause
	public String getMessage() {
		if(cause == null) {
			return(super.getMessage());
		} else {
			// A cause whose own message is null yields "text:null".
			return(super.getMessage() + ":" + cause.getMessage());
		}
	}
}
