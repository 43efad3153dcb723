package com.zalverio.audio.data.response;

import java.util.List;

/**
 * A product of the list, also the firmware check reply (firmwareVersion and the file at filePath).
 */
public class ProductInfo {
    private String name;
    private List<String> image;
    private String instructionsPage;
    private String firmwareVersion;
    private String filePath;

    public String getName() {
        return name;
    }

    public List<String> getImage() {
        return image;
    }

    public String getInstructionsPage() {
        return instructionsPage;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getFilePath() {
        return filePath;
    }
}
