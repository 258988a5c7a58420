/*
 * Static helpers for Android views shared by many screens: a dot animated along a line between two
 * views, screen size and dp/px conversion, keyboard control, a double-tap guard, a cached child
 * lookup, time and option pickers, and several dialogs. Static fields keep state between calls.
 * The last click time and last expiry-dialog time throttle repeats, the screen size and status bar
 * height are cached once found, and two web view dialogs are held so later calls can dismiss or
 * replace them. The account checks read a stored next-prompt date for each user, prompt only once
 * that date has passed, and store a later date when the user defers.
 */
package com.pelvenix.operation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.manager.ActivityManager;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.share.view.TipDialog;
import com.pelvenix.operation.sp.GlobalSharedPreference;
import com.pelvenix.operation.ui.activity.BindPhoneDialogActivity;
import com.pelvenix.operation.ui.activity.LoginActivity;
import com.pelvenix.operation.ui.activity.MainActivity;
import com.pelvenix.operation.ui.activity.UserEditEmailActivity;
import com.pelvenix.operation.ui.activity.UserEditPassWordActivity;
import com.pelvenix.operation.widget.AppWebViewDialog;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * View 相关的工具类
 *
 */
public class ViewUtils {
	/**
	 * Largest width and height in pixels seen so far by getScreenSize. It starts at 0 by 0 and is
	 * returned unchanged when no activity or display is available; callers receive this shared
	 * Point itself.
	 */
	private static final Point screenSize = new Point();
	/** 最后一次点击的时间 */
	private static long lastClickTime;
	/**
	 * Time in ms when the token-expiry dialog was last shown; showTokenExpiredDialog shows no new
	 * dialog within 3000 ms of it.
	 */
	private static long time;
	/**
	 * Cached status bar height in pixels; a value of 0 or less makes getStatusBarHeight measure
	 * again.
	 */
	private static int statusBarHeight;
	/**
	 * Dialog opened by windowsActivityDialog, kept so that a second call while it shows does
	 * nothing and hideWindowsActivityDialog can close it.
	 */
	private static AppWebViewDialog windowsActivityDialog;
	/**
	 * Dialog opened by remindIotRenewDialog; each new call dismisses it before building another.
	 */
	private static AppWebViewDialog remindIotRenewDialog;
	private ViewUtils() {}

	/**
	 * Moves a dot along the line between the centres of two views of the power flow, from o1 to o2
	 * when direction is 1 and back otherwise, again and again, each run lasting time ms. type picks
	 * the dot's colour: 0 PV, 1 battery, 2 grid, anything else load.
	 */
	public static void storePowerPathAnimator(Activity activity, FrameLayout frameLayout, View o1, View o2,
											  AnimatorSet animatorSet, Path path, int time, int direction, int type) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// Centres are in the parent's coordinates: a 40 px wide view at x 100 has its centre x at
		// 120.
		float x1 = o1.getX() + o1.getWidth() / 2f, y1 = o1.getY() + o1.getHeight() / 2f;
		float x2 = o2.getX() + o2.getWidth() / 2f, y2 = o2.getY() + o2.getHeight() / 2f;
		// The caller's Path is reused, so reset drops the segment from any earlier call before the
		// new line is drawn.
		path.reset();
		if (direction == 1) {
			path.moveTo(x1, y1);
			path.lineTo(x2, y2);
		} else {
			path.moveTo(x2, y2);
			path.lineTo(x1, y1);
		}
		// Dot diameter of 6 dp, for example 18 px at density 3.
		int size = dp2px(activity, 6);
		ObjectAnimator old = null;
		// Looks for a dot made by an earlier call on this layout, meaning an ObjectAnimator in the
		// set whose target view sits in frameLayout. Reusing it keeps one dot per set instead of
		// adding a new view on every call.
		for (Animator a : animatorSet.getChildAnimations()) {
			if (a instanceof ObjectAnimator && ((ObjectAnimator) a).getTarget() instanceof View
					&& ((View) ((ObjectAnimator) a).getTarget()).getParent() == frameLayout) {
				old = (ObjectAnimator) a;
				break;
			}
		}
		View dot = old != null ? (View) old.getTarget() : new View(activity);
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.OVAL);
		shape.setColor(type == 0 ? Color.parseColor("#F5A623") : type == 1 ? Color.parseColor("#7ED321")
				: type == 2 ? Color.parseColor("#2F6FDE") : Color.parseColor("#D0021B"));
		dot.setBackground(shape);
		// Only a new dot is added; a reused dot is already in the layout.
		if (old == null) {
			frameLayout.addView(dot, new FrameLayout.LayoutParams(size, size));
		}
		// Shifts the path up and left by half the dot size so the dot's centre, not its top-left
		// corner, follows the line; with an 18 px dot both ends move by 9 px.
		path.offset(-size / 2f, -size / 2f);
		// Animates View.X and View.Y together along the path, repeating without end.
		ObjectAnimator move = ObjectAnimator.ofFloat(dot, View.X, View.Y, path);
		move.setDuration(time);
		move.setRepeatCount(ValueAnimator.INFINITE);
		// The set is stopped before its animator is changed or added, then restarted below.
		animatorSet.cancel();
		if (old != null) {
			// For a reused dot the old animator takes the new path and duration, so no second
			// animator joins the set.
			old.setValues(move.getValues());
			old.setDuration(time);
		} else {
			animatorSet.playTogether(move);
		}
		animatorSet.start();
	}

	/**
	 * Width in pixels of the default display from Display.getSize, found through the app context
	 * rather than an activity.
	 */
	public static int getScreenWidth() {
		WindowManager wm = (WindowManager) AppContext.getInstance().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getWidth();
		Point size = new Point();
		display.getSize(size);
		return size.x;
	}

	public static int getScreenHeight() {
		WindowManager wm = (WindowManager) AppContext.getInstance().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.y;
	}

	public static float getDeviceScreenDensity() {
		return AppContext.getInstance().getResources().getDisplayMetrics().density;
	}

	/**
	 * Truncates instead of rounding like dp2px: 1 dp at density 2.75 gives 2.75 and returns 2,
	 * where dp2px returns 3.
	 */
	public static int getPxFromDp(float dpValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, AppContext.getInstance().getResources().getDisplayMetrics());
	}

	/**
	 * Any failure, such as getCurrentFocus returning null when no view has focus, is caught and
	 * logged instead of thrown.
	 */
	public static void hiddenKeyBoard(Activity activity) {
		try {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			AppLog.e(e.toString());
		}
	}

	public static void showKeyBoard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}
	/**
	 * Returns true when called less than 600 ms after the last accepted click. Only calls that
	 * return false record their time, so taps at 0, 400 and 700 ms give false, true, false: 400 is
	 * 400 ms after 0, and 700 is 700 ms after 0. A gap of 0 or less counts as a new click.
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 600) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * Caches child lookups in a SparseArray kept as the view's tag, so repeated calls with the
	 * same id skip findViewById. The tag must be empty or already such an array, or the cast
	 * throws. A child that is not found is stored as null and searched for again next time.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if(viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if(childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}

	/**
	 * Starts the caller's picker at the current time, or at the hour and minute in timeStrs, and
	 * reports the picked time string through callBack.
	 */
	public static void alertTimerPicker(Context context, TimePickerView timer, String type, final String timeStrs, View dialogView, final TimerPickerCallBack callBack){
		timer.setTime(new Date());
		timer.setCyclic(false);
		timer.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(String time) {
				callBack.onTimeSelect(time);
			}
		});
		timer.setTextSize(16);
		// Pads single digits, so "7:5" becomes "07" and "05" before parsing; timeStrs must contain
		// a colon or reading timeStr[1] throws.
		if(!TextUtils.isEmpty(timeStrs)) {
			String[] timeStr = timeStrs.split(":");
			if(timeStr[0].length()<2){
				timeStr[0] = "0"+timeStr[0];
			}
			if(timeStr[1].length()<2){
				timeStr[1] = "0"+timeStr[1];
			}
			// Only the hour and minute are replaced; the day and seconds stay those of now.
			Date date = new Date();
			date.setHours(Integer.parseInt(timeStr[0]));
			date.setMinutes(Integer.parseInt(timeStr[1]));
			timer.setTime(date);
		}
		// With no dialogView the picker anchors to the first child of the activity's content view,
		// so context must then be an Activity.
		if(dialogView==null) {
			timer.showAtLocation(((ViewGroup)((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM, 0, 0);
		}else{
			timer.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);
		}
	}
	/**
	 * Builds a picker of the given type whose year range runs from the value of
	 * Utils.getCurrentMonthOrYear(1) to 2100, starts it at now, and shows it anchored as in
	 * alertTimerPicker.
	 */
	public static void alertTimerPickerAllType(Context context, TimePickerView.Type  typeP, String type, View dialogView, final TimerPickerCallBack callBack){
		TimePickerView timer = new TimePickerView(context, typeP);
		timer.setTime(new Date());
		timer.setCyclic(false);
		int year = Utils.getCurrentMonthOrYear(1);
		timer.setRange(year,2100);
		timer.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(String time) {
				callBack.onTimeSelect(time);
			}
		});
		timer.setTextSize(16);

		if(dialogView==null) {
			timer.showAtLocation(((ViewGroup)((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM, 0, 0);
		}else{
			timer.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);
		}
	}
	public interface TimerPickerCallBack {
		void onTimeSelect(String time);
	}
	public interface OnWheelViewClick {
		void onClick(View view, int postion);
	}

	/** A message dialog with one confirm button; the caller shows it. */
	public static AlertDialog buildSimpleDialog(Activity activity, String title, String message,
												DialogInterface.OnClickListener onConfirm) {
		return new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(R.string.confirm, onConfirm)
				.create();
	}

	/**
	 * Shows at most one dialog per 3000 ms, so several expired requests arriving together raise
	 * one dialog. Confirming sets the logged-out flag, resets the main tab to 0, clears the stored
	 * login type, opens the login screen, logs out through AuthManager and asks ActivityManager to
	 * finish all activities.
	 */
	public static void showTokenExpiredDialog(Context context,String msg) {
		if (System.currentTimeMillis() - time > 3000) {
			TipDialog dialog = new TipDialog(context).setTitle(context.getString(R.string.tips))
					.setContent(msg)
					.setConfirmString(context.getString(R.string.confirm))
					.setCallback(() -> {
						AppContext.isLoginOut = true;
						MainActivity.currPosition = 0;
						Utils.setLoginType(AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE), "");
						context.startActivity(new Intent(context,LoginActivity.class));
						AuthManager.getInstance().logout();
						ActivityManager.getInstance().finishAllActivity();
					});
			dialog.show();
			time = System.currentTimeMillis();
		}
	}

	/**
	 * Builds but does not show a picker over items, with index 0 selected and no wrap-around; the
	 * caller shows it and gets the choice through listener.
	 */
	public static OptionPicker showOptionPicker(Activity mActivity,
			String[] items, OptionPicker.OnOptionPickListener listener) {
		OptionPicker picker = new OptionPicker(mActivity, items);
		picker.setCanceledOnTouchOutside(true);
		picker.setDividerRatio(0);
		picker.setCancelTextColor(Color.parseColor("#101010"));
		picker.setTextColor(Color.BLACK);
		picker.setSubmitTextColor(Color.parseColor("#101010"));
		picker.setTopLineColor(Color.parseColor("#848484"));

		picker.setShadowColor(Color.WHITE, 40);
		picker.setSelectedIndex(0);
		picker.setCycleDisable(true);
		picker.setTextSize(16);

		picker.setOnOptionPickListener(listener);
		return picker;

	}

	/**
	 * Updates the shared size when the new reading is larger in either dimension, taking both new
	 * values. A zero reading, or one smaller in both, is ignored: after 1080x2340, a reading of
	 * 720x1280 leaves it as it was.
	 */
	public static Point getScreenSize(Activity activity) {
		if (activity == null) return screenSize;
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			Display display = wm.getDefaultDisplay();
			if (display != null) {
				display.getMetrics(displayMetrics);
				int w = displayMetrics.widthPixels;
				int h = displayMetrics.heightPixels;
				if (w * h > 0 && (w > screenSize.x || h > screenSize.y)) {
					screenSize.set(w, h);
				}
			}
		}
		return screenSize;
	}

	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Context context) {
		// First uses the top of the window's visible frame; context must be an Activity for this
		// cast.
		if (statusBarHeight <= 0) {
			Rect frame = new Rect();
			((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			statusBarHeight = frame.top;
		}
		// If that gave 0 or less, reads the system status_bar_height dimension by reflection. A
		// failure leaves the cache at 0 or less, so the next call tries again.
		if (statusBarHeight <= 0) {
			try {
				// 通过反射读取系统内部的状态栏高度资源
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = Integer.parseInt(field.get(obj).toString());
				statusBarHeight = context.getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	public static int dip2px(float dpValue) {
		return dp2px(dpValue);
	}
	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: 6 dp at density 2.75 is 16.5,
	 * plus 0.5 gives 17.
	 */
	public static int dp2px(float dpValue) {
		final float scale = AppContext.getInstance().getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources() .getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(float pxValue) {
		return px2dp(pxValue);
	}
	/**
	 * Inverse with the same rounding: 17 px at density 2.75 is about 6.18, plus 0.5 truncates to
	 * 6.
	 */
	public static int px2dp(float pxValue) {
		final float scale = AppContext.getInstance().getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 4.4系统上设置状态栏背景为透明
	 */
	public static void setTransparentStatusBar(Activity activity) {

		// Makes both the status and navigation bars translucent on API 19 and above; below that
		// the window is left unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//设置状态栏透明
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

	/**
	 * Loads the URL in a web view dialog unless the URL is null or empty or this dialog is already
	 * showing. Back can cancel it, touching outside cannot, and exceptions are printed rather than
	 * thrown.
	 */
	public static void windowsActivityDialog(Activity activity,String url) {
		try {
			if (url == null || url.isEmpty()) {
				return;
			}
			if (windowsActivityDialog != null && windowsActivityDialog.isShowing()) {
				return;
			}
			windowsActivityDialog = new AppWebViewDialog(activity, true);
			windowsActivityDialog.loadUrl(url);
			windowsActivityDialog.setCanceledOnTouchOutside(false);
			windowsActivityDialog.setCancelable(true);
			windowsActivityDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clearing the field lets the next windowsActivityDialog call build a fresh dialog; nothing
	 * happens when none was opened.
	 */
	public static void hideWindowsActivityDialog() {
		try {
			if (windowsActivityDialog != null) {
				windowsActivityDialog.dismiss();
				windowsActivityDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike windowsActivityDialog, an earlier reminder is always dismissed and replaced.
	 * isClosePage sets both whether the close control shows and whether back can cancel, so false
	 * gives a dialog that back cannot dismiss.
	 */
	public static void remindIotRenewDialog(Activity activity,String url,boolean isClosePage) {
		try {
			if (url == null || url.isEmpty()) {
				return;
			}

			if (remindIotRenewDialog != null) {
				remindIotRenewDialog.dismiss();
				remindIotRenewDialog = null;
			}
			remindIotRenewDialog = new AppWebViewDialog(activity, true);
			remindIotRenewDialog.showClose(isClosePage);
			remindIotRenewDialog.setCancelable(isClosePage);
			remindIotRenewDialog.setCanceledOnTouchOutside(false);
			remindIotRenewDialog. setPlayAnimate(false);
			remindIotRenewDialog.loadUrl(url);
			remindIotRenewDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing happens when no reminder was opened; otherwise it is dismissed and forgotten.
	 */
	public static void hideRemindIotRenewDialog() {
		try {
			if (remindIotRenewDialog != null) {
				remindIotRenewDialog.dismiss();
				remindIotRenewDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * 检查账户邮箱或手机信息，否则检查密码强度
	 */
	public static void checkAccountInfo(Activity activity,boolean cancelAble) {
		// Reads the region flag: in China the phone binding flag is checked, elsewhere the email
		// one, each set when it equals "1". When the flag is set, the account-info prompt may
		// show; otherwise control passes to the password check.
		try {
			if(AuthManager.getInstance().getUser()==null) return;
			boolean isEmailBind = "1".equals(AuthManager.getInstance().getUser().getIfEmail());
			boolean isPhoneBind = "1".equals(AuthManager.getInstance().getUser().getIfPhone());
			if(ApiConstants.getInstance().isChina?isPhoneBind:isEmailBind){
				final SimpleDateFormat ft = new SimpleDateFormat ("yyyy.MM.dd");
				final GlobalSharedPreference sp = new GlobalSharedPreference();
				// The stored per-user date is a yyyy.MM.dd string that parses to midnight, so a
				// stored tomorrow keeps before() false until tomorrow begins. An unparsable value
				// throws ParseException, which is caught below and shows nothing.
				String lastStr = sp.getCheckAccountInfoLastTime(AuthManager.getInstance().getUser().getUserId());
				Date lastDate = ft.parse(lastStr);
				Date nowDate = new Date();
				if(lastDate.before(nowDate)){
					String title = activity.getString(R.string.warm_prompt);
					String msg = activity.getString(R.string.mainactivity_dialog_complete_account_info_msg);
					String okMsg = activity.getString(R.string.complete);
					String noMsg = activity.getResources().getString(R.string.cancel);
					String noneMsg = activity.getString(R.string.dont_show_again);
					CommonAlertDialog.newInstance().showDialogVertical(activity, title, msg, okMsg, noMsg,noneMsg, new CommonAlertDialog.OkClickListener(){

						@Override
						public void onClick(Dialog dialog, View v) {
							// Confirm opens phone binding in China and email editing elsewhere.
							if(ApiConstants.getInstance().isChina){
								BindPhoneDialogActivity.launch(activity);
							}else{
								UserEditEmailActivity.launch(activity);
							}
						}
					}, new CommonAlertDialog.NoClickListener() {
						@Override
						public void onClick(Dialog dialog, View v) {
							// Cancel stores the day after today and closes the dialog, so the
							// prompt can return once that day's midnight has passed.
							Date date = new Date();
							Calendar calendar = new GregorianCalendar();
							calendar.setTime(date);
							// 把日期往后增加一天,整数  往后推,负数往前移动
							calendar.add(calendar.DATE,1);
							// 这个时间就是日期往后推一天的结果
							date=calendar.getTime();
							String tomorrow = ft.format(date);

							sp.setCheckAccountInfoLastTime(AuthManager.getInstance().getUser().getUserId(),tomorrow);
							CommonAlertDialog.newInstance().cancelDialog((AlertDialog) dialog);
						}
					}, new CommonAlertDialog.NoneClickListener() {
						@Override
						public void onClick(Dialog dialog, View v) {
							// Don't-show-again stores a date 10000 days ahead, about 27 years, so
							// the date check stays false until then.
							Date date = new Date();
							Calendar calendar = new GregorianCalendar();
							calendar.setTime(date);
							// 把日期往后推10000天,即不再提示
							calendar.add(calendar.DATE,10000);
							date=calendar.getTime();
							String tomorrow = ft.format(date);

							sp.setCheckAccountInfoLastTime(AuthManager.getInstance().getUser().getUserId(),tomorrow);
						}
					}).setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							// On release, back or search exits when the activity is MainActivity.
							// The key is consumed, keeping the dialog open, only in China with
							// cancelAble true; otherwise false leaves it to the dialog's default
							// handling.
							if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
								if(event.getAction() == KeyEvent.ACTION_UP){
									if(activity instanceof MainActivity){
										((MainActivity)activity).exit();
									}
								}
								if(ApiConstants.getInstance().isChina&&cancelAble){
									return true;
								}
							}

							return false;
						}
					});
				}
			}else{
				checkAccountPassword(activity);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prompts only when the stored password fails Utils.simplePasswordRule and the stored per-user
	 * date has passed. Its buttons open the password screen, defer one day, or defer 10000 days,
	 * using the same date scheme as checkAccountInfo.
	 */
	private static void checkAccountPassword(Activity context){

			if(AuthManager.getInstance().getUser()==null) return;
			try {
				final GlobalSharedPreference sp = new GlobalSharedPreference();
				String pwd = sp.getPassword();
				if(!Utils.simplePasswordRule(pwd)){
					final SimpleDateFormat ft = new SimpleDateFormat ("yyyy.MM.dd");
					String lastStr = sp.getCheckAccountPwdLastTime(AuthManager.getInstance().getUser().getUserId());
					Date lastDate = ft.parse(lastStr);
					Date nowDate = new Date();
					if(lastDate.before(nowDate)){
						final Activity activity = context;
						String title = context.getString(R.string.warm_prompt);
						String msg = context.getString(R.string.mainactivity_dialog_complete_account_password_msg);
						String okMsg = context.getString(R.string.go_reface);
						String noMsg = context.getString(R.string.dont_reface);
						String noneMsg = context.getString(R.string.dont_show_again);
						CommonAlertDialog.newInstance().showDialogVertical(context, title, msg, okMsg, noMsg,noneMsg, new CommonAlertDialog.OkClickListener(){

							@Override
							public void onClick(Dialog dialog, View v) {

								activity.startActivity(new Intent(activity,UserEditPassWordActivity.class));

							}
						}, new CommonAlertDialog.NoClickListener() {
							@Override
							public void onClick(Dialog dialog, View v) {
								Date date = new Date();
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(date);
								// 把日期往后增加一天,整数  往后推,负数往前移动
								calendar.add(calendar.DATE,1);
								// 这个时间就是日期往后推一天的结果
								date=calendar.getTime();
								String tomorrow = ft.format(date);

								sp.setCheckAccountPwdLastTime(AuthManager.getInstance().getUser().getUserId(),tomorrow);
								CommonAlertDialog.newInstance().cancelDialog((AlertDialog) dialog);
							}
						}, new CommonAlertDialog.NoneClickListener() {
							@Override
							public void onClick(Dialog dialog, View v) {
								Date date = new Date();
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(date);
								// 把日期往后推10000天,即不再提示
								calendar.add(calendar.DATE,10000);
								date=calendar.getTime();
								String tomorrow = ft.format(date);

								sp.setCheckAccountPwdLastTime(AuthManager.getInstance().getUser().getUserId(),tomorrow);
							}
						});
					}
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}


	}
	
}
