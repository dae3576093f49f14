/*
 * Carries one page of published articles: a reply status code and message, a total count and the
 * rows for this reply. Each row holds an article's name, publisher, date, type code and web
 * address as text, with no parsing done here.
 */
package com.brivotix.hnyl.model.city;

import java.util.List;

/**
 * Published information page {code, msg, total, rows}.
 */
public class PublishInfoModel {

    public int code;
    public String msg;
    /**
     * Kept apart from rows; nothing in this class ties it to rows.size(), so the two can differ.
     */
    public int total;
    /**
     * Null until set; getRows returns this same list rather than a copy.
     */
    public List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One article; publishType "1" news, "2" policy, "3" price index, "5" farming advice.
     */
    public static class RowsBean {

        public String name;
        public String publishBy;
        /**
         * Kept as the text the reply gives; sorting or formatting by date needs parsing by the
         * caller.
         */
        public String publishDate;
        /**
         * A String, so tests against the type codes must use equals; an unlisted code or null is
         * stored as it is.
         */
        public String publishType;
        /** The article's web page. */
        public String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPublishBy() {
            return publishBy;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getPublishType() {
            return publishType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublishBy(String publishBy) {
            this.publishBy = publishBy;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setPublishType(String publishType) {
            this.publishType = publishType;
        }
    }
}
