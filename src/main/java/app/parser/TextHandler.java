package app.parser;

/**
 * Sink that passes text into a parser; append only while isValid is true, then call finish.
 */
public interface TextHandler {

    /**
     * 是否可以继续接收内容
     *
     * @return true，表示可以继续输入
     */
    boolean isValid();

    /**
     * 追加内容
     *
     * @param chars 追加内容
     * @param start 开始索引
     * @param size 长度
     */
    void appendChars(char[] chars, int start, int size);

    /**
     * 结束输入，完成解析
     *
     * @throws ParseException 解析异常
     */
    void finish() throws ParseException;
}
