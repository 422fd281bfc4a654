package com.bytedance.startup.idledispatcher;

/**
 * 空闲任务分发器
 */
public interface IdleTaskDispatchInterface {

    /**
     * 添加一个空闲任务，添加后会根据当前状态尝试自动执行
     */
    public IdleTaskDispatchInterface addIdleTask(NameRunnable task);

    /**
     * 当前分发器重新开始一轮空闲队列执行
     */
    public void execute();

    /**
     * 移除所有pending的 {@link NameRunnable}
     *
     * @return 当前分发器
     */
    public IdleTaskDispatchInterface clearAllPendingTask();

}
