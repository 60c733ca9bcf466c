/*
 * String helpers: isEmpty treats null and zero-length as empty, and countMatches returns 0 for
 * such input.
 */
package com.velviria.icici.bank.imobile.welrolixNew;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImbStringUtil {
	public static int countMatches(String str, String sub) {
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        // sub is compiled as a regex, so "." matches any character; matches do not overlap, so
        // "aa" in "aaa" counts 1.
        Pattern mGroupPattern = Pattern.compile(sub);
        Matcher mMatcher = mGroupPattern.matcher(str);
        int strCount = 0;
        while(true) {
            if (!mMatcher.find())
                break;

            strCount++;
        }
        return strCount;
    }

	public static boolean isEmpty(String mStr){
		return (mStr == null || mStr.length() == 0);
	}
}
