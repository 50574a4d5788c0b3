package com.galnovex.emm.util.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.galnovex.emm.util.ResourceUtil;
import com.galnovex.emm.util.YYFileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class YYBitmapUtil {

	
	public static Bitmap getBitmap(Context ctx, String src) {
		Bitmap bitmap = null;
		if(TextUtils.isEmpty(src)){
			return null;
		}
		if(src.startsWith("http://")){
			
		}
		
		if(src.startsWith("https://")){
			
		}
		
		if(src.startsWith("/")){
			bitmap = loadFileImage(ctx,src);
		}else if(src.startsWith("file://")) {
			if(src.contains("file:///android_asset/")) {
				bitmap = loadAssetImage(ctx,src);
			} else {
				bitmap = loadFileImage(ctx,src);
			}
		} else {
			bitmap = loadIdResourceImage(ctx,src);
		}
		
		
		
		return bitmap;
	}

	
	private static Bitmap loadIdResourceImage(Context ctx,String filename) {
		int imageid = getIdResource(ctx,filename);
		if(imageid < 0){
			return null;
		}
		return getIdBitmap(ctx,imageid);
	}
	
	@SuppressLint("NewApi")
	private static Bitmap getIdBitmap(Context context, int imgId) throws OutOfMemoryError {
		Bitmap bitmap = null;
		if(imgId != 0){
			InputStream is = context.getResources().openRawResource(imgId);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight, which
			// calculateInSampleSize then reads.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is, null, options);
			options.inSampleSize = calculateInSampleSize(options, 480, 800);
	        options.inJustDecodeBounds = false;
	        options.inPurgeable = true;
	        options.inInputShareable = true;
			// The bounds pass has read the stream, so the sampled decode reads a fresh one.
			is = context.getResources().openRawResource(imgId);
			bitmap = BitmapFactory.decodeStream(is, null, options); 
			
			// The retry uses fresh options whose outWidth and outHeight are 0, so
			// calculateInSampleSize returns 1 and the image is decoded at full size.
			if(bitmap == null){
				is = context.getResources().openRawResource(imgId);
				options = new BitmapFactory.Options();
		        options.inSampleSize = calculateInSampleSize(options, 480, 800);
				bitmap = BitmapFactory.decodeStream(is, null, options); 

			}
		}   

		
		return bitmap; 
	}
	
	public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // With 480 by 800, a 1200 wide and 1000 high image gives heightRatio round(1.25)=1 and
    // widthRatio round(2.5)=3, so 3 is used and about 400 by 333 is decoded; images within both
    // limits keep 1.
    if (height > reqHeight || width > reqWidth) {

        // Calculate ratios of height and width to requested height and width
        final int heightRatio = Math.round((float) height / reqHeight);
        final int widthRatio = Math.round((float) width / reqWidth);

        // Use the larger of the two ratios as inSampleSize value.
        inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
    }

    return inSampleSize;
	}
	
	
	public static int getIdResource(Context ctx,String filename) {
		filename = ResourceUtil.getFileName(filename, false);
		// The name from ResourceUtil is looked up among the app's drawables; 0 means no match.
		int imageid = ctx.getResources().getIdentifier(filename,"drawable", ctx.getPackageName());
		return imageid;

	}
	
	
	private static Bitmap loadAssetImage(Context ctx,String filename) {
		Bitmap bitmap = null;
		// Asset paths are relative to the assets root; a read failure yields null, and the stream
		// is closed either way.
		filename = filename.replace("file:///android_asset/", "");
		InputStream is = null;
		try {
			is = ctx.getAssets().open(filename);
			bitmap  = BitmapFactory.decodeStream(is);
			 return  bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return  bitmap;
		}finally{
			try {
				if(is != null){
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	

	private static Bitmap loadFileImage(Context ctx,String filename) {
		Bitmap bitmap = null;
		File file = null;
		if(filename.contains("file://")){
			filename = filename.replace("file://", "");
			if(!filename.startsWith("/"))
				filename = ctx.getApplicationContext().getFilesDir().getAbsolutePath()+"/"+filename;
		}
		if(!filename.startsWith("/")){//相对路径
			file = YYFileUtil.getFile(ctx,filename);
			filename = file.getAbsolutePath();
		}
		
		byte[] imgbyte = YYFileUtil.getBytes(filename);
		// If the file cannot be read, the whole string is decoded as Base64 image data; a string
		// that is not Base64 either gives null.
		if(imgbyte == null){//文件读不到，直接尝试解析base64
			try {
				imgbyte = Base64.decode(filename, Base64.DEFAULT);
			} catch (IllegalArgumentException e) {
				return null;
			}
		}
		bitmap = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.length);
		return bitmap;
				
	}

}
