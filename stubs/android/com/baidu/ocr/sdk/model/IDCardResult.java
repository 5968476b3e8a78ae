/*
 * Stand-in for the Baidu OCR SDK (see OCR): the fields of a recognised ID card. The stand-in
 * recognises nothing, so no result is ever made.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    public Word getName() { return null; }
    public Word getGender() { return null; }
    public Word getEthnic() { return null; }
    public Word getBirthday() { return null; }
    public Word getAddress() { return null; }
    public Word getIdNumber() { return null; }
    public Word getIssueAuthority() { return null; }
    public Word getSignDate() { return null; }
    public Word getExpiryDate() { return null; }

    public static class Word {
        public String getWords() { return null; }
    }
}
