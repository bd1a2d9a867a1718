/*
 * Holds an id and its list of label strings; both stay null until their setters run.
 */
package com.brilario.zeersheng_t.ui.mine.bean;

import java.util.List;

public class ConsultationEvaluationTag {
    private String id;
    private List<String> label;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
