/*
 * Single-method callback that passes a commit flag and a message string to its implementer.
 */
package com.cydeno.cxbang.activity.base;

/**
 * 调用Fragment中函数的监听 用于Activity向Fragment更新数据
 */
public interface IFragmentListenter {
    void updateActivityResult(boolean isCommit, String msg);
}
