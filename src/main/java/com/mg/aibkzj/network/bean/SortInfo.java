/*
 * Describes a listing entry that can nest further entries through sorts, with example lists,
 * creators and a prompt id attached.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;
import java.util.Objects;

public class SortInfo {

    public String title;
    public String content;
    public String url;
    public List<SortInfo> sorts;
    public int type;

    public int imageid;
    public List<ExampleBean> example;// 软件介绍
    public String topExampleTitle;
    public List<ExampleBean> topExample; //软件教程
    public String promptId;
    public List<CreaterInfo> creaters; //软件创作者

    /**
     * Equality covers title, content, url, type and the nested sorts list, compared element by
     * element through SortInfo.equals. imageid, the example lists, promptId and creaters are
     * ignored, so entries that differ only there compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SortInfo soft = (SortInfo) o;
        return type == soft.type && Objects.equals(sorts, soft.sorts) && Objects.equals(title, soft.title) && Objects.equals(content, soft.content) && Objects.equals(url, soft.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, content, url, sorts, type);
    }
}
