/*
 * Binds the search fragment's text inputs, table rows and clickable labels from an inflated layout
 * onto the fragment's fields, and routes clicks on seven views to the fragment's single
 * onClick(View). The constructor does every lookup at once, so it needs the fully inflated layout
 * and must run on the UI thread. Each clickable view is also kept in a field here so that unbind()
 * can detach its listener later. unbind() reverses the constructor by clearing the fragment's view
 * fields and removing the listeners, and it may succeed only once per instance.
 */
package com.pelvenix.operation.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

//搜索页面

public class PlantSearchDFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind() sets this to null, which is how a second
     * unbind() is detected.
     */
    private PlantSearchDFragment target;

    /**
     * Clickable views are kept only so that unbind() can remove their listeners.
     */
    private View countryClickView;
    private View chinaProvinceClickView;
    private View chinaCityClickView;
    private View chinaAreaClickView;
    private View popSelectRestClickView;
    private View popSelectCommitClickView;
    /**
     * The code-scan image has no matching field on the fragment, so this is the only reference to
     * it that unbind() can use.
     */
    private View imgCodeScanClickView;

    /**
     * Each lookup throws IllegalStateException naming the quoted field or method if the id is
     * missing from source, and castView throws if the view has the wrong type, so a layout change
     * that drops or retypes one of these ids fails here rather than at first use.
     */
    @UiThread
    public PlantSearchDFragment_ViewBinding(final PlantSearchDFragment target, View source) {
        this.target = target;

        target.et_plant_name = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'et_plant_name'", EditText.class);
        target.et_sn_code = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'et_sn_code'", EditText.class);
        target.et_capacity_min = Utils.findRequiredViewAsType(source, R.id.et_capacity_min, "field 'et_capacity_min'", EditText.class);
        target.et_capacity_max = Utils.findRequiredViewAsType(source, R.id.et_capacity_max, "field 'et_capacity_max'", EditText.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // same instance gets the field and the listener.
        View countryView = Utils.findRequiredView(source, R.id.tv_country, "field 'tv_country' and method 'onClick'");
        target.tv_country = Utils.castView(countryView, R.id.tv_country, "field 'tv_country'", TextView.class);
        countryClickView = countryView;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding; all seven
        // listeners pass the clicked view itself, so the fragment's onClick must tell them apart
        // by id.
        countryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three China rows and the foreign-city row are bound as plain fields with no
        // listener.
        target.row_china_province = Utils.findRequiredViewAsType(source, R.id.row_china_province, "field 'row_china_province'", TableRow.class);
        target.row_china_city = Utils.findRequiredViewAsType(source, R.id.row_china_city, "field 'row_china_city'", TableRow.class);
        target.row_china_area = Utils.findRequiredViewAsType(source, R.id.row_china_area, "field 'row_china_area'", TableRow.class);
        View chinaProvinceView = Utils.findRequiredView(source, R.id.tv_china_province, "field 'tv_china_province' and method 'onClick'");
        target.tv_china_province = Utils.castView(chinaProvinceView, R.id.tv_china_province, "field 'tv_china_province'", TextView.class);
        chinaProvinceClickView = chinaProvinceView;
        chinaProvinceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View chinaCityView = Utils.findRequiredView(source, R.id.tv_china_city, "field 'tv_china_city' and method 'onClick'");
        target.tv_china_city = Utils.castView(chinaCityView, R.id.tv_china_city, "field 'tv_china_city'", TextView.class);
        chinaCityClickView = chinaCityView;
        chinaCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View chinaAreaView = Utils.findRequiredView(source, R.id.tv_china_area, "field 'tv_china_area' and method 'onClick'");
        target.tv_china_area = Utils.castView(chinaAreaView, R.id.tv_china_area, "field 'tv_china_area'", TextView.class);
        chinaAreaClickView = chinaAreaView;
        chinaAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.row_forgien_city = Utils.findRequiredViewAsType(source, R.id.row_forgien_city, "field 'row_forgien_city'", TableRow.class);
        target.et_foreign_city = Utils.findRequiredViewAsType(source, R.id.et_foreign_city, "field 'et_foreign_city'", EditText.class);
        View popSelectRestView = Utils.findRequiredView(source, R.id.tv_pop_select_rest, "field 'tv_pop_select_rest' and method 'onClick'");
        target.tv_pop_select_rest = Utils.castView(popSelectRestView, R.id.tv_pop_select_rest, "field 'tv_pop_select_rest'", TextView.class);
        popSelectRestClickView = popSelectRestView;
        popSelectRestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View popSelectCommitView = Utils.findRequiredView(source, R.id.tv_pop_select_commit, "field 'tv_pop_select_commit' and method 'onClick'");
        target.tv_pop_select_commit = Utils.castView(popSelectCommitView, R.id.tv_pop_select_commit, "field 'tv_pop_select_commit'", TextView.class);
        popSelectCommitClickView = popSelectCommitView;
        popSelectCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is bound here; the image is not stored on the fragment, which is
        // why the description names just the method.
        View codeScanView =Utils.findRequiredView(source, R.id.img_code_scan, "method 'onClick'");
        imgCodeScanClickView =codeScanView;
        codeScanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantSearchDFragment target = this.target;
        // A second call finds target null and throws instead of touching fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later call fails the check above, even if a step
        // below throws.
        this.target = null;

        // The fragment stops holding references to views from the old layout.
        target.et_plant_name = null;
        target.et_sn_code = null;
        target.et_capacity_min = null;
        target.et_capacity_max = null;
        target.tv_country = null;
        target.row_china_province = null;
        target.row_china_city = null;
        target.row_china_area = null;
        target.tv_china_province = null;
        target.tv_china_city = null;
        target.tv_china_area = null;
        target.row_forgien_city = null;
        target.et_foreign_city = null;
        target.tv_pop_select_rest = null;
        target.tv_pop_select_commit = null;

        // Each anonymous listener captures target, so removing them stops the views from keeping
        // the fragment reachable.
        countryClickView.setOnClickListener(null);
        countryClickView = null;
        chinaProvinceClickView.setOnClickListener(null);
        chinaProvinceClickView = null;
        chinaCityClickView.setOnClickListener(null);
        chinaCityClickView = null;
        chinaAreaClickView.setOnClickListener(null);
        chinaAreaClickView = null;
        popSelectRestClickView.setOnClickListener(null);
        popSelectRestClickView = null;
        popSelectCommitClickView.setOnClickListener(null);
        popSelectCommitClickView = null;
        imgCodeScanClickView.setOnClickListener(null);
        imgCodeScanClickView = null;
    }
}
