/*
 * Maps an integer function code to a drawable resource id, with one table for artwork backgrounds
 * and a larger one for sample pictures; codes missing from a table yield 0.
 */
package com.xm.image_restoration;

public class PictureDataSourse {
    /**
     * 根据功能代码获取图片id
     */
    public static int getArtwork(int type) {
        // Stays 0 for codes without a case, such as 1, 3, 6 to 8 and 10 and above, and Android
        // never assigns 0 as a resource id.
        int artwork = 0;
        switch (type) {
            // 黑白
            case 0:
                artwork = R.drawable.bg_black_white_artwork;
                break;

            // 动漫
            case 2:
                artwork = R.drawable.bg_anime_artwork;
                break;

            // 高清
            case 9:
                artwork = R.drawable.bg_definition_artwork;
                break;

            // Code 4 returns the same ic_picture4 drawable that getPicture returns for 4.
            case 4:
                artwork = R.drawable.ic_picture4;
                break;

            // 对比
            case 5:
                artwork = R.drawable.bg_contrast_artwork;
                break;

        }
        return artwork;
    }

    /**
     * 根据功能代码获取图片id
     */
    public static int getPicture(int type) {
        // Covers 0, 2, 4, 5, 9 and 11 through 17; getArtwork returns 0 for 11 through 17.
        int picture = 0;
        switch (type) {
            case 0:
                picture = R.drawable.ic_picture0;
                break;
            case 2:
                picture = R.drawable.ic_picture2;
                break;
            case 4:
                picture = R.drawable.ic_picture4;
                break;
            case 5:
                picture = R.drawable.ic_picture5;
                break;
            case 9:
                picture = R.drawable.ic_picture9;
                break;
            case 11:
                picture = R.drawable.ic_picture11;
                break;
            case 12:
                picture = R.drawable.ic_picture12;
                break;
            case 13:
                picture = R.drawable.ic_picture13;
                break;
            case 14:
                picture = R.drawable.ic_picture14;
                break;
            case 15:
                picture = R.drawable.ic_picture15;
                break;
            case 16:
                picture = R.drawable.ic_picture16;
                break;
            case 17:
                picture = R.drawable.ic_picture17;
                break;
        }
        return picture;
    }
}
