/*
 * Forms a tree of areas in which each node holds an int id, code and name strings, a parent code,
 * an int depth, two untyped Object fields and a list of child nodes of the same type. Nothing here
 * links parentCode to an actual parent node or keeps depth consistent with nesting; both are just
 * stored values.
 */
package com.brivotix.hnyl.model.login;

import java.util.List;

public class CityChildModel {

    public int id;
    public String areaCode;
    public String areaName;
    public String parentCode;
    public int depth;
    /**
     * remark and sort are declared as Object, so readers must check the runtime type before
     * casting.
     */
    public Object remark;
    public Object sort;
    /**
     * A leaf may hold either null or an empty list, so code that walks the tree recursively should
     * handle both.
     */
    public List<CityChildModel> childAreaCode;

    public int getId() {
        return id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public int getDepth() {
        return depth;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSort() {
        return sort;
    }

    public List<CityChildModel> getChildAreaCode() {
        return childAreaCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setChildAreaCode(List<CityChildModel> childAreaCode) {
        this.childAreaCode = childAreaCode;
    }
}
