/*
 * Wraps a reply whose payload is parsed into a single QiNiuEntity, read and written through the
 * response accessors.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.QiNiuEntity;

public class QiNiuResult extends BaseEntity {
    private QiNiuEntity response;

    public QiNiuEntity getResponse() {
        return response;
    }

    public void setResponse(QiNiuEntity response) {
        this.response = response;
    }
}
