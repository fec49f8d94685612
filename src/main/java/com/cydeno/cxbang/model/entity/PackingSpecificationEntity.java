/*
 * Serializable packing specification record that mixes two kinds of Gson-mapped fields.
 * specificationId and specificaitonValues read hyphenated JSON keys through annotations. id, pbId
 * and packing match keys spelled exactly like their field names.
 */
package com.cydeno.cxbang.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackingSpecificationEntity implements Serializable {

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key literally named id.
     */
    private Long id;

    @SerializedName("specification-id")
    private Integer specificationId;
    private Integer pbId;

    /**
     * The JSON key in the annotation and the field name are spelled differently; the getter and
     * setter follow the field name.
     */
    @SerializedName("specification-values")
    private String specificaitonValues;
    private String packing;


    public PackingSpecificationEntity() {
    }

    public PackingSpecificationEntity(Long id) {
        this.id = id;
    }

    /**
     * specificaitonValues and packing are adjacent String arguments, so swapping them compiles
     * silently.
     */
    public PackingSpecificationEntity(Long id, Integer specificationId, Integer pbId, String specificaitonValues, String packing) {
        this.id = id;
        this.specificationId = specificationId;
        this.pbId = pbId;
        this.specificaitonValues = specificaitonValues;
        this.packing = packing;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Integer specificationId) {
        this.specificationId = specificationId;
    }

    public Integer getPbId() {
        return pbId;
    }

    public void setPbId(Integer pbId) {
        this.pbId = pbId;
    }

    public String getSpecificaitonValues() {
        return specificaitonValues;
    }

    public void setSpecificaitonValues(String specificaitonValues) {
        this.specificaitonValues = specificaitonValues;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }
}
