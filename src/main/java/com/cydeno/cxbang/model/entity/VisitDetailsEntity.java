/*
 * Plain bean for one follow-up visit record: a nullable Long key, the integer id of the visit it
 * belongs to, and text for the person's name, advice, visit content and visit time. Each field has
 * a getter and setter and no validation.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 回访详情
 */
public class VisitDetailsEntity {
    private Long id;
    private Integer visitId;
    private String realName;
    private String advise;
    private String visitContent;
    /**
     * Visit time is kept as an unparsed String.
     */
    private String visitTime;

    public VisitDetailsEntity() {
    }

    public VisitDetailsEntity(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument unchanged; any of them may be null.
     */
    public VisitDetailsEntity(Long id, Integer visitId, String realName, String advise, String visitContent, String visitTime) {
        this.id = id;
        this.visitId = visitId;
        this.realName = realName;
        this.advise = advise;
        this.visitContent = visitContent;
        this.visitTime = visitTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVisitId() {
        return visitId;
    }

    public void setVisitId(Integer visitId) {
        this.visitId = visitId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    public String getVisitContent() {
        return visitContent;
    }

    public void setVisitContent(String visitContent) {
        this.visitContent = visitContent;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
}
