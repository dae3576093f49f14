/*
 * Carries a reply with the full trace of one harvest: product and company details, several lists
 * of certificate image addresses, a PlotDataInfo and a list of work records. The data nests three
 * levels, reply to DataBean to WorksBean, and every level is a plain holder whose getters and
 * setters read and write public fields with no checks or copies.
 */
package com.brivotix.hnyl.model.species;

import com.brivotix.hnyl.model.plot.PlotDataInfo;

import java.util.List;

/**
 * Trace (source) details response.
 */
public class LookSourceModel {

    public int code;
    public String msg;
    /**
     * Null until set, so every nested field is out of reach before that.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Trace of one harvest: product, certificates (image URLs), plot, company and work records.
     */
    public static class DataBean {

        /**
         * Stored as text, null until set; nothing here checks that it matches any other record.
         */
        public String id;
        public String productName;
        public String dictProductItemName;
        public String dictProductItemIcon;
        public String harvestTime;
        public String productionCorpName;
        /**
         * Free text shown as it comes; this class sets no format.
         */
        public String corpQualification;
        /**
         * A phone number as text, with no format or length check.
         */
        public String serviceTel;
        public String farmProfile;
        /**
         * Kept as text with no range or percent sign enforced, so "85" and "0.85" are both stored
         * as given; a caller must parse it before any arithmetic.
         */
        public String finishRate;
        /**
         * This and the next four lists may each be null or empty; a caller must test both before
         * get(0), which would throw on either.
         */
        public List<String> greenFoodCertification;
        public List<String> geographicalIndicationProductCertificate;
        public List<String> originEnvironmentTestReport;
        public List<String> agriculturalResidueDrugResidueReport;
        public List<String> environmentImage;
        /**
         * The same PlotDataInfo type the plot replies use, so plot display code can take it as is;
         * null until set.
         */
        public PlotDataInfo plot;
        /**
         * Kept in the order the reply gives; nothing here sorts it by operateTime.
         */
        public List<WorksBean> works;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getDictProductItemName() {
            return dictProductItemName;
        }

        public String getDictProductItemIcon() {
            return dictProductItemIcon;
        }

        public String getHarvestTime() {
            return harvestTime;
        }

        public String getProductionCorpName() {
            return productionCorpName;
        }

        public String getCorpQualification() {
            return corpQualification;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public String getFarmProfile() {
            return farmProfile;
        }

        public String getFinishRate() {
            return finishRate;
        }

        public List<String> getGreenFoodCertification() {
            return greenFoodCertification;
        }

        public List<String> getGeographicalIndicationProductCertificate() {
            return geographicalIndicationProductCertificate;
        }

        public List<String> getOriginEnvironmentTestReport() {
            return originEnvironmentTestReport;
        }

        public List<String> getAgriculturalResidueDrugResidueReport() {
            return agriculturalResidueDrugResidueReport;
        }

        public List<String> getEnvironmentImage() {
            return environmentImage;
        }

        /**
         * Returns the stored plot object itself, so changes through it reach this record.
         */
        public PlotDataInfo getPlot() {
            return plot;
        }

        /**
         * Returns the live list, not a copy; adding or removing items changes this record.
         */
        public List<WorksBean> getWorks() {
            return works;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setDictProductItemName(String dictProductItemName) {
            this.dictProductItemName = dictProductItemName;
        }

        public void setDictProductItemIcon(String dictProductItemIcon) {
            this.dictProductItemIcon = dictProductItemIcon;
        }

        public void setHarvestTime(String harvestTime) {
            this.harvestTime = harvestTime;
        }

        public void setProductionCorpName(String productionCorpName) {
            this.productionCorpName = productionCorpName;
        }

        public void setCorpQualification(String corpQualification) {
            this.corpQualification = corpQualification;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public void setFarmProfile(String farmProfile) {
            this.farmProfile = farmProfile;
        }

        public void setFinishRate(String finishRate) {
            this.finishRate = finishRate;
        }

        public void setGreenFoodCertification(List<String> greenFoodCertification) {
            this.greenFoodCertification = greenFoodCertification;
        }

        public void setGeographicalIndicationProductCertificate(List<String> geographicalIndicationProductCertificate) {
            this.geographicalIndicationProductCertificate = geographicalIndicationProductCertificate;
        }

        public void setOriginEnvironmentTestReport(List<String> originEnvironmentTestReport) {
            this.originEnvironmentTestReport = originEnvironmentTestReport;
        }

        public void setAgriculturalResidueDrugResidueReport(List<String> agriculturalResidueDrugResidueReport) {
            this.agriculturalResidueDrugResidueReport = agriculturalResidueDrugResidueReport;
        }

        public void setEnvironmentImage(List<String> environmentImage) {
            this.environmentImage = environmentImage;
        }

        public void setPlot(PlotDataInfo plot) {
            this.plot = plot;
        }

        /**
         * Stores the given list reference, so the caller and this record share one list.
         */
        public void setWorks(List<WorksBean> works) {
            this.works = works;
        }

        /**
         * One work record.
         */
        public static class WorksBean {

            /**
             * Each entry holds the work's name, time and operator, all as text.
             */
            public String dictWorkName;
            /**
             * Kept as text; ordering works by time needs parsing by the caller.
             */
            public String operateTime;
            /**
             * Free text, null until set.
             */
            public String operateBy;

            public String getDictWorkName() {
                return dictWorkName;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getOperateBy() {
                return operateBy;
            }

            public void setDictWorkName(String dictWorkName) {
                this.dictWorkName = dictWorkName;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setOperateBy(String operateBy) {
                this.operateBy = operateBy;
            }
        }
    }
}
