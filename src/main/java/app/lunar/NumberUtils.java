/*
 * Holds string-based number helpers: phone masking, digit checks, and BigDecimal formatting and
 * arithmetic in which empty input counts as zero.
 */
package app.lunar;

import java.math.BigDecimal;

import app.utils.StringUtils;

public class NumberUtils {

    //隐藏电话号码
    public static String maskPhoneNumber(String phoneNumber) {
        if(StringUtils.isEmpty(phoneNumber)){
            return "";
        }
        // 使用正则表达式替换手机号码中的中间四位数字为"*"
        return phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 判断字符串是否仅包含数字。
     *
     * @param str 待判断的字符串
     * @return 如果字符串仅包含数字返回 true，否则返回 false
     */
    public static boolean isDigitsOnly(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // Character.isDigit accepts Unicode digits of any script, not only ASCII 0-9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllDigits(String str) {
        return isDigitsOnly(str);
    }

    /**
     * 格式化小数的保留位数。
     *
     * @param decimal 待格式化的小数
     * @param scale   保留的小数位数
     * @return 格式化后的小数
     */
    public static String formatDecimal(String decimal, int scale) {
        if (StringUtils.isEmpty(decimal)) {
            return "0";
        }
        // A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal b = new BigDecimal(decimal);
        // 检查数值是否为零
        if (b.compareTo(new BigDecimal("0")) == 0) {
            return "0";
        }
        // 设置小数点后保留scale位，并自动忽略无效的零格式化数值
        return b.setScale(scale, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    //减法计算
    public static BigDecimal subtractDecimal(String first, String second) {
        first = StringUtils.isEmpty(first) ? "0" : first;
        second = StringUtils.isEmpty(second) ? "0" : second;
        return new BigDecimal(first).subtract(new BigDecimal(second));
    }

    //加法计算
    public static BigDecimal addDecimal(String first, String second) {
        first = StringUtils.isEmpty(first) ? "0" : first;
        second = StringUtils.isEmpty(second) ? "0" : second;
        return new BigDecimal(first).add(new BigDecimal(second));
    }

    /**
     * 计算两个int范围的数的平均值（向下取整，不会溢出）
     *
     * @param x 第一个整数。
     * @param y 第二个整数。
     * @return 两个整数的平均值。
     */
    public static int averageFloor(int x, int y) {
        // Adds the shared bits to half the differing bits, so the sum cannot overflow: x=7, y=4
        // gives 4+(3>>1)=5. The arithmetic shift floors negatives, so x=-3, y=0 gives -2.
        return (x & y) + ((x ^ y) >> 1);
    }

}
