/*
 * Plain serializable data holder for one goods type record, with no logic of its own. Its nullable
 * wrapper fields are set through constructors or setters and read back through getters.
 */
package com.cydeno.cxbang.model.entity;

import java.io.Serializable;

public class GoodsTypesEntity implements Serializable{

    /**
     * Boxed types let every field hold null, which a partly filled record keeps.
     */
    private Long id;
    /**
     * Separate from id; nothing here links the two values, so they can differ.
     */
    private Integer typesId;
    private String createTime;
    private String typesName;
    private Integer pid;
    private String initials;
    private String typesImgurl;
    private Integer lbllevend;
    /**
     * A Boolean rather than a boolean, so getStatus can return null, and unboxing that in a
     * condition throws NullPointerException.
     */
    private Boolean status;

    public GoodsTypesEntity() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public GoodsTypesEntity(Long id) {
        this.id = id;
    }

    /**
     * Swapping two String arguments, such as createTime and typesName or initials and typesImgurl,
     * compiles without error, so the declared order matters.
     */
    public GoodsTypesEntity(Long id, Integer typesId, String createTime, String typesName, Integer pid, String initials, String typesImgurl, Integer lbllevend, Boolean status) {
        this.id = id;
        this.typesId = typesId;
        this.createTime = createTime;
        this.typesName = typesName;
        this.pid = pid;
        this.initials = initials;
        this.typesImgurl = typesImgurl;
        this.lbllevend = lbllevend;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTypesId() {
        return typesId;
    }

    public void setTypesId(Integer typesId) {
        this.typesId = typesId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTypesName() {
        return typesName;
    }

    public void setTypesName(String typesName) {
        this.typesName = typesName;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getTypesImgurl() {
        return typesImgurl;
    }

    public void setTypesImgurl(String typesImgurl) {
        this.typesImgurl = typesImgurl;
    }

    public Integer getLbllevend() {
        return lbllevend;
    }

    public void setLbllevend(Integer lbllevend) {
        this.lbllevend = lbllevend;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
