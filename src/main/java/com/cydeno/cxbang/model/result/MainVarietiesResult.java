/*
 * Adds to BaseEntity a response list of main-variety records, each a Varieties object whose fields
 * Gson fills from hyphenated JSON keys through @SerializedName. Several Java names differ from
 * their keys and from their accessor names, so renaming a field must keep the annotation value,
 * and accessors must be matched by the field they touch, not by name. Each record also carries a
 * nested list of packing specifications.
 */
package com.cydeno.cxbang.model.result;

import com.google.gson.annotations.SerializedName;
import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.PackingSpecificationEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 主要单品结果类
 */
public class MainVarietiesResult extends BaseEntity {

    private List<Varieties> response;

    public List<Varieties> getResponse() {
        return response;
    }

    public void setResponse(List<Varieties> response) {
        this.response = response;
    }

    /**
     * One record of the response list; its values stay as Gson read them, so quantities such as
     * trade-num, plant-num and plant-scale remain Strings with no parsing.
     */
    public class Varieties implements Serializable {
        @SerializedName("customer-id")
        private Integer customerId;

        @SerializedName("customer-type")
        private Integer customerType;
        @SerializedName("goods-type-id")
        private Integer goodsTypeId;
        /**
         * The JSON key is models-name, yet the field and its accessors are called productName.
         */
        @SerializedName("models-name")
        private String productName;
        @SerializedName("goods-model-id")
        private Integer goodsModelId;
        @SerializedName("alias-model")
        private String aliasModel;
        @SerializedName("trade-num")
        private String tradeNum;
        /**
         * Filled from trade-unit-id and held as a String, while the other unit id, pnUnitId, is a
         * primitive int.
         */
        @SerializedName("trade-unit-id")
        private String tradeNUmUnit;
        @SerializedName("supply-channel")
        private String supplyChannel;
        /**
         * Read and written through getSaleCycle and setSaleCycle, not getSalesCycle.
         */
        @SerializedName("sales-cycle")
        private String salesCycle;
        /**
         * Read and written through getSaleModel and setSaleModel; it is boxed, so it stays null
         * when the key is absent.
         */
        @SerializedName("sales-model")
        private Integer salesModel;
        @SerializedName("plant-scale")
        private String plantScale;
        @SerializedName("plant-num")
        private String plantNum;
        @SerializedName("plant-cycle")
        private String plantCycle;
        /**
         * Primitive int: when the key is absent or null, Gson leaves it at 0, so 0 cannot be told
         * apart from a missing value.
         */
        @SerializedName("pn-unit-id")
        private int pnUnitId;
        @SerializedName("main-sale-province")
        private String mainSaleProvince;
        /**
         * Has no annotation, so Gson matches it to the plain key settlement.
         */
        private String settlement;
        @SerializedName("create-time")
        private String createTime;

        /**
         * Nested list read from specification-packing; the field and its accessors keep the
         * spelling specificaitonPacking.
         */
        @SerializedName("specification-packing")
        private List<PackingSpecificationEntity> specificaitonPacking;

        public List<PackingSpecificationEntity> getSpecificaitonPacking() {
            return specificaitonPacking;
        }

        public void setSpecificaitonPacking(List<PackingSpecificationEntity> specificaitonPacking) {
            this.specificaitonPacking = specificaitonPacking;
        }

        @SerializedName("types-name")
        private String typesName;

        public String getTypesName() {
            return typesName;
        }

        public void setTypesName(String typesName) {
            this.typesName = typesName;
        }

        /**
         * Also a primitive int, so it defaults to 0 when primary-business-id is missing.
         */
        @SerializedName("primary-business-id")
        private int primaryBusinessId;

        public int getPrimaryBusinessId() {
            return primaryBusinessId;
        }

        public void setPrimaryBusinessId(int primaryBusinessId) {
            this.primaryBusinessId = primaryBusinessId;
        }


        public Integer getCustomerId() {
            return customerId;
        }

        public void setCustomerId(Integer customerId) {
            this.customerId = customerId;
        }

        public Integer getCustomerType() {
            return customerType;
        }

        public void setCustomerType(Integer customerType) {
            this.customerType = customerType;
        }

        public Integer getGoodsTypeId() {
            return goodsTypeId;
        }

        public void setGoodsTypeId(Integer goodsTypeId) {
            this.goodsTypeId = goodsTypeId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Integer getGoodsModelId() {
            return goodsModelId;
        }

        public void setGoodsModelId(Integer goodsModelId) {
            this.goodsModelId = goodsModelId;
        }

        public String getAliasModel() {
            return aliasModel;
        }

        public void setAliasModel(String aliasModel) {
            this.aliasModel = aliasModel;
        }

        public String getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(String tradeNum) {
            this.tradeNum = tradeNum;
        }

        public String getTradeNUmUnit() {
            return tradeNUmUnit;
        }

        public void setTradeNUmUnit(String tradeNUmUnit) {
            this.tradeNUmUnit = tradeNUmUnit;
        }

        public String getSupplyChannel() {
            return supplyChannel;
        }

        public void setSupplyChannel(String supplyChannel) {
            this.supplyChannel = supplyChannel;
        }

        public String getSaleCycle() {
            return salesCycle;
        }

        public void setSaleCycle(String saleCycle) {
            this.salesCycle = saleCycle;
        }

        public Integer getSaleModel() {
            return salesModel;
        }

        public void setSaleModel(Integer salesModel) {
            this.salesModel = salesModel;
        }

        public String getPlantScale() {
            return plantScale;
        }

        public void setPlantScale(String plantScale) {
            this.plantScale = plantScale;
        }

        public String getPlantNum() {
            return plantNum;
        }

        public void setPlantNum(String plantNum) {
            this.plantNum = plantNum;
        }

        public String getPlantCycle() {
            return plantCycle;
        }

        public void setPlantCycle(String plantCycle) {
            this.plantCycle = plantCycle;
        }

        public int getPnUnitId() {
            return pnUnitId;
        }

        public void setPnUnitId(int pnUnitId) {
            this.pnUnitId = pnUnitId;
        }

        public String getMainSaleProvince() {
            return mainSaleProvince;
        }

        public void setMainSaleProvince(String mainSaleProvince) {
            this.mainSaleProvince = mainSaleProvince;
        }

        public String getSettlement() {
            return settlement;
        }

        public void setSettlement(String settlement) {
            this.settlement = settlement;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
