/*
 * Serializable holder of an action code, a title, a numeric string and two ints, pressRes and Res,
 * with plain accessors.
 */
package com.brivotix.hnyl.model.home;

import java.io.Serializable;

public class HomeXgrildModel implements Serializable {

  public int action;
  public String numStr;

  public int pressRes;
  /**
   * Res starts with a capital letter, so its setter assigns it without "this." because the
   * lowercase parameter res does not shadow it.
   */
  public int Res;

  public String title;

  public int getAction() {
    return action;
  }

  public String getNumStr() {
    return numStr;
  }

  public int getPressRes() {
    return pressRes;
  }

  public int getRes() {
    return Res;
  }

  public String getTitle() {
    return title;
  }

  public void setAction(int action) {
    this.action = action;
  }

  public void setNumStr(String numStr) {
    this.numStr = numStr;
  }

  public void setPressRes(int pressRes) {
    this.pressRes = pressRes;
  }

  public void setRes(int res) {
    Res = res;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
