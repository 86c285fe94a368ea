package com.example.goodlesson.ui.main.bean;

/**
 * The teacher's coursewares: how many there are and how many are still being generated.
 */
public class CoursewareCount {

    private int total;
    private int creatingTotal;

    public int getTotal() {
        return total;
    }

    public int getCreatingTotal() {
        return creatingTotal;
    }
}
