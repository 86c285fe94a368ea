/*
 * Holds the bookshelf response: a count of customized courseware and a HistoryBean with the
 * teacher's bookshelf page. HistoryPager passes the whole object to its view, while HistoryPager2
 * passes on only the page.
 */
package com.example.goodlesson.ui.home.bean;

public class HistoryLessonsBean {

    private int customizedCoursewareTotal;
    private HistoryBean teacherBookShelf;

    public int getCustomizedCoursewareTotal() {
        return customizedCoursewareTotal;
    }

    public void setCustomizedCoursewareTotal(int customizedCoursewareTotal) {
        this.customizedCoursewareTotal = customizedCoursewareTotal;
    }

    public HistoryBean getTeacherBookShelf() {
        return teacherBookShelf;
    }

    public void setTeacherBookShelf(HistoryBean teacherBookShelf) {
        this.teacherBookShelf = teacherBookShelf;
    }



}
