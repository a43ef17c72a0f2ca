/*
 * Gson target for the car answer: data lists one entry per result, each with brand, serial, type
 * and colour strings. data stays null when the JSON lacks it, and so does any missing string.
 */
package com.xm.image_restoration.bean;

import java.util.List;

/**
 * PICTURE_ANALYSIS type 17: the car in the picture.
 */
public class AutoRecognitionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String brand;
        private String serial;
        private String type;
        private String color;

        public String getBrand() {
            return brand;
        }

        public String getSerial() {
            return serial;
        }

        public String getType() {
            return type;
        }

        public String getColor() {
            return color;
        }
    }
}
