/*
 * Holds the content of one lesson as plain getter/setter objects: a header of flags and numbers, a
 * list of sections with their sentences, and click-read pages whose regions point at reference
 * sentences. Only ClickReadsBean, RegionsBean and RefSentencesBean implement Parcelable, so a
 * click-read page can go into a Parcel, while SectionBean, InfoBean and SectionsBean cannot.
 * Parceling is nested: ClickReadsBean writes its scalars, then its regions through writeTypedList,
 * which calls each RegionsBean.writeToParcel, which writes its RefSentencesBean list the same way.
 * Each Parcel constructor must read back in exactly the order its writeToParcel wrote. Only some
 * fields of each parcelable class are written, so the rest come back at their defaults after a
 * round trip.
 */
package com.example.goodlesson.ui.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.goodlesson.utils.CheckUtils;

import java.util.List;

/**
 * 课时内容实体类
 */

public class SectionBean {

    /**
     * Header of flags and numbering for the lesson; nothing in this class ties those flags to
     * whether the lists below are empty or null.
     */
    private InfoBean info;
    private List<String> listenAndTalk;
    private List<SectionsBean> sections;
    private List<ClickReadsBean> clickReads;
    /**
     * The element type is left open as List<?>, so callers must cast each element to whatever type
     * they expect.
     */
    private List<?> songs;
    /**
     * Kept separately from InfoBean.unit_id; each has its own setter, and nothing here keeps the
     * two equal.
     */
    private String unitId;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ClickReadsBean> getClickReads() {
        return clickReads;
    }

    public void setClickReads(List<ClickReadsBean> clickReads) {
        this.clickReads = clickReads;
    }

    public List<?> getSongs() {
        return songs;
    }

    public void setSongs(List<?> songs) {
        this.songs = songs;
    }

    public List<String> getListenAndTalk() {
        return listenAndTalk;
    }

    public void setListenAndTalk(List<String> listenAndTalk) {
        this.listenAndTalk = listenAndTalk;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    public void setSections(List<SectionsBean> sections) {
        this.sections = sections;
    }

    /**
     * Every field is a primitive or String with a plain accessor, so an unset field reads as
     * false, 0 or null.
     */
    public static class InfoBean {

        private boolean has_exercise;
        private boolean has_follow;
        private boolean has_listen;
        private boolean has_read;
        private boolean has_word;
        /**
         * Unlike the other has_ fields this is an int, so callers compare it against a number
         * rather than test it as a flag.
         */
        private int has_word_listen;
        private boolean head_revisable;
        private int position;
        private int unit_type;
        private int name_no;
        private String name_head;
        private String name_content;
        private String unit_id;
        private String book_id;
        /**
         * Stored as a long, so values beyond the int range fit without overflow.
         */
        private long update_time;
        /**
         * The name differs from the other flags only in prefix; it is read through isShow_unit
         * like the has_ booleans.
         */
        private  boolean show_unit;
        private int level_num;

        public int getLevel_num() {
            return level_num;
        }

        public void setLevel_num(int level_num) {
            this.level_num = level_num;
        }

        public boolean isShow_unit() {
            return show_unit;
        }

        public void setShow_unit(boolean show_unit) {
            this.show_unit = show_unit;
        }

        public boolean isHas_listen() {
            return has_listen;
        }

        public void setHas_listen(boolean has_listen) {
            this.has_listen = has_listen;
        }

        public boolean isHas_word() {
            return has_word;
        }

        public void setHas_word(boolean has_word) {
            this.has_word = has_word;
        }



        public boolean isHas_exercise() {
            return has_exercise;
        }

        public void setHas_exercise(boolean has_exercise) {
            this.has_exercise = has_exercise;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }


        public boolean isHas_read() {
            return has_read;
        }

        public void setHas_read(boolean has_read) {
            this.has_read = has_read;
        }

        public boolean isHas_follow() {
            return has_follow;
        }

        public void setHas_follow(boolean has_follow) {
            this.has_follow = has_follow;
        }

        public int getHas_word_listen() {
            return has_word_listen;
        }

        public void setHas_word_listen(int has_word_listen) {
            this.has_word_listen = has_word_listen;
        }

        public boolean isHead_revisable() {
            return head_revisable;
        }

        public void setHead_revisable(boolean head_revisable) {
            this.head_revisable = head_revisable;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getUnit_type() {
            return unit_type;
        }

        public void setUnit_type(int unit_type) {
            this.unit_type = unit_type;
        }

        public int getName_no() {
            return name_no;
        }

        public void setName_no(int name_no) {
            this.name_no = name_no;
        }

        public String getName_head() {
            return name_head;
        }

        public void setName_head(String name_head) {
            this.name_head = name_head;
        }

        public String getName_content() {
            return name_content;
        }

        public void setName_content(String name_content) {
            this.name_content = name_content;
        }



        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * One section of the lesson, carrying a full list of sentences plus a single segmentSentence
     * that has only id, unit and English text and no Chinese text or voice.
     */
    public static class SectionsBean {

        private String id;
        private String title;
        private TypeNumMapBean typeNumMap;
        private String questionNumCn;
        private SegmentSentenceBean segmentSentence;
        private List<String> ref;
        /**
         * Both boolean fields start with "is", so their accessors read isIsFollowRead and
         * setIsFollowRead; the setter parameters have other names, so the assignments need no
         * this. prefix.
         */
        private boolean isFollowRead;
        private boolean isListenAndTalk;
        private String sentenceId;
        /**
         * Elements are SentencesBean, which is not Parcelable, so this list cannot be written to a
         * Parcel as it stands.
         */
        private List<SentencesBean> sentences;

        public boolean isIsFollowRead() {
            return isFollowRead;
        }

        public void setIsFollowRead(boolean followRead) {
            isFollowRead = followRead;
        }

        public boolean isIsListenAndTalk() {
            return isListenAndTalk;
        }

        public void setIsListenAndTalk(boolean listenAndTalk) {
            isListenAndTalk = listenAndTalk;
        }

        public String getSentenceId() {
            return sentenceId;
        }

        public void setSentenceId(String sentenceId) {
            this.sentenceId = sentenceId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public TypeNumMapBean getTypeNumMap() {
            return typeNumMap;
        }

        public void setTypeNumMap(TypeNumMapBean typeNumMap) {
            this.typeNumMap = typeNumMap;
        }

        public String getQuestionNumCn() {
            return questionNumCn;
        }

        public void setQuestionNumCn(String questionNumCn) {
            this.questionNumCn = questionNumCn;
        }

        public SegmentSentenceBean getSegmentSentence() {
            return segmentSentence;
        }

        public void setSegmentSentence(SegmentSentenceBean segmentSentence) {
            this.segmentSentence = segmentSentence;
        }

        public List<String> getRef() {
            return ref;
        }

        public void setRef(List<String> ref) {
            this.ref = ref;
        }

        public List<SentencesBean> getSentences() {
            return sentences;
        }

        public void setSentences(List<SentencesBean> sentences) {
            this.sentences = sentences;
        }

        /**
         * Holds five int values under the names shown; each defaults to 0 when the source leaves
         * it unset.
         */
        public static class TypeNumMapBean {

            private int gdxl;
            private int zztl;
            private int qwbs;
            private int qwgd;
            private int qwld;

            public int getGdxl() {
                return gdxl;
            }

            public void setGdxl(int gdxl) {
                this.gdxl = gdxl;
            }

            public int getZztl() {
                return zztl;
            }

            public void setZztl(int zztl) {
                this.zztl = zztl;
            }

            public int getQwbs() {
                return qwbs;
            }

            public void setQwbs(int qwbs) {
                this.qwbs = qwbs;
            }

            public int getQwgd() {
                return qwgd;
            }

            public void setQwgd(int qwgd) {
                this.qwgd = qwgd;
            }

            public int getQwld() {
                return qwld;
            }

            public void setQwld(int qwld) {
                this.qwld = qwld;
            }
        }

        /**
         * A trimmed sentence record with the same id, unit and English fields as SentencesBean but
         * no translation, voice or timing.
         */
        public static class SegmentSentenceBean {

            private String sentenceId;
            private String unitId;
            private String en;

            public String getSentenceId() {
                return sentenceId;
            }

            public void setSentenceId(String sentenceId) {
                this.sentenceId = sentenceId;
            }

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }
        }

        /**
         * Carries nearly the same fields as RefSentencesBean, but has no Parcelable support and no
         * playback or recording state.
         */
        public static class SentencesBean {
            private String sentenceId;
            private String unitId;
            private String en;
            private String cn;
            private String voice;
            /**
             * The play time is kept as a String, not a number, so any arithmetic needs the caller
             * to parse it first.
             */
            private String playTime;
            private List<String> sentenceTypes;
            /**
             * Element type left open, as with songs; callers cast each element themselves.
             */
            private List<?> otherAudios;

            public String getSentenceId() {
                return sentenceId;
            }

            public void setSentenceId(String sentenceId) {
                this.sentenceId = sentenceId;
            }

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public String getCn() {
                return cn;
            }

            public void setCn(String cn) {
                this.cn = cn;
            }

            public String getVoice() {
                return voice;
            }

            public void setVoice(String voice) {
                this.voice = voice;
            }

            public String getPlayTime() {
                return playTime;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public List<?> getOtherAudios() {
                return otherAudios;
            }

            public void setOtherAudios(List<?> otherAudios) {
                this.otherAudios = otherAudios;
            }

            public List<String> getSentenceTypes() {
                return sentenceTypes;
            }

            public void setSentenceTypes(List<String> sentenceTypes) {
                this.sentenceTypes = sentenceTypes;
            }

        }
    }

    /**
     * One click-read page: a background image with its width and height and a list of tappable
     * regions.
     */
    public static class ClickReadsBean implements Parcelable {

        /**
         * width and height are ints that default to 0 until set or read from a Parcel.
         */
        private int width;
        private int height;
        private String backgroundImage;
        private String id;
        private String questionNumCn;
        private List<RegionsBean> regions;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestionNumCn() {
            return questionNumCn;
        }

        public void setQuestionNumCn(String questionNumCn) {
            this.questionNumCn = questionNumCn;
        }

        public List<RegionsBean> getRegions() {
            return regions;
        }

        public void setRegions(List<RegionsBean> regions) {
            this.regions = regions;
        }

        /**
         * A region of a click-read page, holding a coordinate string and the sentences it refers
         * to, both by id list (ref) and as full objects (ref_sentences).
         */
        public static class RegionsBean implements Parcelable {
            private String coord;

            /**
             * Not written by writeToParcel, so after a Parcel round trip this is null.
             */
            private String localcoord;

            private List<String> ref;
            private List<RefSentencesBean> ref_sentences;

            /**
             * Also not parceled; a region rebuilt from a Parcel always starts with isShow false.
             */
            private boolean  isShow;

            public String getLocalcoord() {
                return localcoord;
            }

            public void setLocalcoord(String localcoord) {
                this.localcoord = localcoord;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                isShow = show;
            }

            public String getCoord() {
                return coord;
            }

            public void setCoord(String coord) {
                this.coord = coord;
            }

            public List<String> getRef() {
                return ref;
            }

            public void setRef(List<String> ref) {
                this.ref = ref;
            }

            public List<RefSentencesBean> getRef_sentences() {
                return ref_sentences;
            }

            public void setRef_sentences(List<RefSentencesBean> ref_sentences) {
                this.ref_sentences = ref_sentences;
            }


            /**
             * Needed for building regions in code, since the only other constructor takes a
             * Parcel.
             */
            public RegionsBean() {
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that no file descriptors are among the written values.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is coord, ref, ref_sentences, and RegionsBean(Parcel) reads them in
                // that same order; a new parceled field must go at the same position in both
                // places.
                dest.writeString(this.coord);
                // A null list is written as length -1 and read back by createStringArrayList as
                // null, not as an empty list.
                dest.writeStringList(this.ref);
                // writeTypedList calls each RefSentencesBean.writeToParcel in turn; null elements
                // are written as a marker and come back as null entries.
                dest.writeTypedList(this.ref_sentences);
            }

            /**
             * Fields not read here (localcoord, isShow) keep their Java defaults.
             */
            protected RegionsBean(Parcel in) {
                this.coord = in.readString();
                this.ref = in.createStringArrayList();
                // createTypedArrayList uses RefSentencesBean.CREATOR to rebuild each element from
                // the same Parcel position writeTypedList wrote it.
                this.ref_sentences = in.createTypedArrayList(RefSentencesBean.CREATOR);
            }

            /**
             * Android looks up a public static final field named CREATOR when unparceling, and the
             * outer ClickReadsBean constructor passes this one to createTypedArrayList.
             */
            public static final Creator<RegionsBean> CREATOR = new Creator<RegionsBean>() {
                @Override
                public RegionsBean createFromParcel(Parcel source) {
                    return new RegionsBean(source);
                }

                @Override
                public RegionsBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the caller to fill.
                    return new RegionsBean[size];
                }
            };


            /**
             * A reference sentence linked from a region; besides its text and audio fields it
             * keeps play, record, check and score state that lives only in memory and is not
             * parceled.
             */
            public static class RefSentencesBean implements Parcelable {

                private String sentenceId;
                private String unitId;
                private String en;
                private String cn;
                private String voice;
                private String playTime;
                private List<String> sentenceTypes;
                private String tokenId;
                private boolean isPlay;
                private boolean isPlayRecord;
                private boolean isCheck;
                private boolean isMarkRead;
                private boolean isRecord;
                /**
                 * Starts true; because field initializers run before every constructor body, an
                 * instance built from a Parcel also has true here, while the other flags start
                 * false.
                 */
                private boolean isPlayComplete=true;

                public String getTotalScore() {
                    return totalScore;
                }

                public void setTotalScore(String totalScore) {
                    this.totalScore = totalScore;
                }

                /**
                 * The score is held as a String and is not among the parceled fields, so it is
                 * null after a round trip.
                 */
                private String totalScore;//总分

                public boolean isRecord() {
                    return isRecord;
                }

                public void setRecord(boolean record) {
                    isRecord = record;
                }



                public String getTokenId() {
                    return tokenId;
                }

                public void setTokenId(String tokenId) {
                    this.tokenId = tokenId;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }


                public String getSentenceId() {
                    return sentenceId;
                }

                public void setSentenceId(String sentenceId) {
                    this.sentenceId = sentenceId;
                }

                public String getUnitId() {
                    return unitId;
                }

                public void setUnitId(String unitId) {
                    this.unitId = unitId;
                }

                public String getEn() {
                    // Returns the field passed through CheckUtils.isEmptyString instead of the raw
                    // field, so the result can differ from what setEn stored; writeToParcel writes
                    // the raw field, not this result.
                    return CheckUtils.isEmptyString(en);
                }

                public void setEn(String en) {
                    this.en = en;
                }

                public String getCn() {
                    // Passes the field through the same CheckUtils.isEmptyString call as getEn.
                    return CheckUtils.isEmptyString(cn);
                }

                public void setCn(String cn) {
                    this.cn = cn;
                }

                public String getVoice() {
                    // Passes the field through the same CheckUtils.isEmptyString call as getEn.
                    return CheckUtils.isEmptyString(voice);
                }

                public void setVoice(String voice) {
                    this.voice = voice;
                }

                public String getPlayTime() {
                    return playTime;
                }

                public void setPlayTime(String playTime) {
                    this.playTime = playTime;
                }

                public List<String> getSentenceTypes() {
                    return sentenceTypes;
                }

                public void setSentenceTypes(List<String> sentenceTypes) {
                    this.sentenceTypes = sentenceTypes;
                }

                public boolean isPlay() {
                    return isPlay;
                }

                public void setPlay(boolean play) {
                    isPlay = play;
                }

                public boolean isMarkRead() {
                    return isMarkRead;
                }

                public void setMarkRead(boolean markRead) {
                    isMarkRead = markRead;
                }

                public RefSentencesBean() {
                }

                public boolean isPlayComplete() {
                    return isPlayComplete;
                }

                public void setPlayComplete(boolean playComplete) {
                    isPlayComplete = playComplete;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes seven values in order: six strings then the sentence-type list;
                    // tokenId, totalScore and all state flags are left out.
                    dest.writeString(this.sentenceId);
                    dest.writeString(this.unitId);
                    dest.writeString(this.en);
                    dest.writeString(this.cn);
                    dest.writeString(this.voice);
                    dest.writeString(this.playTime);
                    dest.writeStringList(this.sentenceTypes);
                }

                public boolean isPlayRecord() {
                    return isPlayRecord;
                }

                public void setPlayRecord(boolean playRecord) {
                    isPlayRecord = playRecord;
                }

                /**
                 * Reads the seven values in write order; unread fields come back as null for
                 * tokenId and totalScore, false for the flags, and true for isPlayComplete.
                 */
                protected RefSentencesBean(Parcel in) {
                    this.sentenceId = in.readString();
                    this.unitId = in.readString();
                    this.en = in.readString();
                    this.cn = in.readString();
                    this.voice = in.readString();
                    this.playTime = in.readString();
                    this.sentenceTypes = in.createStringArrayList();
                }

                /**
                 * Used both by Parcel when a RefSentencesBean is unparceled directly and by
                 * RegionsBean(Parcel) through createTypedArrayList.
                 */
                public static final Creator<RefSentencesBean> CREATOR = new Creator<RefSentencesBean>() {
                    @Override
                    public RefSentencesBean createFromParcel(Parcel source) {
                        return new RefSentencesBean(source);
                    }

                    @Override
                    public RefSentencesBean[] newArray(int size) {
                        return new RefSentencesBean[size];
                    }
                };
            }
        }

        /**
         * No-arg constructor for building pages in code alongside the Parcel constructor.
         */
        public ClickReadsBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are among the written values.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // For example, a 750 by 1334 page with two regions writes 750 and 1334, three strings,
            // then a count of 2 followed by each region's coord, ref and ref_sentences.
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeString(this.backgroundImage);
            dest.writeString(this.id);
            dest.writeString(this.questionNumCn);
            // A null regions list is written as -1 and comes back as null from
            // createTypedArrayList.
            dest.writeTypedList(this.regions);
        }

        /**
         * Order mirrors writeToParcel: width, height, backgroundImage, id, questionNumCn, then regions.
         */
        protected ClickReadsBean(Parcel in) {
            this.width = in.readInt();
            this.height = in.readInt();
            this.backgroundImage = in.readString();
            this.id = in.readString();
            this.questionNumCn = in.readString();
            // Each region is rebuilt through RegionsBean.CREATOR, which in turn rebuilds that
            // region's sentences.
            this.regions = in.createTypedArrayList(RegionsBean.CREATOR);
        }

        /**
         * Android finds this by the name CREATOR when a ClickReadsBean is read from an Intent or
         * Bundle.
         */
        public static final Parcelable.Creator<ClickReadsBean> CREATOR = new Parcelable.Creator<ClickReadsBean>() {
            @Override
            public ClickReadsBean createFromParcel(Parcel source) {
                return new ClickReadsBean(source);
            }

            @Override
            public ClickReadsBean[] newArray(int size) {
                return new ClickReadsBean[size];
            }
        };
    }
}
