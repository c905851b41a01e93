/*
 * Amount helpers that take decimal strings, do BigDecimal arithmetic on them and format the
 * results for display. Most of them route input through isNumber, which accepts only non-negative
 * values with at most two decimals. In compare, add, sub and multiply, a value that fails isNumber
 * is treated as zero. Several conversions divide cent amounts by 100 and format the result with
 * thousands grouping. The TextView helpers build a "¥" string and resize its last three
 * characters, which are the decimal point and the two decimals.
 */
package com.alritia.group.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * BigDecimalUtils
 *
 */
public class BigDecimalUtils {

    /**
     * 判断mount1金额是否大于等于mount2
     *
     * @param mount1
     * @param mount2
     * @return
     */
    public static boolean compare(String mount1, String mount2) {
        try {
            // Empty strings and strings that fail isNumber count as 0, including negatives such as
            // "-5", so compare("abc", "0") is true.
            BigDecimal bd1 = new BigDecimal((TextUtils.isEmpty(mount1) || !isNumber(mount1)) ? "0" : mount1);
            BigDecimal bd2 = new BigDecimal((TextUtils.isEmpty(mount2) || !isNumber(mount2)) ? "0" : mount2);
            return bd1.compareTo(bd2) >= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean compareBig(String mount1, String mount2) {
        try {
            BigDecimal bd1 = new BigDecimal((TextUtils.isEmpty(mount1) || !isNumber(mount1)) ? "0" : mount1);
            BigDecimal bd2 = new BigDecimal((TextUtils.isEmpty(mount2) || !isNumber(mount2)) ? "0" : mount2);
            // This is a strict comparison: compareBig("1.0", "1") is false, while compare returns
            // true for the same pair.
            return bd1.compareTo(bd2) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static BigDecimal add(String v1, String v2) {
        // Invalid input silently becomes zero. The sum takes the larger scale, so "1.5" + "2.25"
        // gives 3.75.
        BigDecimal b1 = new BigDecimal((TextUtils.isEmpty(v1) || !isNumber(v1)) ? "0" : v1);
        BigDecimal b2 = new BigDecimal((TextUtils.isEmpty(v2) || !isNumber(v2)) ? "0" : v2);
        return b1.add(b2);
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static BigDecimal sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal((TextUtils.isEmpty(v1) || !isNumber(v1)) ? "0" : v1);
        BigDecimal b2 = new BigDecimal((TextUtils.isEmpty(v2) || !isNumber(v2)) ? "0" : v2);
        return b1.subtract(b2);
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static BigDecimal multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal((TextUtils.isEmpty(v1) || !isNumber(v1)) ? "0" : v1);
        BigDecimal b2 = new BigDecimal((TextUtils.isEmpty(v2) || !isNumber(v2)) ? "0" : v2);
        // The product's scale is the sum of the operand scales, so "1.5" × "2.25" gives 3.375.
        return b1.multiply(b2);
    }

    /**
     * 提供（相对）精确的乘法运算,并且定义精确到小数点以后的有效位数
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 定义精确到小数点以后的有效位数
     * @return 两个参数的积
     */
    public static BigDecimal multiplyWithScale(String v1, String v2, int scale) {
        // There is no zero fallback here. setScale rounds half up when digits would be lost:
        // 1.25 × 1.1 = 1.375 at scale 2 gives 1.38.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        b1 = b1.multiply(b2).setScale(scale, RoundingMode.HALF_UP);
        return b1;
    }

    /**
     * 提供（相对）精确的除法运算，不指定精度，
     * 除不尽时抛出异常。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static BigDecimal divide(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Without a scale, a quotient that does not terminate, such as 1 / 3, throws
        // ArithmeticException, while 1 / 4 gives 0.25.
        return b1.divide(b2);
    }

    /**
     * 提供（相对）精确的除法运算，保留1位小数并向下取整
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static BigDecimal divideWithRoundingDown(String v1, String v2) {
        // With one decimal truncated, "10" / "3" gives 3.3.
        return divideWithRoundingMode(v1, v2, 1);
    }

    /**
     * 提供（相对）精确的除法运算，并向下取整
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 精度(小数位数)
     * @return 两个参数的商
     */
    public static BigDecimal divideWithRoundingMode(String v1, String v2, int scale) {
        return divideWithRoundingModeAndScale(v1, v2, RoundingMode.DOWN, scale);
    }

    /**
     * 提供（相对）精确的除法运算, 并取整
     *
     * @param v1       被除数
     * @param v2       除数
     * @param roundUp  取整方式
     * @param decimals 精度(小数位数)
     * @return 两个参数的商
     */
    public static BigDecimal divideWithRoundingModeAndScale(String v1, String v2, RoundingMode roundUp, int decimals) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // A zero divisor throws ArithmeticException, and malformed strings throw
        // NumberFormatException.
        return b1.divide(b2, decimals, roundUp);

    }

    /**
     * 提供（相对）精确的除法运算。
     * 当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static BigDecimal div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString keeps 0.1 as the string "0.1" rather than the long binary expansion that
        // new BigDecimal(0.1) would produce.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 分转换成元
     *
     * @param str
     * @return
     */
    public static String fen2yuan(String str) {
        // Division by 100 always terminates. setScale(2) has no rounding mode, so a fractional
        // cent input such as "12.5" (0.125) throws ArithmeticException.
        str = String.valueOf(new BigDecimal(str).divide(new BigDecimal(100)).setScale(2));
        if (str.indexOf(".") > 0) {
            // Trailing zeros are stripped, and then a dangling dot: "1250" becomes "12.50" and
            // then "12.5", while "1200" becomes "12.00", then "12." and finally "12".
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }

    /**
     * 元转换成分
     *
     * @param money
     * @return
     */
    public static String yuan2fen(String money) {
        if (isNumber(money)) {
            BigDecimal bigDecimal = new BigDecimal(100);
            BigDecimal decimal = new BigDecimal(money);
            // isNumber allows at most two decimals, so the product by 100 has no fractional part
            // and setScale(0) needs no rounding; "12.5" gives "1250".
            return decimal.multiply(bigDecimal).setScale(0).toString();
        }
        return "";
    }

    /**
     * 除以100，保留2位小数（向下取整）
     *
     * @param yuan
     * @return
     */
    public static String formatYtoF2(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return "";
        }

        if (!isNumber(yuan)) {
            return yuan;
        }

        BigDecimal bigDecimal = new BigDecimal(100);
        BigDecimal decimal = new BigDecimal(yuan);

        // The value is truncated to two places: "1999" gives "19.99", "5" gives "0.05" and "12.34"
        // gives "0.12".
        return decimal.divide(bigDecimal, 2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 除以100后按金额格式化（加,逗号分割)
     *
     * @param yuan
     * @return
     */
    public static String formatYtoF(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return "";
        }

        if (!isNumber(yuan)) {
            return yuan;
        }

        BigDecimal bigDecimal = new BigDecimal(100);
        BigDecimal decimal = new BigDecimal(yuan);

        // The truncated value goes through format for grouping, so "123456789" becomes
        // "1234567.89" and then "1,234,567.89".
        return format(decimal.divide(bigDecimal, 2, BigDecimal.ROUND_DOWN).toString());
    }

    /**
     * 判断是否为数字（最多两位小数）
     *
     * @param str
     * @return
     */
    public static boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Matches a non-negative number with no leading zeros other than a single 0, plus an
            // optional dot with 0 to 2 digits. "12." and "0.5" pass; "-1", "01" and "1.234" fail.
            Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
            return pattern.matcher(str).matches();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 金额格式化
     *
     * @param str
     * @return
     */

    public static String format(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        if (!isNumber(str)) {
            return str;
        }

        BigDecimal t = new BigDecimal(str);

        try {
            DecimalFormat df = new DecimalFormat();
            // Grouping depends on the length of the whole string. "1234.5", at six characters,
            // gives "1234.50", while "1234" has no dot and gives "1,234.00".
            if (str.contains(".")) {
                if (str.length() > 6) {
                    df.applyPattern("###,###,##0.00");
                } else {
                    df.applyPattern("##0.00");
                }
            } else {
                df.applyPattern("###,###,##0.00");
            }
            // 返回格式化的数值
            return df.format(t.doubleValue());

        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * 字体处理 小数点后字体缩小处理
     *
     * @param textView
     * @param money
     * @param pxSize   字体大小
     */
    public static void format2(TextView textView, String money, int pxSize) {
        format2(textView, money, pxSize, false);
    }

    /**
     * 字体处理 小数点后字体缩小处理
     *
     * @param textView
     * @param money
     * @param pxSize   字体大小
     */
    public static void format2(TextView textView, String money, int pxSize, boolean isRefund) {
        try {
            // The input is not checked with isNumber. A malformed string throws here and falls to
            // the catch block, which shows the raw text.
            BigDecimal t = new BigDecimal(money);

            DecimalFormat df = new DecimalFormat();

            // The length test counts the raw string, dot and decimals included, so "1234567" is
            // grouped but "1234.5" is not.
            if (money.length() > 6) {
                df.applyPattern("###,###,##0.00");
            } else {
                df.applyPattern("##0.00");
            }

            String result = "";
            if (isRefund) {
                result = "- ¥" + df.format(t.doubleValue());
            } else {
                result = "¥" + df.format(t.doubleValue());
            }

            SpannableString dat = new SpannableString(result);
            // Both patterns end in ".00", so the last three characters are always the dot and the
            // two decimals. The true flag makes pxSize a dip value.
            dat.setSpan(new AbsoluteSizeSpan(pxSize, true), result.length() - 3, result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //设置字体大小
            textView.setText(dat);
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText(money);
        }
    }

    /**
     * Works like the four-argument format2, with top placed before the sign and the currency mark.
     */
    public static void format2(TextView textView, String top, String money, int pxSize, boolean isRefund) {
        try {
            BigDecimal t = new BigDecimal(money);

            DecimalFormat df = new DecimalFormat();

            if (money.length() > 6) {
                df.applyPattern("###,###,##0.00");
            } else {
                df.applyPattern("##0.00");
            }

            String result = "";
            if (isRefund) {
                result = top + "- ¥" + df.format(t.doubleValue());
            } else {
                result = top + "¥" + df.format(t.doubleValue());
            }

            SpannableString dat = new SpannableString(result);
            // The span is measured from the end of the string, so the length of top does not move
            // it.
            dat.setSpan(new AbsoluteSizeSpan(pxSize, true), result.length() - 3, result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(dat);
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText(money);
        }
    }

    /**
     * 数值格式化，并将首字符替换为*
     *
     * @param str
     * @return
     */

    public static String format3(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            BigDecimal t = new BigDecimal(str);

            DecimalFormat df = new DecimalFormat();
            // "#" digits drop trailing zeros, so "12.50" formats as "12.5" and then masks to
            // "*2.5".
            if (str.contains(".")) {
                if (str.length() > 6) {
                    df.applyPattern("###,###,##0.##");
                } else {
                    df.applyPattern("##0.##");
                }
            } else {
                if (str.length() > 3) {
                    df.applyPattern("###,###,##0");
                } else {
                    // Integers of three characters or fewer skip formatting and are masked
                    // directly, so "123" gives "*23".
                    return replace(str);
                }
            }
            // 返回格式化的数值
            return replace(df.format(t.doubleValue()));

        } catch (Exception e) {
            e.printStackTrace();
            return replace(str);
        }
    }

    public static String replace(String str) {
        StringBuilder stringBuffer = new StringBuilder(str);
        // Only the first character is replaced, so after grouping "1234" gives "*,234".
        stringBuffer.replace(0, 1, "*");
        return stringBuffer.toString();
    }

    public static String replace(int begin, int end, String s, String str) {
        StringBuilder stringBuffer = new StringBuilder(str);
        // The range [begin, end) is replaced by s, so replace(1, 3, "**", "abcdef") gives
        // "a**def".
        stringBuffer.replace(begin, end, s);
        return stringBuffer.toString();
    }

    public static String formatInteger(String param) {
        DecimalFormat df = new DecimalFormat("#");
        // The result has no decimals, and ties round toward zero: "2.5" gives "2" and "2.6" gives
        // "3".
        df.setRoundingMode(RoundingMode.HALF_DOWN);
        return df.format(new BigDecimal(param));
    }
}
