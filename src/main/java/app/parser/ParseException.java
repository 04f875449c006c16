package app.parser;

/**
 * Checked exception with an int code; the code is DEFAULT_CODE (-1) unless a constructor is given
 * one.
 */
public class ParseException extends Exception {

	/**
	 * 默认异常错误码
	 */
	public static final int DEFAULT_CODE = -1;
	
	/**
	 * 错误码
	 */
	private final int code;
	
	/**
	 * 初始化一个默认的异常对象
	 */
	public ParseException() {
		// The message is null here.
		this(DEFAULT_CODE, null);
	}
	
	/**
	 * 初始化带errorCode和errorMessage的异常对象
	 * @param code 异常错误码
	 * @param message 异常描述
	 */
	public ParseException(int code, String message) {
		super(message);
		this.code = code;
	}
	
	/**
	 * 初始化一个带errorMessage的异常对象，错误码为{@link ParseException#DEFAULT_CODE}
	 * @param message 异常描述
	 */
	public ParseException(String message) {
		this(DEFAULT_CODE, message);
	}
	
	/**
	 * 获取错误码
	 * @return 返回错误码
	 */
	public int getCode() {
		return code;
	}
}
