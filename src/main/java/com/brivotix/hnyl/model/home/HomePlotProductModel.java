/*
 * Holds a response that pairs a status code and a message with a list of ProductDataModel records,
 * using plain getters and setters. It also declares a nested DataBean: a flat record of farm,
 * plot, product, batch and timing fields for one planted or bred item. Every field in both classes
 * is public and can be set directly as well as through its setter.
 */
package com.brivotix.hnyl.model.home;

import com.brivotix.hnyl.model.product.ProductDataModel;

import java.util.List;

public class HomePlotProductModel {

  public int code;
  /**
   * The elements are ProductDataModel records, not the nested DataBean declared below.
   */
  public List<ProductDataModel> data;
  public String msg;

  /**
   * Code and msg are returned exactly as stored, and this class gives no success or failure
   * meaning to either of them.
   */
  public int getCode() {
    return code;
  }

  public List<ProductDataModel> getData() {
    return data;
  }

  public String getMsg() {
    return msg;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setData(List<ProductDataModel> data) {
    this.data = data;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public static class DataBean {

    public String area;
    /**
     * Each int field stays 0 and each String field stays null until it is set, so a missing value
     * reads as 0 or null.
     */
    public int breedCount;
    /**
     * Times such as breedTime and liveTime are kept as raw Strings, and nothing here parses or
     * checks their format, so any conversion falls to callers.
     */
    public String breedTime;
    public String breedType;
    public String breedUnit;
    public int dayAge;
    /**
     * The dictProductItem fields sit beside productItemId and productItemName, but the class keeps
     * them independent and enforces no link between them.
     */
    public String dictProductItemIcon;
    public String dictProductItemName;
    /**
     * Identifiers held as int can't be null, so an absent farmId, id, plotId or productItemId
     * reads as 0 and can't be told apart from a real 0.
     */
    public int farmId;
    public String harvestUnit;
    public int id;
    public String liveTime;
    public String lotNum;
    public String name;
    public String plantStandard;
    public String plantState;
    public String plantWay;
    /**
     * plotCode and lotNum are Strings, unlike the int ids, so they may be null and keep any
     * leading zeros the source gave them.
     */
    public String plotCode;
    public int plotId;
    public String plotName;
    public int productItemId;
    public String productItemName;
    public String workWay;

    /**
     * Each accessor below reads or writes its field directly, with no copying, validation or
     * conversion.
     */
    public int getBreedCount() {
      return breedCount;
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

    public int getDayAge() {
      return dayAge;
    }

    public String getDictProductItemIcon() {
      return dictProductItemIcon;
    }

    public String getDictProductItemName() {
      return dictProductItemName;
    }

    public int getFarmId() {
      return farmId;
    }

    public String getHarvestUnit() {
      return harvestUnit;
    }

    public int getId() {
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

    public int getPlotId() {
      return plotId;
    }

    public String getPlotName() {
      return plotName;
    }

    public int getProductItemId() {
      return productItemId;
    }

    public String getProductItemName() {
      return productItemName;
    }

    public String getWorkWay() {
      return workWay;
    }

    public void setBreedCount(int breedCount) {
      this.breedCount = breedCount;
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

    public void setDayAge(int dayAge) {
      this.dayAge = dayAge;
    }

    public void setDictProductItemIcon(String dictProductItemIcon) {
      this.dictProductItemIcon = dictProductItemIcon;
    }

    public void setDictProductItemName(String dictProductItemName) {
      this.dictProductItemName = dictProductItemName;
    }

    public void setFarmId(int farmId) {
      this.farmId = farmId;
    }

    public void setHarvestUnit(String harvestUnit) {
      this.harvestUnit = harvestUnit;
    }

    public void setId(int id) {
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

    public void setPlotId(int plotId) {
      this.plotId = plotId;
    }

    public void setPlotName(String plotName) {
      this.plotName = plotName;
    }

    public void setProductItemId(int productItemId) {
      this.productItemId = productItemId;
    }

    public void setProductItemName(String productItemName) {
      this.productItemName = productItemName;
    }

    public void setWorkWay(String workWay) {
      this.workWay = workWay;
    }
  }
}
