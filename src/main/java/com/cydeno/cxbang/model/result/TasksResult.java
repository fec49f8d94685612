/*
 * Wraps the task list reply and keeps each parsed task entry in response, in the order the reply
 * lists them.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.TasksEntity;

import java.util.List;

/**
 * 我的任务列表
 *
 */
public class TasksResult extends BaseEntity{

    private List<TasksEntity> response;

    public List<TasksEntity> getResponse() {
        return response;
    }

    public void setResponse(List<TasksEntity> response) {
        this.response = response;
    }
}
