package app.parser;

/**
 * 文件内容解析器
 */
public interface Parser {

    /**
     * 空闲状态
     */
    int STATE_IDLE = 0;

    /**
     * 加载中
     */
    int STATE_LOADING = 1;

    /**
     * 暂停状态
     */
    int STATE_PAUSED = 2;

    /**
     * 已经解析完成的状态
     */
    int STATE_DONE = 3;

    /**
     * 获取指定对象的索引
     *
     * @param obj 目标对象
     * @return 索引值
     */
    int indexOfValue(Object obj);

    /**
     * 是否存在更多内容的解析
     *
     * @return 是否还有更多内容
     */
    boolean hasMore();

    /**
     * Parses content into a single value, using context for URI lookups. Unlike feed, it declares
     * no ParseException, so a failure cannot surface here as a checked exception. Results can be
     * compared with valuesEqual.
     */
    Object parseValue(String content, ParserContext context);

    /**
     * 解析器状态
     *
     * @return {@link Parser#STATE_IDLE}、{@link Parser#STATE_LOADING}、{@link Parser#STATE_PAUSED}、{@link Parser#STATE_DONE}其一
     */
    int getState();

    /**
     * 喂入文本内容信息
     *
     * @param data 文本
     * @param context URI访问句柄
     * @throws ParseException 解析异常
     */
    void feed(String data, ParserContext context) throws ParseException;

    /**
     * 创建对应的内容句柄，该句柄将内容传输到解析器之中
     *
     * @param context 上下文
     * @return 内容处理句柄
     */
    TextHandler createHandler(ParserContext context);

    /**
     * 匹配指定规则
     *
     * @param content 内容信息
     * @param context 上下文
     * @return 是否匹配
     */
    boolean matches(String content, ParserContext context);

    /**
     * 比较两个实例是否相等
     *
     * @param valueOld 旧实例
     * @param valueNew 新实例
     * @return 是否相等
     */
    boolean valuesEqual(Object valueOld, Object valueNew);
}
