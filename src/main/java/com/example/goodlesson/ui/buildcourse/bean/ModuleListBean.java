/*
 * Models the chapter response as two lists: teaching references and modules. Each reference, its
 * document and the document's sections implement Parcelable, so a whole reference can travel
 * inside an Intent or Bundle. In each class, writeToParcel and the Parcel constructor must handle
 * the fields in exactly the same order, and each CREATOR rebuilds the object through that
 * constructor. The module list is not parcelable and is held as ModuleBean objects.
 */
package com.example.goodlesson.ui.buildcourse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * module/list: a chapter's teaching references and its modules with their coursewares.
 */
public class ModuleListBean {
    private List<TeachingReferenceListBean> teachingReferenceList;
    /**
     * Either list may be null; the getters return the fields unchanged.
     */
    private List<ModuleBean> moduleList;

    public List<TeachingReferenceListBean> getTeachingReferenceList() {
        return teachingReferenceList;
    }

    public List<ModuleBean> getModuleList() {
        return moduleList;
    }

    public static class TeachingReferenceListBean implements Parcelable {
        private String name;
        private String chapterId;
        private String videoUrl;
        private String videoThumbnailUrl;
        private String docText;
        private DocBean doc;

        public TeachingReferenceListBean() {
        }

        /**
         * Reads the five strings in the order writeToParcel writes them, then the nested document.
         * A new field must be added at the same position on both sides, or later values shift into
         * the wrong fields.
         */
        protected TeachingReferenceListBean(Parcel in) {
            name = in.readString();
            chapterId = in.readString();
            videoUrl = in.readString();
            videoThumbnailUrl = in.readString();
            docText = in.readString();
            // The class loader lets the platform find DocBean when it reads the class name that
            // writeParcelable stored; a null doc is written and read back as null.
            doc = in.readParcelable(DocBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(chapterId);
            dest.writeString(videoUrl);
            dest.writeString(videoThumbnailUrl);
            dest.writeString(docText);
            dest.writeParcelable(doc, flags);
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written.
            return 0;
        }

        /**
         * The platform calls CREATOR to rebuild references from a Parcel and to size arrays of
         * them.
         */
        public static final Creator<TeachingReferenceListBean> CREATOR = new Creator<TeachingReferenceListBean>() {
            @Override
            public TeachingReferenceListBean createFromParcel(Parcel in) {
                return new TeachingReferenceListBean(in);
            }

            @Override
            public TeachingReferenceListBean[] newArray(int size) {
                return new TeachingReferenceListBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoThumbnailUrl() {
            return videoThumbnailUrl;
        }

        public String getDocText() {
            return docText;
        }

        public DocBean getDoc() {
            return doc;
        }

        public static class DocBean implements Parcelable {
            private String docTitle;
            private List<SectionsBean> sections;

            public DocBean() {
            }

            protected DocBean(Parcel in) {
                docTitle = in.readString();
                // createTypedArrayList pairs with writeTypedList: a null sections list is written
                // as length -1 and read back as null, and an empty one comes back as an empty
                // list.
                sections = in.createTypedArrayList(SectionsBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(docTitle);
                // Each section is written through its own writeToParcel without a class name, so
                // the reader must use SectionsBean.CREATOR.
                dest.writeTypedList(sections);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DocBean> CREATOR = new Creator<DocBean>() {
                @Override
                public DocBean createFromParcel(Parcel in) {
                    return new DocBean(in);
                }

                @Override
                public DocBean[] newArray(int size) {
                    return new DocBean[size];
                }
            };

            public String getDocTitle() {
                return docTitle;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            public static class SectionsBean implements Parcelable {
                private String title;
                private String content;

                public SectionsBean() {
                }

                /**
                 * Title then content, matching writeToParcel.
                 */
                protected SectionsBean(Parcel in) {
                    title = in.readString();
                    content = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(title);
                    dest.writeString(content);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<SectionsBean> CREATOR = new Creator<SectionsBean>() {
                    @Override
                    public SectionsBean createFromParcel(Parcel in) {
                        return new SectionsBean(in);
                    }

                    @Override
                    public SectionsBean[] newArray(int size) {
                        return new SectionsBean[size];
                    }
                };

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
