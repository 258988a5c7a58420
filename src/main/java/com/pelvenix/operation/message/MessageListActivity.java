/*
 * Shows a paged list of messages for the category given in the launch intent, with pull-to-refresh
 * and load-more. A refresh requests page 1 and replaces messageList, while load-more requests
 * pageNo + 1 and appends to it. Both paths fill messageList through parseMessageContent, which
 * also moves the sinceId/sinceTime cursor to the last parsed item, and load-more then sends that
 * cursor. The activity is registered on EventBus between onCreate and onDestroy: a read event
 * marks the matching row read, and a push event reloads page 1 for categories other than 1.
 */
package com.pelvenix.operation.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.message.data.GetMsgListResponse;
import com.pelvenix.operation.message.data.Message;
import com.pelvenix.operation.message.data.ReadMessageEvent;
import com.pelvenix.operation.message.data.ReceivePushMsgEvent;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.utils.Utils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListActivity extends BaseActivity {
    /**
     * Intent extra key that carries categoryType from launch into initViews.
     */
    private static final String CATEGORY_TYPE = "category_type";
    /**
     * Selects the endpoint: 1 uses getSystemMsg, and any other value uses getUserCompanyMsg.
     */
    private int categoryType;
    /**
     * Holds the rows the adapter displays; it is passed to setList after every load, and read
     * events change its items in place.
     */
    private final List<Message.MessageContent> messageList = new ArrayList<>();

    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Last page loaded successfully: a refresh sets it to 1, and each successful load-more adds
     * one, so the next request asks for page pageNo + 1.
     */
    private int pageNo;
    /**
     * Page size sent with every request and also the threshold for deciding that the last page has
     * been reached.
     */
    private int pageSize = 10;
    /**
     * Id and send time of the last parsed message, sent by load-more only; they start empty and
     * every parse overwrites them.
     */
    private String sinceId = "";
    private String sinceTime = "";

    private BaseQuickAdapter<Message.MessageContent, BaseViewHolder> mAdapter;

    public static void launch(Context context, int categoryType) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(CATEGORY_TYPE, categoryType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the two @Subscribe handlers to receive events; onDestroy
        // unregisters so the bus stops holding the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mIvAction1.setImageResource(R.drawable.ic_back);
        mTvTitle.setText(getString(R.string.system_message));

        // A missing extra falls back to 1, the system-message category.
        categoryType = getIntent().getIntExtra(CATEGORY_TYPE, 1);

        // The adapter starts with an empty list, and rows arrive later through setList.
        mAdapter = new BaseQuickAdapter<Message.MessageContent, BaseViewHolder>(R.layout.item_message_default, new ArrayList<Message.MessageContent>()) {
            @Override
            protected void convert(BaseViewHolder helper, Message.MessageContent item) {
                helper.setText(R.id.tv_message_title, item.messageTitle)
                        .setText(R.id.tv_message_date, item.getCreateDate())
                        .setText(R.id.tv_message_content, item.messageContent);
                // Unread rows show the v_if_read marker with the title at full opacity; read rows
                // hide the marker and use an alpha of 0x7F on the same base color, so they look
                // dimmed.
                if (!item.isRead()) {
                    helper.setVisible(R.id.v_if_read, true)
                            .setTextColor(R.id.tv_message_title, Color.parseColor("#1F233E"))
                            .setTextColor(R.id.tv_message_content, Color.parseColor("#991F233E"));
                } else {
                    helper.setVisible(R.id.v_if_read, false)
                            .setTextColor(R.id.tv_message_title, Color.parseColor("#7F1F233E"))
                            .setTextColor(R.id.tv_message_content, Color.parseColor("#7F1F233E"));
                }
            }
        };
        // A tap opens the detail screen for the message at that position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageContentActivity.launch(this, mAdapter.getItem(position));
        });

        // Inflated against the RecyclerView's parent for layout params, but not attached, because
        // the adapter shows it itself when it has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_message, (ViewGroup) rvMessage.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        rvMessage.setAdapter(mAdapter);
        rvMessage.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return false;
            }
        });
        rvMessage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 5dp of space below each row and none on the other sides.
                outRect.set(0, 0, 0, Utils.dp2px(MessageListActivity.this, 5.0F));
            }
        });

        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Blocks interaction with the list while a refresh or load-more is running, so taps cannot
        // hit rows that are being replaced.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setDisableContentWhenLoading(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> moreData());
        // Triggers the refresh listener, which makes refreshData perform the first load.
        mSmartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_action_1})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_action_1) {
            finish();
        }
    }

    /**
     * Runs on the main thread because it edits messageList and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadMessageEvent(ReadMessageEvent event) {
        // A linear scan that stops at the first row whose id equals the event id; if no row
        // matches, nothing changes.
        for (int pointer = 0; pointer < messageList.size(); pointer++) {
            // Rows with an empty id are skipped so they can never match.
            if (TextUtils.isEmpty(messageList.get(pointer).messageId)) {
                continue;
            }
            if (event.getId().equals(messageList.get(pointer).messageId)) {
                messageList.get(pointer).setRead();
                // Redraws only the changed row, which switches it to the read styling in convert.
                mAdapter.notifyItemChanged(pointer);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMsgEvent(ReceivePushMsgEvent event) {
        // The system category ignores pushes; any other category reloads from page 1, which drops
        // the pages loaded by load-more.
        if (categoryType != 1) {
            refreshData();
        }
    }

    private void refreshData() {
        // category 1 loads system messages, any other the user's company messages
        Observable<GetMsgListResponse> observable;
        if (categoryType == 1) {
            // A refresh always asks for page 1 with an empty cursor, whatever sinceId and
            // sinceTime hold.
            observable = MessageNetUtils.getSystemMsg(1, pageSize, "", "");
        } else {
            observable = MessageNetUtils.getUserCompanyMsg(1, pageSize, "", "");
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMsgListResponse -> {
                    // The list must be cleared before parsing, because parseMessageContent only
                    // appends.
                    messageList.clear();
                    parseMessageContent(getMsgListResponse);
                    mAdapter.setList(messageList);
                    // Resetting to 1 makes the next load-more request page 2.
                    pageNo = 1;
                }, new ApiExceptionConsumer(false, throwable -> {
                    mSmartRefreshLayout.finishRefresh();
                }), () -> mSmartRefreshLayout.finishRefresh());
    }

    private void moreData() {
        Observable<GetMsgListResponse> observable;
        if (categoryType == 1) {
            // Requests the page after the last loaded one and passes the cursor left by the
            // previous parse.
            observable = MessageNetUtils.getSystemMsg(pageNo + 1, pageSize, sinceId, sinceTime);
        } else {
            observable = MessageNetUtils.getUserCompanyMsg(pageNo + 1, pageSize, sinceId, sinceTime);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMsgListResponse -> {
                    parseMessageContent(getMsgListResponse);
                    mAdapter.setList(messageList);
                    pageNo++;
                    // A short page means the end was reached: with pageSize 10, a response of 4
                    // items shows no more data, while a response of exactly 10 still allows
                    // another request.
                    if (getMsgListResponse.getData().getList().size() < pageSize) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }, new ApiExceptionConsumer(false, throwable -> {
                    // pageNo is not advanced on failure, so the next load-more retries the same
                    // page.
                    mSmartRefreshLayout.finishLoadMore();
                }));
    }

    /**
     * Appends one MessageContent per response item in server order and never clears messageList.
     */
    private void parseMessageContent(GetMsgListResponse getMsgListResponse) {
        List<GetMsgListResponse.DataBean.ListBean> list = getMsgListResponse.getData().getList();
        for (GetMsgListResponse.DataBean.ListBean listBean : list) {
            Message.MessageContent messageContent = new Message.MessageContent();
            messageContent.messageId = listBean.getMessageId();
            messageContent.ifRead = listBean.getIfRead();
            messageContent.messageTitle = listBean.getMessageTitle();
            messageContent.messageContent = listBean.getMessageContent();
            messageContent.messageType = listBean.getMessageType();
            messageContent.contentType = listBean.getContentType();
            // Uses createDate when it is positive and otherwise falls back to sendTime; for
            // example, createDate 0 and sendTime 1700 give 1700.
            messageContent.sendTime = listBean.getCreateDate() > 0 ? listBean.getCreateDate() : listBean.getSendTime();
            messageContent.publisher = listBean.getPublisher();
            messageContent.url = listBean.getUrl();
            messageList.add(messageContent);
            // After the loop the cursor points at the last item of this response; an empty
            // response leaves the previous cursor unchanged.
            sinceId = listBean.getMessageId();
            sinceTime = String.valueOf(messageContent.sendTime);
        }
    }
}
