/*
 * Holds a statistics response: a count, a message and rstcode wrapping a single DataBean rather
 * than a list. The DataBean carries three values named with a _num suffix, all stored as Strings.
 */
package com.brivotix.hnyl.model.home;

public class HomeStatisticsModel {

  public int count;
  /**
   * A single object rather than a list, so when no data is set this stays null and getData returns
   * null.
   */
  public DataBean data;
  public String message;
  public int rstcode;

  public int getCount() {
    return count;
  }

  public DataBean getData() {
    return data;
  }

  public String getMessage() {
    return message;
  }

  public int getRstcode() {
    return rstcode;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setRstcode(int rstcode) {
    this.rstcode = rstcode;
  }

  public static class DataBean {

    /**
     * Kept as Strings, so callers get the values unparsed and must convert them before any
     * arithmetic; an unset one is null.
     */
    public String device_num;
    public String project_num;
    public String sub_agent_num;

    public String getDevice_num() {
      return device_num;
    }

    public String getProject_num() {
      return project_num;
    }

    public String getSub_agent_num() {
      return sub_agent_num;
    }

    public void setDevice_num(String device_num) {
      this.device_num = device_num;
    }

    public void setProject_num(String project_num) {
      this.project_num = project_num;
    }

    public void setSub_agent_num(String sub_agent_num) {
      this.sub_agent_num = sub_agent_num;
    }
  }
}
