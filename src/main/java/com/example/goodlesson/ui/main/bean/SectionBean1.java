/*
 * Plain data holders for one server reply about a lesson unit: a result code, a success flag, an
 * untyped message and exception, and a data part that pairs the unit's content with its base info.
 * The content nests click-read pages, their regions and sentences, words with child words and
 * per-type counts, and a list of sections. Nothing here validates or computes anything; each field
 * keeps whatever its setter was given and stays null, false or 0 until then. Only SectionsBean and
 * the two types nested in it implement Parcelable, so a section list can be sent through an
 * Android Parcel. The rest of the tree cannot be sent that way as written.
 */
package com.example.goodlesson.ui.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;


/**
 * Top-level envelope of the reply. Callers are expected to check isSuccess and resultCode before
 * reading data, because data is simply whatever was stored, possibly null.
 */
public class SectionBean1 {

    /**
     * Stored as given. No value is interpreted or compared anywhere in this class.
     */
    private int resultCode;
    /**
     * Typed as Object, so it can hold whatever the filling code produced (a String, a map, or
     * null). Readers must test its runtime type before casting.
     */
    private Object message;
    /**
     * The only path from the envelope into the unit content. It is null until setData is called,
     * so getData().getUnit() throws NullPointerException on a reply that had no data.
     */
    private DataBean data;
    /**
     * Same as message: an untyped slot that is never inspected here.
     */
    private Object exception;
//true表示查询成功
    private boolean success;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the raw Object with no conversion. A caller that casts it to a specific type gets
     * ClassCastException if the stored value differs.
     */
    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Holds the two halves of a unit reply. The unit part carries the learning content; the
     * unitBaseInfo part carries the descriptive flags. The two are set independently, so either
     * can be null while the other is present.
     */
    public static class DataBean {
        /**
         * Content lists for the unit (pages, words, sections). Its unitId is a separate field from
         * the one in unitBaseInfo, and nothing here keeps the two equal.
         */
        private UnitBean unit;
        /**
         * Descriptive settings and flags for the same unit. This type is not Parcelable, so only
         * the sections list below, not this part, can cross a Parcel.
         */
        private UnitBaseInfoBean unitBaseInfo;

        public UnitBean getUnit() {
            return unit;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        public UnitBaseInfoBean getUnitBaseInfo() {
            return unitBaseInfo;
        }

        public void setUnitBaseInfo(UnitBaseInfoBean unitBaseInfo) {
            this.unitBaseInfo = unitBaseInfo;
        }

        /**
         * Flat record of unit settings. The booleans default to false and the ints and long to 0
         * when never set, so an absent value cannot be told apart from an explicit false or 0.
         */
        public static class UnitBaseInfoBean {
            private String bookId;
            private boolean showUnit;
            private boolean hasWord;
            private int unitType;
            private int levelNum;
            private boolean hasExercise;
            private boolean hasListen;
            private String unitId;
            private boolean hasRead;
            private boolean freeUse;
            private int position;
            private boolean headRevisable;
            private String bookType;
            /**
             * Declared with a wildcard element type, so elements can only be read as Object. The
             * element type is whatever the filler put in, and writing new elements through this
             * reference is not possible without an unchecked cast.
             */
            private List<?> reviewUnitArray;
            /**
             * Same wildcard typing as reviewUnitArray: read-only in practice, with elements seen
             * as Object.
             */
            private List<?> enablePhonicsType;
            private String nameHead;
            private String unitName;
            private String zipUrl;
            private boolean hasFollow;
            /**
             * Kept as a long, so a value beyond the int range survives. No unit or time zone is
             * applied here.
             */
            private long updateTime;
            private String nameContent;
            /**
             * Uses the X-suffixed sentence type, which is distinct from SectionsBean.SentenceBean
             * and has no Parcel support.
             */
            private SentenceBeanX sentence;

            public SentenceBeanX getSentence() {
                return sentence;
            }

            public void setSentence(SentenceBeanX sentence) {
                this.sentence = sentence;
            }

            public String getNameHead() {
                return nameHead;
            }

            public void setNameHead(String nameHead) {
                this.nameHead = nameHead;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getZipUrl() {
                return zipUrl;
            }

            public void setZipUrl(String zipUrl) {
                this.zipUrl = zipUrl;
            }

            public boolean isHasFollow() {
                return hasFollow;
            }

            public void setHasFollow(boolean hasFollow) {
                this.hasFollow = hasFollow;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getNameContent() {
                return nameContent;
            }

            public void setNameContent(String nameContent) {
                this.nameContent = nameContent;
            }

            public String getBookId() {
                return bookId;
            }

            public void setBookId(String bookId) {
                this.bookId = bookId;
            }

            public boolean isShowUnit() {
                return showUnit;
            }

            public void setShowUnit(boolean showUnit) {
                this.showUnit = showUnit;
            }

            public boolean isHasWord() {
                return hasWord;
            }

            public void setHasWord(boolean hasWord) {
                this.hasWord = hasWord;
            }

            public int getUnitType() {
                return unitType;
            }

            public void setUnitType(int unitType) {
                this.unitType = unitType;
            }

            public int getLevelNum() {
                return levelNum;
            }

            public void setLevelNum(int levelNum) {
                this.levelNum = levelNum;
            }

            public boolean isHasExercise() {
                return hasExercise;
            }

            public void setHasExercise(boolean hasExercise) {
                this.hasExercise = hasExercise;
            }

            public boolean isHasListen() {
                return hasListen;
            }

            public void setHasListen(boolean hasListen) {
                this.hasListen = hasListen;
            }

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public boolean isHasRead() {
                return hasRead;
            }

            public void setHasRead(boolean hasRead) {
                this.hasRead = hasRead;
            }

            public boolean isFreeUse() {
                return freeUse;
            }

            public void setFreeUse(boolean freeUse) {
                this.freeUse = freeUse;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public boolean isHeadRevisable() {
                return headRevisable;
            }

            public void setHeadRevisable(boolean headRevisable) {
                this.headRevisable = headRevisable;
            }

            public String getBookType() {
                return bookType;
            }

            public void setBookType(String bookType) {
                this.bookType = bookType;
            }

            /**
             * Returns the stored list itself, not a copy. Removing or clearing through it changes
             * this bean.
             */
            public List<?> getReviewUnitArray() {
                return reviewUnitArray;
            }

            public void setReviewUnitArray(List<?> reviewUnitArray) {
                this.reviewUnitArray = reviewUnitArray;
            }

            public List<?> getEnablePhonicsType() {
                return enablePhonicsType;
            }

            public void setEnablePhonicsType(List<?> enablePhonicsType) {
                this.enablePhonicsType = enablePhonicsType;
            }

            /**
             * Two-string sentence record: a voice reference and a play time. playTime is a String,
             * so any numeric use needs parsing by the caller, and a null or non-numeric value
             * fails there, not here.
             */
            public static class SentenceBeanX {
                private String voice;
                private String playTime;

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
            }
        }

        /**
         * Content of one unit. Every list getter returns the stored reference, so edits made
         * through a getter are visible to every other holder of this bean.
         */
        public static class UnitBean {
            private String unitId;
            /**
             * Click-read pages. Each page has a background image and a list of regions, and each
             * region has its own sentences.
             */
            private List<ClickReadsBean> clickReads;
            /**
             * Plain strings with no structure imposed here. It is empty or null as delivered.
             */
            private List<String> listenAndTalk;
            /**
             * Word groups. Each group holds child words and a map of per-type counts.
             */
            private List<WordsBean> words;

            /**
             * Declared as the concrete ArrayList rather than List, the type that Android's Bundle
             * and Intent parcelable-list methods accept. Each SectionsBean element implements
             * Parcelable, so this list can be stored in such a container as it is.
             */
            private ArrayList<SectionsBean> sections;

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public List<ClickReadsBean> getClickReads() {
                return clickReads;
            }

            public void setClickReads(List<ClickReadsBean> clickReads) {
                this.clickReads = clickReads;
            }

            public List<String> getListenAndTalk() {
                return listenAndTalk;
            }

            public void setListenAndTalk(List<String> listenAndTalk) {
                this.listenAndTalk = listenAndTalk;
            }

            public List<WordsBean> getWords() {
                return words;
            }

            public void setWords(List<WordsBean> words) {
                this.words = words;
            }

            /**
             * Returns the live ArrayList. Toggling isCheck on an element through it changes the
             * element shared by every holder of this list.
             */
            public ArrayList<SectionsBean> getSections() {
                return sections;
            }

            /**
             * Stores the given list reference without copying, so a later change to the caller's
             * list also changes this bean.
             */
            public void setSections(ArrayList<SectionsBean> sections) {
                this.sections = sections;
            }

            /**
             * A titled group of words. typeNumMap holds the counts per exercise type, and
             * childWords holds the individual entries.
             */
            public static class WordsBean {
                private String id;
                private String title;
                /**
                 * May be null when never set. In that case calling a count getter through it
                 * throws NullPointerException, while a set map with a missing key simply reads 0.
                 */
                private TypeNumMapBean typeNumMap;
                /**
                 * One entry per word in the group. Each entry carries its own unitId, which is not
                 * checked against the unit holding it.
                 */
                private List<ChildWordsBean> childWords;


                public TypeNumMapBean getTypeNumMap() {
                    return typeNumMap;
                }

                public void setTypeNumMap(TypeNumMapBean typeNumMap) {
                    this.typeNumMap = typeNumMap;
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

                public List<ChildWordsBean> getChildWords() {
                    return childWords;
                }

                public void setChildWords(List<ChildWordsBean> childWords) {
                    this.childWords = childWords;
                }

                /**
                 * A single word's record, made up of text, image and audio references, and string
                 * lists. Every value is a String or a list of Strings, so times and identifiers
                 * need parsing by the caller.
                 */
                public static class ChildWordsBean {
                    private String voice;
                    private String image;
                    /**
                     * A second audio reference, paired with ladyPlayTime below, separate from the
                     * voice/playTime pair above.
                     */
                    private String voiceLady;
                    private String ladyPlayTime;
                    private String wordId;
                    private String en;
                    private String unitId;
                    private String playTime;
                    private String cn;
                    /**
                     * The three string lists may each be null or empty independently. Code that
                     * iterates them must guard both cases.
                     */
                    private List<String> confusedWords;
                    private List<String> wordTypes;
                    private List<String> tag;

                    public String getVoice() {
                        return voice;
                    }

                    public void setVoice(String voice) {
                        this.voice = voice;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getVoiceLady() {
                        return voiceLady;
                    }

                    public void setVoiceLady(String voiceLady) {
                        this.voiceLady = voiceLady;
                    }

                    public String getLadyPlayTime() {
                        return ladyPlayTime;
                    }

                    public void setLadyPlayTime(String ladyPlayTime) {
                        this.ladyPlayTime = ladyPlayTime;
                    }

                    public String getWordId() {
                        return wordId;
                    }

                    public void setWordId(String wordId) {
                        this.wordId = wordId;
                    }

                    public String getEn() {
                        return en;
                    }

                    public void setEn(String en) {
                        this.en = en;
                    }

                    public String getUnitId() {
                        return unitId;
                    }

                    public void setUnitId(String unitId) {
                        this.unitId = unitId;
                    }

                    public String getPlayTime() {
                        return playTime;
                    }

                    public void setPlayTime(String playTime) {
                        this.playTime = playTime;
                    }

                    public String getCn() {
                        return cn;
                    }

                    public void setCn(String cn) {
                        this.cn = cn;
                    }

                    public List<String> getConfusedWords() {
                        return confusedWords;
                    }

                    public void setConfusedWords(List<String> confusedWords) {
                        this.confusedWords = confusedWords;
                    }

                    public List<String> getWordTypes() {
                        return wordTypes;
                    }

                    public void setWordTypes(List<String> wordTypes) {
                        this.wordTypes = wordTypes;
                    }

                    public List<String> getTag() {
                        return tag;
                    }

                    public void setTag(List<String> tag) {
                        this.tag = tag;
                    }

                }

                /**
                 * Seven int counters kept under the short names shown. Each reads 0 when never
                 * set, so a count of 0 and an absent count look the same.
                 */
                public static class TypeNumMapBean {
                    private int dcgd;
                    private int dcpinxie;
                    private int dcpaixu;
                    private int dcgc;
                    private int tyxc;
                    private int ktsc;
                    private int dcbs;

                    public int getDcpaixu() {
                        return dcpaixu;
                    }

                    public void setDcpaixu(int dcpaixu) {
                        this.dcpaixu = dcpaixu;
                    }

                    public int getDcgd() {
                        return dcgd;
                    }

                    public void setDcgd(int dcgd) {
                        this.dcgd = dcgd;
                    }

                    public int getDcgc() {
                        return dcgc;
                    }

                    public void setDcgc(int dcgc) {
                        this.dcgc = dcgc;
                    }

                    public int getDcpinxie() {
                        return dcpinxie;
                    }

                    public void setDcpinxie(int dcpinxie) {
                        this.dcpinxie = dcpinxie;
                    }

                    public int getTyxc() {
                        return tyxc;
                    }

                    public void setTyxc(int tyxc) {
                        this.tyxc = tyxc;
                    }

                    public int getKtsc() {
                        return ktsc;
                    }

                    public void setKtsc(int ktsc) {
                        this.ktsc = ktsc;
                    }

                    public int getDcbs() {
                        return dcbs;
                    }

                    public void setDcbs(int dcbs) {
                        this.dcbs = dcbs;
                    }
                }
            }

            /**
             * One click-read page: an id, a background image reference, and regions laid over that
             * image.
             */
            public static class ClickReadsBean {
                private String id;
                private String backgroundImage;
                /**
                 * Each region pairs a coordinate string with the sentences played for that region.
                 */
                private List<RegionsBean> regions;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getBackgroundImage() {
                    return backgroundImage;
                }

                public void setBackgroundImage(String backgroundImage) {
                    this.backgroundImage = backgroundImage;
                }

                public List<RegionsBean> getRegions() {
                    return regions;
                }

                public void setRegions(List<RegionsBean> regions) {
                    this.regions = regions;
                }

                /**
                 * An area on the page and the sentences bound to it.
                 */
                public static class RegionsBean {
                    /**
                     * Stored as one String. Its format is not parsed or checked here, so any
                     * splitting into numbers is left to the caller and fails there on a malformed
                     * value.
                     */
                    private String coord;
                    /**
                     * Sentences spoken for this region, in list order as delivered.
                     */
                    private List<ChildSentencesBean> childSentences;

                    public String getCoord() {
                        return coord;
                    }

                    public void setCoord(String coord) {
                        this.coord = coord;
                    }

                    public List<ChildSentencesBean> getChildSentences() {
                        return childSentences;
                    }

                    public void setChildSentences(List<ChildSentencesBean> childSentences) {
                        this.childSentences = childSentences;
                    }

                    /**
                     * Four-string sentence record. Unlike the section sentence types it carries no
                     * unitId.
                     */
                    public static class ChildSentencesBean {
                        private String voice;
                        private String en;
                        private String sentenceId;
                        private String playTime;

                        public String getVoice() {
                            return voice;
                        }

                        public void setVoice(String voice) {
                            this.voice = voice;
                        }

                        public String getEn() {
                            return en;
                        }

                        public void setEn(String en) {
                            this.en = en;
                        }

                        public String getSentenceId() {
                            return sentenceId;
                        }

                        public void setSentenceId(String sentenceId) {
                            this.sentenceId = sentenceId;
                        }

                        public String getPlayTime() {
                            return playTime;
                        }

                        public void setPlayTime(String playTime) {
                            this.playTime = playTime;
                        }
                    }
                }
            }

            /**
             * One selectable section of a unit, the only part of this tree that can be written to
             * a Parcel. The parcel layout is defined by writeToParcel and the Parcel constructor
             * together: they must list the fields in the same order with matching read and write
             * calls, because a Parcel stores values without names. The isCheck field is UI
             * selection state, not reply data, yet it is carried through the parcel as well.
             */
            public static class SectionsBean implements Parcelable {
                private SentenceBean sentence;
                private TypeNumMapBeanX typeNumMap;
                private String sentenceId;
                private String id;
                private String title;
                // 是否被选中
                private boolean isCheck;
                /**
                 * False unless set.
                 */
                private boolean isListenAndTalk;
                /**
                 * False unless set.
                 */
                private boolean isFollowRead;
                /**
                 * Uses the RefSentencesBean type nested in SectionBean rather than
                 * ChildSentencesBeanX below. Its CREATOR is what the Parcel constructor uses to
                 * rebuild the list, so this element type must stay Parcelable.
                 */
                private List<SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean> childSentences;

                /**
                 * Selection flag as stored. It is also the first value written to the parcel.
                 */
                public boolean isCheck() {
                    return isCheck;
                }

                /**
                 * Writes the isCheck field through the plain assignment form, since the parameter
                 * is named check and not isCheck.
                 */
                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public SentenceBean getSentence() {
                    return sentence;
                }

                public void setSentence(SentenceBean sentence) {
                    this.sentence = sentence;
                }

                public boolean isIsFollowRead() {
                    return isFollowRead;
                }

                public void setIsFollowRead(boolean isFollowRead) {
                    this.isFollowRead = isFollowRead;
                }

                public TypeNumMapBeanX getTypeNumMap() {
                    return typeNumMap;
                }

                public void setTypeNumMap(TypeNumMapBeanX typeNumMap) {
                    this.typeNumMap = typeNumMap;
                }

                public boolean isIsListenAndTalk() {
                    return isListenAndTalk;
                }

                public void setIsListenAndTalk(boolean isListenAndTalk) {
                    this.isListenAndTalk = isListenAndTalk;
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

                /**
                 * Returns the stored list, which may be null either when never set or after a
                 * parcel round trip of a null list.
                 */
                public List<SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean> getChildSentences() {
                    return childSentences;
                }

                public void setChildSentences(List<SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean> childSentences) {
                    this.childSentences = childSentences;
                }

                /**
                 * A fuller sentence record than SentenceBean, with a cn string, other audio
                 * entries and type tags. It is not Parcelable, and no field of SectionsBean has
                 * this type.
                 */
                public static class ChildSentencesBeanX {
                    private String voice;
                    private String en;
                    private String sentenceId;
                    private String unitId;
                    private String playTime;
                    private String cn;
                    /**
                     * Wildcard element type: entries can only be read as Object.
                     */
                    private List<?> otherAudios;
                    private List<String> sentenceTypes;

                    public String getVoice() {
                        return voice;
                    }

                    public void setVoice(String voice) {
                        this.voice = voice;
                    }

                    public String getEn() {
                        return en;
                    }

                    public void setEn(String en) {
                        this.en = en;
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

                    public String getPlayTime() {
                        return playTime;
                    }

                    public void setPlayTime(String playTime) {
                        this.playTime = playTime;
                    }

                    public String getCn() {
                        return cn;
                    }

                    public void setCn(String cn) {
                        this.cn = cn;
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

                /**
                 * Five int counters that can cross a Parcel. Each is written as one 4-byte int, so
                 * an instance adds 20 bytes of values to the parcel.
                 */
                public static class TypeNumMapBeanX implements Parcelable {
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

                    /**
                     * Zero means the written content holds no file descriptors.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes the five counters in declaration order. The Parcel constructor below
                     * reads them back in exactly this order, so reordering one side alone would
                     * put each value into the wrong field without any error.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.gdxl);
                        dest.writeInt(this.zztl);
                        dest.writeInt(this.qwbs);
                        dest.writeInt(this.qwgd);
                        dest.writeInt(this.qwld);
                    }

                    /**
                     * No-arg constructor kept alongside the Parcel one, so instances can be built
                     * empty and filled by setters.
                     */
                    public TypeNumMapBeanX() {
                    }

                    /**
                     * Reads the five ints in the order writeToParcel wrote them. Protected, so
                     * outside the package or subclasses it is reached only through CREATOR.
                     */
                    protected TypeNumMapBeanX(Parcel in) {
                        this.gdxl = in.readInt();
                        this.zztl = in.readInt();
                        this.qwbs = in.readInt();
                        this.qwgd = in.readInt();
                        this.qwld = in.readInt();
                    }

                    /**
                     * Parcel rebuilds this type through a public static field that must be named
                     * CREATOR. Renaming or removing it makes readParcelable fail to unmarshal this
                     * type.
                     */
                    public static final Parcelable.Creator<TypeNumMapBeanX> CREATOR = new Parcelable.Creator<TypeNumMapBeanX>() {
                        @Override
                        public TypeNumMapBeanX createFromParcel(Parcel source) {
                            return new TypeNumMapBeanX(source);
                        }

                        @Override
                        public TypeNumMapBeanX[] newArray(int size) {
                            return new TypeNumMapBeanX[size];
                        }
                    };
                }

                /**
                 * Five-string sentence record that can cross a Parcel. It differs from
                 * UnitBaseInfoBean.SentenceBeanX, which has only voice and playTime and no Parcel
                 * support.
                 */
                public static class SentenceBean implements Parcelable {
                    private String voice;
                    private String en;
                    private String sentenceId;
                    private String unitId;
                    private String playTime;

                    public String getVoice() {
                        return voice;
                    }

                    public void setVoice(String voice) {
                        this.voice = voice;
                    }

                    public String getEn() {
                        return en;
                    }

                    public void setEn(String en) {
                        this.en = en;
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

                    public String getPlayTime() {
                        return playTime;
                    }

                    public void setPlayTime(String playTime) {
                        this.playTime = playTime;
                    }


                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * writeString accepts null, and readString returns null for it, so unset
                     * fields survive the round trip as null rather than becoming empty strings.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.voice);
                        dest.writeString(this.en);
                        dest.writeString(this.sentenceId);
                        dest.writeString(this.unitId);
                        dest.writeString(this.playTime);
                    }

                    public SentenceBean() {
                    }

                    /**
                     * Reads the five strings in the same order writeToParcel wrote them: voice,
                     * en, sentenceId, unitId, playTime.
                     */
                    protected SentenceBean(Parcel in) {
                        this.voice = in.readString();
                        this.en = in.readString();
                        this.sentenceId = in.readString();
                        this.unitId = in.readString();
                        this.playTime = in.readString();
                    }

                    /**
                     * Required public static CREATOR through which readParcelable in SectionsBean
                     * rebuilds a SentenceBean.
                     */
                    public static final Parcelable.Creator<SentenceBean> CREATOR = new Parcelable.Creator<SentenceBean>() {
                        @Override
                        public SentenceBean createFromParcel(Parcel source) {
                            return new SentenceBean(source);
                        }

                        @Override
                        public SentenceBean[] newArray(int size) {
                            return new SentenceBean[size];
                        }
                    };
                }

                /**
                 * No file descriptors are written, so 0 is returned.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The write order here is not the field declaration order (isCheck comes first),
                 * and only its agreement with the Parcel constructor matters. For example,
                 * swapping the two writeByte calls for isFollowRead and isListenAndTalk without
                 * changing the reader would make a section with isFollowRead=true,
                 * isListenAndTalk=false read back with the two values exchanged, and no exception
                 * would be thrown.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Parcel has no direct boolean write here, so each flag becomes one byte, 1
                    // for true and 0 for false. The reader maps any nonzero byte back to true.
                    dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
                    // writeParcelable records the class name before the contents, and a null
                    // sentence is written as a null marker that readParcelable turns back into
                    // null.
                    dest.writeParcelable(this.sentence, flags);
                    dest.writeByte(this.isFollowRead ? (byte) 1 : (byte) 0);
                    dest.writeParcelable(this.typeNumMap, flags);
                    dest.writeByte(this.isListenAndTalk ? (byte) 1 : (byte) 0);
                    // Strings follow the nested objects. Each may be null and reads back as null.
                    dest.writeString(this.sentenceId);
                    dest.writeString(this.id);
                    dest.writeString(this.title);
                    // Writes the element count and then each element. A null list is written as
                    // count -1, which createTypedArrayList reads back as null and not as an empty
                    // list.
                    dest.writeTypedList(this.childSentences);
                }

                /**
                 * Empty constructor for building sections by setters. All flags start false and
                 * all references null.
                 */
                public SectionsBean() {
                }

                /**
                 * Mirror of writeToParcel: every read here must match the write at the same
                 * position, in both order and kind (byte, Parcelable, String, typed list).
                 */
                protected SectionsBean(Parcel in) {
                    // Decodes the flag byte written first: byte 1 gives true, byte 0 gives false.
                    this.isCheck = in.readByte() != 0;
                    // Passes this type's class loader so the class name stored by writeParcelable
                    // can be resolved. Without it the default loader may not find classes of this
                    // app.
                    this.sentence = in.readParcelable(SentenceBean.class.getClassLoader());
                    this.isFollowRead = in.readByte() != 0;
                    this.typeNumMap = in.readParcelable(TypeNumMapBeanX.class.getClassLoader());
                    this.isListenAndTalk = in.readByte() != 0;
                    this.sentenceId = in.readString();
                    this.id = in.readString();
                    this.title = in.readString();
                    // Rebuilds the list with the element type's CREATOR. The stored count decides
                    // the size, and -1 yields null.
                    this.childSentences = in.createTypedArrayList(SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean.CREATOR);
                }

                /**
                 * Public static CREATOR through which Parcel, Bundle and Intent rebuild sections,
                 * including the ArrayList held in UnitBean.sections.
                 */
                public static final Parcelable.Creator<SectionsBean> CREATOR = new Parcelable.Creator<SectionsBean>() {
                    @Override
                    public SectionsBean createFromParcel(Parcel source) {
                        return new SectionsBean(source);
                    }

                    @Override
                    public SectionsBean[] newArray(int size) {
                        return new SectionsBean[size];
                    }
                };
            }
        }

    }
}
