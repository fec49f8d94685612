/*
 * Wraps the reply for one task's details, parsing the payload into a TaskDetailsEntity that is
 * read through getResponse.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.TaskDetailsEntity;

/**
 * 我的任务详情
 */
public class TaskDetailsRusult  extends BaseEntity {
    private TaskDetailsEntity response;

    public TaskDetailsEntity getResponse() {
        return response;
    }

    public void setResponse(TaskDetailsEntity response) {
        this.response = response;
    }
}
