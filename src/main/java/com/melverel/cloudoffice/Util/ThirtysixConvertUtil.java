package com.melverel.cloudoffice.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirtysixConvertUtil {
	
	/**
	 * Maps "0"–"35" to digits 0–9 and letters A–Z.
	 */
	static Map DIGIT_MAP = new HashMap();
	static {
		for (int i = 0; i <= 9; i++) {
			DIGIT_MAP.put(String.valueOf(i), String.valueOf(i));
		}
		for (int i = 65; i <= 90; i++) {
			DIGIT_MAP.put(String.valueOf(i - 55), String.valueOf((char) i));
		}
		System.out.println(DIGIT_MAP);
	}
	
	public  static  String encodeBase36(long number) {
        StringBuffer result = new  StringBuffer();
		try {
			List list = new ArrayList();

			// Zero and negatives produce no digits, so they encode to an empty string.
			while ( number > 0 ) {
			    list.add( number%36 );
			    number = number / 36 ;   
			} 

			for (int i = list.size() -1; i >= 0; i--) {
				result.append((String) DIGIT_MAP.get(String.valueOf(list.get(i))));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Output is lower-case, e.g. 71 becomes "1z".
        return result.toString().toLowerCase();
    }
 
    public  static  long decodeBase36(String number) {
        // Parses as int, so values above Integer.MAX_VALUE throw NumberFormatException.
        // decodeBase36Long handles larger ones.
        return  Integer.parseInt(number, 36);
    }
    
    public  static  long decodeBase36Long(String number) {
        return  Long.parseLong(number, 36);
    }
}
