/*
 * Dialog showing a vertical list of named rows, each carrying an IAction that a tap runs with the
 * row position before the dialog dismisses. Rows come either as ItemList objects through
 * setNewData or as plain strings through setData. setData wraps each string so that a tap reaches
 * an AdapterView.OnItemClickListener. One selected row, chosen by position or by name, is drawn in
 * a highlight color, and the back key always closes the dialog.
 */
package com.pelvenix.operation.share.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends BaseDialog {

    private BaseQuickAdapter<ItemList, BaseViewHolder> mAdapter;
    private List<ItemList> mList = new ArrayList<>(4);


    public ListDialog(Context context) {
        super(context);
    }

    public interface IAction<T> {
        void act(T data);
    }


    /**
     * -1 means no row is highlighted; convert compares this value with each row's adapter
     * position.
     */
    private int selectPosition = -1;

    @Override
    protected void initView() {
        super.initView();
        (mAdapter = new BaseQuickAdapter<ItemList, BaseViewHolder>(R.layout.item_dlalog_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ItemList item) {
                // Only the row whose adapter position equals selectPosition gets the first color;
                // every other row gets the second.
                helper.setText(R.id.tv_item, item.itemName)
                        .setTextColor(R.id.tv_item, Color.parseColor(selectPosition == helper.getAdapterPosition() ? "#F75E5E" : "#272727"));
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            // The dialog dismisses after any tap, whether or not the row had data.
            if (mAdapter.getData().get(position) != null) {
                mAdapter.getData().get(position).action.act(position);
            }
            dismiss();
        });
        mRvContent.setAdapter(mAdapter);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.setHasFixedSize(true);

        mRvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves an 8 dp gap below every row and none above or beside it.
                outRect.set(0, 0, 0, Utils.dp2px(getContext(), 8));
            }
        });
        // Width stays 0, so the list is AppContext.W less 23 dp per side.
        setMargin(23);
    }

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    @Override
    protected boolean isCancelable() {
        // Always true, so BaseDialog's onStart makes the dialog cancelable and the back key runs
        // onBackPressAction.
        return true;
    }

    public void setNewData(List<ItemList> list) {
        // mList keeps its own copy of the rows for setSelectKey's lookup, while the adapter is
        // handed the caller's list.
        mList.clear();
        mList.addAll(list);
        mAdapter.setNewInstance(list);
    }

    /**
     * Rows given as plain texts; a tap reports its row to the listener set below.
     */
    public void setData(String[] data) {
        mData = data;
        List<ItemList> list = new ArrayList<>(data.length);
        for (String text : data) {
            list.add(new ItemList(text, position -> {
                // The listener gets no parent and no view, and receives the row position as both
                // the position and the id.
                if (mItemClickListener != null) mItemClickListener.onItemClick(null, null, position, position);
            }));
        }
        setNewData(list);
    }

    public String[] getData() {
        return mData;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private String[] mData = new String[0];
    private AdapterView.OnItemClickListener mItemClickListener;

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_list;
    }

    public static class ItemList {
        public ItemList(String itemName, IAction<Integer> action) {
            this.itemName = itemName;
            this.action = action;
        }

        public String getItemName() {
            return itemName;
        }

        public IAction<Integer> getAction() {
            return action;
        }

        private String itemName;
        private IAction<Integer> action;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row so the previously highlighted row recolors too.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights the first row whose name equals key; for example, rows A, B, B with key B select
     * position 1. With no match, including a null key, the highlight is cleared.
     */
    public void setSelectKey(String key) {
        boolean hasKey = false;
        for (int i = 0, c = mList.size(); i < c; i++) {
            if (mList.get(i).itemName.equals(key)) {
                hasKey = true;
                setSelectPosition(i);
                break;
            }
        }
        if (!hasKey) setSelectPosition(-1);
    }


}
