/*
 * Holds the visit detail reply, a nested object that carries the list of detail entries plus a
 * count, both read after getResponse().
 */
package com.cydeno.cxbang.model.result;

import com.google.gson.annotations.SerializedName;
import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.VisitDetailsEntity;

import java.util.List;

/**
 * 回访详情的返回
 */
public class VisitDetailResult extends BaseEntity{
    public class VisitDetail{
        /**
         * The annotation maps the hyphenated key, which no Java field name can match.
         */
        @SerializedName("visit-details")
        private List<VisitDetailsEntity> visitDetails;
        /**
         * This is a primitive, so it reads 0 when the reply leaves it out, which looks the same as
         * a real count of zero.
         */
        private int count;
        public List<VisitDetailsEntity> getVisitDetails() {
            return visitDetails;
        }

        public void setVisitDetails(List<VisitDetailsEntity> visitDetails) {
            this.visitDetails = visitDetails;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
    private VisitDetail response;

    public VisitDetail getResponse() {
        return response;
    }

    public void setResponse(VisitDetail response) {
        this.response = response;
    }
}
