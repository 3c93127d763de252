/*
 * Lets the user pick a reward amount from a three-column grid and order it for one book. The
 * window owns its presenter: it attaches it when built and detaches it on dismiss. show() asks for
 * the reward info, and its answer fills the info line; a pay button orders the picked amount, and
 * the order result either ends the reward or reports that WeChat is missing. The same info line
 * carries prompts and API errors.
 */
package com.ixneren.reader.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.OrderInfoResult;
import com.ixneren.reader.model.RewardGiftItemData;
import com.ixneren.reader.model.RewardInfoResult;
import com.ixneren.reader.module.BookApiModule;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.adapter.RewardBookAdapter;
import com.ixneren.reader.ui.contract.RewardContract;
import com.ixneren.reader.ui.presenter.RewardPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.WxApiUtils;

/**
 * The book detail's reward window: the user's reward info, a choice of amount, and an order paid
 * from the balance or through WeChat.
 */
public class RewardPopWindow extends PopupWindow implements RewardContract.View {

    /** The balance channel of RewardPresenter.order, a WeChat order, and the order type of a reward. */
    public static final int PLATFORM_BALANCE = 5;
    public static final int PLATFORM_WECHAT = 1;
    public static final int TYPE_REWARD = 2;

    /** The amounts in yuan, as the presenter's price table has them in fen. */
    private static final int[] PRICES = {8, 38, 100, 500, 1000, 2000};

    private final Activity activity;
    private final long bookId;
    private final RewardPresenter presenter;
    private final RewardBookAdapter adapter;
    private final TextView tv_reward_info;
    /**
     * The picked amount stays null until the first tap, and order() sends nothing while it is
     * null.
     */
    private RewardGiftItemData chosen;

    public RewardPopWindow(Activity activity, long bookId) {
        // Focusable, so the window takes touches and the back key; it spans the full width and is
        // as tall as its content.
        super(View.inflate(activity, R.layout.pop_reward, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.bookId = bookId;
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        tv_reward_info = view.findViewById(R.id.tv_reward_info);
        adapter = new RewardBookAdapter(activity);
        // One grid item per amount, in table order, each with the same icon.
        for (int price : PRICES) {
            RewardGiftItemData item = new RewardGiftItemData();
            item.price = price;
            item.image = R.drawable.reward_comment_icon;
            adapter.add(item);
        }
        // Keeps a single choice: every item is unchecked, the tapped one is checked, and the whole
        // list is redrawn so that the old check disappears.
        adapter.setOnItemClickListener(position -> {
            for (RewardGiftItemData item : adapter.getAllData()) {
                item.isChecked = false;
            }
            chosen = adapter.getItem(position);
            chosen.isChecked = true;
            adapter.notifyDataSetChanged();
        });
        RecyclerView rv = view.findViewById(R.id.rv_reward_gifts);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(adapter);
        ClickUtils.setThrottledClickListener(view.findViewById(R.id.tv_reward_balance_pay), v -> order(PLATFORM_BALANCE));
        ClickUtils.setThrottledClickListener(view.findViewById(R.id.tv_reward_wechat_pay), v -> order(PLATFORM_WECHAT));
        ClickUtils.setThrottledClickListener(view.findViewById(R.id.tv_reward_close), v -> dismiss());
        // Built here with its own OkHttp client and attached at once; the dismiss listener below
        // detaches it when the window closes.
        presenter = new RewardPresenter(BookApi.getInstance(new BookApiModule().provideOkHttpClient()));
        presenter.attachView(this);
        setOnDismissListener(presenter::detachView);
    }

    public void show() {
        // Anchored to the bottom edge of the activity's decor view; the info request follows, so
        // its answer lands in a window already shown.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        presenter.getMyRewardInfo(String.valueOf(bookId));
    }

    private void order(int platform) {
        if (chosen == null) {
            tv_reward_info.setText("请选择打赏金额");
            return;
        }
        // Amounts go to the presenter in fen: picking 38 sends 3800 for this book.
        presenter.order(platform, TYPE_REWARD, chosen.price * 100, bookId, 1);
    }

    @Override
    public void showMyRewardInfo(RewardInfoResult result) {
        // The balance comes from MainActivity's static account info, not from result; if that
        // info, its data or its account is null, the info line keeps its text.
        if (MainActivity.sAcountInfoResult != null && MainActivity.sAcountInfoResult.data != null
                && MainActivity.sAcountInfoResult.data.account != null) {
            tv_reward_info.setText("余额：" + MainActivity.sAcountInfoResult.data.account.balance);
        }
    }

    @Override
    public void showOrderResult(OrderInfoResult result) {
        if (result.platform == PLATFORM_BALANCE) {
            // paid from the balance: a big reward offers the horn
            RewardDialog.REWARD_MONEY = chosen.price * 100;
            // The window closes before the horn dialog opens; the plain success message shows only
            // when that dialog is not shown.
            dismiss();
            if (!RewardDialog.showRewardHornDialog(activity)) {
                MessageUtils.showMessageForActivity(activity.getClass().getName(), "打赏成功");
            }
        } else if (!WxApiUtils.createWxApi(activity).isWXAppInstalled()) {
            // Only WeChat pays this order; without it the order stays unpaid.
            tv_reward_info.setText("您还未安装微信，订单未支付");
        }
    }

    @Override
    public void showError(Exception e) {
        // Only API errors carry a display message; any other error leaves the info line as it was.
        if (e instanceof ApiException) {
            tv_reward_info.setText(((ApiException) e).getDisplayMessage());
        }
    }

    @Override
    public void complete() {
    }
}
