/*
 * A text button for one step of a repair order's progress, styled by comparing its own step number
 * with a step it is given. setEnableBtn reads the order that the hosting repair order activity
 * holds in a static field. From that order it picks the enabled state, text color and background,
 * plus the drawable of a companion dot view. setBtnStatus, setDot and setIsSendOrder should be
 * called first, because setEnableBtn reads the step number, the dot and the dispatch values they
 * store.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvenix.operation.R;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.activity.RepairOrderActivity;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;

public class OpOrderTextView extends OpOrderBaseTextView {
    private Context context;

    /**
     * This view's own step; setEnableBtn compares the step passed to it against this value.
     */
    private int btnStatus;
    private String isSendOrder;
    private String userType;
    private TextView dot;

    public OpOrderTextView(Context context) {
        super(context);
        this.context = getContext();
    }

    public OpOrderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = getContext();
    }

    public OpOrderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = getContext();
    }

    public int getBtnStatus() {
        return btnStatus;
    }

    public TextView getDot() {
        return dot;
    }

    public void setDot(TextView dot) {
        this.dot = dot;
    }

    public void setEnableBtn(int btnStatus) {
        // The cast throws if the view's context is not an Activity; under any other activity than
        // the two checked, data stays null and the three strings below become empty.
        Activity activity = (Activity) context;
        OperationOrder data = null;
        if (activity instanceof RepairOrderActivity) {
            data =RepairOrderActivity.opOrderData;
        } else if(activity instanceof RepairOrderActivity_toC){
            data =RepairOrderActivity_toC.opOrderData;
        }
        String currentStatus = (data==null?"":data.getCurrentStatus());
        String status = (data==null?"":data.getStatus());
        String isEvaluate = (data==null?"":data.getIsEvaluate());

        // A step before this one shows as not yet reached; for example, with this view at step 3
        // and 2 passed in, it is disabled and given the waiting dot.
        if (btnStatus < this.btnStatus) {
            setEnabled(false);
            setTextColor(ContextCompat.getColor(context, R.color.regist_test_content));
            dot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_wait));
            setBackground(null);
        } else if (btnStatus == this.btnStatus) {
            // Current step: current statuses 12, 11 and 7 are shown as finished
            if("12".equals(currentStatus)|| "11".equals(currentStatus) || "7".equals(currentStatus)){
                setEnabled(true);
                setTextColor(ContextCompat.getColor(context, R.color.order_finish));
                setBackground(ContextCompat.getDrawable(context, R.drawable.border_order_green_tabs));
                dot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_finish));
            }else {
                // Status "4", or status "6" with isEvaluate "1", keeps the current step enabled
                // whatever the user type.
                if("4".equals(status) || ("6".equals(status) && "1".equals(isEvaluate))){
                    setEnabled(true);
                }else{
                    // Disabled only when the user type is Partner_Office and isSendOrder is "1";
                    // for example, Partner_Office with "0", or any other user type, stays enabled.
                    setEnabled("Partner_Office".equals(userType) && "1".equals(isSendOrder) ? false : true);
                }
                setTextColor(ContextCompat.getColor(context, R.color.order_going));
                dot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_going));
                setBackground(null);
            }
        } else {
            // A step past this one shows this view as done, with the finish dot and a gray border,
            // and keeps it tappable.
            setEnabled(true);
            setTextColor(ContextCompat.getColor(context, R.color.regist_test_content));
            dot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_finish));
            setBackground(ContextCompat.getDrawable(context, R.drawable.border_order_gray_tabs));
        }
    }

    public void setBtnStatus(int btnStatus) {
        this.btnStatus = btnStatus;
    }
    /**
     * Both values are stored together and read only by setEnableBtn's rule for the current step.
     */
    public void setIsSendOrder(String isSendOrder,String userType) {
        this.isSendOrder = isSendOrder;
        this.userType = userType;
    }
}
