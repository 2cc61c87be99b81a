/*
 * Posts two form fields to a URL on a background thread and hands the trimmed response body to a
 * callback. callService builds a GetJsonData holding the callback and the two field names, then
 * runs it with url, package name and token in that order. doInBackground reads those back as
 * params[0], params[1] and params[2]. On network failure or an empty entity the result is null,
 * and onPostExecute passes that null to the callback unchanged.
 */
package com.seltetra.theme_keyboard.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class GetDataFromServer {


	public interface CallBack {
		void onResponse(String response);
	}

	/**
	 * The order url, pkg_name, token matters because doInBackground reads params by position.
	 */
	public static void callService(CallBack serverResponse, String url, String pkg_name, String token, String keyOne, String keyTwo) {
		GetJsonData getJsonData = new GetJsonData(serverResponse, keyOne, keyTwo);
		getJsonData.execute(url, pkg_name, token);
	}

	public static class GetJsonData extends AsyncTask<String, String, String> {
		CallBack serverResponse;
		String keyOne, keyTwo;

		public GetJsonData(CallBack serverResponse, String keyOne, String keyTwo) {
			this.serverResponse = serverResponse;
			this.keyOne = keyOne;
			this.keyTwo = keyTwo;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			//get Response
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(params[0]);
				HttpParams httpParams = httpclient.getParams();
				// Both the read and the connect timeouts are 5 * 1000 = 5000 milliseconds.
				HttpConnectionParams.setSoTimeout(httpParams, 5 * 1000);
				HttpConnectionParams.setConnectionTimeout(httpParams, 5 * 1000);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				Log.w("msg", "pkg_name " + params[1]);
				// Appending "" turns a null value into the text "null" instead of failing.
				nameValuePairs.add(new BasicNameValuePair(keyOne, params[1] + ""));
				nameValuePairs.add(new BasicNameValuePair(keyTwo, params[2] + ""));
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httpPost);
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					String responseString = EntityUtils.toString(entity).trim();
					Log.v("msg", "Response: " + responseString);
					return responseString;
				}
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
			// Reached on an IOException or when the response has no entity, so callers must accept
			// null.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// AsyncTask runs this on the UI thread, so the callback may update views directly.
			serverResponse.onResponse(result);
		}
	}

}
