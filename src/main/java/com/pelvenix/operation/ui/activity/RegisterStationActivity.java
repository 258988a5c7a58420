/*
 * Runs a three-step plant registration or plant edit flow: three fragments are placed in one
 * FrameLayout, and show1, show2 and show3 make exactly one of them visible. The launch helpers
 * pass a mode and, for editing, a Plant_java. initViews copies these into public static fields and
 * creates a fresh static RegisterStationPresenter alongside the static form values. Leaving
 * through the back arrow or the back key goes through a confirm dialog. onDestroy wipes the static
 * values only when the last initialized instance is really finishing.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.bean.RegisterPlant2;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.fragment.RegisterStationFragmentOne;
import com.pelvenix.operation.ui.fragment.RegisterStationFragmentThree;
import com.pelvenix.operation.ui.fragment.RegisterStationFragmentTwo;
import com.pelvenix.operation.ui.presenter.RegisterStationPresenter;
import com.pelvenix.operation.widget.GoodAlertDialog;

/**
 * 注册电站
 */
public class RegisterStationActivity extends BaseActivity {

    /**
     * These keys are used both for the launch Intent extras and for the saved-state Bundle, so
     * initViews reads the same names from either source.
     */
    private static final String ACTION = "ACTION";
    private static final String PLANT = "PLANT";
    private static final String USERUID = "USERUID";

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;

    /**
     * Possible values of action. initViews reads ACTION with a default of 0, so an Intent without
     * it starts in ACTION_FAST_REGISTER.
     */
    public static final int ACTION_FAST_REGISTER = 0;
    public static final int ACTION_REGISTER = 1;
    public static final int ACTION_UPDATE = 2;
    /**
     * These fields are static, so they outlive this instance and are shared by every instance.
     * clearData() resets them when the most recently initialized instance is destroyed, except
     * when it is rebuilt after the phone turns.
     */
    public static int action;
    public static String userUid;
    public static Plant_java plant;

    private GoodAlertDialog goodAlertDialog;

    /**
     * The instance that most recently ran initViews. onDestroy compares itself with this, so an
     * older instance destroyed after a newer one has started leaves the static values alone.
     */
    private static RegisterStationActivity current;

    public static double lat;
    public static double lon;
    public static RegisterStationPresenter registerStationPresenter;
    public static RegisterPlant2 registerPlantTop;

    /**
     * The four codes and mForeignAdress start as "", while mAddress, mPlantName, mTimezone and
     * mCapacity start as null. clearData later sets all of them to "".
     */
    public static String mCountryCode = "";
    public static String mProvinceCode = "";
    public static String mCityCode = "";
    public static String mAreaCode = "";
    public static String mAddress;
    public static String mForeignAdress = "";
    public static String mPlantName;
    public static String mTimezone;
    public static String mCapacity;

    @BindView(R.id.register_station_flayout)
    FrameLayout registerStationFlayout;
    /**
     * The three step fragments, added with the tags "step1" to "step3" so they can be found again
     * when the activity is recreated.
     */
    private RegisterStationFragmentOne FirstlyFragment;
    private RegisterStationFragmentTwo SecondFragment;
    private RegisterStationFragmentThree ThreeFragment;

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Claims the static state for this instance before anything else, so that onDestroy of an
        // earlier instance will not clear it.
        current = this;
        // A fresh start reads the Intent, and recreation reads the Bundle written by
        // onSaveInstanceState. Neither launch helper sets USERUID, so an activity started through
        // them gets a null userUid.
        if (savedInstanceState == null) {
            action = getIntent().getIntExtra(ACTION, 0);
            plant = (Plant_java) getIntent().getSerializableExtra(PLANT);
            userUid = getIntent().getStringExtra(USERUID);
        } else {
            action = savedInstanceState.getInt(ACTION);
            plant = (Plant_java) savedInstanceState.getSerializable(PLANT);
            userUid = savedInstanceState.getString(USERUID);
        }

        // Both register modes share the register title. Only ACTION_UPDATE replaces it.
        tvTitle.setText(R.string.register_title);
        if (action == ACTION_UPDATE) {
            tvTitle.setText(R.string.update_plant_title);
        }
        ivAction1.setVisibility(View.VISIBLE);
        // INVISIBLE hides the second action icon but, unlike GONE, keeps the space it takes in the
        // layout.
        ivAction2.setVisibility(View.INVISIBLE);
        ivAction1.setImageResource(R.drawable.ic_back);
        // Runs on every initViews call, including recreation, so the static presenter is replaced
        // each time the activity is built.
        GlobalDataManager.getInstance().init();
        registerStationPresenter = new RegisterStationPresenter();
        // After recreation the FragmentManager has already restored the tagged fragments. Looking
        // them up avoids adding a second set of three on top of them.
        if (savedInstanceState != null) {
            FirstlyFragment = (RegisterStationFragmentOne) getSupportFragmentManager().findFragmentByTag("step1");
            SecondFragment = (RegisterStationFragmentTwo) getSupportFragmentManager().findFragmentByTag("step2");
            ThreeFragment = (RegisterStationFragmentThree) getSupportFragmentManager().findFragmentByTag("step3");
        }
        // On a first start all three are null, so a new set is created and added in one
        // transaction. show1 then shows step one, hides the other two and commits.
        if (FirstlyFragment == null || SecondFragment == null || ThreeFragment == null) {
            //各种fragment初始化
            FirstlyFragment = new RegisterStationFragmentOne();
            SecondFragment = new RegisterStationFragmentTwo();
            ThreeFragment = new RegisterStationFragmentThree();
            FragmentTransaction draw = getSupportFragmentManager().beginTransaction();
            draw.add(R.id.register_station_flayout, FirstlyFragment, "step1");
            draw.add(R.id.register_station_flayout, SecondFragment, "step2");
            draw.add(R.id.register_station_flayout, ThreeFragment, "step3");
            show1(draw);
        }
    }


    @OnClick({R.id.iv_action_1})
    public void onClick(View view) {
        // Handles only iv_action_1 and behaves like the back key: the dialog text depends on
        // whether a plant is being edited or registered.
        switch (view.getId()) {
            case R.id.iv_action_1:
                if (action == ACTION_UPDATE) {
                    showNoticeDialog(R.string.exit_edit_plant);
                } else {
                    showNoticeDialog(R.string.exit_register_station);
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存变量
        outState.putInt(ACTION, action);
        outState.putSerializable(PLANT, plant);
        outState.putSerializable(USERUID, userUid);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.putInt(ACTION, action);
        savedInstanceState.putSerializable(PLANT, plant);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_station;
    }


    /**
     * Starts a register mode with no plant, so plant is null on a fresh start.
     */
    public static void launch(Context context, int action) {
        Intent intent = new Intent(context, RegisterStationActivity.class);
        intent.putExtra(ACTION, action);
        context.startActivity(intent);
    }

    /**
     * Always opens in ACTION_UPDATE mode, carrying the plant as a Serializable extra.
     */
    public static void launch(Context context, Plant_java plant) {
        Intent intent = new Intent(context, RegisterStationActivity.class);
        intent.putExtra(PLANT, plant);
        intent.putExtra(ACTION, ACTION_UPDATE);
        context.startActivity(intent);
    }

    /**
     * Each showN method applies its show and hide calls to the given transaction and commits it. A
     * caller should pass a new beginTransaction() and must not commit it again.
     */
    public void show1(FragmentTransaction ft) {
        ft.show(FirstlyFragment).hide(SecondFragment).hide(ThreeFragment).commit();
    }

    public void show2(FragmentTransaction ft) {
        ft.hide(FirstlyFragment).hide(ThreeFragment).show(SecondFragment).commit();
    }

    public void show3(FragmentTransaction ft) {
        ft.hide(FirstlyFragment).hide(SecondFragment).show(ThreeFragment).commit();
    }

    @Override
    public void onDestroy() {
        // The shared static state is cleared before the superclass teardown, unless a newer
        // instance already owns it or the screen is rebuilt after the phone turns.
        if (current == this && !isChangingConfigurations()) {
            clearData();
            current = null;
        }
        super.onDestroy();
    }

    /**
     * Resets the strings to "" rather than null, and lat and lon to 0, but sets plant to null.
     * registerStationPresenter and registerPlantTop are not touched here.
     */
    private void clearData() {
        action = 0;
        userUid = "";
        plant = null;
        mCountryCode = "";
        mProvinceCode = "";
        mCityCode = "";
        mAreaCode = "";
        mAddress = "";
        mForeignAdress = "";
        mPlantName = "";
        mTimezone = "";
        mCapacity = "";
        lat = 0f;
        lon = 0f;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) opens the dialog, and returning true stops the
        // default back handling. Held-key repeats and all other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (action == ACTION_UPDATE) {
                showNoticeDialog(R.string.exit_edit_plant);
            } else {
                showNoticeDialog(R.string.exit_register_station);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showNoticeDialog(int msg) {
        // Builds a new dialog on each call and keeps it in goodAlertDialog so the button listeners
        // dismiss that same dialog. Cancel only closes it. Confirm also calls finish(), which
        // leads to onDestroy and clearData.
        goodAlertDialog = new GoodAlertDialog(RegisterStationActivity.this).builder();
        goodAlertDialog.setMsg(msg)
                .setAutoDissmiss(false)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        finish();
                    }
                });
        goodAlertDialog.show();
    }


}
