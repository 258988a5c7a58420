/*
 * Bottom-anchored dialog that shows a vertical list of tappable rows. Each row is built from an
 * ItemList with text, an optional second line, an optional icon and its own click action. initView
 * creates the adapter over mList and sets up the RecyclerView, and setNewData, setSelectPosition
 * and setCancelString then change that list and binding, so they need initView to have run.
 * selectPosition is shared between row drawing and the click handler: the selected row is drawn
 * red and bold with its selected icon. A row's action decides whether a tap closes the dialog or
 * only moves the highlight.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.databinding.CommonDialogBottomListBinding;
import com.luck.picture.lib.listener.ClickListener;
import com.norverio.connection.widget.dialog.BaseViewBindingDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends BaseViewBindingDialog<CommonDialogBottomListBinding> {

    /**
     * Backing list shared with the adapter; setNewData copies items into it rather than replacing
     * it.
     */
    private final List<ItemList> mList = new ArrayList<>(4);
    private BaseQuickAdapter<ItemList, BaseViewHolder> mAdapter;
    /**
     * -1 means no row is highlighted, since adapter positions start at 0.
     */
    private int selectPosition = -1;//用于选取列表

    /**
     * -1 keeps the text size from the row layout; any other value is applied in sp to the main
     * text.
     */
    private float itemTextSize = -1;

    public BottomListDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();


        (mAdapter = new BaseQuickAdapter<ItemList, BaseViewHolder>(R.layout.common_item_dlalog_bottom_list, mList) {
            @Override
            protected void convert(BaseViewHolder holder, ItemList list) {
                TextView textView = holder.findView(R.id.tv_item);
                TextView textViewSec = holder.findView(R.id.tv_item_sec);
                // The divider is hidden only on the last row: with 3 items, position 2 has no
                // line.
                holder.setText(R.id.tv_item, list.getItemName())
                        .setGone(R.id.v_line, holder.getBindingAdapterPosition() == mList.size() - 1);
                if (!TextUtils.isEmpty(list.getItemNameSec())) {
                    textViewSec.setVisibility(View.VISIBLE);
                    textViewSec.setText(list.getItemNameSec());
                } else {
                    textViewSec.setVisibility(View.GONE);
                }

                // Rows compare their adapter position with selectPosition, so moving the selection
                // needs the rows to be rebound.
                if (selectPosition == holder.getBindingAdapterPosition()) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_red));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                if (itemTextSize != -1) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) holder.getView(R.id.tv_item);
                    appCompatTextView.setTextSize(itemTextSize);
                }

                // A row without iconRes hides the icon view; the selected icon replaces the normal
                // one only on the selected row.
                if (list.iconRes != null) {
                    holder.setGone(R.id.iv_item, false)
                            .setImageResource(R.id.iv_item, list.iconRes);
                    if (list.iconResSel != null) {
                        if (selectPosition == holder.getBindingAdapterPosition()) {
                            holder.setImageResource(R.id.iv_item, list.iconResSel);
                        }
                    }
                } else {
                    holder.setGone(R.id.iv_item, true);
                }
                // big makes the icon 50 dp square and isSmallIcon makes it 25 dp; no constructor
                // sets both.
                if (list.big) {
                    holder.getView(R.id.iv_item).getLayoutParams().width = SizeUtils.dp2px(50);
                    holder.getView(R.id.iv_item).getLayoutParams().height = SizeUtils.dp2px(50);
                }

                if (list.isSmallIcon) {
                    holder.getView(R.id.iv_item).getLayoutParams().width = SizeUtils.dp2px(25);
                    holder.getView(R.id.iv_item).getLayoutParams().height = SizeUtils.dp2px(25);
                }
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            // The selection moves before the action runs. If the action returns true the dialog
            // closes; otherwise all rows are rebound so the old and new selected rows redraw.
            selectPosition = position;
            if (mList.get(position).getAction().click(mAdapter.getItem(position))) {
                dismiss();
            } else {
                mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size());
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not alter the list view's own size.
        mViewBinding.rvContent.setHasFixedSize(true);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Copies the given items into mList and drops the previous ones, so later changes to the
     * caller's list are not seen; selectPosition is left as it is.
     */
    public BottomListDialog setNewData(List<ItemList> lis) {
        mList.clear();
        mList.addAll(lis);
        mAdapter.setList(mList);
        return this;
    }

    /**
     * Shows the cancel row with this text and ignores rapid repeat taps on it. The row does not
     * close the dialog unless action does, and a null action leaves the tap with no effect.
     */
    public BottomListDialog setCancelString(String text, Runnable action) {
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        mViewBinding.tvCancel.setText(text);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (action != null) {
                action.run();
            }
        });
        return this;
    }

    /**
     * Highlights a row from code, rebinds all rows and scrolls that row into view; the row's
     * action is not run.
     */
    public BottomListDialog setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size());
        mViewBinding.rvContent.scrollToPosition(selectPosition);
        return this;
    }

    /**
     * Only rows bound after this call get the size, because no rebind is requested here.
     */
    public BottomListDialog setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
        return this;
    }

    /**
     * One row: text, optional second text, a tag for telling rows apart, a click action and
     * optional icons; each constructor fills a different subset and leaves the rest null or false.
     */
    public static final class ItemList {
        private String itemName;
        //用于区分type
        private Object tag;
        private ClickListener<ItemList> action;
        /**
         * Boxed so that null can mean no icon.
         */
        private Integer iconRes, iconResSel;
        private boolean big, isSmallIcon;
        private String itemNameSec;


        public ItemList(String itemName, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.action = action;
        }

        public ItemList(String itemName, Object tag, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.tag = tag;
            this.action = action;
        }

        public ItemList(String itemName, String itemNameSec, Object tag, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.itemNameSec = itemNameSec;
            this.tag = tag;
            this.action = action;
        }

        public ItemList(int iconRes, boolean isSmallIcon, String itemName, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.action = action;
            this.iconRes = iconRes;
            this.isSmallIcon = isSmallIcon;
        }

        public ItemList(int iconRes, int iconResSel, String itemName, Object tag, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.action = action;
            this.tag = tag;
            this.iconRes = iconRes;
            this.iconResSel = iconResSel;
        }

        public ItemList(int iconRes, String itemName, boolean big, Object tag, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.action = action;
            this.tag = tag;
            this.iconRes = iconRes;
            this.big = big;
        }

        public String getItemName() {
            return itemName;
        }

        public ClickListener<ItemList> getAction() {
            return action;
        }

        public Object getTag() {
            return tag;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getItemNameSec() {
            return itemNameSec;
        }
    }
}
