package com.example.goodlesson.ui.buildcourse.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The local draft of ModuleListActivity: the slides a teacher selected for one chapter of one
 * book, kept until the coursewares are saved or the stage is created or reset.
 */
@Entity
public class SaveModuleBean {
    @Id(autoincrement = true)
    private Long id;
    private String bookId;
    private String chapterId;
    private String teacher_id;
    /**
     * JSON array of the selected slide ids.
     */
    private String selectSlides;

    @Generated(hash = 1549315452)
    public SaveModuleBean(Long id, String bookId, String chapterId, String teacher_id,
            String selectSlides) {
        this.id = id;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.teacher_id = teacher_id;
        this.selectSlides = selectSlides;
    }

    @Generated(hash = 1184287366)
    public SaveModuleBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getTeacher_id() {
        return this.teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getSelectSlides() {
        return this.selectSlides;
    }

    public void setSelectSlides(String selectSlides) {
        this.selectSlides = selectSlides;
    }
}
