/*
 * Holds three strings, schoolName, collegeName and sourceMaterial, each with a plain getter and
 * setter. Gson fills them by field name, and nothing checks their contents.
 */
package com.brilario.zeersheng_t.ui.main.bean;

public class ConsultationMaterialsBean {
    private String schoolName;
    private String collegeName;
    private String sourceMaterial;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getSourceMaterial() {
        return sourceMaterial;
    }

    public void setSourceMaterial(String sourceMaterial) {
        this.sourceMaterial = sourceMaterial;
    }
}
