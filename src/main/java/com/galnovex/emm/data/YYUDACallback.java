/*
 * Base callback that reports either an error message or a JSON result.
 */
package com.galnovex.emm.data;

import org.json.JSONObject;

public interface YYUDACallback {
	public void onError(String errStr);
	public void onResult(JSONObject result);
}
