/*
 * Plain holder for fields read from a BLE advertisement, filled through setters and read through
 * getters. No value is checked or converted. toString includes every field except the licence, so
 * logging an instance leaves the licence out.
 */
package com.zalverio.audio.data;

/**
 * What a device's BLE advertisement tells: product and brand ids, licence, the classic (EDR) MAC
 * and whether that link is connected (1).
 */
public final class BleAdvMsg {
    private int pid;
    private int bid;
    private String license;
    private String edrMac;
    /**
     * The class comment gives 1 as connected; any other value is stored as given.
     */
    private int edrConnectState;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getEdrMac() {
        return edrMac;
    }

    public void setEdrMac(String edrMac) {
        this.edrMac = edrMac;
    }

    public int getEdrConnectState() {
        return edrConnectState;
    }

    public void setEdrConnectState(int edrConnectState) {
        this.edrConnectState = edrConnectState;
    }

    @Override
    public String toString() {
        return "BleAdvMsg{pid=" + pid + ", bid=" + bid + ", edrMac=" + edrMac + ", edrConnectState=" + edrConnectState + "}";
    }
}
