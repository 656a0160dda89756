/*
 * Collects log lines in memory and gives default, mostly null, answers for the Reporter methods,
 * so subclasses override only what they support. Logged entries are joined by getReport into one
 * newline-terminated report, or null when nothing was logged. Support is derived from getResult,
 * which delegates to getOaid, so a subclass returning a non-null OAID counts as supported and not
 * disabled.
 */
package cn.zenbedex.android.service.binding;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.zenbedex.android.collect.core.CollectListener;

/**
 * 抽象的日志类，便于收集日志。
 */
public abstract class AbstractLogger implements Reporter {

  /**
   * 日志 TAG
   */
  private static final String TAG = decodeHexString("550550005a13", 97);

  /**
   * 日志信息
   */
  private List<String> messages = new ArrayList<String>();

  /**
   * 上下文
   */
  protected Context context;

  /**
   * 关联的报告
   */
  protected CollectListener callback;

  /**
   * 构造函数
   */
  public AbstractLogger(Context context, CollectListener callback) {
    this.context = context;
    this.callback = callback;
  }

  /**
   * 输出日志
   */
  public void log(String info) {
    // Entries keep call order and the list is never cleared, so each report contains everything
    // logged so far.
    messages.add(info);
  }

  /**
   * 异常输出
   */
  public void log(Exception e) {
    // The exception's toString is appended after a fixed prefix rather than its stack trace.
    messages.add(decodeHexString("47215e274b23562557714d", 102) + e);
  }

  /**
   * Reads two lowercase hex characters per byte, then unmasks each byte after the first using the
   * previous still-encoded byte and an adjusted key, and decodes the result as UTF-8. An odd
   * trailing character is dropped by the halving; any failure, such as an empty input leaving no
   * first byte, is printed and an empty string returned.
   */
  public static String decodeHexString(String msg, int key) {
    try {

      int len = msg.length();
      len /= 2;
      byte[] original = new byte[len];
      char[] chars = msg.toCharArray();
      for (int i = 0; i < len; i++) {
        original[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
      }
      key ^= 0x79 + 0x01;
      int length = original.length;
      original[0] ^= 0x01 * 0x02;
      byte h = original[0];
      for (int i = 1; i < length; i++) {
        // The encoded byte is saved before overwriting, so the next byte is unmasked with it and
        // not with the decoded value.
        final byte k = original[i];
        original[i] = (byte) (h ^ original[i] ^ key);
        h = k;
      }
      String s = new String(original, "utf-8");
      return s;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public String getReport() {
    StringBuilder sb = new StringBuilder();
    for (String line : messages) {
      sb.append(line);
      sb.append('\n');
    }

    String report = sb.toString();
    // With no messages the builder stays empty, which is reported as null instead of an empty
    // string.
    if (TextUtils.isEmpty(report)) {
      report = null;
    }
    return report;
  }


  @Override
  public String getErrorMessage() {
    return null;
  }

  @Override
  public boolean isSupported() {
    // Subclasses that override getOaid change this result without overriding this method.
    return getResult() != null;
  }

  @Override
  public boolean isDisabled() {
    return !isSupported();
  }

  @Override
  public Object getResult() {
    return getOaid();
  }

  @Override
  public String getTag() {
    return null;
  }

  @Override
  public String getDeviceInfo() {
    return null;
  }

  @Override
  public String getSessionId() {
    return null;
  }

  @Override
  public String getAppId() {
    return null;
  }

  @Override
  public String getOaid() {
    return null;
  }

  @Override
  public String getAaid() {
    return null;
  }

  @Override
  public String getVaid() {
    return null;
  }

  public String getUdid() {
    return null;
  }

  public String getId() {
    return null;
  }

  public String getName() {
    return null;
  }

  public String getToken() {
    return null;
  }

}
