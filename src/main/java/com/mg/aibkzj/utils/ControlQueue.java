/*
 * A first-in, first-out queue of arbitrary objects backed by a LinkedList: enQueue appends at the
 * tail and deQueue removes from the head.
 */
package com.mg.aibkzj.utils;

import java.util.LinkedList;

public class ControlQueue {
    private LinkedList list = new LinkedList();
    /**
     * 将数据存进队列中
     * @param data
     */
    public void enQueue(Object data)
    {
        list.addLast(data);
    }
    /**
     * 清空队列
     */
    public void clear(){
        list.clear();
    }
    /**
     * 从队列中取出头结点
     * @return
     */
    public Object deQueue()
    {
        if(!list.isEmpty())
        {
            return list.removeFirst();
        }
        else
        {
            // On an empty queue this returns a fixed string instead of null, so check QueueEmpty
            // first to tell it apart from data.
            return "队列为空";
        }
    }
    /**
     * 得到头结点
     * @return
     */
    public Object QueuePeek()
    {
        // LinkedList.getFirst throws NoSuchElementException when the queue is empty.
        return list.getFirst();
    }

    /**
     * 判断队列是否为空
     * @return
     */
    public boolean QueueEmpty()
    {
        return list.isEmpty();
    }

    /**
     * 得到队列的长度
     * @return
     */
    public int QueueLength()
    {
        return list.size();
    }

}
