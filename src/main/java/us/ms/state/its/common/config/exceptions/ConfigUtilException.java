/*
 * Unchecked exception shaped like ConfigManagerException: the cause sits in a private field and
 * only getMessage exposes it.
 */
package us.ms.state.its.common.config.exceptions;

public class ConfigUtilException extends RuntimeException {
	private java.lang.Throwable cause;

	public ConfigUtilException(String message, Throwable cause) {
		super(message);
		this.cause = cause;
	}
	
	public ConfigUtilException(String message) {
		super(message);
	}
	
	// appends the cause's message, if there is a cause
	public String getMessage() {
		if(cause == null) {
			return(super.getMessage());
		} else {
			// The parts are joined by a bare colon, so "read failed" with cause "no file" gives
			// "read failed:no file".
			return(super.getMessage() + ":" + cause.getMessage());
		}
	}
}
