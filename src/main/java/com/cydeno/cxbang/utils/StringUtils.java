/*
 * Static helpers for emptiness checks, lenient number parsing and display formatting. Several of
 * them decide emptiness through isEmpty. Decimal arithmetic builds BigDecimal values from the
 * input strings and converts to double or plain text only at the end. The grouped money and
 * percent formats split at the dot, format just the integer part and append the fraction text.
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class StringUtils {

	public static boolean isEmpty(String str) {
		// Besides null and "", the four-letter text "null" also counts as empty.
		if (str == null || str.equals("")||str.equals("null")) {
			return true;
		}
		return false;
	}
	
	
	/** 
	 * 将TextView的文本转换为double，文本为空时提示str并返回-1
	 * @param context
	 * @param tv
	 * @param str
	 * @return double
	 */
	public static double textToDouble(Context context, TextView tv, String str){
		if(tv!=null){
			String strTxt = tv.getText().toString();
			if (!isEmpty(strTxt)) {
				// Non-empty text is parsed as it stands. Text that is not a number makes
				// Double.valueOf throw NumberFormatException instead of returning -1.
				return Double.valueOf(strTxt);
			}else{
				Toast.makeText(context, ""+str, Toast.LENGTH_SHORT).show();
				return -1;
			}
		}else{
			Toast.makeText(context, "没有获取控件", Toast.LENGTH_SHORT).show();
			return -1;
		}
	}
	
	
	/** 匹配手机号码*/
	public static boolean checkCellPhoneNumber(String cardNumber) {
		// The pattern is eleven digits: a 1, then one digit from 3 to 9, then nine more. matches
		// needs the whole string to fit, so "13000000000" passes, while "12000000000" or any
		// 12-digit string fails.
		String str = "[1][3-9]\\d{9}";// 定义正则表达式
		// 判断手机号是否是13至19开头的
		if (cardNumber.matches(str)) {
			return true;
		} else {
			return false;
		}
	}
	
	

	/** 
	 * 说明：对某个值如果为null时默认给defaultStr
	 * @param checkStr 
	 * @param defaultStr
	 * @return String
	 */
	public static String isShowContent(String checkStr,String defaultStr)
	{
		if(!isEmpty(checkStr))
		return checkStr;
		else
			return defaultStr;
	}
	
	public static boolean equals(String a, String b) {

		if (a == null) {
			return b == null;
		} else {
			return a.equals(b);
		}
	}
	
	/**
	 * 讲String类型转换成int页不会进行崩溃
	 * 
	 * @param source
	 *            数字类型的字符串
	 * @return 如果传入的是非数字字符串就返回0
	 */
	public static int stringToInt(String source) {
		// Integer.parseInt throws NumberFormatException for null, empty text, decimals such as
		// "1.5" and values outside the int range, so each of these gives 0.
		return stringToInt(source, 0);
	}
	/**
	 * 讲String类型转换成int页不会进行崩溃
	 * 
	 * @param source
	 *            数字类型的字符串
	 * @param errorValue
	 *            当传入非数字类型字符串时设定默认返回值
	 * @return 如果传入的是非数字字符串就返回errorValue
	 */
	public static int stringToInt(String source, int errorValue) {
		int returnValue = errorValue;
		try {
			returnValue = Integer.parseInt(source);
		} catch (NumberFormatException e) {
			returnValue = errorValue;
		}
		return returnValue;
	}
	
	/**
	 * 讲String类型转换成double页不会进行崩溃
	 * 
	 * @param source
	 *            数字类型的字符串
	 * @return 如果传入的是非数字字符串就返回0
	 */
	public static double stringToDouble(String source) {
		return stringToDouble(source, 0);
	}
	/**
	 * 讲String类型转换成double页不会进行崩溃
	 * 
	 * @param source
	 *            数字类型的字符串
	 * @param errorValue
	 *            当传入非数字类型字符串时设定默认返回值
	 * @return 如果传入的是非数字字符串就返回errorValue
	 */
	public static double stringToDouble(String source, int errorValue) {
		double returnValue = errorValue;
		try {
			returnValue = Double.parseDouble(source);
		} catch (NumberFormatException e) {
			returnValue = errorValue;
		}
		return returnValue;
	}
	

	/**
	 * 百分比显示，保留两位小数
	 * 
	 * @param dValue
	 * @return
	 */
	public static String formatPrecent(float dValue) {
		// The value is multiplied by 100 and always shows exactly two decimals, using the default
		// locale's percent symbols: 0.1234f gives "12.34%" and 0.5f gives "50.00%".
		NumberFormat percentInstance = NumberFormat.getPercentInstance();
		percentInstance.setMaximumFractionDigits(2);//保留两位小数
		percentInstance.setMinimumFractionDigits(2);//保留两位小数
		String str = percentInstance.format(dValue);
		return str;
	}
	public static String formatPrecent(float fValue, int val) {
		// Only a maximum is set, so trailing zeros are dropped: 0.5f with val 2 gives "50%".
		NumberFormat percentInstance = NumberFormat.getPercentInstance();
		percentInstance.setMaximumFractionDigits(val);//最多保留val位小数
		String str = percentInstance.format(fValue);
		return str;
	}
	
	
	
	/**
	 * 货币格式化
	 * @param money 货币金额
	 * @return String
	 */
	public static String intMoneyFormat(String money){
		String moneyStr = "";
		if (StringUtils.isEmpty(money)) {
			return moneyStr;
		}
		// Only the text before the first dot is grouped, with the default locale's separator. The
		// first fraction part is appended unchanged, so "1234567.891" becomes "1,234,567.891".
		String[] str = money.split("\\.");
		BigDecimal bd = new BigDecimal(str[0]);
		DecimalFormat df = new DecimalFormat(",##0");
		if (str.length==1) {
			moneyStr = df.format(bd);
		}else{
			moneyStr = df.format(bd)+"."+str[1];
		}
		return moneyStr;
	}
	
	/**
	 * 货币格式化，最多保留两位小数
	 * @param money 货币金额
	 * @return String
	 */
	public static String intMoneyFormat2(String money){
		String moneyStr = "";
		if (StringUtils.isEmpty(money)) {
			return moneyStr;
		}
		String[] str = money.split("\\.");
		BigDecimal bd = new BigDecimal(str[0]);
		DecimalFormat df = new DecimalFormat(",##0");
		if (str.length==1) {
			moneyStr = df.format(bd);
		}else{
			// The fraction is cut to at most two digits, not rounded: "1234567.891" gives
			// "1,234,567.89", and "5.1" stays "5.1".
			moneyStr = df.format(bd)+"."+str[1].substring(0, Math.min(2, str[1].length()));
		}
		return moneyStr;
	}
	
	
	/**
	 * 百分比格式化，保留len位小数
	 * @param money 数值
	 * @return String
	 */
	public static String intFormatPrecent(String money, int len){
		String moneyStr = "";
		// Adding 0.00000000 in BigDecimal pads the fraction to at least eight digits, so "12.5"
		// becomes "12.50000000" and substring(0, len) works for len up to 8. A null or non-numeric
		// input makes saddString return null, and the value falls back to zero.
		moneyStr = StringUtils.saddString(money, "0.00000000");
		if (StringUtils.isEmpty(moneyStr)) {
			moneyStr = "0.00000000";
		}
		String[] str = moneyStr.split("\\.");
		BigDecimal bd = new BigDecimal(str[0]);
		DecimalFormat df = new DecimalFormat(",##0");
		if (str.length==1) {
			moneyStr = df.format(bd)+"%";
		}else{
			moneyStr = df.format(bd)+"."+str[1].substring(0, len)+"%";
		}
		return moneyStr;
	}
	
	
	public static String saddString(String strValue1,
			String strValue2) {
		BigDecimal b1;
		BigDecimal b2;
		try {
			b1 = new BigDecimal(strValue1);
			b2 = new BigDecimal(strValue2);
			// The sum is exact in decimal, so "0.1" plus "0.2" gives "0.3". Any exception,
			// including one from a null or non-numeric argument, yields null.
			return b1.add(b2).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * 说明：将数字字符串转换为double
	 * @return
	 */
	public static double saddDouble(String strValue1) {
		BigDecimal b1 = new BigDecimal(strValue1);
		return b1.doubleValue();
	}
	
	
	/**
	 * The quotient is rounded to 34 significant digits, so "1" divided by "3" gives a result. A zero
	 * divisor gives the double result of the division (Infinity or NaN).
	 */
	public static double div(String strValue1, String strValue2){
		// "1" divided by "3" is computed as 0.333… to 34 digits and only then rounded to the
		// double 0.3333333333333333.
		BigDecimal b1 = new BigDecimal(strValue1);
		BigDecimal b2 = new BigDecimal(strValue2);
		// This is checked first because BigDecimal.divide throws ArithmeticException for a zero
		// divisor, while double division does not.
		if (b2.signum() == 0) {
			return b1.doubleValue() / b2.doubleValue();
		}
		//保留34位有效数字
		return b1.divide(b2, MathContext.DECIMAL128).doubleValue();
	}
	
	
	public static double mul(String strValue1, String strValue2){
		BigDecimal b1 = new BigDecimal(strValue1);
		BigDecimal b2 = new BigDecimal(strValue2);
		// The product is exact before the final conversion, so "0.1" times "0.2" yields the double
		// 0.02, while 0.1 * 0.2 in double arithmetic gives 0.020000000000000004.
		BigDecimal b3 = b1.multiply(b2);
		return b3.doubleValue();
	}
	
	
	/**
	 * 对比两个String类型数组，数组长度和其中的数值以及位置都一样为true,否则为false
	 */
	public static boolean isArrayEqual(String[] strArr1 ,String[] strArr2){
		//如果两个数组都为空时，返回true
		if(strArr1 == null && strArr2 == null){
			return true;
		}
		//如果只有其中一个为空，或者两个数组规模不同时返回false
		if((strArr1 == null && strArr2 != null) || (strArr1 != null && strArr2 == null)){
			return false;
		}else if(strArr1.length == strArr2.length){
			//都不为空时，比较其中每一个值是否相同
			for(int i=0; i<strArr1.length; i++){
				if(!strArr1[i].equals(strArr2[i])){
					return false;
				}else{
					continue;
				}
			}
		}else{
			return false;
		}
		
		return true;
	}
	
	
	
	/** 
	* @Title: displayDefaultValue 
	* @Description: 判断空值，为空时显示destination
	* @param source
	* @param destination
	* @return String  
	*/ 
	public static String displayDefaultValue(String source, String destination) {
		if (!isEmpty(source)) {
			return source;
		}
		return destination;
	}
	
	
	/** 
	* @Title: rightSubstr 
	* @Description: 截取右边指定位数的字符，为空时返回destination
	* @param source
	* @param len
	* @param destination
	* @return String  返回类型 
	*/ 
	public static String rightSubstr(String source, int len, String destination) {
		if (!isEmpty(source)) {
			int maxLen = source.length();
			// With "abcdef" and len 3 this returns "def"; a len at or above the length returns the
			// whole string.
			if (maxLen<=len) {
				return source;
			}else{
				return source.substring(maxLen-len);
			}
		}
		return destination;
	}
}
