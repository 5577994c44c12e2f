/*
 * Fields are looked up by language name, so renaming one breaks AppUtils.getFieldForLanguage for
 * that language.
 */
package com.learn.language.dto;

/**
 * One phrase: its English text and its text for each language that AppUtils.getFieldForLanguage
 * reads by field name. A name with "1" is that language's non-English reading.
 */
public class DetailDTO extends BaseData {
    /**
     * AppUtils.indexOfId returns the first list position holding this id.
     */
    public int id;
    /**
     * Fallback: a language with no field, such as greek, reads this text.
     */
    public String english;
    public String finnish;
    public String finnish1;
    public String hungarian;
    public String hungarian1;
    public String italian;
    public String italian1;
    public String norwegian;
    public String norwegian1;
    public String polish;
    public String polish1;
    public String portuguese;
    public String portuguese1;
    public String romanian;
    public String romanian1;
    public String turkish;
    public String turkish1;
    public String vietnamese;
    public String vietnamese1;
}
