/*
 * Holds a banner list response: a count, a message and rstcode alongside a list of DataBean
 * entries. Each entry acts as a BannerView item. It builds its image address and its click target
 * by putting a fixed API base in front of the relative paths it stores, and it opens a web view
 * when tapped.
 */
package com.brivotix.hnyl.model.home;

import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.utils.views.BannerView;

import app.utils.StringUtils;
import app.navigation.ActivityLauncher;

import java.util.List;

public class BannerModel {

  public int count;
  public List<DataBean> data;
  public String message;
  public int rstcode;

  public int getCount() {
    return count;
  }

  public List<DataBean> getData() {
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

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setRstcode(int rstcode) {
    this.rstcode = rstcode;
  }

  /**
   * Implements BannerView.BannerItem, supplying the image address and the tap handling for one
   * banner entry.
   */
  public static class DataBean implements BannerView.BannerItem {

    public String fbr;
    public String fbsj;
    public int id;
    public String image_url;
    public String name;
    public String url;


    public String getFbr() {
      return fbr;
    }

    public String getFbsj() {
      return fbsj;
    }

    public int getId() {
      return id;
    }

    public String getImage_url() {
      return image_url;
    }

    @Override
    public String getImgUrl() {
      // No separator is inserted, so an image_url of "/a.png" yields the base followed directly by
      // "/a.png".
      return "https://api.farm-service.example/prod-api" + getImage_url();
    }

    public String getName() {
      return name;
    }

    public String getUrl() {
      return url;
    }

    @Override
    public void onClick(int position, String code) {
      // The position and code arguments are ignored, and an empty url makes the tap do nothing.
      if (!StringUtils.isEmpty(getUrl())) {
        /**
         * 打开网页
         */
        String url = "https://api.farm-service.example/prod-api" + getUrl();
        // The top activity is cast to BaseActivity, so a top activity of any other type throws
        // ClassCastException; the entry name is passed along with the full url.
        ActivityLauncher.openWebView((BaseActivity) ProjectApplication.getTopActivity(),url,getName());
      }
    }

    public void setFbr(String fbr) {
      this.fbr = fbr;
    }

    public void setFbsj(String fbsj) {
      this.fbsj = fbsj;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setImage_url(String image_url) {
      this.image_url = image_url;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }
}
