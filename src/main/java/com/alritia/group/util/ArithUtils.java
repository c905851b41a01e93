/*
 * Money arithmetic on BigDecimal that settles most results at two decimal places with half-up
 * rounding. add returns the other operand unchanged when EmptyUtils reports one side empty. sub
 * clamps any negative result to zero. div truncates toward zero at a scale the caller chooses.
 */
package com.alritia.group.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 金额工具类
 *
 */
public class ArithUtils {
    /**
     * 提供精确的加法运算
     *
     * @param v1 加数
     * @param v2 被加数
     * @return 两个参数的和
     */
    public static BigDecimal add(BigDecimal v1, BigDecimal v2) {
        if (EmptyUtils.isNotEmpty(v1) && EmptyUtils.isNotEmpty(v2)) {
            // With both operands present, the sum is rounded half up to two places, so 1.005 + 2
            // gives 3.01.
            return v1.add(v2).setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (EmptyUtils.isEmpty(v1)) {
            // The remaining operand comes back as it was, without the two-place rounding.
            return v2;
        } else if (EmptyUtils.isEmpty(v2)) {
            return v1;
        } else {
            return v1.add(v2).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
    }

    /**
     * 提供精确的减法运算
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static BigDecimal sub(BigDecimal v1, BigDecimal v2) {
        // A difference below zero after rounding is replaced by 0.00, so 1.00 - 2.50 yields 0.00
        // rather than -1.50.
        if (v1.subtract(v2).setScale(2, BigDecimal.ROUND_HALF_UP).compareTo(BigDecimal.ZERO) < 0) {
            return new BigDecimal("0.00");
        } else {
            return v1.subtract(v2).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
    }

    public static String fun(Double money) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        DecimalFormat def = new DecimalFormat("0.00");
        // The result always has exactly two decimals, so 3.456 is formatted as "3.46".
        return def.format(money);
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */

    public static BigDecimal mul(BigDecimal v1, BigDecimal v2) {
        return v1.multiply(v2).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Unlike mul, the product keeps its full scale, so 1.25 × 1.1 stays 1.375.
     */
    public static BigDecimal muls(BigDecimal v1, BigDecimal v2) {
        return v1.multiply(v2);
    }

    /**
     * 提供精确的除法运算
     * 定义精确到小数点以后的位数
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static BigDecimal div(BigDecimal v1,
                                 BigDecimal v2,
                                 int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // ROUND_DOWN truncates toward zero, so 10 / 3 at scale 2 gives 3.33; a zero divisor throws
        // ArithmeticException.
        BigDecimal b = v1.divide(v2, scale, BigDecimal.ROUND_DOWN);
        if (EmptyUtils.isEmpty(b)) {
            b = new BigDecimal("0");
        }
        return b;
    }
}
