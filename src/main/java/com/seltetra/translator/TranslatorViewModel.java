/*
 * Holds two source-language strings with getters and setters; the constructor takes the "_lan"
 * value first and the key second, the reverse of the field order.
 */
package com.seltetra.translator;

public class TranslatorViewModel {
    String sourceLanguageKey;
    String sourceLanguageKeyLan;

    public TranslatorViewModel(String sourceLanguageKey_lan, String sourceLanguageKey) {
        this.sourceLanguageKey = sourceLanguageKey;
        this.sourceLanguageKeyLan = sourceLanguageKey_lan;
    }

    public String getSourceLanguageListKey_lan() {
        return sourceLanguageKeyLan;
    }

    public String getSourceLanguageList_key() {
        return sourceLanguageKey;
    }

    /**
     * Returns the same field as getSourceLanguageList_key, so the two getters always agree.
     */
    public String getSourceLanguageKey() {
        return sourceLanguageKey;
    }


    public void setSourceLanguageListKey_lan(String sourceLanguageKey_lan) {
        sourceLanguageKeyLan = sourceLanguageKey_lan;
    }

    public void setSourceLanguageList_key(String sourceLanguageKey) {
        this.sourceLanguageKey = sourceLanguageKey;
    }


}
