package app.parser;

/**
 * 解析器注册表
 */
public interface ParserRegistry {

    /**
     * 注册表中进行查找
     *
     * @param data 查找数据
     * @return 解析器工厂
     */
    ParserFactory lookup(String data);
}
