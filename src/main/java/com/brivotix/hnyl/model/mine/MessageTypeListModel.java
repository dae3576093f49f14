/*
 * Describes one row of a message-type list: an int image reference, a display name, a count and
 * the type code, all public with pass-through accessors.
 */
package com.brivotix.hnyl.model.mine;

/**
 * 描述：消息列表模型
 */
public class MessageTypeListModel {

    public int imgRes;
    public String msgTypeName;
    /**
     * Primitive int, so an entry never given a count reads as 0.
     */
    public int msgNum;
    /*1:维保任务消息列表 2：发货信息  3：任务通知 4：申请待处理消息 5：农事任务 6：农事通知 */
    public int msgType;

    public int getImgRes() {
        return imgRes;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }
}
