// Stand-in for the JieLi RCSP SDK (not served): firmware and phone-call state of the connected earbuds.
package com.jieli.bluetooth.bean.device;

public class DeviceInfo {
    private final String versionName;
    private final int phoneStatus;

    public DeviceInfo(String versionName, int phoneStatus) {
        this.versionName = versionName;
        this.phoneStatus = phoneStatus;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getPhoneStatus() {
        return phoneStatus;
    }
}
