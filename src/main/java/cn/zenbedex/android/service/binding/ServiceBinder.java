/*
 * Base for collectors that get their result by binding to an Android service. bind builds the
 * subclass's intent and binds with BIND_AUTO_CREATE; on connection the subclass's
 * onServiceConnected runs and the connection is then unbound. A false bind result, a thrown
 * exception or a throwing subclass callback each end in callback.onCollect(this).
 */
package cn.zenbedex.android.service.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.zenbedex.android.collect.core.CollectListener;

/**
 * 绑定服务
 */
public abstract class ServiceBinder extends AbstractLogger {

  /**
   * 日志 TAG
   */
  private static final String TAG = decodeBinderHex("475b505e5a4d", 4);

  /**
   * 服务连接
   */
  private ServiceConnection connection;

  /**
   * 构造
   */
  public ServiceBinder(Context context, CollectListener callback) {
    super(context, callback);
  }

  /**
   * 创建连接
   */
  protected ServiceConnection createConnection() {
    return new ServiceConnection() {

      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        try {
          ServiceBinder.this.onServiceConnected(name, service);
        } catch (Throwable e) {
          // 上报运行异常
          if (ServiceBinder.this.callback != null) {
            notifyFailure();
          }
        } finally {
          // 结果已上报，解除绑定
          context.unbindService(this);
        }
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
      }

    };

  }

  /**
   * 通知失败
   */
  private void notifyFailure() {
    if (callback != null) {
      callback.onCollect(this);
    }
  }

  /**
   * 绑定服务
   */
  protected void bindService() {
    try {
      Intent it = createIntent();

      connection = createConnection();

      // A false return is reported as a failure right away.
      if (!context.bindService(it, connection, Context.BIND_AUTO_CREATE)) {
        Log.d(TAG, decodeBinderHex("4309440d5b075d421e4e1f4e1448035505544b124c1a491348", 126));
        notifyFailure();
      }

    } catch (Throwable e) {
      // 绑定异常，通知失败
      notifyFailure();
    }
  }

  @Override
  public void bind() {
    bindService();
  }

  public static String decodeBinderHex(String msg, int key) {
    try {

      int len = msg.length();
      len /= 2;
      byte[] original = new byte[len];
      char[] chars = msg.toCharArray();
      for (int i = 0; i < len; i++) {
        // Each pair of hex characters becomes one byte, high nibble first; a character outside
        // 0-9a-f gives -1 from indexOf.
        original[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
      }
      key ^= 0x40 + 0x01;
      int length = original.length;
      // The first byte is XORed with a fixed value and seeds the chain; each later byte is XORed
      // with the previous encoded byte and the adjusted key.
      original[0] ^= 0x08 * 0x02;
      byte h = original[0];
      for (int i = 1; i < length; i++) {
        final byte k = original[i];
        original[i] = (byte) (h ^ original[i] ^ key);
        h = k;
      }
      String s = new String(original, "utf-8");
      return s;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Any exception, such as empty input failing at original[0], yields an empty string.
    return "";
  }

  /**
   * 服务回调连接
   */
  protected abstract void onServiceConnected(ComponentName name, IBinder service);

  /**
   * 创建意图
   */
  protected abstract Intent createIntent();
}
