/*
 * Read-only group of tasks under one id, name and end time; each task carries its own int id, a
 * name and a status code string.
 */
package com.cydeno.cxbang.model.entity;

import java.util.List;

/**
 * 今日报价任务（按市场分组）
 */
public class TasksEntity {

    /**
     * Integer rather than int, so a group without an id reads as null, while the nested Tasks.id
     * defaults to 0.
     */
    private Integer id;
    private String name;
    private String endTime;
    private List<Tasks> tasks;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<Tasks> getTasks() {
        return tasks;
    }

    /**
     * 单个任务，status: WGA 待采集 / OGA 已采集 / NGA、FGA 未完成 / EGA 采集有误
     */
    public static class Tasks {

        private int id;
        private String name;
        private String status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }
    }
}
