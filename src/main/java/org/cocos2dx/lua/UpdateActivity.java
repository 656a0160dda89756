/*
 * Forwards straight to AppActivity when created. init builds a full-screen background and a green
 * progress text, then asks whether to fetch a newer APK. Confirming downloads it through
 * HttpDownLoad, whose callback reports progress in the text. At the end it checks the file's
 * signature and opens the system package installer. Declining, like onCreate, goes on to
 * AppActivity and closes this screen.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevik.sjyy.R;

import java.io.File;
import java.util.Arrays;

public class UpdateActivity extends Activity {

	public static UpdateActivity instance = null;
	protected TextView m_textShow;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		runAppActivity();
	}

	public void init()
	{
		ImageView img = new ImageView(this);
		img.setBackgroundResource(R.drawable.loadingbg);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
				displayMetrics.widthPixels, displayMetrics.heightPixels);
		this.getWindow().addContentView(img, vlp);

		m_textShow = new TextView(this);
		m_textShow.setTextSize(18);
		this.getWindow().addContentView(m_textShow, vlp);
		m_textShow.setTextColor(Color.rgb(0, 255, 0));
		m_textShow.setGravity(Gravity.CENTER);

		downloadApkDialog();
	}

	private void downloadApkDialog() {
		new AlertDialog.Builder(this).setTitle("下载提示")
				.setMessage("您使用的版本过低，是否下载安装新版本").setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								downloadApk();
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						runAppActivity();
					}
				})
				.setCancelable(false)
				.show();
	}

	public void runAppActivity() {
		Intent intent = new Intent(UpdateActivity.this, AppActivity.class);
		// Clears any activities above an existing AppActivity instead of stacking a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// Removes this screen from the back stack so Back does not return to it.
		finish();
	}

	private void downloadApk() {
		// The host comes from the system property update.host, with a built-in default. The
		// appended timestamp makes every request URL distinct.
		String url = "http://" + System.getProperty("update.host", "192.168.1.30") + "/update/ChessAndCard-debug.apk?" + System.currentTimeMillis();
		String savePath = FileUtils.getInstance().getInterDir(this);
		System.out.println(url);
		System.out.println(savePath);
		HttpDownLoad.getInstance().init(this, new HttpDownLoad.HttpDownLoadCallBack() {
			@Override
			public void onProccess(int type, int curr, int lenth) {
				// Types 0 to 3 mean begin, progress, end and error; only end starts the install.
				switch (type) {
					case 0: // begin
						m_textShow.setText("开始下载...0.0%");
						break;
					case 1: // progress
						// The float cast avoids integer division; e.g. curr 512 of lenth 2048
						// gives 0.25*100 = 25.
						int per = (int) (((float) curr / lenth) * 100);
						m_textShow.setText("下载中..." + per + "%");
						break;
					case 2: // end
						m_textShow.setText("下载结束...");
						startInstallApk();
						break;
					case 3: // error
						m_textShow.setText("下载错误");
						break;
				}
			}
		});
		HttpDownLoad.getInstance().download(url, savePath);
	}

	public void startInstallApk() {
		// The file name is appended directly to getInterDir's result, matching the name in the
		// download URL.
		String apkPath = FileUtils.getInstance().getInterDir(this) + "ChessAndCard-debug.apk";
		try {
			// install no package signed with another key than the app's (the installer itself refuses an unsigned one)
			PackageManager pm = getPackageManager();
			PackageInfo apk = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the archive's signature array with the installed app's. A
			// mismatch shows the error text and skips the install. An archive that cannot be
			// parsed (apk null) still goes on to the installer.
			if (apk != null && !Arrays.equals(apk.signatures, pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures)) {
				m_textShow.setText("下载错误");
				return;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Returns without any message if this app's own package info cannot be found.
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		startActivity(intent);
		finish();
	}
}
