/*
 * Plain holder that pairs a type and a distribution text with the list of per-major
 * ProfessionalDistributionBean entries, with no logic beyond getters and setters.
 */
package com.brilario.zeersheng_t.ui.main.bean;

import java.util.List;

public class ProfessionalDistribution {
    private String type;
    private String distribution;
    /**
     * Null until setMajorDistributionList is called; nothing here supplies an empty list.
     */
    private List<ProfessionalDistributionBean> majorDistributionList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public List<ProfessionalDistributionBean> getMajorDistributionList() {
        return majorDistributionList;
    }

    public void setMajorDistributionList(List<ProfessionalDistributionBean> majorDistributionList) {
        this.majorDistributionList = majorDistributionList;
    }
}
