/*
 * Wraps the unit list reply and holds the parsed unit entries in response, which stays null when
 * the reply leaves out the key.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.UnitEnity;

import java.util.List;

/**
 * 单位
 *
 *
 */
public class UnitResult  extends BaseEntity {
    private List<UnitEnity> response;

    public List<UnitEnity> getResponse() {
        return response;
    }

    public void setResponse(List<UnitEnity> response) {
        this.response = response;
    }
}
