/*
 * Popup window that offers modify and delete options for an item and forwards each tap to a
 * ChgItemOperationListener.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;

public class ChgItemOperationDialog extends PopupWindow {
    @BindView(R.id.rb_chg_modify)
    TextView rb_chg_modify;
    @BindView(R.id.rb_chg_delete)
    TextView  rb_chg_delete;
    private ChgItemOperationListener chgItemOperationListener;
    public void setChgItemOperationListener(ChgItemOperationListener chgItemOperationListener) {
        this.chgItemOperationListener = chgItemOperationListener;
    }

    public interface ChgItemOperationListener {
        /**修改*/
        void modify();
        /**删除*/
        void delete();
    }

    /**
     * Inflates the layout and binds the two options, which hooks their taps to onClick. Gives it a
     * white background and wrap-content size. Makes it focusable so it takes key input and can
     * close on an outside touch, and turns clipping off so it may extend past the screen edges.
     */
    public ChgItemOperationDialog(Context context) {

        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chg_operation, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.white));
        setBackgroundDrawable(colorDrawable);
        setClippingEnabled(false);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * A listener must be set before either option is tapped, since it is called without a null
     * check; the popup does not close itself here.
     */
    @OnClick({R.id.rb_chg_modify, R.id.rb_chg_delete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rb_chg_modify:
                chgItemOperationListener.modify();
                break;
            case R.id.rb_chg_delete:
                chgItemOperationListener.delete();
                break;
        }
    }

}
