/*
 * Holds a book and one chapter's lesson-preparation stage, and lets the book and the stage travel
 * between screens as Parcelables. Each Parcelable writes its fields in writeToParcel and reads
 * them back, in the same order, in its Parcel constructor. The stage nests its module and slide
 * totals, the pre-class test result and a list of teaching references, each rebuilt through its
 * own CREATOR. Only status, the guide duration and the test result have setters; every other field
 * has only a getter.
 */
package com.example.goodlesson.ui.buildcourse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * teacherCoursewareStage/find: the chosen book and the teacher's lesson-preparation stage for one of its chapters.
 */
public class CoursewareBean {
    /**
     * The outer class is not Parcelable; only these two parts can be put into an Intent or a
     * Bundle.
     */
    private BookInfoBean bookInfo;
    private CoursewareStageBean coursewareStage;

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }

    public CoursewareStageBean getCoursewareStage() {
        return coursewareStage;
    }

    public void setCoursewareStage(CoursewareStageBean coursewareStage) {
        this.coursewareStage = coursewareStage;
    }

    /**
     * Eleven string fields, all written and read as strings in one fixed order.
     */
    public static class BookInfoBean implements Parcelable {
        private String bookId;
        private String gradeName;
        private String subjectId;
        private String subjectName;
        private String bookVersion;
        private String publisherId;
        private String publisherName;
        private String publisherVersionName;
        private String bookVolume;
        private String bookVolumeName;
        private String bookCoverUrl;

        public BookInfoBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Adding or moving a field
         * on one side only would shift every later value into the wrong field.
         */
        protected BookInfoBean(Parcel in) {
            bookId = in.readString();
            gradeName = in.readString();
            subjectId = in.readString();
            subjectName = in.readString();
            bookVersion = in.readString();
            publisherId = in.readString();
            publisherName = in.readString();
            publisherVersionName = in.readString();
            bookVolume = in.readString();
            bookVolumeName = in.readString();
            bookCoverUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings are allowed: writeString records the null, and readString returns it.
            dest.writeString(bookId);
            dest.writeString(gradeName);
            dest.writeString(subjectId);
            dest.writeString(subjectName);
            dest.writeString(bookVersion);
            dest.writeString(publisherId);
            dest.writeString(publisherName);
            dest.writeString(publisherVersionName);
            dest.writeString(bookVolume);
            dest.writeString(bookVolumeName);
            dest.writeString(bookCoverUrl);
        }

        @Override
        public int describeContents() {
            // The parcel carries no file descriptors, so no content flags are reported.
            return 0;
        }

        /**
         * Parcel and Intent extras use this to rebuild the object; the field must be public,
         * static and named CREATOR.
         */
        public static final Creator<BookInfoBean> CREATOR = new Creator<BookInfoBean>() {
            @Override
            public BookInfoBean createFromParcel(Parcel in) {
                return new BookInfoBean(in);
            }

            @Override
            public BookInfoBean[] newArray(int size) {
                return new BookInfoBean[size];
            }
        };

        public String getBookId() {
            return bookId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getBookVersion() {
            return bookVersion;
        }

        public String getPublisherId() {
            return publisherId;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public String getPublisherVersionName() {
            return publisherVersionName;
        }

        public String getBookVolume() {
            return bookVolume;
        }

        public String getBookVolumeName() {
            return bookVolumeName;
        }

        public String getBookCoverUrl() {
            return bookCoverUrl;
        }
    }

    /**
     * A teacher's stage for one chapter: the chapter's id and names, a status number, the teaching
     * references, a guide duration, the module and slide totals, and the test result.
     */
    public static class CoursewareStageBean implements Parcelable {
        private String id;
        private String chapterId;
        private String chapterName;
        private String parentChapterName;
        private boolean chapterExists;
        private int status;
        private List<ModuleListBean.TeachingReferenceListBean> teachingReferenceList;
        private String teachingGuideDuration;
        private CoursewaresBean courseware;
        private answerDetail answerDetail;

        public CoursewareStageBean() {
        }

        /**
         * Example: a chapterExists of true was written as byte 1, and 1 != 0 reads back as true.
         * The rest follow in the order they were written: status, the list, the duration,
         * courseware, then answerDetail.
         */
        protected CoursewareStageBean(Parcel in) {
            id = in.readString();
            chapterId = in.readString();
            chapterName = in.readString();
            parentChapterName = in.readString();
            chapterExists = in.readByte() != 0;
            status = in.readInt();
            // createTypedArrayList returns null where writeTypedList was given a null list, so a
            // missing reference list stays null rather than becoming empty.
            teachingReferenceList = in.createTypedArrayList(ModuleListBean.TeachingReferenceListBean.CREATOR);
            teachingGuideDuration = in.readString();
            // readParcelable returns null where writeParcelable wrote null, so both nested objects
            // may come back null.
            courseware = in.readParcelable(CoursewaresBean.class.getClassLoader());
            // answerDetail.class names the nested type here; a class literal cannot refer to the
            // field of the same name.
            answerDetail = in.readParcelable(answerDetail.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(chapterId);
            dest.writeString(chapterName);
            dest.writeString(parentChapterName);
            dest.writeByte((byte) (chapterExists ? 1 : 0));
            dest.writeInt(status);
            dest.writeTypedList(teachingReferenceList);
            dest.writeString(teachingGuideDuration);
            // writeParcelable records each nested object's class name ahead of its fields, and
            // readParcelable uses that name to find the class.
            dest.writeParcelable(courseware, flags);
            dest.writeParcelable(answerDetail, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CoursewareStageBean> CREATOR = new Creator<CoursewareStageBean>() {
            @Override
            public CoursewareStageBean createFromParcel(Parcel in) {
                return new CoursewareStageBean(in);
            }

            @Override
            public CoursewareStageBean[] newArray(int size) {
                return new CoursewareStageBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getParentChapterName() {
            return parentChapterName;
        }

        public boolean isChapterExists() {
            return chapterExists;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Changes only this object; the new status reaches another screen only if the object is
         * parcelled again afterwards.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself, so changing the list changes this stage.
         */
        public List<ModuleListBean.TeachingReferenceListBean> getTeachingReferenceList() {
            return teachingReferenceList;
        }

        public String getTeachingGuideDuration() {
            return teachingGuideDuration;
        }

        public void setTeachingGuideDuration(String teachingGuideDuration) {
            this.teachingGuideDuration = teachingGuideDuration;
        }

        /**
         * May be null, as may getAnswerDetail, when nothing was set or the parcel held null.
         */
        public CoursewaresBean getCourseware() {
            return courseware;
        }

        public answerDetail getAnswerDetail() {
            return answerDetail;
        }

        /**
         * Replaces the whole test-result object; passing null removes it, and that null survives
         * parcelling.
         */
        public void setAnswerDetail(answerDetail answerDetail) {
            this.answerDetail = answerDetail;
        }

        /**
         * The modules and slides saved for this stage.
         */
        public static class CoursewaresBean implements Parcelable {
            /**
             * Two ints, written and read in this order: moduleTotal, then slideTotal.
             */
            private int moduleTotal;
            private int slideTotal;

            public CoursewaresBean() {
            }

            protected CoursewaresBean(Parcel in) {
                moduleTotal = in.readInt();
                slideTotal = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(moduleTotal);
                dest.writeInt(slideTotal);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<CoursewaresBean> CREATOR = new Creator<CoursewaresBean>() {
                @Override
                public CoursewaresBean createFromParcel(Parcel in) {
                    return new CoursewaresBean(in);
                }

                @Override
                public CoursewaresBean[] newArray(int size) {
                    return new CoursewaresBean[size];
                }
            };

            public int getModuleTotal() {
                return moduleTotal;
            }

            public int getSlideTotal() {
                return slideTotal;
            }
        }

        /**
         * The pre-class test result the H5 page hands over (success 1 when submitted).
         */
        public static class answerDetail implements Parcelable {
            /**
             * Written and read as an int, an int, then the credit string, in that order; credit is
             * held as a string, not a number.
             */
            private int success;
            private int questionTotal;
            private String credit;

            public answerDetail() {
            }

            protected answerDetail(Parcel in) {
                success = in.readInt();
                questionTotal = in.readInt();
                credit = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(success);
                dest.writeInt(questionTotal);
                dest.writeString(credit);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<answerDetail> CREATOR = new Creator<answerDetail>() {
                @Override
                public answerDetail createFromParcel(Parcel in) {
                    return new answerDetail(in);
                }

                @Override
                public answerDetail[] newArray(int size) {
                    return new answerDetail[size];
                }
            };

            public int getSuccess() {
                return success;
            }

            public int getQuestionTotal() {
                return questionTotal;
            }

            public String getCredit() {
                return credit;
            }
        }
    }
}
