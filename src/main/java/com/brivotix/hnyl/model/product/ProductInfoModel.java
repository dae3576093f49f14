/*
 * Wraps a product detail result: an int code, a text message and a DataBean holding the product's
 * names, breed figures, its PlotDataInfo and a list of WorkDataInfo farm work entries. Readers go
 * from this wrapper through getData() into the bean and then into plot or the list, and each step
 * can be null if it was never set. All accessors are pass-throughs, and nothing copies or
 * reconciles values between the bean and its plot.
 */
package com.brivotix.hnyl.model.product;

import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.model.work.WorkDataInfo;

import java.util.List;

/**
 * 描述：农作物详情模型
 */
public class ProductInfoModel {


    /**
     * msg : 查询成功
     * code : 200
     * data : {"farmWorkList":[{"dreamProductItem":"","manageType":"农事种植类","updateBy":"","createBy":"1","packNumSnapshot":"","createDept":"1388165017630588930","insuredQuantity":"","planNum":"","dictSaleType":"","packStatus":"","id":"1539480217504022529","insuredRemark":"","feedingSpaceSnapshot":"","fromType":"","updateTime":"2022-05-21 17:21:18","insuredGroupSnapshot":"","feedToType":"","deliveredAfter":"","taskDetList":[{"reportRecordId":"1539480281783808002","endTime":"2022-05-21 17:21:32","executeTime":1,"farmId":"1538603349511020544","openImage":"","startTime":"2022-05-21 17:21:20","executeOutTime":-479,"corpName":"","corpId":"1","productId":"1539480217504022529","recordId":"","dictTaskId":"5","executeIncome":"","alertTime":"2022-05-21 17:21:20","updateBy":"","updateTime":"2022-05-21 17:21:32","workSteps":"1","executeRemarkList":[],"deviceCode":"","executeWay":"岗位","createBy":"","createTime":"2022-05-21 17:21:20","taskName":"打药","feedType":"","id":"1539480281783808002","executeDuration":12}],"planType":"","packSnapshot":"","id":"1539480217504022529"}],"plot":{"id":"1538603349652774914","name":"柜式空气","plotCode":"P20220519000001","breedTime":"2022-05-19 07:31:00","breedDay":"182","breedUnit":"3","breedCount":"3000","plantState":"已种植"},"productName":"白牡丹","productItemIcon":"中药材","productItemName":"中药材","breedDay":"181","breedCount":"3000","breedUnit":"3","plantState":"已种植"}
     */

    public String msg;
    /**
     * Primitive int; an unset value reads as 0, so check it before trusting data.
     */
    public int code;
    /**
     * Null until set; guard getData() before reading any of its fields.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created without a ProductInfoModel instance. PlotDataInfo
     * declares no breedDay, breedCount, breedUnit or plantState fields, so those values are only
     * available from this bean's own fields, not from plot.
     */
    public static class DataBean {
        /**
         * farmWorkList : [{"dreamProductItem":"","manageType":"农事种植类","updateBy":"","createBy":"1","packNumSnapshot":"","createDept":"1388165017630588930","insuredQuantity":"","planNum":"","dictSaleType":"","packStatus":"","id":"1539480217504022529","insuredRemark":"","feedingSpaceSnapshot":"","fromType":"","updateTime":"2022-05-21 17:21:18","insuredGroupSnapshot":"","feedToType":"","deliveredAfter":"","taskDetList":[{"reportRecordId":"1539480281783808002","endTime":"2022-05-21 17:21:32","executeTime":1,"farmId":"1538603349511020544","openImage":"","startTime":"2022-05-21 17:21:20","executeOutTime":-479,"corpName":"","corpId":"1","productId":"1539480217504022529","recordId":"","dictTaskId":"5","executeIncome":"","alertTime":"2022-05-21 17:21:20","updateBy":"","updateTime":"2022-05-21 17:21:32","workSteps":"1","executeRemarkList":[],"deviceCode":"","executeWay":"岗位","createBy":"","createTime":"2022-05-21 17:21:20","taskName":"打药","feedType":"","id":"1539480281783808002","executeDuration":12}],"planType":"","packSnapshot":"","id":"1539480217504022529"}]
         * plot : {"id":"1538603349652774914","name":"柜式空气","plotCode":"P20220519000001","breedTime":"2022-05-19 07:31:00","breedDay":"182","breedUnit":"3","breedCount":"3000","plantState":"已种植"}
         * productName : 白牡丹
         * productItemIcon : 中药材
         * productItemName : 中药材
         * breedDay : 181
         * breedCount : 3000
         * breedUnit : 3
         * plantState : 已种植
         */

        public PlotDataInfo plot;
        public String productName;
        public String productItemIcon;
        public String productItemName;
        /**
         * Text; parse before arithmetic: Integer.parseInt("181") yields 181, while null or empty
         * text throws NumberFormatException.
         */
        public String breedDay;
        public String breedCount;
        public String breedUnit;
        public String plantState;
        /**
         * Null when never set rather than empty, so check before iterating.
         */
        public List<WorkDataInfo> farmWorkList;

        public String getBreedCount() {
            return breedCount;
        }

        public String getBreedDay() {
            return breedDay;
        }

        public String getBreedUnit() {
            return breedUnit;
        }

        /**
         * Hands back the stored list itself; adding or removing through it changes this bean.
         */
        public List<WorkDataInfo> getFarmWorkList() {
            return farmWorkList;
        }

        public String getPlantState() {
            return plantState;
        }

        public PlotDataInfo getPlot() {
            return plot;
        }

        public String getProductItemIcon() {
            return productItemIcon;
        }

        public String getProductItemName() {
            return productItemName;
        }

        public String getProductName() {
            return productName;
        }

        public void setBreedCount(String breedCount) {
            this.breedCount = breedCount;
        }

        public void setBreedDay(String breedDay) {
            this.breedDay = breedDay;
        }

        public void setBreedUnit(String breedUnit) {
            this.breedUnit = breedUnit;
        }

        public void setFarmWorkList(List<WorkDataInfo> farmWorkList) {
            this.farmWorkList = farmWorkList;
        }

        public void setPlantState(String plantState) {
            this.plantState = plantState;
        }

        /**
         * Replacing plot does not touch productName or the breed fields above, which are separate
         * values kept on this bean.
         */
        public void setPlot(PlotDataInfo plot) {
            this.plot = plot;
        }

        public void setProductItemIcon(String productItemIcon) {
            this.productItemIcon = productItemIcon;
        }

        public void setProductItemName(String productItemName) {
            this.productItemName = productItemName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }


    }
}
