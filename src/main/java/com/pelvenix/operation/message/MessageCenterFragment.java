/*
 * Shows the message center as one RecyclerView: category rows come first (system notice as type 1,
 * company messages as type 3), then the user's paged messages (type 2). refreshAppMsgInfo fetches
 * the per-category summary and posts it as an AppMsgInfoEvent, and this fragment receives that
 * event itself to rebuild categoryList. refreshData reloads page 1 and replaces userMessageList.
 * moreData appends the next page, using the last parsed message as a cursor. refreshList always
 * rebuilds the adapter list as categoryList followed by userMessageList. Read, push and refresh
 * events, and visibility changes, decide which of these reloads to run.
 */
package com.pelvenix.operation.message;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.message.data.AppMsgInfoEvent;
import com.pelvenix.operation.message.data.GetMsgListResponse;
import com.pelvenix.operation.message.data.Message;
import com.pelvenix.operation.message.data.ReadMessageEvent;
import com.pelvenix.operation.message.data.ReceivePushMsgEvent;
import com.pelvenix.operation.message.data.RefreshMessageEvent;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.ui.activity.MainActivity;
import com.pelvenix.operation.utils.Utils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息中心页面
 *
 */
public class MessageCenterFragment extends BaseFragment {

    /**
     * These fields are assigned by MessageCenterFragment_ViewBinding, so they are only usable
     * between binding and unbind.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    /**
     * The adapter picks a provider by each item's type(): 1 and 3 are category rows and 2 is a
     * message row.
     */
    private BaseProviderMultiAdapter<Message.BaseMessage> mAdapter;
    /**
     * messageList backs the adapter, and refreshList clears and rebuilds it on every call, so
     * edits made to it directly last only until the next refreshList.
     */
    private List<Message.BaseMessage> messageList;
    private List<Message.BaseMessage> userMessageList;
    private List<Message.BaseMessage> categoryList;
    /**
     * pageNo is the last page loaded. refreshData sets it back to 1. moreData asks for pageNo + 1
     * and only increments it when that request succeeds.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * sinceId and sinceTime hold the id and time of the last message parsed, and they are sent
     * with load-more requests. refreshData sends empty strings instead of these values.
     */
    private String sinceId = "";
    private String sinceTime = "";
    /**
     * visibleToUser mirrors the last setUserVisibleHint value. onRefreshMessageEvent uses it to
     * choose between a full auto-refresh and a summary-only refresh.
     */
    private boolean visibleToUser = false;
    /**
     * receiveSysPrivateMsg is set when a private system push arrives while another tab is showing.
     * The next visible hint consumes it and triggers a full refresh.
     */
    private boolean receiveSysPrivateMsg = false;
    private boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, not just while the fragment is
        // visible, so events that arrive while the tab is hidden still update the lists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRvMessage();
        initRefreshLayout();
    }

    /**
     * 初始化消息列表
     */
    private void initRvMessage() {
        messageList = new ArrayList<>();
        userMessageList = new ArrayList<>();
        categoryList = new ArrayList<>();

        // The default system-notice row means a page-1 load that finishes before the first
        // AppMsgInfoEvent still shows the system entry at the top.
        categoryList.add(new Message.MessageCategoryItem(1));

        // getItemType returns type(), so each item is drawn by the provider whose getItemViewType
        // has the same number.
        mAdapter = new BaseProviderMultiAdapter<Message.BaseMessage>(messageList) {
            @Override
            protected int getItemType(List<? extends Message.BaseMessage> list, int i) {
                return list.get(i).type();
            }
        };
        mAdapter.addItemProvider(new BaseItemProvider<Message.BaseMessage>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_message_system;
            }

            @Override
            public void convert(BaseViewHolder helper, Message.BaseMessage baseMsgData) {
                // The cast holds in this file because every type-1 item is created as a
                // MessageCategoryItem.
                Message.MessageCategoryItem messageCategoryItem = (Message.MessageCategoryItem) baseMsgData;
                // The system row has a fixed icon and title, and its content line is the latest
                // notice title. The unread badge is gone whenever showUnreadSign is false.
                helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_message_system)
                        .setText(R.id.tv_message_title, getString(R.string.sys_notice))
                        .setText(R.id.tv_message_content, messageCategoryItem.title)
                        .setGone(R.id.tv_no_read_num, !messageCategoryItem.showUnreadSign);
            }

            @Override
            public void onClick(BaseViewHolder helper, View view, Message.BaseMessage baseMsgData, int position) {
                // The badge is cleared locally at once for feedback. The summary is fetched again
                // after 2000 ms on the app handler, so the server's unread state replaces the
                // local guess.
                if (((Message.MessageCategoryItem) mAdapter.getItem(position)).showUnreadSign) {
                    ((Message.MessageCategoryItem) mAdapter.getItem(position)).showUnreadSign = false;
                    mAdapter.notifyItemChanged(position);
                    AppContext.getInstance().getHandler().postDelayed(() -> refreshAppMsgInfo(), 2000);
                }
                MessageListActivity.launch(requireContext(), baseMsgData.type());
            }
        });
        mAdapter.addItemProvider(new BaseItemProvider<Message.BaseMessage>() {
            @Override
            public int getItemViewType() {
                return 3;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_message_system;
            }

            @Override
            public void convert(BaseViewHolder helper, Message.BaseMessage baseMsgData) {
                Message.MessageCategoryItem messageCategoryItem = (Message.MessageCategoryItem) baseMsgData;
                helper.setText(R.id.tv_message_title, messageCategoryItem.title)
                        .setText(R.id.tv_message_content, messageCategoryItem.content)
                        .setGone(R.id.tv_no_read_num, !messageCategoryItem.showUnreadSign);
                // All three fallback images are the same drawable, so an icon URL that is null,
                // still loading or failing shows the default company icon.
                Glide.with(requireContext())
                        .load(messageCategoryItem.iconUrl)
                        .placeholder(R.drawable.icon_message_company)
                        .fallback(R.drawable.icon_message_company)
                        .error(R.drawable.icon_message_company)
                        .into((ImageView) helper.findView(R.id.iv_message_icon));
            }

            @Override
            public void onClick(BaseViewHolder helper, View view, Message.BaseMessage baseMsgData, int position) {
                if (((Message.MessageCategoryItem) mAdapter.getItem(position)).showUnreadSign) {
                    ((Message.MessageCategoryItem) mAdapter.getItem(position)).showUnreadSign = false;
                    mAdapter.notifyItemChanged(position);
                    AppContext.getInstance().getHandler().postDelayed(() -> refreshAppMsgInfo(), 2000);
                }
                // The list screen is opened with the row's type (3 here), which selects the
                // company messages.
                MessageListActivity.launch(requireContext(), baseMsgData.type());
            }
        });
        mAdapter.addItemProvider(new BaseItemProvider<Message.BaseMessage>() {
            @Override
            public int getItemViewType() {
                return 2;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_message_default;
            }

            @Override
            public void convert(BaseViewHolder helper, Message.BaseMessage baseMsgData) {
                // Type-2 items are built only in parseMessageContent as MessageContentItem, so the
                // cast and the content field are set.
                Message.MessageContent messageContent = ((Message.MessageContentItem) baseMsgData).content;
                helper.setText(R.id.tv_message_title, messageContent.messageTitle)
                        .setText(R.id.tv_message_date, messageContent.getCreateDate())
                        .setText(R.id.tv_message_content, messageContent.messageContent);
                // An unread message shows the dot with the title at full opacity and the body at
                // alpha 0x99 (about 60%). A read message hides the dot and draws both texts at
                // alpha 0x7F (about 50%).
                if (!messageContent.isRead()) {
                    helper.setVisible(R.id.v_if_read, true)
                            .setTextColor(R.id.tv_message_title, Color.parseColor("#1F233E"))
                            .setTextColor(R.id.tv_message_content, Color.parseColor("#991F233E"));
                } else {
                    helper.setVisible(R.id.v_if_read, false)
                            .setTextColor(R.id.tv_message_title, Color.parseColor("#7F1F233E"))
                            .setTextColor(R.id.tv_message_content, Color.parseColor("#7F1F233E"));
                }
            }

            @Override
            public void onClick(BaseViewHolder helper, View view, Message.BaseMessage baseMsgData, int position) {
                // The parcelable content is handed to the content page, which marks it read and
                // reports back through ReadMessageEvent.
                MessageContentActivity.launch(requireContext(), ((Message.MessageContentItem) baseMsgData).content);
            }
        });

        // The adapter shows this view whenever its list is empty.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_no_message, (ViewGroup) rvMessage.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        rvMessage.setAdapter(mAdapter);
        rvMessage.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvMessage.setHasFixedSize(false);
        // Adds a 5 dp bottom gap below every item, category rows included.
        rvMessage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, Utils.dp2px(requireContext(), 5.0F));
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
        // The content is disabled while refreshing or loading, so rows can't be tapped while the
        // list behind them is being replaced.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setDisableContentWhenLoading(true);
        // A pull fires the summary request and the page-1 request side by side, and neither waits
        // for the other.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshAppMsgInfo();
            refreshData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> moreData());
    }

    /**
     * The category rows are rebuilt from scratch. The system row is always first, and the company
     * row follows only when the server shows it or sends a company name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppMsgInfoEvent(AppMsgInfoEvent event) {
        categoryList.clear();
        Message.MessageCategoryItem messageCategoryItem = new Message.MessageCategoryItem(1);
        messageCategoryItem.title = event.getSysNoticeLastTitle();
        messageCategoryItem.showUnreadSign = event.isShowSysNoticeUnreadSign();
        categoryList.add(messageCategoryItem);
        // For example, isShowComMsg false with comName "A" still adds the company row, because
        // either condition is enough.
        if (event.isShowComMsg() || !TextUtils.isEmpty(event.getComName())) {
            messageCategoryItem = new Message.MessageCategoryItem(3);
            messageCategoryItem.title = event.getComName();
            messageCategoryItem.iconUrl = event.getComIcon();
            messageCategoryItem.content = event.getComMsgLastTitle();
            messageCategoryItem.showUnreadSign = event.isShowComMsgUnreadSign();
            categoryList.add(messageCategoryItem);
        }
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadMessageEvent(ReadMessageEvent event) {
        // With an id, only the first content item whose messageId matches is marked read, and only
        // that row is redrawn.
        if (event.getId() != null && !event.getId().isEmpty()) {
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i) instanceof Message.MessageContentItem &&
                        !TextUtils.isEmpty(((Message.MessageContentItem) messageList.get(i)).content.messageId) &&
                        event.getId().equals(((Message.MessageContentItem) messageList.get(i)).content.messageId)) {
                    ((Message.MessageContentItem) messageList.get(i)).content.setRead();
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // An empty id marks every message as read
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i) instanceof Message.MessageContentItem) {
                    ((Message.MessageContentItem) messageList.get(i)).content.setRead();
                }
            }
            // After a bulk mark-as-read, the whole list is redrawn and the summary is fetched
            // again so the category badges match.
            refreshList();
            refreshAppMsgInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMsgEvent(ReceivePushMsgEvent event) {
        // Private system pushes only reload page 1 when the message tab is current. Otherwise the
        // reload is deferred through receiveSysPrivateMsg and only the summary is fetched right
        // away.
        if (Message.MessageContent.isSysPrivateMsg(event.getMessageType())) {
            if (MainActivity.currPosition != MainActivity.messageTabPos) {
                receiveSysPrivateMsg = true;
                refreshAppMsgInfo();
                return;
            }
            refreshData();
        }
        // Every push other than the deferred case also gets a summary refresh 2000 ms later.
        AppContext.getInstance().getHandler().postDelayed(this::refreshAppMsgInfo, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageEvent(RefreshMessageEvent event) {
        // autoRefresh runs the pull listener (summary plus page 1) with the header animation. A
        // hidden fragment only fetches the summary and waits for its next visible hint.
        if (visibleToUser) {
            mSmartRefreshLayout.autoRefresh();
        } else {
            refreshAppMsgInfo();
        }
    }

    /**
     * The first time the fragment becomes visible, it does the initial full load. Later visible
     * hints only reload when a private system push was deferred while it was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (isFirst) {
                isFirst = false;
                mSmartRefreshLayout.autoRefresh();
            } else if (receiveSysPrivateMsg) {
                receiveSysPrivateMsg = false;
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 刷新消息列表
     */
    private void refreshList() {
        // Categories are added before user messages so they stay pinned at the top whenever either
        // list changes.
        messageList.clear();
        messageList.addAll(categoryList);
        messageList.addAll(userMessageList);
        mAdapter.setList(messageList);
    }

    /**
     * 获取各类型消息最后一条消息标题和未读标识
     */
    private void refreshAppMsgInfo() {
        // The response is turned into an AppMsgInfoEvent and posted instead of being applied here,
        // so onAppMsgInfoEvent does the update on the main thread. Failures are dropped, which
        // leaves the current category rows unchanged.
        MessageNetUtils.getAppMsgInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getAppMsgInfoResponse -> {
                    AppMsgInfoEvent appMsgInfoEvent = new AppMsgInfoEvent();
                    appMsgInfoEvent.setComMsgLastTitle(getAppMsgInfoResponse.getData().getComMsgLastTitle());
                    appMsgInfoEvent.setSysNoticeLastTitle(getAppMsgInfoResponse.getData().getSysNoticeLastTitle());
                    appMsgInfoEvent.setShowSysNoticeUnreadSign(getAppMsgInfoResponse.getData().showSysNoticeUnreadSign());
                    appMsgInfoEvent.setShowComMsgUnreadSign(getAppMsgInfoResponse.getData().showComMsgUnreadSign());
                    appMsgInfoEvent.setShowSysPmUnreadSign(getAppMsgInfoResponse.getData().showSysPmUnreadSign());
                    appMsgInfoEvent.setComName(getAppMsgInfoResponse.getData().getComName());
                    appMsgInfoEvent.setComIcon(getAppMsgInfoResponse.getData().getComIcon());
                    appMsgInfoEvent.setShowComMsg(getAppMsgInfoResponse.getData().isShowComMsg());
                    EventBus.getDefault().post(appMsgInfoEvent);
                }, throwable -> {
                });
    }

    /**
     * 下拉刷新消息列表
     */
    private void refreshData() {
        // Page 1 is requested with an empty cursor. userMessageList is cleared only on success, so
        // a failed pull keeps the old messages. finishRefresh runs on both error and completion.
        MessageNetUtils.getUserSysMsg(1, pageSize, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMsgListResponse -> {
                    userMessageList.clear();
                    parseMessageContent(getMsgListResponse);
                    refreshList();
                    pageNo = 1;
                }, new ApiExceptionConsumer(false, throwable -> mSmartRefreshLayout.finishRefresh()),
                        () -> mSmartRefreshLayout.finishRefresh());
    }

    /**
     * 上拉加载消息列表
     */
    private void moreData() {
        // The next page is requested with the saved cursor. For example, with pageSize 10, a page
        // of 7 items ends paging with no more data, while a page of 10 allows another load. On
        // error only the footer is closed.
        MessageNetUtils.getUserSysMsg(pageNo + 1, pageSize, sinceId, sinceTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMsgListResponse -> {
                    parseMessageContent(getMsgListResponse);
                    refreshList();
                    pageNo += 1;
                    if (getMsgListResponse.getData().getList().size() < pageSize) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }, new ApiExceptionConsumer(false, throwable -> mSmartRefreshLayout.finishLoadMore()));
    }

    /**
     * 解析消息内容
     */
    private void parseMessageContent(GetMsgListResponse response) {
        // Each list entry becomes a type-2 MessageContentItem appended to userMessageList.
        // sendTime uses createDate when it is positive and falls back to the bean's sendTime
        // otherwise, so createDate 0 with sendTime 50 gives 50.
        for (GetMsgListResponse.DataBean.ListBean content : response.getData().getList()) {
            Message.MessageContentItem messageContentItem = new Message.MessageContentItem(2);
            Message.MessageContent messageContent = new Message.MessageContent();
            messageContent.messageId = content.getMessageId();
            messageContent.ifRead = content.getIfRead();
            messageContent.messageTitle = content.getMessageTitle();
            messageContent.messageContent = content.getMessageContent();
            messageContent.messageType = content.getMessageType();
            messageContent.contentType = content.getContentType();
            messageContent.sendTime = content.getCreateDate() > 0 ? content.getCreateDate() : content.getSendTime();
            messageContent.publisher = content.getPublisher();
            messageContent.url = content.getUrl();
            messageContentItem.content = messageContent;
            userMessageList.add(messageContentItem);

            // The cursor is overwritten on each pass, so after the loop it holds the last item's
            // id and time. An empty page leaves it unchanged.
            sinceId = content.getMessageId();
            sinceTime = String.valueOf(messageContent.sendTime);
        }
    }

}
