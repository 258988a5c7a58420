/*
 * Start screen with three buttons, each opening ConnectTypeActivity with a different integer
 * argument: bntLocal passes 3, bntLocalH passes 2 and bntYun passes 1. ButterKnife fills the
 * button fields and sends clicks to the three handlers once onCreate binds the view.
 */
package com.norverio.localconnection;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norverio.connection.net.activity.ConnectTypeActivity;

public class MainActivity extends AppCompatActivity{


    @BindView(R2.id.bnt_local)
    Button bntLocal;
    @BindView(R2.id.bnt_local_h)
    Button bntLocalH;
    @BindView(R2.id.bnt_yun)
    Button bntYun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lib);
        // Must come after setContentView, because binding looks the buttons up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.bnt_local)
    public void onBind1Click(View view) {
        ConnectTypeActivity.launch(this,3);
    }

    @OnClick(R2.id.bnt_local_h)
    public void onBind2Click(View view) {
        ConnectTypeActivity.launch(this,2);
    }

    @OnClick(R2.id.bnt_yun)
    public void onBind3Click(View view) {
        ConnectTypeActivity.launch(this,1);
    }
}
