/*
 * Pairs a related word with its float relevance score.
 */
package com.mg.aibkzj.network.bean;

public class CompareInfos {
    //相关词
    public String word;
    //相关率
    public float score;
}
