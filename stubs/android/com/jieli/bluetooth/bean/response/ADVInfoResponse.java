// Stand-in for the JieLi RCSP SDK (not served): the earbuds' settings and battery levels.
package com.jieli.bluetooth.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain mutable holder of left, right and case battery levels, work mode and key settings; fields
 * start at zero and an empty key list, and no setter checks its value.
 */
public class ADVInfoResponse {
    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private int chargingBinQuantity;
    private int workModel;
    private List<KeySettings> keySettingsList = new ArrayList<>();

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public void setLeftDeviceQuantity(int value) {
        leftDeviceQuantity = value;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public void setRightDeviceQuantity(int value) {
        rightDeviceQuantity = value;
    }

    public int getChargingBinQuantity() {
        return chargingBinQuantity;
    }

    public void setChargingBinQuantity(int value) {
        chargingBinQuantity = value;
    }

    public int getWorkModel() {
        return workModel;
    }

    public void setWorkModel(int value) {
        workModel = value;
    }

    public List<KeySettings> getKeySettingsList() {
        return keySettingsList;
    }

    public void setKeySettingsList(List<KeySettings> list) {
        keySettingsList = list;
    }

    @Override
    public String toString() {
        return "ADVInfoResponse{left=" + leftDeviceQuantity + ", right=" + rightDeviceQuantity
                + ", case=" + chargingBinQuantity + ", workModel=" + workModel + ", keys=" + keySettingsList + "}";
    }

    public static class KeySettings {
        private int keyNum;
        private int action;
        private int function;

        public int getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public int getFunction() {
            return function;
        }

        public void setFunction(int function) {
            this.function = function;
        }

        @Override
        public String toString() {
            return "KeySettings{keyNum=" + keyNum + ", action=" + action + ", function=" + function + "}";
        }
    }
}
