/*
 * Base for the app's dialogs: the constructor inflates the subclass layout, binds its views with
 * ButterKnife and calls initView. Each onStart then writes the stored dim, gravity, animation,
 * size and offset values into the window and reapplies cancelability. Subclasses supply
 * provideLayoutId and may override initView, isCancelable and onBackPressAction. The setters only
 * record values, so they take effect at the next onStart.
 */
package com.pelvenix.operation.share.view;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.utils.Utils;

public abstract class BaseDialog extends AppCompatDialog {


    private float dimAmount = 0.5f;
    private float x, y;
    private float margin; //单位dp
    private int gravity = Gravity.CENTER;
    /**
     * Width 0 means AppContext.W minus twice the margin, -1 means wrap content, and any other
     * value is in dp. Height 0 means wrap content, and any other value is in dp.
     */
    private int width, height;
    /**
     * 0 means no style has been chosen yet, and initParams then picks one from the gravity.
     */
    private int animStyle;
    private boolean isCancelOutSide;

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        init(context);
    }

    /**
     * @return int 布局文件ID
     */
    protected abstract int provideLayoutId();

    /**
     * 布局文件初始化
     */
    protected void initView() {

    }

    /**
     * Runs inside the constructor, so an overriding initView runs before any subclass field
     * initializer or constructor body. The views are bound by then, so subclass setters that touch
     * them can be called right after construction.
     */
    private void init(Context context) {
        View view = View.inflate(context, provideLayoutId(), null);
        setContentView(view);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void onStart() {
        super.onStart();
        initParams();
    }


    private void initParams() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams param = window.getAttributes();
            param.dimAmount = dimAmount;//黑暗度

            // Gravity 0 keeps the window's own gravity. Only the listed gravity values get a
            // default animation; others, such as CENTER_HORIZONTAL, leave animStyle at 0. The
            // default is stored back, so a later gravity change keeps the first pick.
            if (gravity != 0) param.gravity = gravity;
            switch (gravity) {
                case Gravity.START:
                case Gravity.TOP|Gravity.START:
                case Gravity.BOTTOM|Gravity.START:
                    if (animStyle == 0)animStyle = R.style.LeftAnimation;
                    break;
                case Gravity.END:
                case Gravity.TOP|Gravity.END:
                case Gravity.BOTTOM|Gravity.END:
                    if (animStyle == 0)animStyle = R.style.RightAnimation;
                    break;
                case Gravity.TOP:
                    if (animStyle == 0)animStyle = R.style.TopAnimation;
                    break;
                case Gravity.BOTTOM:
                    if (animStyle == 0)animStyle = R.style.BottomAnimation;
                    break;
                case Gravity.CENTER:
                    if (animStyle == 0)animStyle = R.style.CenterAnimation;
                    break;
            }
            window.setWindowAnimations(animStyle);//动画


            // Example: width 0 with margin 30 gives AppContext.W minus two converted 30 dp
            // margins.
            if (width == 0) {
                param.width = AppContext.W - Utils.dp2px(getContext(), margin) * 2;
            } else if (width == -1) {
                param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                param.width = Utils.dp2px(getContext(), width);
            }
            if (height == 0) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                param.height = Utils.dp2px(getContext(), height);
            }
            param.x = Utils.dp2px(getContext(), x);//偏移量（dp）
            param.y = Utils.dp2px(getContext(), y);//偏移量（dp）
            window.setAttributes(param);

        }
        // Reapplied on each start, so an isCancelable override such as ListDialog's wins over
        // setCancelOutSide.
        setCancelable(isCancelable());
    }

    /**
     * 是否可以通过系统back键关闭
     */
    protected boolean isCancelable() {
        return isCancelOutSide;
    }

    protected void onBackPressAction() {
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event still goes to super.onKeyDown afterwards, whether or not the action ran.
        if (isCancelable() && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressAction();
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Applies cancelability at once as well as on each later onStart.
     */
    public BaseDialog setCancelOutSide(boolean isCancelOutSide){
        this.isCancelOutSide = isCancelOutSide;
        setCancelable(isCancelOutSide);
        return this;
    }


}
