package com.pelvenix.operation.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.model.HomeMenuBean;

import java.util.List;

/**
 * Home shortcut grid: icon and name of each server-configured menu entry. The layout is the big
 * (first row) or the small (second row) item.
 */
public class HomeTopMenuAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {

    public HomeTopMenuAdapter(int layoutResId, List<HomeMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean item) {
        helper.setText(R.id.tv_menu_name, item.getName());
        Glide.with(getContext())
                .load(item.getIcon())
                .placeholder(R.drawable.ic_home_menu)
                .error(R.drawable.ic_home_menu)
                .into((ImageView) helper.getView(R.id.iv_menu_icon));
    }
}
