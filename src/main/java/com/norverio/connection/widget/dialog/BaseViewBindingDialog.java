/*
 * Finds the binding class by reflection, by walking up from the runtime class to the generic
 * superclass that supplies BaseViewBindingDialog's type argument, and calls that class's static
 * inflate(LayoutInflater). Gravity and margin are kept in fields and written to the window by
 * applyWindow, both when a setter runs and again after show().
 */
package com.norverio.connection.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Dialog whose content is the ViewBinding named by the subclass's type argument. The binding is
 * inflated in the constructor, so setters may use mViewBinding before show(); initView runs then.
 */
public class BaseViewBindingDialog<VB extends ViewBinding> extends Dialog {
    protected VB mViewBinding;
    /**
     * Negative means no margin was set, so the window width is left as the layout gives it; 0
     * makes the window as wide as the screen.
     */
    private float marginDp = -1;
    private int gravity = Gravity.CENTER;

    public BaseViewBindingDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mViewBinding = inflateBinding(LayoutInflater.from(context));
        setContentView(mViewBinding.getRoot());
        // This runs inside the base constructor, before a subclass's own field initializers have
        // run, so fields set there may be overwritten afterwards.
        initView();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        Class<?> type = getClass();
        // Example: B extends A, and A extends BaseViewBindingDialog<XBinding>; B's superclass A
        // has no type argument, so the loop moves on to A and finds XBinding there.
        while (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseViewBindingDialog.class) {
                // The argument must be a concrete class; a type variable in that place fails this
                // cast.
                Class<VB> bindingClass = (Class<VB>) ((ParameterizedType) superType).getActualTypeArguments()[0];
                try {
                    Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
                    // inflate is static, so it is invoked without a receiver.
                    return (VB) inflate.invoke(null, inflater);
                } catch (Exception e) {
                    throw new IllegalStateException("cannot inflate " + bindingClass, e);
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException("no ViewBinding type argument on " + getClass());
    }

    /** Subclasses set up their views here; the binding exists already. */
    protected void initView() {
    }

    /** Horizontal margin of the dialog window on each side, in dp. */
    public void setMargin(float dp) {
        marginDp = dp;
        applyWindow();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        applyWindow();
    }

    public BaseViewBindingDialog<VB> setCancelOutSide(boolean cancel) {
        // Setting both makes the back key and an outside touch behave the same way.
        setCanceledOnTouchOutside(cancel);
        setCancelable(cancel);
        return this;
    }

    private void applyWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        if (marginDp >= 0) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // Example: a 16 dp margin at density 2.0 is 32 px, so a 1080 px screen gives a 1016 px
            // window; Math.max keeps the width from going negative.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                    getContext().getResources().getDisplayMetrics());
            window.setLayout(Math.max(0, screenWidth - 2 * margin), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        super.show();
        applyWindow();
    }
}
