// Stand-in for Baidu Location SDK's BDAbstractLocationListener (not served by Maven): the fix callbacks.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String s, int i) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String s) {
    }

    public void onReceiveLocString(String s) {
    }

    public void onReceiveVdrLocation(BDLocation location) {
    }
}
