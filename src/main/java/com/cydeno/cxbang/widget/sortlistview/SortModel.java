/*
 * One list row: the shown name, the group letter used for sorting and for the header, and the
 * public Id that SortAdapter.getDataId returns.
 */
package com.cydeno.cxbang.widget.sortlistview;

/**
 * 按拼音排序列表的一项：名称、首字母（A-Z或#）和对应数据的id
 */
public class SortModel {

    public int Id;
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
