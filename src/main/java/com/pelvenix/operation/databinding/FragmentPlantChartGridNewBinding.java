/*
 * Holds typed references to the views of the fragment_plant_chart_grid_new layout, whose root must
 * be a LinearLayout. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * twenty-one views by id in a fixed order. Only when every one is found does it build the binding;
 * otherwise it throws, naming the first id it could not find.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvenix.operation.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the private constructor, so a binding never changes which views it points at
 * after creation.
 */
public final class FragmentPlantChartGridNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 charViewpager;

  @NonNull
  public final TabLayout chooseTablayout;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout layoutComparison;

  @NonNull
  public final LinearLayout layoutEnergy;

  @NonNull
  public final LinearLayout layoutParam;

  @NonNull
  public final ImageView leftNextIv;

  @NonNull
  public final ImageView moreCodeIv;

  @NonNull
  public final ImageView moreYearIv;

  @NonNull
  public final ImageView rightNewxtIv;

  @NonNull
  public final Button showDateBtn;

  @NonNull
  public final TextView tvComparison;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvParam;

  @NonNull
  public final TextView unitTvLeft;

  @NonNull
  public final TextView unitTvRight;

  @NonNull
  public final ConstraintLayout vCode;

  @NonNull
  public final LinearLayout yearLayout;

  @NonNull
  public final TextView yearTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the view tree before any field is set.
   */
  private FragmentPlantChartGridNewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 charViewpager, @NonNull TabLayout chooseTablayout,
      @NonNull ConstraintLayout codeLayout, @NonNull TextView codeTv,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout layoutComparison,
      @NonNull LinearLayout layoutEnergy, @NonNull LinearLayout layoutParam,
      @NonNull ImageView leftNextIv, @NonNull ImageView moreCodeIv, @NonNull ImageView moreYearIv,
      @NonNull ImageView rightNewxtIv, @NonNull Button showDateBtn,
      @NonNull TextView tvComparison, @NonNull TextView tvEnergy, @NonNull TextView tvParam,
      @NonNull TextView unitTvLeft, @NonNull TextView unitTvRight,
      @NonNull ConstraintLayout vCode, @NonNull LinearLayout yearLayout,
      @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.charViewpager = charViewpager;
    this.chooseTablayout = chooseTablayout;
    this.codeLayout = codeLayout;
    this.codeTv = codeTv;
    this.dateLayout = dateLayout;
    this.layoutComparison = layoutComparison;
    this.layoutEnergy = layoutEnergy;
    this.layoutParam = layoutParam;
    this.leftNextIv = leftNextIv;
    this.moreCodeIv = moreCodeIv;
    this.moreYearIv = moreYearIv;
    this.rightNewxtIv = rightNewxtIv;
    this.showDateBtn = showDateBtn;
    this.tvComparison = tvComparison;
    this.tvEnergy = tvEnergy;
    this.tvParam = tvParam;
    this.unitTvLeft = unitTvLeft;
    this.unitTvRight = unitTvRight;
    this.vCode = vCode;
    this.yearLayout = yearLayout;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrowed LinearLayout type rather than View, so callers can use LinearLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentPlantChartGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching. With no
    // container the inflater has nothing to build layout params from, so the root gets them only
    // when some caller later adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantChartGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout params that suit that container, but always
    // passes false for attaching, so the add happens explicitly on the next line. Because addView
    // is called on parent, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plant_chart_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path produced the root, the lookups and the missing-view check all happen in bind.
    return bind(root);
  }

  @NonNull
  public static FragmentPlantChartGridNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still holds that view's id for the error below. Lookups run in the order
    // written: if both code_tv and year_tv are absent, the message names code_tv, because the
    // block is left at the first gap.
    missingId: {
      id = R.id.char_viewpager;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // no such view exists in the inflated layout.
      ViewPager2 charViewpager = ViewBindings.findChildViewById(rootView, id);
      if (charViewpager == null) {
        break missingId;
      }

      id = R.id.choose_tablayout;
      TabLayout chooseTablayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseTablayout == null) {
        break missingId;
      }

      id = R.id.code_layout;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.layout_comparison;
      LinearLayout layoutComparison = ViewBindings.findChildViewById(rootView, id);
      if (layoutComparison == null) {
        break missingId;
      }

      id = R.id.layout_energy;
      LinearLayout layoutEnergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnergy == null) {
        break missingId;
      }

      id = R.id.layout_param;
      LinearLayout layoutParam = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam == null) {
        break missingId;
      }

      id = R.id.left_next_iv;
      ImageView leftNextIv = ViewBindings.findChildViewById(rootView, id);
      if (leftNextIv == null) {
        break missingId;
      }

      id = R.id.more_code_iv;
      ImageView moreCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (moreCodeIv == null) {
        break missingId;
      }

      id = R.id.more_year_iv;
      ImageView moreYearIv = ViewBindings.findChildViewById(rootView, id);
      if (moreYearIv == null) {
        break missingId;
      }

      id = R.id.right_newxt_iv;
      ImageView rightNewxtIv = ViewBindings.findChildViewById(rootView, id);
      if (rightNewxtIv == null) {
        break missingId;
      }

      id = R.id.showDate_btn;
      Button showDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDateBtn == null) {
        break missingId;
      }

      id = R.id.tv_comparison;
      TextView tvComparison = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_param;
      TextView tvParam = ViewBindings.findChildViewById(rootView, id);
      if (tvParam == null) {
        break missingId;
      }

      id = R.id.unit_tv_left;
      TextView unitTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (unitTvLeft == null) {
        break missingId;
      }

      id = R.id.unit_tv_right;
      TextView unitTvRight = ViewBindings.findChildViewById(rootView, id);
      if (unitTvRight == null) {
        break missingId;
      }

      id = R.id.v_code;
      ConstraintLayout vCode = ViewBindings.findChildViewById(rootView, id);
      if (vCode == null) {
        break missingId;
      }

      id = R.id.year_layout;
      LinearLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.year_tv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast assumes the layout's top
      // element is a LinearLayout; binding a root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentPlantChartGridNewBinding((LinearLayout) rootView, charViewpager,
          chooseTablayout, codeLayout, codeTv, dateLayout, layoutComparison, layoutEnergy,
          layoutParam, leftNextIv, moreCodeIv, moreYearIv, rightNewxtIv, showDateBtn,
          tvComparison, tvEnergy, tvParam, unitTvLeft, unitTvRight, vCode, yearLayout, yearTv);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name, so the
    // message shows a readable id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so callers never receive a partly filled binding;
    // catching NullPointerException also catches this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
