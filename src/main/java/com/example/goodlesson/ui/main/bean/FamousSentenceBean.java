package com.example.goodlesson.ui.main.bean;

import java.util.List;

/**
 * One page of sayings from dictum/list (its records); dictum/today
 * answers a single RecordsBean.
 */
public class FamousSentenceBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String dictumContent;
        private String dictumAuthor;

        public String getDictumContent() {
            return dictumContent;
        }

        public String getDictumAuthor() {
            return dictumAuthor;
        }
    }
}
