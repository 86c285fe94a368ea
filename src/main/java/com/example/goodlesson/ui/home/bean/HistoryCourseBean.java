package com.example.goodlesson.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A list of coursewares; each CoursewareVoListBean travels to ChangeNameActivity as the "item"
 * extra and comes back renamed under "coursewareVoListBean".
 */
public class HistoryCourseBean {

    private List<CoursewareVoListBean> coursewareVoList;

    public List<CoursewareVoListBean> getCoursewareVoList() {
        return coursewareVoList;
    }

    public void setCoursewareVoList(List<CoursewareVoListBean> coursewareVoList) {
        this.coursewareVoList = coursewareVoList;
    }

    public static class CoursewareVoListBean implements Parcelable {

        private String id;
        private String name;

        public CoursewareVoListBean() {
        }

        protected CoursewareVoListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
