package com.zalverio.audio.data;

/**
 * Battery levels of the left and right earbud and of the case, in percent.
 */
public final class BatteryInfo {
    private int leftBattery;
    private int rightBattery;
    private int caseBattery;

    public int getLeftBattery() {
        return leftBattery;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public int getCaseBattery() {
        return caseBattery;
    }

    public void setCaseBattery(int caseBattery) {
        this.caseBattery = caseBattery;
    }
}
