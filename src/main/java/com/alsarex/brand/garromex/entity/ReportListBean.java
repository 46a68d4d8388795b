/*
 * Holds the report reasons as a list of ReportsListBean.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class ReportListBean {
    public List<ReportsListBean> reports_list;

    public static class ReportsListBean {

        /**
         * Boxed Integer id, null when absent.
         */
        public Integer rid;
        public String content;
    }
}
