package com.hx.lib_common.bean;

/**
 * An icon and a name: a caption line, an option or a recognition result row.
 */
public class PictureTypeBean {
    public int itemIcon;
    private final String itemName;

    public PictureTypeBean(int itemIcon, String itemName) {
        this.itemIcon = itemIcon;
        this.itemName = itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemName() {
        return itemName;
    }
}
