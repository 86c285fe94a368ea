/*
 * Holds one server reply that several screens share, and each screen reads only the fields its
 * reply fills. A paged list reply fills records. The share reply fills name and downloadUrl. A
 * build step is built through the six-argument constructor. Each RecordsBean is one row and is
 * Parcelable, so it can travel between activities in an Intent. Its writeToParcel and Parcel
 * constructor must stay in the same field order. Its equality depends on id alone, so a copy
 * rebuilt from a Parcel still matches the row it came from.
 */
package com.example.goodlesson.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of history rows (bookshelf books, a book's coursewares or the teacher's own
 * coursewares) as the server pages them, the share reply (name, downloadUrl) of shareById, and the
 * step model of BuildNewDirectoryActivity (name, check images, content, finish, sureclick).
 */
public class HistoryBean {

    /**
     * Has no setter; it stays null unless the reply supplied it, so callers should expect null
     * when the server sent no list.
     */
    private List<RecordsBean> records;

    /**
     * Shared by the share reply and the build step, so setName changes the same value that getName
     * returns in either use.
     */
    private String name;
    private String downloadUrl;

    private int checkImage;
    private int noCheckImage;
    private String content;
    private boolean finish;
    private boolean sureclick;

    /**
     * No-argument constructor, so a record can be created with every field left at its default and
     * filled in later.
     */
    public HistoryBean() {
    }

    /**
     * A build step: its title, the images shown when it is done or not, its state text, and
     * whether it is finished and may be tapped.
     */
    public HistoryBean(String name, int checkImage, int noCheckImage, String content, boolean finish, boolean sureclick) {
        this.name = name;
        this.checkImage = checkImage;
        this.noCheckImage = noCheckImage;
        this.content = content;
        this.finish = finish;
        this.sureclick = sureclick;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getCheckImage() {
        return checkImage;
    }

    public int getNoCheckImage() {
        return noCheckImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isSureclick() {
        return sureclick;
    }

    public void setSureclick(boolean sureclick) {
        this.sureclick = sureclick;
    }

    /**
     * A bookshelf book or a courseware. Two records are the same row when their ids are equal, so
     * a record that came back through a Parcel is found again with indexOf.
     */
    public static class RecordsBean implements Parcelable {

        private String id;
        private String name;
        private String bookId;
        private String stageId;
        private String gradeName;
        private String subjectName;
        private String bookVersion;
        private String bookVolume;
        private String bookVolumeName;
        private String subjectCoverUrl;
        private String createTime;
        private int coursewareTotal;
        private int customizedCoursewareTotal;
        private int generateStatus;
        private int aiTeacherTotal;
        private ArrayList<String> coursewareIdList;
        private boolean myLessons;

        public RecordsBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; inserting or moving a field
         * in only one of the two methods shifts every later read onto the wrong value.
         */
        protected RecordsBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            bookId = in.readString();
            stageId = in.readString();
            gradeName = in.readString();
            subjectName = in.readString();
            bookVersion = in.readString();
            bookVolume = in.readString();
            bookVolumeName = in.readString();
            subjectCoverUrl = in.readString();
            createTime = in.readString();
            coursewareTotal = in.readInt();
            customizedCoursewareTotal = in.readInt();
            generateStatus = in.readInt();
            aiTeacherTotal = in.readInt();
            // Pairs with writeStringList; a null list is written as a marker and read back as
            // null, not as an empty list.
            coursewareIdList = in.createStringArrayList();
            // The flag travels as one byte (1 or 0), and any non-zero byte is read back as true.
            myLessons = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(bookId);
            dest.writeString(stageId);
            dest.writeString(gradeName);
            dest.writeString(subjectName);
            dest.writeString(bookVersion);
            dest.writeString(bookVolume);
            dest.writeString(bookVolumeName);
            dest.writeString(subjectCoverUrl);
            dest.writeString(createTime);
            dest.writeInt(coursewareTotal);
            dest.writeInt(customizedCoursewareTotal);
            dest.writeInt(generateStatus);
            dest.writeInt(aiTeacherTotal);
            dest.writeStringList(coursewareIdList);
            dest.writeByte((byte) (myLessons ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Zero because the record carries no file descriptors.
            return 0;
        }

        /**
         * Parcelable looks up this static CREATOR field by name to rebuild records, so it must
         * stay public, static and named CREATOR.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RecordsBean)) return false;
            RecordsBean that = (RecordsBean) o;
            return id == null ? that.id == null : id.equals(that.id);
        }

        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }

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

        public String getBookId() {
            return bookId;
        }

        public String getStageId() {
            return stageId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getBookVersion() {
            return bookVersion;
        }

        public String getBookVolume() {
            return bookVolume;
        }

        public String getBookVolumeName() {
            return bookVolumeName;
        }

        public String getSubjectCoverUrl() {
            return subjectCoverUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCoursewareTotal() {
            return coursewareTotal;
        }

        public int getCustomizedCoursewareTotal() {
            return customizedCoursewareTotal;
        }

        public void setCustomizedCoursewareTotal(int customizedCoursewareTotal) {
            this.customizedCoursewareTotal = customizedCoursewareTotal;
        }

        public int getGenerateStatus() {
            return generateStatus;
        }

        public int getAiTeacherTotal() {
            return aiTeacherTotal;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it show up in this
         * record.
         */
        public ArrayList<String> getCoursewareIdList() {
            return coursewareIdList;
        }

        /**
         * Keeps the caller's list reference and does not copy it.
         */
        public void setCoursewareIdList(ArrayList<String> coursewareIdList) {
            this.coursewareIdList = coursewareIdList;
        }

        public boolean isMyLessons() {
            return myLessons;
        }

        public void setMyLessons(boolean myLessons) {
            this.myLessons = myLessons;
        }
    }
}
