/*
 * Describes a category node: type, title, content, creators, examples, page type, url and nested
 * sub-sorts. Equality and hashing use only type, sorts, title and content, so nodes that differ
 * only in url or examples still match. isType tests whether a given type appears in the
 * comma-separated type field.
 */
package com.mg.aibkzj.network.bean;

import com.mg.aibkzj.utils.StringUtil;

import java.util.List;
import java.util.Objects;

public class NewSortInfo {
    //类型
    public String type;
    //标题
    public String title;
    //内容
    public List<CreaterInfo> creaters;
    //提示词
    public String promptId;
    //子分类
    public List<NewSortInfo> sorts;
    //内容
    public String content;

    public String url;
    //页面类型
    public String classpath;
    //范例
    public List<ExampleBean> example;

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        NewSortInfo newSortInfo = (NewSortInfo) o;
        return Objects.equals(type , newSortInfo.type)
                && Objects.equals(sorts , newSortInfo.sorts)
                && Objects.equals(title , newSortInfo.title)
                && Objects.equals(content , newSortInfo.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sorts, type, title, content);
    }

    /**
     * 是否是指定的类型
     *
     * @return true: 是指定的类型  false:不是指定的类型
     */
    public boolean isType(String currType) {
        // An empty requested type matches every node, even one with no type.
        if (StringUtil.isEmpty(currType)) {
            return true;
        }

        // A node with no type matches only the empty request handled above.
        if (StringUtil.isEmpty(type)) {
            return false;
        }
        //判断是否在列表中
        String[] split = type.split(",");
        for (String string : split) {
            if (currType.equals(string)) {
                return true;
            }
        }

        return false;
    }

}
