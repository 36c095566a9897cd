/*
 * Holds the arguments of an interstitial load as a Runnable. When run, it builds a w00 for the
 * context and ad unit and passes it the request's internal form and the callback. Any
 * IllegalStateException goes to h80.c(context).a, tagged "InterstitialAd.load", instead of
 * escaping.
 */
package app.loader;

import android.content.Context;

import com.google.android.gms.internal.ads.h80;
import com.google.android.gms.internal.ads.w00;

import com.google.android.gms.ads.AdRequest;

public final class AdLoadTask implements Runnable {
   public final Context context;
   public final String adUnitId;
   public final AdRequest request;
   public final InterstitialAdLoadCallback callback;

   public AdLoadTask(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.request = adRequest;
      this.callback = callback;
   }

   public final void run() {
      try {
         w00 loader = new w00(context, adUnitId);
         loader.f(request.getInternalRequest(), callback);
      } catch (IllegalStateException e) {
         h80.c(context).a(e, "InterstitialAd.load");
      }
   }
}
