// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib, not served): the kinds of page that
// BFYMethod.openUrl opens.
package com.raldator.zh.bafenyilib.util;

public class Enum {
    public enum UrlType {
        UrlTypeUserAgreement, UrlTypePrivacy, UrlTypeFeedBack
    }
}
