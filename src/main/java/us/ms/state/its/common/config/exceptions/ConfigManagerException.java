/*
 * Unchecked exception that keeps an optional cause in its own field and folds that cause's message
 * into getMessage.
 */
package us.ms.state.its.common.config.exceptions;

public class ConfigManagerException extends RuntimeException {
	private java.lang.Throwable cause;

	public ConfigManagerException(String message, Throwable cause) {
		super(message);
		this.cause = cause;
	}
	
	public ConfigManagerException(String message) {
		super(message);
	}
	
	// appends the cause's message, if there is a cause
	public String getMessage() {
		if(cause == null) {
			return(super.getMessage());
		} else {
			// A null message prints as "null", giving for example "null:timeout".
			return(super.getMessage() + ":" + cause.getMessage());
		}
	}
}
