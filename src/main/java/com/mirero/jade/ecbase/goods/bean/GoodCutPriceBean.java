/*
 * Holds four values with plain getters and setters: a bargain URL, an integer bargain status, and
 * two double amounts for the maximum and current cut. No method checks or relates them, so an
 * unset status or amount reads as 0 and an unset URL as null.
 */
package com.mirero.jade.ecbase.goods.bean;

public class GoodCutPriceBean {
    private String bargainUrl;

    private int bargainStatus;

    private double maxCutAmount;

    private double currentCutAmount;

    public String getBargainUrl() {
        return bargainUrl;
    }

    public void setBargainUrl(String bargainUrl) {
        this.bargainUrl = bargainUrl;
    }

    public int getBargainStatus() {
        return bargainStatus;
    }

    public void setBargainStatus(int bargainStatus) {
        this.bargainStatus = bargainStatus;
    }

    public double getMaxCutAmount() {
        return maxCutAmount;
    }

    public void setMaxCutAmount(double maxCutAmount) {
        this.maxCutAmount = maxCutAmount;
    }

    public double getCurrentCutAmount() {
        return currentCutAmount;
    }

    public void setCurrentCutAmount(double currentCutAmount) {
        this.currentCutAmount = currentCutAmount;
    }
}
