/*
 * Drives one screen that either adds a visitor share or edits an existing one, picking the mode
 * from whether the launch intent carries a "visitor" extra. User actions are checked here and
 * passed to AddVisitorPresenter, whose public fields (plantUid, selectPlantList, shareId,
 * selectSharePermission, permissionList) hold the pending choices that this class both reads and
 * writes. Results come back through the IAddVisitorView callbacks, which open permission lists,
 * tip windows and verification dialogs or finish the screen. The plant picker reports back through
 * a SaveSelectPlantEvent on EventBus, so registration in onCreate must stay paired with
 * unregistration in onDestroy.
 */
package com.pelvenix.operation.share.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.share.data.PermissionBean;
import com.pelvenix.operation.share.data.SelectPlant;
import com.pelvenix.operation.share.event.AddVisitorEvent;
import com.pelvenix.operation.share.event.ModifyVisitorEvent;
import com.pelvenix.operation.share.event.SaveSelectPlantEvent;
import com.pelvenix.operation.share.response.GetVisitorListResponse;
import com.pelvenix.operation.share.view.ListDialog;
import com.pelvenix.operation.share.view.TipDialog;
import com.pelvenix.operation.share.view.VerificationCodeDialog;
import com.pelvenix.operation.share.view.VerifyPhoneDialog;
import com.pelvenix.operation.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加访客
 */
public class AddVisitorActivity extends BaseActivity implements AddVisitorContract.IAddVisitorView {

    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_visitor_name)
    AppCompatEditText mEtVisitorName;
    @BindView(R.id.tv_chose_plant)
    AppCompatTextView mTvChosePlant;
    @BindView(R.id.tv_choose_permission)
    AppCompatTextView mTvChoosePermission;
    @BindView(R.id.tv_tips)
    AppCompatTextView mTvTips;
    @BindView(R.id.iv_choose)
    AppCompatImageView mIvChoose;
    @BindView(R.id.btn_add)
    AppCompatButton mBtnAdd;

    /**
     * Set in initViews: true when a visitor was passed in, which locks the name and plant and
     * makes the add button save changes instead.
     */
    private boolean isEdit = false;
    private AddVisitorPresenter mAddVisitorPresenter;
    /**
     * A plant given at launch; when non-null the plant choice is fixed and name edits no longer
     * clear it.
     */
    private Plant mPlant;
    private GetVisitorListResponse.VisitorsBean mVisitor;
    /**
     * Kept while showing so a new captcha image can be put into the open dialog; the dismiss
     * listener resets it to null so the next call builds a fresh one.
     */
    private VerificationCodeDialog verificationCodeDialog;

    /**
     * Opens the screen in add mode; initViews reads the plant back from the "plant" extra.
     */
    public static void addVisitor(final Context context, Plant plant){
        Intent intent = new Intent(context, AddVisitorActivity.class);
        intent.putExtra("plant", plant);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode; the "visitor" extra being present is what makes isEdit true.
     */
    public static void editVisitor(final Context context, GetVisitorListResponse.VisitorsBean visitorsBean){
        Intent intent = new Intent(context, AddVisitorActivity.class);
        intent.putExtra("visitor", visitorsBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_visitor_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onSaveSelectPlantEvent receives the plant picker's result.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (mAddVisitorPresenter != null){
            mAddVisitorPresenter.onDestroy();
        }
        // Unregistered before super.onDestroy so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Created before any field is filled, because setting the name text below can fire
        // onVisitorNameChanged, which uses the presenter.
        mAddVisitorPresenter = new AddVisitorPresenter(this);

        mIvAction1.setImageResource(R.drawable.ic_back);
        mTvTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The hint depends on the region flag and also serves as the toast text whenever the name
        // is missing.
        mEtVisitorName.setHint(ApiConstants.getInstance().isChina ? R.string.share_input_visitor_name_phone : R.string.share_input_vistor_name_email);
        mVisitor = (GetVisitorListResponse.VisitorsBean) getIntent().getSerializableExtra("visitor");
        isEdit = mVisitor != null;
        if (isEdit){
            mEtVisitorName.setText(mVisitor.getTargetUserName());
            mEtVisitorName.setEnabled(false);
            mTvTitle.setText(R.string.share_edit_visitor);
            mBtnAdd.setText(R.string.share_save);
            mIvChoose.setVisibility(View.GONE);
            mTvChosePlant.setText(mVisitor.getPlantName());
            mTvChoosePermission.setText(mVisitor.getSharePermissionName());
            // Applied after the name text is set: if the text watcher is already attached, setting
            // the name fires onVisitorNameChanged, which zeroes selectSharePermission.
            mAddVisitorPresenter.shareId = mVisitor.getShareId();
            mAddVisitorPresenter.selectSharePermission = mVisitor.getSharePermission();
        }else {
            mTvTitle.setText(R.string.add_visitor);
            mBtnAdd.setText(R.string.visit_list_add_user);
            mPlant = (Plant) getIntent().getSerializableExtra("plant");
            if (mPlant != null){
                mIvChoose.setVisibility(View.GONE);
                mTvChosePlant.setText(mPlant.getPlantname());
                mAddVisitorPresenter.plantUid = mPlant.getPlantuid();
            }
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_add, R.id.iv_action_1, R.id.tv_chose_plant, R.id.tv_tips, R.id.tv_choose_permission})
    public void onViewClicked(View view) {
        // Returns at once when Utils.isFastClick reports true, so a repeated tap does not start a
        // second request or screen.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_action_1:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_add:
                // Edit mode skips the checks below, since the shareId and permission were loaded
                // in initViews.
                if (isEdit){
                    mAddVisitorPresenter.modifyVisitor();
                    break;
                }
                // Checks run in order name, plant, permission and stop at the first gap; a
                // permission of 0 means none has been picked yet.
                if (TextUtils.isEmpty(mEtVisitorName.getText().toString())){
                    ToastUtils.showShort(mEtVisitorName.getHint());
                }else if (TextUtils.isEmpty(mAddVisitorPresenter.plantUid)){
                    ToastUtils.showShort(R.string.share_select_plant);
                }else if (mAddVisitorPresenter.selectSharePermission == 0){
                    ToastUtils.showShort(R.string.share_select_permission);
                }else {
                    mAddVisitorPresenter.addVisitor(mEtVisitorName.getText().toString());
                }
                break;
            case R.id.tv_chose_plant:
                // The picker opens only in add mode with no preset plant, and only once a name is
                // entered; its result comes back through onSaveSelectPlantEvent.
                if (!isEdit){
                    if (mPlant == null){
                        if (TextUtils.isEmpty(mEtVisitorName.getText().toString())){
                            ToastUtils.showShort(mEtVisitorName.getHint());
                        }else {
                            PlantSelectActivity.launch(this, mEtVisitorName.getText().toString(), mAddVisitorPresenter.selectPlantList);
                        }
                    }
                }
                break;
            case R.id.tv_choose_permission:
                showPermissionView(false);
                break;
            case R.id.tv_tips:
                showPermissionView(true);
                break;
        }
    }

    private void showPermissionView(boolean showTip){
        // A shareId (set in edit mode) asks for the existing share's permissions; otherwise
        // permissions are looked up by the typed user name, which must not be empty. Both answers
        // arrive in checkPermissionResult, which uses showTip to choose the tip window or the
        // selection list.
        if (!TextUtils.isEmpty(mAddVisitorPresenter.shareId)){
            mAddVisitorPresenter.getUserPermission(showTip, mAddVisitorPresenter.shareId);
        }else {
            if (!TextUtils.isEmpty(mEtVisitorName.getText().toString())){
                mAddVisitorPresenter.checkUserPermission(showTip, mEtVisitorName.getText().toString());
            }else {
                ToastUtils.showShort(mEtVisitorName.getHint());
            }
        }
    }

    @OnTextChanged(value = R.id.et_visitor_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onVisitorNameChanged(){
        // Any name change drops the chosen permission, as the list was fetched for the old name;
        // the plant choice is dropped too unless it was fixed at launch.
        if (mPlant == null){
            mTvChosePlant.setText("");
            mAddVisitorPresenter.selectPlantList.clear();
            mAddVisitorPresenter.plantUid = null;
        }
        mTvChoosePermission.setText("");
        mAddVisitorPresenter.permissionList.clear();
        mAddVisitorPresenter.selectSharePermission = 0;
    }

    private void showTipWindow(String tip){
        View view = LayoutInflater.from(this).inflate(R.layout.window_permission_tip, null, false);
        // Width is the screen width AppContext.W minus a 30 dp margin on each side: if dp2px gives
        // 90 for 30 dp, a W of 1080 yields 900 px.
        PopupWindow popupWindow = new PopupWindow(view, AppContext.W - Utils.dp2px(this, 30.0F) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.CenterAnimation);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle.setText(R.string.share_permission_tips);
        tvTip.setText(tip);
        tvConfirm.setText(R.string.share_confirm);
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(mTvTips, Gravity.CENTER, 0, 0);
    }

    private void showPermissionDialog(List<PermissionBean> data) {
        List<ListDialog.ItemList> list = new ArrayList<>();
        for (PermissionBean permissionBean : data) {
            // Each item's click sets both the shown label and the permission type that addVisitor
            // and modifyVisitor later send.
            ListDialog.ItemList item = new ListDialog.ItemList(permissionBean.getPermissionName(), position -> {
                mTvChoosePermission.setText(permissionBean.getPermissionName());
                mAddVisitorPresenter.selectSharePermission = permissionBean.getPermissionType();
            });
            list.add(item);
        }

        ListDialog listDialog = new ListDialog(this);
        listDialog.setGravity(Gravity.BOTTOM);
        listDialog.setNewData(list);
        // Passes the current label as the select key, so an earlier choice can be matched by its
        // name.
        listDialog.setSelectKey(mTvChoosePermission.getText().toString());
        listDialog.show();
    }

    private void showVerifyPhoneDialog(){
        VerifyPhoneDialog verifyPhoneDialog = new VerifyPhoneDialog(this);
        // The phone number is the trimmed name field and cannot be edited here, so the verified
        // number is the one being added.
        verifyPhoneDialog.setPhone(mEtVisitorName.getText().toString().trim());
        verifyPhoneDialog.setPhoneEnableEdit(false);
        verifyPhoneDialog.setCallback(new VerifyPhoneDialog.ICallback() {
            @Override
            public void getVerificationCode(String phone) {
                mAddVisitorPresenter.getSmsCode(phone);
            }

            @Override
            public void confirm(String phone, String code, String pwd) {
                // Both the SMS code and a password are required before the phone path calls
                // addVisitorAndCreateUser with isPhone true.
                if (TextUtils.isEmpty(code)){
                    ToastUtils.showShort(R.string.share_input_verification_code);
                }else if (TextUtils.isEmpty(pwd)){
                    ToastUtils.showShort(R.string.register_message_enter_password);
                }else {
                    mAddVisitorPresenter.addVisitorAndCreateUser(true, code, pwd);
                }
            }
        });
        verifyPhoneDialog.show();
    }

    @Override
    public void checkPermissionResult(boolean showTip, List<PermissionBean> dataList) {
        // A null or empty list shows nothing. With showTip each permission becomes one "name:tip"
        // line, e.g. two permissions give two lines each ending in a newline.
        if (dataList != null && !dataList.isEmpty()){
            if (showTip){
                StringBuilder sb = new StringBuilder();
                for (PermissionBean permissionBean : dataList) {
                    sb.append(permissionBean.getPermissionName()).append(":").append(permissionBean.getPermissionTip()).append("\n");
                }
                showTipWindow(sb.toString());
            }else {
                showPermissionDialog(dataList);
            }
        }
    }

    @Override
    public void setVisitorResult(boolean success) {
        // A failed result does nothing here, leaving the screen open.
        if (success){
            ToastUtils.showShort(R.string.share_add_success);
            EventBus.getDefault().post(new AddVisitorEvent());
            // the plant's authorization list reloads on this screen itself as the event
            EventBus.getDefault().post(this);
            finish();
        }
    }

    /**
     * @param userType email or phone
     */
    @Override
    public void showRegisterView(String userType, String msg) {
        new TipDialog(this).setTitle(getString(R.string.share_tip))
                .setContent(msg)
                .setCancelString(getString(R.string.share_cancel))
                .setConfirmString(getString(R.string.share_next))
                .setCallback(() -> {
                    // Any userType other than "email" is handled as a phone number.
                    if ("email".equals(userType)){
                        mAddVisitorPresenter.getCaptchaCode();
                    }else {
                        showVerifyPhoneDialog();
                    }
                })
                .show();
    }

    @Override
    public void getCaptchaCodeSuccess(String base64Code) {
        // An empty answer shows no dialog.
        if (TextUtils.isEmpty(base64Code)){
            return;
        }
        //将base64的头去掉
        String[] split = base64Code.split(",");
        // Only the text after the first comma is decoded; a value with no comma yields a single
        // part and is ignored.
        if (split.length >= 2){
            byte[] decode = Base64.decode(split[1], Base64.DEFAULT);
            showVerificationCodeDialog(decode);
        }
    }

    private void showVerificationCodeDialog(byte[] codeArray){
        if (verificationCodeDialog == null){
            verificationCodeDialog = new VerificationCodeDialog(this);
            verificationCodeDialog.setCallback(new VerificationCodeDialog.Callback() {
                @Override
                public void onConfirm(String verificationCode, String password) {
                    // Only the code is required on this email path; the password is passed on even
                    // if empty. The dialog is dismissed first, and its dismiss listener clears the
                    // field.
                    if (TextUtils.isEmpty(verificationCode)){
                        ToastUtils.showShort(R.string.share_input_verification_code);
                    }else {
                        verificationCodeDialog.dismiss();
                        mAddVisitorPresenter.addVisitorAndCreateUser(false, verificationCode, password);
                    }
                }

                @Override
                public void changeCode() {
                    mAddVisitorPresenter.getCaptchaCode();
                }
            });
        }
        // The dismiss listener is attached only when the dialog is first shown; an already open
        // dialog just gets the new image below, as after changeCode.
        if (!verificationCodeDialog.isShowing()){
            verificationCodeDialog.show();
            verificationCodeDialog.setOnDismissListener(dialog -> {
                verificationCodeDialog = null;
            });
        }
        verificationCodeDialog.setCodeBitmap(codeArray);
    }

    @Override
    public void modifyVisitorSuccess() {
        ToastUtils.showShort(R.string.share_modify_success);

        // mVisitor is non-null here because modifyVisitor is only called in edit mode; the same
        // object is updated in place with the new permission and label before being posted.
        mVisitor.setSharePermission(mAddVisitorPresenter.selectSharePermission);
        mVisitor.setSharePermissionName(mTvChoosePermission.getText().toString());
        EventBus.getDefault().post(new ModifyVisitorEvent(mVisitor));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveSelectPlantEvent(SaveSelectPlantEvent event){
        // Replaces the presenter's list so reopening the picker passes back the current selection.
        mAddVisitorPresenter.selectPlantList = event.getSelectPlantList();
        StringBuilder plantNameSB = new StringBuilder();
        StringBuilder plantUidSB = new StringBuilder();
        // Names and uids are joined with commas in the same order, e.g. plants A (u1) and B (u2)
        // give "A,B" and "u1,u2". An empty list leaves plantUid empty, which the add check treats
        // as no plant.
        for (SelectPlant selectPlant : event.getSelectPlantList()) {
            if (plantNameSB.length() > 0){
                plantNameSB.append(",");
            }
            plantNameSB.append(selectPlant.getPlantName());
            if (plantUidSB.length() > 0){
                plantUidSB.append(",");
            }
            plantUidSB.append(selectPlant.getPlantUid());
        }
        mTvChosePlant.setText(plantNameSB.toString());
        mAddVisitorPresenter.plantUid = plantUidSB.toString();
    }

    @Override
    public void requestStarted() {
        showProgress();
    }

    @Override
    public void requestCompleted() {
        hideProgress();
    }
}
