/*
 * Turns queued strings into a stream of single characters. The thread blocks on the string queue,
 * then puts every character of each string, in order, onto the character queue. shutdown sets the
 * stop flag and interrupts the thread, so a blocked take or put ends and the loop exits.
 */
package com.mg.app.widget.autotyping;

import com.mg.aibkzj.utils.Logger;
import java.util.concurrent.BlockingQueue;

public class CacheThread extends Thread {

    private volatile boolean stopped = false;

    private final BlockingQueue<String> cacheQueue;
    private final BlockingQueue<Character> typingQueue;

    public CacheThread(BlockingQueue<String> cacheQueue, BlockingQueue<Character> typingQueue) {
        this.cacheQueue = cacheQueue;
        this.typingQueue = typingQueue;
    }

    public void shutdown() {
        stopped = true;
        interrupt();
    }

    public boolean isRunning(){
        // This reports false as soon as shutdown is called, even before run has returned.
        return !stopped;
    }

    @Override
    public void run() {
        super.run();
        while (true) {
            try {
                Logger.log("cacheQueue = " + cacheQueue);
                String str = cacheQueue.take();//死等队列
                // 把收到的字符推入打字队列
                int len = str.length();
                for (int i = 0; i < len; i++) {
                    // With the unbounded LinkedBlockingQueue that the view supplies, put does not
                    // block.
                    typingQueue.put(str.charAt(i));
                }
            } catch (InterruptedException e) {
                // An interrupt without shutdown is ignored and the loop waits again. On shutdown,
                // characters of a string that is only partly moved are dropped.
                if (stopped) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }

}
