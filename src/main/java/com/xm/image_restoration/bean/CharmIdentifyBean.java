/*
 * Gson target for the face answer: each data entry wraps a face attributes object holding beauty,
 * age and gender as ints. A missing object leaves getFaceAttributesInfo null, and missing numbers
 * read 0.
 */
package com.xm.image_restoration.bean;

import java.util.List;

/**
 * PICTURE_ANALYSIS type 11: the face attributes of the picture.
 */
public class CharmIdentifyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private FaceAttributesInfoBean faceAttributesInfo;

        public FaceAttributesInfoBean getFaceAttributesInfo() {
            return faceAttributesInfo;
        }

        public static class FaceAttributesInfoBean {
            /**
             * Whole numbers only; a fractional value in the JSON fails to parse.
             */
            private int beauty;
            private int age;
            private int gender;

            public int getBeauty() {
                return beauty;
            }

            public int getAge() {
                return age;
            }

            public int getGender() {
                return gender;
            }
        }
    }
}
