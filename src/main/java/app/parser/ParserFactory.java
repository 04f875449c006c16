package app.parser;

/**
 * 解析器工厂
 */
public interface ParserFactory {

    /**
     * 创建加载器
     *
     * @param data 加载目标信息
     * @return 加载器实例
     * @throws ParseException 如果加载器无法构建
     */
    Loader createLoader(String data) throws ParseException;

    /**
     * 创建解析器
     *
     * @param data 预加载内容
     * @return 解析器实例
     * @throws ParseException 如果解析器创建失败
     */
    Parser createParser(String data) throws ParseException;
}
