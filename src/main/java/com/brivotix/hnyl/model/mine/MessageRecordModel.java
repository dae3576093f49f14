/*
 * Holds one query result for notification records: an int result code, a text message, a total
 * count and a list of PushJumpModel rows. Every field is public with pass-through getters and
 * setters. The class is Serializable, but Java serialization succeeds only if the list
 * implementation and its PushJumpModel elements are serializable as well.
 */
package com.brivotix.hnyl.model.mine;

import com.brivotix.hnyl.model.PushJumpModel;

import java.io.Serializable;
import java.util.List;

/**
 * 消息通知
 */
public class MessageRecordModel implements Serializable{


    /**
     * total : 5
     * rows : [{"createTime":"2022-05-05 11:42:17","jumpType":"1","id":"6630a98dd332b817b6efdfc4fccde7c3","pushStatus":"0","platform":"3","type":"2","farmId":"freight","pushContent":"test","companyId":"freight","userId":"freight","title":"test"},{"createTime":"2022-04-01 18:09:34","jumpParam":"3","jumpType":"1","id":"9b6f312d5feb5fe5219987eb8751013b","pushStatus":"0","platform":"2","type":"2","farmId":"freight","pushContent":"1253","companyId":"freight","userId":"freight","title":"交通"},{"createTime":"2022-03-29 12:00:02","jumpParam":"1224","jumpType":"1","id":"9d5fef66d7b45b7f04ff9f4f3064a0af","pushStatus":"1","platform":"2","type":"2","farmId":"freight","pushContent":"【截止到2021-11-15 12:00:00】根据国内外定价及市场行情，全国各市场商麻价格参考（单位：元/吨）如下。～～～～河南新密：370-385；甘肃宕昌：360-370；重庆石柱：360-375；四川筠连：360-375；重庆酉阳：360-375；四川南溪：370-375；四川屏山：370-375；四川宜宾：370-375。东北方向河北辛集：未开始收；山东胶南等广西都安地区：未开始收；各产区商麻商基本上都在观望，且低价交易为主，市场成交偏弱，具体商麻收购情况，请想了解的会员打电话咨询。 关于全国各市场商麻价格与南海询价信息由网小编提供，具有时效性，请以实际报价为准！","companyId":"freight","userId":"freight","title":"全国"},{"createTime":"2022-03-23 15:59:31","jumpParam":"2","jumpType":"1","id":"99d8cb03da16bab58bceb103d8fdef07","pushStatus":"1","platform":"2","type":"2","farmId":"freight","pushContent":"企业信息审核通过","companyId":"freight","userId":"freight","title":"企业认证信息审核通过"},{"createTime":"2022-03-23 15:59:29","jumpParam":"\u2020(7.03)","jumpType":"1","id":"af1e35c949e62ef357c4867cfc9d85e4","pushStatus":"1","platform":"2","type":"2","farmId":"freight","pushContent":"大麻因暂无价格无法比较大小","companyId":"freight","userId":"freight","title":"资讯"}]
     * code : 200
     * msg : 查询成功
     */

    public int total;
    /**
     * Primitive int, so a missing value stays 0 and cannot be told apart from an explicit 0; check
     * it before using rows.
     */
    public int code;
    public String msg;
    /**
     * Null until set; total is stored independently and nothing here checks that it equals
     * rows.size(), so iterate by the list's own size.
     */
    public List<PushJumpModel> rows;

    public int getTotal() {
        return total;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so edits through it change this model.
     */
    public List<PushJumpModel> getRows() {
        return rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<PushJumpModel> rows) {
        this.rows = rows;
    }
}
