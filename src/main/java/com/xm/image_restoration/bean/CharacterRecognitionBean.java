/*
 * Gson target for the figure answer: data holds entries with a name, a basicInfo text and a list
 * of labels. Lists absent from the JSON stay null, so callers must check them before use.
 */
package com.xm.image_restoration.bean;

import java.util.List;

/**
 * PICTURE_ANALYSIS type 16: the public figure found in the picture.
 */
public class CharacterRecognitionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String basicInfo;
        private List<LabelsBean> labels;

        public String getName() {
            return name;
        }

        public String getBasicInfo() {
            return basicInfo;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        /**
         * Each label pairs a first and a second text; either is null when the JSON omits it.
         */
        public static class LabelsBean {
            private String firstLabel;
            private String secondLabel;

            public String getFirstLabel() {
                return firstLabel;
            }

            public String getSecondLabel() {
                return secondLabel;
            }
        }
    }
}
