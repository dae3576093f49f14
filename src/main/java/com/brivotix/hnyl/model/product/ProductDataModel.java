/*
 * Carries one product batch tied to a farm and a plot, with breeding time, counts, units,
 * standards and a harvest flag. Nearly every value is text, even counts such as remaining,
 * allRemaining and breedCount, while enableHarvest is the only boolean. Getters and setters pass
 * values through unchanged. Instances appear in PlotDataInfo's product list, and the class is
 * Serializable so they can travel with it; dayAge, harvestUnit and workWay are declared at the
 * end.
 */
package com.brivotix.hnyl.model.product;

import java.io.Serializable;

/**
 * 农作物实体类
 */
public class ProductDataModel implements Serializable {


    /**
     * lotNum : 0520
     * farmId : 1538603349511020544
     * productItemId : 1528415919014903810
     * productItemName : 中药材
     * id : 1538603350259806210
     * name : 白菊花大大
     * plotId : 1538603349652774914
     * plotCode : P20220519000001
     * plotName : 柜式空气
     * breedDay : 180
     * liveTime : 3座
     * breedTime : 2022-05-19 07:31:00
     * breedType : 规模生产
     * restrictFlag : 0
     * breedUnit : 3
     * remaining : 2200
     * allRemaining : 3000
     * dictProductItemName : 中药材
     * dictProductItemIcon : 张三
     * enableHarvest: true,
     * farmName : 0520 中药材园区
     * plantStandard : 品种标准
     * plantState : 品类标准
     * plantWay : 含灌溉
     * remaining : 剩余存栏量
     * allRemaining : 总存栏量
     */

    public String lotNum;
    public String farmId;
    public String productItemId;
    public String productItemName;
    public String id;
    public String name;
    /**
     * Links back to a plot; plotCode and plotName beside it are plain copies stored on this
     * record, so they do not follow later changes to a PlotDataInfo object.
     */
    public String plotId;
    public String plotCode;
    public String plotName;
    /**
     * Text, so parse it before arithmetic such as comparing it with dayAge.
     */
    public String breedDay;
    public String liveTime;
    public String breedTime;
    public String breedType;
    public String restrictFlag;
    public String breedUnit;
    /**
     * Text, so compare after parsing: as strings "900".compareTo("3000") is positive because '9'
     * sorts after '3', while parsing gives 900 < 3000. The same holds for allRemaining.
     */
    public String remaining;
    public String allRemaining;
    public String dictProductItemName;
    public String dictProductItemIcon;
    /**
     * Primitive boolean, so an absent value reads as false; its getter is isEnableHarvest, the
     * JavaBeans is-prefix form for booleans, not getEnableHarvest.
     */
    public boolean enableHarvest;
    public String plantStandard;
    public String plantState;
    public String plantWay;
    /**
     * Text like the other counts; ProductInfoModel.DataBean holds a field of the same name at its
     * own level, and nothing links the two.
     */
    public String breedCount;

    public String getAllRemaining() {
        return allRemaining;
    }

    public String getBreedCount() {
        return breedCount;
    }

    public String getBreedDay() {
        return breedDay;
    }

    public String getBreedTime() {
        return breedTime;
    }

    public String getBreedType() {
        return breedType;
    }

    public String getBreedUnit() {
        return breedUnit;
    }

    /**
     * Returns dayAge as text even for a whole number of days; a null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String getDayAge() {
        return dayAge;
    }

    public String getDictProductItemIcon() {
        return dictProductItemIcon;
    }

    public String getDictProductItemName() {
        return dictProductItemName;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getHarvestUnit() {
        return harvestUnit;
    }

    public String getId() {
        return id;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getLotNum() {
        return lotNum;
    }

    public String getName() {
        return name;
    }

    public String getPlantStandard() {
        return plantStandard;
    }

    public String getPlantState() {
        return plantState;
    }

    public String getPlantWay() {
        return plantWay;
    }

    public String getPlotCode() {
        return plotCode;
    }

    public String getPlotId() {
        return plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public String getProductItemName() {
        return productItemName;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getRestrictFlag() {
        return restrictFlag;
    }

    public String getWorkWay() {
        return workWay;
    }

    public boolean isEnableHarvest() {
        return enableHarvest;
    }

    /**
     * Setters overwrite without validation and accept null for every String field.
     */
    public void setAllRemaining(String allRemaining) {
        this.allRemaining = allRemaining;
    }

    public void setBreedCount(String breedCount) {
        this.breedCount = breedCount;
    }

    public void setBreedDay(String breedDay) {
        this.breedDay = breedDay;
    }

    public void setBreedTime(String breedTime) {
        this.breedTime = breedTime;
    }

    public void setBreedType(String breedType) {
        this.breedType = breedType;
    }

    public void setBreedUnit(String breedUnit) {
        this.breedUnit = breedUnit;
    }

    public void setDayAge(String dayAge) {
        this.dayAge = dayAge;
    }

    public void setDictProductItemIcon(String dictProductItemIcon) {
        this.dictProductItemIcon = dictProductItemIcon;
    }

    public void setDictProductItemName(String dictProductItemName) {
        this.dictProductItemName = dictProductItemName;
    }

    public void setEnableHarvest(boolean enableHarvest) {
        this.enableHarvest = enableHarvest;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setHarvestUnit(String harvestUnit) {
        this.harvestUnit = harvestUnit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setLotNum(String lotNum) {
        this.lotNum = lotNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlantStandard(String plantStandard) {
        this.plantStandard = plantStandard;
    }

    public void setPlantState(String plantState) {
        this.plantState = plantState;
    }

    public void setPlantWay(String plantWay) {
        this.plantWay = plantWay;
    }

    public void setPlotCode(String plotCode) {
        this.plotCode = plotCode;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public void setProductItemName(String productItemName) {
        this.productItemName = productItemName;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public void setRestrictFlag(String restrictFlag) {
        this.restrictFlag = restrictFlag;
    }

    public void setWorkWay(String workWay) {
        this.workWay = workWay;
    }

    /**
     * Declared after the methods that use them; each is a normal instance field and stays null
     * until set.
     */
    public String dayAge;
    public String harvestUnit;
    public String workWay;

}
