/*
 * Describes one module as nested lists: the module holds coursewares, and each courseware holds
 * its slides. Only the expand and selected flags have setters, so a screen can record open rows
 * and checked items on the same objects it displays; ids, names, sizes and lists have only
 * getters.
 */
package com.example.goodlesson.ui.buildcourse.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One module of a chapter with its coursewares and their slides, as ModuleDetailsAdapter shows them.
 */
public class ModuleBean {
    private String moduleId;
    private String moduleName;
    /**
     * May be null; unlike the slide list below, no empty-list fallback is applied here.
     */
    private List<CoursewareListBean> coursewareList;

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public List<CoursewareListBean> getCoursewareList() {
        return coursewareList;
    }

    public static class CoursewareListBean {
        private String coursewareId;
        private String coursewareName;
        private String moduleId;
        private int aiTeacherTotal;
        /**
         * Both flags start false and change only through the setters below.
         */
        private boolean expand;
        private boolean selected;
        private List<SlideContentListBean> slideContentList;

        public String getCoursewareId() {
            return coursewareId;
        }

        public String getCoursewareName() {
            return coursewareName;
        }

        public String getModuleId() {
            return moduleId;
        }

        public int getAiTeacherTotal() {
            return aiTeacherTotal;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<SlideContentListBean> getSlideContentList() {
            // Never returns null: a missing list yields a new empty ArrayList on every call, so
            // anything added to that fallback is not kept and the next call returns another empty
            // list.
            return slideContentList == null ? new ArrayList<>() : slideContentList;
        }

        public static class SlideContentListBean {
            private String slideId;
            private String thumbnailUrl;
            private int width;
            private int height;
            /**
             * May be null; the getter passes it through unchanged.
             */
            private List<String> videoList;
            private boolean selected;

            public String getSlideId() {
                return slideId;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public List<String> getVideoList() {
                return videoList;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
