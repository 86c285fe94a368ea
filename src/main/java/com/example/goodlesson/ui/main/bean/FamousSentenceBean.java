package com.example.goodlesson.ui.main.bean;

import java.util.List;

/**
 * One page of sayings from dictum/list ({records, total, size, current, pages}); dictum/today
 * answers a single RecordsBean.
 */
public class FamousSentenceBean {

    private List<RecordsBean> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public static class RecordsBean {
        private String id;
        private String dictumContent;
        private String dictumAuthor;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDictumContent() {
            return dictumContent;
        }

        public void setDictumContent(String dictumContent) {
            this.dictumContent = dictumContent;
        }

        public String getDictumAuthor() {
            return dictumAuthor;
        }

        public void setDictumAuthor(String dictumAuthor) {
            this.dictumAuthor = dictumAuthor;
        }
    }
}
