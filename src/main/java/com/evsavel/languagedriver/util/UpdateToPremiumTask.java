/*
 * Posts a premium-subscription request for one user on a background thread and returns the
 * server's raw reply. The caller runs the task with a UserAuthPair, whose token and id travel as
 * headers beside fixed form fields. The reply is logged and checked as JSON, but the unparsed text
 * is what comes back.
 */
package com.evsavel.languagedriver.util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateToPremiumTask extends AsyncTask<UserAuthPair, Integer, String> {

private static String TAG = "UpdateToPremiumTask";
/**
 * Set only once the body is read, so it stays null, and null is returned, when the request fails
 * first.
 */
String responseString = null;

    @Override
    protected String doInBackground(UserAuthPair... userAuthPair) {
       HttpClient httpclient = new DefaultHttpClient();
       // The base URL comes from the service.url system property, falling back to the default
       // given here.
       HttpPost httppost = new HttpPost(System.getProperty("service.url", "https://www.service.example") + "/mobile_login/subscribeFromInAppPurchase");
       httppost.setHeader("Content-type", "application/x-www-form-urlencoded");
       httppost.setHeader("isadoreKey",  "YOUR_API_KEY");
       httppost.setHeader("learnLang",  "14");
       httppost.setHeader("speakLang", "1");
       
       // Only userAuthPair[0] is read, so running the task with no arguments throws here.
       httppost.setHeader("MOBILEAUTHTOKEN", userAuthPair[0].getMobileAuthToken());
       httppost.setHeader("USERID", Integer.toString(userAuthPair[0].getUserID()));       
       
        try {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("transaction_id", "historical"));
            pairs.add(new BasicNameValuePair("receipt", ""));
            HttpEntity entity = new UrlEncodedFormEntity(pairs);
            httppost.setEntity(entity);
            HttpResponse response = httpclient.execute(httppost);
            responseString = EntityUtils.toString(response.getEntity());
            Log.i(TAG, responseString);
            // Parsed only to check that the response is valid JSON
            new JSONObject(responseString);

        } catch (IOException e) {
            Log.e(TAG, "IOException in UpdateToPremiumTask"); 
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e(TAG, "JSONException in UpdateToPremiumTask"); 
            e.printStackTrace();
        }
        // After a JSONException the body is still returned, since responseString was set before
        // parsing failed.
        return responseString;
    }

}
