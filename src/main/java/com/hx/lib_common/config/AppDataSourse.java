/*
 * Supplies fixed display data as lists pairing drawable resource IDs from R.mipmap with label
 * strings. Each static method builds and returns a new ArrayList on every call, so calls share no
 * state and a caller can change its list without affecting later calls. The methods do not depend
 * on each other and can be called in any order. Order inside a list matters, because entries come
 * back in the order they are added and some lists line up with each other by index.
 */
package com.hx.lib_common.config;

import com.hx.lib_common.R;
import com.hx.lib_common.bean.MineBean;
import com.hx.lib_common.bean.PictureTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factory methods and no fields, and nothing caches a result, so repeated calls
 * allocate new lists and new bean objects.
 */
public class AppDataSourse {

    /**
     * Returns seven entries. The third constructor argument is an empty string in every one, and
     * four entries reuse the ic_log_out icon, so for most rows the label is the only field that
     * tells them apart.
     */
    public static List<MineBean> mineData() {
        List<MineBean> mineBeans = new ArrayList<>();
        // The first two labels carry their contact values inside the text itself, so changing a
        // value means editing the whole string.
        mineBeans.add(new MineBean(R.mipmap.ic_my_service, "客服QQ：10000001", ""));
        mineBeans.add(new MineBean(R.mipmap.ic_log_out, "客服电话：10000000000", ""));

        mineBeans.add(new MineBean(R.mipmap.ic_log_out, "活动福利", ""));
        mineBeans.add(new MineBean(R.mipmap.ic_log_out, "填写邀请码", ""));
        mineBeans.add(new MineBean(R.mipmap.ic_my_feedback, "意见反馈", ""));
        mineBeans.add(new MineBean(R.mipmap.ic_my_about_us, "关于我们", ""));
        mineBeans.add(new MineBean(R.mipmap.ic_log_out, "注销账号", ""));
        return mineBeans;
    }

    /**
     * 首页图片数据
     */
    public static List<Integer> homePictureData() {
        // Holds eight drawable IDs and no labels, so an item's list index is its only identity;
        // inserting or reordering an entry changes what every later index refers to.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_hb_home);
        list.add(R.mipmap.ic_kzrl_home);
        list.add(R.mipmap.ic_rldb_home);
        list.add(R.mipmap.ic_lbjc_home);
        list.add(R.mipmap.ic_rxnl_home);
        list.add(R.mipmap.ic_rxxb_home);
        list.add(R.mipmap.ic_gzrwsb_home);
        list.add(R.mipmap.ic_qcsb_home);
        return list;
    }


    /**
     * Each caption method returns PictureTypeBean pairs of an icon resource and a description
     * sentence. They differ only in how many entries they add, from one (caption4Data) to five
     * (caption5Data, caption9Data).
     */
    public static List<PictureTypeBean> caption0Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "智能识别黑白图像内容并填充色彩"));
        list.add(new PictureTypeBean(R.mipmap.icon_repair, "增强肖像的细节和质感"));
        list.add(new PictureTypeBean(R.mipmap.icon_eliminate, "消除照片中的噪点"));
        // The size limit here is display text only, and nothing in this class checks an image
        // against it.
        list.add(new PictureTypeBean(R.mipmap.icon_size, "最大边不超过4096像素"));
        return list;
    }

    /**
     * 黑白上色说明数据
     */
    public static List<PictureTypeBean> caption2Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "智能识别黑白图像内容并填充色彩"));
        list.add(new PictureTypeBean(R.mipmap.icon_picture, "高质量照片产生更好的结果"));
        list.add(new PictureTypeBean(R.mipmap.icon_mobile_phone, "适用于手机拍摄的照片"));
        // By the text's own numbers, a 2x enlargement capped at 2880 pixels means the longest
        // input edge that doubles within the cap is 1440 pixels.
        list.add(new PictureTypeBean(R.mipmap.icon_size, "尺寸放大2倍,最大边不超过2880像素"));
        return list;
    }

    /**
     * 图像去雾说明数据
     */
    public static List<PictureTypeBean> caption4Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        // This list wraps a single short label, so code that iterates it gets exactly one row.
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "图像去雾"));
        return list;
    }

    /**
     * 画质提升说明数据
     */
    public static List<PictureTypeBean> caption5Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "自动提升图片画质以获得更柔和的图片"));
        list.add(new PictureTypeBean(R.mipmap.icon_picture, "适用于大多数类型的手机拍摄或互联网照片,尤其是低分辨率和模糊的照片"));
        list.add(new PictureTypeBean(R.mipmap.icon_repair, "增强肖像的细节和质感"));
        list.add(new PictureTypeBean(R.mipmap.icon_eliminate, "消除照片中的噪点"));
        // The same arithmetic applies: with a 2x enlargement and a 4096-pixel cap, the largest
        // longest edge that fits is 2048 pixels.
        list.add(new PictureTypeBean(R.mipmap.icon_size, "尺寸放大2倍,最大边不超过4096像素"));
        return list;
    }

    /**
     * 图像无损放大说明数据
     */
    public static List<PictureTypeBean> caption6Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "图像无损放大"));
        return list;
    }

    /**
     * 拉伸图像恢复说明数据
     */
    public static List<PictureTypeBean> caption7Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "拉伸图像恢复"));
        return list;
    }

    public static List<PictureTypeBean> caption9Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "一次性获得更多可能更好的增强效果"));
        list.add(new PictureTypeBean(R.mipmap.icon_picture, "适合常见的照片与网络图片、视频截图"));
        list.add(new PictureTypeBean(R.mipmap.icon_repair, "修复轻微模糊的人像,或者拍照模糊的人像"));
        list.add(new PictureTypeBean(R.mipmap.icon_eliminate, "消除照片中的噪点"));
        list.add(new PictureTypeBean(R.mipmap.icon_size, "尺寸放大2倍,最大边不超过4096像素"));
        return list;
    }

    public static List<PictureTypeBean> caption11Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "一键识别人像年龄、魅力值等人像属性信息"));
        list.add(new PictureTypeBean(R.mipmap.icon_generate, "一次生成多个人像属性信息"));
        list.add(new PictureTypeBean(R.mipmap.icon_picture, "适合常见的照片与网络图片、视频截图"));
        return list;
    }

    public static List<PictureTypeBean> caption12Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "检测两张口罩人脸图片相似度"));
        return list;
    }

    public static List<PictureTypeBean> caption13Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "两张人脸进行 1：1 比对，得到人脸相似度"));
        return list;
    }

    public static List<PictureTypeBean> caption16Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "准确识别出图像中的一个或多个公众人物信息"));
        list.add(new PictureTypeBean(R.mipmap.icon_generate, "识别图片中的一个或多个公众人物信息"));
        list.add(new PictureTypeBean(R.mipmap.icon_picture, "适合常见的照片与网络图片、视频截图"));
        return list;
    }

    public static List<PictureTypeBean> caption17Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.icon_explain, "一键识别出图中汽车信息"));
        list.add(new PictureTypeBean(R.mipmap.icon_generate, "获取汽车品牌、型号、颜色等信息"));
        list.add(new PictureTypeBean(R.mipmap.icon_picture, "适合常见的照片与网络图片、视频截图"));
        return list;
    }


    /**
     * Adds nine entries. The first uses ic_select_conditions and the other eight use
     * ic_unselected_condition, so the first item starts with a different icon from the rest. The
     * labels line up by index with the nine style names in styleData, for example index 0 here
     * with "color_pencil" there and index 8 with "lavender".
     */
    public static List<PictureTypeBean> caption1Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.ic_select_conditions, "彩色铅笔画风格"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "铅笔风格"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "彩色糖块油画风格"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "哥特油画风格"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "卡通画风格"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "呐喊油画风格"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "奇异油画风格"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "神奈川冲浪里油画风格"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "薰衣草油画风格"));
        return list;
    }

    /**
     * Has the same length and order as caption1Data. The second field holds lowercase identifiers
     * rather than display text, and each is paired with ic_style_N, where N is its index plus one.
     */
    public static List<PictureTypeBean> styleData() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.ic_style_1, "color_pencil"));
        list.add(new PictureTypeBean(R.mipmap.ic_style_2, "pencil"));
        list.add(new PictureTypeBean(R.mipmap.ic_style_3, "warm"));
        list.add(new PictureTypeBean(R.mipmap.ic_style_4, "gothic"));
        list.add(new PictureTypeBean(R.mipmap.ic_style_5, "cartoon"));
        list.add(new PictureTypeBean(R.mipmap.ic_style_6, "scream"));
        list.add(new PictureTypeBean(R.mipmap.ic_style_7, "mononoke"));
        list.add(new PictureTypeBean(R.mipmap.ic_style_8, "wave"));
        list.add(new PictureTypeBean(R.mipmap.ic_style_9, "lavender"));
        return list;
    }

    /**
     * Eight numeric strings from "10" to "80" in steps of ten. They are stored as text, so a
     * consumer that needs a number must parse them, and only index 0 ("10") gets the
     * ic_select_conditions icon.
     */
    public static List<PictureTypeBean> caption14Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.ic_select_conditions, "10"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "20"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "30"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "40"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "50"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "60"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "70"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "80"));
        return list;
    }

    /**
     * Two entries. Index 0, the female label, carries the differing first icon, the same pattern
     * as caption1Data and caption14Data.
     */
    public static List<PictureTypeBean> caption15Data() {
        List<PictureTypeBean> list = new ArrayList<>();
        list.add(new PictureTypeBean(R.mipmap.ic_select_conditions, "女"));
        list.add(new PictureTypeBean(R.mipmap.ic_unselected_condition, "男"));
        return list;
    }
}
