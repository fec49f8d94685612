/*
 * Read-only holder for the next task id after a price is saved.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 保存报价后的下一个任务，nextTaskId <= 0 表示没有了
 */
public class SavePriceTaskEntity {

    /**
     * An int, so a missing value reads 0, which under the rule above means there is no next task.
     */
    private int nextTaskId;

    public int getNextTaskId() {
        return nextTaskId;
    }
}
