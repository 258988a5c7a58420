package com.norverio.connection.upgrade;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.connection.R;

/**
 * Binds the tip dialog's image, texts and buttons.
 * Binds the tip image, the tip and sub-tip texts, the sub-tip row, the confirm button and the
 * cancel icon; their clicks are set by the dialog's own setters.
 */
public class UpgradeTipDialog_ViewBinding implements Unbinder {
  private UpgradeTipDialog target;

  public UpgradeTipDialog_ViewBinding(UpgradeTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeTipDialog_ViewBinding(UpgradeTipDialog target, View source) {
    this.target = target;

    target.ivUpgradeTip = Utils.findRequiredViewAsType(source, R.id.iv_upgrade_tip, "field 'ivUpgradeTip'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvSubTip = Utils.findRequiredViewAsType(source, R.id.tv_sub_tip, "field 'tvSubTip'", TextView.class);
    target.layoutSubTip = Utils.findRequiredViewAsType(source, R.id.layout_sub_tip, "field 'layoutSubTip'", LinearLayout.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpgradeTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpgradeTip = null;
    target.tvTip = null;
    target.tvSubTip = null;
    target.layoutSubTip = null;
    target.btConfirm = null;
    target.ivCancel = null;
  }
}
