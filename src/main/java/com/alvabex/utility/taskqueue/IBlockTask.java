/*
 * Task contract; Comparable orders tasks in the scheduler's priority queue.
 */
package com.alvabex.utility.taskqueue;

public interface IBlockTask extends Comparable<IBlockTask> {
    void run();

    void onTaskFinish();

    String getName();

    int getPriority();
}
