/*
 * Keeps decoded bitmaps in memory, grouped by the Context they were stored for, so one call can
 * recycle a whole group. The static methods share one lazily created map from context hash code to
 * a per-context map of string keys to bitmaps. Groups are created on the first put and removed
 * when cleared.
 */
package com.galnovex.emm.util.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

@SuppressLint("NewApi")
public class CacheManager {
	private static XBitmapCache bitmapCache = null;
	
	/**
	 * 位图缓存类
	 *
	 */
	private static class BitmapCache extends HashMap<String,Bitmap>{
		
	}
	
	private static class XBitmapCache extends HashMap<Integer,BitmapCache>{
		private static final String TAG = "CacheManager";
		private static final int NULL_HASH_CODE = 117;
		 
		public synchronized void recycleBitmap(Context ctx) {
			BitmapCache readyToRecycle = null;
			// A null context maps to the fixed key 117, so context-less bitmaps form one shared
			// group, and contexts with equal hash codes also share a group.
			int key = ctx==null?NULL_HASH_CODE:ctx.hashCode();
			if(!containsKey(key)) {
				return ;
			}
			readyToRecycle = get(key);
			Log.d(TAG,"recycle bitmap. - " + readyToRecycle.size());
			synchronized (this) {
				// Bitmaps already recycled are skipped; the group is then removed, so later
				// lookups for this context return null.
				for (Bitmap item : readyToRecycle.values()) {
					if (!item.isRecycled())
						item.recycle();
				}
				readyToRecycle.clear();
				readyToRecycle = null;
				
				remove(key);
			}
			
		}

		
		public synchronized Bitmap getItem(Context ctx, String key) {
			int hash = ctx==null?NULL_HASH_CODE:ctx.hashCode();
			if (containsKey(hash))
				return get(hash).get(key);
			return null;
		}

		
		public synchronized void putItem(Context ctx, String key, Bitmap value) {
			int hash = ctx==null?NULL_HASH_CODE:ctx.hashCode();
			if (!containsKey(hash)){
				put(hash, new BitmapCache());
			}
			get(hash).put(key, value);
		}

	}
	
	private static synchronized XBitmapCache getBitmapCache() {
		if (bitmapCache == null) {
			bitmapCache = new XBitmapCache();
		}
		return bitmapCache;
	}
	
	
	public static Bitmap getBitmap(Context ctx, String key) {
		if (TextUtils.isEmpty(key))
			return null;
		return getBitmapCache().getItem(ctx, key);
	}

	public static void putBitmap(Context ctx, String key, Bitmap value) {
		// Empty keys and null bitmaps are dropped, so no null value is ever stored.
		if (TextUtils.isEmpty(key) || null == value )
			return;
		getBitmapCache().putItem(ctx, key, value);
	}
	

	public static void clear(Context ctx) {
		getBitmapCache().recycleBitmap(ctx);
	}

	
	
}
