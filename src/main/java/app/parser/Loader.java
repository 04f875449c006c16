package app.parser;

/**
 * 文件内容加载器
 */
public interface Loader {

    /**
     * 加载目标内容
     *
     * @param data 预加载内容
     * @param baseUri 父级url地址
     * @param context 直接父环境实例
     * @throws ParseException 加载失败时
     */
    void load(String data, String baseUri, ParserContext context) throws ParseException;

    /**
     * 获取解析器
     *
     * @return 解析器实例
     * @throws ParseException 获取失败时
     */
    Parser getParser() throws ParseException;
}
