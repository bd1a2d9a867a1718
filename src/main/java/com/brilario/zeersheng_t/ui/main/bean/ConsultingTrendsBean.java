package com.brilario.zeersheng_t.ui.main.bean;

/**
 * One point of the consulting-cost trend chart: x label and cost.
 */
public class ConsultingTrendsBean {
    private String name;
    /**
     * A float keeps about seven significant digits, so whole-unit costs above 16777216 lose
     * precision.
     */
    private float cost;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }
}
