package com.xm.image_restoration.bean;

/**
 * ALI_PAY: the signed Alipay order string in body.
 */
public class AlipayResult {
    private String body;

    public String getBody() {
        return body;
    }
}
