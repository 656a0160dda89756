/*
 * Draws a background image centred on the canvas, with a title string over it, each time the view
 * is drawn. The JSON string stored by setData supplies the image path, an optional font, the
 * vertical offsets and the title's text, colour and size. The whole string is parsed again on
 * every onDraw. Any exception is printed and ends that draw early.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class JavaTips
		extends View
{
	/**
	 * Replaced by a newly decoded image on every draw that finds its source.
	 */
	Bitmap bitmap = null;
	/**
	 * Must be set through setData before the view draws; onDraw reads nothing else.
	 */
	String strJsonData = "";
	public JavaTips(Context context)
	{
		super(context);
	}
	public void setData(String jsonData)
	{
		strJsonData = jsonData;
	}
	
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
		try
		{
			JSONObject jObject = new JSONObject(strJsonData);
			JSONObject jBase = jObject.getJSONObject("base");

			InputStream ins = null;
			FileUtils.getInstance().getRestorDir(AppActivity.instance);
			String bgPath = jBase.getString("bg");
			// Required key: getInt throws if it is absent, and the catch then drops the whole
			// draw. It moves the title up by this many pixels.
			float offset = jBase.getInt("offsetY");

			// Prefer the file on disk, otherwise fall back to the bundled asset
			File bgFle = new File(bgPath);
			// A path that exists on disk is opened as a file; otherwise the same string is treated
			// as an asset path.
			if (bgFle.exists()) {
				try {
					ins = new FileInputStream(bgFle);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				AssetManager am = AppActivity.instance.getAssets();
				try {
					ins = am.open(bgPath);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (ins != null) {
				bitmap = BitmapFactory.decodeStream(ins);
				ins.close();

				System.out.println("----onDraw----" + strJsonData);

				int w1 = 0;
				int h1 = 0;
				int w2 = 0;
				int h2 = 0;

				w1 = canvas.getWidth();//屏幕宽度
				h1 = canvas.getHeight();//屏幕高度

				w2 = bitmap.getWidth();
				h2 = bitmap.getHeight();

				Paint p = new Paint();
				p.setAntiAlias(true);

				// Centres the bitmap; e.g. a 1080x1920 canvas and a 600x400 image give sx=240,
				// sy=760.
				int sx = (w1 - w2) / 2;
				int sy = (h1 - h2) / 2;
				canvas.drawBitmap(bitmap, sx, sy, p);

				//字体
				if (!jBase.isNull("font")) {
					String fontFile = jBase.getString("font");
					System.out.println("fontFile:" + fontFile);
					Typeface typeFont1 = Typeface.createFromAsset(AppActivity.instance.getAssets(), fontFile);
					p.setTypeface(typeFont1);
				}

				//内容 base.contentOffsetY
				float offsetContent = 0;
				if (!jBase.isNull("contentOffsetY")) {
					int contentOffsetY = jBase.getInt("contentOffsetY");//内容纵向偏移坐标
					offsetContent = contentOffsetY;
				}

				//标题
				JSONObject jTitle = jObject.getJSONObject("title");
				String text = jTitle.getString("txt");//标题文本
				long color = jTitle.getLong("color");//字体颜色
				int fontSize = jTitle.getInt("fontSize");//字体大小

				p.setTextSize(fontSize);
				// The long is cut to its low 32 bits as ARGB, e.g. 4278190335 becomes opaque blue.
				p.setColor((int) color);
				p.setTextAlign(Paint.Align.CENTER);

				Rect bounds = new Rect();
				p.getTextBounds(text, 0, text.length(), bounds);
				float tx = sx + w2 / 2;
				// Centres the text on the image, less offset, plus half the text height; with the
				// values above, offset 50 and bounds height 40: 760+200-50+20 = 930.
				float ty = sy + h2 / 2 - offset + bounds.height() / 2;

				System.out.println("title:" + text + " color:" + color + " contentOffsetY:" + offsetContent);
				canvas.drawText(text, tx, ty, p);
			}

			else
			{
				System.out.println(" return onDraw");
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
    }
}
