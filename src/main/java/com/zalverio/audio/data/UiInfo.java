/*
 * Mutable holder for four gesture-to-function choices, one field per gesture, each read and
 * written through its own getter and setter. Nothing is set on construction, so each gesture reads
 * null until its setter is called, and a setter accepts null to clear a choice. No check ties the
 * four values together, so the same function may sit on several gestures.
 */
package com.zalverio.audio.data;

import options.KeyUiFunction;

/**
 * The functions the device's key settings assign to the left earbud's gestures.
 */
public final class UiInfo {
    private KeyUiFunction leftOneClickFunction;
    private KeyUiFunction leftTwoClickFunction;
    private KeyUiFunction leftThreeClickFunction;
    private KeyUiFunction leftLongClickFunction;

    public KeyUiFunction getLeftOneClickFunction() {
        return leftOneClickFunction;
    }

    public void setLeftOneClickFunction(KeyUiFunction function) {
        this.leftOneClickFunction = function;
    }

    public KeyUiFunction getLeftTwoClickFunction() {
        return leftTwoClickFunction;
    }

    public void setLeftTwoClickFunction(KeyUiFunction function) {
        this.leftTwoClickFunction = function;
    }

    public KeyUiFunction getLeftThreeClickFunction() {
        return leftThreeClickFunction;
    }

    public void setLeftThreeClickFunction(KeyUiFunction function) {
        this.leftThreeClickFunction = function;
    }

    public KeyUiFunction getLeftLongClickFunction() {
        return leftLongClickFunction;
    }

    public void setLeftLongClickFunction(KeyUiFunction function) {
        this.leftLongClickFunction = function;
    }
}
