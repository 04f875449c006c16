/*
 * Groups a type, a name and a list of SortInfo entries.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class ToolsInfo {
    public int type;
    public String name;
    public List<SortInfo> list;
}
