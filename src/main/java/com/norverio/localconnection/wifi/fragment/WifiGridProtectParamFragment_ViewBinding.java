/*
 * Connects the grid protection page's fields to its inflated layout. The page has nineteen
 * numbered rows, each with a container, a View, an EditText and a TextView, plus eight extra
 * TextViews for rows 12 to 19. A title bar's image and text actions call onBind1Click and
 * onBind2Click. The constructor fills everything once for each inflated view. unbind clears all
 * fields, detaches both listeners, and throws if called a second time.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Fills the protection page's view fields and its two title-bar clicks from the inflated layout;
 * every lookup is required, so a missing id or a wrong widget type throws here.
 */
public class WifiGridProtectParamFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also uses it as the already-cleared marker.
   */
  private WifiGridProtectParamFragment target;

  /**
   * Raw clickable views, kept so unbind can detach their listeners after the page fields are gone.
   */
  private View viewIvAction1;

  private View viewTvAction2;

  /**
   * Lookups search beneath source, which must be the root of the inflated layout. The page's
   * fields need at least package access for these assignments.
   */
  public WifiGridProtectParamFragment_ViewBinding(final WifiGridProtectParamFragment target, View source) {
    this.target = target;

    View view;
    // The field name and the id differ here: swipeRefreshLayout is bound to swipe_container.
    // Renaming either one must keep this pair together.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll1 to ll19 are the numbered row containers. Number N here lines up with viewN, the et_2_N
    // input and the tv_2_N text below.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll6'", LinearLayout.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll7'", LinearLayout.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll_8, "field 'll8'", LinearLayout.class);
    target.ll9 = Utils.findRequiredViewAsType(source, R.id.ll_9, "field 'll9'", LinearLayout.class);
    target.ll10 = Utils.findRequiredViewAsType(source, R.id.ll_10, "field 'll10'", LinearLayout.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", LinearLayout.class);
    target.ll12 = Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'll12'", LinearLayout.class);
    target.ll13 = Utils.findRequiredViewAsType(source, R.id.ll_13, "field 'll13'", LinearLayout.class);
    target.ll14 = Utils.findRequiredViewAsType(source, R.id.ll_14, "field 'll14'", LinearLayout.class);
    target.ll15 = Utils.findRequiredViewAsType(source, R.id.ll_15, "field 'll15'", LinearLayout.class);
    target.ll16 = Utils.findRequiredViewAsType(source, R.id.ll_16, "field 'll16'", LinearLayout.class);
    target.ll17 = Utils.findRequiredViewAsType(source, R.id.ll_17, "field 'll17'", LinearLayout.class);
    target.ll18 = Utils.findRequiredViewAsType(source, R.id.ll_18, "field 'll18'", LinearLayout.class);
    target.ll19 = Utils.findRequiredViewAsType(source, R.id.ll_19, "field 'll19'", LinearLayout.class);
    // These are typed as plain View, so the check accepts any widget under view_1 to view_19. Only
    // a missing id fails.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", View.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", View.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'view4'", View.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view_5, "field 'view5'", View.class);
    target.view6 = Utils.findRequiredViewAsType(source, R.id.view_6, "field 'view6'", View.class);
    target.view7 = Utils.findRequiredViewAsType(source, R.id.view_7, "field 'view7'", View.class);
    target.view8 = Utils.findRequiredViewAsType(source, R.id.view_8, "field 'view8'", View.class);
    target.view9 = Utils.findRequiredViewAsType(source, R.id.view_9, "field 'view9'", View.class);
    target.view10 = Utils.findRequiredViewAsType(source, R.id.view_10, "field 'view10'", View.class);
    target.view11 = Utils.findRequiredViewAsType(source, R.id.view_11, "field 'view11'", View.class);
    target.view12 = Utils.findRequiredViewAsType(source, R.id.view_12, "field 'view12'", View.class);
    target.view13 = Utils.findRequiredViewAsType(source, R.id.view_13, "field 'view13'", View.class);
    target.view14 = Utils.findRequiredViewAsType(source, R.id.view_14, "field 'view14'", View.class);
    target.view15 = Utils.findRequiredViewAsType(source, R.id.view_15, "field 'view15'", View.class);
    target.view16 = Utils.findRequiredViewAsType(source, R.id.view_16, "field 'view16'", View.class);
    target.view17 = Utils.findRequiredViewAsType(source, R.id.view_17, "field 'view17'", View.class);
    target.view18 = Utils.findRequiredViewAsType(source, R.id.view_18, "field 'view18'", View.class);
    target.view19 = Utils.findRequiredViewAsType(source, R.id.view_19, "field 'view19'", View.class);
    // Field names drop the underscores of the ids, so et_2_1 becomes et21 and et_2_10 becomes
    // et210. That makes et210 row 10, not row 21 with a trailing 0.
    target.et21 = Utils.findRequiredViewAsType(source, R.id.et_2_1, "field 'et21'", EditText.class);
    target.et22 = Utils.findRequiredViewAsType(source, R.id.et_2_2, "field 'et22'", EditText.class);
    target.et23 = Utils.findRequiredViewAsType(source, R.id.et_2_3, "field 'et23'", EditText.class);
    target.et24 = Utils.findRequiredViewAsType(source, R.id.et_2_4, "field 'et24'", EditText.class);
    target.et25 = Utils.findRequiredViewAsType(source, R.id.et_2_5, "field 'et25'", EditText.class);
    target.et26 = Utils.findRequiredViewAsType(source, R.id.et_2_6, "field 'et26'", EditText.class);
    target.et27 = Utils.findRequiredViewAsType(source, R.id.et_2_7, "field 'et27'", EditText.class);
    target.et28 = Utils.findRequiredViewAsType(source, R.id.et_2_8, "field 'et28'", EditText.class);
    target.et29 = Utils.findRequiredViewAsType(source, R.id.et_2_9, "field 'et29'", EditText.class);
    target.et210 = Utils.findRequiredViewAsType(source, R.id.et_2_10, "field 'et210'", EditText.class);
    target.et211 = Utils.findRequiredViewAsType(source, R.id.et_2_11, "field 'et211'", EditText.class);
    target.et212 = Utils.findRequiredViewAsType(source, R.id.et_2_12, "field 'et212'", EditText.class);
    target.et213 = Utils.findRequiredViewAsType(source, R.id.et_2_13, "field 'et213'", EditText.class);
    target.et214 = Utils.findRequiredViewAsType(source, R.id.et_2_14, "field 'et214'", EditText.class);
    target.et215 = Utils.findRequiredViewAsType(source, R.id.et_2_15, "field 'et215'", EditText.class);
    target.et216 = Utils.findRequiredViewAsType(source, R.id.et_2_16, "field 'et216'", EditText.class);
    target.et217 = Utils.findRequiredViewAsType(source, R.id.et_2_17, "field 'et217'", EditText.class);
    target.et218 = Utils.findRequiredViewAsType(source, R.id.et_2_18, "field 'et218'", EditText.class);
    target.et219 = Utils.findRequiredViewAsType(source, R.id.et_2_19, "field 'et219'", EditText.class);
    // Only rows 12 to 19 have this S TextView, and the ids keep the capital S, as in tv_2_12S. A
    // layout missing any one of them fails here.
    target.tv212S = Utils.findRequiredViewAsType(source, R.id.tv_2_12S, "field 'tv212S'", TextView.class);
    target.tv213S = Utils.findRequiredViewAsType(source, R.id.tv_2_13S, "field 'tv213S'", TextView.class);
    target.tv214S = Utils.findRequiredViewAsType(source, R.id.tv_2_14S, "field 'tv214S'", TextView.class);
    target.tv215S = Utils.findRequiredViewAsType(source, R.id.tv_2_15S, "field 'tv215S'", TextView.class);
    target.tv216S = Utils.findRequiredViewAsType(source, R.id.tv_2_16S, "field 'tv216S'", TextView.class);
    target.tv217S = Utils.findRequiredViewAsType(source, R.id.tv_2_17S, "field 'tv217S'", TextView.class);
    target.tv218S = Utils.findRequiredViewAsType(source, R.id.tv_2_18S, "field 'tv218S'", TextView.class);
    target.tv219S = Utils.findRequiredViewAsType(source, R.id.tv_2_19S, "field 'tv219S'", TextView.class);
    // tv21 to tv219 use the same numbering as the EditTexts, one for each row from 1 to 19.
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv21'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv_2_3, "field 'tv23'", TextView.class);
    target.tv24 = Utils.findRequiredViewAsType(source, R.id.tv_2_4, "field 'tv24'", TextView.class);
    target.tv25 = Utils.findRequiredViewAsType(source, R.id.tv_2_5, "field 'tv25'", TextView.class);
    target.tv26 = Utils.findRequiredViewAsType(source, R.id.tv_2_6, "field 'tv26'", TextView.class);
    target.tv27 = Utils.findRequiredViewAsType(source, R.id.tv_2_7, "field 'tv27'", TextView.class);
    target.tv28 = Utils.findRequiredViewAsType(source, R.id.tv_2_8, "field 'tv28'", TextView.class);
    target.tv29 = Utils.findRequiredViewAsType(source, R.id.tv_2_9, "field 'tv29'", TextView.class);
    target.tv210 = Utils.findRequiredViewAsType(source, R.id.tv_2_10, "field 'tv210'", TextView.class);
    target.tv211 = Utils.findRequiredViewAsType(source, R.id.tv_2_11, "field 'tv211'", TextView.class);
    target.tv212 = Utils.findRequiredViewAsType(source, R.id.tv_2_12, "field 'tv212'", TextView.class);
    target.tv213 = Utils.findRequiredViewAsType(source, R.id.tv_2_13, "field 'tv213'", TextView.class);
    target.tv214 = Utils.findRequiredViewAsType(source, R.id.tv_2_14, "field 'tv214'", TextView.class);
    target.tv215 = Utils.findRequiredViewAsType(source, R.id.tv_2_15, "field 'tv215'", TextView.class);
    target.tv216 = Utils.findRequiredViewAsType(source, R.id.tv_2_16, "field 'tv216'", TextView.class);
    target.tv217 = Utils.findRequiredViewAsType(source, R.id.tv_2_17, "field 'tv217'", TextView.class);
    target.tv218 = Utils.findRequiredViewAsType(source, R.id.tv_2_18, "field 'tv218'", TextView.class);
    target.tv219 = Utils.findRequiredViewAsType(source, R.id.tv_2_19, "field 'tv219'", TextView.class);
    // The title-bar ids have an underscore before the digit, iv_action_1 and tv_action_2. The AC
    // page uses iv_action1 and tv_action2, so each page needs a layout with its own id spelling.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    viewIvAction1 = view;
    // Debounced: after one click, further clicks on any debounced control are dropped until the
    // main thread runs the re-enable task. A quick double tap therefore runs onBind1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the captured constructor parameter, so it still reaches the page after unbind
        // nulls the field. Only removing the listener stops it.
        target.onBind1Click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same bind-and-listen steps as ivAction1, but checked against TextView and wired to
    // onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    viewTvAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
  }

  /**
   * Call this once, when the page's views are destroyed. Afterwards every bound field on the page
   * is null, so page code that dereferences them then throws NullPointerException.
   */
  @Override
  public void unbind() {
    // this.target is cleared from a local copy before anything else, so a second call hits the
    // guard and throws IllegalStateException.
    WifiGridProtectParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order the constructor assigned them. A field added to the
    // constructor needs a matching line here, or the page keeps a stale view.
    target.swipeRefreshLayout = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.ll9 = null;
    target.ll10 = null;
    target.ll11 = null;
    target.ll12 = null;
    target.ll13 = null;
    target.ll14 = null;
    target.ll15 = null;
    target.ll16 = null;
    target.ll17 = null;
    target.ll18 = null;
    target.ll19 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;
    target.view10 = null;
    target.view11 = null;
    target.view12 = null;
    target.view13 = null;
    target.view14 = null;
    target.view15 = null;
    target.view16 = null;
    target.view17 = null;
    target.view18 = null;
    target.view19 = null;
    target.et21 = null;
    target.et22 = null;
    target.et23 = null;
    target.et24 = null;
    target.et25 = null;
    target.et26 = null;
    target.et27 = null;
    target.et28 = null;
    target.et29 = null;
    target.et210 = null;
    target.et211 = null;
    target.et212 = null;
    target.et213 = null;
    target.et214 = null;
    target.et215 = null;
    target.et216 = null;
    target.et217 = null;
    target.et218 = null;
    target.et219 = null;
    target.tv212S = null;
    target.tv213S = null;
    target.tv214S = null;
    target.tv215S = null;
    target.tv216S = null;
    target.tv217S = null;
    target.tv218S = null;
    target.tv219S = null;
    target.tv21 = null;
    target.tv22 = null;
    target.tv23 = null;
    target.tv24 = null;
    target.tv25 = null;
    target.tv26 = null;
    target.tv27 = null;
    target.tv28 = null;
    target.tv29 = null;
    target.tv210 = null;
    target.tv211 = null;
    target.tv212 = null;
    target.tv213 = null;
    target.tv214 = null;
    target.tv215 = null;
    target.tv216 = null;
    target.tv217 = null;
    target.tv218 = null;
    target.tv219 = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvAction2 = null;

    // Listener removal comes last and uses the saved raw views, because the page fields pointing
    // at those same views were already nulled above.
    viewIvAction1.setOnClickListener(null);
    viewIvAction1 = null;
    viewTvAction2.setOnClickListener(null);
    viewTvAction2 = null;
  }
}
