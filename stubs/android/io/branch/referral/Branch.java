// Stand-in for io.branch.sdk.android's Branch (a deep-link attribution service, not rebuilt; see
// README): a session reports the query parameters of the link that opened the app as its referring
// parameters, and none when no link did.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class Branch {

  private static Branch instance;

  public interface BranchReferralInitListener {
    void onInitFinished(JSONObject referringParams, BranchError error);
  }

  public static synchronized Branch getAutoInstance(Context context) {
    if (instance == null) instance = new Branch();
    return instance;
  }

  public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
    JSONObject params = null;
    if (data != null && data.isHierarchical() && !data.getQueryParameterNames().isEmpty()) {
      params = new JSONObject();
      for (String name : data.getQueryParameterNames()) {
        try {
          params.put(name, data.getQueryParameter(name));
        } catch (JSONException e) {
          callback.onInitFinished(null, new BranchError(e.getMessage()));
          return false;
        }
      }
    }
    // Unlike Branch, which answers after a call to its servers, this stub calls back at once,
    // before initSession returns.
    callback.onInitFinished(params, null);
    return true;
  }
}
