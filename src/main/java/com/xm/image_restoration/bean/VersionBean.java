package com.xm.image_restoration.bean;

/**
 * CHECK_UPDATES: code "1" is the latest version, "2" a newer one with its name, notes and address.
 */
public class VersionBean {
    private String code;
    private String editionName;
    private String editionContent;
    private String address;

    public String getCode() {
        return code;
    }

    public String getEditionName() {
        return editionName;
    }

    public String getEditionContent() {
        return editionContent;
    }

    public String getAddress() {
        return address;
    }
}
