/*
 * Stand-in for the speech evaluation SDK's recording settings (com.stkouyu), which Maven Central does not
 * serve: what to evaluate (core type such as "para.eval", the reference text) and where ("native"/"cloud").
 */
package com.stkouyu.setting;

public class RecordSetting {
    /**
     * coreType and coreProvideType are stored but never read. The stub engine scores every
     * recording by the same loudness and duration rule, while the SDK picks its evaluation kind
     * and its native or cloud core from them.
     */
    private final String coreType;
    private final String refText;
    private String coreProvideType = "cloud";

    public RecordSetting(String coreType, String refText) {
        this.coreType = coreType;
        this.refText = refText;
    }

    public void setCoreProvideType(String coreProvideType) {
        this.coreProvideType = coreProvideType;
    }

    public String getRefText() {
        return refText;
    }
}
