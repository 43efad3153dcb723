// Stand-in for the JieLi RCSP SDK (not served): the EQ modes the earbuds offer.
package com.jieli.bluetooth.bean.device.eq;

import java.util.List;

public class EqPresetInfo {
    private final List<EqInfo> eqInfos;

    public EqPresetInfo(List<EqInfo> eqInfos) {
        this.eqInfos = eqInfos;
    }

    public List<EqInfo> getEqInfos() {
        return eqInfos;
    }
}
