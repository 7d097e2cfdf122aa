/*
 * Measures text width in which CJK characters, listed punctuation and detected emoji count two and
 * other characters one, and cuts text to a width. calculateCharLength walks the text with the
 * range tests, isContainChineseSymbol and isEmoji; getCharLen applies the same ranges to one char
 * without the emoji test, and cutOutString sums its results.
 */
package com.mirero.jade.core.util;

import android.text.TextUtils;

/**
 * 表情工具类
 */

public class EmotionsUtils {

  /**
   * Code points matched one by one by isContainChineseSymbol; a match counts two.
   */
  private static Integer[] chineseSymbolUnicodes = {0x3002, 0xFF1F, 0xFF01, 0xFF0C, 0x3001,
      0xFF1B, 0xFF1A, 0x300C, 0x300D, 0x300E, 0x300F, 0x2018, 0x2019, 0x201C,
      0x201D, 0xFF08, 0xFF09, 0x3014, 0x3015, 0x3010, 0x3011, 0x2014, 0x2026,
      0x2013, 0xFF0E, 0x300A, 0x300B, 0x3008, 0x3009};

  /**
   * 获取字符串长度，中文及emoji表情算作两个字符
   *
   * @param text 字符串
   * @return 字数
   */
  public static int calculateCharLength(String text) {

    // Null or empty text has width zero.
    if (TextUtils.isEmpty(text)) {
      return 0;
    }
    int length = 0;
    for (int i = 0; i < text.length(); i++) {
      char codePoint = text.charAt(i);
      // For example "a中" gives 1 + 2 = 3, while é, outside every listed range and not emoji, falls
      // to the last branch and adds 1.
      if (codePoint > 0x0 && codePoint < 0x7F) { // 英文及数字等
        ++length;
      } else if ((codePoint >= 0x4E00 && codePoint <= 0x9FBF) //基本汉字
          || isContainChineseSymbol(codePoint)
          || (codePoint >= 0xAC00 && codePoint <= 0xD7AF) // 朝鮮文
          || (codePoint >= 0x3100 && codePoint <= 0x312f) // 注音
          || (codePoint >= 0x30A0 && codePoint <= 0x30FF) // 日文片假名
          || (codePoint >= 0x3200 && codePoint <= 0x32FF) // 带圈CJK字符
          || (codePoint >= 0x3040 && codePoint <= 0x309F)) {// 日文平假名
        length += 2;
      } else if (isEmoji(text, i)) {// emoji表情
        length += 2; //emoji占两个字符
        // If a pair's high half counts as emoji, i skips the low half so the pair adds 2; if not,
        // each half adds 1 in the last branch, also 2.
        int charCount = Character.charCount(Character.codePointAt(text, i));
        //代理对占两个char，跳过低位
        if (charCount == 2) {
          i++;
        }
      } else {
        ++length;
      }
    }
    return length;
  }

  private static boolean isContainChineseSymbol(int codePoint) {
    for (int i = 0; i < chineseSymbolUnicodes.length; i++) {
      if (chineseSymbolUnicodes[i] == codePoint) {
        return true;
      }
    }
    return false;
  }

  /**
   * Which test runs depends on the char at index and on the text length: the list of single-char
   * symbols is checked only when the whole text is one char.
   */
  private static boolean isEmoji(CharSequence cs, int index) {

    char highSurrogate = cs.charAt(index);
    if (0xD800 <= highSurrogate && highSurrogate <= 0xDBFF) {
      if (cs.length() > 1) {
        final char lowSurrogate = cs.charAt(index);
        final int codePoint =
            0x10000 + (highSurrogate - 0xD800) * 0x400 + (lowSurrogate - 0xDC00);
        return 0x1D000 <= codePoint && codePoint <= 0x1F77F;
      }
    } else if (cs.length() > 1) {
      final char c = cs.charAt(index);
      if (c == 0x20E3 || c == 0xFE0F) {
        return true;
      }
    } else {
      return (0x2100 <= highSurrogate && highSurrogate <= 0x27FF && highSurrogate != 0x263b) ||
          (0x2B05 <= highSurrogate && highSurrogate <= 0x2B07) ||
          (0x2934 <= highSurrogate && highSurrogate <= 0x2935) ||
          (0x3297 <= highSurrogate && highSurrogate <= 0x3299) ||
          highSurrogate == 0xA9 ||
          highSurrogate == 0xAE ||
          highSurrogate == 0x303D ||
          highSurrogate == 0x3030 ||
          highSurrogate == 0x2B55 ||
          highSurrogate == 0x2B1C ||
          highSurrogate == 0x2B1B ||
          highSurrogate == 0x2B50;
    }
    return false;
  }

  /**
   * Each half of a surrogate pair falls through here and counts 1.
   */
  public static int getCharLen(char text) {
    if (text > 0x0 && text < 0x7F) { // 英文及数字等
      return 1;
    } else if ((text >= 0x4E00 && text <= 0x9FBF) //基本汉字
        || isContainChineseSymbol(text)
        || (text >= 0xAC00 && text <= 0xD7AF) // 朝鮮文
        || (text >= 0x3100 && text <= 0x312f) // 注音
        || (text >= 0x30A0 && text <= 0x30FF) // 日文片假名
        || (text >= 0x3200 && text <= 0x32FF) // 带圈CJK字符
        || (text >= 0x3040 && text <= 0x309F)) {// 日文平假名
      return 2;
    }
    return 1;
  }

  /**
   * Returns the longest prefix whose summed getCharLen widths stay within totalLen: "ab中" with
   * totalLen 3 sums 1, 2, 4 and returns "ab"; text that fits comes back unchanged.
   */
  public static CharSequence cutOutString(CharSequence msg, int totalLen) {
    if (TextUtils.isEmpty(msg)) {
      return "";
    }
    int lenCount = 0;
    for (int i = 0; i < msg.length(); i++) {
      lenCount += getCharLen(msg.charAt(i));
      if (lenCount > totalLen) {
        return msg.subSequence(0, i);
      }
    }

    return msg;
  }
}
