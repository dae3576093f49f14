/*
 * Holds a farm list response with a status code, a message and a total alongside a list of
 * FarmDataInfo records, using plain accessors. Nothing ties total to the size of data.
 */
package com.brivotix.hnyl.model.home;

import com.brivotix.hnyl.model.farm.FarmDataInfo;

import java.util.List;

public class FarmListModel {

  public int code;
  public List<FarmDataInfo> data;
  public String msg;
  public int total;

  public int getCode() {
    return code;
  }

  public List<FarmDataInfo> getData() {
    return data;
  }

  public String getMsg() {
    return msg;
  }

  public int getTotal() {
    return total;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setData(List<FarmDataInfo> data) {
    this.data = data;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
