/*
 * One SeriousIllnessGuaranteeAdapter page: the text is an image address when type is 1, HTML
 * otherwise.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

public class SeriousIllnessGuaranteeBean {
    private String seriousIllnessGuarantee;
    /**
     * An unset type stays 0, which the adapter treats as HTML.
     */
    private int type;

    public String getSeriousIllnessGuarantee() {
        return seriousIllnessGuarantee;
    }

    public void setSeriousIllnessGuarantee(String seriousIllnessGuarantee) {
        this.seriousIllnessGuarantee = seriousIllnessGuarantee;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
