package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.ProxyCreatePlantBean;
import com.pelvenix.operation.model.ProxyUserBean;
import com.pelvenix.operation.ui.fragment.ProxyCreatePlantFragmentOne;
import com.pelvenix.operation.ui.fragment.ProxyCreatePlantFragmentThree;
import com.pelvenix.operation.ui.fragment.ProxyCreatePlantFragmentTwo;
import com.pelvenix.operation.ui.presenter.ProxyCreatePlantPresenter;
import com.pelvenix.operation.ui.view.IProxyCreatePlantView;
import com.pelvenix.operation.widget.GoodAlertDialog;

/**
 * Creates a plant for one of the installer's end users, in steps: the place, plant type and
 * inverters (step one), the plant's name, capacity and prices (step two) and, for an AC-coupled
 * plant, its PV inverter (step three). The steps share the form through the static fields below,
 * which are cleared when the screen ends.
 */
public class ProxyPlantActivity extends BaseSimpleActivity<ProxyCreatePlantPresenter> implements IProxyCreatePlantView {

    private static final String USER = "USER";

    /** The end user the plant is created for. */
    public static ProxyUserBean mUser;
    public static double lat;
    public static double lon;
    public static String mCountryCode = "";
    public static String mProvinceCode = "";
    public static String mCityCode = "";
    public static String mAreaCode = "";
    public static String mAddress = "";
    public static String mForeignAdress = "";
    public static String mTimezone = "";
    /** The inverters of step one, each followed by a comma. */
    public static StringBuilder deviceSn = new StringBuilder();
    /** 0 grid-connected, 1 storage, 2 mixed, 3 AC coupling, as step one chose. */
    public static int mPlantType;
    /** The plant as step two filled it; step three adds the PV inverter. */
    public static ProxyCreatePlantBean mPlant;

    private ProxyCreatePlantFragmentOne oneFragment;
    private ProxyCreatePlantFragmentTwo twoFragment;
    private ProxyCreatePlantFragmentThree threeFragment;
    private UIHelper uiHelper;
    private GoodAlertDialog exitDialog;

    /**
     * Opens the steps for one end user.
     */
    public static void launch(Context context, ProxyUserBean user) {
        Intent intent = new Intent(context, ProxyPlantActivity.class);
        intent.putExtra(USER, user);
        context.startActivity(intent);
    }

    /** The end user's id; "" without one, which the cloud refuses with its message. */
    public static String endUserId() {
        return mUser == null || mUser.getEndUserId() == null ? "" : mUser.getEndUserId();
    }

    @Override
    public void initPresenter() {
        mPresenter = new ProxyCreatePlantPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy_plant;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mUser = (ProxyUserBean) getIntent().getSerializableExtra(USER);
        // Started without an end user, the cloud is asked with none and answers why it refuses.
        if (mUser == null) {
            mUser = new ProxyUserBean();
        }
        uiHelper = UIHelper.attachToActivity(this);
        GlobalDataManager.getInstance().init();
        if (savedInstanceState != null) {
            oneFragment = (ProxyCreatePlantFragmentOne) getSupportFragmentManager().findFragmentByTag("step1");
            twoFragment = (ProxyCreatePlantFragmentTwo) getSupportFragmentManager().findFragmentByTag("step2");
            threeFragment = (ProxyCreatePlantFragmentThree) getSupportFragmentManager().findFragmentByTag("step3");
        }
        if (oneFragment == null || twoFragment == null || threeFragment == null) {
            oneFragment = new ProxyCreatePlantFragmentOne();
            twoFragment = new ProxyCreatePlantFragmentTwo();
            threeFragment = new ProxyCreatePlantFragmentThree();
            // The steps stay added and are switched with show and hide, so each keeps its input.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.proxy_create_flayout, oneFragment, "step1");
            ft.add(R.id.proxy_create_flayout, twoFragment, "step2");
            ft.add(R.id.proxy_create_flayout, threeFragment, "step3");
            show1(ft);
        }
    }

    /**
     * Each showN commits the transaction it is given.
     */
    public void show1(FragmentTransaction ft) {
        ft.show(oneFragment).hide(twoFragment).hide(threeFragment).commit();
    }

    public void show2(FragmentTransaction ft, int plantType) {
        mPlantType = plantType;
        ft.hide(oneFragment).hide(threeFragment).show(twoFragment).commit();
        twoFragment.setPlantType(plantType);
    }

    public void show3(FragmentTransaction ft) {
        ft.hide(oneFragment).hide(twoFragment).show(threeFragment).commit();
    }

    @Override
    public void showGetStarted() {
        uiHelper.showDarkProgress();
    }

    @Override
    public void showGetFinish() {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void showGetError(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks before the form is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitDialog = new GoodAlertDialog(this).builder();
            exitDialog.setMsg(R.string.proxy_plant_exit)
                    .setAutoDissmiss(false)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                            finish();
                        }
                    });
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // A screen rebuilt after the phone turns keeps the form.
        if (!isChangingConfigurations()) {
            clearData();
        }
        super.onDestroy();
    }

    private static void clearData() {
        mUser = null;
        lat = 0;
        lon = 0;
        mCountryCode = "";
        mProvinceCode = "";
        mCityCode = "";
        mAreaCode = "";
        mAddress = "";
        mForeignAdress = "";
        mTimezone = "";
        deviceSn = new StringBuilder();
        mPlantType = 0;
        mPlant = null;
    }
}
