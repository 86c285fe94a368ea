/*
 * HistoryCourseBean holds no data of its own and only groups CoursewareVoListBean. That bean
 * carries a single courseware name and is Parcelable, so it can pass between activities as an
 * Intent extra and be renamed along the way.
 */
package com.example.goodlesson.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A courseware row of a list (CoursewareVoListBean); it travels to ChangeNameActivity as the "item"
 * extra and comes back renamed under "coursewareVoListBean".
 */
public class HistoryCourseBean {

    public static class CoursewareVoListBean implements Parcelable {

        private String name;

        public CoursewareVoListBean() {
        }

        /**
         * Only the name is written and read, so fields added later would need to go into both this
         * constructor and writeToParcel, in the same order.
         */
        protected CoursewareVoListBean(Parcel in) {
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CoursewareVoListBean> CREATOR = new Creator<CoursewareVoListBean>() {
            @Override
            public CoursewareVoListBean createFromParcel(Parcel in) {
                return new CoursewareVoListBean(in);
            }

            @Override
            public CoursewareVoListBean[] newArray(int size) {
                return new CoursewareVoListBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
