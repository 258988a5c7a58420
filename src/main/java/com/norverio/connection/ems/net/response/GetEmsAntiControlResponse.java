/*
 * Holds the anti, antiAdj and antiMax values for the device identified by emsSn, together with an
 * enable flag and two had* flags. Each int flag is paired with a boolean helper.
 */
package com.norverio.connection.ems.net.response;

public class GetEmsAntiControlResponse {
    private String anti;

    /**
     * The anti values stay strings, so comparing antiAdj with antiMax needs parsing first.
     */
    private String antiAdj;
    private String emsSn;
    private int enable;
    private String antiMax;
    private int hadDrmEnable;
    private int hadRcrEnable;

    public String getAnti() {
        return anti;
    }

    public void setAnti(String anti) {
        this.anti = anti;
    }

    public String getAntiAdj() {
        return antiAdj;
    }

    public void setAntiAdj(String antiAdj) {
        this.antiAdj = antiAdj;
    }

    public String getEmsSn() {
        return emsSn;
    }

    public void setEmsSn(String emsSn) {
        this.emsSn = emsSn;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
    /**
     * All three boolean helpers here follow the same rule: true only for exactly 1, false for 0
     * and every other value.
     */
    public boolean isEnable() {
        return 1 == enable;
    }
    public String getAntiMax() {
        return antiMax;
    }

    public void setAntiMax(String antiMax) {
        this.antiMax = antiMax;
    }

    public int getHadDrmEnable() {
        return hadDrmEnable;
    }

    public void setHadDrmEnable(int hadDrmEnable) {
        this.hadDrmEnable = hadDrmEnable;
    }

    public int getHadRcrEnable() {
        return hadRcrEnable;
    }

    public void setHadRcrEnable(int hadRcrEnable) {
        this.hadRcrEnable = hadRcrEnable;
    }

    public boolean isDrmEnable() {
        return 1 == hadDrmEnable;
    }
    public boolean isRcrEnable() {
        return 1 == hadRcrEnable;
    }
}
