// Stand-in for the JieLi RCSP SDK (not served): what one BLE advertisement of the earbuds tells.
package com.jieli.bluetooth.bean.scan;

public class BleScanMessage {
    private final int pid;
    private final int bid;
    private final String edrAddr;
    private final int edrStatus;
    private final String license;

    public BleScanMessage(int pid, int bid, String edrAddr, int edrStatus, String license) {
        this.pid = pid;
        this.bid = bid;
        this.edrAddr = edrAddr;
        this.edrStatus = edrStatus;
        this.license = license;
    }

    public int getPid() {
        return pid;
    }

    public int getBid() {
        return bid;
    }

    public String getEdrAddr() {
        return edrAddr;
    }

    public int getEdrStatus() {
        return edrStatus;
    }

    public String getLicense() {
        return license;
    }
}
