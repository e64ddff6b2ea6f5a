package com.rennelor.home.utils;

import java.math.BigDecimal;

public class DoubleUtil {


    private static final Integer DEF_DIV_SCALE  = 2;

    /**
     * 提供精确的加法运算。
     *
     * @param d1
     *            被加数
     * @param d2
     *            加数
     * @return 两个参数的和
     */
    public static Double add(Number d1, Number d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(d2.doubleValue()));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param d1
     *            被减数
     * @param d2
     *            减数
     * @return 两个参数的差
     */
    public static double sub(Number d1, Number d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(d2.doubleValue()));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param d1
     *            被乘数
     * @param d2
     *            乘数
     * @return 两个参数的积
     */
    public static Double mul(Number d1, Number d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(d2.doubleValue()));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，两位小数 以后的数字四舍五入
     *
     * @param d1
     *            被除数
     * @param d2
     *            除数
     * @return 两个参数的商
     */
    public static Double div(Double d1, Double d2) {
        return div(d1, d2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，按 scale 指定的位数四舍五入
     *
     * @param d1
     *            被除数
     * @param d2
     *            除数
     * @param scale
     *            表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static Double div(Double d1, Double d2, Integer scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理
     *
     * @param d
     *            需要四舍五入的数字
     * @param scale
     *            小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static Double round(Double d, Integer scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(d));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
